/*
 * A thin Keyboard subclass that only forwards its context and layout resource, adding nothing of
 * its own.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * One of the keyboard's layouts, read from an XML resource under res/xml.
 */
public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}
