/*
 * Translate screen whose last translation lives in TranslationUtils, so it shares that state with
 * MainActivity. Typing in the source box asks the transliteration service for suggestions for the
 * last word, and picking one rewrites that word. Translations come from its own TranslateTask or
 * from MainActivity's task. ResultWatcher polls for MainActivity's result every half second while
 * the screen is resumed. A shown result swaps the suggestion list for the translation panel, and a
 * touch on the translation swaps them back.
 */
package com.teltator.tamilkeyboard.Activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.AppController
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder

/**
 * Translate screen: source text with transliteration suggestions, a language spinner that
 * translates into the chosen language, and copy, share, speak and clear for both boxes. It also
 * shows the translation the main screen's translate icon asks for.
 */
class Translator : AppCompatActivity() {
    /**
     * These are set in onCreate, and the listener classes reach them through the generated getters
     * such as getSourceView.
     */
    lateinit var sourceView: EditText
    lateinit var targetView: TextView
    lateinit var languageSpinner: Spinner
    lateinit var listTranslate: ListView
    lateinit var linearTranslate: LinearLayout
    // Language codes, in the same order as the spinner's names
    var languageCodes: Array<String>? = null
    var selectedLanguage: String = ""
    var selectedPosition: Int = 0
    /**
     * TranslateTask sends language as the tl parameter, while sl is always
     * TranslationUtils.targetLanguage.
     */
    var language: String = ""
    /**
     * onPostExecute stores word as TranslationUtils.sourceText, the text that the result belongs
     * to.
     */
    var word: String = ""
    var encodedWord: String = ""
    /**
     * This is null until onCreate, and speakText does nothing while it is null.
     */
    private var textToSpeech: TextToSpeech? = null
    private lateinit var suggestionAdapter: ArrayAdapter<String>
    private val resultWatcher = ResultWatcher()
    /**
     * Holds the translationCount value last shown, which ResultWatcher compares against the shared
     * count.
     */
    private var shownTranslationCount = 0
    /**
     * Only the latest suggestion request is kept here; it is null before the first one.
     */
    private var suggestionRequest: StringRequest? = null

    // The state of the last translation is shared through TranslationUtils
    var translation: String
        get() = TranslationUtils.translation
        set(value) { TranslationUtils.translation = value }
    var sourceText: String
        get() = TranslationUtils.sourceText
        set(value) { TranslationUtils.sourceText = value }
    // MainActivity's TranslateTask leaves its result in TranslationUtils.resultText
    var resultText: String
        get() = TranslationUtils.resultText
        set(value) { TranslationUtils.resultText = value }

