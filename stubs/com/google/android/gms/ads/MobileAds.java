// Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads is not served here).
// Written from the app's calls only; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** Accepts the app id and does nothing more: there is no ad network to join. */
    public static void initialize(Context context, String applicationId) {
    }
}
