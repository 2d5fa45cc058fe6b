/*
 * Hides the emoji popup and shows the key pad again. getEmojiPopup throws until the popup has been
 * created, and catching that lets showKeyboardPanel run either way.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import kotlin.UninitializedPropertyAccessException;

/**
 * The open keyboard icon: closes the emoji popup that covers the key pad, and shows the key pad.
 */
final class OpenKeyboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            this.activity.getEmojiPopup().dismiss();
        } catch (UninitializedPropertyAccessException e) {
            // The emoji popup has not been opened yet.
        }
        MainActivity.showKeyboardPanel(this.activity);
    }
}
