/*
 * Volley handler for the translator screen that empties the shared suggestion list first, then
 * fills it from the last "hws" array in the JSON reply and asks Translator to refresh its
 * suggestions. Because clearing comes first, an empty or unparsable reply still wipes the old
 * suggestions, but the refresh runs only when the reply is non-empty and parses.
 */
package com.teltator.tamilkeyboard.Activitys

import android.util.Log
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import org.json.JSONArray

internal class TranslatorHwsClearListener internal constructor(private val translator: Translator) : com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        Log.d(TranslationUtils.instance.tag + "response", response!! + "")
        Log.d(TranslationUtils.instance.tag + "response", "Enter2")
        TranslationUtils.instance.suggestions.clear()
        try {
            if (response.isNotEmpty()) {
                val array = JSONArray(response)
                var name: JSONArray? = null
                var i = 0
                val len = array.length()
                // Each pass overwrites name, so only the last element's array counts; an element
                // without "hws" throws JSONException, which skips both the adds and the refresh.
                while (i < len) {
                    name = array.getJSONObject(i).getJSONArray("hws")
                    Log.d(TranslationUtils.instance.tag + "  name hws", name!!.toString())
                    Log.d(TranslationUtils.instance.tag + "  name iiiiii", i.toString() + "")
                    i++
                }

                var j = 0
                val hwsCount = name?.length() ?: 0
                while (j < hwsCount) {


                    Log.d(TranslationUtils.instance.tag + "  name " + j, name!![j].toString())
                    TranslationUtils.instance.suggestions.add(j, name[j].toString())


                    Log.d(
                        TranslationUtils.instance.tag + "response", "   " + j + "    " +
                                TranslationUtils.instance.suggestions
                    )
                    j++
                }
                Translator.refreshSuggestions(this.translator)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
