package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.AsyncTask
import android.os.Handler
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.o
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.NetworkUtils
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import offline.dialog.alert.OfflineAlert
import yuku.ambilwarna.h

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

class MainActivity : o(), View.OnClickListener, h.a_2 {

    lateinit var abc: Button
    var inputConnection: InputConnection? = null
    private lateinit var contentLayout: LinearLayout
    lateinit var guj: LinearLayout
    lateinit var drawer: DrawerLayout
    lateinit var mInterstitialAd: com.google.android.gms.ads.g
    private var statusPrefix: String = "TamilStatus: "
    var composingBuffer: String = ""

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        drawer.b()
        if (drawer.f(GravityCompat.START)) {
            Log.d(TranslationUtils.logTag, "drawer open back")
            drawer.b()
        } else if (keyCode == KeyEvent.KEYCODE_BACK && guj.visibility == View.VISIBLE) {
            Log.d(statusPrefix, "bsckpress in mainactivity")

            guj.visibility = View.GONE
            return true
        } else if (!NetworkUtils.isConnected(this@MainActivity)) {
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
        // The theme is reapplied every time the activity comes back from stopped, before
        // super.onRestart.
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

    companion object Companion {

        /**
         * Held in the companion so they can be read without an instance. The lint check for views
         * in static fields is suppressed on each one.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText
        @SuppressLint("StaticFieldLeak")
        lateinit var textView1: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView2: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView3: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView4: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView5: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView6: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView7: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView8: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView9: TextView
        @SuppressLint("StaticFieldLeak")
        lateinit var textView10: TextView
        private var visibleRect: Rect? = null

        // Screen bounds of the given view, or null if it cannot be located
        fun getScreenRect(parent: View?): Rect? {

            val origin = IntArray(2)
            // A null view returns null before any lookup.
            parent ?: return null

            try {
                parent.getLocationOnScreen(origin)
            } catch (e: NullPointerException) {

                return null
            }


            // A new Rect on every call, also stored in visibleRect, so each call replaces the
            // previous one. Origin (10, 200) with a 300×50 view gives Rect(10, 200, 310, 250).
            visibleRect = Rect()
            visibleRect!!.left = origin[0]
            visibleRect!!.top = origin[1]
            visibleRect!!.right = visibleRect!!.left + parent.width
            visibleRect!!.bottom = visibleRect!!.top + parent.height

            return visibleRect
        }
    }

    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {

        override fun a(emojicon: github.ankushsachdeva.emojicon.a.a_2?) {
            if (emojicon != null) {
                try {
                    // With no connection, the NullPointerException is caught just below and only
                    // logged, so the emoji is dropped. Cursor position 1 puts the cursor after the
                    // inserted text.
                    inputConnection?.let {
                        it.commitText(emojicon.a(), 1)
                    } ?: throw NullPointerException()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    inner class BackspaceClickListener : github.ankushsachdeva.emojicon.l.e {

        override fun a(v: View) {
            // Sends only a DEL key-down. Unlike the emoji listener, a missing connection throws
            // out of this handler uncaught.
            inputConnection?.let {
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

    inner class EmojiconPopupListener : github.ankushsachdeva.emojicon.l.f {

        override fun a(keyBoardHeight: Int) {}
        override fun a() {
            emojiPopup.isShowing
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == R.id.action_share) {
            // Trimming drops every char up to and including space, so text made only of whitespace
            // or control characters counts as empty and shows the toast instead of the chooser.
            val text = editText.text.toString().trim { it <= ' ' }
            val shareByApp = Intent(Intent.ACTION_SEND)
            shareByApp.type = "text/plain"
            shareByApp.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
            shareByApp.putExtra(Intent.EXTRA_TEXT, text)
            if (editText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                startActivity(
                    Intent.createChooser(
                        shareByApp,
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
        // Unlike share, this falls through to super after starting the settings screen.
        if (id == R.id.action_setting) {
            startActivity(Intent(this, KeyboardSetting::class.java))
        }


        return super.onOptionsItemSelected(item)
    }

    fun loadInterstitialAd2() {
        Log.i("meera", "call");
        mInterstitialAd.a(InterAdListener(this))
    }

    private inner class TranslateTask : AsyncTask<String, Void, String>() {
        init {

            // Every third finished translation (index 3, 6, 9 …) loads the ad instead of opening
            // Translator. Index 0 is excluded, so the first run never does. This runs in the
            // constructor, before execute().
            if ((TranslationUtils.index % 3 == 0) && (TranslationUtils.index != 0)) {

                loadInterstitialAd2();
            } else {
                val intent = Intent(this@MainActivity, Translator::class.java)
                startActivity(intent)
            }


        }

        override fun doInBackground(vararg params: String): String {

            val client = DefaultHttpClient()
            val httpParams = client.params
            // Connect and read each time out after 10 seconds. The IOException is caught, leaving
            // translatedOutput null.
            httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000)
            httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000)
            httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8")
            HttpProtocolParams.setUserAgent(httpParams, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            var translatedOutput: String? = null
            var jsonObject: JSONObject? = null
            try {
                // The text is URL-encoded as UTF-8 so Tamil characters and spaces survive in the
                // query. The source comes from targetLanguage and the target is fixed to English.
                val post = HttpPost(
                    "https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl=" + TranslationUtils.targetLanguage + "&tl=en&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(
                        params[0],
                        "UTF-8"
                    )
                )
                val response = client.execute(post)
                val entity = response.entity
                val inputStream = entity.content
                val streamReader = InputStreamReader(inputStream, "utf-8")
                val reader = BufferedReader(streamReader, 8)
                // Only the first line of the body is parsed. Anything after a line break is
                // ignored.
                translatedOutput = reader.readLine()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            try {
                // If parsing fails, jsonObject stays null and the task throws below, so
                // onPostExecute never runs for that response.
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
                val jsonLength = jsonObject.length()

                // Loops once per top-level key, but only passes 0 and 1 do any work. Pass 0 builds
                // the sentence text and pass 1 appends the second dict entry.
                for (i in 0 until jsonLength) {
                    if (i == 0) {
                        var out = StringBuilder()
                        try {
                            val jsonArray = jsonObject.getJSONArray("sentences")
                            for (j in 0 until jsonArray.length()) {
                                // Joins each "trans" in order with no separator, e.g. "Hello" + "
                                // world" gives "Hello world".
                                out.append(jsonArray.getJSONObject(j).getString("trans"))
                            }
                            output = out.toString()

                            if (jsonObject.has("dict")) {
                                val dictionaryArray = jsonObject.getJSONArray("dict")
                                val meanings = dictionaryArray.getJSONObject(0)
                                    .getJSONArray("terms")
                                // Keeps only the first term of the first dict entry, giving
                                // "output\n\nterm".
                                dictionary = meanings.getString(0)
                                instantOutput = "$output\n\n$dictionary"
                            } else {
                                instantOutput = output
                            }
                            println(output)
                        } catch (e: java.lang.Exception) {
                            // Retry without the last sentence entry
                            try {
                                out = StringBuilder()
                                val jsonArray = jsonObject.getJSONArray("sentences")
                                // Stops one short, so an error from the final entry is skipped. An
                                // error in an earlier entry still fails this retry.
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
                                    // The posted runnable does nothing.
                                    Handler(this@MainActivity.applicationContext.mainLooper).post(EmptyRunnable())
                                } catch (postError: java.lang.Exception) {
                                    postError.printStackTrace()
                                }
                                // Reset so pass 1 does not print the text "null" for it.
                                dictionary = ""
                            }
                        }
                    } else {
                        if (i == 1) {
                            try {
                                var mean = ""
                                val dictionaryArray = jsonObject.getJSONArray("dict")
                                val meanings = dictionaryArray.getJSONObject(1)
                                    .getJSONArray("terms")
                                for (j in 0 until meanings.length()) {
                                    mean += meanings.getString(j) + "\n"
                                }
                                // Rebuilt from output and dictionary, so this replaces pass 0's
                                // result, with each dict[1] term on its own line. On failure, pass
                                // 0's result is kept.
                                instantOutput = "$output\n\n$dictionary\n$mean"
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // An empty string when the object has no keys.
                return instantOutput
            }
        }

        override fun onPostExecute(result: String) {
            Log.d(composingBuffer, "Result  " + result)
            TranslationUtils.dismissProgressDialog()
            TranslationUtils.sourceLanguage = result
            // Counts finished tasks, which drives the every-third check in the constructor.
            TranslationUtils.index++;

        }

        override fun onPreExecute() {
            TranslationUtils.showProgressDialog()
        }

        inner class EmptyRunnable : Runnable {
            override fun run() {
            }
        }
    }
}
