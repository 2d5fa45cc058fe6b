/*
 * A single JUnit test used as a launcher. All three TranslationUtils URLs are redirected before
 * MainActivity exists, so its first requests already go to the local server, which is stopped only
 * at the very end.
 */
package com.teltator.tamilkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.teltator.tamilkeyboard.Activitys.MainActivity;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalTranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric hosts the app. Creates MainActivity as the launcher would, with the online services
 * pointed at the local stand-in server, lets it settle, draws its screen into target/main-screen.png and
 * prints the path. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        LocalTranslateServer server = LocalTranslateServer.start();
        TranslationUtils.INSTANCE.setTransliterateUrl(server.baseUrl() + "/transliterate/indic");
        TranslationUtils.INSTANCE.setGoogleTranslateUrl(server.baseUrl() + "/translate_a/t");
        TranslationUtils.INSTANCE.setTranslateUrl(server.baseUrl() + "/translate_direct?");
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // has a size to draw at.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs all work queued on the main looper, so the drawn screen shows the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Sized like the decor view, so the whole window is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // target/ is resolved from the working directory and created when missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity's screen: " + png.getAbsolutePath());
        server.stop();
    }
}
