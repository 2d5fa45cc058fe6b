/*
 * Drawer item handler that closes the drawer from the start edge and then starts KeyboardSetting.
 * MainActivity is not finished and stays beneath it.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer and opens KeyboardSetting.
 */
final class SettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        mainActivity.getDrawer().closeDrawer(GravityCompat.START);
        mainActivity.startActivity(new Intent(mainActivity, KeyboardSetting.class));
    }
}
