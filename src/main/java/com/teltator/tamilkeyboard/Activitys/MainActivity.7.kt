package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.o
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.SessionManager
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import yuku.ambilwarna.h

class MainActivity : o(),
    View.OnClickListener,
    h.a
{
 var sessionManager: SessionManager?=null
    private lateinit var bottomLayout: LinearLayout
     var popupWindow: PopupWindow?=null
    lateinit var decorIcon9 : ImageView
    lateinit var decorIcon10: ImageView
    lateinit var abcButton: Button

     private lateinit var fontStylesButton: ImageView
    // These views live on the companion, so every MainActivity instance shares the same
    // references. They are lateinit, so reading one before it is assigned throws
    // UninitializedPropertyAccessException. updateCandidates touches all of them.
    companion object {
        /**
         * Holding views in a companion triggers the StaticFieldLeak lint check, which each field
         * here suppresses.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView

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

    var drawerLayout: DrawerLayout?=null
    // Used as the log tag for every Log.d call in this class.
    private var statusPrefix = "TamilStatus: "




    // This starts as "Typing", which is the only value updateCandidates checks before showing
    // headerView and decorIcon9 in suggestions mode.
    private var keyAction: String? = "Typing"

    private var candidatesVisible: Boolean = false
    private var autoCapitalize: Boolean = false

    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0

    private  var colorPicker: h? = null
    private var colorPreview: ImageView? = null
  // Receives emoji picks and writes them into the current input connection.
  inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a {
        /**
         * A null emoji is ignored without touching the input connection.
         */
        override fun a(emoji: github.ankushsachdeva.emojicon.a.a?) {
            if (emoji != null) {
                try {
                    val inputConnection: InputConnection? = getInputConnection()

                    if (inputConnection != null) {
                        // A cursor position of 1 places the cursor just after the inserted emoji
                        // text.
                        inputConnection.commitText(emoji.a(), 1)
                    } else {
                        // A missing connection is routed into the catch below, so the emoji is
                        // dropped and only a stack trace is printed. Nothing reaches the caller.
                        throw NullPointerException()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

        }
    }

    // Redraws the candidate strip from one of two shared lists. The list used depends on the
    // current text of abcButton. When the label reads R.string.abc,
    // TranslationUtils.instance.wordList is shown. When it reads R.string.Tamil,
    // TranslationUtils.instance.suggestions is shown. With any other label only the hide step
    // runs.
    private fun updateCandidates() {
        // Every label is hidden first, so entries left over from a longer earlier list do not stay
        // on screen when the new list is shorter.
        hideAllLabels()
        // This compares against the localized resource string, so abcButton's text must be set
        // from that same resource or neither branch matches.
        if (abcButton.text == this.resources.getString(R.string.abc)) {
            Log.d(statusPrefix, "setValue     Entry  guj sug")
            if (TranslationUtils.instance.wordList.size > 0) {

                Log.d(statusPrefix, "setValue     Entry  name_ArrayList")
                bottomLayout.visibility = VISIBLE
                    decorIcon10.visibility = VISIBLE
                // The branches are exclusive by size. For n entries, candidateView1 to
                // candidateViewN are filled and the show helper whose name counts 2n - 1 views is
                // called. For example, 3 entries fill views 1 to 3 and call showFiveViews, and 9
                // entries call showSeventeenViews.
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
                    // In this mode the tenth entry goes into headerView rather than a numbered
                    // candidate view, so ten entries fill every label.
                    headerView.text = TranslationUtils.instance.wordList[(9)]
                    showAllLabels()

                }
                // Lists longer than ten show only their first ten entries, laid out the same as
                // exactly ten. Later entries are never displayed.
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
                // An empty wordList collapses the whole strip, so no blank row is left behind.
                bottomLayout.visibility = GONE
            }
        } else if (abcButton.text == this.resources.getString(R.string.Tamil)) {

            if (TranslationUtils.instance.suggestions.size > 0)
            {
                // keyAction is nullable. Kotlin's equals on a null String? returns false, so a
                // null action leaves headerView and decorIcon9 as they were.
                if (keyAction.equals("Typing")) {
                    headerView.visibility = VISIBLE
                    decorIcon9.visibility = VISIBLE


                }
                // decorIcon10 is shown for any non-empty list in either mode, independent of
                // keyAction.
                decorIcon10.visibility = VISIBLE
                Log.d(statusPrefix, "setValue     Entry eng sug")
                Log.d(
                    statusPrefix,
                    "setValue     englishSuggetion " + TranslationUtils.instance.suggestions.size
                )
                bottomLayout.visibility = VISIBLE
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


                // Here the cap is nine. headerView is not filled in this mode, so anything from
                // the tenth entry on is dropped and the layout matches the nine-entry case.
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
                // An empty suggestions list collapses the strip, as in the other mode.
                bottomLayout.visibility = GONE
            }

        }
    }

}
