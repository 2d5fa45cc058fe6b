/*
 * Reacts to the vibrate checkbox: it stores the new state on the keyboard settings activity, logs
 * it, then persists the sound and vibrate flags together through PreferenceUtils.save.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.teltator.tamilkeyboard.Utils.PreferenceUtils;

final class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final KeyboardSetting setting;

    VibrateCheckListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Log.d("Tamil checkBoxVibrate b ", "" + String.valueOf(isChecked));
        String message;
        String tag;
        if (isChecked) {
            this.setting.setVibrateEnabled(true);
            // This logs whatever PreferenceUtils holds before the save below runs, so it may still
            // show the previous value.
            message = "" + PreferenceUtils.INSTANCE.getVibrateEnabled();
            tag = "Tamil checkBoxVibrate if ";
        } else {
            this.setting.setVibrateEnabled(false);
            message = "" + PreferenceUtils.INSTANCE.getVibrateEnabled();
            tag = "Tamil checkBoxVibrate else";
        }
        Log.d(tag, message);
        PreferenceUtils preferenceUtils = PreferenceUtils.INSTANCE;
        Context applicationContext = this.setting.getApplicationContext();
        // Both flags are written together, so the sound flag is saved again as it stands.
        // setVibrateEnabled must come first because save reads getVibrateEnabled.
        preferenceUtils.save(applicationContext, this.setting.getSoundEnabled(), this.setting.getVibrateEnabled());
    }
}
