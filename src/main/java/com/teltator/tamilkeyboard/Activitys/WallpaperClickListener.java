/*
 * Points a tap at another app's store page. The work is done by the static
 * RateUsClickListener.openStore, which takes the activity, a market link and a web link.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Closes the drawer and opens the wallpaper app's store listing,
 * first through the market scheme and then through the web page.
 */
final class WallpaperClickListener implements View.OnClickListener {
    final MainActivity activity;

    WallpaperClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RateUsClickListener.openStore(this.activity, "market://details?id=com.example.hdwallpaper",
                "https://play.google.com/store/apps/details?id=com.example.hdwallpaper");
    }
}
