/*
 * Opens the font style popup anchored at the tapped view through showFontPopupAt. It first stores
 * that view as MainActivity's lastClicked, as the font size handler does.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Records the tapped view, then shows the font popup at it.
 */
final class FontStyleClickListener implements View.OnClickListener {
    final MainActivity activity;

    FontStyleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set first, so the last-clicked view is current when the popup opens.
        MainActivity.Companion.setLastClicked(v);
        MainActivity mainActivity = this.activity;
        MainActivity.showFontPopupAt(mainActivity, v);
    }
}
