package com.teltator.tamilkeyboard.Utils;

import android.app.Application;

import b.a.a.a.l;
import b.a.a.n;
import b.a.a.o;

public final class AppController extends Application {
   private static AppController instance;
   private o requestQueue;
   public static final Companion Companion = new Companion();
   private static final String TAG = AppController.class.getSimpleName();

   /**
    * Null until onCreate has run; Companion.getInstance throws instead of returning null.
    */
   public static final AppController getInstance() {
      return instance;
   }

   public final <T> void addToRequestQueue(n<T> req) {
      req.b(TAG);
      o queue = this.getRequestQueue();
      if (queue == null) {
         throw new NullPointerException();
      }

      queue.a(req);
   }

   public final o getRequestQueue() {
      // Built lazily on first call and reused afterwards; the check is not synchronized, so calls
      // are expected on one thread.
      if (this.requestQueue == null) {
         this.requestQueue = l.a
                 (this.getApplicationContext());
      }

      return this.requestQueue;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Set here so every later getInstance call sees this application object.
      instance = this;
   }

   public static final class Companion {

      private Companion() {
      }

      public final AppController getInstance() {
          synchronized (this) {
              AppController controller = AppController.getInstance();
              if (controller != null) {
                  return controller;
              }
              throw new NullPointerException();
          }
      }
   }
}
