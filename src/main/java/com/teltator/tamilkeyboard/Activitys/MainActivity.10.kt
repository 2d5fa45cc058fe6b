package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import github.ankushsachdeva.emojicon.a
import github.ankushsachdeva.emojicon.d
import yuku.ambilwarna.h

/**
 * The activity is the shared click listener for most key buttons, so its onClick tells keys apart
 * only by view id, the same id that keys every TranslationUtils map filled in setupViews.
 */
class MainActivity : android.support.v7.app.o(), View.OnClickListener, h.a_2 {


    /**
     * These views are public statics so other classes can reach them without an activity
     * reference. Each one holds the view from the most recent setupViews call until the next call
     * replaces it.
     */
    companion object {


        /**
         * The lint suppression only silences the warning. A view held here stays referenced after
         * its activity is gone, until setupViews reassigns it.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView

        private var anchorRect: Rect? = null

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


    }

    lateinit var shiftImage: ImageView
    lateinit var abcButton: Button
    lateinit var backspaceImage: ImageView
    lateinit var deleteIcon: ImageView
    lateinit var imageView: ImageView
    lateinit var emojiImage: ImageView
    lateinit var clearIcon: ImageView
    private lateinit var keyButton1: Button
    private lateinit var keyButton2: Button
    private lateinit var keyButton3: Button
    private lateinit var keyButton4: Button
    private lateinit var keyButton5: Button
    private lateinit var keyButton6: Button
    private lateinit var keyButton7: Button
    private lateinit var keyButton8: Button
    private lateinit var keyButton9: Button
    private lateinit var digitButton0: Button
    private lateinit var keyButton11: Button
    private lateinit var keyButton12: Button
    private lateinit var keyButton13: Button
    private lateinit var keyButton14: Button
    private lateinit var keyButton15: Button
    private lateinit var keyButton16: Button
    private lateinit var keyButton17: Button
    private lateinit var keyButton18: Button
    private lateinit var keyButton19: Button
    private lateinit var keyButton20: Button
    private lateinit var exclamationButton: Button
    private lateinit var contentLayout: LinearLayout
    private lateinit var doubleQuoteButton: Button
    private lateinit var keyButton23: Button
    private lateinit var colonButton: Button
    private lateinit var keyButton25: Button
    private lateinit var degreeButton: Button
    private lateinit var keyButton27: Button
    private lateinit var greaterThanButton: Button
    private lateinit var keyButton29: Button
    private lateinit var hiddenKeyOne: Button
    private lateinit var asteriskButton: Button
    private lateinit var keyButton232: Button
    private lateinit var keyButton24: Button
    private lateinit var divideButton: Button
    private lateinit var keyB: Button
    private lateinit var equalsButton: Button
    lateinit var emojiIcon: ImageView
    private lateinit var keyButton28: Button
    lateinit var decorIcon1: ImageView
    private lateinit var altOpenBraceButton: Button
    lateinit var decorIcon2: ImageView
    private lateinit var abcKeyButton: Button
    lateinit var decorIcon3: ImageView
    private lateinit var commaButton: Button
    lateinit var decorIcon4: ImageView
    private lateinit var spaceButton: Button
    lateinit var decorIcon5: ImageView
    private lateinit var actionButton: Button
    lateinit var decorIcon6: ImageView
    private lateinit var keyButton35: Button
    lateinit var decorIcon7: ImageView
    lateinit var decorIcon8: ImageView
    lateinit var decorIcon9: ImageView
    lateinit var decorIcon10: ImageView

    /**
     * Holds the text "TamilStatus: " with a trailing space, so anything appended follows after one
     * space.
     */
    private var statusPrefix: String = "TamilStatus: "
    private var pendingText: String? = null


    //Emoji Click
    inner class EmojiClickListener : d.a_2 {

        /**
         * A null emojicon returns before the input connection is looked up, so nothing is
         * committed.
         */
        override fun a(emojicon: a.a_2?) {
            // Any failure here, including a missing input connection, is only printed, and the
            // tapped emoji is dropped without notice.
            try {
                if (emojicon == null) {
                    return
                }
                // A null connection is turned into an exception so it takes the same catch path as
                // a failing commit.
                val inputConnection = getInputConnection() ?: throw NullPointerException()
                // A cursor position of 1 places the cursor just after the committed emoji, so the
                // next key continues after it.
                inputConnection.commitText(emojicon.a(), 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Must run after the layout containing these ids is set as the content view. contentLayout is
     * not looked up here, so it must already be assigned when this runs. Until this method has
     * filled the shared TranslationUtils maps, every lookup in them finds nothing.
     */
    fun setupViews() {

        //Layout
        imageView = findViewById(R.id.transalate_img)
        clearIcon = findViewById(R.id.clear_img)
        imageView.setOnClickListener(TranslateImageClickListener(this))
        // contentLayout is used here but assigned nowhere in this method.
        contentLayout.setOnClickListener(EditLayoutClickListener(this))
        clearIcon.setOnClickListener(ClearImageClickListener(this))
        decorIcon1 = findViewById(R.id.imageView)
        decorIcon2 = findViewById(R.id.imageView2)
        decorIcon3 = findViewById(R.id.imageView3)
        decorIcon4 = findViewById(R.id.imageView4)
        decorIcon5 = findViewById(R.id.imageView5)
        decorIcon6 = findViewById(R.id.imageView6)
        decorIcon7 = findViewById(R.id.imageView7)
        decorIcon8 = findViewById(R.id.imageView8)
        decorIcon9 = findViewById(R.id.imageView9)
        decorIcon10 = findViewById(R.id.imageView10)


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
        headerView = findViewById(R.id.textView10)



        //Keys
        abcButton = findViewById(R.id.abc)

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
        // sign map.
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
        // sign map entries, for example mbutton_11 is "!" and mbutton_18 is ">".
        exclamationButton = findViewById(R.id.mbutton_11)
        doubleQuoteButton = findViewById(R.id.mbutton_12)
        keyButton23 = findViewById(R.id.mbutton_13)
        colonButton = findViewById(R.id.mbutton_14)
        keyButton25 = findViewById(R.id.mbutton_15)
        degreeButton = findViewById(R.id.mbutton_16)
        keyButton27 = findViewById(R.id.mbutton_17)
        greaterThanButton = findViewById(R.id.mbutton_18)
        keyButton29 = findViewById(R.id.mbutton_19)
        hiddenKeyOne = findViewById(R.id.mbutton_20)
        // button_21 is the shift key. It has no entry in any map and is handled only by
        // ShiftClickListener.
        shiftImage = findViewById(R.id.button_21)
        asteriskButton = findViewById(R.id.button_22)
        keyButton232 = findViewById(R.id.button_23)
        keyButton24 = findViewById(R.id.button_24)
        divideButton = findViewById(R.id.button_25)
        keyB = findViewById(R.id.button_26)
        equalsButton = findViewById(R.id.button_27)
        keyButton28 = findViewById(R.id.button_28)
        altOpenBraceButton = findViewById(R.id.button_29)
        // button_31 and button_34 also appear in no map. Their own listeners replace the shared
        // onClick path.
        abcKeyButton = findViewById(R.id.button_31)
        commaButton = findViewById(R.id.button_32)
        spaceButton = findViewById(R.id.button_33)
        actionButton = findViewById(R.id.button_34)
        keyButton35 = findViewById(R.id.button_35)
        // backspaceImage is button_36. Every map below enters "\n" for this id, so it goes through
        // the shared onClick like a character key.
        backspaceImage = findViewById(R.id.button_36)
        emojiIcon = findViewById(R.id.buttonEmoji)
        deleteIcon = findViewById(R.id.button_delete)
        emojiImage = findViewById(R.id.open_keyboard)
        emojiImage.setOnClickListener(OpenKeyboardClickListener(this))
        emojiIcon.setOnClickListener(EmojiButtonClickListener(this))
        abcButton.setOnClickListener(AbcClickListener(this))

        // These keys all share this activity's onClick. Giving one of them its own listener would
        // also take it off the map-driven path.
        keyButton1.setOnClickListener(this)
        keyButton2.setOnClickListener(this)
        keyButton3.setOnClickListener(this)
        keyButton4.setOnClickListener(this)
        keyButton5.setOnClickListener(this)
        keyButton6.setOnClickListener(this)
        keyButton7.setOnClickListener(this)
        keyButton8.setOnClickListener(this)
        keyButton9.setOnClickListener(this)

        digitButton0.setOnClickListener(this)

        keyButton11.setOnClickListener(this)
        keyButton12.setOnClickListener(this)
        keyButton13.setOnClickListener(this)
        keyButton14.setOnClickListener(this)
        keyButton15.setOnClickListener(this)
        keyButton16.setOnClickListener(this)
        keyButton17.setOnClickListener(this)
        keyButton18.setOnClickListener(this)
        keyButton19.setOnClickListener(this)
        keyButton20.setOnClickListener(this)

        exclamationButton.setOnClickListener(this)
        doubleQuoteButton.setOnClickListener(this)
        keyButton23.setOnClickListener(this)
        colonButton.setOnClickListener(this)
        keyButton25.setOnClickListener(this)
        degreeButton.setOnClickListener(this)
        keyButton27.setOnClickListener(this)
        greaterThanButton.setOnClickListener(this)
        keyButton29.setOnClickListener(this)
        hiddenKeyOne.setOnClickListener(this)
        // Shift is the one key in this block with its own listener. Keys on either side still use
        // the shared onClick.
        shiftImage.setOnClickListener(ShiftClickListener(this))
        asteriskButton.setOnClickListener(this)
        keyButton232.setOnClickListener(this)
        keyButton24.setOnClickListener(this)
        divideButton.setOnClickListener(this)
        keyB.setOnClickListener(this)
        equalsButton.setOnClickListener(this)
        keyButton28.setOnClickListener(this)
        altOpenBraceButton.setOnClickListener(this)
        abcKeyButton.setOnClickListener(KeyPopupClickListener(this))
        commaButton.setOnClickListener(this)
        spaceButton.setOnClickListener(this)
        actionButton.setOnClickListener(ActionClickListener(this))
        keyButton35.setOnClickListener(this)
        backspaceImage.setOnClickListener(this)
        deleteIcon.setOnClickListener(this)

        // Each candidate gets its own listener class, not the shared onClick, so the tapped slot
        // is known without reading view ids.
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
        TranslationUtils.instance.getPrefixMap().put(R.id.button_1, "ை")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_2, "ஈ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_3, "ௌ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_4, "ா")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_5, "ீ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_6, "ூ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_7, "ப")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_8, "ஹ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_9, "ஜ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_0, "ஞ")

        TranslationUtils.instance.getPrefixMap().put(R.id.button_11, "்")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_12, "ர")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_13, "ோ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_14, "ே")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_15, "ி")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_16, "ு")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_17, "க")
        // button_18 enters "௲" here, the same value button_7 enters from the word map.
        TranslationUtils.instance.getPrefixMap().put(R.id.button_18, "௲")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_19, "ச")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_20, "ட")

        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_11, "ெ")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_12, "ஓ")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_13, "ம")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_14, "ந")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_15, "வ")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_16, "ல")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_17, "ஸ")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_18, "ய")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_19, "ள")
        TranslationUtils.instance.getPrefixMap().put(R.id.mbutton_20, "ன")

        TranslationUtils.instance.getPrefixMap().put(R.id.button_22, "ௗ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_23, "ஶ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_24, "ொ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_25, "௰")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_26, "௹")
        // button_27 enters "ள" here, the same value mbutton_19 enters from this map and button_26
        // from the word map.
        TranslationUtils.instance.getPrefixMap().put(R.id.button_27, "ள")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_28, "த")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_29, "ஒ")

        // Comma, space, period and newline have identical values in all six maps, so these four
        // keys type the same thing whatever map is consulted.
        TranslationUtils.instance.getPrefixMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getPrefixMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getPrefixMap().put(R.id.button_36, "\n")

        // This map leaves out the mbutton row entirely, so those ids get nothing from it.
        TranslationUtils.instance.getWordMap().put(R.id.button_1, "ௐ")
        TranslationUtils.instance.getWordMap().put(R.id.button_2, "ஐ")
        TranslationUtils.instance.getWordMap().put(R.id.button_3, "ஆ")
        TranslationUtils.instance.getWordMap().put(R.id.button_4, "ஊ")
        TranslationUtils.instance.getWordMap().put(R.id.button_5, "ங")
        TranslationUtils.instance.getWordMap().put(R.id.button_6, "௱")
        TranslationUtils.instance.getWordMap().put(R.id.button_7, "௲")
        TranslationUtils.instance.getWordMap().put(R.id.button_8, "௵")
        TranslationUtils.instance.getWordMap().put(R.id.button_9, "௷")
        TranslationUtils.instance.getWordMap().put(R.id.button_0, "ஃ")



        TranslationUtils.instance.getWordMap().put(R.id.button_11, "௶")
        TranslationUtils.instance.getWordMap().put(R.id.button_12, "ஒ")
        TranslationUtils.instance.getWordMap().put(R.id.button_13, "ஏ")
        TranslationUtils.instance.getWordMap().put(R.id.button_14, "அ")
        TranslationUtils.instance.getWordMap().put(R.id.button_15, "இ")
        TranslationUtils.instance.getWordMap().put(R.id.button_16, "உ")
        TranslationUtils.instance.getWordMap().put(R.id.button_17, "ற")
        TranslationUtils.instance.getWordMap().put(R.id.button_18, "௸")
        TranslationUtils.instance.getWordMap().put(R.id.button_19, "ௐ")
        TranslationUtils.instance.getWordMap().put(R.id.button_20, "ஂ")

        TranslationUtils.instance.getWordMap().put(R.id.button_22, "எ")

        TranslationUtils.instance.getWordMap().put(R.id.button_23, "௴")
        TranslationUtils.instance.getWordMap().put(R.id.button_24, "ண")
        TranslationUtils.instance.getWordMap().put(R.id.button_25, "ழ")
        TranslationUtils.instance.getWordMap().put(R.id.button_26, "ள")
        TranslationUtils.instance.getWordMap().put(R.id.button_27, "ஷ")
        TranslationUtils.instance.getWordMap().put(R.id.button_28, "௺")
        TranslationUtils.instance.getWordMap().put(R.id.button_29, "௳")

        TranslationUtils.instance.getWordMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getWordMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getWordMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getWordMap().put(R.id.button_36, "\n")




        // The top rows carry numerals here, button_1..9 then button_0. From button_11 on, this map
        // matches the sign map except for button_29.
        TranslationUtils.instance.getSuffixMap().put(R.id.button_1, "௧")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_2, "௨")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_3, "௩")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_4, "௪")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_5, "௫")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_6, "௬")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_7, "௭")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_8, "௮")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_9, "௯")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_0, "௦")

        TranslationUtils.instance.getSuffixMap().put(R.id.button_11, "@")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_12, "#")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_13, "$")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_14, "₹")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_15, "?")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_16, "&")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_17, "(")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_18, ")")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_19, "{")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_20, "}")

        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_11, "!")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_12, "\"")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_13, "\'")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_14, ":")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_15, ";")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_16, "°")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_17, "<")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_18, ">")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_19, "_")
        TranslationUtils.instance.getSuffixMap().put(R.id.mbutton_20, "/")

        TranslationUtils.instance.getSuffixMap().put(R.id.button_22, "*")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_23, "-")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_24, "+")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_25, "÷")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_26, "%")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_27, "=")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_28, "|")
        // button_29 enters "{" here but "।।" in the sign map, so the two maps differ for this key
        // only.
        TranslationUtils.instance.getSuffixMap().put(R.id.button_29, "{")

        TranslationUtils.instance.getSuffixMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_35, ".")
        TranslationUtils.instance.getSuffixMap().put(R.id.button_36, "\n")

        // The values come from string resources named after a qwerty layout: button_11..20 use
        // q..p, mbutton_11..19 use a..l and button_22..28 use z..m. Changing a key's letter means
        // editing the string resource, not this call.
        TranslationUtils.instance.getMappingTable().put(R.id.button_11, resources.getString(R.string.q))
        TranslationUtils.instance.getMappingTable().put(R.id.button_12, resources.getString(R.string.w))
        TranslationUtils.instance.getMappingTable().put(R.id.button_13, resources.getString(R.string.e))
        TranslationUtils.instance.getMappingTable().put(R.id.button_14, resources.getString(R.string.r))
        TranslationUtils.instance.getMappingTable().put(R.id.button_15, resources.getString(R.string.t))
        TranslationUtils.instance.getMappingTable().put(R.id.button_16, resources.getString(R.string.y))
        TranslationUtils.instance.getMappingTable().put(R.id.button_17, resources.getString(R.string.u))
        TranslationUtils.instance.getMappingTable().put(R.id.button_18, resources.getString(R.string.i))
        TranslationUtils.instance.getMappingTable().put(R.id.button_19, resources.getString(R.string.o))
        TranslationUtils.instance.getMappingTable().put(R.id.button_20, resources.getString(R.string.p))

        // mbutton_20 has no entry in this map or the join map, unlike the other maps.
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_11, resources.getString(R.string.a))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_12, resources.getString(R.string.s))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_13, resources.getString(R.string.d))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_14, resources.getString(R.string.f))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_15, resources.getString(R.string.g))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_16, resources.getString(R.string.h))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_17, resources.getString(R.string.j))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_18, resources.getString(R.string.k))
        TranslationUtils.instance.getMappingTable().put(R.id.mbutton_19, resources.getString(R.string.l))

        // button_29 is also absent from this map and the join map.
        TranslationUtils.instance.getMappingTable().put(R.id.button_22, resources.getString(R.string.z))
        TranslationUtils.instance.getMappingTable().put(R.id.button_23, resources.getString(R.string.x))
        TranslationUtils.instance.getMappingTable().put(R.id.button_24, resources.getString(R.string.c))
        TranslationUtils.instance.getMappingTable().put(R.id.button_25, resources.getString(R.string.v))
        TranslationUtils.instance.getMappingTable().put(R.id.button_26, resources.getString(R.string.b))
        TranslationUtils.instance.getMappingTable().put(R.id.button_27, resources.getString(R.string.n))
        // The digit keys button_1..9 and button_0 have no entry in this map or the join map.
        TranslationUtils.instance.getMappingTable().put(R.id.button_28, resources.getString(R.string.m))

        TranslationUtils.instance.getMappingTable().put(R.id.button_32, ",")
        TranslationUtils.instance.getMappingTable().put(R.id.button_33, " ")
        TranslationUtils.instance.getMappingTable().put(R.id.button_35, ".")

        TranslationUtils.instance.getMappingTable().put(R.id.button_36, "\n")


        // Same ids and order as the mapping table, but each key reads the upper-case resource of
        // its letter, for example R.string.Q where the mapping table reads R.string.q. The two
        // maps must keep the same key set for the pairing to hold.
        TranslationUtils.instance.getJoinMap().put(R.id.button_11, resources.getString(R.string.Q))
        TranslationUtils.instance.getJoinMap().put(R.id.button_12, resources.getString(R.string.W))
        TranslationUtils.instance.getJoinMap().put(R.id.button_13, resources.getString(R.string.E))
        TranslationUtils.instance.getJoinMap().put(R.id.button_14, resources.getString(R.string.R))
        TranslationUtils.instance.getJoinMap().put(R.id.button_15, resources.getString(R.string.T))
        TranslationUtils.instance.getJoinMap().put(R.id.button_16, resources.getString(R.string.Y))
        TranslationUtils.instance.getJoinMap().put(R.id.button_17, resources.getString(R.string.U))
        TranslationUtils.instance.getJoinMap().put(R.id.button_18, resources.getString(R.string.I))
        TranslationUtils.instance.getJoinMap().put(R.id.button_19, resources.getString(R.string.O))
        TranslationUtils.instance.getJoinMap().put(R.id.button_20, resources.getString(R.string.P))

        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_11, resources.getString(R.string.A))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_12, resources.getString(R.string.S))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_13, resources.getString(R.string.D))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_14, resources.getString(R.string.F))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_15, resources.getString(R.string.G))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_16, resources.getString(R.string.H))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_17, resources.getString(R.string.J))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_18, resources.getString(R.string.K))
        TranslationUtils.instance.getJoinMap().put(R.id.mbutton_19, resources.getString(R.string.L))




        TranslationUtils.instance.getJoinMap().put(R.id.button_22, resources.getString(R.string.Z))
        TranslationUtils.instance.getJoinMap().put(R.id.button_23, resources.getString(R.string.X))
        TranslationUtils.instance.getJoinMap().put(R.id.button_24, resources.getString(R.string.C))
        TranslationUtils.instance.getJoinMap().put(R.id.button_25, resources.getString(R.string.V))
        TranslationUtils.instance.getJoinMap().put(R.id.button_26, resources.getString(R.string.B))
        TranslationUtils.instance.getJoinMap().put(R.id.button_27, resources.getString(R.string.N))
        TranslationUtils.instance.getJoinMap().put(R.id.button_28, resources.getString(R.string.M))


        TranslationUtils.instance.getJoinMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getJoinMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getJoinMap().put(R.id.button_35, ".")

        TranslationUtils.instance.getJoinMap().put(R.id.button_36, "\n")



        // The sign map gives plain ASCII digits, while the suffix map gives Tamil numerals for the
        // same ids. For example, button_0 gives "0" here and "௦" in the suffix map.
        TranslationUtils.instance.getSignMap().put(R.id.button_1, "1")
        TranslationUtils.instance.getSignMap().put(R.id.button_2, "2")
        TranslationUtils.instance.getSignMap().put(R.id.button_3, "3")
        TranslationUtils.instance.getSignMap().put(R.id.button_4, "4")
        TranslationUtils.instance.getSignMap().put(R.id.button_5, "5")
        TranslationUtils.instance.getSignMap().put(R.id.button_6, "6")
        TranslationUtils.instance.getSignMap().put(R.id.button_7, "7")
        TranslationUtils.instance.getSignMap().put(R.id.button_8, "8")
        TranslationUtils.instance.getSignMap().put(R.id.button_9, "9")
        TranslationUtils.instance.getSignMap().put(R.id.button_0, "0")

        TranslationUtils.instance.getSignMap().put(R.id.button_11, "@")
        TranslationUtils.instance.getSignMap().put(R.id.button_12, "#")
        TranslationUtils.instance.getSignMap().put(R.id.button_13, "$")
        TranslationUtils.instance.getSignMap().put(R.id.button_14, "₹")
        TranslationUtils.instance.getSignMap().put(R.id.button_15, "?")
        TranslationUtils.instance.getSignMap().put(R.id.button_16, "&")
        TranslationUtils.instance.getSignMap().put(R.id.button_17, "(")
        TranslationUtils.instance.getSignMap().put(R.id.button_18, ")")
        TranslationUtils.instance.getSignMap().put(R.id.button_19, "{")
        TranslationUtils.instance.getSignMap().put(R.id.button_20, "}")

        TranslationUtils.instance.getSignMap().put(R.id.mbutton_11, "!")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_12, "\"")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_13, "\'")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_14, ":")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_15, ";")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_16, "°")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_17, "<")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_18, ">")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_19, "_")
        TranslationUtils.instance.getSignMap().put(R.id.mbutton_20, "/")

        TranslationUtils.instance.getSignMap().put(R.id.button_22, "*")
        TranslationUtils.instance.getSignMap().put(R.id.button_23, "-")
        TranslationUtils.instance.getSignMap().put(R.id.button_24, "+")
        TranslationUtils.instance.getSignMap().put(R.id.button_25, "÷")
        TranslationUtils.instance.getSignMap().put(R.id.button_26, "%")
        TranslationUtils.instance.getSignMap().put(R.id.button_27, "=")
        TranslationUtils.instance.getSignMap().put(R.id.button_28, "|")
        // This is the only multi-character value in the maps: two characters committed by one
        // press.
        TranslationUtils.instance.getSignMap().put(R.id.button_29, "।।")

        TranslationUtils.instance.getSignMap().put(R.id.button_32, ",")
        TranslationUtils.instance.getSignMap().put(R.id.button_33, " ")
        TranslationUtils.instance.getSignMap().put(R.id.button_35, ".")
        TranslationUtils.instance.getSignMap().put(R.id.button_36, "\n")




    }

}
