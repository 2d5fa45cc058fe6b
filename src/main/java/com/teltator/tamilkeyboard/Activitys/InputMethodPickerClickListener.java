/*
 * Built with a KeyboardSetting screen. Each click calls its showPickerFor and writes whatever that
 * returns to the debug log; the result is used for nothing else.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;
import android.view.View;

/**
 * Opens the input method picker through KeyboardSetting.showPickerFor and logs its result.
 */
final class InputMethodPickerClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    InputMethodPickerClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf prints "null" when there is no picker.
        Log.d("Tamil set : ", "" + String.valueOf(KeyboardSetting.showPickerFor(this.setting)));
    }
}
