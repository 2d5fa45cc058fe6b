package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.graphics.Rect
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.SessionManager

class MainActivity : AppCompatActivity(), View.OnClickListener, yuku.ambilwarna.h.a {

    private lateinit var bottomLayout: LinearLayout
    lateinit var clearIcon: ImageView
    lateinit var fontStylesButton: ImageView
    private lateinit var iconView: ImageView
    lateinit var gujaratiLayout: LinearLayout
    lateinit var mainLayout: LinearLayout
    lateinit var panelLayout: LinearLayout
    lateinit var emojiPopup: github.ankushsachdeva.emojicon.l
    lateinit var popupWindow: PopupWindow
    private lateinit var databaseHelper: b.e.a.c.a
    lateinit var interstitialAd: com.google.android.gms.ads.g
    lateinit var drawerLayout: DrawerLayout
    lateinit var composingText: Spannable
    private lateinit var colorPicker: yuku.ambilwarna.h
    private lateinit var actionButton: Button

    lateinit var decorIcon1: ImageView
    lateinit var decorIcon2: ImageView
    lateinit var decorIcon3: ImageView
    lateinit var decorIcon4: ImageView
    lateinit var decorIcon5: ImageView
    lateinit var decorIcon6: ImageView
    lateinit var decorIcon7: ImageView
    lateinit var decorIcon8: ImageView

    /**
     * These are two separate connections. getCurrentInputConnection() returns the first, while
     * getInputConnection() and the emoji listener use the second.
     */
    private var inputConnection: InputConnection? = null
    private var inputConnection2: InputConnection? = null

    /**
     * The companion exposes these as getTypingMode (selectionStart) and getTamilMode
     * (selectionEnd).
     */
    private var selectionStart = 0
    private var selectionEnd = 0

    private var candidatesVisible = false
    private var autoCapitalize = false
    private var composingBuffer = ""
    private var lastWord: String? = null

    private var statusPrefix = "TamilStatus: "
    private var languageName = "Tamil"
    private var typingLabel = "Typing"
    private var pendingText2: String? = null

    lateinit var sessionManager: SessionManager


    /**
     * Handles emoji picks by committing the emoji's text through getInputConnection(), which is
     * inputConnection2 and not the one from getCurrentInputConnection(). A null emoji is ignored.
     */
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a {
        override fun a(emoji: github.ankushsachdeva.emojicon.a.a?) {
            if (emoji != null) {
                try {
                    // The new cursor position of 1 puts the cursor just after the inserted emoji.
                    getInputConnection()!!.commitText(emoji.a(), 1)

                } catch (e: java.lang.Exception) {
                    // If inputConnection2 is null, the !! throws and lands here, so the emoji is
                    // dropped and the trace is printed instead of crashing.
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Each show*Views helper makes n text views and n - 1 decor icons visible. For example, 3 is 2
     * + 1 and 17 is 9 + 8. None of them hides anything, so calling a smaller one after a larger
     * one leaves the extra views showing.
     */
    private fun showThreeViews() {
        // Goes through the companion's lateinit candidate views, so this throws if they have not
        // been assigned yet.
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE

    }

    private fun showFiveViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE


        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE

    }

    private fun showSevenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE

    }

    private fun showNineViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE

    }

    private fun showElevenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE
        decorIcon5.visibility = View.VISIBLE

    }

    private fun showThirteenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE
        MainActivity.seventhTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE
        decorIcon5.visibility = View.VISIBLE
        decorIcon6.visibility = View.VISIBLE

    }

    private fun showFifteenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE
        MainActivity.seventhTextView.visibility = View.VISIBLE
        MainActivity.eighthTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE
        decorIcon5.visibility = View.VISIBLE
        decorIcon6.visibility = View.VISIBLE
        decorIcon7.visibility = View.VISIBLE

    }

    private fun showSeventeenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE
        MainActivity.seventhTextView.visibility = View.VISIBLE
        MainActivity.eighthTextView.visibility = View.VISIBLE
        MainActivity.ninthTextView.visibility = View.VISIBLE

        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE
        decorIcon5.visibility = View.VISIBLE
        decorIcon6.visibility = View.VISIBLE
        decorIcon7.visibility = View.VISIBLE
        decorIcon8.visibility = View.VISIBLE

    }


    /**
     * The view fields here are shared by every MainActivity instance, so the most recent
     * assignment wins for all callers.
     */
    companion object Companion {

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


        /**
         * A companion member can read the outer class's private fields. This returns
         * selectionStart of the given instance.
         */
        fun getTypingMode(context: MainActivity): Int {
            return context.selectionStart
        }

        // Access methods for view visibility
        val firstTextView: TextView
            get() = candidateView1

        /**
         * Each getter re-reads the backing field on every call, so it picks up a reassigned
         * candidate view.
         */
        val secondTextView: TextView
            get() = candidateView2

        val thirdTextView: TextView
            get() = candidateView3

        val fourthTextView: TextView
            get() = candidateView4

        val fifthTextView: TextView
            get() = candidateView5

        val sixthTextView: TextView
            get() = candidateView6

        val seventhTextView: TextView
            get() = candidateView7

        val eighthTextView: TextView
            get() = candidateView8

        val ninthTextView: TextView
            get() = candidateView9


        /**
         * visibleRect stays null until anchorRect is assigned.
         */
        private var anchorRect: Rect? = null
        val visibleRect: Rect?
            get() = anchorRect


        val inputEditText: MyEditText
            get() = editText


        /**
         * These helpers only forward to instance methods, which lets code holding a MainActivity
         * trigger them through the companion.
         */
        fun refreshKeyboard(activity: MainActivity) {
            activity.showInterstitialOrAbout()
        }

        fun getColorPicker(activity: MainActivity): yuku.ambilwarna.h {
            return activity.colorPicker
        }

        fun getActionButton(activity: MainActivity): Button {
            return activity.actionButton
        }

        /**
         * Returns selectionEnd of the given instance.
         */
        fun getTamilMode(context: MainActivity): Int {
            return context.selectionEnd
        }

        /**
         * Returns composingBuffer, which starts as an empty string.
         */
        fun getCurrentWord(context: MainActivity): String {
            return context.composingBuffer
        }

        fun refreshSuggestions(activity: MainActivity) {
            activity.updateKeyLabels()
        }

        fun refreshLayout(activity: MainActivity) {
            activity.buildAdRequest()
        }

        fun refreshEmojis(activity: MainActivity) {
            activity.setupEmojiPopup()
        }

        fun resetKeys(activity: MainActivity) {
            activity.updateCandidates()
        }

        fun resetInput(activity: MainActivity) {
            activity.showKeyboardPanel()

        }
    }



    fun getCurrentInputConnection(): InputConnection? {
        return inputConnection
    }




    /**
     * Throws UninitializedPropertyAccessException if composingText has not been set.
     */
    fun getTypedText(): Spannable {
        return composingText
    }

    /**
     * Backed by candidatesVisible.
     */
    val isShiftEnabled: Boolean
        get() = candidatesVisible

    /**
     * Backed by autoCapitalize.
     */
    val isCapsEnabled: Boolean
        get() = autoCapitalize


    /**
     * Returns lastWord, not pendingText2.
     */
    val pendingText: String?
        get() = lastWord

    fun getStatusPrefix(): String {
        return statusPrefix
    }

    /**
     * Returns inputConnection2. This is the connection the emoji listener commits to.
     */
    fun getInputConnection(): InputConnection? {
        return inputConnection2
    }
}
