package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.emoji.Emojicon

class MainActivity : android.support.v7.app.AppCompatActivity(), View.OnClickListener,
    yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText
        private var anchorRect: Rect? = null

        fun setAnchorRect(anchorRect: Rect) {
            Companion.anchorRect = anchorRect
        }

        fun refresh(mainActivity: MainActivity) {
            mainActivity.showNumericKeyboard()

        }


        fun setSelectionEnd(mainActivity: MainActivity, selectionEnd: Int) {
            mainActivity.selectionEnd = selectionEnd
        }


        fun showPopupFor(mainActivity: MainActivity, view: View) {
            mainActivity.showPopup(view)
        }




        fun setText(mainActivity: MainActivity, composingBuffer: String) {
            mainActivity.composingBuffer = composingBuffer
        }
    }


    private var composingBuffer = ""
    private var selectionStart = 0
    private var selectionEnd = 0
    private var currentText: String? = null
    lateinit var popupWindow: PopupWindow
    lateinit var imageView: ImageView

    inner class EmojiClickListener: EmojiconGridView.OnEmojiconClickedListener {
        override fun onEmojiconClicked(emoji: Emojicon?) {
            if (emoji != null) {
                try {
                    try {
                        // A cursor position of 1 puts the caret just after the inserted emoji. A
                        // null connection lands in the inner catch.
                        getInputConnection()!!.commitText(emoji.emoji, 1)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    @SuppressLint("WrongViewCast")
    private fun showPopup(v: View) {
        try {
            val inflator =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as (LayoutInflater)
            val layout = inflator.inflate(R.layout.tack_pic_dialog, findViewById<View>(R.id.linear) as ViewGroup)
            // Passing true makes the popup focusable, so it takes input ahead of the activity.
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // anchorRect must be set through setAnchorRect first; if it is null, the !! throws,
            // the catch below swallows it and no popup appears. The popup's top edge sits 200 px
            // above the anchor's top.
            popupWindow.showAtLocation(v, Gravity.TOP or Gravity.LEFT, anchorRect!!.left, anchorRect!!.top - 200)
            // The caret range is read from the shared editText when the popup opens. If editText
            // was never assigned, this throws and the catch hides it.
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
            val seekBar: SeekBar =
                layout.findViewById<View>(R.id.seekBar) as SeekBar
            seekBar.progress = 18 //Seek bar starting point
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
