/*
 * Volley response handler shared as a single object: it parses the reply as a JSON array, takes
 * the "hws" array of its last element and replaces TranslationUtils' shared suggestions with those
 * entries as strings. Nothing here refreshes a view after the list changes.
 */
package com.teltator.tamilkeyboard.Activitys

import android.util.Log
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import org.json.JSONArray

object SingletonHwsListener : com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        // response!! throws before the try block when Volley passes null, so that exception is not
        // caught here.
        Log.d(TranslationUtils.instance.tag + "response", response!! + "")
        Log.d(TranslationUtils.instance.tag + "response", "Enter2")
        try {
            if (response.isNotEmpty()) {
                val array = JSONArray(response)
                var name: JSONArray? = null
                var i = 0
                val len = array.length()
                while (i < len) {
                    name = array.getJSONObject(i).getJSONArray("hws")
                    Log.d(TranslationUtils.instance.tag + "  name hws", name!!.toString())
                    i++
                }
                // Clearing happens only after a non-empty reply has parsed, so an empty or
                // malformed reply keeps the old suggestions.
                TranslationUtils.instance.suggestions.clear()

                var j = 0
                val hwsCount = name?.length() ?: 0
                while (j < hwsCount) {

                    Log.d(
                        TranslationUtils.instance.tag + "response", "   " + j + "    " +
                                TranslationUtils.instance.suggestions
                    )

                    Log.d(TranslationUtils.instance.tag + "  name " + j, name!![j].toString())

                    // Inserting at j while j counts up from 0 keeps reply order, e.g. ["a","b"]
                    // becomes a then b.
                    TranslationUtils.instance.suggestions.add(j, name[j].toString())
                    j++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
