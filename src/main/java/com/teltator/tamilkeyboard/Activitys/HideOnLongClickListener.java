/*
 * Long-press handler bound to the main activity; setting the key pad layout to GONE also frees the
 * space it took in the layout.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Hides the key pad on a long press.
 */
final class HideOnLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    HideOnLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.getKeyPadLayout().setVisibility(View.GONE);
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view may still run.
        return false;
    }
}
