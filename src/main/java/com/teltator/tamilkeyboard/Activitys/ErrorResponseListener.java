/*
 * A Volley error callback that only logs: the tag is the activity's status prefix plus "error",
 * and the message joins the error's localized message with its first stack frame.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    final MainActivity activity;

    ErrorResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d(this.activity.getStatusPrefix() + "error", error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}
