/*
 * Checks MyEditText's styling. Attached toggle buttons switch bold and underline on the selection
 * or, at a bare cursor, on the text typed next, and applyColor colours a range. Spans are read
 * back from the Spanned text and checked by the text they cover.
 */
package com.teltator.tamilkeyboard.Utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEditTextTest {
    @Test
    public void togglesStyleTheSelectionAndTheTextTypedNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built in code, with an empty attribute set.
        MyEditText editText = new MyEditText(activity, Robolectric.buildAttributeSet().build());
        ToggleButton bold = new ToggleButton(activity);
        ToggleButton underline = new ToggleButton(activity);
        editText.setBoldToggleButton(bold);
        editText.setUnderlineToggleButton(underline);
        editText.setText("வணக்கம் உலகம்");

        // Characters 0 to 7 are வணக்கம், seven UTF-16 units; the whole text is 13 long.
        editText.setSelection(0, 7);
        bold.performClick();
        assertEquals("வணக்கம்", styled(editText, Typeface.BOLD));

        // Off again on part of the selection: the rest keeps its bold.
        editText.setSelection(0, 2);
        // Turning bold off for 0 to 2 (வண) must leave 2 to 7, க்கம், bold.
        bold.performClick();
        assertEquals("க்கம்", styled(editText, Typeface.BOLD));

        // While underline is on, typed text is underlined; the text before it is not.
        editText.setSelection(editText.length());
        // With the cursor at 13 and underline on, the appended text gets the only underline span.
        underline.performClick();
        editText.getText().append(" நன்றி");
        Spanned text = editText.getText();
        UnderlineSpan[] lines = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, lines.length);
        assertEquals(" நன்றி", text.subSequence(text.getSpanStart(lines[0]), text.getSpanEnd(lines[0])).toString());

        // The colour picker's range, given end first, is coloured.
        editText.applyColor(Color.RED, 13, 8);
        // The range 8 to 13 is உலகம், the second word, and exactly one colour span may exist.
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals("உலகம்", text.subSequence(text.getSpanStart(colours[0]), text.getSpanEnd(colours[0])).toString());
        // An empty range from 4 to 4 adds no span, so the count stays at 1.
        editText.applyColor(Color.RED, 4, 4);
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }

    private static String styled(MyEditText editText, int style) {
        Spanned text = editText.getText();
        StringBuilder out = new StringBuilder();
        // Joins the text of every span with that style, in the order getSpans returns them. Text
        // with no such span gives an empty string.
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            if (span.getStyle() == style) {
                out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
            }
        }
        return out.toString();
    }
}
