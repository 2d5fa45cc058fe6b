package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.graphics.Rect
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.o
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.SessionManager
import yuku.ambilwarna.h

class MainActivity : o(), View.OnClickListener, h.a_2 {

    // Commits the clicked emoji to the current input connection
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {
        override fun a(emojicon: github.ankushsachdeva.emojicon.a.a_2?) {
            // A null emojicon is ignored and nothing is committed.
            if (emojicon != null) {
                try {
                    // A null currentInputConnection makes `!!` throw a NullPointerException, which
                    // the catch below logs, so the emoji is dropped instead of crashing. The
                    // cursor position 1 places the cursor just after the inserted text.
                    currentInputConnection!!.commitText(emojicon.a(), 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Companion fields are shared by every MainActivity instance. Each lateinit view must be
     * assigned before it is first read, or an UninitializedPropertyAccessException is thrown.
     */
    companion object {
        private var anchorRect: Rect? = null
        /**
         * SuppressLint only silences the lint check for views held in static fields. It does not
         * change how long they stay referenced.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText

        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView1: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView2: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView3: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView4: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView5: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView6: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView7: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView8: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var candidateView9: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView
    }

    private var statusPrefix: String = "TamilStatus: "
    lateinit var fontStylesButton: ImageView
    lateinit var fontSizeButton: ImageView
    private var languageName: String = "Tamil"
    lateinit var contentLayout: LinearLayout
    private var keyAction: String = "Typing"
    private var inputConnection: InputConnection? = null
    private var composingBuffer = ""
    private val defaultText = ""
    private var previousText = ""
    private var currentText = " "
    lateinit var emojiPopup: github.ankushsachdeva.emojicon.l
    lateinit var keyRow1Layout: LinearLayout
    lateinit var keyRow2Layout: LinearLayout
    lateinit var keyRow3Layout: LinearLayout
    lateinit var keyRow4Layout: LinearLayout
    lateinit var keyRow5Layout: LinearLayout
    lateinit var keyRow6Layout: LinearLayout
    lateinit var fourthRow: LinearLayout
    lateinit var fifthRow: LinearLayout
    lateinit var bottomRow: LinearLayout
    private var pendingText = ""
    private var inputHelper: b.e.a.c.a_2? = null
    private var homeLayout: LinearLayout? = null
    private var aboutUsLayout: LinearLayout? = null
    lateinit var composingText: Spannable
    private var colorPicker: h? = null
    private var imageView: ImageView? = null
    private var colorPreview: ImageView? = null
    private var deleteIcon: ImageView? = null
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    lateinit var popupWindow: PopupWindow
    lateinit var sessionManager: SessionManager
    private var candidatesVisible = true
    private var autoCapitalize = true
    lateinit var drawerLayout: DrawerLayout

    lateinit var decorIcon1: ImageView
    lateinit var decorIcon2: ImageView
    lateinit var decorIcon3: ImageView
    lateinit var decorIcon4: ImageView
    lateinit var decorIcon5: ImageView
    lateinit var decorIcon6: ImageView
    lateinit var decorIcon7: ImageView
    lateinit var decorIcon8: ImageView
    lateinit var decorIcon9: ImageView
    lateinit var decorIcon10: ImageView
    lateinit var emojiIcon: ImageView

    var lastWord: String = ""
    var currentInputConnection: InputConnection? = null

    lateinit var mButton21: ImageView
    lateinit var backspaceImage: ImageView
    lateinit var emojiImage: ImageView
    lateinit var clearIcon: ImageView

    private var keyButton1: Button? = null
    private var keyButton2: Button? = null
    private var keyButton3: Button? = null
    private var keyButton4: Button? = null
    private var keyButton5: Button? = null
    private var keyButton6: Button? = null
    private var keyButton7: Button? = null
    private var keyButton8: Button? = null
    private var keyButton9: Button? = null
    private var digitButton0: Button? = null
    private var keyButton11: Button? = null
    private var keyButton12: Button? = null
    private var keyButton13: Button? = null
    private var keyButton14: Button? = null
    private var keyButton15: Button? = null
    private var keyButton16: Button? = null
    private var keyButton17: Button? = null
    private var keyButton18: Button? = null
    private var keyButton19: Button? = null
    private var keyButton20: Button? = null
    private var exclamationButton: Button? = null
    private var doubleQuoteButton: Button? = null
    private var keyButton23: Button? = null
    private var colonButton: Button? = null
    private var keyButton25: Button? = null
    private var degreeButton: Button? = null
    private var keyButton27: Button? = null
    private var greaterThanButton: Button? = null
    private var keyButton29: Button? = null
    private var hiddenKeyOne: Button? = null
    private var asteriskButton: Button? = null
    private var keyButton232: Button? = null
    private var keyButton24: Button? = null
    private var divideButton: Button? = null
    private var keyB: Button? = null
    private var equalsButton: Button? = null
    private var keyButton28: Button? = null
    private var altOpenBraceButton: Button? = null
    private var abcKeyButton: Button? = null
    private var commaButton: Button? = null
    private var spaceButton: Button? = null
    private var actionButton: Button? = null
    private var keyButton35: Button? = null

    lateinit var currentWord: String
    lateinit var interstitialAd: com.google.android.gms.ads.g
    lateinit var row1: LinearLayout
    lateinit var row2Layout: LinearLayout
    lateinit var row3Layout: LinearLayout
    lateinit var fourthRowLayout: LinearLayout
    lateinit var abcButton: Button

    // Switches the keys to the numbers and symbols layout
    private fun numbersSymbolsKeys() {
        // languageName records that the numbers and symbols layout is now active.
        languageName = "English_No"
        // The shift icon is picked to contrast with the keyboard colour: a white keyboard gets the
        // black icon and a black keyboard gets the white one. Any other colour value leaves the
        // icon as it was.
        if (sessionManager.keyboardColor() == "white") {
            mButton21.setImageResource(R.drawable.shift_keyboard_black)
        } else if (sessionManager.keyboardColor() == "black") {
            mButton21.setImageResource(R.drawable.shift_keyboard_white)
        }
        // row1, hiddenKeyOne and altOpenBraceButton are shown because this layout puts labels on
        // them ("/" and the last symbol key).
        row1.visibility = View.VISIBLE
        // These `!!` calls assume every key button was assigned before this method runs. Otherwise
        // the first unassigned one throws a NullPointerException and the remaining labels are left
        // unchanged.
        hiddenKeyOne!!.visibility = View.VISIBLE
        altOpenBraceButton!!.visibility = View.VISIBLE
        // The candidate strip is flagged off while this layout is active.
        candidatesVisible = false

        // labels for the number buttons
        keyButton1!!.text = "1"
        keyButton2!!.text = "2"
        keyButton3!!.text = "3"
        keyButton4!!.text = "4"
        keyButton5!!.text = "5"
        keyButton6!!.text = "6"
        keyButton7!!.text = "7"
        keyButton8!!.text = "8"
        keyButton9!!.text = "9"
        digitButton0!!.text = "0"

        // Set the text for each key with symbols
        keyButton11!!.text = "@"
        keyButton12!!.text = "#"
        keyButton13!!.text = "$"
        keyButton14!!.text = "₹"

        keyButton15!!.text = "?"
        keyButton16!!.text = "&"

        keyButton17!!.text = "("
        keyButton18!!.text = ")"
        keyButton19!!.text = "{"
        keyButton20!!.text = "}"

        exclamationButton!!.text = "!"
        // The escape yields a single double-quote character as the label.
        doubleQuoteButton!!.text = "\""
        keyButton23!!.text = "'"

        colonButton!!.text = ":"
        keyButton25!!.text = ";"
        degreeButton!!.text = "°"

        keyButton27!!.text = "<"
        greaterThanButton!!.text = ">"
        keyButton29!!.text = "_"
        hiddenKeyOne!!.text = "/"

        asteriskButton!!.text = "*"
        keyButton232!!.text = "-"
        keyButton24!!.text = "+"
        divideButton!!.text = "÷"

        keyB!!.text = "%"
        equalsButton!!.text = "="
        keyButton28!!.text = "|"
        // The label is two copies of the same character, written as Unicode escapes.
        altOpenBraceButton!!.text = "\u0964\u0964"

        abcKeyButton!!.text = "ABC"
        commaButton!!.text = ","
        // The space key's label is a single space, so the key shows no visible text.
        spaceButton!!.text = " "
        keyButton35!!.text = "."
    }
}
