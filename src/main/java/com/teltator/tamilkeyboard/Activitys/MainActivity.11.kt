package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.AppController
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import dictionary.data.local.db.DatabaseHelper
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import yuku.ambilwarna.AmbilWarnaDialog

// MainActivity handles key presses: a pressed key is turned into Tamil or
// English text, the word is looked up online or offline, and the delete key
// edits the text.
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {

    var languageName: String = "Tamil"
    lateinit var composingText: Spannable
    var inputConnection: InputConnection? = null

    private var selectionStart = 0
    private var selectionEnd = 0

    var pendingText: String = ""
    var pendingText2: String = ""
    lateinit var pendingText3: String
    private var candidatesVisible = false

    private var autoCapitalize = false
    private var composingBuffer: String = ""
    var lastWord: String = ""
    private var statusPrefix = "TamilStatus: "
    private var keyAction = "Typing"

    inner class EmojiClickListener: EmojiconGridView.OnEmojiconClickedListener {

        override fun onEmojiconClicked(emojicon: Emojicon?) {
            try {
                if (emojicon != null) {
                    // Inserts the emoji at the cursor. Any exception, including the one thrown by
                    // !! on a null connection, is printed and swallowed.
                    inputConnection!!.commitText(emojicon.emoji, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /* Listeners */

    override fun onBackPressed() {
        // super is never called, so back only runs this drawer handling.
        if (drawerLayout.f(Gravity.START)) {
            Log.d(TranslationUtils.instance.getTag(), "drawer open back")
            drawerLayout.b()
        }
    }

    override fun onClick(view: View) {
        clearLabels()

        // Trims like String.trim(): any char <= ' ' counts as blank. For "  ab ", start ends at 2
        // and end at 3. For empty text, end is -1 and the loop never runs.
        var start = 0
        val text = editText.text.toString()
        var end = text.length - 1
        var startFound = false

        while (start <= end) {
            val index = if (!startFound) start else end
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

        // Blank or empty field text clears the word list, even when inputConnection is null below.
        if (text.subSequence(start, end + 1).toString().isEmpty()) {
            TranslationUtils.instance.getWordList().clear()
        }

        // Labels are cleared and the list check runs first. Key handling needs a live connection.
        val inputConnection = this.inputConnection ?: return

        if (view.id == R.id.button_delete) {

            keyAction = "Delete"

            this.hideAllLabels()

            headerView.visibility = View.GONE

            // With no selection, one char before the cursor is removed. With a selection,
            // committing "" at the other branch replaces it.
            if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                inputConnection.deleteSurroundingText(1, 0)
                // Runs after the delete, so lastWord reflects the text left behind.
                this.updateCurrentWord()

                if (abcButton.text == resources.getString(R.string.abc)) {
                    // Blank words, empty words and words with an apostrophe are not looked up.
                    if (lastWord != " " && lastWord.isNotEmpty() && lastWord != "" && !lastWord.contains("'")) {
                        val found = databaseHelper!!.searchWord(lastWord)
                        Log.d(statusPrefix, "found delete" + found)
                        Log.d(statusPrefix, "lastWord delete" + lastWord)
                        this.updateCandidates()
                    }
                } else if (abcButton.text == resources.getString(R.string.Tamil)) {

                    // Cleared before the lookup. Online results arrive later through the listener,
                    // while offline ones are set at once.
                    TranslationUtils.instance.getSuggestions().clear()

                    if (lastWord != " " && lastWord.isNotEmpty() && lastWord != " " && !lastWord.contains("'")) {

                        if (TranslationUtils.instance.isNetworkAvailable(this)) {
                            // On delete, lastWord is lowercased before encoding. The typing paths
                            // send it unchanged. %2C is an encoded comma after the word.
                            val url = "https://www.google.com/transliterate/indic?tlqt=1&langpair=en|" + TranslationUtils.instance.getTargetLanguage() + "&text=" + URLEncoder.encode(lastWord.toLowerCase(), "UTF-8") + "%2C"
                            val listener = MainHwsListener(this)
                            val errorListener = TranslateErrorListener(this)
                            // method 0 is GET
                            val jsonRequest = TransliterateRequest(this@MainActivity, 0, url, listener, errorListener)
                            Log.d(statusPrefix + "Request",jsonRequest.toString()+ "")
                            AppController.getInstance().addToRequestQueue(jsonRequest)
                        } else {
                            TranslationUtils.instance.setSuggestions(databaseHelper!!.findSuggestions(lastWord))
                            this.updateCandidates()
                        }
                        Log.d(statusPrefix, "lastWord delete" + lastWord)
                    }
                }
            } else {
                inputConnection.commitText("", 1)
            }

        } else {
            keyAction = "Typing"

            // Each layout name picks its own key map. The !! throws NullPointerException if the
            // pressed view id has no entry in that map.
            if(languageName == ("Tamil")) {
               Log.d(statusPrefix + " type; ",languageName)

                composingBuffer = TranslationUtils.instance.getPrefixMap()[view.id]!!

            } else if(languageName == ("Tamil_Shift")) {
                composingBuffer = TranslationUtils.instance.getWordMap()[view.id]!!

                Log.d(statusPrefix + "type; ",languageName)

            } else if(languageName == ("Tamil_No")) {

               composingBuffer = TranslationUtils.instance.getSuffixMap()[view.id]!!

               Log.d(statusPrefix +" type; ",languageName)

            } else if(languageName == ("English_No")) {
               composingBuffer = TranslationUtils.instance.getSignMap()[view.id]!!

               Log.d(statusPrefix +" type; ",languageName)

            } else {

               if(languageName == ("abc") || languageName == ("ABC")) {

                  if (languageName == ("abc")) {
                     composingBuffer = TranslationUtils.instance.getMappingTable()[view.id]!!
                  }

                  if (languageName == ("ABC")) {
                     composingBuffer = TranslationUtils.instance.getJoinMap()[view.id]!!
                  }

                  // pendingText keeps every key typed in the abc/ABC layouts and is never reset
                  // here.
                  pendingText += composingBuffer

                  Log.d(statusPrefix + "search value         ","" + composingBuffer)

                  if(TranslationUtils.instance.isNetworkAvailable(this)) {

                     TranslationUtils.instance.getSuggestions().clear()

                     val url = "https://www.google.com/transliterate/indic?tlqt=1&langpair=en|" + TranslationUtils.instance.getTargetLanguage() + "&text="+ URLEncoder.encode(lastWord+composingBuffer, "UTF-8") +"%2C"
                     val jsonRequest = TransliterateJsonRequest(this@MainActivity, 0, url, TransliterateResponseListener(this), MainErrorListener(this))

                     AppController.getInstance().addToRequestQueue(jsonRequest)
                  }

                  else {
                     Log.d(statusPrefix, "value   else" + composingBuffer)
                     TranslationUtils.instance.getSuggestions().clear()

                     try {
                        Log.d(statusPrefix, " try value   else" + composingBuffer)
                        val jsonObject = JSONObject(TranslationUtils.instance.getMappingJson())
                        // Throws JSONException when composingBuffer is not a key. The catch then
                        // leaves the suggestions empty.
                        val jsonarray = jsonObject.getJSONArray(composingBuffer)
                        Log.d(statusPrefix, "jsonarray" + jsonarray.length())

                        for (i in 0 until jsonarray.length()) {
                           TranslationUtils.instance.getSuggestions().add(jsonarray.get(i).toString())
                           Log.d(statusPrefix + " ", TranslationUtils.instance.getSuggestions()[i])
                        }
                        Log.d(statusPrefix + " off line 1; ", "")

                        updateCandidates()
                     } catch (e: JSONException) {
                        e.printStackTrace()
                     }
                  }
                  Log.d(statusPrefix +" type; ",languageName)
               }
            }

           // The abc button label, not languageName, decides which lookup runs.
           if(abcButton.text  == resources.getString(R.string.abc)) {
              if(!(lastWord+composingBuffer).contains("'")) {
                 this.updateCurrentWord()
                 // The key is committed only at the end, so lookups add composingBuffer to
                 // lastWord themselves. With lastWord "ka" and key "m", this searches "kam".
                 val found = databaseHelper!!.searchWord(lastWord+composingBuffer)
                 Log.d(statusPrefix, "found "+found)
                 Log.d(statusPrefix, "lastWord "+lastWord)

                 this.updateCandidates()
              }
           }

           if(abcButton.text ==  resources.getString(R.string.Tamil)) {
              Log.d(statusPrefix, "value       " + composingBuffer)
              Log.d(statusPrefix, "lastWord      " + lastWord)

              this.updateCurrentWord()

              if (TranslationUtils.instance.isNetworkAvailable(this)) {
                 // Online, the header shows the whole word. Offline it shows only the key.
                 headerView.text = lastWord+ composingBuffer
                 TranslationUtils.instance.getSuggestions().clear()

                 val url = "https://www.google.com/transliterate/indic?tlqt=1&langpair=en|" + TranslationUtils.instance.getTargetLanguage() + "&text=" + URLEncoder.encode(lastWord + composingBuffer, "UTF-8") + "%2C"
                 val jsonRequest = Utf8StringRequest(this@MainActivity, 0, url, (TransliterateStringListener(this)), (ErrorResponseListener(this)))
                 Log.d(statusPrefix + "Request",jsonRequest.toString()+ "")
                 AppController.getInstance().addToRequestQueue(jsonRequest)

              } else {

                 try {

                    TranslationUtils.instance.getSuggestions().clear()

                    val jsonObject = JSONObject(TranslationUtils.instance.getMappingJson())
                    val jsonarray = jsonObject.getJSONArray(composingBuffer)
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
                 headerView.text =  composingBuffer
                 updateCandidates()
              }
           }
            Log.d(statusPrefix + " Before  keypress; ", "" + composingBuffer)

            this.updateCandidates()

            // Committed last, after all lookups have read the text without this key.
            inputConnection.commitText(composingBuffer, 1)
        }

    }

    override fun onCancel(dialog: AmbilWarnaDialog) { }

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        // Colours the range stored in selectionStart and selectionEnd, not the current selection.
        editText.applyColor(color, selectionStart, selectionEnd)
        colorPreview!!.setBackgroundColor(color)
    }

    fun setSuggestionsEnabled(b: Boolean) {
        candidatesVisible = b
    }

    fun setTamilEnabled(b: Boolean) {
        // Despite its name, this setter only stores the flag in autoCapitalize.
        autoCapitalize = b
    }


    /**
     * Static view references outlive the activity until reassigned. SuppressLint only silences the
     * lint warning.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var editText:MyEditText

        @SuppressLint("StaticFieldLeak")
        lateinit var headerView: TextView
    }

    lateinit var keyRow3Layout:LinearLayout
    lateinit var keyRow6Layout:LinearLayout

    lateinit var  defaultKeyboardLayout: LinearLayout
    lateinit var fourthRow: LinearLayout
    lateinit var fifthRow: LinearLayout

    lateinit var bottomRow: LinearLayout

    lateinit var drawerLayout:DrawerLayout

    private var databaseHelper: DatabaseHelper? = null

    private lateinit var bottomLayout: LinearLayout


    private var colorPreview: ImageView? = null

    lateinit var abcButton: Button
}
