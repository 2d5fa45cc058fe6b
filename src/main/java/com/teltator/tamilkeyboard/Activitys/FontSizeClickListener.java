/*
 * Opens the font size popup for the tapped view after saving that view as MainActivity's
 * lastClicked. SeekBarListener then applies the popup's size changes to the editor.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Records the tapped view, then shows the popup for it.
 */
final class FontSizeClickListener implements View.OnClickListener {
    final MainActivity activity;

    FontSizeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stored before the popup is shown, so the last-clicked view is already set when it opens.
        MainActivity.Companion.setLastClicked(v);
        MainActivity mainActivity = this.activity;
        MainActivity.showFontSizePopup(mainActivity, v);
    }
}
