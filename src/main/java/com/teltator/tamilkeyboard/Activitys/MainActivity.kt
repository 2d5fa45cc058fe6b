/*
 * Runs an in-app Tamil and Latin keyboard that types into a MyEditText through an InputConnection
 * the activity makes from that editor, alongside a candidate strip, font, size and colour popups,
 * ads, a navigation drawer and a background translation task. onCreate finds the views, opens the
 * word database and calls setupViews, which binds the keys and fills the shared TranslationUtils
 * key maps by view id. The layout methods relabel the same buttons and record the active layout in
 * layoutName; onClick then picks the map from layoutName and the lookup from the abc button label.
 * updateCandidates repaints the strip from TranslationUtils.wordList or suggestions. Companion
 * statics hold the editor and candidate views and forward to private members for the separate
 * listener classes.
 */
package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.kobakei.ratethisapp.RateThisApp
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.AppController
import com.teltator.tamilkeyboard.Utils.Constants
import com.teltator.tamilkeyboard.Utils.FontSpan
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.NetworkUtils
import com.teltator.tamilkeyboard.Utils.SessionManager
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import dictionary.data.local.db.DatabaseHelper
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import offline.dialog.alert.OfflineAlert
import yuku.ambilwarna.AmbilWarnaDialog

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder

import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.CoreConnectionPNames
import org.apache.http.params.CoreProtocolPNames
import org.apache.http.params.HttpProtocolParams
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is the shared click listener for most key buttons, so its onClick tells keys apart
 * only by view id, the same id that keys every TranslationUtils map filled in setupViews.
 */
