/*
 * Shows the keyboard's settings screen as a single preference fragment under a toolbar, and keeps
 * the sound and vibrate checkboxes in step with the values held by PreferenceUtils. The activity
 * rewrites its launch intent so PreferenceActivity opens SettingsFragment directly with no header
 * list, and adds a toolbar above the list once the content view is set. The fragment loads the
 * preference XML and stores both checkboxes in the companion object. It then copies the stored
 * flags into its fields and the checkboxes, and attaches click listeners that write each new
 * checked state back through PreferenceUtils.
 */
package com.teltator.tamilkeyboard.Keyboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceActivity
import android.preference.PreferenceFragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.PreferenceUtils

class ImePreferences : PreferenceActivity() {

    /**
     * Each call builds a fresh copy of the launch intent with both extras added, so
     * PreferenceActivity opens SettingsFragment with no header list whatever extras the caller
     * passed.
     */
    override fun getIntent(): Intent {
        val intent = Intent(super.getIntent())
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsFragment::class.java.name)
        intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true)
        return intent
    }

    /**
     * Only the exact class name of SettingsFragment is accepted; any other fragment name yields
     * false and the framework refuses to attach it.
     */
    override fun isValidFragment(fragmentName: String): Boolean {
        return SettingsFragment::class.java.name == fragmentName
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home item reports RESULT_FIRST_USER with an empty intent before closing, so a caller
        // that started this screen for a result gets that code rather than a cancel.
        return if (menuItem.itemId == android.R.id.home) {
            setResult(RESULT_FIRST_USER, Intent())
            finish()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        // Insert the toolbar at the top of the layout that holds the preference list
        val view = findViewById<View>(android.R.id.list)
        // Climbs three levels from the preference list to reach the container; if that ancestor is
        // not a LinearLayout the cast throws ClassCastException.
        val parent = view.parent.parent.parent as LinearLayout
        val toolbar = LayoutInflater.from(this).inflate(R.layout.settings_toolbar, parent, false) as Toolbar
        parent.addView(toolbar, 0)
        toolbar.setNavigationOnClickListener { finish() }
    }

    class SettingsFragment : PreferenceFragment() {
        private var soundEnabled: Boolean = false
        private var vibrateEnabled: Boolean = false

        fun setSoundEnabled(enabled: Boolean) {
            soundEnabled = enabled
        }

        fun setVibrateEnabled(enabled: Boolean) {
            vibrateEnabled = enabled
        }

        fun isSoundEnabled(): Boolean {
            return soundEnabled
        }

        fun isVibrateEnabled(): Boolean {
            return vibrateEnabled
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            addPreferencesFromResource(R.xml.ime_preferences)

            // The keys must match those in the preference XML, and the results go into the
            // companion object that the toggle listeners read, so these assignments must happen
            // before any click arrives.
            soundPreference = findPreference("IS_SOUND_ON") as CheckBoxPreference

            vibratePreference = findPreference("IS_VIBRATE_ON") as CheckBoxPreference

            val myCoolButton = findPreference("myCoolButton")
            myCoolButton.onPreferenceClickListener = MyCoolButtonClickListener()

            setSoundEnabled(PreferenceUtils.isSoundOn(activity))
            setVibrateEnabled(PreferenceUtils.isVibrateOn(activity))

            // The checkbox is set from the stored value on every creation, so the screen shows
            // what PreferenceUtils holds.
            if (PreferenceUtils.isSoundOn(activity)) {
                soundPreference.isChecked = true
            } else {
                soundPreference.isChecked = false
            }

            if (PreferenceUtils.isVibrateOn(activity)) {
                vibratePreference.isChecked = true
            } else {
                vibratePreference.isChecked = false
            }

            soundPreference.onPreferenceClickListener = SoundToggleListener()
            vibratePreference.onPreferenceClickListener = VibrateToggleListener()
        }

        inner class MyCoolButtonClickListener : Preference.OnPreferenceClickListener {

            override fun onPreferenceClick(preference: Preference): Boolean {
                return false
            }
        }

        inner class SoundToggleListener : Preference.OnPreferenceClickListener {

            /**
             * Preference runs its own click handling before this listener, so the checkbox has
             * already toggled and isChecked is the new value being saved; returning false leaves
             * the click unconsumed.
             */
            override fun onPreferenceClick(preference: Preference): Boolean {
                setSoundEnabled(soundPreference.isChecked)
                PreferenceUtils.setSoundOn(activity, soundPreference.isChecked)
                return false
            }
        }

        inner class VibrateToggleListener : Preference.OnPreferenceClickListener {

            override fun onPreferenceClick(preference: Preference): Boolean {
                setVibrateEnabled(vibratePreference.isChecked)
                PreferenceUtils.setVibrateOn(activity, vibratePreference.isChecked)
                return false
            }
        }
    }

    /**
     * These properties are shared by every instance and throw UninitializedPropertyAccessException
     * if read before a SettingsFragment has run onCreate.
     */
    companion object {
        lateinit var soundPreference: CheckBoxPreference
        lateinit var vibratePreference: CheckBoxPreference
    }
}
