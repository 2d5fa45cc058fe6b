// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (play-services-ads is not served here).
// Written from the app's calls only; the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
