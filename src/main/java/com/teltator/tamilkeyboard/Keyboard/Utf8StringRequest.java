/*
 * A Volley string request that decodes every response body as UTF-8, ignoring any charset in the
 * headers. It logs the decoded text and returns it with cache metadata parsed from those headers.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import c.c.a.c_2;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.nio.charset.Charset;

public final class Utf8StringRequest extends StringRequest {
    final SoftKeyboard keyboard;
    final c_2 helper;

   Utf8StringRequest(SoftKeyboard keyboard, c_2 helper, int method,
              String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
       super(method, url, listener, errorListener);
       this.keyboard = keyboard;
       this.helper = helper;
   }

   @Override
   protected Response<String> parseNetworkResponse(NetworkResponse response) {
       byte[] data = response.data;
       Charset charset = Charset.forName("UTF-8");
       // A fixed UTF-8 decode keeps multibyte characters intact when the server names no charset,
       // where StringRequest would fall back to ISO-8859-1.
       String strUtf8 = new String(data, charset);
       Log.d(TranslationUtils.INSTANCE.getTag() + "strUTF8", strUtf8 + "");

       Response<String> result = Response.success(strUtf8, HttpHeaderParser.parseCacheHeaders(response));
       return result;
   }
}
