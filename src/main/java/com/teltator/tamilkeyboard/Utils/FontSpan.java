/*
 * Applies a Typeface object directly to text, rather than a family name. The draw and measure
 * passes both call the same apply, so the width used for layout matches what is drawn.
 */
package com.teltator.tamilkeyboard.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws and measures its text in the given typeface, such as a Tamil font loaded
 * from the app's assets.
 */
public class FontSpan extends TypefaceSpan {
    private final Typeface typeface;

    public FontSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    // Keeps the bold or italic the text already has, faking what the typeface lacks.
    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the style bits the text wants but the typeface lacks. Example: text already
        // bold and italic (3) set in a plain typeface (0) gives 3, so both are faked; a bold
        // typeface gives 2, so only italic is faked.
        int missing = oldStyle & ~typeface.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
