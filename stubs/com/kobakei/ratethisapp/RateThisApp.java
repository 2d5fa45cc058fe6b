// Stand-in for the rate-this-app library's RateThisApp (the library is not served here).
// Written from the app's calls only: it counts launches and can ask for a rating in a plain
// dialog; no answer opens or reaches any store.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_LAUNCHES = "launch_times";
    private static final String KEY_DONE = "opt_out";
    /** Launches before the prompt is due. */
    private static final int LAUNCHES_BEFORE_PROMPT = 10;

    private static Config config = new Config();
    private static Callback callback;

    private RateThisApp() {
    }

    /** Counts one launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    /** Shows the prompt once enough launches were counted and no answer closed it for good. */
    public static boolean showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_DONE, false) || prefs.getInt(KEY_LAUNCHES, 0) < LAUNCHES_BEFORE_PROMPT) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (config.titleId != 0) {
            builder.setTitle(config.titleId);
        }
        if (config.messageId != 0) {
            builder.setMessage(config.messageId);
        }
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(KEY_DONE, true).apply();
                if (callback != null) {
                    callback.onYesClicked();
                }
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(KEY_DONE, true).apply();
                if (callback != null) {
                    callback.onNoClicked();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancelClicked();
                }
            }
        });
        builder.show();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Config {
        int titleId;
        int messageId;

        public void setTitle(int stringId) {
            this.titleId = stringId;
        }

        public void setMessage(int stringId) {
            this.messageId = stringId;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
