package com.teltator.tamilkeyboard.Activitys

import android.util.Log
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import org.json.JSONArray

/**
 * Parses like the translator listener but reports to MainActivity. Suggestions are not cleared
 * here: the key that sent the request cleared them, and a newer request cancels this one.
 */
internal class MainHwsListener(private val activity: MainActivity) :
    com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        Log.d(this.activity.statusPrefix + "response", response!! + "")
        Log.d(this.activity.statusPrefix + "response", "Enter2")
        try {
            if (response.isNotEmpty()) {
                val array = JSONArray(response)
                var name: JSONArray? = null
                var i = 0
                val len = array.length()
                // Only the last element's "hws" array survives. An empty response array gives no
                // suggestions.
                while (i < len) {
                    name = array.getJSONObject(i).getJSONArray("hws")
                    Log.d(this.activity.statusPrefix + "  name hws", name!!.toString())
                    i++
                }

                var j = 0
                val hwsCount = name?.length() ?: 0
                while (j < hwsCount) {


                    Log.d(
                        this.activity.statusPrefix + "response", "   " + j + "    " +
                                TranslationUtils.instance.suggestions
                    )


                    TranslationUtils.instance.suggestions.add(j, name!![j].toString())
                    j++
                }
                // Reached only when every entry parses. Any exception skips the key reset.
                MainActivity.updateCandidates(this.activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
