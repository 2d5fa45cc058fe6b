/*
 * Copies the target view's text through Translator.copyText, trimmed of leading and trailing chars
 * at or below ' ', then toasts "Copy". When nothing is left after trimming it copies nothing and
 * toasts a prompt instead.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyTargetClickListener implements View.OnClickListener {
    final Translator translator;

    CopyTargetClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View it) {
        String textString = this.translator.getTargetView().getText().toString();
        // Front pointer i skips chars at or below ' ' until a visible one appears, then length
        // walks back from the end; for example " ok  " ends with i=1 and length=2, giving "ok".
        boolean fromEnd = false;
        int length = textString.length() - 1;
        char charAt;
        int i = 0;
        while (i <= length) {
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
        Context applicationContext;
        String message;
        // An empty or all-blank view leaves i one past length, so the range is empty and the else
        // branch runs; for example "" starts at length -1 and skips the loop.
        if (textString.subSequence(i, length + 1).toString().length() > 0) {
            Translator translator = this.translator;
            // The target text is read and trimmed again, and this second trimmed string is what
            // goes to the clipboard helper.
            String textString2 = translator.getTargetView().getText().toString();
            boolean fromEnd2 = false;
            int length2 = textString2.length() - 1;
            char charAt2;
            int i3 = 0;
            while (i3 <= length2) {
                charAt2 = textString2.charAt(!fromEnd2 ? i3 : length2);
                int isSpace2 = charAt2 <= ' ' ? 1 : 0;
                if (!fromEnd2) {
                    if (isSpace2 == 0) {
                        fromEnd2 = true;
                    } else {
                        i3++;
                    }
                } else if (isSpace2 == 0) {
                    break;
                } else {
                    length2--;
                }
            }
            Translator.copyText(translator, textString2.subSequence(i3, length2 + 1).toString());
            applicationContext = this.translator.getApplicationContext();
            message = "Copy";
        } else {
            applicationContext = this.translator.getApplicationContext();
            message = "Oops write Something";
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
    }
}
