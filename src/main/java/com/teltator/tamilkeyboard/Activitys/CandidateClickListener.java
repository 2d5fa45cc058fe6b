/*
 * Replaces the typed word with a tapped candidate through the activity's InputConnection. It then
 * empties the shared lists in TranslationUtils and redraws the strip, while subclasses only supply
 * the view to read.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

/**
 * Puts the tapped candidate in place of the word being typed. Each slot has its own subclass, so
 * the tapped slot is known without reading view ids.
 */
abstract class CandidateClickListener implements View.OnClickListener {
    final MainActivity activity;

    CandidateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // The candidate view of this listener's slot.
    abstract TextView candidateView();

    @Override
    public final void onClick(View v) {
        String candidate = candidateView().getText().toString();
        InputConnection inputConnection = this.activity.getInputConnection();
        // With an empty slot or no connection there is nothing to replace, and the lists are left
        // as they are.
        if (candidate.isEmpty() || inputConnection == null) {
            return;
        }
        // Deletes as many chars before the cursor as the replaced text holds (5 for "vanak"), then
        // commits the candidate. The 1 puts the cursor just after it.
        inputConnection.deleteSurroundingText(MainActivity.getReplacedText(this.activity).length(), 0);
        inputConnection.commitText(candidate, 1);
        // The word is done, so its candidates are dropped and the strip hides.
        TranslationUtils.INSTANCE.getSuggestions().clear();
        TranslationUtils.INSTANCE.getWordList().clear();
        MainActivity.Companion.updateCandidates(this.activity);
    }
}
