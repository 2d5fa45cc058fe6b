/*
 * Click handler for the Valluvar font: it loads the typeface from assets, spans it over the
 * activity's selection range in typedText, and reloads inputEditText with the styled text and the
 * same range selected.
 */
package com.teltator.tamilkeyboard.Activitys

import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import com.teltator.tamilkeyboard.Utils.FontSpan

/**
 * Applies the Valluvar font to the range between getSelectionStart and getSelectionEnd, then reloads the
 * edit text with that range selected.
 */
internal class FontValluvarClickListener(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val text = MainActivity.inputEditText.text as Spannable
        activity.setComposingText(text)
        // Each click creates a new Typeface and FontSpan, so repeated clicks add further spans
        // rather than reusing one.
        val type = Typeface.createFromAsset(activity.assets, "fonts/Valluvar.ttf")
        val fontSpan = FontSpan("", type)
        activity.typedText.setSpan(
            fontSpan,
            MainActivity.getSelectionStart(this.activity),
            MainActivity.getSelectionEnd(
                this.activity
            ),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        MainActivity.inputEditText.setText(activity.typedText)
        // Reselecting after setText keeps the styled range highlighted so another font can be
        // applied to it straight away.
        MainActivity.inputEditText.setSelection(
            MainActivity.getSelectionStart(
                this.activity
            ), MainActivity.getSelectionEnd(
                this.activity
            )
        )
    }
}
