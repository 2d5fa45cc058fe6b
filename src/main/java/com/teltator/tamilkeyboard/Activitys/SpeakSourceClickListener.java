/*
 * Reads the Translator's source box aloud after trimming it by hand. The loop moves i past leading
 * chars at or below space, then moves length back past trailing ones, and the rest goes to
 * speakText.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Speaks the source text after trimming it.
 */
final class SpeakSourceClickListener implements View.OnClickListener {
    final Translator translator;

    SpeakSourceClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        Translator translator = this.translator;
        String textString = translator.getSourceView().getText().toString();
        // Trims chars at or below ' ' from both ends; "  ab " gives i=2, length=3, so "ab".
        boolean fromEnd = false;
        int length = textString.length() - 1;
        char charAt;
        int i = 0;
        // For empty or all-whitespace text, i passes length and the substring is "", which is
        // still passed to speakText.
        while (i <= length) {
            // Until a visible char is found the loop tests the front index; after that it tests
            // the back index.
            charAt = textString.charAt(!fromEnd ? i : length);
            int isSpace = charAt <= ' ' ? 1 : 0;
            if (!fromEnd) {
                if (isSpace == 0) {
                    fromEnd = true;
                } else {
                    i++;
                }
            } else if (isSpace == 0) {
                break;
            } else {
                length--;
            }
        }
        // The end is length + 1 because subSequence excludes its end index.
        Translator.speakText(translator, textString.subSequence(i, length + 1).toString());
    }
}
