/*
 * Click handler that only calls showKeyboardPanel on the activity it holds, so any view can bring
 * back the key pad.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Shows the key pad when clicked.
 */
final class ShowKeyboardPanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowKeyboardPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.showKeyboardPanel(this.activity);
    }
}
