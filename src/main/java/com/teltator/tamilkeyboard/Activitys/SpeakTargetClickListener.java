/*
 * Reads the Translator's target box, which holds the last translation shown, aloud. Chars at or
 * below space are first trimmed from both ends with a single loop.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Speaks the target text after trimming it.
 */
final class SpeakTargetClickListener implements View.OnClickListener {
    final Translator translator;

    SpeakTargetClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        Translator translator = this.translator;
        String textString = translator.getTargetView().getText().toString();
        // Same trim as the source listener: chars at or below ' ' are dropped from both ends.
        boolean fromEnd = false;
        int length = textString.length() - 1;
        char charAt;
        int i = 0;
        // Empty or all-whitespace text leaves i at length + 1, giving "" to speakText.
        while (i <= length) {
            // The loop tests the front char until it meets a visible one, then the back char. For
            // "  hi \n", i stops at 2 and length at 3, which gives "hi".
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
        // The end passed is length + 1, since subSequence stops just before it.
        Translator.speakText(translator, textString.subSequence(i, length + 1).toString());
    }
}
