/*
 * Checks the keyboard settings screen. Its two checkboxes start from the flags PreferenceUtils
 * stored, and each click writes back only its own flag. Its three buttons reach the input method
 * picker, the system input settings and ThemesActivity.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingTest {
    @Test
    public void showsTheStoredFlagsAndSavesEachChangeAlone() {
        Context context = RuntimeEnvironment.getApplication();
        // Sound off and vibrate on, so a swapped mapping of either box fails the first assertions.
        PreferenceUtils.INSTANCE.save(context, false, true);
        // Built after saving, since the boxes show the stored flags.
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        CheckBox sound = setting.findViewById(R.id.checkBoxSound);
        CheckBox vibrate = setting.findViewById(R.id.checkBoxVibrate);
        assertFalse(sound.isChecked());
        assertTrue(vibrate.isChecked());

        sound.performClick();
        // After the sound click, vibrate must still be true, so one change does not overwrite the
        // other flag.
        assertTrue(PreferenceUtils.INSTANCE.isSoundEnabled(context));
        assertTrue(PreferenceUtils.INSTANCE.isVibrateEnabled(context));
        vibrate.performClick();
        assertTrue(PreferenceUtils.INSTANCE.isSoundEnabled(context));
        assertFalse(PreferenceUtils.INSTANCE.isVibrateEnabled(context));
    }

    @Test
    public void buttonsOpenThePickerTheSettingsAndTheThemes() {
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        // Clearing the log first makes entry 0 the one this click writes.
        ShadowLog.reset();
        setting.findViewById(R.id.btnEnableKeyboard).performClick();
        // The picker is the system's; the listener logs what showing it returned.
        assertEquals("false", ShadowLog.getLogsForTag("Tamil set : ").get(0).msg);

        setting.findViewById(R.id.install_keyboard).performClick();
        // This is the action string of Settings.ACTION_INPUT_METHOD_SETTINGS.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(setting).getNextStartedActivity().getAction());
        setting.findViewById(R.id.textViewTheme).performClick();
        assertEquals(ThemesActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
