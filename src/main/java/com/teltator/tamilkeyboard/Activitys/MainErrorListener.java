/*
 * A Volley error listener for the main activity that only logs: the tag is the status prefix plus
 * "error", and the message is the localized message followed by the top stack frame.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d(this.activity.getStatusPrefix() + "error", error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}
