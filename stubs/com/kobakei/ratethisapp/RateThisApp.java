// Stand-in for the rate-this-app library's RateThisApp (the library is not served here).
// Written from the app's calls only: the app sets the prompt up at start but never asks for it to
// be shown, so nothing here shows a dialog or reaches any store.
package com.kobakei.ratethisapp;

import android.content.Context;

public class RateThisApp {
    private RateThisApp() {
    }

    /**
     * Stores nothing, unlike the library, which records the install date and counts launches.
     */
    public static void onCreate(Context context) {
    }

    public static void init(Config config) {
    }

    public static void setCallback(Callback callback) {
    }

    public static class Config {
        public void setTitle(int stringId) {
        }

        public void setMessage(int stringId) {
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
