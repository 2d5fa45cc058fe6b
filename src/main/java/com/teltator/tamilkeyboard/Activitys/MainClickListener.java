package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Resets the main input when clicked.
 */
final class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.showKeyboardPanel(this.activity);
    }
}
