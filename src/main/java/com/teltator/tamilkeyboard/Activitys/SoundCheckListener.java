/*
 * Reacts to the sound checkbox: it stores the new state on the keyboard settings activity, logs
 * it, then persists the sound and vibrate flags together through PreferenceUtils.save.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.teltator.tamilkeyboard.Utils.PreferenceUtils;

final class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final KeyboardSetting setting;

    SoundCheckListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Log.d("Tamil checkBoxSound bbbb", "" + String.valueOf(isChecked));
        String message;
        String tag;
        if (isChecked) {
            this.setting.setSoundEnabled(true);
            // This logs the value PreferenceUtils holds before save runs below, which need not
            // match the new checkbox state.
            message = "" + PreferenceUtils.INSTANCE.getSoundEnabled();
            tag = "Tamil checkBoxSound if";
        } else {
            this.setting.setSoundEnabled(false);
            message = "" + PreferenceUtils.INSTANCE.getSoundEnabled();
            tag = "Tamil checkBoxSound else";
        }
        Log.d(tag, message);
        PreferenceUtils preferenceUtils = PreferenceUtils.INSTANCE;
        Context applicationContext = this.setting.getApplicationContext();
        // save takes both flags, so the vibrate flag is written again with its current value.
        // setSoundEnabled must run before this line because save reads getSoundEnabled.
        preferenceUtils.save(applicationContext, this.setting.getSoundEnabled(), this.setting.getVibrateEnabled());
    }
}