    companion object Companion {
        // Puts the text on the clipboard
        @JvmStatic
        fun copyText(translator: Translator, text: String) {
            val clipboard = translator.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label "text" is only the clip's description; the copied content is the text
            // argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        }

        // Reads the text aloud
        @JvmStatic
        fun speakText(translator: Translator, text: String) {
            // QUEUE_FLUSH drops whatever is still being spoken, so a second tap restarts the
            // speech instead of queueing it.
            translator.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }

        // A touch on the translation goes back to the suggestions, asking for them again when the list is empty
        @JvmStatic
        fun handleTouch(translator: Translator) {
            // Acts only while the translation panel shows; otherwise the touch changes nothing.
            if (translator.linearTranslate.visibility != View.VISIBLE) return
            translator.linearTranslate.visibility = View.GONE
            translator.listTranslate.visibility = View.VISIBLE
            translator.sourceView.requestFocus()
            (translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(translator.sourceView, 0)
            // Only an empty list is fetched again; a kept list is shown as it was.
            if (TranslationUtils.suggestions.isEmpty()) {
                translator.requestSuggestions(TranslatorHwsListener(translator))
            }
        }

        // Shows the shared suggestions in the list
        fun refreshSuggestions(translator: Translator) {
            // The adapter holds its own list, so later changes to TranslationUtils.suggestions are
            // not shown until this runs again.
            translator.suggestionAdapter.clear()
            translator.suggestionAdapter.addAll(TranslationUtils.suggestions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        setTitle(R.string.translator_title)
        // The progress dialog is made for this activity before TranslateTask can show it.
        TranslationUtils.createProgressDialog(this)
        textToSpeech = TextToSpeech(applicationContext, null)

        sourceView = findViewById(R.id.sourceText)
        targetView = findViewById(R.id.targetText)
        languageSpinner = findViewById(R.id.languageSpinner)
        listTranslate = findViewById(R.id.listTranslate)
        linearTranslate = findViewById(R.id.linearTranslate)
        languageCodes = resources.getStringArray(R.array.translator_language_codes)

        // The adapter starts from an empty mutable list, because clear and addAll change the list
        // it was given.
        suggestionAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        listTranslate.adapter = suggestionAdapter
        // A picked suggestion replaces the word being typed
        listTranslate.setOnItemClickListener { _, _, position, _ ->
            val text = sourceView.text.toString()
            // Keeps everything up to and including the last space, then appends the pick and a
            // space. "hello vana" with pick X gives "hello X ", and with no space lastIndexOf is
            // -1, so the whole text is replaced.
            sourceView.setText(text.substring(0, text.lastIndexOf(' ') + 1) + suggestionAdapter.getItem(position) + " ")
            // The cursor moves to the end, so typing continues after the added space.
            sourceView.setSelection(sourceView.text.length)
        }
        // The setText in the item listener also fires this watcher, and because that text ends in
        // a space, the suggestions clear.
        sourceView.addTextChangedListener(SourceWatcher())

        findViewById<Button>(R.id.clearButton).setOnClickListener(ClearClickListener(this))
        findViewById<Button>(R.id.copySource).setOnClickListener(CopySourceClickListener(this))
        findViewById<Button>(R.id.copyTarget).setOnClickListener(CopyTargetClickListener(this))
        findViewById<Button>(R.id.shareSource).setOnClickListener(ShareSourceClickListener(this))
        findViewById<Button>(R.id.shareTarget).setOnClickListener(ShareTargetClickListener(this))
        findViewById<Button>(R.id.speakSource).setOnClickListener(SpeakSourceClickListener(this))
        findViewById<Button>(R.id.speakTarget).setOnClickListener(SpeakTargetClickListener(this))
        targetView.setOnTouchListener(TranslatorTouchListener(this))

        languageSpinner.adapter = ArrayAdapter.createFromResource(
            this, R.array.translator_language_names, android.R.layout.simple_spinner_dropdown_item
        )
        // Selecting the first entry now keeps the spinner from translating as the screen opens
        languageSpinner.setSelection(0, false)
        languageSpinner.onItemSelectedListener = SpinnerItemListener(this)

        // A translation the main screen already received, shown once
        shownTranslationCount = TranslationUtils.translationCount
        // Reading the count first means ResultWatcher will not show this same result a second
        // time.
        if (resultText.isNotEmpty()) showMainResult()
    }

    override fun onResume() {
        super.onResume()
        // Polling starts on resume and is removed on pause, so no check runs while the screen is
        // hidden. The first check runs on the next pass of the main thread.
        targetView.post(resultWatcher)
    }

    override fun onPause() {
        targetView.removeCallbacks(resultWatcher)
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the speech engine, which is not created again for this instance.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    fun showResult(result: String) {
        // The suggestion list and the translation panel are shown one at a time, and handleTouch
        // swaps them back.
        listTranslate.visibility = View.GONE
        linearTranslate.visibility = View.VISIBLE
        targetView.text = result
    }

    // The main screen's result is shown by this Translator alone, so a later one opens without it
    private fun showMainResult() {
        showResult(resultText)
        resultText = ""
    }

    // Asks the transliteration service for the last word of the source text
    fun requestSuggestions(listener: Response.Listener<String>) {
        // Only the text after the last space counts, so "good mor" asks for "mor". A text ending
        // in a space gives an empty word, and nothing is sent.
        val lastWord = sourceView.text.toString().substringAfterLast(' ').trim()
        if (lastWord.isEmpty() || !TranslationUtils.isNetworkAvailable(this)) return
        // langpair always goes from English to TranslationUtils.targetLanguage, and the trailing
        // %2C is an encoded comma.
        val url = TranslationUtils.transliterateUrl + "?tlqt=1&langpair=en|" + TranslationUtils.targetLanguage +
                "&text=" + URLEncoder.encode(lastWord, "UTF-8") + "%2C"
        // Errors are only logged, and the list keeps its earlier items.
        val request = StringRequest(Request.Method.GET, url, listener, Response.ErrorListener { error ->
            Log.d(TranslationUtils.tag + "error", "" + error.localizedMessage)
        })
        // A new request for the list cancels the earlier one, so no answer for an older word lands
        suggestionRequest?.cancel()
        suggestionRequest = request
        AppController.getInstance().addToRequestQueue(request)
    }

    // Fresh suggestions for every change of the word being typed
    inner class SourceWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A finished word, marked by a trailing space, or blank text clears the list instead
            // of asking for more.
            if (s.toString().endsWith(" ") || s.toString().isBlank()) {
                TranslationUtils.suggestions.clear()
                refreshSuggestions(this@Translator)
            } else {
                requestSuggestions(TranslatorHwsClearListener(this@Translator))
            }
        }
    }

    // MainActivity opens this screen before its TranslateTask has the answer, and nothing calls back when it
    // does: the task counts each result in TranslationUtils.translationCount, so a new count means a new result to show
    inner class ResultWatcher : Runnable {
        override fun run() {
            // When the counts differ, for example 3 shown and 4 shared, the new result is shown
            // and 4 becomes the shown count.
            if (TranslationUtils.translationCount != shownTranslationCount) {
                shownTranslationCount = TranslationUtils.translationCount
                showMainResult()
            }
            // Reposts itself every 500 ms until onPause removes it.
            targetView.postDelayed(this, 500)
        }
    }

    inner class TranslateTask : AsyncTask<String, Void, String>() {
        override fun onPreExecute() {
            // Runs on the main thread before doInBackground, and onPostExecute dismisses the
            // dialog even when the result is empty.
            TranslationUtils.showProgressDialog()
        }

        override fun doInBackground(vararg params: String): String {
            // sl is the transliteration target language and tl is this screen's language, and only
            // the text is URL-encoded.
            val url = TranslationUtils.translateUrl + "sl=" + TranslationUtils.targetLanguage + "&tl=" + language +
                    "&text=" + URLEncoder.encode(params[0], "UTF-8")
            // The joined "trans" of every sentence, then the first dictionary term after a blank line.
            // A failed request or an unreadable answer leaves the target box empty
            return try {
                // A blocking read on the background thread that fetches the whole response body as
                // UTF-8.
                val json = JSONObject(URL(url).readText(Charsets.UTF_8))
                val sentences = json.getJSONArray("sentences")
                val out = StringBuilder()
                for (i in 0 until sentences.length()) {
                    out.append(sentences.getJSONObject(i).getString("trans"))
                }
                if (json.has("dict")) {
                    // Only the first term of the first dict entry is added.
                    out.append("\n\n").append(json.getJSONArray("dict").getJSONObject(0).getJSONArray("terms").getString(0))
                }
                out.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        override fun onPostExecute(result: String) {
            TranslationUtils.dismissProgressDialog()
            // Both are stored together, so TranslationUtils holds the text and its translation as
            // one pair.
            sourceText = word
            translation = result
            // Sets the text directly rather than through showResult, so the panel's visibility is
            // left unchanged.
            targetView.text = result
        }
    }
}
