package com.teltator.tamilkeyboard.Activitys

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.SessionManager

class MainActivity : android.support.v7.app.o(), View.OnClickListener, yuku.ambilwarna.h.a_2 {

    lateinit var mButton21: ImageView
    lateinit var homeLayout: LinearLayout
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
     private var commaButton: Button? = null
     private var spaceButton: Button? = null
     private var actionButton: Button? = null
     private var keyButton35: Button? = null
     private var abcKeyButton: Button? = null
    lateinit var abc: Button
    lateinit var row1: LinearLayout
    lateinit var row2: LinearLayout
    lateinit var row3: LinearLayout
    lateinit var row4: LinearLayout
    lateinit var sessionManager: SessionManager

    lateinit var emojiPopup: github.ankushsachdeva.emojicon.l
    /**
     * Starts as "Tamil"; the Latin layouts set it to "ABC" or "abc".
     */
    private  var languageName = "Tamil"

    // Shows the uppercase Latin layout.
    private fun switchToUpperCase() {
        // "ABC" marks upper case and "abc" lower case, so languageName also tells which case is
        // showing.
        languageName = "ABC"
        // While a Latin layout is showing, the switch key is labelled Tamil.
        abc.text = resources.getString(R.string.Tamil)

        // Only "white" and "black" pick an icon; any other theme value leaves the icon as it was.
        if (sessionManager.getThemeColor() == "white") {
            mButton21.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.getThemeColor() == "black") {
            mButton21.setImageResource(R.drawable.change_keyboard_white)

        }
        // The Latin layouts use rows 2 to 4 and keep row1 hidden.
        row1.visibility = View.GONE
        row2.visibility = View.VISIBLE
        row3.visibility = View.VISIBLE
        row4.visibility = View.VISIBLE
        // Every key field must be assigned before this runs; one still null makes its !! throw a
        // NullPointerException.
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
        // In this layout these keys carry letters, whatever their field names suggest.
        exclamationButton!!.text = resources.getString(R.string.A)
        doubleQuoteButton!!.text = resources.getString(R.string.S)
        keyButton23!!.text = resources.getString(R.string.D)
        colonButton!!.text = resources.getString(R.string.F)
        keyButton25!!.text = resources.getString(R.string.G)
        degreeButton!!.text = resources.getString(R.string.H)
        keyButton27!!.text = resources.getString(R.string.J)
        greaterThanButton!!.text = resources.getString(R.string.K)
        keyButton29!!.text = resources.getString(R.string.L)
        // The A to L row has nine letters, so its tenth slot is hidden; it stays gone until some
        // other layout sets it visible again.
        hiddenKeyOne!!.setVisibility(View.GONE)
        asteriskButton!!.text = resources.getString(R.string.Z)
        keyButton232!!.text = resources.getString(R.string.X)
        keyButton24!!.text = resources.getString(R.string.C)
        divideButton!!.text = resources.getString(R.string.V)
        keyB!!.text = resources.getString(R.string.B)
        equalsButton!!.text = resources.getString(R.string.N)
        keyButton28!!.text = resources.getString(R.string.M)
        // Likewise the Z to M row has seven letters, so this slot is hidden.
        altOpenBraceButton!!.visibility = View.GONE
        abcKeyButton!!.text = "?123"
        commaButton!!.text = ","
        spaceButton!!.text = " "
        keyButton35!!.text = "."

    }

    // Shows the lowercase Latin layout.
    private fun switchToLowerCase() {
        // Same value scheme as the uppercase layout, in lower case.
        languageName = "abc"
        abc.text = resources.getString(R.string.Tamil)

        if (sessionManager.getThemeColor() == "white") {
            mButton21.setImageResource(R.drawable.change_keyboard_black)

        } else if (sessionManager.getThemeColor() == "black") {
            mButton21.setImageResource(R.drawable.change_keyboard_white)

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
        keyButton23!!.text = resources.getString(R.string.d)
        colonButton!!.text = resources.getString(R.string.f)
        keyButton25!!.text = resources.getString(R.string.g)
        degreeButton!!.text = resources.getString(R.string.h)
        keyButton27!!.text = resources.getString(R.string.j)
        greaterThanButton!!.text = resources.getString(R.string.k)
        keyButton29!!.text = resources.getString(R.string.l)
        hiddenKeyOne!!.setVisibility(View.GONE)
        asteriskButton!!.text = resources.getString(R.string.z)
        keyButton232!!.text = resources.getString(R.string.x)
        keyButton24!!.text = resources.getString(R.string.c)
        divideButton!!.text = resources.getString(R.string.v)
        keyB!!.text = resources.getString(R.string.b)
        equalsButton!!.text = resources.getString(R.string.n)
        keyButton28!!.text = resources.getString(R.string.m)
        actionButton!!.text= resources.getString(R.string.Tamil)
        altOpenBraceButton!!.visibility = View.GONE
        abcKeyButton!!.text = "?123"
        commaButton!!.text = ","
        spaceButton!!.text = " "
        keyButton35!!.text = "."

    }

    // Commits the picked emoji into the current input connection.
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {

        override fun a(emojicon: github.ankushsachdeva.emojicon.a.a_2?) {
            // A null emoji is ignored instead of being committed as empty text.
            if (emojicon != null) {
                try {
                    // With no input connection the !! throws, the catch below only logs it, and
                    // the emoji never reaches the editor.
                    val inputConnection = getInputConnection()!!
                    // A new cursor position of 1 leaves the cursor just after the inserted emoji.
                    inputConnection.commitText(emojicon.a(), 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }


}
