/*
 * Each read goes back to shared preferences and caches the result in a public field. Each write
 * updates the field first, then queues the preference write.
 */
package com.teltator.tamilkeyboard.Utils

import android.content.Context
import android.preference.PreferenceManager

/**
 * The key sound and key vibration flags, kept in the default shared preferences under the keys
 * the keyboard's settings screen persists (IS_SOUND_ON, IS_VIBRATE_ON). Both settings screens and
 * the keyboard service read and write them here.
 */
object PreferenceUtils {
    private const val SOUND_KEY = "IS_SOUND_ON"
    private const val VIBRATE_KEY = "IS_VIBRATE_ON"

    // The values last read or saved through this object.
    var soundEnabled = false
    var vibrateEnabled = false

    /**
     * Reading again on every call lets a change made on a settings screen take effect on the next
     * key press; the result is false when nothing was ever saved.
     */
    fun isSoundOn(context: Context): Boolean {
        soundEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SOUND_KEY, false)
        return soundEnabled
    }

    fun isVibrateOn(context: Context): Boolean {
        vibrateEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(VIBRATE_KEY, false)
        return vibrateEnabled
    }

    /**
     * These aliases run exactly the same read as isSoundOn and isVibrateOn.
     */
    fun isSoundEnabled(context: Context) = isSoundOn(context)

    fun isVibrateEnabled(context: Context) = isVibrateOn(context)

    fun setSoundOn(context: Context, on: Boolean) {
        soundEnabled = on
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SOUND_KEY, on).apply()
    }

    fun setVibrateOn(context: Context, on: Boolean) {
        vibrateEnabled = on
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(VIBRATE_KEY, on).apply()
    }

    fun save(context: Context, sound: Boolean, vibrate: Boolean) {
        setSoundOn(context, sound)
        setVibrateOn(context, vibrate)
    }
}
