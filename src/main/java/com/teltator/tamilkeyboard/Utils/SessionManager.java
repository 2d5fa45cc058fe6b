/*
 * Stores a single string in a private preferences file of its own, separate from the default
 * preferences that hold the sound and vibration flags.
 */
package com.teltator.tamilkeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the key pad theme the user picked on the themes screen. The value is a theme name:
 * "white", "black" or "keyboard_bg1" ... "keyboard_bg12".
 */
public final class SessionManager {
    private static final String PREF_NAME = "TamilKeyboardSession";
    private static final String KEY_KEYBOARD_THEME = "keyboard_theme";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // The white theme is used until the user picks another one.
    public String getTheme() {
        return preferences.getString(KEY_KEYBOARD_THEME, "white");
    }

    public void setTheme(String theme) {
        // apply makes the new theme visible to getTheme at once, with the disk write done in the
        // background.
        preferences.edit().putString(KEY_KEYBOARD_THEME, theme).apply();
    }
}
