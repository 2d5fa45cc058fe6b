/*
 * Sends the user to this app's store page. onClick builds the details path from the package name.
 * openStore, which MoreAppClickListener shares, closes the drawer and tries the market link before
 * the web page.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer and opens this app's store listing,
 * first through the market scheme and then through the web page.
 */
final class RateUsClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With package name x.y this gives details?id=x.y, which is used in both the market and
        // the web address.
        String id = "details?id=" + this.activity.getPackageName();
        openStore(this.activity, "market://" + id, "https://play.google.com/store/apps/" + id);
    }

    // Shared by the drawer's store items: closes the drawer, then tries the market link and falls
    // back to the web page.
    static void openStore(MainActivity mainActivity, String market, String web) {
        mainActivity.getDrawer().closeDrawer(GravityCompat.START);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(market));
        // Flags are set only on the market intent, not on the web fallback.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(web)));
        }
    }
}
