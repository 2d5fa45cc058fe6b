/*
 * Exercises the Translator screen against a LocalTranslateServer started for each test. setUp
 * points TranslationUtils' three service URLs at it and clears the suggestions, result text and
 * count held by TranslationUtils.INSTANCE, which the activity and the tests share. This keeps one
 * test's state from reaching the next. Replies arrive off the main thread, so tests poll with
 * waitUntil before checking the suggestion list, the translation view, toasts, clipboard, share
 * intents and speech.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalTranslateServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private LocalTranslateServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalTranslateServer.start();
        // The transliteration, Google-style translation and direct translation endpoints all
        // become paths under the local server's base URL.
        TranslationUtils.INSTANCE.setTransliterateUrl(server.baseUrl() + "/transliterate/indic");
        TranslationUtils.INSTANCE.setGoogleTranslateUrl(server.baseUrl() + "/translate_a/t");
        TranslationUtils.INSTANCE.setTranslateUrl(server.baseUrl() + "/translate_direct?");
        TranslationUtils.INSTANCE.getSuggestions().clear();
        TranslationUtils.INSTANCE.setResultText("");
        TranslationUtils.INSTANCE.setTranslationCount(0);
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test too, so the server started in setUp is always
        // stopped.
        server.stop();
    }

    // Runs the main looper (and its clock) until the condition holds, for at most 10 s.
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 200 rounds advances the main looper's clock by 100 ms, so delayed posts
        // run. It also sleeps 50 ms of real time, so server replies can come in. The looper clock
        // therefore moves up to 20 s, and the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void click(Translator translator, int id) {
        // performClick runs the view's click listener at once, on the test thread.
        translator.findViewById(id).performClick();
    }

    @Test
    public void typingAndChoosingALanguageShowsTheTranslation() throws Exception {
        Translator translator = Robolectric.buildActivity(Translator.class).setup().get();
        // Typed without waiting: the answers for the shorter words would arrive after the next letter.
        for (char letter : "vanakkam".toCharArray()) {
            translator.getSourceView().append(String.valueOf(letter));
        }
        ListAdapter list = translator.getListTranslate().getAdapter();
        // The first reply may be for a shorter prefix. The extra 300 ms and idle let later replies
        // be delivered too, so the list should end with the answer for the whole word.
        waitUntil(() -> list.getCount() > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray expected;
        // The expected words come from the server itself. Its reply to "vanakkam," (%2C is an
        // encoded comma) is an array whose first object lists them under hws.
        try (InputStream in = new URL(server.baseUrl() + "/transliterate/indic?text=vanakkam%2C").openStream()) {
            expected = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0).getJSONArray("hws");
        }
        assertEquals(expected.length(), list.getCount());
        assertEquals(expected.getString(0), list.getItem(0));

        // Position 1, chosen without animation, is expected to set the language code hi and start
        // a translation whose text arrives asynchronously.
        translator.getLanguageSpinner().setSelection(1, false);
        waitUntil(() -> translator.getTargetView().getText().length() > 0);
        assertEquals("hi", translator.getLanguage());
        String first = TranslationUtils.INSTANCE.getSuggestions().get(0);
        // The expected text is built from the first stored suggestion: with suggestion X it is X,
        // a blank line, then X again.
        assertEquals(first + "\n\n" + first, translator.getTargetView().getText().toString());
        assertEquals(View.VISIBLE, translator.getLinearTranslate().getVisibility());
        assertEquals(View.GONE, translator.getListTranslate().getVisibility());

        // Touching the translation goes back to the suggestions.
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1), with no ACTION_UP, is enough to bring the suggestion
        // list back.
        translator.getTargetView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, translator.getListTranslate().getVisibility());
    }

    @Test
    public void buttonsWorkOnTheTrimmedTextAndClearEmptiesBoth() {
        Translator translator = Robolectric.buildActivity(Translator.class).setup().get();
        // Text of only spaces counts as empty. Choosing a language then shows one toast message,
        // and the copy button shows a different one.
        translator.getSourceView().setText("   ");
        translator.getLanguageSpinner().setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
        click(translator, R.id.copySource);
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast());

        // From here every copy, share and speak action uses the trimmed text, so "  cat  " becomes
        // "cat".
        translator.getSourceView().setText("  cat  ");
        click(translator, R.id.copySource);
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        click(translator, R.id.shareSource);
        // The share button starts a chooser, and the share intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(translator).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word :- cat", share.getStringExtra(Intent.EXTRA_TEXT));
        click(translator, R.id.speakSource);
        // The same TextToSpeech instance is checked again below for the target text.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("cat", shadowOf(speech).getLastSpokenText());

        translator.getTargetView().setText(" பூனை ");
        click(translator, R.id.copyTarget);
        assertEquals("பூனை", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(translator, R.id.shareTarget);
        share = shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word :- பூனை", share.getStringExtra(Intent.EXTRA_TEXT));
        click(translator, R.id.speakTarget);
        assertEquals("பூனை", shadowOf(speech).getLastSpokenText());

        // A suggestion is added by hand so that the clear button has a non-empty list to empty.
        TranslationUtils.INSTANCE.getSuggestions().add("பூ");
        click(translator, R.id.clearButton);
        assertEquals("", translator.getSourceView().getText().toString());
        assertEquals("", translator.getTargetView().getText().toString());
        assertTrue(TranslationUtils.INSTANCE.getSuggestions().isEmpty());
        assertEquals(0, translator.getListTranslate().getAdapter().getCount());
    }

    @Test
    public void withoutNetworkNoTranslationIsAskedFor() throws Exception {
        Translator translator = Robolectric.buildActivity(Translator.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) translator.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network models having no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        translator.getSourceView().setText("amma");
        translator.getLanguageSpinner().setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast());
        // One more second of looper time lets any delayed request run. Neither the translation
        // view nor the list may receive anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", translator.getTargetView().getText().toString());
        assertEquals(0, translator.getListTranslate().getAdapter().getCount());
    }
}
