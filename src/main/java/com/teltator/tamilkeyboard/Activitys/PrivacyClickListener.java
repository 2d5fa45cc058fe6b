/*
 * Starts the Webview activity with an explicit intent built on the application context, adding the
 * extra "Privacy" with value "Privacy"; the receiving activity must read that same key.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {
    final AboutUS aboutUs;

    PrivacyClickListener(AboutUS aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.aboutUs.getApplicationContext(), Webview.class);
        intent.putExtra("Privacy", "Privacy");
        this.aboutUs.startActivity(intent);
    }
}
