/*
 * Keeps page navigation inside the in-app WebView, closes the Webview activity's progress dialog
 * once a page finishes, and reports load errors with both a toast and the supplied alert dialog.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewPageClient extends WebViewClient {
    final Webview webview;
    final AlertDialog alertDialog;

    WebViewPageClient(Webview webview, AlertDialog alertDialog) {
        this.webview = webview;
        this.alertDialog = alertDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every link inside this WebView rather than
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ProgressDialog progressDialog = Webview.getProgressDialog(this.webview);
        // A null progress dialog ends in NullPointerException, so the activity must create it
        // before any page finishes; dismiss runs only while the dialog is showing.
        if (progressDialog == null) {
            Intrinsics.throwNpe();
        } else if (progressDialog.isShowing()) {
            ProgressDialog progressDialog2 = Webview.getProgressDialog(this.webview);
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            } else {
                Intrinsics.throwNpe();
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.webview.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        this.alertDialog.setTitle("Error");
        this.alertDialog.setMessage(description);
        // The same alert dialog is reused for each error, with its title and message overwritten
        // each time.
        this.alertDialog.show();
    }
}
