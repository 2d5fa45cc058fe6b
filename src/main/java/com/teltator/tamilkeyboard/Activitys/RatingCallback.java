/*
 * Receives the three possible answers of the RateThisApp dialog and writes each one as a debug log
 * line. No rating state is stored.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;

import com.kobakei.ratethisapp.RateThisApp;

/**
 * Logs the answer given to the rate-this-app prompt.
 */
final class RatingCallback implements RateThisApp.Callback {
    final MainActivity activity;

    RatingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onYesClicked() {
        Log.d("Tamil : ", "rate yes");
    }

    @Override
    public final void onNoClicked() {
        Log.d("Tamil : ", "rate no");
    }

    @Override
    public final void onCancelClicked() {
        Log.d("Tamil : ", "rate cancel");
    }
}
