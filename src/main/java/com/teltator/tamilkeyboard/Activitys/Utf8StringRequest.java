/*
 * A Volley string request that always decodes the response body as UTF-8, whatever charset the
 * response headers name. It logs the decoded text under the activity's status prefix and returns
 * it with cache entries parsed from the headers.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

public final class Utf8StringRequest extends StringRequest {
    final MainActivity activity;

    Utf8StringRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        Charset charset = Charset.forName("UTF-8");
        // Decoding with a fixed UTF-8 charset keeps multibyte characters intact even when the
        // Content-Type header gives no charset or a different one.
        String strUTF8 = new String(data, charset);
        Log.d(this.activity.getStatusPrefix() + "strUTF8", "" + strUTF8);
        // Parsing the cache headers keeps Volley's caching tied to the server's response headers.
        Response<String> result = Response.success(strUTF8, HttpHeaderParser.parseCacheHeaders(response));
        return result;
    }
}
