/*
 * Resets the translator screen: it empties the source and target views and the translation, source
 * and result strings kept on the translator. It also empties the suggestions list held by the
 * shared TranslationUtils singleton.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

final class ClearClickListener implements View.OnClickListener {
    final Translator translator;

    ClearClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View v) {
        this.translator.getSourceView().setText("");
        this.translator.getTargetView().setText("");
        this.translator.setTranslation("");
        this.translator.setSourceText("");
        this.translator.setResultText("");
        TranslationUtils.INSTANCE.getSuggestions().clear();
    }
}
