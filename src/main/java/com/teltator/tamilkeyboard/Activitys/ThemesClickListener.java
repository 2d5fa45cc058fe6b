/*
 * Opens ThemesActivity from the keyboard settings screen, using an explicit intent built on the
 * application context with no extras.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class ThemesClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    ThemesClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View v) {
        this.setting.startActivity(new Intent(this.setting.getApplicationContext(), ThemesActivity.class));
    }
}
