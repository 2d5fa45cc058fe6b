/*
 * Starts a translation of the main editor's whole text through MainActivity.translate, but only
 * after TranslationUtils confirms a network. The text is read at click time, so an empty editor
 * passes an empty string.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

/**
 * Translates the editor's text when there is a network; the task opens Translator, which shows
 * the translation when it arrives.
 */
final class TranslateImageClickListener implements View.OnClickListener {
    final MainActivity activity;

    TranslateImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // Without a network this shows a toast and starts nothing.
        if (TranslationUtils.INSTANCE.checkNetworkWithToast(mainActivity)) {
            MainActivity.translate(mainActivity, MainActivity.Companion.getEditText().getText().toString());
        }
    }
}
