/*
 * Holds process-wide mutable state for a keyboard's translation features in one Kotlin object:
 * text buffers, word, suggestion and history lists, flags, service URLs, a Latin-to-Tamil
 * candidate mapping and six key-code maps. Two network checks read the active connection from
 * ConnectivityManager, and one of them also shows a toast when offline. A single ProgressDialog
 * lives in a field: createProgressDialog must run first, or showProgressDialog and
 * dismissProgressDialog do nothing. The accessor functions at the end expose the same fields under
 * renamed JVM signatures.
 */
package com.teltator.tamilkeyboard.Utils

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseArray
import android.widget.Toast

object TranslationUtils {
    var translationCount = 0
    val tag = "TamilStatus"
    var sourceText ="";

    var inputText = "";
    var wordList: ArrayList<String> = ArrayList<String>();
    var ready = false;
    var suggestions: ArrayList<String>  = ArrayList<String>();
    var autoTranslate = false;
    var translating = false;

    var history: ArrayList<String>  = ArrayList<String>();
    var translateUrl = "http://translate.example/translate_me/index.php/HomeController/translate_direct?";
    var progressDialog: ProgressDialog? = null

    /**
     * Returns true only when an active network exists and reports connected or connecting. A null
     * activeNetworkInfo, as with no network at all, gives false.
     */
    fun isNetworkAvailable(context:Context):Boolean{
        var isAvailable = false;
        var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)  as ConnectivityManager;
        var networkInfo = connectivityManager.activeNetworkInfo
        if(networkInfo!=null && networkInfo.isConnectedOrConnecting){
            isAvailable = true;
        }

        return isAvailable;
    }
    /**
     * Runs the same check as isNetworkAvailable inline. When the result is false, it also shows a
     * short toast on the given context before returning.
     */
    fun checkNetworkWithToast(context:Context):Boolean{
            var isAvailable = false;
            var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)  as ConnectivityManager;
            var networkInfo = connectivityManager.activeNetworkInfo
            if(networkInfo!=null && networkInfo.isConnectedOrConnecting){
                isAvailable = true;
            }
            if(!isAvailable){
                Toast.makeText(context, "Check your network connection..!", Toast.LENGTH_SHORT).show();
            }
            return isAvailable;
        }

    var targetLanguage = "ta";
    var resultText = "";
    // Latin key to candidate Tamil characters for transliteration
    var mappingJson = """{
	"a": ["ா", "அ", "ஆ"],
	"b": ["ப"],
	"c": ["ச", "க்"],
	"d": ["ட"],
	"e": ["ெ", "ே", "ை", "எ", "ஏ","ஐ"],
	"f": ["ஃப"],
	"g": ["ங", "க", "ங்க","ஞ்ச"],
	"h": ["ஹ", "க"],
	"i": ["ி", "ீ", "இ", "ஈ"],
	"j": ["ஜ", "ழ", "ஞ"],
	"k": ["க"],
	"l": ["ல", "ள"],
	"m": ["ம"],
	"n": ["ந", "ண","ன"],
	"o": ["ொ", "ோ", "ௌ", "ஒ", "ஓ", "ஔ","ௗ"],
	"p": ["ப"],
	"q": [""],
	"r": ["ர", "ர ்ர", "ர ்ர ர்", "ர ்ர ர் ற", "ற்"],
	"s": ["ஸ", "ஶ", "ஷ", "ச"],
	"t": ["த", "ட"],
	"u": ["ு", "ூ", "உ", "ஊ"],
	"v": ["வ"],
	"w": ["வ"],
	"x": ["்"],
	"y": ["ய", "ஞ"],
	"z": ["ஃ", "ஃ ஂ", "ஃ ஂ ௐ", "௹", "௰", "௱", "௲","௳","ஃ ஂ ௐ ௹ ௰ ௱ ௲ ௳ ௴","௵"]

}"""
    /**
     * These six maps start empty, and nothing in this object fills them. The accessors near the
     * end return the same instances, so callers share any entries they add.
     */
    var lowerCaseKeyMap = SparseArray<String>()
    var upperCaseKeyMap = SparseArray<String>()
    var tamilNumberKeyMap = SparseArray<String>()
    var tamilKeyMap = SparseArray<String>()
    var englishNumberKeyMap = SparseArray<String>()
    var tamilShiftKeyMap = SparseArray<String>()
    /**
     * Does nothing before createProgressDialog has run.
     */
    fun dismissProgressDialog(){
        if(progressDialog?.isShowing == true){
            progressDialog!!.dismiss();
        }
    }
    /**
     * A null dialog makes the !! throw, and the catch turns that into a no-op. Calling show only
     * when the dialog is not already showing means repeat calls do nothing extra.
     */
    fun showProgressDialog(){
        try{
            if(!progressDialog!!.isShowing){
                progressDialog!!.show();
            }
        }catch (error:Exception){
            // dialog not created or window gone; nothing to show
        }

    }

    var pending = ArrayList<String>();

    var translation = "";

     /**
      * Builds a non-cancelable dialog with a fixed message but does not show it. Each call
      * replaces the held dialog without dismissing the previous one.
      */
     fun createProgressDialog(context: Context){
        progressDialog = ProgressDialog(context);
        progressDialog!!.setMessage("Translating...");
        progressDialog!!.setCancelable(false)
    }

    // Addresses of the online transliteration and translation services; tests point them at a local server.
    var transliterateUrl = "https://www.google.com/transliterate/indic"
    var googleTranslateUrl = "https://translate.google.com/translate_a/t"

    // The same shared state under the names the callers use: Kotlin callers write
    // TranslationUtils.instance.getX(), Java callers INSTANCE.getTAG(). The JVM names differ from
    // the properties' own accessors so the two do not clash.
    val instance: TranslationUtils get() = this
    /**
     * logTag, getTAG and tagOf all return the value of tag. isReady is read-only, so writes go
     * through setReady.
     */
    val logTag get() = tag
    val isReady get() = ready
    fun getTAG() = tag
    /**
     * The ready property already compiles to a JVM setter setReady(boolean). This function is
     * therefore emitted as readyTo(boolean), while Kotlin source still calls it setReady.
     */
    @JvmName("readyTo") fun setReady(value: Boolean) { ready = value }
    @JvmName("autoTranslateTo") fun setAutoTranslate(value: Boolean) { autoTranslate = value }
    @JvmName("tagOf") fun getTag() = tag
    @JvmName("wordListOf") fun getWordList() = wordList
    @JvmName("suggestionsOf") fun getSuggestions() = suggestions
    @JvmName("suggestionsTo") fun setSuggestions(value: ArrayList<String>) { suggestions = value }
    @JvmName("targetLanguageOf") fun getTargetLanguage() = targetLanguage
    @JvmName("mappingJsonOf") fun getMappingJson() = mappingJson
    @JvmName("lowerCaseKeyMapOf") fun getLowerCaseKeyMap() = lowerCaseKeyMap
    @JvmName("upperCaseKeyMapOf") fun getUpperCaseKeyMap() = upperCaseKeyMap
    @JvmName("tamilNumberKeyMapOf") fun getTamilNumberKeyMap() = tamilNumberKeyMap
    @JvmName("tamilKeyMapOf") fun getTamilKeyMap() = tamilKeyMap
    @JvmName("englishNumberKeyMapOf") fun getEnglishNumberKeyMap() = englishNumberKeyMap
    @JvmName("tamilShiftKeyMapOf") fun getTamilShiftKeyMap() = tamilShiftKeyMap

}
