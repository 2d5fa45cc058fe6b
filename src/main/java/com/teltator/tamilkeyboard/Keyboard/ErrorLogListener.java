package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import b.a.a.p;
import b.a.a.u;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

final class ErrorLogListener implements p.a_2 {
   public static final ErrorLogListener INSTANCE
      = new ErrorLogListener();

   @Override
   public final void a(u error) {
      // Logs only the message and the top stack frame; the trace must hold at least one frame.
      Log.d(TranslationUtils.INSTANCE.getTag() + "error", "" + error.getLocalizedMessage
         () + "   ..  " + error.getStackTrace()[0]);
   }
}
