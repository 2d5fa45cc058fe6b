package com.teltator.tamilkeyboard.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    @Test
    public void aFlagSavedByOneSettingsScreenIsReadByTheOtherAndTheKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils prefs = PreferenceUtils.INSTANCE;
        assertFalse(prefs.isSoundOn(context));

        // KeyboardSetting's form saves both flags; ImePreferences and the keyboard read them.
        prefs.save(context, true, false);
        assertTrue(prefs.isSoundOn(context));
        assertFalse(prefs.isVibrateOn(context));
        // Stored under the key ImePreferences' check box persists.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_SOUND_ON", false));

        // ImePreferences' form sets one flag; KeyboardSetting's form reads it and the other is kept.
        prefs.setVibrateOn(context, true);
        assertTrue(prefs.isVibrateEnabled(context));
        assertTrue(prefs.isSoundEnabled(context));
        // A check box preference writing its key directly is seen too.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IS_SOUND_ON", false).commit();
        assertFalse(prefs.isSoundEnabled(context));
    }
}
