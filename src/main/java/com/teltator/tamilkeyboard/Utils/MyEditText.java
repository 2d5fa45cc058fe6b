/*
 * Style spans are added in two places. The toggle listeners act on the current selection, and
 * onTextChanged adds a span over each stretch of newly inserted text for every toggle still on.
 * Underline shares the code path with bold and italic through the style value -1, which newSpan
 * and isStyle translate. Colour is separate and is applied only on request through applyColor.
 */
package com.teltator.tamilkeyboard.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

/**
 * The main screen's rich-text editor. The bold, italics and underline toggle buttons style the
 * selected text, and while a toggle is on the text typed next gets its style too.
 */
public class MyEditText extends EditText {
    /**
     * Each stays null until its setter runs, and every check below allows for that.
     */
    private ToggleButton boldToggle;
    private ToggleButton italicsToggle;
    private ToggleButton underlineToggle;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoldToggleButton(ToggleButton button) {
        boldToggle = button;
        button.setOnClickListener(new StyleToggleListener(Typeface.BOLD));
    }

    public void setItalicsToggleButton(ToggleButton button) {
        italicsToggle = button;
        button.setOnClickListener(new StyleToggleListener(Typeface.ITALIC));
    }

    public void setUnderlineToggleButton(ToggleButton button) {
        underlineToggle = button;
        button.setOnClickListener(new StyleToggleListener(-1));
    }

    // Colours the characters from start to end (in either order); an empty range changes nothing.
    public void applyColor(int color, int start, int end) {
        Editable text = getText();
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        if (from < to) {
            // The span is exclusive at both ends, so text typed later at either edge does not take
            // the colour.
            text.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs from the super constructor too, before the toggles are set.
        if (lengthAfter <= 0) {
            return;
        }
        Editable editable = (Editable) text;
        // Example: typing one letter at offset 5 arrives as start 5, lengthAfter 1, so each toggle
        // that is on adds its own span over 5..6, and every typed character gets separate spans.
        int end = start + lengthAfter;
        if (boldToggle != null && boldToggle.isChecked()) {
            // The spans are exclusive, so they would not grow over the next character; applying
            // them again on each insertion is what carries the style forward.
            editable.setSpan(newSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (italicsToggle != null && italicsToggle.isChecked()) {
            editable.setSpan(newSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underlineToggle != null && underlineToggle.isChecked()) {
            editable.setSpan(newSpan(-1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // style is Typeface.BOLD or Typeface.ITALIC, or -1 for underline.
    private static CharacterStyle newSpan(int style) {
        return style < 0 ? new UnderlineSpan() : new StyleSpan(style);
    }

    private static boolean isStyle(CharacterStyle span, int style) {
        if (style < 0) {
            return span instanceof UnderlineSpan;
        }
        return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style;
    }

    // Turning a toggle on styles the selection; turning it off takes that style off the selection,
    // leaving it on the text outside.
    private final class StyleToggleListener implements View.OnClickListener {
        private final int style;

        StyleToggleListener(int style) {
            this.style = style;
        }

        @Override
        public void onClick(View view) {
            // The selection ends can come in either order, so they are sorted; with no selection,
            // the toggle only changes how later typing is styled.
            int start = Math.min(getSelectionStart(), getSelectionEnd());
            int end = Math.max(getSelectionStart(), getSelectionEnd());
            if (start == end) {
                return;
            }
            Editable text = getText();
            // ToggleButton flips its checked state before calling the click listener, so this is
            // the state the user just chose.
            if (((ToggleButton) view).isChecked()) {
                text.setSpan(newSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
            // Each matching span that overlaps the selection is removed, and the parts outside the
            // selection are put back. Example: a bold span over 2..10 and a selection of 4..6
            // leave bold over 2..4 and 6..10.
            for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
                if (!isStyle(span, style)) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(newSpan(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(newSpan(style), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
