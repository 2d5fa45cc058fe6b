/*
 * Closing the drawer from its start edge is all this home item does. Nothing in the editor is
 * reset.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer, back to the editor.
 */
final class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.getDrawer().closeDrawer(GravityCompat.START);
    }
}
