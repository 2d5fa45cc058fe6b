/*
 * Shows a fixed no-connection alert in the caller's dialog theme; the class keeps no state and is
 * used only through its static method.
 */
package offline.dialog.alert;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user there is no internet connection, in the given dialog style, with an OK button
 * that closes it.
 */
public final class OfflineAlert {
    /**
     * Private, so no instance is ever made.
     */
    private OfflineAlert() {
    }

    public static void show(Activity activity, int styleRes) {
        new AlertDialog.Builder(activity, styleRes)
                .setTitle("No internet connection")
                .setMessage("Check your network connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
