/*
 * Toggles between each letter layout and its shifted form by the layout name MainActivity reports:
 * Tamil and Tamil_Shift swap, as do abc and ABC. Each press flips once, so there is no locked
 * state here.
 */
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
        String layoutName = MainActivity.getLayoutName(this.activity);
        if (layoutName.equals("Tamil")) {
            MainActivity.showShiftKeys(this.activity);
        } else if (layoutName.equals("Tamil_Shift")) {
            MainActivity.showTamilKeys(this.activity);
        } else if (layoutName.equals("abc")) {
            MainActivity.switchToUpperCase(this.activity);
        } else if (layoutName.equals("ABC")) {
            MainActivity.switchToLowerCase(this.activity);
        }
        // The number layouts have no shifted form, so shift leaves them as they are.
    }
}
