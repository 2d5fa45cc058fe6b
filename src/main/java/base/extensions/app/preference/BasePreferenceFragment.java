package base.extensions.app.preference;

import android.preference.PreferenceFragment;

/**
 * The PreferenceFragment the app's settings screens extend (ImePreferences.SettingsFragment).
 */
public class BasePreferenceFragment extends PreferenceFragment {
}
