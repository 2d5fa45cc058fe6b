/*
 * Checks that choosing a theme on ThemesActivity saves it through SessionManager and closes that
 * screen. It also checks that MainActivity, kept alive meanwhile and then stopped and restarted,
 * draws its key pad with the chosen drawable. MainActivity's controller is kept so its lifecycle
 * can be driven after the separate themes activity is used.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes Canvas produce real pixels, which the final comparison reads. The
 * qualifiers fix a 360 by 640 dp screen at xhdpi, which is 720 by 1280 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemesActivityTest {
    @Test
    public void chosenThemeIsStoredAndDrawnOnTheKeyPadAfterRestart() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        LinearLayout list = themes.findViewById(R.id.themeList);
        assertEquals(14, list.getChildCount());
        ArrayList<View> found = new ArrayList<>();
        // Theme rows are matched by content description, here the drawable's name. get(0) throws
        // if no row carries it.
        list.findViewsWithText(found, "keyboard_bg3", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertEquals("keyboard_bg3", new SessionManager(themes).getTheme());
        assertTrue(themes.isFinishing());

        // onCreate does not run again on this path. So the assertion below passes only if the
        // stored theme is picked up on restart, start or resume.
        controller.pause().stop().restart().start().resume().visible();
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("java.io.tmpdir"), "keypad-theme.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The key pad's own corner shows the chosen theme's colour.
        int[] at = new int[2];
        main.getKeyPadLayout().getLocationInWindow(at);
        // The drawable's top-left pixel is compared with the pixel one step in from the key pad's
        // corner; a key pad at window position (0, 840) is read at (1, 841). Hex strings make a
        // failure show both ARGB values.
        int themeColour = BitmapFactory.decodeResource(main.getResources(), R.drawable.keyboard_bg3).getPixel(0, 0);
        assertEquals(Integer.toHexString(themeColour), Integer.toHexString(bitmap.getPixel(at[0] + 1, at[1] + 1)));
    }
}
