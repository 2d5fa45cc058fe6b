/*
 * Records the main edit text's current selection bounds on the activity, then opens the activity's
 * color picker dialog.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorPickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    ColorPickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The selection is read before the dialog opens, while the edit text still holds it; a
        // start equal to the end means only a cursor, with no selected text.
        MainActivity.setSelectionStart(this.activity, MainActivity.Companion.getEditText().getSelectionStart());
        MainActivity.setSelectionEnd(this.activity, MainActivity.Companion.getEditText().getSelectionEnd());
        AmbilWarnaDialog colorPicker = MainActivity.getColorPicker(this.activity);
        if (colorPicker != null) {
            colorPicker.show();
        } else {
            // A null picker ends in NullPointerException, so the activity must create the dialog
            // before this listener can fire.
            Intrinsics.throwNpe();
        }
    }
}
