/*
 * Resets the main screen by emptying the editor text and both shared candidate lists in
 * TranslationUtils. Both lists are cleared before updateCandidates runs, since that method reads
 * them.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

/**
 * Clears the editor and the candidates.
 */
final class ClearImageClickListener implements View.OnClickListener {
    final MainActivity activity;

    ClearImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.Companion.getEditText().setText("");
        TranslationUtils.INSTANCE.getSuggestions().clear();
        TranslationUtils.INSTANCE.getWordList().clear();
        // With both lists empty the candidate strip hides itself.
        MainActivity.Companion.updateCandidates(this.activity);
    }
}
