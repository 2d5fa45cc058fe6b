package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import b.a.a.p;
import b.a.a.u;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

final class SecondaryErrorLogListener implements p.a_2 {
   public static final SecondaryErrorLogListener INSTANCE
      = new SecondaryErrorLogListener();

    @Override
   public final void a(u error) {
      // Same logging as ErrorLogListener: message and top stack frame, so the trace must not be
      // empty.
      Log.d(TranslationUtils.INSTANCE.getTag() + "error", "" + error.getLocalizedMessage
         () + "   ..  " + error.getStackTrace()[0]);
   }
}
