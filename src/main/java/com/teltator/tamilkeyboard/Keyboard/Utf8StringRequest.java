package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import b.a.a.p;

import c.c.a.c_2;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.nio.charset.Charset;

/**
 * Request whose result string is decoded from raw bytes as UTF-8 before it reaches the listener.
 */
public final class Utf8StringRequest extends b.a.a.a.k {
    final SoftKeyboard keyboard;
    final c_2 helper;

   Utf8StringRequest(SoftKeyboard keyboard, c_2 helper, int method,
              String url, p.b_2 listener, p.a_2 errorListener) {
       super(method, url, listener, errorListener);
       this.keyboard = keyboard;
       this.helper = helper;
   }

   @Override
   protected p<String> a(b.a.a.k response) {
       byte[] data = response.b;
       Charset charset = Charset.forName("UTF-8");
       // The bytes are always decoded as UTF-8, independent of the platform default charset.
       String strUtf8 = new String(data, charset);
       Log.d(TranslationUtils.INSTANCE.getTag() + "strUTF8", strUtf8 + "");

       p<String> result = p.a(strUtf8, b.a.a.a.g.a(response));
       return result;
   }
}
