package com.teltator.tamilkeyboard.Activitys

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.InterstitialAd
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.SessionManager

class MainActivity : AppCompatActivity(), View.OnClickListener, yuku.ambilwarna.h.a {

    lateinit var sessionManager: SessionManager

    lateinit var row1: LinearLayout
    lateinit var defaultKeyboardLayout: LinearLayout

    lateinit var row2: LinearLayout
    lateinit var row3: LinearLayout

    lateinit var mainLayout: LinearLayout
    lateinit var mButton21: ImageView
    lateinit var abc: Button

    private lateinit var privateImeOptions: String

    private var languageName = "Tamil"

    private var mButton1: Button? = null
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
    private var keyButton24: Button? = null
    private var divideButton: Button? = null
    private var keyB: Button? = null
    private var equalsButton: Button? = null
    private var keyButton28: Button? = null
    private var degreeButton: Button? = null
    private var keyButton27: Button? = null
    private var greaterThanButton: Button? = null
    private var keyButton29: Button? = null
    private var hiddenKeyOne: Button? = null
    private var asteriskButton: Button? = null
    private var keyButton232: Button? = null
    private var keyButton35: Button? = null
    private var altOpenBraceButton: Button? = null
    private var commaButton: Button? = null
    private var spaceButton: Button? = null
    private var actionButton: Button? = null
    private var abcKeyButton: Button? = null

    lateinit var mInterstitialAd: InterstitialAd

    // Creates the interstitial ad, attaches its listener and requests the first ad.
    private fun setupInterstitialAd() {
        // The ad unit id and listener are set before the first request so that request's load
        // events reach the listener.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(resources.getString(R.string.interstitialAdId))
        mInterstitialAd.setAdListener(InterstitialAdListener(this))
        buildAdRequest()
    }

    // Relabels the keys with the shifted Tamil layout (letters and Tamil number signs).
    private fun showShiftKeys() {

        // The shift layout hides row3, and showTamilKeys makes it visible again. Keys not
        // relabelled here keep the label they last had.
        row3.setVisibility(View.GONE)
        // languageName records which layout is currently showing: "Tamil_Shift" here, "Tamil" in
        // showTamilKeys.
        languageName = "Tamil_Shift"
        // The icon follows the keyboard colour so it contrasts with the background. Any value
        // other than "white" or "black" leaves the previous icon in place.
        if (sessionManager.getKeyboardColor() == "white") {

            mButton21.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.getKeyboardColor() == "black") {

            mButton21.setImageResource(R.drawable.change_keyboard_white)
        }

        // Every key field must be bound before this runs. A null key makes the !! throw a
        // NullPointerException partway through, leaving a mix of old and new labels.
        mButton1!!.setText("ௐ")

        keyButton2!!.setText("ஐ")
        keyButton3!!.setText("ஆ")
        keyButton4!!.setText("ஊ")
        keyButton5!!.setText("ங")
        keyButton6!!.setText("௱")

        keyButton7!!.setText("௲")
        keyButton8!!.setText("௵")
        keyButton9!!.setText("௷")
        digitButton0!!.setText("ஃ")
        keyButton11!!.setText("௶")
        keyButton12!!.setText("ஒ")
        keyButton13!!.setText("ஏ")
        keyButton14!!.setText("அ")
        keyButton15!!.setText("இ")
        keyButton16!!.setText("உ")
        keyButton17!!.setText("ற")
        keyButton18!!.setText("௸")
        keyButton19!!.setText("ௐ")
        keyButton20!!.setText("ஂ")
        asteriskButton!!.setText("எ")
        keyButton232!!.setText("௴")
        keyButton24!!.setText("ண")
        divideButton!!.setText("ழ")
        keyB!!.setText("ள")
        equalsButton!!.setText("ஷ")
        keyButton28!!.setText("௺")
        altOpenBraceButton!!.setText("௳")
        abcKeyButton!!.setText("?௧௨௩")

        // These four keys get the same labels in both layouts.
        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        actionButton!!.setText("ABC")
        keyButton35!!.setText(".")

    }

    // Relabels the keys with the default Tamil layout and shows the rows hidden by the shift layout.
    private fun showTamilKeys() {

        row3.setVisibility(View.VISIBLE)
        languageName = "Tamil"

        // Only the Tamil layout resets this label from resources; the shift layout leaves it
        // unchanged.
        abc.setText(resources.getString(R.string.abc))
        if (sessionManager.getKeyboardColor() == "white") {

            // In the Tamil layout the button shows the shift icon, and in the shift layout the
            // change icon, in the colour-matched variant.
            mButton21.setImageResource(R.drawable.shift_keyboard_black)

        } else if (sessionManager.getKeyboardColor() == "black") {

            mButton21.setImageResource(R.drawable.shift_keyboard_white)
        }

        // These views are set visible unconditionally, so switching to this layout always shows
        // them whatever state they were left in.
        row1.visibility = View.VISIBLE
        hiddenKeyOne!!.visibility = View.VISIBLE
        altOpenBraceButton!!.visibility = View.VISIBLE

        mButton1!!.setText("ை")

        keyButton2!!.setText("ஈ")
        keyButton3!!.setText("ௌ")
        keyButton4!!.setText("ா")
        keyButton5!!.setText("ீ")
        keyButton6!!.setText("ூ")

        keyButton7!!.setText("ப")
        keyButton8!!.setText("ஹ")
        keyButton9!!.setText("ஜ")
        digitButton0!!.setText("ஞ")
        keyButton11!!.setText("்")

        keyButton12!!.setText("ர")
        keyButton13!!.setText("ோ")
        keyButton14!!.setText("ே")
        keyButton15!!.setText("ி")
        keyButton16!!.setText("ு")
        keyButton17!!.setText("க")
        keyButton18!!.setText("௲")
        keyButton19!!.setText("ச")
        keyButton20!!.setText("ட")

        exclamationButton!!.setText("ெ")
        doubleQuoteButton!!.setText("ஓ")
        keyButton23!!.setText("ம")
        colonButton!!.setText("ந")
        keyButton25!!.setText("வ")
        degreeButton!!.setText("ல")
        keyButton27!!.setText("ஸ")
        greaterThanButton!!.setText("ய")
        keyButton29!!.setText("ள")

        hiddenKeyOne!!.setText("ன")

        asteriskButton!!.setText("ௗ")
        keyButton232!!.setText("ஶ")
        keyButton24!!.setText("ொ")
        divideButton!!.setText("௰")
        keyB!!.setText("௹")
        equalsButton!!.setText("ள")
        keyButton28!!.setText("த")

        altOpenBraceButton!!.setText("ஒ")
        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        actionButton!!.setText("ABC")
        keyButton35!!.setText(".")
        abcKeyButton!!.setText("?௧௨௩")

    }

    // Types the picked emoji into the current input connection.
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a {
        override fun a(emoji: github.ankushsachdeva.emojicon.a.a?) {
            // A null emoji is ignored and nothing is typed.
            if (emoji != null) {
                try {
                    // A newCursorPosition of 1 leaves the cursor just after the inserted emoji. If
                    // there is no input connection, the !! throws, and the catch below logs it
                    // instead of crashing the keyboard.
                    getInputConnection()!!.commitText(emoji.a(), 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
