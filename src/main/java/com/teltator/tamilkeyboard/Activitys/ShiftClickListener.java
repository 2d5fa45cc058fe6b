package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Shift key: switches Tamil and shifted Tamil, and lower and upper case English letters.
 */
final class ShiftClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShiftClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String languageName = this.activity.getLanguageName();
        if (languageName.equals("Tamil")) {
            this.activity.showShiftKeys();
        } else if (languageName.equals("Tamil_Shift")) {
            this.activity.showTamilKeys();
        } else if (languageName.equals("abc")) {
            this.activity.switchToUpperCase();
        } else if (languageName.equals("ABC")) {
            this.activity.switchToLowerCase();
        }
        // The number layouts have no shifted form, so shift leaves them as they are.
    }
}
