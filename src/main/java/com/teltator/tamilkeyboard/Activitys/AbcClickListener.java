/*
 * Chooses the next key pad layout from the abc button's current text alone, so that text must stay
 * in step with the layout shown. Any label other than the abc string, including an empty one,
 * leads to the Tamil keys.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.R;

/**
 * The abc button: "abc" while Tamil is typed (dictionary words), the Tamil label while English
 * letters are typed (transliteration). Each layout switch sets the label that updateCandidates reads.
 */
final class AbcClickListener implements View.OnClickListener {
    final MainActivity activity;

    AbcClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String label = this.activity.getAbcButton().getText().toString();
        // The label is compared with the string resource rather than a literal, so a translated
        // label still matches.
        if (label.equals(this.activity.getResources().getString(R.string.abc))) {
            MainActivity.switchToLowerCase(this.activity);
        } else {
            MainActivity.showTamilKeys(this.activity);
        }
    }
}
