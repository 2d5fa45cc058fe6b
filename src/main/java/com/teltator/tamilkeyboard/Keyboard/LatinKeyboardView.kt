/*
 * Draws the standard keyboard and then overlays a small grey number hint near the top-right corner
 * of certain keys. A long press on the cancel key becomes a custom key code. onDraw lets
 * KeyboardView paint the keys first, then walks every key of the current keyboard and draws one
 * hint for the first label that matches: the Latin letters q to p get the digits 1 to 0, and ten
 * Tamil labels get Tamil digits. onLongPress sends the companion's longPressCode to the action
 * listener for the cancel key only. setSubtypeOnSpaceKey forces every key to redraw.
 */
package com.teltator.tamilkeyboard.Keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.inputmethod.InputMethodSubtype

class LatinKeyboardView : KeyboardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var x: Float
        var y: Float

        // A new paint is built on each draw, with text centred on the x coordinate, 28 pixels tall
        // and light grey, so the hint stays smaller and fainter than the key's own label.
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 28f
        paint.color = Color.LTGRAY

        val keyboard = getKeyboard()
        for (key in keyboard.getKeys()) {
            // Keys with no text label, such as icon keys, get no hint, and a label must equal the
            // whole listed string for its branch to draw.
            if (key.label != null) {

                if (key.label!!.equals("q")) {
                    // The hint is centred 25 pixels left of the key's right edge, with its
                    // baseline 40 pixels below the key's top. For a key at x=10, y=0 with width
                    // 90, that gives x=75 and y=40. Every branch uses these same offsets.
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("1", x, y, paint)

                } else if (key.label!!.equals("w")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("2", x, y, paint)

                } else if (key.label!!.equals("e")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("3", x, y, paint)

                } else if (key.label!!.equals("r")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("4", x, y, paint)

                } else if (key.label!!.equals("t")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("5", x, y, paint)

                } else if (key.label!!.equals("y")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("6", x, y, paint)

                } else if (key.label!!.equals("u")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("7", x, y, paint)

                } else if (key.label!!.equals("i")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("8", x, y, paint)

                } else if (key.label!!.equals("o")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("9", x, y, paint)

                } else if (key.label!!.equals("p")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("0", x, y, paint)

                } else if (key.label!!.equals("ை")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௧", x, y, paint)

                } else if (key.label!!.equals("ஈ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௨", x, y, paint)

                } else if (key.label!!.equals("ௌ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௩", x, y, paint)

                } else if (key.label!!.equals("ா")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௪", x, y, paint)

                } else if (key.label!!.equals("ீ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௫", x, y, paint)

                } else if (key.label!!.equals("ூ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௬", x, y, paint)

                } else if (key.label!!.equals("ப")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௭", x, y, paint)

                } else if (key.label!!.equals("ஹ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௮", x, y, paint)

                } else if (key.label!!.equals("ஜ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௯", x, y, paint)

                } else if (key.label!!.equals("ஞ")) {
                    x = (key.x + (key.width - 25)).toFloat()
                    y = (key.y + 40).toFloat()
                    canvas.drawText("௦", x, y, paint)

                }
            }
        }
    }

    override fun onLongPress(key: Keyboard.Key): Boolean {
        // codes[0] is the key's primary code, and only that code decides the branch.
        when (key.codes[0]) {
            Keyboard.KEYCODE_CANCEL -> {
                // Sends longPressCode (-100) with null key codes to the listener. Returning true
                // stops KeyboardView from running its own long-press handling, such as opening a
                // popup keyboard.
                getOnKeyboardActionListener().onKey(longPressCode, null) // Long Pressing Action
                return true
            }
            else -> {
                // Every other key keeps KeyboardView's default long-press behaviour.
                return super.onLongPress(key)
            }
        }

    }

    internal fun setSubtypeOnSpaceKey(subtype: InputMethodSubtype) {
        // The cast throws ClassCastException if the current keyboard is not a LatinKeyboard.
        // invalidateAllKeys then marks every key dirty, so onDraw repaints the whole keyboard with
        // its hints.
        val latinKeyboard = getKeyboard() as LatinKeyboard
        invalidateAllKeys()
    }

    /**
     * The codes are negative, which keeps them apart from the non-negative character codes. The
     * var entries live in the companion, so a change to one affects every view.
     */
    companion object {
        private val languageSwitchCode = -102
        private val spaceCode = -10
        var modeSwitchCode = -101
        var symbolKeyCode = -11
        var altKeyCode = -22

        var longPressCode = -100
    }

}
