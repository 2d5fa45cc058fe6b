package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.SessionManager
import github.ankushsachdeva.emojicon.d
import github.ankushsachdeva.emojicon.l
import keyboard.engine.data.db.DatabaseHelper
import yuku.ambilwarna.h

class MainActivity : AppCompatActivity(), View.OnClickListener, h.a_2 {

    lateinit var guj: LinearLayout
    lateinit var aboutUsLayout: LinearLayout

    lateinit var mButton21: ImageView

    private var pendingText2: String? = null
    private var lastWord: String? = null

    /**
     * updateKeyLabels replaces this default with "Tamil_No".
     */
    private var languageName: String? = "Tamil"
    lateinit var popup: l
    private var candidatesVisible = false

    lateinit var sessionManager: SessionManager
    lateinit var mInterstitialAd: InterstitialAd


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

    private var keyButton15: Button? = null
    private var keyButton11: Button? = null
    private var keyButton12: Button? = null
    private var keyButton20: Button? = null
    private var keyButton16: Button? = null
    private var keyButton17: Button? = null
    private var keyButton18: Button? = null
    private var keyButton19: Button? = null
    private var keyButton25: Button? = null
    private var keyButton29: Button? = null
    private var equalsButton: Button? = null
    private var keyButton35: Button? = null
    private var exclamationButton: Button? = null
    private var doubleQuoteButton: Button? = null
    private var keyButton23: Button? = null
    private var degreeButton: Button? = null
    private var keyButton28: Button? = null
    private var altOpenBraceButton: Button? = null
    private var keyB: Button? = null
    private var asteriskButton: Button? = null
    private var keyButton24: Button? = null

    private var keyButton13: Button? = null
    private var keyButton232: Button? = null
    private var colonButton: Button? = null
    private var keyButton27: Button? = null
    private var greaterThanButton: Button? = null
    private var keyButton14: Button? = null
    private var abcKeyButton: Button? = null
    private var hiddenKeyOne: Button? = null
    private var divideButton: Button? = null
    private var commaButton: Button? = null
    private var spaceButton: Button? = null


    lateinit var keyRow6Layout: LinearLayout
    lateinit var fourthRow: LinearLayout
    lateinit var fifthRow: LinearLayout
    lateinit var bottomRow: LinearLayout
    lateinit var row3: LinearLayout


    private var databaseHelper: DatabaseHelper? = null




    /**
     * A null emojicon is ignored. Any exception from the commit is printed rather than thrown, so
     * a failed insert never reaches the caller.
     */
    inner class EmojiClickListener : d.a_2 {
        override fun a(e: github.ankushsachdeva.emojicon.a.a_2?) {
            try {
                if (e != null) {
                    val connection = inputConnection
                    // newCursorPosition 1 places the cursor just after the committed text.
                    connection!!.commitText(e.a(), 1)
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }

        }
    }

    inner class BackspaceClickListener : l.e {
        override fun a(v: View) {
            // Action 0 is ACTION_DOWN, key code 67 is KEYCODE_DEL, and flags 6 combine
            // FLAG_SOFT_KEYBOARD (2) and FLAG_KEEP_TOUCH_MODE (4).
            val connection = inputConnection
            // Sends a delete key press from the soft keyboard
            connection!!.sendKeyEvent(KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6))
        }
    }


    inner class EmojiconPopupListener : l.f {
        override fun a(keyBoardHeight: Int) {

        }

        override fun a() {
            popup.isShowing
        }
    }

    /**
     * Relies on all ten static TextViews having been assigned.
     */
    private fun clearLabels() {
        textView1.setText("")
        textView2.setText("")
        textView3.setText("")
        textView4.setText("")
        textView5.setText("")
        textView6.setText("")
        textView7.setText("")
        textView8.setText("")
        textView9.setText("")
        textView10.setText("")
    }

    private fun loadInterstitialAd() {
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
            }

