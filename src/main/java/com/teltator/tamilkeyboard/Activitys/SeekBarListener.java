/*
 * Applies the font size SeekBar to the editor. Each move reads the start and end saved in
 * MainActivity and orders them. It then sets one AbsoluteSizeSpan over that range, after removing
 * any size span with exactly those bounds.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.widget.SeekBar;

/**
 * Sizes the text range saved when the font-size popup opened to the SeekBar's value.
 */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // min and max handle a selection made backwards: a start of 9 and an end of 4 give the
        // range 4 to 9.
        int start = Math.min(MainActivity.Companion.getSelectionStart(this.activity), MainActivity.Companion.getSelectionEnd(this.activity));
        int end = Math.max(MainActivity.Companion.getSelectionStart(this.activity), MainActivity.Companion.getSelectionEnd(this.activity));
        // No range saved (or an empty one): nothing to size.
        if (start < 0 || start == end) {
            return;
        }
        Spannable text = MainActivity.Companion.getEditText().getText();
        // The size from the previous move over the same range is replaced, not stacked.
        for (AbsoluteSizeSpan old : text.getSpans(start, end, AbsoluteSizeSpan.class)) {
            // Only spans with these exact bounds are removed, so a size span from an earlier,
            // wider or narrower range is kept.
            if (text.getSpanStart(old) == start && text.getSpanEnd(old) == end) {
                text.removeSpan(old);
            }
        }
        // In scaled pixels, like the editor's own size of 18 where the SeekBar starts.
        text.setSpan(new AbsoluteSizeSpan(progress, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
