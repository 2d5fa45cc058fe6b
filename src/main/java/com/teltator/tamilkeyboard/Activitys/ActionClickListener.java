package com.teltator.tamilkeyboard.Activitys;

import android.view.View;

import com.teltator.tamilkeyboard.R;

/**
 * The language key: its label names the letters it switches to, Tamil or English ("ABC").
 */
final class ActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String label = MainActivity.Companion.getActionButton(this.activity).getText().toString();
        if (label.equals(this.activity.getResources().getString(R.string.Tamil))) {
            MainActivity.showTamilKeys(this.activity);
        } else {
            MainActivity.switchToLowerCase(this.activity);
        }
    }
}
