/*
 * Drives the About screen with Robolectric. The rate button must start a store link, and the
 * privacy button the in-app web page. That page loads a bundled HTML asset and keeps a progress
 * dialog up until the page finishes. On a load error it shows a toast and an Error dialog instead.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltator.tamilkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUSTest {
    @Test
    public void privacyButtonOpensThePrivacyPageAndRateOpensTheStore() {
        AboutUS about = Robolectric.buildActivity(AboutUS.class).setup().get();
        about.findViewById(R.id.rateButton).performClick();
        // getNextStartedActivity pops the recorded start, so each button's intent is read once, in
        // click order.
        assertEquals("market://details?id=com.teltator.tamilkeyboard", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.privacyButton).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Webview.class.getName(), privacy.getComponent().getClassName());

        Webview page = Robolectric.buildActivity(Webview.class, privacy).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // The progress dialog is already showing before any page callback, and onPageFinished
        // alone hides it.
        assertTrue(Webview.getProgressDialog(page).isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/privacy.html");
        assertFalse(Webview.getProgressDialog(page).isShowing());
    }

    @Test
    public void aFailedPageShowsTheErrorDialog() {
        // Built by hand with the Privacy extra, so the page opens without going through AboutUS.
        Intent privacy = new Intent().putExtra("Privacy", "Privacy");
        Webview page = Robolectric.buildActivity(Webview.class, privacy).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "file:///android_asset/privacy.html");
        // The toast puts the error description passed above after a fixed prefix.
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
    }
}
