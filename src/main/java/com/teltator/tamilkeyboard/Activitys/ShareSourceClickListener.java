/*
 * Shares the source view's text through the system share chooser as "Word :- " followed by that
 * text, trimmed of leading and trailing chars at or below ' '.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class ShareSourceClickListener implements View.OnClickListener {
    final Translator translator;

    ShareSourceClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/html");
        StringBuilder sb = new StringBuilder();
        sb.append("Word :- ");
        String textString = this.translator.getSourceView().getText().toString();
        int length = textString.length() - 1;
        // This is the same two-ended trim used by the copy listeners; " hi " yields the shared
        // text "Word :- hi".
        boolean fromEnd = false;
        int i = 0;
        char charAt;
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
        // There is no empty check here: a blank view still shares just "Word :- ".
        sb.append(textString.subSequence(i, length + 1).toString());
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        // createChooser shows the app picker titled "Share using" each time, instead of using a
        // saved default app.
        this.translator.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
