/*
 * Opens the guide screen by starting GuideActivity with an explicit intent, built on and launched
 * from the main activity.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    final MainActivity activity;

    GuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, GuideActivity.class));
    }
}
