/*
 * Drawer item handler that closes the drawer from the start edge before showInterstitialOrAbout
 * runs. That call decides between the loaded ad and the About screen.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer, then shows the interstitial ad if one is loaded, or else opens AboutUS.
 */
final class AboutUsClickListener implements View.OnClickListener {
    final MainActivity activity;

    AboutUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.getDrawer().closeDrawer(GravityCompat.START);
        MainActivity.Companion.showInterstitialOrAbout(this.activity);
    }
}
