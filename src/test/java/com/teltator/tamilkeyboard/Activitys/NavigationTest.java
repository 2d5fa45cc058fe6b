/*
 * Drives MainActivity's navigation drawer, back handling and offline alert. setUp builds the
 * activity and gives the editor focus. tap opens the drawer without animation, clicks an item and
 * returns the next recorded start. drawerOpenAfterSettling advances the looper and the drawer's
 * scroll by hand before reading whether the drawer is open. The back test depends on order: the
 * drawer closes first, then the keypad hides, and only then does back finish the activity.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;

import com.teltator.tamilkeyboard.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer, the back key and the offline alert of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        // The editor has the focus, as after a tap on it; Robolectric keeps the activity's focused view apart.
        MainActivity.Companion.getEditText().requestFocus();
        shadowOf(activity).setCurrentFocus(MainActivity.Companion.getEditText());
    }

    /** Lets a drawer animation run out: nothing draws under Robolectric, so the scroll is driven by hand. */
    private boolean drawerOpenAfterSettling() {
        // Five rounds of 300 ms give 1.5 seconds of looper time, with computeScroll moving the
        // drawer each round.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** Opens the drawer, taps the item and returns what it started. */
    private Intent tap(int item) {
        // false opens it at once, with no animation to wait for before the click.
        drawer.openDrawer(GravityCompat.START, false);
        activity.findViewById(item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemOpensTranslator() {
        Intent started = tap(R.id.translator);
        assertEquals(Translator.class.getName(), started.getComponent().getClassName());
        // Starting Translator also closes the drawer.
        assertFalse(drawerOpenAfterSettling());
    }

    @Test
    public void eachDrawerItemStartsWhatItNames() {
        assertEquals("market://details?id=com.teltator.tamilkeyboard", tap(R.id.rate_us).getDataString());
        // Each call pops one recorded start, so every item's intent is checked on its own.
        assertEquals("market://search?q=pub:Teltator", tap(R.id.moreapp).getDataString());
        assertEquals("market://details?id=com.example.hdwallpaper", tap(R.id.hdwallpaperadd).getDataString());
        assertEquals(KeyboardSetting.class.getName(), tap(R.id.setting).getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), tap(R.id.guide).getComponent().getClassName());
        // No ad ever loads, so About us opens AboutUS at once.
        assertEquals(AboutUS.class.getName(), tap(R.id.aboutus).getComponent().getClassName());

        // The keypad is hidden first, so the check shows defaultgujarati brings it back.
        activity.keyPadLayout.setVisibility(View.GONE);
        tap(R.id.defaultgujarati);
        assertEquals(View.VISIBLE, activity.keyPadLayout.getVisibility());
        tap(R.id.home);
        // The home item is checked only for closing the drawer.
        assertFalse(drawerOpenAfterSettling());
    }

    @Test
    public void backClosesTheDrawerThenHidesTheKeyPadThenLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        assertFalse(drawerOpenAfterSettling());

        activity.keyPadLayout.setVisibility(View.VISIBLE);
        // With the keypad showing, the back key is handled, returning true, and only hides the
        // keypad; the activity stays.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, activity.keyPadLayout.getVisibility());
        assertFalse(activity.isFinishing());
        // With the drawer closed and the keypad hidden, back now finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineKeyShowsTheOfflineAlert() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The keypad is hidden so the back key does not stop at hiding it and reaches the offline
        // alert.
        activity.keyPadLayout.setVisibility(View.GONE);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
