/*
 * Volley handler for the translator screen that adds the entries of the last "hws" array in a JSON
 * reply to TranslationUtils' shared suggestions and then calls Translator.refreshSuggestions. It
 * does not clear the list, so older entries remain behind the new ones unless something else
 * empties it first.
 */
package com.teltator.tamilkeyboard.Activitys

import android.util.Log
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import org.json.JSONArray

internal class TranslatorHwsListener(private val translator: Translator) :
    com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        Log.d(TranslationUtils.instance.tag + "response", response!! + "")
        Log.d(TranslationUtils.instance.tag + "response", "Enter2")
        try {
            if (response.isNotEmpty()) {
                val array = JSONArray(response)
                var name: JSONArray? = null
                var i = 0
                val len = array.length()
                // Each pass overwrites name, so only the last element's "hws" array is used. An
                // empty array leaves name null and adds nothing.
                while (i < len) {
                    name = array.getJSONObject(i).getJSONArray("hws")
                    Log.d(TranslationUtils.instance.tag + "  name hws", name!!.toString())
                    i++
                }

                var j = 0
                val hwsCount = name?.length() ?: 0
                while (j < hwsCount) {
                    Log.d(
                        TranslationUtils.instance.tag + "response", "   " + j + "    " +
                                TranslationUtils.instance.suggestions
                    )

                    // Inserting at index j places the reply, in its own order, at the front; with
                    // old list [x] and reply [a, b] the result is [a, b, x].
                    TranslationUtils.instance.suggestions.add(j, name!![j].toString())
                    j++
                }

                Translator.refreshSuggestions(this.translator)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
