/*
 * Opens the system input method settings screen through its action string, started from the
 * keyboard settings activity, where the user can enable or pick keyboards.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class InputMethodSettingsClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    InputMethodSettingsClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View v) {
        this.setting.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
    }
}
