/*
 * Forwards every touch event to Translator.handleTouch and returns true, consuming it, so the
 * view's own touch handling, such as clicks, does not run.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.MotionEvent;
import android.view.View;

final class TranslatorTouchListener implements View.OnTouchListener {
    final Translator translator;

    TranslatorTouchListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Translator.handleTouch(this.translator);
        return true;
    }
}
