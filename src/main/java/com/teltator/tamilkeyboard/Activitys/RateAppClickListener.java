package com.teltator.tamilkeyboard.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {
    final AboutUS aboutUs;

    RateAppClickListener(AboutUS aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.aboutUs.getPackageName()));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.aboutUs.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The fallback intent carries none of the flags above.
            this.aboutUs.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.aboutUs.getPackageName())));
        }
    }
}
