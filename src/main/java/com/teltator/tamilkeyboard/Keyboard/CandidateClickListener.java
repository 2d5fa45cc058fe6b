/*
 * Turns a tap on one of the candidate strip's TextViews into a call to
 * SoftKeyboard.pickSuggestion.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.view.View;
import android.widget.TextView;

/**
 * A tapped candidate in the keyboard's strip is committed to the editor.
 */
final class CandidateClickListener implements View.OnClickListener {
    final SoftKeyboard keyboard;

    CandidateClickListener(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
        // The cast holds because setSuggestions attaches this listener only to TextViews.
        keyboard.pickSuggestion(((TextView) v).getText());
    }
}
