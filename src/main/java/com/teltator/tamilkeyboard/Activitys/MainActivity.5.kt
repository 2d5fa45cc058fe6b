package com.teltator.tamilkeyboard.Activitys

import android.graphics.Color
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.SessionManager

class MainActivity : AppCompatActivity(), View.OnClickListener,
        yuku.ambilwarna.h.a_2
{

    private var keyButton35 : Button? = null
    private var keyButton29 : Button? = null
    private var greaterThanButton : Button? = null
    private var degreeButton : Button? = null
    private var keyButton25 : Button? = null
    private var colonButton : Button? = null
    private var keyButton23 : Button? = null
    private var doubleQuoteButton : Button? = null
    private var keyButton232 : Button? = null
    private var keyButton28 : Button? = null
    private var keyButton27 : Button? = null
    private var equalsButton : Button? = null
    // A lateinit view throws if it is read before assignment. The nullable buttons instead fail at
    // their !! uses.
    lateinit var deleteIcon : ImageView
    private var hiddenKeyOne : Button? = null
    private var asteriskButton : Button? = null
    private var keyButton24 : Button? = null
    private var exclamationButton : Button? = null
    private var divideButton : Button? = null
    private var altOpenBraceButton : Button? = null
    private var keyButton20 : Button? = null
    private var keyButton19 : Button? = null
    private var keyButton18 : Button? = null
    private var keyButton17 : Button? = null
    private var keyButton16 : Button? = null
    private var abcKeyButton : Button? = null
    lateinit var backspaceImage : ImageView
    lateinit var shiftImage : ImageView
    private var commaButton : Button? = null
    private var keyButton13 : Button? = null
    private var keyButton12 : Button? = null
    private var keyButton11 : Button? = null
    private var digitButton0 : Button? = null
    private var spaceButton : Button? = null
    private var keyButton9 : Button? = null
    private var keyButton8 : Button? = null
    private var keyButton7 : Button? = null
    private var keyButton6 : Button? = null
    private var actionButton : Button? = null
    private var keyButton5 : Button? = null
    private var keyButton4 : Button? = null
    lateinit var gujaratiLayout: LinearLayout
    private var keyButton3 : Button? = null
    private lateinit var contentLayout : LinearLayout
    private var keyButton2 : Button? = null
    lateinit var sessionManager: SessionManager
    lateinit var emojiIcon : ImageView
    private var keyB : Button? = null
    private var keyButton15 : Button? = null
    private var keyButton14 : Button? = null
    private var keyButton1 : Button? = null




    // This is an inner class so it can reach the activity's getInputConnection().
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {
        override fun a(emoji: github.ankushsachdeva.emojicon.a.a_2?) {
            // A null emoji is ignored and nothing is committed.
            if (emoji != null) {
                try {
                    val inputConnection = getInputConnection()
                    if (inputConnection != null) {
                        // Passing 1 as newCursorPosition puts the cursor just after the inserted
                        // text.
                        inputConnection.commitText(emoji.a(), 1)
                    } else {
                        // With no input connection the emoji is dropped. The exception is caught
                        // below and only its stack trace is printed, so the keyboard keeps
                        // running.
                        throw NullPointerException()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    // Applies the saved theme: keyboard background, key backgrounds, icons and key text colour.
    private fun  applyTheme() {
        // The theme name doubles as a drawable resource name, so renaming a drawable changes which
        // saved themes still resolve to a background.
        val backgroundColor = sessionManager.theme
        if (backgroundColor != "white" && backgroundColor != "black") {
            Log.d("Background", "if enter")
            // Any other theme string is looked up as a drawable name in this package.
            // getIdentifier returns 0 when no such drawable exists, and setBackgroundResource(0)
            // clears the keyboard background instead of failing.
            gujaratiLayout.setBackgroundResource(resources.getIdentifier(backgroundColor, "drawable", packageName))
        }
        // The black and white themes use the theme_black and theme_white drawables rather than
        // drawables named after the theme itself.
        if (backgroundColor == "black") {
            Log.d("Background", "if enter")
            gujaratiLayout.setBackgroundResource(resources.getIdentifier("theme_black", "drawable", packageName))
        }
        if (backgroundColor == "white") {
            Log.d("Background", "if enter")
            gujaratiLayout.setBackgroundResource(resources.getIdentifier("theme_white", "drawable", packageName))
        }


        // Every key except the space key is reset here on each call, whatever the theme. The !!
        // calls throw a NullPointerException if any button is still unbound, so this method must
        // only run after all key views are assigned.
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
        keyButton23!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        colonButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton25!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        degreeButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton27!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        greaterThanButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton29!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        hiddenKeyOne!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        asteriskButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton232!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton24!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        divideButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyB!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        equalsButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton28!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        altOpenBraceButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        abcKeyButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        commaButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        actionButton!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        keyButton35!!.setBackground(resources.getDrawable(R.drawable.key_background_new))
        // Every comparison rereads sessionManager.theme. White, keyboard_bg1, keyboard_bg3,
        // keyboard_bg7, keyboard_bg8, keyboard_bg9 and keyboard_bg11 fall out of this chain to the
        // black styling at the end. Black, keyboard_bg2, keyboard_bg4, keyboard_bg5, keyboard_bg6,
        // keyboard_bg10 and keyboard_bg12 reach the white block. Any other name returns at the
        // innermost check.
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
                                                                // An unlisted theme leaves here with only the
                                                                // backgrounds changed. Its icons, key text colours
                                                                // and space key keep whatever the previous call or
                                                                // the layout gave them.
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
                                    // The space key gets its own drawable rather than
                                    // key_background_new and is not reset above. Only this branch
                                    // and the black one restyle it.
                                    spaceButton!!.background = resources.getDrawable(R.drawable.sym_keyboard_space)
                                    backspaceImage.setImageResource(R.drawable.ic_return_white_24dp)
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
                                    keyButton23!!.setTextColor(color)
                                    colonButton!!.setTextColor(color)
                                    keyButton25!!.setTextColor(color)
                                    degreeButton!!.setTextColor(color)
                                    keyButton27!!.setTextColor(color)
                                    greaterThanButton!!.setTextColor(color)
                                    keyButton29!!.setTextColor(color)
                                    hiddenKeyOne!!.setTextColor(color)
                                    asteriskButton!!.setTextColor(color)
                                    keyButton232!!.setTextColor(color)
                                    keyButton24!!.setTextColor(color)
                                    divideButton!!.setTextColor(color)
                                    keyB!!.setTextColor(color)
                                    equalsButton!!.setTextColor(color)
                                    keyButton28!!.setTextColor(color)
                                    altOpenBraceButton!!.setTextColor(color)
                                    abcKeyButton!!.setTextColor(color)
                                    commaButton!!.setTextColor(color)
                                    spaceButton!!.setTextColor(color)
                                    actionButton!!.setTextColor(color)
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
        // This touches the same views as the white branch. A key added to one list needs adding to
        // the other, or it keeps the colour of the previous theme.
        spaceButton!!.background = resources.getDrawable(R.drawable.sym_keyboard_space_black)
        backspaceImage.setImageResource(R.drawable.ic_return_black_24dp)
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
        keyButton23!!.setTextColor(color)
        colonButton!!.setTextColor(color)
        keyButton25!!.setTextColor(color)
        degreeButton!!.setTextColor(color)
        keyButton27!!.setTextColor(color)
        greaterThanButton!!.setTextColor(color)
        keyButton29!!.setTextColor(color)
        hiddenKeyOne!!.setTextColor(color)
        asteriskButton!!.setTextColor(color)
        keyButton232!!.setTextColor(color)
        keyButton24!!.setTextColor(color)
        divideButton!!.setTextColor(color)
        keyB!!.setTextColor(color)
        equalsButton!!.setTextColor(color)
        keyButton28!!.setTextColor(color)
        altOpenBraceButton!!.setTextColor(color)
        abcKeyButton!!.setTextColor(color)
        commaButton!!.setTextColor(color)
        spaceButton!!.setTextColor(color)
        actionButton!!.setTextColor(color)
        keyButton35!!.setTextColor(Color.BLACK)
    }
}
