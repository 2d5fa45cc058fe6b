/*
 * Drawer item handler that reuses RateUsClickListener.openStore with a store search for the
 * publisher's apps. Closing the drawer and the fallback to the web page both happen there.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Closes the drawer and opens the maker's page in the store,
 * first through the market scheme and then through the web page.
 */
final class MoreAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RateUsClickListener.openStore(this.activity, "market://search?q=pub:Teltator",
                "https://play.google.com/store/apps/developer?id=Teltator");
    }
}
