/*
 * Chooses the next layout from MainActivity's layout name. Tamil and shifted Tamil go to Tamil
 * numbers, Tamil_No returns to Tamil, English_No returns to lower case letters, and every other
 * name goes to English numbers.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * The "?123" key: switches the letters and the numbers layout of the current language, and back.
 */
final class NumbersKeyClickListener implements View.OnClickListener {
    final MainActivity activity;

    NumbersKeyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String layoutName = MainActivity.getLayoutName(this.activity);
        if (layoutName.equals("Tamil") || layoutName.equals("Tamil_Shift")) {
            // Tamil numbers and signs.
            MainActivity.Companion.showTamilNumberKeys(this.activity);
        } else if (layoutName.equals("Tamil_No")) {
            MainActivity.showTamilKeys(this.activity);
        } else if (layoutName.equals("English_No")) {
            // This always returns to lower case, even if upper case letters were shown before the
            // numbers.
            MainActivity.switchToLowerCase(this.activity);
        } else {
            // English numbers and signs.
            MainActivity.Companion.showNumericKeyboard(this.activity);
        }
    }
}
