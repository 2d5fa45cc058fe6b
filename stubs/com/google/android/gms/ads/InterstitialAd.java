// Stand-in for the Google Mobile Ads SDK's InterstitialAd (play-services-ads is not served here).
// Written from the app's calls only: no ad ever loads, so isLoaded() is always false and each
// load request reports a failure to the listener, as a request that finds no ad does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The error code a load reports when no ad is available ("no fill"). */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is ignored here, while the Google Mobile Ads SDK uses it to choose which ads
     * to request.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the failure later on the main thread, to the listener set at that time. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
