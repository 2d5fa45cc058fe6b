/*
 * Toggles the keyboard view's layout on each click. The secondary and extra layouts both return to
 * the primary one, the primary goes to the secondary, and any other layout is left as it is.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

final class KeyboardSwitchListener implements View.OnClickListener {
    final SoftKeyboard keyboard;

    KeyboardSwitchListener(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {

        KeyboardView keyboardView = SoftKeyboard.getInputView(keyboard);
        // A missing input view or target layout throws an uncaught NullPointerException instead of
        // ignoring the click.
        if (keyboardView == null) {
            throw new NullPointerException();
        }
        // This is read once before any switch. Once the first branch moves secondary to primary,
        // the later checks still compare the old layout, so the click does not switch straight
        // back.
        Keyboard current = keyboardView.getKeyboard();
        if (current == SoftKeyboard.getSecondaryKeyboard(keyboard)) {
            SoftKeyboard softKeyboard = keyboard;
            LatinKeyboard latinKeyboard = SoftKeyboard.getPrimaryKeyboard(softKeyboard);
            if (latinKeyboard == null) {
                throw new NullPointerException();
            }
            SoftKeyboard.switchKeyboard(softKeyboard, latinKeyboard);
        }

        if (current == SoftKeyboard.getExtraKeyboard(keyboard)) {
            SoftKeyboard softKeyboard2 = keyboard;
            LatinKeyboard latinKeyboard2 = SoftKeyboard.getPrimaryKeyboard(softKeyboard2);
            if (latinKeyboard2 == null) {
                throw new NullPointerException();
            }
            SoftKeyboard.switchKeyboard(softKeyboard2, latinKeyboard2);
            return;
        }

        if (current == SoftKeyboard.getPrimaryKeyboard(keyboard)) {
            SoftKeyboard softKeyboard2 = keyboard;
            LatinKeyboard keyboard2 = SoftKeyboard.getSecondaryKeyboard(softKeyboard2);
            if (keyboard2 == null) {
                throw new NullPointerException();
            }
            SoftKeyboard.switchKeyboard(softKeyboard2, keyboard2);
        }
    }
}
