/*
 * Exposes the network check under a second name by delegating to
 * TranslationUtils.isNetworkAvailable.
 */
package com.teltator.tamilkeyboard.Utils

import android.content.Context

object NetworkUtils {
    // The same check TranslationUtils makes: a connected or connecting active network.
    fun isConnected(context: Context) = TranslationUtils.isNetworkAvailable(context)
}
