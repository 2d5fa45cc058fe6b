/*
 * Logs a failed Volley request at debug level, tagged with the shared tag plus "error", giving the
 * localized message and first stack frame, which is the same output ErrorLogListener writes.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

final class SecondaryErrorLogListener implements Response.ErrorListener {
   public static final SecondaryErrorLogListener INSTANCE
      = new SecondaryErrorLogListener();

    @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d(TranslationUtils.INSTANCE.getTag() + "error", "" + error.getLocalizedMessage
         () + "   ..  " + error.getStackTrace()[0]);
   }
}
