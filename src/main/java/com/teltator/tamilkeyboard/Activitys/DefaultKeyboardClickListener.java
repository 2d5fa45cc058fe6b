/*
 * Drawer item that closes the drawer and brings up the app's own key pad for the main editor
 * through showKeyboardPanel. Nothing else about the editor changes.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer and shows the in-app key pad for the editor.
 */
final class DefaultKeyboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    DefaultKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.getDrawer().closeDrawer(GravityCompat.START);
        // The key pad hides the system keyboard of the focused view, so the editor takes focus first.
        MainActivity.Companion.getEditText().requestFocus();
        MainActivity.Companion.showKeyboardPanel(this.activity);
    }
}
