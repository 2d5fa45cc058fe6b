/*
 * Holds the app-wide Volley request queue. onCreate stores the running Application in a static
 * field, the queue is built lazily from the application context on first use, and each request
 * added here is tagged with this class's simple name.
 */
package com.teltator.tamilkeyboard.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class AppController extends Application {
   private static AppController instance;
   private RequestQueue requestQueue;
   public static final Companion Companion = new Companion();
   private static final String TAG = AppController.class.getSimpleName();

   /**
    * Returns null until onCreate has run, whereas Companion.getInstance throws in that case.
    */
   public static final AppController getInstance() {
      return instance;
   }

   public final <T> void addToRequestQueue(Request<T> req) {
      // A shared tag lets RequestQueue.cancelAll(TAG) cancel every request queued here at once.
      req.setTag(TAG);
      RequestQueue queue = this.getRequestQueue();
      if (queue == null) {
         throw new NullPointerException();
      }

      queue.add(req);
   }

   public final RequestQueue getRequestQueue() {
      if (this.requestQueue == null) {
         this.requestQueue = Volley.newRequestQueue
                 (this.getApplicationContext());
      }

      return this.requestQueue;
   }

   @Override
   public void onCreate() {
      super.onCreate();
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
