/*
 * Checks that KeyboardSetting and ImePreferences use the same stored flags. A click on
 * KeyboardSetting's sound box must appear as a ticked IS_SOUND_ON preference in ImePreferences,
 * while IS_VIBRATE_ON stays unticked.
 */
package com.teltator.tamilkeyboard.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.widget.CheckBox;

import com.teltator.tamilkeyboard.Activitys.KeyboardSetting;
import com.teltator.tamilkeyboard.Keyboard.ImePreferences;
import com.teltator.tamilkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    @Test
    public void aFlagSavedByOneSettingsScreenIsShownByTheOther() {
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        ((CheckBox) setting.findViewById(R.id.checkBoxSound)).performClick();

        ImePreferences ime = Robolectric.buildActivity(ImePreferences.class).setup().get();
        // The preference form is the first fragment of ImePreferences, which setup() has already
        // attached.
        PreferenceFragment form = (PreferenceFragment) ime.getFragmentManager().getFragments().get(0);
        assertTrue(((CheckBoxPreference) form.findPreference("IS_SOUND_ON")).isChecked());
        assertFalse(((CheckBoxPreference) form.findPreference("IS_VIBRATE_ON")).isChecked());
    }
}
