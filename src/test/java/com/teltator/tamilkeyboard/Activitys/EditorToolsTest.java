/*
 * Exercises the main screen's formatting, emoji, share and translate controls through real clicks,
 * then reads the spans or started intents they leave. Each test starts from a fresh MainActivity
 * whose editor holds the text with its first eight characters selected. Popups and dialogs are
 * found through Robolectric's latest-shown records. Posted work runs only when the main looper is
 * idled, so several tests idle it before asserting. The translate test points the shared
 * TranslationUtils at a local server, polls its counter and restores the address afterwards.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.FontSpan;
import com.teltator.tamilkeyboard.Utils.MyEditText;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import localserver.LocalTranslateServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

/** The main screen's editor tools, each used as a user would, with "vanakkam" of "vanakkam ulagam" selected. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    private MainActivity activity;
    /**
     * The editor is a static on MainActivity's companion, so setUp rereads it after each new
     * activity is built.
     */
    private MyEditText editText;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        editText = MainActivity.Companion.getEditText();
        editText.setText("vanakkam ulagam");
        // Indices 0 to 8 cover the eight letters of the first word, the range every formatting
        // assertion checks.
        editText.setSelection(0, 8);
        // The editor has the window's focus, as after a tap on it; Robolectric keeps both apart from the views.
        editText.requestFocus();
        shadowOf(activity).setCurrentFocus(editText);
        ShadowViewRootImpl root = Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(true);
    }

    private Editable text() {
        return editText.getText();
    }

    private PopupWindow latestPopup() {
        // The application shadow keeps only the last popup shown anywhere, so this is read right
        // after the click that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void boldMakesTheSelectionBold() {
        activity.findViewById(R.id.btnBold).performClick();
        // Exactly one span from 0 to 8: the bold covers the whole selection and nothing beyond it.
        StyleSpan[] spans = text().getSpans(0, 8, StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(0, text().getSpanStart(spans[0]));
        assertEquals(8, text().getSpanEnd(spans[0]));
    }

    @Test
    public void colourLandsOnTheRangeSavedWhenThePickerOpened() {
        activity.findViewById(R.id.btnChangeTextColor).performClick();
        // Moving the caret to 12 before confirming shows the colour goes to the range held from
        // when the picker opened, not the current selection.
        editText.setSelection(12);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the confirm click posted before the spans are read; confirmed
        // without choosing, the picker yields black.
        shadowOf(Looper.getMainLooper()).idle();
        ForegroundColorSpan[] spans = text().getSpans(0, text().length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.BLACK, spans[0].getForegroundColor());
        assertEquals(0, text().getSpanStart(spans[0]));
        assertEquals(8, text().getSpanEnd(spans[0]));
    }

    @Test
    public void seekBarResizesTheSavedRange() {
        activity.findViewById(R.id.btnChangeTextFontSize).performClick();
        SeekBar seekBar = latestPopup().getContentView().findViewById(R.id.seekBar);
        // The bar opens at 18. Moving it to 24 and then to 30 leaves a single size span of 30, so
        // each change replaces the last span rather than adding another.
        assertEquals(18, seekBar.getProgress());
        seekBar.setProgress(24);
        seekBar.setProgress(30);
        AbsoluteSizeSpan[] spans = text().getSpans(0, text().length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(30, spans[0].getSize());
        assertEquals(8, text().getSpanEnd(spans[0]));
    }

    @Test
    public void fontEntryAppliesItsFontAndClosesThePopup() {
        activity.findViewById(R.id.btnChangeTextFontStyles).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // Lohittxt is one entry of the font list; its click adds one FontSpan at the selection
        // start and dismisses the popup.
        popup.getContentView().findViewById(R.id.Lohittxt).performClick();
        FontSpan[] spans = text().getSpans(0, 8, FontSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text().getSpanStart(spans[0]));
        assertFalse(popup.isShowing());
    }

    /**
     * NATIVE graphics and a fixed screen make layout and drawing real, so entry heights are
     * measured rather than left at zero.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fontPopupDrawsItsElevenEntries() throws Exception {
        activity.findViewById(R.id.btnChangeTextFontStyles).performClick();
        ViewGroup list = (ViewGroup) latestPopup().getContentView();
        assertEquals(11, list.getChildCount());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions lets the list take its full natural size, every entry
        // included, with no screen bound.
        list.measure(unspecified, unspecified);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // createBitmap rejects a zero width or height, so an empty list fails here before the
        // per-entry check.
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // The drawing is written as a PNG under target for viewing; no assertion reads it.
        File png = new File("target/font-popup.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int i = 0; i < 11; i++) {
            View entry = list.getChildAt(i);
            assertTrue(entry.getHeight() > 0);
        }
    }

    @Test
    public void emojiPopupInsertsTheTappedEmojiAndDeletes() {
        // Caret 8 sits just after the first word, so the emoji goes there and the rest of the text
        // moves right.
        editText.setSelection(8);
        activity.findViewById(R.id.buttonEmoji).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The popup content holds the delete control at child 0 and the emoji grid at child 1.
        GridView grid = (GridView) content.getChildAt(1);
        // Position 0 is the grid's first emoji; a null view is enough for the item listener.
        grid.performItemClick(null, 0, 0);
        assertEquals("vanakkam\uD83D\uDE00 ulagam", text().toString());
        // One delete tap removes the whole inserted emoji, restoring the text as set up.
        content.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vanakkam ulagam", text().toString());
    }

    @Test
    public void shareSendsTheTrimmedTextOrAsksForSome() {
        editText.setText("  vanakkam  ");
        // The share item trims the text and wraps a send intent in a chooser, so the text is read
        // from the chooser's EXTRA_INTENT.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("vanakkam", share.getStringExtra(Intent.EXTRA_TEXT));

        // Whitespace that trims to empty starts nothing and shows a toast instead.
        editText.setText(" \n ");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Write Something", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(KeyboardSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void translateIconOpensTranslatorWithTheTranslation() throws Exception {
        LocalTranslateServer server = LocalTranslateServer.start();
        // The real address is kept so finally can put it back, since TranslationUtils is one
        // instance shared by every later test.
        String address = TranslationUtils.INSTANCE.getGoogleTranslateUrl();
        try {
            TranslationUtils.INSTANCE.setGoogleTranslateUrl(server.baseUrl() + "/translate_a/t");
            // A count of 0 and an empty result clear leftovers from earlier tests; the ad step
            // below depends on the count.
            TranslationUtils.INSTANCE.setTranslationCount(0);
            TranslationUtils.INSTANCE.setResultText("");
            // A fresh start: no Translator has made its progress dialog yet, and the answer comes first.
            TranslationUtils.INSTANCE.setProgressDialog(null);
            editText.setText("\u0bb5\u0ba3\u0b95\u0bcd\u0b95\u0bae\u0bcd");
            activity.findViewById(R.id.transalate_img).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Translator.class.getName(), started.getComponent().getClassName());
            // Polls up to 100 times, 10 seconds in all. The request runs on another thread in real
            // time while idleFor advances the main looper, and the loop ends once the counter
            // moves off 0.
            for (int i = 0; i < 100 && TranslationUtils.INSTANCE.getTranslationCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Robolectric only records the start, so the test creates Translator from that intent.
            Translator translator = Robolectric.buildActivity(Translator.class, started).setup().get();
            String shown = translator.getTargetView().getText().toString();
            // The shown text must be two runs of Latin letters with a blank line between them.
            assertTrue(shown.matches("(?s)[a-zA-Z]+\\n\\n[a-zA-Z]+"));
            // A Translator opened later, as from the drawer, shows no old result.
            Translator later = Robolectric.buildActivity(Translator.class).setup().get();
            assertEquals("", later.getTargetView().getText().toString());

            // Every third translation asks for the ad first; none ever loads, so Translator opens after the failed load.
            TranslationUtils.INSTANCE.setTranslationCount(3);
            activity.findViewById(R.id.transalate_img).performClick();
            // With the count at 3 the click starts nothing at once; the start comes only after the
            // ad attempt ends.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Same polling as above, now waiting for the counter to move off 3.
            for (int i = 0; i < 100 && TranslationUtils.INSTANCE.getTranslationCount() == 3; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(Translator.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restores the address even when an assertion fails; the counter and result stay as
            // the test left them.
            TranslationUtils.INSTANCE.setGoogleTranslateUrl(address);
            server.stop();
        }

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the click toast about the connection and start nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.transalate_img).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast());
    }
}
