// Stand-in for the Google Mobile Ads SDK's AdListener (play-services-ads is not served here).
// Written from the app's calls only: the app overrides these callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