            override fun onAdClosed() {
                // This opens the same screen as the else branch in showInterstitialOrAbout, so
                // both paths end on AboutUS.
                val intent = Intent(applicationContext, AboutUS::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * The else branch opens AboutUS directly. Otherwise AboutUS is opened only from onAdClosed, so
     * loadInterstitialAd must have attached its listener before this runs.
     */
    private fun showInterstitialOrAbout() {
        if (mInterstitialAd.b()) {
            mInterstitialAd.c()
        } else {
            val intent = Intent(this@MainActivity, AboutUS::class.java)
            startActivity(intent)
        }

    }



    /**
     * Keeps the text before the cursor, then drops everything up to and including the first space.
     * For "ab cd ef" with the cursor at 8, the prefix is "ab cd ef" and lastWord becomes "cd ef".
     * A selectionEnd of -1 keeps the whole text, and text with no space is kept whole.
     */
    private fun updateCurrentWord() {
        val start = editText.selectionEnd
        var word = editText.text.toString()
        if (start >= 0)
            word = word.substring(0, start)
        val index = word.indexOf(" ")
        if (index != -1)
            word = word.substring(index + 1)

        lastWord = word
    }


    /**
     * Switches the keys to numbers and symbols. U+0BE7 to U+0BEF are the Tamil digits one to nine,
     * and U+0BE6 is Tamil zero. Every button here is force-unwrapped, so all of them must be bound
     * before this is called.
     */
    private fun updateKeyLabels() {
        languageName = "Tamil_No"
        // The white theme gets the black shift icon and the black theme the white one. Any other
        // theme value leaves the icon unchanged.
        if (sessionManager.getKeyboardTheme() == "white") {
            mButton21.setImageResource(R.drawable.shift_keyboard_black)
        } else if (sessionManager.getKeyboardTheme() == "black") {
            mButton21.setImageResource(R.drawable.shift_keyboard_white)
        }
        row3.setVisibility(View.VISIBLE)
        // The candidate state is reset whenever the number and symbol labels are shown.
        candidatesVisible = false

        keyButton1!!.setText("\u0be7")
        keyButton2!!.setText("\u0be8")
        keyButton3!!.setText("\u0be9")
        keyButton4!!.setText("\u0bea")
        keyButton5!!.setText("\u0beb")
        keyButton6!!.setText("\u0bec")
        keyButton7!!.setText("\u0bed")
        keyButton8!!.setText("\u0bee")
        keyButton9!!.setText("\u0bef")
        digitButton0!!.setText("\u0be6")
        keyButton11!!.setText("@")
        keyButton12!!.setText("#")
        keyButton13!!.setText("$")
        keyButton14!!.setText("₹")
        keyButton15!!.setText("?")
        keyButton16!!.setText("&")
        keyButton17!!.setText("(")
        keyButton18!!.setText(")")
        keyButton19!!.setText("{")
        keyButton20!!.setText("}")
        exclamationButton!!.setText("!")
        doubleQuoteButton!!.setText("\"")
        keyButton23!!.setText("'")
        colonButton!!.setText(":")
        keyButton25!!.setText(";")
        degreeButton!!.setText("°")
        keyButton27!!.setText("<")
        greaterThanButton!!.setText(">")
        keyButton29!!.setText("_")
        hiddenKeyOne!!.setText("/")
        asteriskButton!!.setText("*")
        keyButton232!!.setText("-")
        keyButton24!!.setText("+")
        divideButton!!.setText("÷")
        keyB!!.setText("%")
        equalsButton!!.setText("=")
        keyButton28!!.setText("|")
        altOpenBraceButton!!.setText("{")
        abcKeyButton!!.setText("தமிழ்")
        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        keyButton35!!.setText(".")
    }

    private fun buildAdRequest() {
        val adRequest = AdRequest.Builder().a()
        mInterstitialAd.loadAd(adRequest)
    }

    /**
     * guj must be initialized before this runs. EmojiconPopupListener reads popup, so it may only
     * be used after this assignment.
     */
    private fun setupEmojiPopup() {
        popup = l(guj, this)
        popup.a()
        popup.b()
        popup.a(EmojiClickListener())
        popup.a(BackspaceClickListener())
        popup.a(EmojiconPopupListener())
    }

    companion object {

        /**
         * These views are static, so they outlive any single activity instance. Reading one before
         * it is assigned throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText
        @SuppressLint("StaticFieldLeak")
        lateinit var textView10: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView1: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView2: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView3: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView4: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView5: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView6: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView7: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView8: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView9: TextView

    }

}
