/*
 * Switches the key pad language by the language key's current label. A label equal to the Tamil
 * string resource shows the Tamil keys, and any other label shows lower case English letters.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.R;

/**
 * The language key: its label names the letters it switches to, Tamil or English ("ABC").
 */
final class LanguageKeyClickListener implements View.OnClickListener {
    final MainActivity activity;

    LanguageKeyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String label = MainActivity.Companion.getLanguageKeyButton(this.activity).getText().toString();
        if (label.equals(this.activity.getResources().getString(R.string.Tamil))) {
            MainActivity.showTamilKeys(this.activity);
        } else {
            MainActivity.switchToLowerCase(this.activity);
        }
    }
}
