/*
 * Handles the end of the interstitial ad. Once the ad is dismissed, it starts the About screen and
 * then asks for a fresh ad, through the activity it holds.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Follows the interstitial ad that About us shows in place of AboutUS: once the ad is closed,
 * AboutUS opens and the next ad is requested.
 */
final class AboutAdListener extends AdListener {
    final MainActivity activity;

    AboutAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, AboutUS.class));
        // The next ad starts loading right after this one closes, so a later tap on About us can
        // find one ready.
        MainActivity.Companion.requestInterstitialAd(mainActivity);
    }
}
