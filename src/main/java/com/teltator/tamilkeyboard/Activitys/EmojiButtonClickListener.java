/*
 * Key pad button handler that only calls MainActivity's showEmojiPopup on the activity it holds.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

/**
 * Opens the emoji popup over the key pad.
 */
final class EmojiButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmojiButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.Companion.showEmojiPopup(this.activity);
    }
}
