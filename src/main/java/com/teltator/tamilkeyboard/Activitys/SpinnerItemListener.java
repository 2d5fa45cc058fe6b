/*
 * Runs a translation when the user picks a language. The spinner position selects a language code,
 * and the translate layout replaces the list. The trimmed source text is then URL-encoded, and
 * Translator's TranslateTask starts if the network check passes. An empty source gives a toast
 * instead, and no task starts.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final Translator translator;

    SpinnerItemListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The language name comes from the spinner's current item, while the code below comes from
        // the position argument; both describe the same selection.
        this.translator.setSelectedLanguage(this.translator.getLanguageSpinner().getSelectedItem().toString());
        this.translator.setSelectedPosition(position);
        Log.d(TranslationUtils.INSTANCE.getTAG() + "position", "" + String.valueOf(this.translator.getSelectedPosition()));
        Log.d(TranslationUtils.INSTANCE.getTAG() + "item", "" + this.translator.getSelectedLanguage());
        Translator translator = this.translator;
        String[] languageCodes = translator.getLanguageCodes();
        // A null code array throws NullPointerException here rather than at the array index.
        if (languageCodes == null) {
            Intrinsics.throwNpe();
        }
        // The spinner position indexes straight into the language codes, so the two lists must
        // stay in the same order.
        translator.setLanguage(languageCodes[position]);
        Log.d(TranslationUtils.INSTANCE.getTAG() + "abc", this.translator.getLanguage());
        // The list is hidden and the translate layout shown before the text is checked, so this
        // switch happens even when the text turns out empty.
        this.translator.getListTranslate().setVisibility(View.GONE);
        this.translator.getLinearTranslate().setVisibility(View.VISIBLE);
        Translator translator2 = this.translator;
        String textString = translator2.getSourceView().getText().toString();
        // Strips chars at or below ' ' from both ends, as in SpeakSourceClickListener; "  hi "
        // gives "hi".
        boolean fromEnd = false;
        int length = textString.length() - 1;
        int i = 0;
        while (i <= length) {
            char charAt = textString.charAt(!fromEnd ? i : length);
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
        translator2.setWord(textString.subSequence(i, length + 1).toString());
        if (this.translator.getWord().length() > 0) {
            try {
                Translator translator3 = this.translator;
                // UTF-8 URL-encoding turns "good day" into "good+day". If the charset is refused,
                // the exception is only printed and the encoded word keeps its earlier value.
                String encode = URLEncoder.encode(this.translator.getWord(), "utf-8");
                translator3.setEncodedWord(encode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // When the network check fails, nothing is translated, although the layout switch
            // above has already happened.
            if (TranslationUtils.INSTANCE.checkNetworkWithToast(this.translator)) {
                // The task receives the raw view text, not the trimmed word, so any surrounding
                // spaces reach it.
                this.translator.new TranslateTask().execute(new String[]{this.translator.getSourceView().getText().toString()});
            }
        } else {
            Toast.makeText(this.translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the selection changes nothing: the language, layout and text stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
