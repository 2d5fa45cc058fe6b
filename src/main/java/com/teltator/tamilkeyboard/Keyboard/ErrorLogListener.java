/*
 * Logs a failed Volley request at debug level, under the shared tag plus "error", with the error's
 * localized message and its first stack frame.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

final class ErrorLogListener implements Response.ErrorListener {
   public static final ErrorLogListener INSTANCE
      = new ErrorLogListener();

   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d(TranslationUtils.INSTANCE.getTag() + "error", "" + error.getLocalizedMessage
         () + "   ..  " + error.getStackTrace()[0]);
   }
}
