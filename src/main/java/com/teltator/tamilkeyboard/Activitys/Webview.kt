/*
 * An in-app page viewer. A loading dialog is put up, then a WebView loads the page chosen by the
 * intent extras while WebViewPageClient watches the load.
 */
package com.teltator.tamilkeyboard.Activitys

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import com.teltator.tamilkeyboard.R

/**
 * Shows a page inside the app: the privacy policy, shipped as a local asset, for the "Privacy" extra.
 */
class Webview : AppCompatActivity() {
    /**
     * Created and shown in onCreate, before any page starts loading.
     */
    private var progressDialog: ProgressDialog? = null

    companion object Companion {
        // WebViewPageClient closes this dialog when the page has loaded
        @JvmStatic
        fun getProgressDialog(webview: Webview): ProgressDialog? {
            return webview.progressDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val webView = findViewById<WebView>(R.id.webView)
        // The dialog is shown before the client is attached and the page is loaded, so it covers
        // the whole load.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.webview_loading))
        progressDialog!!.show()
        webView.webViewClient = WebViewPageClient(this, AlertDialog.Builder(this).create())
        // Only this extra selects a page, and only its presence is checked; its value is never
        // read.
        if (intent.getStringExtra("Privacy") != null) {
            setTitle(R.string.about_privacy)
            webView.loadUrl("file:///android_asset/privacy.html")
        }
    }
}