// MainActivity handles key presses: a pressed key is turned into Tamil or
// English text, the word is looked up online or offline, and the delete key
// edits the text.
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {

    // Commits the clicked emoji to the current input connection
    inner class EmojiClickListener : EmojiconGridView.OnEmojiconClickedListener {
        /**
         * commitText with a new cursor position of 1 leaves the cursor just after the inserted
         * emoji. A null emoji does nothing. With no input connection, the NullPointerException
         * thrown below lands in the catch and is only printed, so the tap inserts nothing.
         */
        override fun onEmojiconClicked(emoji: Emojicon?) {
            if (emoji != null) {
                try {
                    val inputConnection: InputConnection? = getInputConnection()

                    if (inputConnection != null) {
                        inputConnection.commitText(emoji.emoji, 1)
                    } else {
                        throw NullPointerException()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

        }
    }

    /**
     * Companion fields are shared by every MainActivity instance. Each lateinit view must be
     * assigned before it is first read, or an UninitializedPropertyAccessException is thrown.
     * These views are public statics so other classes can reach them without an activity
     * reference. Each one holds the view from the most recent setupViews call until the next call
     * replaces it.
     * These views are held statically so the nested font listeners, which only receive the
     * activity, can reach editText. Each lateinit must be assigned before first use, or access
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Screen bounds of the last tool button passed to setLastClicked. Both popups read it with
         * !! to place themselves, so setLastClicked must run before showFontPopup or
         * showFontSizePopup. It is shared by every activity instance.
         */
        private var anchorRect: Rect? = null
        /**
         * SuppressLint only silences the lint check for views held in static fields. It does not
         * change how long they stay referenced.
         * The editor is held statically so other classes can reach it without an activity
         * reference. It is reassigned on every onCreate, so it refers to the view of the most
         * recently created activity.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText

        /**
         * candidateView1 to candidateView9 are the nine strip slots that updateCandidates fills in
         * list order: index 0 goes to candidateView1, index 8 to candidateView9. Each has its own
         * numbered click listener, bound in setupViews.
         */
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
        /**
         * headerView is the tenth slot. With the Tamil keys it shows the tenth database word; in
         * the Latin layouts onClick writes the typed word into it, and updateCandidates shows it
         * only while keyAction is "Typing".
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView

        /**
         * The companion accessors take the activity as a parameter because companion code has no
         * instance of its own. They let the listener classes, which only hold a MainActivity, read
         * and write private fields such as the saved selection range.
         */
        @JvmStatic
        fun getSelectionStart(context: MainActivity): Int {
            return context.selectionStart
        }

        // Access methods for view visibility
        val firstTextView: TextView
            get() = candidateView1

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

        val inputEditText: MyEditText
            get() = editText


        @JvmStatic
        fun showInterstitialOrAbout(activity: MainActivity) {
            activity.showInterstitialOrAbout()
        }

        /**
         * colorPicker is a lateinit assigned in onCreate. Calling this before onCreate throws
         * UninitializedPropertyAccessException. The dialog reports back to this activity through
         * onOk and onCancel.
         */
        @JvmStatic
        fun getColorPicker(activity: MainActivity): AmbilWarnaDialog {
            return activity.colorPicker
        }

        @JvmStatic
        fun getLanguageKeyButton(activity: MainActivity): Button {
            // languageKeyButton stays null until setupViews runs, so the !! throws if this is
            // called before onCreate has finished.
            return activity.languageKeyButton!!
        }

        @JvmStatic
        fun getSelectionEnd(context: MainActivity): Int {
            return context.selectionEnd
        }

        /**
         * Returns keyText, which starts as an empty string.
         */
        @JvmStatic
        fun getKeyText(context: MainActivity): String {
            return context.keyText
        }

        @JvmStatic
        fun showTamilNumberKeys(activity: MainActivity) {
            activity.showTamilNumberKeys()
        }

        @JvmStatic
        fun requestInterstitialAd(activity: MainActivity) {
            activity.requestInterstitialAd()
        }

        @JvmStatic
        fun showEmojiPopup(activity: MainActivity) {
            activity.showEmojiPopup()
        }

        /**
         * Listener classes call this after they change TranslationUtils.wordList or suggestions.
         * Because updateCandidates hides every slot first, two calls with the same lists leave the
         * same strip.
         */
        @JvmStatic
        fun updateCandidates(activity: MainActivity) {
            activity.updateCandidates()
        }

        @JvmStatic
        fun showKeyboardPanel(activity: MainActivity) {
            activity.showKeyboardPanel()

        }

        /**
         * The value is one of the six layout names set by the layout methods ("Tamil",
         * "Tamil_Shift", "Tamil_No", "English_No", "abc" or "ABC"). onClick uses the same value to
         * choose its key map.
         */
        @JvmStatic
        fun getLayoutName(activity: MainActivity): String {
            return activity.layoutName
        }

        @JvmStatic
        fun switchToUpperCase(activity: MainActivity) {
            activity.switchToUpperCase()
        }

        @JvmStatic
        fun switchToLowerCase(activity: MainActivity) {
            activity.switchToLowerCase()
        }

        @JvmStatic
        fun showShiftKeys(activity: MainActivity) {
            activity.showShiftKeys()
        }

        @JvmStatic
        fun showTamilKeys(activity: MainActivity) {
            activity.showTamilKeys()
        }

        /**
         * The text a tapped candidate replaces. Offline, the English letters' candidates come from
         * the mapping table and stand for the last key alone; all others stand for the word.
         */
        @JvmStatic
        fun getReplacedText(activity: MainActivity): String {
            // updateCurrentWord runs first so that lastWord reflects the cursor at the moment of
            // the tap rather than at the last key press. In the offline Latin case the replaced
            // text is the single key, matching onClick, which fills the suggestions for that key
            // alone.
            activity.updateCurrentWord()
            return if (activity.abcButton.text == activity.resources.getString(R.string.Tamil) && activity.keyAction == "Typing" &&
                !TranslationUtils.instance.isNetworkAvailable(activity)) activity.keyText else activity.lastWord
        }

        @JvmStatic
        fun translate(activity: MainActivity, text: String) {
            // Creating the task runs its init block right here on the calling thread, which starts
            // Translator or loads the ad before execute queues the background request.
            activity.TranslateTask().execute(text)
        }

        @JvmStatic
        fun setAnchorRect(anchorRect: Rect) {
            // The qualifier is needed because the parameter has the same name and would otherwise
            // shadow the companion field.
            Companion.anchorRect = anchorRect
        }

        @JvmStatic
        fun showNumericKeyboard(mainActivity: MainActivity) {
            mainActivity.showNumericKeyboard()

        }


        @JvmStatic
        fun setSelectionEnd(mainActivity: MainActivity, selectionEnd: Int) {
            // This overwrites the end of the range that onOk colours, so a caller can set the
            // colour target without opening a popup.
            mainActivity.selectionEnd = selectionEnd
        }


        @JvmStatic
        fun showFontSizePopup(mainActivity: MainActivity, view: View) {
            mainActivity.showFontSizePopup(view)
        }




        @JvmStatic
        fun setKeyText(mainActivity: MainActivity, keyText: String) {
            // This replaces the stored key text, which getReplacedText returns when the strip
            // holds offline Latin candidates.
            mainActivity.keyText = keyText
        }

        @JvmStatic
        fun setSelectionStart(mainActivity: MainActivity, selectionStart: Int) {
            mainActivity.selectionStart = selectionStart
        }

        // Keeps the screen bounds of the tapped tool button as the anchor the popups open above.
        @JvmStatic
        fun setLastClicked(view: View) {
            // When getScreenRect returns null, anchorRect keeps its earlier value. The popups then
            // open at the previous anchor, or fail on the !! if no anchor was ever set.
            getScreenRect(view)?.let { setAnchorRect(it) }
        }

        @JvmStatic
        fun showFontPopupAt(mainActivity: MainActivity, view: View) {
            mainActivity.showFontPopup(view)
        }

        /**
         * Every getScreenRect call replaces this with a new Rect, so a rect returned earlier is
         * not changed by later calls.
         */
        private var visibleRect: Rect? = null

        // Screen bounds of the given view, or null if it cannot be located
        @JvmStatic
        fun getScreenRect(parent: View?): Rect? {

            // origin receives the x and y of the view's top-left corner on screen. A null parent
            // returns before any lookup.
            val origin = IntArray(2)
            parent ?: return null

            try {
                // A NullPointerException from getLocationOnScreen is treated as "cannot be
                // located" and gives null instead of propagating.
                parent.getLocationOnScreen(origin)
            } catch (e: NullPointerException) {

                return null
            }


            // The rect spans the view's width and height from its on-screen origin. For a view at
            // (40, 900) that is 100 wide and 60 tall, the result is left 40, top 900, right 140,
            // bottom 960.
            visibleRect = Rect()
            visibleRect!!.left = origin[0]
            visibleRect!!.top = origin[1]
            visibleRect!!.right = visibleRect!!.left + parent.width
            visibleRect!!.bottom = visibleRect!!.top + parent.height

            return visibleRect
        }
    }

    /**
     * Log tag prefix shared by onClick and updateCandidates. Several calls add a suffix such as
     * "Request" or " type; ".
     */
    var statusPrefix: String = "TamilStatus: "
    /**
     * Both tool buttons are found in onCreate. Their listener classes open the style and size
     * popups.
     */
    lateinit var fontStylesButton: ImageView
    lateinit var fontSizeButton: ImageView
    /**
     * Starts as "Tamil"; the Latin layouts set it to "ABC" or "abc".
     * showTamilNumberKeys replaces this default with "Tamil_No".
     */
    private var layoutName: String = "Tamil"
    // This starts as "Typing", which is the only value updateCandidates checks before showing
    // headerView and candidateDivider9 in suggestions mode.
    private var keyAction: String? = "Typing"
    // The one input connection: getInputConnection() and getCurrentInputConnection() both return it.
    private var inputConnection: InputConnection? = null
    /**
     * Text of the last key pressed, taken from the current layout's map in onClick and committed
     * at the end of that call. If layoutName matches no branch, it keeps the previous key's text.
     */
    private var keyText = ""
    private val defaultText = ""
    private var previousText = ""
    private var currentText: String? = null
    /**
     * Reassigned with a new popup on every showEmojiPopup call. Reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emojiPopup: EmojiconsPopup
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
    lateinit var homeLayout: LinearLayout
    lateinit var aboutUsLayout: LinearLayout
    /**
     * Only setComposingText assigns this. Reading typedText before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composingText: Spannable
        private set
    /**
     * Built in onCreate with black as the starting colour and this activity as the listener, so a
     * confirmed choice arrives in onOk.
     */
    private lateinit var colorPicker: AmbilWarnaDialog
    lateinit var imageView: ImageView
    /**
     * Tool button that opens the colour picker. onOk paints its background with the chosen colour
     * as a preview.
     */
    private var colorPreview: ImageView? = null
    lateinit var deleteIcon: ImageView
    /**
     * Selection range saved by showFontPopup; it stays 0..0 until the picker first opens.
     * The companion exposes these as getSelectionStart (selectionStart) and getSelectionEnd
     * (selectionEnd).
     */
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    /**
     * Holds the popup most recently opened by showFontPopup or showFontSizePopup, since each call
     * replaces it. The font listeners dismiss whichever popup it holds at the time of the tap.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Created in onCreate before setupViews and applyTheme. Its theme string drives applyTheme,
     * and the layout methods change the shift icon only for the "white" and "black" themes.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Both number layouts set this to false. Other code can read it through isCandidatesVisible
     * and set it through setCandidatesVisible.
     */
    private var candidatesVisible = false
    private var autoCapitalize = false
    /**
     * Found in onCreate. onBackPressed and onKeyDown close it before any other back handling.
     */
    lateinit var drawer: DrawerLayout

    /**
     * Divider k appears along with candidate slots k and k + 1 in the show helpers. For example,
     * two entries show slots 1 and 2 with candidateDivider1 between them.
     */
    lateinit var candidateDivider1: ImageView
    lateinit var candidateDivider2: ImageView
    lateinit var candidateDivider3: ImageView
    lateinit var candidateDivider4: ImageView
    lateinit var candidateDivider5: ImageView
    lateinit var candidateDivider6: ImageView
    lateinit var candidateDivider7: ImageView
    lateinit var candidateDivider8: ImageView
    /**
     * candidateDivider9 sits before headerView. It is shown by showAllLabels, and in the Latin
     * layouts by updateCandidates while keyAction is "Typing".
     */
    lateinit var candidateDivider9: ImageView
    /**
     * candidateDivider10 is hidden by hideAllLabels and shown again by updateCandidates whenever
     * the current list is non-empty.
     */
    lateinit var candidateDivider10: ImageView
    lateinit var emojiIcon: ImageView

    /**
     * The word before the cursor, as computed by updateCurrentWord. It excludes the key being
     * typed, because onClick commits that key only at the very end.
     */
    var lastWord: String = ""

    lateinit var shiftImage: ImageView
    lateinit var enterKeyImage: ImageView
    lateinit var openKeyboardImage: ImageView
    lateinit var clearIcon: ImageView

    /**
     * Each key button stays null until setupViews finds it, and every later use goes through !!.
     * Any layout or theme method called before setupViews therefore throws NullPointerException.
     */
    private var keyButton1: Button? = null
    private var keyButton2: Button? = null
    private var keyButton3: Button? = null
    private var keyButton4: Button? = null
    private var keyButton5: Button? = null
    private var keyButton6: Button? = null
    private var keyButton7: Button? = null
    private var keyButton8: Button? = null
    private var keyButton9: Button? = null
    /**
     * digitButton0 (button_0) comes after button_9 in every key map and in the layout methods.
     */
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
    private var apostropheButton: Button? = null
    private var colonButton: Button? = null
    private var semicolonButton: Button? = null
    private var degreeButton: Button? = null
    private var lessThanButton: Button? = null
    private var greaterThanButton: Button? = null
    private var underscoreButton: Button? = null
    private var slashButton: Button? = null
    private var asteriskButton: Button? = null
    private var minusButton: Button? = null
    private var keyButton24: Button? = null
    private var divideButton: Button? = null
    private var percentButton: Button? = null
    private var equalsButton: Button? = null
    private var keyButton28: Button? = null
    private var altOpenBraceButton: Button? = null
    private var numbersKeyButton: Button? = null
    private var commaButton: Button? = null
    private var spaceButton: Button? = null
    /**
     * button_34 has its own LanguageKeyClickListener and no entry in any key map.
     */
    private var languageKeyButton: Button? = null
    private var keyButton35: Button? = null

    lateinit var currentWord: String
    /**
     * A single interstitial shared by the About and Translator paths. Its listener is whichever
     * one was attached most recently.
     */
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var row1: LinearLayout
    lateinit var row2: LinearLayout
    lateinit var row3: LinearLayout
    lateinit var row4: LinearLayout
    /**
     * Its label acts as the mode switch read by onClick and updateCandidates. showTamilKeys sets
     * it to R.string.abc, and both Latin layouts set it to R.string.Tamil.
     */
    lateinit var abcButton: Button
    lateinit var defaultKeyboardLayout: LinearLayout
    lateinit var mainLayout: LinearLayout
    private lateinit var privateImeOptions: String
    private var pendingText2: String? = null
    /**
     * Stays null if the DatabaseHelper constructor fails in onCreate. onClick uses it with !! for
     * the database lookups.
     */
    private var databaseHelper: DatabaseHelper? = null
    /**
     * The on-screen keyboard container (R.id.guj). The emoji popup is anchored to it, applyTheme
     * sets its background, and the back key hides it.
     */
    lateinit var keyPadLayout: LinearLayout
    private lateinit var iconView: ImageView
    lateinit var panelLayout: LinearLayout
    lateinit var pendingText3: String
    lateinit var home: LinearLayout
    lateinit var defaultKeyboard: LinearLayout
    lateinit var translator: LinearLayout
    lateinit var rateUS: LinearLayout
    lateinit var moreApp: LinearLayout
    lateinit var aboutUs: LinearLayout
    lateinit var setting: LinearLayout
    lateinit var guide: LinearLayout
    lateinit var hdwallpaperadd: LinearLayout
    private lateinit var edit_layout: LinearLayout
    /**
     * The candidate strip container. It starts GONE in onCreate, and updateCandidates shows or
     * hides it as a whole depending on whether the current list has entries.
     */
    private lateinit var candidate_view: LinearLayout

    // Switches the keys to the numbers and symbols layout
    private fun showNumericKeyboard() {
        // Lets the companion call the numbers layout without exposing numbersSymbolsKeys.
        numbersSymbolsKeys()
    }

    /**
     * Apart from the escaped label on altOpenBraceButton, each label set here is the same string
     * the English number key map gives that id in setupViews, so a key shows what onClick will
     * commit. abcButton and languageKeyButton are left as they were.
     */
    private fun numbersSymbolsKeys() {
        // layoutName records that the numbers and symbols layout is now active.
        layoutName = "English_No"
        if (sessionManager.theme == "white") {
            shiftImage.setImageResource(R.drawable.shift_keyboard_black)
        } else if (sessionManager.theme == "black") {
            shiftImage.setImageResource(R.drawable.shift_keyboard_white)
        }
        // row1, slashButton and altOpenBraceButton are shown because this layout puts labels on
        // them ("/" and the last symbol key).
        row1.visibility = View.VISIBLE
        slashButton!!.visibility = View.VISIBLE
        altOpenBraceButton!!.visibility = View.VISIBLE
        // Clearing this is the only flag change in this method. isCandidatesVisible reports the
        // new value.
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
        doubleQuoteButton!!.text = "\""
        apostropheButton!!.text = "'"

        colonButton!!.text = ":"
        semicolonButton!!.text = ";"
        degreeButton!!.text = "°"

        lessThanButton!!.text = "<"
        greaterThanButton!!.text = ">"
        underscoreButton!!.text = "_"
        slashButton!!.text = "/"

        asteriskButton!!.text = "*"
        minusButton!!.text = "-"
        keyButton24!!.text = "+"
        divideButton!!.text = "÷"

        percentButton!!.text = "%"
        equalsButton!!.text = "="
        keyButton28!!.text = "|"
        altOpenBraceButton!!.text = "\u0964\u0964"

        // The numbers key shows "ABC" here. What a tap does is decided by NumbersKeyClickListener,
        // not by this label.
        numbersKeyButton!!.text = "ABC"
        commaButton!!.text = ","
        spaceButton!!.text = " "
        keyButton35!!.text = "."
    }

    // Shows the uppercase Latin layout.
    private fun switchToUpperCase() {
        // "ABC" marks upper case and "abc" lower case, so layoutName also tells which case is
        // showing.
        layoutName = "ABC"
        // Setting the label to R.string.Tamil sends onClick and updateCandidates down the Latin
        // branch: transliteration requests online, the mapping table offline.
        abcButton.text = resources.getString(R.string.Tamil)

        if (sessionManager.theme == "white") {
            shiftImage.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.theme == "black") {
            shiftImage.setImageResource(R.drawable.change_keyboard_white)

        }
        // row1 is hidden. Further down, slashButton (mbutton_20) and altOpenBraceButton
        // (button_29) are hidden too; those two ids have no entry in the lower-case or upper-case
        // key maps, and a GONE view cannot be tapped.
        row1.visibility = View.GONE
        row2.visibility = View.VISIBLE
        row3.visibility = View.VISIBLE
        row4.visibility = View.VISIBLE
        keyButton11!!.text = resources.getString(R.string.Q)
        keyButton12!!.text = resources.getString(R.string.W)
        keyButton13!!.text = resources.getString(R.string.E)
        keyButton14!!.text = resources.getString(R.string.R)
        keyButton15!!.text = resources.getString(R.string.T)
        keyButton16!!.text = resources.getString(R.string.Y)
        keyButton17!!.text = resources.getString(R.string.U)
        keyButton18!!.text = resources.getString(R.string.I)
        keyButton19!!.text = resources.getString(R.string.O)
        keyButton20!!.text = resources.getString(R.string.P)
        exclamationButton!!.text = resources.getString(R.string.A)
        doubleQuoteButton!!.text = resources.getString(R.string.S)
        apostropheButton!!.text = resources.getString(R.string.D)
        colonButton!!.text = resources.getString(R.string.F)
        semicolonButton!!.text = resources.getString(R.string.G)
        degreeButton!!.text = resources.getString(R.string.H)
        lessThanButton!!.text = resources.getString(R.string.J)
        greaterThanButton!!.text = resources.getString(R.string.K)
        underscoreButton!!.text = resources.getString(R.string.L)
        slashButton!!.setVisibility(View.GONE)
        asteriskButton!!.text = resources.getString(R.string.Z)
        minusButton!!.text = resources.getString(R.string.X)
        keyButton24!!.text = resources.getString(R.string.C)
        divideButton!!.text = resources.getString(R.string.V)
        percentButton!!.text = resources.getString(R.string.B)
        equalsButton!!.text = resources.getString(R.string.N)
        keyButton28!!.text = resources.getString(R.string.M)
        altOpenBraceButton!!.visibility = View.GONE
        // The numbers key label switches back to "?123" for both letter cases.
        numbersKeyButton!!.text = "?123"
        commaButton!!.text = ","
        spaceButton!!.text = " "
        keyButton35!!.text = "."

    }

    // Shows the lowercase Latin layout.
    private fun switchToLowerCase() {
        // "abc" makes onClick read the lower-case key map. Unlike switchToUpperCase, this method
        // also relabels languageKeyButton.
        layoutName = "abc"
        abcButton.text = resources.getString(R.string.Tamil)

        if (sessionManager.theme == "white") {
            shiftImage.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.theme == "black") {
            shiftImage.setImageResource(R.drawable.change_keyboard_white)

        }
        row1.visibility = View.GONE
        row2.visibility = View.VISIBLE
        row3.visibility = View.VISIBLE
        row4.visibility = View.VISIBLE
        keyButton11!!.text = resources.getString(R.string.q)
        keyButton12!!.text = resources.getString(R.string.w)
        keyButton13!!.text = resources.getString(R.string.e)
        keyButton14!!.text = resources.getString(R.string.r)
        keyButton15!!.text = resources.getString(R.string.t)
        keyButton16!!.text = resources.getString(R.string.y)
        keyButton17!!.text = resources.getString(R.string.u)
        keyButton18!!.text = resources.getString(R.string.i)
        keyButton19!!.text = resources.getString(R.string.o)
        keyButton20!!.text = resources.getString(R.string.p)
        exclamationButton!!.text = resources.getString(R.string.a)
        doubleQuoteButton!!.text = resources.getString(R.string.s)
        apostropheButton!!.text = resources.getString(R.string.d)
        colonButton!!.text = resources.getString(R.string.f)
        semicolonButton!!.text = resources.getString(R.string.g)
        degreeButton!!.text = resources.getString(R.string.h)
        lessThanButton!!.text = resources.getString(R.string.j)
        greaterThanButton!!.text = resources.getString(R.string.k)
        underscoreButton!!.text = resources.getString(R.string.l)
        slashButton!!.setVisibility(View.GONE)
        asteriskButton!!.text = resources.getString(R.string.z)
        minusButton!!.text = resources.getString(R.string.x)
        keyButton24!!.text = resources.getString(R.string.c)
        divideButton!!.text = resources.getString(R.string.v)
        percentButton!!.text = resources.getString(R.string.b)
        equalsButton!!.text = resources.getString(R.string.n)
        keyButton28!!.text = resources.getString(R.string.m)
        languageKeyButton!!.text= resources.getString(R.string.Tamil)
        altOpenBraceButton!!.visibility = View.GONE
        numbersKeyButton!!.text = "?123"
        commaButton!!.text = ","
        spaceButton!!.text = " "
        keyButton35!!.text = "."

    }

    // Creates the interstitial ad, attaches its listener and requests the first ad.
    private fun initialize() {
        // onCreate calls this right after MobileAds.initialize, so the first ad request is sent
        // once the SDK has been initialized.
        setupInterstitialAd()
    }

    private fun setupInterstitialAd() {
        // The ad unit id comes from a string resource. Until the first load completes, isLoaded is
        // false and showInterstitialOrAbout opens AboutUS directly.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(resources.getString(R.string.interstitialAdId))
        // AboutAdListener receives this activity. It stays attached only until
        // loadTranslatorInterstitialAd replaces it.
        mInterstitialAd.setAdListener(AboutAdListener(this))
        requestInterstitialAd()
    }

    // Relabels the keys with the shifted Tamil layout (letters and Tamil number signs).
    private fun showShiftKeys() {

        // row3 is hidden and abcButton is not relabelled here. Only the keys listed below get
        // shifted labels.
        row3.setVisibility(View.GONE)
        // layoutName records which layout is currently showing: "Tamil_Shift" here, "Tamil" in
        // showTamilKeys.
        layoutName = "Tamil_Shift"
        if (sessionManager.theme == "white") {

            shiftImage.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.theme == "black") {

            shiftImage.setImageResource(R.drawable.change_keyboard_white)
        }

        // Each label here equals the Tamil shift key map entry for the same id. The shift map has
        // no mbutton entries, and this method leaves the mbutton keys with their current labels.
        keyButton1!!.setText("ௐ")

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
        minusButton!!.setText("௴")
        keyButton24!!.setText("ண")
        divideButton!!.setText("ழ")
        percentButton!!.setText("ள")
        equalsButton!!.setText("ஷ")
        keyButton28!!.setText("௺")
        altOpenBraceButton!!.setText("௳")
        numbersKeyButton!!.setText("?௧௨௩")

        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        // languageKeyButton shows "ABC" in both Tamil letter layouts.
        languageKeyButton!!.setText("ABC")
        keyButton35!!.setText(".")

    }

    // Relabels the keys with the default Tamil layout and shows the rows hidden by the shift layout.
    private fun showTamilKeys() {

        // This re-shows row3, which showShiftKeys hid. Below it, row1, slashButton and
        // altOpenBraceButton are re-shown after a Latin layout hid them.
        row3.setVisibility(View.VISIBLE)
        layoutName = "Tamil"

        // With the abc label, onClick runs the database word search and updateCandidates shows
        // TranslationUtils.wordList.
        abcButton.setText(resources.getString(R.string.abc))
        if (sessionManager.theme == "white") {

            shiftImage.setImageResource(R.drawable.shift_keyboard_black)

        } else if (sessionManager.theme == "black") {

            shiftImage.setImageResource(R.drawable.shift_keyboard_white)
        }

        row1.visibility = View.VISIBLE
        slashButton!!.visibility = View.VISIBLE
        altOpenBraceButton!!.visibility = View.VISIBLE

        // Every label set here equals the Tamil key map entry for the same id, including
        // mbutton_20 ("ன") and button_29 ("ஒ"). Keeping the two in step means a key shows what it
        // types.
        keyButton1!!.setText("ை")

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
        apostropheButton!!.setText("ம")
        colonButton!!.setText("ந")
        semicolonButton!!.setText("வ")
        degreeButton!!.setText("ல")
        lessThanButton!!.setText("ஸ")
        greaterThanButton!!.setText("ய")
        underscoreButton!!.setText("ள")

        slashButton!!.setText("ன")

        asteriskButton!!.setText("ௗ")
        minusButton!!.setText("ஶ")
        keyButton24!!.setText("ொ")
        divideButton!!.setText("௰")
        percentButton!!.setText("௹")
        equalsButton!!.setText("ள")
        keyButton28!!.setText("த")

        altOpenBraceButton!!.setText("ஒ")
        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        languageKeyButton!!.setText("ABC")
        keyButton35!!.setText(".")
        numbersKeyButton!!.setText("?௧௨௩")

    }

    /**
     * This empties the text of all ten slots but leaves their visibility alone. onClick calls it
     * first on every key press, before any lookup refills the slots.
     */
    private fun clearLabels() {
        candidateView1.setText("")
        candidateView2.setText("")
        candidateView3.setText("")
        candidateView4.setText("")
        candidateView5.setText("")
        candidateView6.setText("")
        candidateView7.setText("")
        candidateView8.setText("")
        candidateView9.setText("")
        headerView.setText("")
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
                val intent = Intent(applicationContext, AboutUS::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * A loaded ad is shown, and opening About after it closes is left to the attached ad listener.
     * Otherwise AboutUS opens at once and no ad is requested here.
     */
    private fun showInterstitialOrAbout() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        } else {
            val intent = Intent(this@MainActivity, AboutUS::class.java)
            startActivity(intent)
        }

    }



    /**
     * Keeps the text before the cursor, then drops everything up to and including the last space.
     * For "ab cd ef" with the cursor at 8, the prefix is "ab cd ef" and lastWord becomes "ef".
     * A selectionEnd of -1 keeps the whole text, and text with no space is kept whole.
     */
    private fun updateCurrentWord() {
        // The caret position is read from editText itself, which is the view behind
        // inputConnection. If the cursor sits right after a space, as in "ab |", the prefix ends
        // in that space and lastWord becomes empty.
        val start = editText.selectionEnd
        var word = editText.text.toString()
        if (start >= 0)
            word = word.substring(0, start)
        // Only the space character counts as a separator here. A word after a newline, such as
        // "ab\ncd", is kept whole as "ab\ncd".
        val index = word.lastIndexOf(" ")
        if (index != -1)
            word = word.substring(index + 1)

        lastWord = word
    }


    /**
     * Besides the labels, this only shows row3 and clears candidatesVisible. It does not change
     * row1, abcButton or the visibility of slashButton and altOpenBraceButton.
     */
    private fun showTamilNumberKeys() {
        layoutName = "Tamil_No"
        if (sessionManager.theme == "white") {
            shiftImage.setImageResource(R.drawable.shift_keyboard_black)
        } else if (sessionManager.theme == "black") {
            shiftImage.setImageResource(R.drawable.shift_keyboard_white)
        }
        // row3 may have been hidden by showShiftKeys, so it is shown again here.
        row3.setVisibility(View.VISIBLE)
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
        apostropheButton!!.setText("'")
        colonButton!!.setText(":")
        semicolonButton!!.setText(";")
        degreeButton!!.setText("°")
        lessThanButton!!.setText("<")
        greaterThanButton!!.setText(">")
        underscoreButton!!.setText("_")
        slashButton!!.setText("/")
        asteriskButton!!.setText("*")
        minusButton!!.setText("-")
        keyButton24!!.setText("+")
        divideButton!!.setText("÷")
        percentButton!!.setText("%")
        equalsButton!!.setText("=")
        keyButton28!!.setText("|")
        altOpenBraceButton!!.setText("{")
        // The numbers key shows the Tamil script word in this layout; its tap is still handled by
        // NumbersKeyClickListener.
        numbersKeyButton!!.setText("தமிழ்")
        commaButton!!.setText(",")
        spaceButton!!.setText(" ")
        keyButton35!!.setText(".")
    }

    /**
     * Each call sends a fresh request. Whichever listener is attached when the load finishes
     * receives the events.
     */
    private fun requestInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }

    /**
     * keyPadLayout must be initialized before this runs. EmojiconPopupListener reads emojiPopup, so it
     * may only be used after this assignment.
     */
    private fun showEmojiPopup() {
        // Each call builds a new popup anchored to keyPadLayout, so emojiPopup always refers to
        // the latest one.
        emojiPopup = EmojiconsPopup(keyPadLayout, this)
        emojiPopup.setSizeForSoftKeyboard()
        emojiPopup.showAtBottom()
        emojiPopup.setOnEmojiconClickedListener(EmojiClickListener())
        emojiPopup.setOnEmojiconBackspaceClickedListener(BackspaceClickListener())
        // The listeners are attached after showAtBottom. Emoji taps commit through
        // getInputConnection, and the backspace sends a delete key event through inputConnection.
        emojiPopup.setOnSoftKeyboardOpenCloseListener(EmojiconPopupListener())
    }

    // Applies the saved theme: keyboard background, key backgrounds, icons and key text colour.
    private fun  applyTheme() {
        // The theme string names the background. "white" and "black" map to theme_white and
        // theme_black, and any other value is used directly as a drawable name.
        val backgroundColor = sessionManager.theme
        if (backgroundColor != "white" && backgroundColor != "black") {
            Log.d("Background", "if enter")
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // removes the background. For example, "keyboard_bg4" loads drawable keyboard_bg4,
            // while an unknown name leaves the keypad with no background.
            keyPadLayout.setBackgroundResource(resources.getIdentifier(backgroundColor, "drawable", packageName))
        }
        if (backgroundColor == "black") {
            Log.d("Background", "if enter")
            keyPadLayout.setBackgroundResource(resources.getIdentifier("theme_black", "drawable", packageName))
        }
        if (backgroundColor == "white") {
            Log.d("Background", "if enter")
            keyPadLayout.setBackgroundResource(resources.getIdentifier("theme_white", "drawable", packageName))
        }


        // All listed keys get the same key background. spaceButton is left out here because each
        // text colour branch below gives it its own space drawable.
        keyButton1!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton2!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton3!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton4!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton5!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton6!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton7!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton8!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton9!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        digitButton0!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton11!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton12!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton13!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton14!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton15!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton16!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton17!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton18!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton19!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton20!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        exclamationButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        doubleQuoteButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        apostropheButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        colonButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        semicolonButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        degreeButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        lessThanButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        greaterThanButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        underscoreButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        slashButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        asteriskButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        minusButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton24!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        divideButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        percentButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        equalsButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton28!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        altOpenBraceButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        numbersKeyButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        commaButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        languageKeyButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton35!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        // The nested checks sort the theme into three groups. "white" and keyboard_bg1, 3, 7, 8, 9
        // and 11 skip to the black style at the end. "black" and keyboard_bg2, 4, 5, 6, 10 and 12
        // take the white style and return. Any other value returns here with only backgrounds
        // changed, so icons and text colours stay as they were.
        if (sessionManager.theme != "white") {
            if (sessionManager.theme != "keyboard_bg1") {
                if (sessionManager.theme != "keyboard_bg3") {
                    if (sessionManager.theme != "keyboard_bg7") {
                        if (sessionManager.theme != "keyboard_bg8") {
                            if (sessionManager.theme != "keyboard_bg9") {
                                if (sessionManager.theme != "keyboard_bg11") {
                                    if (sessionManager.theme != "black") {
                                        if (sessionManager.theme != "keyboard_bg2") {
                                            if (sessionManager.theme != "keyboard_bg4") {
                                                if (sessionManager.theme != "keyboard_bg5") {
                                                    if (sessionManager.theme != "keyboard_bg6") {
                                                        if (sessionManager.theme != "keyboard_bg10") {
                                                            if (sessionManager.theme != "keyboard_bg12") {
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // These themes get white icons and key text
                                    Log.d("Theme", "    onRelease else")
                                    // For example, "keyboard_bg5" reaches this branch: the white
                                    // space bar drawable, white icons and white text on every key,
                                    // including spaceButton.
                                    spaceButton!!.background = resources.getDrawable(R.drawable.sym_keyboard_space)
                                    enterKeyImage.setImageResource(R.drawable.ic_return_white_24dp)
                                    shiftImage.setImageResource(R.drawable.ic_shift_white_24dp)
                                    emojiIcon.setImageResource(R.drawable.ic_emoticon_white)
                                    deleteIcon.setImageResource(R.drawable.ic_backspace_white_24dp)
                                    val color = Color.WHITE
                                    keyButton1!!.setTextColor(color)
                                    keyButton2!!.setTextColor(color)
                                    keyButton3!!.setTextColor(color)
                                    keyButton4!!.setTextColor(color)
                                    keyButton5!!.setTextColor(color)
                                    keyButton6!!.setTextColor(color)
                                    keyButton7!!.setTextColor(color)
                                    keyButton8!!.setTextColor(color)
                                    keyButton9!!.setTextColor(color)
                                    digitButton0!!.setTextColor(color)
                                    keyButton11!!.setTextColor(color)
                                    keyButton12!!.setTextColor(color)
                                    keyButton13!!.setTextColor(color)
                                    keyButton14!!.setTextColor(color)
                                    keyButton15!!.setTextColor(color)
                                    keyButton16!!.setTextColor(color)
                                    keyButton17!!.setTextColor(color)
                                    keyButton18!!.setTextColor(color)
                                    keyButton19!!.setTextColor(color)
                                    keyButton20!!.setTextColor(color)
                                    exclamationButton!!.setTextColor(color)
                                    doubleQuoteButton!!.setTextColor(color)
                                    apostropheButton!!.setTextColor(color)
                                    colonButton!!.setTextColor(color)
                                    semicolonButton!!.setTextColor(color)
                                    degreeButton!!.setTextColor(color)
                                    lessThanButton!!.setTextColor(color)
                                    greaterThanButton!!.setTextColor(color)
                                    underscoreButton!!.setTextColor(color)
                                    slashButton!!.setTextColor(color)
                                    asteriskButton!!.setTextColor(color)
                                    minusButton!!.setTextColor(color)
                                    keyButton24!!.setTextColor(color)
                                    divideButton!!.setTextColor(color)
                                    percentButton!!.setTextColor(color)
                                    equalsButton!!.setTextColor(color)
                                    keyButton28!!.setTextColor(color)
                                    altOpenBraceButton!!.setTextColor(color)
                                    numbersKeyButton!!.setTextColor(color)
                                    commaButton!!.setTextColor(color)
                                    spaceButton!!.setTextColor(color)
                                    languageKeyButton!!.setTextColor(color)
                                    keyButton35!!.setTextColor(Color.WHITE)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // The remaining listed themes get black icons and key text
        Log.d("Theme", "    onRelease if")
        // For example, "white" or "keyboard_bg3" lands here: the black space bar drawable, black
        // icons and black key text. The shift icon set here is replaced by whichever layout method
        // runs next.
        spaceButton!!.background = resources.getDrawable(R.drawable.sym_keyboard_space_black)
        enterKeyImage.setImageResource(R.drawable.ic_return_black_24dp)
        shiftImage.setImageResource(R.drawable.ic_shift_black_24dp)
        emojiIcon.setImageResource(R.drawable.ic_emoticon_black)
        deleteIcon.setImageResource(R.drawable.ic_backspace_black_24dp)
        val color = Color.BLACK
        keyButton1!!.setTextColor(color)
        keyButton2!!.setTextColor(color)
        keyButton3!!.setTextColor(color)
        keyButton4!!.setTextColor(color)
        keyButton5!!.setTextColor(color)
        keyButton6!!.setTextColor(color)
        keyButton7!!.setTextColor(color)
        keyButton8!!.setTextColor(color)
        keyButton9!!.setTextColor(color)
        digitButton0!!.setTextColor(color)
        keyButton11!!.setTextColor(color)
        keyButton12!!.setTextColor(color)
        keyButton13!!.setTextColor(color)
        keyButton14!!.setTextColor(color)
        keyButton15!!.setTextColor(color)
        keyButton16!!.setTextColor(color)
        keyButton17!!.setTextColor(color)
        keyButton18!!.setTextColor(color)
        keyButton19!!.setTextColor(color)
        keyButton20!!.setTextColor(color)
        exclamationButton!!.setTextColor(color)
        doubleQuoteButton!!.setTextColor(color)
        apostropheButton!!.setTextColor(color)
        colonButton!!.setTextColor(color)
        semicolonButton!!.setTextColor(color)
        degreeButton!!.setTextColor(color)
        lessThanButton!!.setTextColor(color)
        greaterThanButton!!.setTextColor(color)
        underscoreButton!!.setTextColor(color)
        slashButton!!.setTextColor(color)
        asteriskButton!!.setTextColor(color)
        minusButton!!.setTextColor(color)
        keyButton24!!.setTextColor(color)
        divideButton!!.setTextColor(color)
        percentButton!!.setTextColor(color)
        equalsButton!!.setTextColor(color)
        keyButton28!!.setTextColor(color)
        altOpenBraceButton!!.setTextColor(color)
        numbersKeyButton!!.setTextColor(color)
        commaButton!!.setTextColor(color)
        spaceButton!!.setTextColor(color)
        languageKeyButton!!.setTextColor(color)
        keyButton35!!.setTextColor(Color.BLACK)
    }

    @SuppressLint("WrongViewCast")
    private fun showFontSizePopup(v: View) {
        try {
            val inflater =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as (LayoutInflater)
            // R.id.linear only supplies layout parameters; with attachToRoot false the inflated
            // view stays unattached and becomes the popup content.
            val layout = inflater.inflate(R.layout.tack_pic_dialog, findViewById<View>(R.id.linear) as ViewGroup, false)
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The popup is placed in screen pixels at the anchor's left edge, 200 above its top.
            // An anchor top of 1500 puts the popup's top at 1300. If anchorRect is null, the !!
            // throws before anything is shown and the catch only prints the error.
            popupWindow.showAtLocation(v, Gravity.TOP or Gravity.LEFT, anchorRect!!.left, anchorRect!!.top - 200)
            // The range is saved when the popup opens, so the companion getters return what was
            // selected at that moment even if the editor's selection changes while the size bar is
            // dragged.
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
            val seekBar: SeekBar =
                layout.findViewById<View>(R.id.seekBar) as SeekBar
            // 18 matches the editText.setTextSize(18.0F) call in onCreate, so the bar starts at
            // the editor's starting size.
            seekBar.progress = 18 //Seek bar starting point
            // SeekBarListener receives the activity and can read the saved range through the
            // companion getters.
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The abc button label chooses the list. The R.string.abc label (Tamil keys) reads wordList
     * and can fill all ten slots. The R.string.Tamil label (Latin layouts) reads suggestions,
     * fills at most nine and keeps headerView for the typed word. Any other label leaves
     * everything hidden.
     */
    private fun updateCandidates() {
        // Everything is hidden first because the show helpers only turn views on. Without this, a
        // shorter list would leave slots from a longer earlier list showing.
        hideAllLabels()
        if (abcButton.text == this.resources.getString(R.string.abc)) {
            Log.d(statusPrefix, "setValue     Entry  guj sug")
            // For example, three words put entries 0 to 2 into slots 1 to 3, and showFiveViews
            // shows those slots with dividers 1 and 2.
            if (TranslationUtils.instance.wordList.size > 0) {

                Log.d(statusPrefix, "setValue     Entry  name_ArrayList")
                candidate_view.visibility = VISIBLE
                    candidateDivider10.visibility = VISIBLE
                // The size checks are separate ifs, but the sizes exclude each other, so exactly
                // one block runs for each size from 1 upward.
                if (TranslationUtils.instance.wordList.size == 1) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    showFirstLabel()
                }
                if (TranslationUtils.instance.wordList.size == 2) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    showThreeViews()
                }
                if (TranslationUtils.instance.wordList.size == 3) {
                    candidateView1.text =TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    showFiveViews()
                }
                if (TranslationUtils.instance.wordList.size == 4) {
                    Log.d(statusPrefix, "setValue     Entry 4 name_ArrayList")
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    showSevenViews()
                }

                if (TranslationUtils.instance.wordList.size == 5) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    showNineViews()
                }
                if (TranslationUtils.instance.wordList.size == 6) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    showElevenViews()
                }
                if (TranslationUtils.instance.wordList.size == 7) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    candidateView7.text = TranslationUtils.instance.wordList[(6)]
                    showThirteenViews()
                }
                if (TranslationUtils.instance.wordList.size == 8) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    candidateView7.text = TranslationUtils.instance.wordList[(6)]
                    candidateView8.text = TranslationUtils.instance.wordList[(7)]
                    showFifteenViews()
                }
                if (TranslationUtils.instance.wordList.size == 9) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    candidateView7.text = TranslationUtils.instance.wordList[(6)]
                    candidateView8.text = TranslationUtils.instance.wordList[(7)]
                    candidateView9.text = TranslationUtils.instance.wordList[(8)]
                    showSeventeenViews()
                }
                if (TranslationUtils.instance.wordList.size == 10) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    candidateView7.text = TranslationUtils.instance.wordList[(6)]
                    candidateView8.text = TranslationUtils.instance.wordList[(7)]
                    candidateView9.text = TranslationUtils.instance.wordList[(8)]
                    // With exactly ten words the tenth goes into headerView, and showAllLabels
                    // shows it along with candidateDivider9.
                    headerView.text = TranslationUtils.instance.wordList[(9)]
                    showAllLabels()

                }
                // Beyond ten words only the first ten are shown. The rest of wordList stays in the
                // list but has no slot.
                if (TranslationUtils.instance.wordList.size > 10) {
                    candidateView1.text = TranslationUtils.instance.wordList[(0)]
                    candidateView2.text = TranslationUtils.instance.wordList[(1)]
                    candidateView3.text = TranslationUtils.instance.wordList[(2)]
                    candidateView4.text = TranslationUtils.instance.wordList[(3)]
                    candidateView5.text = TranslationUtils.instance.wordList[(4)]
                    candidateView6.text = TranslationUtils.instance.wordList[(5)]
                    candidateView7.text = TranslationUtils.instance.wordList[(6)]
                    candidateView8.text = TranslationUtils.instance.wordList[(7)]
                    candidateView9.text = TranslationUtils.instance.wordList[(8)]
                    headerView.text = TranslationUtils.instance.wordList[(9)]
                    showAllLabels()

                }
            } else {
                // An empty list hides the whole strip container, not just the slots.
                candidate_view.visibility = GONE
            }
        } else if (abcButton.text == this.resources.getString(R.string.Tamil)) {

            // Offline, these are the mapping table entries for the last key. Online, they are
            // whatever the transliteration reply handling stored.
            if (TranslationUtils.instance.suggestions.size > 0)
            {
                // keyAction is nullable. Kotlin's equals on a null String? returns false, so a
                // null action leaves headerView and candidateDivider9 as they were.
                if (keyAction.equals("Typing")) {
                    headerView.visibility = VISIBLE
                    candidateDivider9.visibility = VISIBLE


                }
                // candidateDivider10 is shown for any non-empty list in either mode, independent of
                // keyAction.
                candidateDivider10.visibility = VISIBLE
                Log.d(statusPrefix, "setValue     Entry eng sug")
                Log.d(
                    statusPrefix,
                    "setValue     englishSuggetion " + TranslationUtils.instance.suggestions.size
                )
                // Divider visibility for the header is decided above, so the strip container
                // itself only needs to be made visible here.
                candidate_view.visibility = VISIBLE
                if (TranslationUtils.instance.suggestions.size == 1) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    showFirstLabel()
                }
                if (TranslationUtils.instance.suggestions.size == 2) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    showThreeViews()
                }
                if (TranslationUtils.instance.suggestions.size == 3) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    showFiveViews()
                }
                if (TranslationUtils.instance.suggestions.size == 4) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    showSevenViews()
                }
                if (TranslationUtils.instance.suggestions.size == 5) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    showNineViews()
                }
                if (TranslationUtils.instance.suggestions.size == 6) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    candidateView6.text = TranslationUtils.instance.suggestions[(5)]
                    showElevenViews()
                }
                if (TranslationUtils.instance.suggestions.size == 7) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    candidateView6.text = TranslationUtils.instance.suggestions[(5)]
                    candidateView7.text = TranslationUtils.instance.suggestions[(6)]
                    showThirteenViews()
                }
                if (TranslationUtils.instance.suggestions.size == 8) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    candidateView6.text = TranslationUtils.instance.suggestions[(5)]
                    candidateView7.text = TranslationUtils.instance.suggestions[(6)]
                    candidateView8.text = TranslationUtils.instance.suggestions[(7)]
                    showFifteenViews()
                }
                if (TranslationUtils.instance.suggestions.size == 9) {
                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    candidateView6.text = TranslationUtils.instance.suggestions[(5)]
                    candidateView7.text = TranslationUtils.instance.suggestions[(6)]
                    candidateView8.text = TranslationUtils.instance.suggestions[(7)]
                    candidateView9.text = TranslationUtils.instance.suggestions[(8)]
                    showSeventeenViews()
                }


                // More than nine suggestions still fill only slots 1 to 9. Unlike the word list,
                // the tenth entry never goes into headerView, which holds the typed word.
                if (TranslationUtils.instance.suggestions.size > 9) {

                    candidateView1.text = TranslationUtils.instance.suggestions[(0)]
                    candidateView2.text = TranslationUtils.instance.suggestions[(1)]
                    candidateView3.text = TranslationUtils.instance.suggestions[(2)]
                    candidateView4.text = TranslationUtils.instance.suggestions[(3)]
                    candidateView5.text = TranslationUtils.instance.suggestions[(4)]
                    candidateView6.text = TranslationUtils.instance.suggestions[(5)]
                    candidateView7.text = TranslationUtils.instance.suggestions[(6)]
                    candidateView8.text = TranslationUtils.instance.suggestions[(7)]
                    candidateView9.text = TranslationUtils.instance.suggestions[(8)]
                    showSeventeenViews()

                }
            }
            else
            {
                // With no suggestions the strip container is hidden, which also hides the typed
                // word in headerView.
                candidate_view.visibility = GONE
            }

        }
    }

    /**
     * Each call inflates a new font list, opens it above the anchor and gives each entry a
     * listener that applies its font to the current editor selection. A failure anywhere,
     * including a null anchorRect, is printed and leaves no popup.
     */
    private fun showFontPopup(view: View) {
        try {
            //Prepare the font picker popup...................

            val inflater = this@MainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewGroup = findViewById<View>(R.id.linear) as ViewGroup
            // The R.id.linear group only lends its layout parameters: the list stays unattached, so
            // it can become the popup's content.
            val popupView = inflater.inflate(R.layout.fontlist, viewGroup, false)

            popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    true)

            // The list opens 550 pixels above the anchor's top edge, so an anchor top of 1500 puts
            // the popup's top at 950. The size popup uses 200 instead.
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, anchorRect!!.left, anchorRect!!.top - 550)
            // The range is saved for the companion getters and then set again on the editor, so
            // the selection made before the tap is the one the font listeners read.
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
            editText.setSelection(selectionStart, selectionEnd)

            val baaminitxt = popupView.findViewById<View>(R.id.baaminitxt) as TextView
            // Each entry is rendered in the font it applies. The asset path here must match the
            // one in its listener, or the preview and the applied font would differ.
            baaminitxt.typeface = Typeface.createFromAsset(assets, "fonts/baamini.ttf")
            val kanchitxt = popupView.findViewById<View>(R.id.kanchitxt) as TextView
            kanchitxt.typeface = Typeface.createFromAsset(assets, "fonts/kanchi.ttf")
            val kovaitxt = popupView.findViewById<View>(R.id.kovaitxt) as TextView
            kovaitxt.typeface = Typeface.createFromAsset(assets, "fonts/kovai.ttf")
            val maduraitxt = popupView.findViewById<View>(R.id.maduraitxt) as TextView
            maduraitxt.typeface = Typeface.createFromAsset(assets, "fonts/madurai.ttf")
            val valluvartxt = popupView.findViewById<View>(R.id.Valluvartxt) as TextView
            valluvartxt.typeface = Typeface.createFromAsset(assets, "fonts/Valluvar.ttf")
            val sundaramtxt = popupView.findViewById<View>(R.id.Sundaramtxt) as TextView
            sundaramtxt.typeface = Typeface.createFromAsset(assets, "fonts/Sundaram.ttf")
            val ravibtxt = popupView.findViewById<View>(R.id.ravibtxt) as TextView
            ravibtxt.typeface = Typeface.createFromAsset(assets, "fonts/ravi-b.ttf")
            val nagananthinitxt = popupView.findViewById<View>(R.id.nagananthinitxt) as TextView
            nagananthinitxt.typeface = Typeface.createFromAsset(assets, "fonts/nagananthini.TTF")
            val keeravanitxt = popupView.findViewById<View>(R.id.Keeravanitxt) as TextView
            keeravanitxt.typeface = Typeface.createFromAsset(assets, "fonts/Keeravani.TTF")
            val Lohittxt = popupView.findViewById<View>(R.id.Lohittxt) as TextView
            Lohittxt.typeface = Typeface.createFromAsset(assets, "fonts/Lohit-Tamil.ttf")
            val SamyakTamiltxt = popupView.findViewById<View>(R.id.SamyakTamiltxt) as TextView
            SamyakTamiltxt.typeface = Typeface.createFromAsset(assets, "fonts/Samyak-Tamil.ttf")


            //Choose font....................

            SamyakTamiltxt.setOnClickListener(FontSamyakClickListener(this))
            // Each listener gets the activity so it can reach assets and dismiss popupWindow. The
            // text itself comes from the static editText.
            Lohittxt.setOnClickListener(FontLohitClickListener(this))
            keeravanitxt.setOnClickListener(FontKeeravaniClickListener(this))
            nagananthinitxt.setOnClickListener(FontNagananthiniClickListener(this))
            ravibtxt.setOnClickListener(FontRaviClickListener(this))
            sundaramtxt.setOnClickListener(FontSundaramClickListener(this))
            valluvartxt.setOnClickListener(FontValluvarClickListener(this))
            maduraitxt.setOnClickListener(FontMaduraiClickListener(this))
            kovaitxt.setOnClickListener(FontKovaiClickListener(this))
            kanchitxt.setOnClickListener(FontKanchiClickListener(this))
            baaminitxt.setOnClickListener(FontBaaminiClickListener(this))

            // The saved range is set again after the listeners are wired, so the font listeners
            // read the range that was selected before the popup opened.
            editText.setSelection(selectionStart, selectionEnd)


        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Applies fonts/baamini.ttf to the editor's current selection and closes the popup. All eleven
     * font listeners below follow the same steps and differ only in the asset path.
     */
    class FontBaaminiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                // The range is read from the static editText at tap time, not from the
                // selectionStart and selectionEnd saved when the popup opened.
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                // With a selection from 2 to 5, SPAN_INCLUSIVE_EXCLUSIVE covers characters 2, 3
                // and 4; text later typed at 2 joins the span, text typed at 5 does not. With no
                // selection, start equals end and no span is added.
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/baamini.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The popup is dismissed on both branches, so one tap always closes the list
                    // whether or not a font was applied.
                    m.popupWindow.dismiss()


                } else {

                    // With an empty selection the tap only closes the popup; the text is
                    // unchanged.
                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/kanchi.ttf for the span.
     */
    class FontKanchiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/kanchi.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()


                } else {

                    m.popupWindow.dismiss()

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/kovai.ttf for the span.
     */
    class FontKovaiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/kovai.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/madurai.ttf for the span.
     */
    class FontMaduraiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/madurai.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/Valluvar.ttf for the span.
     */
    class FontValluvarClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Valluvar.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/Sundaram.ttf for the span.
     */
    class FontSundaramClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Sundaram.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/ravi-b.ttf for the span.
     */
    class FontRaviClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/ravi-b.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/nagananthini.TTF; the upper-case
     * extension must match the asset name as written here.
     */
    class FontNagananthiniClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/nagananthini.TTF")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/Keeravani.TTF; the upper-case extension
     * must match the asset name as written here.
     */
    class FontKeeravaniClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Keeravani.TTF")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/Lohit-Tamil.ttf for the span.
     */
    class FontLohitClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Lohit-Tamil.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same steps as FontBaaminiClickListener, using fonts/Samyak-Tamil.ttf for the span.
     */
    class FontSamyakClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(FontSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Samyak-Tamil.ttf")), start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    m.popupWindow.dismiss()
                } else {

                    m.popupWindow.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Hides the system soft keyboard, shows keyPadLayout in its place, and turns auto-translate
     * off. currentFocus must be non-null; with no focused view the !! throws, and nothing in this
     * method catches it.
     */
    private fun showKeyboardPanel() {
        val input = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        keyPadLayout.visibility = View.VISIBLE
        TranslationUtils.setAutoTranslate(false)
    }

    /**
     * Shows candidates 1..9, the header and dividers 1..9. candidateDivider10 is not touched here,
     * although hideAllLabels hides it.
     */
    private fun showAllLabels(){
        candidateView1.visibility = View.VISIBLE
        candidateView2.visibility = View.VISIBLE
        candidateView3.visibility = View.VISIBLE
        candidateView4.visibility = View.VISIBLE
        candidateView5.visibility = View.VISIBLE
        candidateView6.visibility = View.VISIBLE
        candidateView7.visibility = View.VISIBLE
        candidateView8.visibility = View.VISIBLE
        candidateView9.visibility = View.VISIBLE
        headerView.visibility = View.VISIBLE
        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE
        candidateDivider5.visibility = View.VISIBLE
        candidateDivider6.visibility = View.VISIBLE
        candidateDivider7.visibility = View.VISIBLE
        candidateDivider8.visibility = View.VISIBLE
        candidateDivider9.visibility = View.VISIBLE
    }

    /**
     * Shows only candidateView1 and candidateDivider1. The other candidates and the header keep whatever
     * visibility they already had.
     */
    private fun showFirstLabel(){
        candidateView1.visibility = View.VISIBLE
        candidateDivider1.visibility = View.VISIBLE
    }

    /**
     * This resets all twenty strip views, including candidateDivider10. Only the non-empty
     * branches of updateCandidates turn candidateDivider10 back on.
     */
    private fun hideAllLabels(){
        candidateView1.visibility = View.GONE
        candidateView2.visibility = View.GONE
        candidateView3.visibility = View.GONE
        candidateView4.visibility = View.GONE
        candidateView5.visibility = View.GONE
        candidateView6.visibility = View.GONE
        candidateView7.visibility = View.GONE
        candidateView8.visibility = View.GONE
        candidateView9.visibility = View.GONE
        headerView.visibility = View.GONE
        candidateDivider1.visibility = View.GONE
        candidateDivider2.visibility = View.GONE
        candidateDivider3.visibility = View.GONE
        candidateDivider4.visibility = View.GONE
        candidateDivider5.visibility = View.GONE
        candidateDivider6.visibility = View.GONE
        candidateDivider7.visibility = View.GONE
        candidateDivider8.visibility = View.GONE
        candidateDivider9.visibility = View.GONE
        candidateDivider10.visibility = View.GONE
    }

    /**
     * Each show*Views helper makes n text views and n - 1 dividers visible. For example, 3 is 2
     * + 1 and 17 is 9 + 8. None of them hides anything, so calling a smaller one after a larger
     * one leaves the extra views showing.
     */
    private fun showThreeViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE

    }

    /**
     * Used for three entries: slots 1 to 3 with dividers 1 and 2.
     */
    private fun showFiveViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE


        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE

    }

    /**
     * Used for four entries: slots 1 to 4 with dividers 1 to 3.
     */
    private fun showSevenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE

    }

    /**
     * Used for five entries: slots 1 to 5 with dividers 1 to 4.
     */
    private fun showNineViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE

    }

    /**
     * Used for six entries: slots 1 to 6 with dividers 1 to 5.
     */
    private fun showElevenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE
        candidateDivider5.visibility = View.VISIBLE

    }

    /**
     * Used for seven entries: slots 1 to 7 with dividers 1 to 6.
     */
    private fun showThirteenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE
        MainActivity.seventhTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE
        candidateDivider5.visibility = View.VISIBLE
        candidateDivider6.visibility = View.VISIBLE

    }

    /**
     * Used for eight entries: slots 1 to 8 with dividers 1 to 7.
     */
    private fun showFifteenViews() {
        MainActivity.firstTextView.visibility = View.VISIBLE
        MainActivity.secondTextView.visibility = View.VISIBLE
        MainActivity.thirdTextView.visibility = View.VISIBLE
        MainActivity.fourthTextView.visibility = View.VISIBLE
        MainActivity.fifthTextView.visibility = View.VISIBLE
        MainActivity.sixthTextView.visibility = View.VISIBLE
        MainActivity.seventhTextView.visibility = View.VISIBLE
        MainActivity.eighthTextView.visibility = View.VISIBLE

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE
        candidateDivider5.visibility = View.VISIBLE
        candidateDivider6.visibility = View.VISIBLE
        candidateDivider7.visibility = View.VISIBLE

    }

    /**
     * Used for nine entries and for more than nine suggestions. It stops at candidateDivider8,
     * leaving candidateDivider9 and headerView to the header logic in updateCandidates.
     */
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

        candidateDivider1.visibility = View.VISIBLE
        candidateDivider2.visibility = View.VISIBLE
        candidateDivider3.visibility = View.VISIBLE
        candidateDivider4.visibility = View.VISIBLE
        candidateDivider5.visibility = View.VISIBLE
        candidateDivider6.visibility = View.VISIBLE
        candidateDivider7.visibility = View.VISIBLE
        candidateDivider8.visibility = View.VISIBLE

    }

    /**
     * Returns the same field as getInputConnection; both stay null until onCreate passes the
     * editor's connection to setInputConnection.
     */
    fun getCurrentInputConnection(): InputConnection? {
        return inputConnection
    }




    /**
     * Reads composingText, so it throws UninitializedPropertyAccessException until
     * setComposingText has been called.
     */
    val typedText: Spannable
        get() = composingText

    fun setComposingText(composingText: Spannable) {
        this.composingText = composingText
    }

    /**
     * Read-only view of the flag that setCandidatesVisible and the number layouts change.
     */
    val isCandidatesVisible: Boolean
        get() = candidatesVisible

    val isAutoCapitalize: Boolean
        get() = autoCapitalize


    /**
     * Returns inputConnection. This is the connection the emoji listener commits to.
     */
    fun getInputConnection(): InputConnection? {
        return inputConnection
    }

    /**
     * Setting null makes onClick return right after its clearing steps, and makes emoji taps
     * insert nothing.
     */
    fun setInputConnection(inputConnection: InputConnection?) {
        this.inputConnection = inputConnection
    }

    /**
     * Must run after the layout containing these ids is set as the content view. edit_layout is
     * not looked up here, so it must already be assigned when this runs. Until this method has
     * filled the shared TranslationUtils maps, every lookup in them finds nothing.
     */
    fun setupViews() {

        //Layout
        imageView = findViewById(R.id.transalate_img)
        // The translate and clear icons get their own listener classes instead of the shared
        // onClick.
        clearIcon = findViewById(R.id.clear_img)
        // TranslateImageClickListener receives this activity, which gives it access to the
        // companion translate entry point.
        imageView.setOnClickListener(TranslateImageClickListener(this))
        // edit_layout is used here but assigned nowhere in this method.
        edit_layout.setOnClickListener(ShowKeyboardPanelClickListener(this))
        clearIcon.setOnClickListener(ClearImageClickListener(this))
        // The divider ids run from imageView (unnumbered) to imageView10, and each maps to
        // candidateDivider1 to candidateDivider10 in that order.
        candidateDivider1 = findViewById(R.id.imageView)
        candidateDivider2 = findViewById(R.id.imageView2)
        candidateDivider3 = findViewById(R.id.imageView3)
        candidateDivider4 = findViewById(R.id.imageView4)
        candidateDivider5 = findViewById(R.id.imageView5)
        candidateDivider6 = findViewById(R.id.imageView6)
        candidateDivider7 = findViewById(R.id.imageView7)
        candidateDivider8 = findViewById(R.id.imageView8)
        candidateDivider9 = findViewById(R.id.imageView9)
        candidateDivider10 = findViewById(R.id.imageView10)


        //Candiate Views
        candidateView1 = findViewById(R.id.textView1)
        candidateView2 = findViewById(R.id.textView2)
        candidateView3 = findViewById(R.id.textView3)
        candidateView4 = findViewById(R.id.textView4)
        candidateView5 = findViewById(R.id.textView5)
        candidateView6 = findViewById(R.id.textView6)
        candidateView7 = findViewById(R.id.textView7)
        candidateView8 = findViewById(R.id.textView8)
        candidateView9 = findViewById(R.id.textView9)
        // textView10 becomes headerView, the tenth strip slot.
        headerView = findViewById(R.id.textView10)



        //Keys
        abcButton = findViewById(R.id.abc)

        // button_1 to button_9 map to keyButton1 to keyButton9 by number. Every key map in this
        // method uses these same ids.
        keyButton1 = findViewById(R.id.button_1)
        keyButton2 = findViewById(R.id.button_2)
        keyButton3 = findViewById(R.id.button_3)
        keyButton4 = findViewById(R.id.button_4)
        keyButton5 = findViewById(R.id.button_5)
        keyButton6 = findViewById(R.id.button_6)
        keyButton7 = findViewById(R.id.button_7)
        keyButton8 = findViewById(R.id.button_8)
        keyButton9 = findViewById(R.id.button_9)

        // button_0 sits after button_9 in every map, matching the digit order 1–9 then 0 in the
        // English number key map.
        digitButton0 = findViewById(R.id.button_0)

        keyButton11 = findViewById(R.id.button_11)
        keyButton12 = findViewById(R.id.button_12)
        keyButton13 = findViewById(R.id.button_13)
        keyButton14 = findViewById(R.id.button_14)
        keyButton15 = findViewById(R.id.button_15)
        keyButton16 = findViewById(R.id.button_16)
        keyButton17 = findViewById(R.id.button_17)
        keyButton18 = findViewById(R.id.button_18)
        keyButton19 = findViewById(R.id.button_19)
        keyButton20 = findViewById(R.id.button_20)

        // The mbutton ids form a separate row from button_11..20. The field names reflect their
        // English number key map entries, for example mbutton_11 is "!" and mbutton_18 is ">".
        exclamationButton = findViewById(R.id.mbutton_11)
        doubleQuoteButton = findViewById(R.id.mbutton_12)
        apostropheButton = findViewById(R.id.mbutton_13)
        colonButton = findViewById(R.id.mbutton_14)
        semicolonButton = findViewById(R.id.mbutton_15)
        degreeButton = findViewById(R.id.mbutton_16)
        lessThanButton = findViewById(R.id.mbutton_17)
        greaterThanButton = findViewById(R.id.mbutton_18)
        underscoreButton = findViewById(R.id.mbutton_19)
        slashButton = findViewById(R.id.mbutton_20)
        // button_21 is the shift image, not a Button. It has its own ShiftClickListener and no
        // entry in any key map.
        shiftImage = findViewById(R.id.button_21)
        asteriskButton = findViewById(R.id.button_22)
        minusButton = findViewById(R.id.button_23)
        keyButton24 = findViewById(R.id.button_24)
        divideButton = findViewById(R.id.button_25)
        percentButton = findViewById(R.id.button_26)
        equalsButton = findViewById(R.id.button_27)
        keyButton28 = findViewById(R.id.button_28)
        altOpenBraceButton = findViewById(R.id.button_29)
        // button_31 is the numbers key. It has its own listener and no map entries, so onClick
        // never looks it up.
        numbersKeyButton = findViewById(R.id.button_31)
        commaButton = findViewById(R.id.button_32)
        spaceButton = findViewById(R.id.button_33)
        // button_34 is the language key. Like the numbers key, it never reaches onClick.
        languageKeyButton = findViewById(R.id.button_34)
        keyButton35 = findViewById(R.id.button_35)
        // enterKeyImage is button_36. Every map below enters "\n" for this id, so it goes through
        // the shared onClick like a character key.
        enterKeyImage = findViewById(R.id.button_36)
        emojiIcon = findViewById(R.id.buttonEmoji)
        deleteIcon = findViewById(R.id.button_delete)
        openKeyboardImage = findViewById(R.id.open_keyboard)
        // The open-keyboard, emoji and abc controls each get a dedicated listener class holding
        // this activity rather than the shared onClick.
        openKeyboardImage.setOnClickListener(OpenKeyboardClickListener(this))
        emojiIcon.setOnClickListener(EmojiButtonClickListener(this))
        abcButton.setOnClickListener(AbcClickListener(this))

        // Every key bound with this goes through onClick, which needs an entry for the key's id in
        // the map of whichever layout is active.
        keyButton1!!.setOnClickListener(this)
        keyButton2!!.setOnClickListener(this)
        keyButton3!!.setOnClickListener(this)
        keyButton4!!.setOnClickListener(this)
        keyButton5!!.setOnClickListener(this)
        keyButton6!!.setOnClickListener(this)
        keyButton7!!.setOnClickListener(this)
        keyButton8!!.setOnClickListener(this)
        keyButton9!!.setOnClickListener(this)

        digitButton0!!.setOnClickListener(this)

        keyButton11!!.setOnClickListener(this)
        keyButton12!!.setOnClickListener(this)
        keyButton13!!.setOnClickListener(this)
        keyButton14!!.setOnClickListener(this)
        keyButton15!!.setOnClickListener(this)
        keyButton16!!.setOnClickListener(this)
        keyButton17!!.setOnClickListener(this)
        keyButton18!!.setOnClickListener(this)
        keyButton19!!.setOnClickListener(this)
        keyButton20!!.setOnClickListener(this)

        exclamationButton!!.setOnClickListener(this)
        doubleQuoteButton!!.setOnClickListener(this)
        apostropheButton!!.setOnClickListener(this)
        colonButton!!.setOnClickListener(this)
        semicolonButton!!.setOnClickListener(this)
        degreeButton!!.setOnClickListener(this)
        lessThanButton!!.setOnClickListener(this)
        greaterThanButton!!.setOnClickListener(this)
        underscoreButton!!.setOnClickListener(this)
        slashButton!!.setOnClickListener(this)
        // Shift is the exception in this run of bindings: it gets its own ShiftClickListener
        // instead of onClick.
        shiftImage.setOnClickListener(ShiftClickListener(this))
        asteriskButton!!.setOnClickListener(this)
        minusButton!!.setOnClickListener(this)
        keyButton24!!.setOnClickListener(this)
        divideButton!!.setOnClickListener(this)
        percentButton!!.setOnClickListener(this)
        equalsButton!!.setOnClickListener(this)
        keyButton28!!.setOnClickListener(this)
        altOpenBraceButton!!.setOnClickListener(this)
        numbersKeyButton!!.setOnClickListener(NumbersKeyClickListener(this))
        commaButton!!.setOnClickListener(this)
        spaceButton!!.setOnClickListener(this)
        languageKeyButton!!.setOnClickListener(LanguageKeyClickListener(this))
        keyButton35!!.setOnClickListener(this)
        enterKeyImage.setOnClickListener(this)
        // The delete icon shares onClick but is handled before any map lookup, so it needs no map
        // entry.
        deleteIcon.setOnClickListener(this)

        // Each slot has its own numbered listener class, and headerView is bound as the tenth.
        candidateView1.setOnClickListener(Candidate1ClickListener(this))
        candidateView2.setOnClickListener(Candidate2ClickListener(this))
        candidateView3.setOnClickListener(Candidate3ClickListener(this))
        candidateView4.setOnClickListener(Candidate4ClickListener(this))
        candidateView5.setOnClickListener(Candidate5ClickListener(this))
        candidateView6.setOnClickListener(Candidate6ClickListener(this))
        candidateView7.setOnClickListener(Candidate7ClickListener(this))
        candidateView8.setOnClickListener(Candidate8ClickListener(this))
        candidateView9.setOnClickListener(Candidate9ClickListener(this))
        headerView.setOnClickListener(Candidate10ClickListener(this))

        //button id as key and the text the key enters as value
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_1, "ை")
        // The maps live in the TranslationUtils singleton, so every activity instance shares them.
        // Putting an id that is already present replaces its value, so calling setupViews again
        // leaves the same entries.
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_2, "ஈ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_3, "ௌ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_4, "ா")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_5, "ீ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_6, "ூ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_7, "ப")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_8, "ஹ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_9, "ஜ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_0, "ஞ")

        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_11, "்")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_12, "ர")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_13, "ோ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_14, "ே")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_15, "ி")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_16, "ு")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_17, "க")
        // button_18 enters "௲" here, the same value button_7 enters from the Tamil shift key map.
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_18, "௲")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_19, "ச")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_20, "ட")

        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_11, "ெ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_12, "ஓ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_13, "ம")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_14, "ந")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_15, "வ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_16, "ல")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_17, "ஸ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_18, "ய")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_19, "ள")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.mbutton_20, "ன")

        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_22, "ௗ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_23, "ஶ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_24, "ொ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_25, "௰")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_26, "௹")
        // button_27 enters "ள" here, the same value mbutton_19 enters from this map and button_26
        // from the Tamil shift key map.
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_27, "ள")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_28, "த")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_29, "ஒ")

        // Comma, space, full stop and enter (button_36) have the same value in all six maps, so
        // these keys type the same thing in every layout.
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getTamilKeyMap().put(R.id.button_36, "\n")

        // Shift map: digit and top-row ids plus button_22 to button_29. It has no mbutton entries,
        // so only the ids listed here can be typed while layoutName is "Tamil_Shift".
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_1, "ௐ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_2, "ஐ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_3, "ஆ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_4, "ஊ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_5, "ங")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_6, "௱")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_7, "௲")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_8, "௵")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_9, "௷")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_0, "ஃ")



        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_11, "௶")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_12, "ஒ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_13, "ஏ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_14, "அ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_15, "இ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_16, "உ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_17, "ற")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_18, "௸")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_19, "ௐ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_20, "ஂ")

        // button_22 enters "எ" when shifted, while the unshifted Tamil key map gives "ௗ" for the
        // same id.
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_22, "எ")

        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_23, "௴")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_24, "ண")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_25, "ழ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_26, "ள")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_27, "ஷ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_28, "௺")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_29, "௳")

        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getTamilShiftKeyMap().put(R.id.button_36, "\n")




        // The top rows carry numerals here, button_1..9 then button_0. From button_11 on, this map
        // matches the English number key map except for button_29.
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_1, "௧")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_2, "௨")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_3, "௩")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_4, "௪")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_5, "௫")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_6, "௬")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_7, "௭")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_8, "௮")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_9, "௯")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_0, "௦")

        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_11, "@")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_12, "#")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_13, "$")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_14, "₹")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_15, "?")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_16, "&")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_17, "(")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_18, ")")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_19, "{")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_20, "}")

        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_11, "!")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_12, "\"")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_13, "\'")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_14, ":")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_15, ";")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_16, "°")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_17, "<")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_18, ">")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_19, "_")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.mbutton_20, "/")

        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_22, "*")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_23, "-")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_24, "+")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_25, "÷")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_26, "%")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_27, "=")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_28, "|")
        // button_29 enters "{" here but "।।" in the English number key map, so the two maps differ for this key
        // only.
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_29, "{")

        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_35, ".")
        TranslationUtils.instance.getTamilNumberKeyMap().put(R.id.button_36, "\n")

        // Lower-case map: the letter ids read their characters from lower-case string resources,
        // so a change to those resources changes both the map and the labels set in
        // switchToLowerCase.
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_11, resources.getString(R.string.q))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_12, resources.getString(R.string.w))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_13, resources.getString(R.string.e))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_14, resources.getString(R.string.r))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_15, resources.getString(R.string.t))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_16, resources.getString(R.string.y))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_17, resources.getString(R.string.u))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_18, resources.getString(R.string.i))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_19, resources.getString(R.string.o))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_20, resources.getString(R.string.p))

        // mbutton_20 has no entry in this map or the upper-case key map, unlike the other maps.
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_11, resources.getString(R.string.a))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_12, resources.getString(R.string.s))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_13, resources.getString(R.string.d))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_14, resources.getString(R.string.f))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_15, resources.getString(R.string.g))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_16, resources.getString(R.string.h))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_17, resources.getString(R.string.j))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_18, resources.getString(R.string.k))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.mbutton_19, resources.getString(R.string.l))

        // button_29 is also absent from this map and the upper-case key map.
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_22, resources.getString(R.string.z))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_23, resources.getString(R.string.x))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_24, resources.getString(R.string.c))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_25, resources.getString(R.string.v))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_26, resources.getString(R.string.b))
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_27, resources.getString(R.string.n))
        // The digit keys button_1..9 and button_0 have no entry in this map or the upper-case key map.
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_28, resources.getString(R.string.m))

        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getLowerCaseKeyMap().put(R.id.button_36, "\n")


        // Same ids and order as the lower-case key map, but each key reads the upper-case resource of
        // its letter, for example R.string.Q where the lower-case key map reads R.string.q. The two
        // maps must keep the same key set for the pairing to hold.
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_11, resources.getString(R.string.Q))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_12, resources.getString(R.string.W))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_13, resources.getString(R.string.E))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_14, resources.getString(R.string.R))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_15, resources.getString(R.string.T))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_16, resources.getString(R.string.Y))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_17, resources.getString(R.string.U))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_18, resources.getString(R.string.I))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_19, resources.getString(R.string.O))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_20, resources.getString(R.string.P))

        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_11, resources.getString(R.string.A))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_12, resources.getString(R.string.S))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_13, resources.getString(R.string.D))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_14, resources.getString(R.string.F))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_15, resources.getString(R.string.G))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_16, resources.getString(R.string.H))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_17, resources.getString(R.string.J))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_18, resources.getString(R.string.K))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.mbutton_19, resources.getString(R.string.L))




        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_22, resources.getString(R.string.Z))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_23, resources.getString(R.string.X))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_24, resources.getString(R.string.C))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_25, resources.getString(R.string.V))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_26, resources.getString(R.string.B))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_27, resources.getString(R.string.N))
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_28, resources.getString(R.string.M))


        // The shared punctuation, space and enter entries are added to the upper-case map as well,
        // so they work in both letter cases.
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getUpperCaseKeyMap().put(R.id.button_36, "\n")



        // The English number key map gives plain ASCII digits, while the Tamil number key map gives Tamil numerals for the
        // same ids. For example, button_0 gives "0" here and "௦" in the Tamil number key map.
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_1, "1")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_2, "2")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_3, "3")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_4, "4")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_5, "5")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_6, "6")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_7, "7")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_8, "8")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_9, "9")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_0, "0")

        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_11, "@")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_12, "#")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_13, "$")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_14, "₹")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_15, "?")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_16, "&")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_17, "(")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_18, ")")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_19, "{")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_20, "}")

        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_11, "!")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_12, "\"")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_13, "\'")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_14, ":")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_15, ";")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_16, "°")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_17, "<")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_18, ">")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_19, "_")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.mbutton_20, "/")

        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_22, "*")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_23, "-")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_24, "+")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_25, "÷")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_26, "%")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_27, "=")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_28, "|")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_29, "।।")

        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_35, ".")
        TranslationUtils.instance.getEnglishNumberKeyMap().put(R.id.button_36, "\n")




    }

    /* Listeners */

    override fun onBackPressed() {
        // Back closes an open drawer; with nothing left to close, it leaves as Android's back does.
        if (drawer.isDrawerOpen(Gravity.START)) {
            // The log tag comes from the TranslationUtils singleton, like the tag used in
            // onKeyDown.
            Log.d(TranslationUtils.instance.getTag(), "drawer open back")
            drawer.closeDrawers()
        } else super.onBackPressed()
    }

    override fun onClick(view: View) {
        // The slots are emptied on every press, delete included. The branches below refill them if
        // a lookup finds anything.
        clearLabels()

        // This loop finds the text's first and last non-blank characters. For "  ab " it ends with
        // start 2 and end 3, giving "ab". For all-blank text start passes end, and for empty text
        // end is -1 and the loop never runs; both give an empty result.
        var start = 0
        val text = editText.text.toString()
        var end = text.length - 1
        var startFound = false

        while (start <= end) {
            val index = if (!startFound) start else end
            // Any character up to and including the space counts as blank, which covers spaces,
            // tabs, newlines and other control characters.
            val match = text[index] <= ' '

            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (match) {
                    end--
                } else {
                    break
                }
            }
        }

        // When the editor holds only blank text, the shared word list is cleared, so the strip
        // cannot bring back words from text that is gone.
        if (text.subSequence(start, end + 1).toString().isEmpty()) {
            TranslationUtils.instance.getWordList().clear()
        }

        // With no input connection nothing is typed or deleted. The clearing steps above have
        // already run by then.
        val inputConnection = this.inputConnection ?: return

        if (view.id == R.id.button_delete) {

            // "Delete" makes updateCandidates leave headerView and candidateDivider9 hidden in the
            // Latin layouts.
            keyAction = "Delete"

            this.hideAllLabels()

            headerView.visibility = View.GONE

            // With nothing selected, one character before the cursor is deleted. With a selection,
            // the else branch replaces it with empty text.
            if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                // deleteSurroundingText counts UTF-16 units, and each Tamil character here is one
                // unit. Deleting after "கா" removes only the vowel sign "ா" and leaves "க".
                inputConnection.deleteSurroundingText(1, 0)
                // lastWord is recomputed after the deletion, so the lookups below use the
                // shortened word.
                this.updateCurrentWord()

                // With the Tamil keys (abc label), the shortened word is searched in the database.
                // Only the result is logged here; updateCandidates then reads
                // TranslationUtils.wordList.
                if (abcButton.text == resources.getString(R.string.abc)) {
                    if (lastWord != " " && lastWord.isNotEmpty() && lastWord != "" && !lastWord.contains("'")) {
                        val found = databaseHelper!!.searchWord(lastWord)
                        Log.d(statusPrefix, "found delete" + found)
                        Log.d(statusPrefix, "lastWord delete" + lastWord)
                        this.updateCandidates()
                    }
                } else if (abcButton.text == resources.getString(R.string.Tamil)) {

                    // Suggestions are cleared before any lookup, so an empty or apostrophe word
                    // leaves no old entries for the next repaint.
                    TranslationUtils.instance.getSuggestions().clear()

                    if (lastWord != " " && lastWord.isNotEmpty() && lastWord != " " && !lastWord.contains("'")) {

                        // Online, a transliteration request replaces the offline table lookup.
                        // Offline, the database gives suggestions for the whole shortened word.
                        if (TranslationUtils.instance.isNetworkAvailable(this)) {
                            // The word is lower-cased before encoding, and an encoded comma (%2C)
                            // follows it. For lastWord "Amma" the text parameter is "amma%2C". The
                            // target language comes from the TranslationUtils singleton.
                            val url = TranslationUtils.transliterateUrl + "?tlqt=1&langpair=en|" + TranslationUtils.instance.getTargetLanguage() + "&text=" + URLEncoder.encode(lastWord.lowercase(), "UTF-8") + "%2C"
                            val listener = MainHwsListener(this)
                            val errorListener = MainErrorListener(this)
                            // MainHwsListener handles the reply and MainErrorListener handles
                            // failures, each holding this activity.
                            val request = Utf8StringRequest(this@MainActivity, Request.Method.GET, url, listener, errorListener)
                            Log.d(statusPrefix + "Request",request.toString()+ "")
                            // A new request for the strip cancels the earlier one, so no answer for an older word lands.
                            AppController.getInstance().requestQueue.cancelAll(RequestQueue.RequestFilter { it is Utf8StringRequest })
                            AppController.getInstance().addToRequestQueue(request)
                        } else {
                            // setSuggestions replaces the list with the database result, and
                            // updateCandidates shows it straight away.
                            TranslationUtils.instance.setSuggestions(databaseHelper!!.findSuggestions(lastWord))
                            this.updateCandidates()
                        }
                        Log.d(statusPrefix, "lastWord delete" + lastWord)
                    }
                }
            } else {
                // A selection is replaced with empty text, which deletes it in one step. lastWord
                // and the strip are not refreshed in this case.
                inputConnection.commitText("", 1)
            }

        } else {
            // "Typing" is the only keyAction that lets updateCandidates show headerView in the
            // Latin layouts.
            keyAction = "Typing"

            // layoutName chooses the map: "Tamil" the Tamil key map, "Tamil_Shift" the shift map,
            // "Tamil_No" the Tamil number map, "English_No" the English number map, "abc" and
            // "ABC" the lower-case and upper-case maps.
            if(layoutName == ("Tamil")) {
               Log.d(statusPrefix + " type; ",layoutName)

                // The !! throws when the tapped id has no entry in the chosen map. The letter
                // layouts hide the two keys, mbutton_20 and button_29, that their maps lack.
                keyText = TranslationUtils.instance.getTamilKeyMap()[view.id]!!

            } else if(layoutName == ("Tamil_Shift")) {
                // Only the ids in the shift map can be typed while layoutName is "Tamil_Shift".
                keyText = TranslationUtils.instance.getTamilShiftKeyMap()[view.id]!!

                Log.d(statusPrefix + "type; ",layoutName)

            } else if(layoutName == ("Tamil_No")) {

               // The Tamil number map shares every symbol with the English number map except
               // button_29.
               keyText = TranslationUtils.instance.getTamilNumberKeyMap()[view.id]!!

               Log.d(statusPrefix +" type; ",layoutName)

            } else if(layoutName == ("English_No")) {
               // The English number map gives plain digits and symbols for the same ids.
               keyText = TranslationUtils.instance.getEnglishNumberKeyMap()[view.id]!!

               Log.d(statusPrefix +" type; ",layoutName)

            } else {

               // Any layoutName outside these six leaves keyText unchanged from the previous
               // press.
               if(layoutName == ("abc") || layoutName == ("ABC")) {

                  if (layoutName == ("abc")) {
                     keyText = TranslationUtils.instance.getLowerCaseKeyMap()[view.id]!!
                  }

                  if (layoutName == ("ABC")) {
                     keyText = TranslationUtils.instance.getUpperCaseKeyMap()[view.id]!!
                  }

                  pendingText += keyText

                  Log.d(statusPrefix + "search value         ","" + keyText)

                  // Online, the suggestions are only cleared here; the transliteration request is
                  // sent further down, once lastWord has been refreshed.
                  if(TranslationUtils.instance.isNetworkAvailable(this)) {

                     TranslationUtils.instance.getSuggestions().clear()
                     // The word is looked up online below, after updateCurrentWord: lastWord is not
                     // up to date here yet.
                  }

                  else {
                     Log.d(statusPrefix, "value   else" + keyText)
                     TranslationUtils.instance.getSuggestions().clear()

                     try {
                        Log.d(statusPrefix, " try value   else" + keyText)
                        // The mapping table is a JSON object that maps a single key's text to an
                        // array of candidate strings. If it mapped "k" to an array of two strings,
                        // tapping k would give exactly those two suggestions.
                        val jsonObject = JSONObject(TranslationUtils.instance.getMappingJson())
                        // Throws JSONException when keyText is not a key. The catch then
                        // leaves the suggestions empty.
                        val jsonarray = jsonObject.getJSONArray(keyText)
                        Log.d(statusPrefix, "jsonarray" + jsonarray.length())

                        // Each array element is added as its string form, in table order, so slot
                        // 1 shows the table's first entry.
                        for (i in 0 until jsonarray.length()) {
                           TranslationUtils.instance.getSuggestions().add(jsonarray.get(i).toString())
                           Log.d(statusPrefix + " ", TranslationUtils.instance.getSuggestions()[i])
                        }
                        Log.d(statusPrefix + " off line 1; ", "")

                        // The table's candidates are shown right away, before the key is
                        // committed.
                        updateCandidates()
                     } catch (e: JSONException) {
                        e.printStackTrace()
                     }
                  }
                  Log.d(statusPrefix +" type; ",layoutName)
               }
            }

           // The abc button label, not layoutName, decides which lookup runs.
           if(abcButton.text  == resources.getString(R.string.abc)) {
              // Any apostrophe in the word plus the new key skips the database search. The key is
              // still committed at the end.
              if(!(lastWord+keyText).contains("'")) {
                 this.updateCurrentWord()
                 // The key is committed only at the end, so lookups add keyText to
                 // lastWord themselves. With lastWord "ka" and key "m", this searches "kam".
                 val found = databaseHelper!!.searchWord(lastWord+keyText)
                 Log.d(statusPrefix, "found "+found)
                 Log.d(statusPrefix, "lastWord "+lastWord)

                 // The strip shows the database results from TranslationUtils.wordList.
                 this.updateCandidates()
              }
           }

           // The Latin layouts set this label, so this block sends the transliteration request
           // online or repeats the single-key table lookup offline.
           if(abcButton.text ==  resources.getString(R.string.Tamil)) {
              Log.d(statusPrefix, "value       " + keyText)
              Log.d(statusPrefix, "lastWord      " + lastWord)

              // lastWord is refreshed here, before the uncommitted key is added to it to form the
              // word sent for lookup.
              this.updateCurrentWord()

              if (TranslationUtils.instance.isNetworkAvailable(this)) {
                 // headerView shows the word as it will read after this key is committed. With
                 // lastWord "vanak" and key "k" it shows "vanakk".
                 headerView.text = lastWord+ keyText
                 TranslationUtils.instance.getSuggestions().clear()

                 // Unlike the delete path, the word is not lower-cased here. For "vanak" plus "k"
                 // the text parameter is "vanakk%2C".
                 val url = TranslationUtils.transliterateUrl + "?tlqt=1&langpair=en|" + TranslationUtils.instance.getTargetLanguage() + "&text=" + URLEncoder.encode(lastWord + keyText, "UTF-8") + "%2C"
                 // ErrorResponseListener handles failures on this path, while the delete path uses
                 // MainErrorListener.
                 val request = Utf8StringRequest(this@MainActivity, Request.Method.GET, url, (MainHwsListener(this)), (ErrorResponseListener(this)))
                 Log.d(statusPrefix + "Request",request.toString()+ "")
                 AppController.getInstance().requestQueue.cancelAll(RequestQueue.RequestFilter { it is Utf8StringRequest })
                 AppController.getInstance().addToRequestQueue(request)

              } else {

                 try {

                    // Clearing first means a key missing from the table, which throws in
                    // getJSONArray, leaves an empty list rather than the previous key's entries.
                    TranslationUtils.instance.getSuggestions().clear()

                    val jsonObject = JSONObject(TranslationUtils.instance.getMappingJson())
                    // Only this key's text is looked up, not the whole word, so offline candidates
                    // are for one key. getReplacedText matches this by returning keyText in this
                    // case.
                    val jsonarray = jsonObject.getJSONArray(keyText)
                    Log.d(statusPrefix, "jsonarray" + jsonarray.length())

                    for (i in 0 until jsonarray.length()) {
                       TranslationUtils.instance.getSuggestions().add(jsonarray.get(i).toString())
                       Log.d(statusPrefix + " ", TranslationUtils.instance.getSuggestions()[i])
                    }

                    updateCandidates()
                    Log.d(statusPrefix + " off line; ", "")
                 } catch (e: JSONException) {
                    e.printStackTrace()
                 }
                 // Offline, headerView shows only the key's text, which is what the table entries
                 // stand for.
                 headerView.text =  keyText
                 updateCandidates()
              }
           }
            Log.d(statusPrefix + " Before  keypress; ", "" + keyText)

            // Every typing path repaints once more here. For an online request the suggestions
            // were just cleared, so the strip stays hidden until the reply handling repaints it.
            this.updateCandidates()

            // The key is committed last, after every lookup. That is why the lookups above add
            // keyText to lastWord themselves.
            inputConnection.commitText(keyText, 1)
        }

    }

    /**
     * Cancelling the colour dialog changes neither the text nor the preview.
     */
    override fun onCancel(dialog: AmbilWarnaDialog) { }

    /**
     * The colour goes onto the range held in selectionStart and selectionEnd, which the popups or
     * the companion setters last saved. That range is not re-read from the editor here.
     */
    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        editText.applyColor(color, selectionStart, selectionEnd)
        colorPreview!!.setBackgroundColor(color)
    }

    /**
     * Plain setters for the two flags read through isCandidatesVisible and isAutoCapitalize.
     */
    fun setCandidatesVisible(b: Boolean) {
        candidatesVisible = b
    }

    fun setAutoCapitalize(b: Boolean) {
        autoCapitalize = b
    }

    @SuppressLint("ClickableViewAccessibility", "NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order of steps below matters: the content view must come before any findViewById,
        // editText and edit_layout before setupViews, and setupViews before applyTheme.
        super.onCreate(savedInstanceState)

        // Every findViewById below needs this layout to be in place first.
        setContentView(R.layout.activity_main)
        var toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)


        // The ads SDK is initialized before initialize() sends the first interstitial request.
        MobileAds.initialize(this, resources.getString(R.string.google_ad_id))
        initialize()
        var appContext = applicationContext
        // sessionManager is created before setupViews and applyTheme, which read its theme.
        sessionManager = SessionManager(appContext)
        title = "Tamil"
        // The banner ad view gets its own request, separate from the interstitial.
        val mAdView = findViewById(R.id.adViewContent) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        Log.d("Tamil : ", appContext.getPackageName())
        Log.d("Tamil : ", appContext.getPackageName())
        // The drawer is closed on creation. ActionBarDrawerToggle links it to the toolbar, and
        // syncState makes the toolbar icon match the closed state.
        drawer = findViewById(R.id.drawer_layout) as DrawerLayout
        drawer.closeDrawer(GravityCompat.START);
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        drawer.closeDrawers()
        // RateThisApp.onCreate runs before init and setCallback so the library can note this
        // launch; the config then sets the prompt's title and message from string resources.
        RateThisApp.onCreate(this);
        val config = RateThisApp.Config()
        config.setTitle(R.string.app_name);
        config.setMessage(R.string.my_own_message)
        RateThisApp.init(config)
        var ratingCallback: RatingCallback = RatingCallback(this);
        RateThisApp.setCallback(ratingCallback)

        // This assigns the static editText, so every companion accessor and font listener that
        // reads it depends on onCreate having run.
        editText = findViewById(R.id.editText) as MyEditText

        // The editor starts with Constants.defaultText, which also sets the blank check at the
        // start of onClick.
        editText.setText(Constants.defaultText)

        home = findViewById(R.id.home) as LinearLayout
        defaultKeyboard = findViewById(R.id.defaultgujarati) as LinearLayout
        // Each drawer entry gets its own listener class holding this activity.
        home.setOnClickListener(HomeClickListener(this))
        defaultKeyboard.setOnClickListener(DefaultKeyboardClickListener(this))

        translator = findViewById(R.id.translator) as LinearLayout
        translator.setOnClickListener(TranslatorClickListener(this))
        rateUS = findViewById(R.id.rate_us) as LinearLayout
        rateUS.setOnClickListener(RateUsClickListener(this));

        moreApp = findViewById(R.id.moreapp) as LinearLayout
        moreApp.setOnClickListener(MoreAppClickListener(this));


        aboutUs = findViewById(R.id.aboutus) as LinearLayout
        aboutUs.setOnClickListener(AboutUsClickListener(this));

        setting = findViewById(R.id.setting) as LinearLayout
        setting.setOnClickListener(SettingClickListener(this))


        guide = findViewById(R.id.guide) as LinearLayout
        hdwallpaperadd = findViewById(R.id.hdwallpaperadd) as LinearLayout
        hdwallpaperadd.setOnClickListener(WallpaperClickListener(this))
        guide.setOnClickListener(GuideClickListener(this))
        edit_layout = findViewById(R.id.edit_layout) as LinearLayout
        // row1 to row4 are the rows the layout methods show and hide.
        row1 = findViewById(R.id.row1) as LinearLayout
        row2 = findViewById(R.id.row2) as LinearLayout
        row3 = findViewById(R.id.row3_layout) as LinearLayout
        row4 = findViewById(R.id.row4) as LinearLayout
        // The strip starts hidden, and only updateCandidates shows it once a list has entries.
        candidate_view = findViewById(R.id.candidate_view) as LinearLayout
        // keyPadLayout is assigned before setupViews, applyTheme and any emoji popup, all of which
        // use it.
        keyPadLayout = findViewById(R.id.guj) as LinearLayout
        candidate_view.setVisibility(View.GONE)

        Log.d("Tamil : pakegename", appContext.getPackageName())
        Log.d("Tamil : path", appContext.getPackageCodePath())

        // A failure while creating or copying the database is only printed, so onCreate goes on to
        // open whatever exists.
        try {
            databaseHelper = DatabaseHelper(this)
            databaseHelper!!.createDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An SQLException from openDatabase is logged and thrown again, which ends onCreate with
        // that exception.
        try {
            databaseHelper!!.openDatabase()
        } catch (mSQLException: SQLException) {
            Log.d("Tamil: ", mSQLException.message)
            throw mSQLException
        }

        // The picker starts at black and reports to this activity.
        colorPicker = AmbilWarnaDialog(this, Color.BLACK, this)

        // The bold, italic and underline toggles are handed to MyEditText further down; the
        // colour, size and style buttons get listener classes.
        val boldButton = findViewById(R.id.btnBold) as ToggleButton
        val italicsButton = findViewById(R.id.btnItalics) as ToggleButton
        val underlineButton = findViewById(R.id.btnUnderline) as ToggleButton
        colorPreview = findViewById(R.id.btnChangeTextColor) as ImageView
        fontSizeButton = findViewById(R.id.btnChangeTextFontSize) as ImageView
        fontStylesButton = findViewById(R.id.btnChangeTextFontStyles) as ImageView

        fontSizeButton!!.setOnClickListener(FontSizeClickListener(this))
        fontStylesButton!!.setOnClickListener(FontStyleClickListener(this))


        // setTextSize with a float is in scaled pixels, so the editor starts at 18 sp, the value
        // the size bar also starts at.
        editText.setTextSize(18.0F);
        colorPreview!!.setOnClickListener(ColorPickerClickListener(this));

        // MyEditText receives the style toggles. Only the underline hand-off is wrapped in a
        // catch, and only for ClassFormatError.
        editText.setBoldToggleButton(boldButton)
        editText.setItalicsToggleButton(italicsButton)
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true)

        try {
            editText.setUnderlineToggleButton(underlineButton)
        } catch (e: ClassFormatError) {
            e.printStackTrace()
        }

        // The keys commit through this connection, taken straight from the editor rather than
        // through the system input method. The EditorInfo is newly made and only passed in.
        val editorConnection = editText.onCreateInputConnection(EditorInfo())

        setInputConnection(editorConnection)




        // Finishing composing means no composing region is left when the first key arrives.
        if (editorConnection != null) {
            editorConnection!!.finishComposingText()
        }

        // setupViews runs only after editText, edit_layout, the rows and keyPadLayout exist,
        // because it binds listeners on them and fills the strip fields.
        setupViews()


        // A tap on the editor or on edit_layout shows the in-app keypad, and a long press goes to
        // HideOnLongClickListener. The touch listener is one shared instance.
        editText.setOnClickListener(ShowKeyboardPanelClickListener(this));

        editText.setOnTouchListener(EditTextTouchListener.INSTANCE);
        editText.setOnLongClickListener(HideOnLongClickListener(this))


        edit_layout.setOnClickListener(ShowKeyboardPanelClickListener(this));
        edit_layout.setOnLongClickListener(HideOnLongClickListener(this));
        // The theme is applied last because it styles the keys that setupViews has just found.
        applyTheme()

    }


    /**
     * Inflates R.menu.main, which holds the share and setting actions handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        drawer.closeDrawers()
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            Log.d(TranslationUtils.logTag, "drawer open back")
            drawer.closeDrawers()
        } else if (keyCode == KeyEvent.KEYCODE_BACK && keyPadLayout.visibility == View.VISIBLE) {
            Log.d(statusPrefix, "bsckpress in mainactivity")

            // With the keypad showing, back hides it and returns true, so the event stops here and
            // the activity stays open.
            keyPadLayout.visibility = View.GONE
            return true
        } else if (!NetworkUtils.isConnected(this@MainActivity)) {
            // When offline, any other key press shows the offline alert and then still goes to
            // super. A back press with the keypad hidden therefore both shows the alert and
            // leaves.
            OfflineAlert.show(this@MainActivity, R.style.MyAlertDialogStyle2)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostResume() {
        Log.d("StatusActivity", "        onPostResume")
        super.onPostResume()
    }

    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart")
        // The theme is applied again here so a theme saved in SessionManager while the activity
        // was stopped shows when it returns.
        applyTheme()
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun recreate() {
        Log.d("StatusActivity", "        recreate")
        super.recreate()
    }

    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {

        /**
         * The popup's backspace sends a delete key event through the same connection the keys use.
         */
        override fun onEmojiconBackspaceClicked(v: View) {
            inputConnection?.let {
                // Only an ACTION_DOWN event is built, with zero times, repeat count, meta state,
                // device and scan code, flagged as coming from a soft keyboard and keeping touch
                // mode.
                val event = KeyEvent(
                    0,
                    0,
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL,
                    0,
                    0,
                    0,
                    0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
                it.sendKeyEvent(event)
            } ?: throw NullPointerException()
        }
    }

    inner class EmojiconPopupListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

        override fun onKeyboardOpen(keyBoardHeight: Int) {}
        override fun onKeyboardClose() {
            emojiPopup.isShowing
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        // Share sends the trimmed editor text as plain text through a chooser. Blank text shows a
        // toast instead.
        if (id == R.id.action_share) {
            // The trim drops leading and trailing characters up to and including the space,
            // matching the blank test in onClick.
            val text = editText.text.toString().trim { it <= ' ' }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            if (editText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        resources.getString(R.string.share_using)
                    )
                )
            } else {
                Toast.makeText(
                    applicationContext,
                    "Please Write Something",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            return true
        }
        // The setting action opens KeyboardSetting and then falls through to super, which returns
        // its own result.
        if (id == R.id.action_setting) {
            startActivity(Intent(this, KeyboardSetting::class.java))
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * The interstitial holds one listener, so this replaces AboutAdListener for every later event
     * of that ad, then requests a new ad.
     */
    fun loadTranslatorInterstitialAd() {
        Log.i("meera", "call");
        mInterstitialAd.setAdListener(TranslatorAdListener(this))
        requestInterstitialAd()
    }

    /**
     * The constructor starts Translator or loads the ad, onPreExecute shows the progress dialog,
     * doInBackground fetches and parses the translation, and onPostExecute stores it and increases
     * the count.
     */
    private inner class TranslateTask : AsyncTask<String, Void, String>() {
        init {

            // Every third finished translation (count 3, 6, 9 …) loads the ad instead of opening
            // Translator. Count 0 is excluded, so the first run never does. This runs in the
            // constructor, before execute().
            if ((TranslationUtils.translationCount % 3 == 0) && (TranslationUtils.translationCount != 0)) {

                loadTranslatorInterstitialAd();
            } else {
                // Translator is started from the constructor, before the background request has
                // run.
                val intent = Intent(this@MainActivity, Translator::class.java)
                startActivity(intent)
            }


        }

        /**
         * params[0] is the text to translate. The result is the translated sentences, followed by
         * dictionary terms when the reply has them.
         */
        override fun doInBackground(vararg params: String): String {

            val client = DefaultHttpClient()
            val httpParams = client.params
            // Both the connect timeout and the read timeout are 10000 ms, that is 10 seconds each.
            httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000)
            httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000)
            httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8")
            HttpProtocolParams.setUserAgent(httpParams, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            var translatedOutput: String? = null
            var jsonObject: JSONObject? = null
            try {
                // The request sets the source language from TranslationUtils.targetLanguage and
                // the target to English, with only params[0] encoded as UTF-8.
                val post = HttpPost(
                    TranslationUtils.googleTranslateUrl + "?client=at&sc=1&v=2.0&sl=" + TranslationUtils.targetLanguage + "&tl=en&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(
                        params[0],
                        "UTF-8"
                    )
                )
                val response = client.execute(post)
                val entity = response.entity
                val inputStream = entity.content
                val streamReader = InputStreamReader(inputStream, "utf-8")
                // The reader's buffer is 8 characters, and only the first line of the reply is
                // read, so the JSON must fit on that line.
                val reader = BufferedReader(streamReader, 8)
                translatedOutput = reader.readLine()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            try {
                jsonObject = JSONObject(translatedOutput)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (jsonObject == null) {
                throw NullPointerException()
            } else {
                var dictionary: String? = null
                var instantOutput = ""
                var output: String? = null
                // The loop below runs once per top-level key, so it needs at least two keys before
                // the second dictionary step runs.
                val jsonLength = jsonObject.length()

                for (i in 0 until jsonLength) {
                    if (i == 0) {
                        var out = StringBuilder()
                        try {
                            // The trans values are joined in order. Sentences "Hello " and "world"
                            // give the output "Hello world".
                            val jsonArray = jsonObject.getJSONArray("sentences")
                            for (j in 0 until jsonArray.length()) {
                                out.append(jsonArray.getJSONObject(j).getString("trans"))
                            }
                            output = out.toString()

                            // With a dict entry whose first terms array starts with "greeting",
                            // the result becomes "Hello world", a blank line, then "greeting".
                            if (jsonObject.has("dict")) {
                                val dictionaryArray = jsonObject.getJSONArray("dict")
                                val meanings = dictionaryArray.getJSONObject(0)
                                    .getJSONArray("terms")
                                dictionary = meanings.getString(0)
                                instantOutput = "$output\n\n$dictionary"
                            } else {
                                instantOutput = output
                            }
                            println(output)
                        } catch (e: java.lang.Exception) {
                            // Retry without the last sentence entry
                            try {
                                // The second attempt skips the last sentence entry, which handles
                                // a reply whose final entry has no "trans" field.
                                out = StringBuilder()
                                val jsonArray = jsonObject.getJSONArray("sentences")
                                for (j in 0 until jsonArray.length() - 1) {
                                    out.append(jsonArray.getJSONObject(j).getString("trans"))
                                }
                                output = out.toString()

                                if (jsonObject.has("dict")) {
                                    val dictionaryArray = jsonObject.getJSONArray("dict")
                                    val meanings = dictionaryArray.getJSONObject(0)
                                        .getJSONArray("terms")
                                    dictionary = meanings.getString(0)
                                    instantOutput = "$output\n\n$dictionary"
                                } else {
                                    instantOutput = output
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                                try {
                                    Handler(this@MainActivity.applicationContext.mainLooper).post(EmptyRunnable())
                                } catch (postError: java.lang.Exception) {
                                    postError.printStackTrace()
                                }
                                dictionary = ""
                            }
                        }
                    } else {
                        if (i == 1) {
                            try {
                                var mean = ""
                                // This step reads the second dict entry and puts each of its terms
                                // on its own line. With terms "hi" and "hey" it adds "hi\nhey\n"
                                // after the first term.
                                val dictionaryArray = jsonObject.getJSONArray("dict")
                                val meanings = dictionaryArray.getJSONObject(1)
                                    .getJSONArray("terms")
                                for (j in 0 until meanings.length()) {
                                    mean += meanings.getString(j) + "\n"
                                }
                                instantOutput = "$output\n\n$dictionary\n$mean"
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // If every parse step failed, the result is the empty string it started as.
                return instantOutput
            }
        }

        override fun onPostExecute(result: String) {
            Log.d(keyText, "Result  " + result)
            // The progress dialog shown in onPreExecute is dismissed here on the main thread.
            TranslationUtils.dismissProgressDialog()
            TranslationUtils.resultText = result
            // The count goes up after each finished translation, so the next TranslateTask
            // constructor sees the new value in its every-third check.
            TranslationUtils.translationCount++;

        }

        /**
         * The progress dialog is shown on the main thread before the background request starts.
         */
        override fun onPreExecute() {
            TranslationUtils.showProgressDialog()
        }

        inner class EmptyRunnable : Runnable {
            override fun run() {
            }
        }
    }
}
