package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.TranslationUtils

class MainActivity : android.support.v7.app.o(), View.OnClickListener,
    yuku.ambilwarna.h.a_2 {

    /**
     * These views are held statically so the nested font listeners, which only receive the
     * activity, can reach editText. Each lateinit must be assigned before first use, or access
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView

        /**
         * Anchor for the font popup. It stays null until set, and showFontPopup cannot show the
         * popup without it.
         */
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

    /**
     * Inserts the tapped emojicon's text at the cursor. A null emojicon is ignored. A null
     * inputConnection makes the !! throw, which is caught and printed, so nothing is inserted.
     */
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {
        override fun a(emojicon: github.ankushsachdeva.emojicon.a.a_2?) {
            if (emojicon != null) {
                try {
                    var currentIC: InputConnection? = inputConnection

                    // A newCursorPosition of 1 leaves the cursor right after the inserted text.
                    currentIC!!.commitText(emojicon.a(), 1)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    lateinit var gujaratiLayout: LinearLayout
    var inputConnection: InputConnection? = null
    lateinit var emojiPopup: github.ankushsachdeva.emojicon.l
    lateinit var homeLayout: LinearLayout
    lateinit var keyRow3Layout: LinearLayout
    lateinit var defaultKeyboardLayout: LinearLayout
    lateinit var aboutUsLayout: LinearLayout
    lateinit var composingText: Spannable
    private lateinit var colorPicker: yuku.ambilwarna.h
    private lateinit var colorPreview: ImageView
    /**
     * Selection range saved by showFontPopup; it stays 0..0 until the picker first opens.
     */
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0

    lateinit var popupWindow: PopupWindow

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
    private var languageName: String = "Tamil"
    private var keyAction: String = "Typing"

    /**
     * Opens the font picker. Each entry previews its own typeface and, when tapped, applies it to
     * the selected text. Any failure is printed rather than thrown.
     */
    private fun showFontPopup(view: View) {
        try {
            //Prepare the font picker popup...................

            val inflater = this@MainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewGroup = findViewById<View>(R.id.linear) as ViewGroup
            // With a non-null root, inflate attaches the font list to the R.id.linear group and
            // returns that group. So popupView, and every lookup below, refers to the whole group
            // rather than the list alone.
            val popupView = inflater.inflate(R.layout.fontlist, viewGroup)

            // The last argument makes the popup focusable, so it takes input focus while open.
            popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    true)

            // TOP|LEFT gravity makes the x and y absolute window coordinates, so the popup sits
            // 550 px above the anchor's top edge. With an anchor top of 1200 it appears at y 650.
            // anchorRect must already be set: if it is null, the !! throws and the catch swallows
            // it. The popup is then created but never shown, and no fonts or listeners are
            // attached.
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, anchorRect!!.left, anchorRect!!.top - 550)
            // The selection is captured once the popup is showing and set again at the end. The
            // font listeners read editText's selection, so they get the range the user had when
            // the picker opened.
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
            editText.setSelection(selectionStart, selectionEnd)

            val baaminitxt = popupView.findViewById<View>(R.id.baaminitxt) as TextView
            baaminitxt.typeface = Typeface.createFromAsset(assets, "fonts/baamini.ttf")
            val kanchitxt = popupView.findViewById<View>(R.id.kanchitxt) as TextView
            kanchitxt.typeface = Typeface.createFromAsset(assets, "fonts/kanchi.ttf")
            val kovaitxt = popupView.findViewById<View>(R.id.kovaitxt) as TextView
            kovaitxt.typeface = Typeface.createFromAsset(assets, "fonts/kovai.ttf")
            val maduraitxt = popupView.findViewById<View>(R.id.maduraitxt) as TextView
            maduraitxt.typeface = Typeface.createFromAsset(assets, "fonts/madurai.ttf")
            val valluvartxt = popupView.findViewById<View>(R.id.Valluvartxt) as TextView
            valluvartxt.typeface = Typeface.createFromAsset(assets, "fonts/Valluvar.ttf")
            val sundarmtxt = popupView.findViewById<View>(R.id.Sundaramtxt) as TextView
            sundarmtxt.typeface = Typeface.createFromAsset(assets, "fonts/Sundaram.ttf")
            val ravibtxt = popupView.findViewById<View>(R.id.ravibtxt) as TextView
            ravibtxt.typeface = Typeface.createFromAsset(assets, "fonts/ravi-b.ttf")
            val nagananthinitxt = popupView.findViewById<View>(R.id.nagananthinitxt) as TextView
            // Asset paths are case-sensitive, so the .TTF extension here and in the matching
            // listener must match the file name exactly.
            nagananthinitxt.typeface = Typeface.createFromAsset(assets, "fonts/nagananthini.TTF")
            val keeravanitxt = popupView.findViewById<View>(R.id.Keeravanitxt) as TextView
            keeravanitxt.typeface = Typeface.createFromAsset(assets, "fonts/Keeravani.TTF")
            val Lohittxt = popupView.findViewById<View>(R.id.Lohittxt) as TextView
            Lohittxt.typeface = Typeface.createFromAsset(assets, "fonts/Lohit-Tamil.ttf")
            val SamyakTamiltxt = popupView.findViewById<View>(R.id.SamyakTamiltxt) as TextView
            SamyakTamiltxt.typeface = Typeface.createFromAsset(assets, "fonts/Samyak-Tamil.ttf")


            //Choose font....................

            SamyakTamiltxt.setOnClickListener(FontSamyakClickListener(this))
            Lohittxt.setOnClickListener(FontLohitClickListener(this))
            keeravanitxt.setOnClickListener(FontKeeravaniClickListener(this))
            nagananthinitxt.setOnClickListener(FontNagananthiniClickListener(this))
            ravibtxt.setOnClickListener(FontRaviClickListener(this))
            sundarmtxt.setOnClickListener(FontSundaramClickListener(this))
            valluvartxt.setOnClickListener(FontValluvarClickListener(this))
            maduraitxt.setOnClickListener(FontMaduraiClickListener(this))
            kovaitxt.setOnClickListener(FontKovaiClickListener(this))
            kanchitxt.setOnClickListener(FontKanchiClickListener(this))
            baaminitxt.setOnClickListener(FontBaaminiClickListener(this))

            editText.setSelection(selectionStart, selectionEnd)


        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Applies Baamini as a span over the current selection of the shared editText, then closes the
     * popup. An empty selection (start == end) only closes it. A new Typeface is loaded from
     * assets on every tap. If loading or setting the span throws, the exception is printed and the
     * popup stays open. Needs editText and m.popupWindow to be initialized; showFontPopup assigns
     * the popup before any entry can be tapped.
     */
    class FontBaaminiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                // INCLUSIVE_EXCLUSIVE means text typed at the start of the range takes the font
                // and text typed at its end does not. After selecting 2..5, typing at 5 leaves the
                // new characters in the old font.
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/baamini.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using kanchi.ttf.
     */
    class FontKanchiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/kanchi.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using kovai.ttf.
     */
    class FontKovaiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/kovai.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using madurai.ttf.
     */
    class FontMaduraiClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/madurai.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using Valluvar.ttf.
     */
    class FontValluvarClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Valluvar.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using Sundaram.ttf.
     */
    class FontSundaramClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Sundaram.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using ravi-b.ttf.
     */
    class FontRaviClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/ravi-b.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using nagananthini.TTF.
     */
    class FontNagananthiniClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/nagananthini.TTF")), start, end,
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
     * Same rules as FontBaaminiClickListener, using Keeravani.TTF.
     */
    class FontKeeravaniClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Keeravani.TTF")), start, end,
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
     * Same rules as FontBaaminiClickListener, using Lohit-Tamil.ttf.
     */
    class FontLohitClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Lohit-Tamil.ttf")), start, end,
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
     * Same rules as FontBaaminiClickListener, using Samyak-Tamil.ttf.
     */
    class FontSamyakClickListener(var m: MainActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            try{
                var start = editText.getSelectionStart()
                var end = editText.getSelectionEnd()
                if (start != end) {
                    (editText.text as Spannable).setSpan(CustomTypefaceSpan("", Typeface.createFromAsset(m.getAssets(), "fonts/Samyak-Tamil.ttf")), start, end,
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

    private var composingBuffer: String = ""

    private val defaultText: String
    private var pendingText: String? = null
    private var currentText: String? = null

    /**
     * Hides the system soft keyboard, shows gujaratiLayout in its place, and turns auto-translate
     * off. currentFocus must be non-null; with no focused view the !! throws, and nothing in this
     * method catches it.
     */
    private fun showKeyboardPanel() {
        val input = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        gujaratiLayout.visibility = View.VISIBLE
        TranslationUtils.setAutoTranslate(false)
    }

    /**
     * Shows candidates 1..9, the header and decor icons 1..9. decorIcon10 is not touched here,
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
        decorIcon1.visibility = View.VISIBLE
        decorIcon2.visibility = View.VISIBLE
        decorIcon3.visibility = View.VISIBLE
        decorIcon4.visibility = View.VISIBLE
        decorIcon5.visibility = View.VISIBLE
        decorIcon6.visibility = View.VISIBLE
        decorIcon7.visibility = View.VISIBLE
        decorIcon8.visibility = View.VISIBLE
        decorIcon9.visibility = View.VISIBLE
    }

    /**
     * Shows only candidateView1 and decorIcon1. The other candidates and the header keep whatever
     * visibility they already had.
     */
    private fun showFirstLabel(){
        candidateView1.visibility = View.VISIBLE
        decorIcon1.visibility = View.VISIBLE
    }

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
        decorIcon1.visibility = View.GONE
        decorIcon2.visibility = View.GONE
        decorIcon3.visibility = View.GONE
        decorIcon4.visibility = View.GONE
        decorIcon5.visibility = View.GONE
        decorIcon6.visibility = View.GONE
        decorIcon7.visibility = View.GONE
        decorIcon8.visibility = View.GONE
        decorIcon9.visibility = View.GONE
        decorIcon10.visibility = View.GONE
    }

}
