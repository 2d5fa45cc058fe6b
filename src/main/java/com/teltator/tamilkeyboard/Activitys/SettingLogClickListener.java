package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;
import android.view.View;

/**
 * Opens the input method picker through KeyboardSetting.getColorPicker and logs its result.
 */
final class SettingLogClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    SettingLogClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf prints "null" when there is no picker.
        Log.d("Tamil set : ", "" + String.valueOf(KeyboardSetting.getColorPicker(this.setting)));
    }
}
