/*
 * Drives an interstitial ad that stands in front of the translation screen. The ad is shown as
 * soon as it loads, and Translator starts either when the user closes the ad or when loading
 * fails.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Follows the interstitial ad that every third translation loads in place of Translator: a loaded
 * ad is shown, and Translator opens once the ad is closed or when no ad loads.
 */
final class TranslatorAdListener extends AdListener {
    final MainActivity activity;

    TranslatorAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.getMInterstitialAd().show();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Without this, a failed load would leave the user on the main screen with neither an ad
        // nor Translator.
        openTranslator();
    }

    @Override
    public final void onAdClosed() {
        openTranslator();
    }

    private void openTranslator() {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, Translator.class));
    }
}
