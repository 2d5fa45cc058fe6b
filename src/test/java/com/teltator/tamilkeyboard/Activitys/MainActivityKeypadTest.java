/*
 * Types on MainActivity's own keypad and checks the editor text, the active layout and the
 * suggestion row. Each test starts with the shared TranslationUtils suggestion and word lists
 * cleared and transliteration requests sent to a local server, which is stopped afterwards. tap
 * idles the main looper after each click so posted updates show before anything is read. Offline
 * tests drop the active network, so suggestions come from the built-in mapping table and
 * dictionary.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localserver.LocalTranslateServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityKeypadTest {
    /**
     * The nine candidate views in display order; suggestion i is expected in CANDIDATES[i].
     */
    private static final int[] CANDIDATES = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9};

    private MainActivity activity;
    private LocalTranslateServer server;

    @Before
    public void setUp() throws Exception {
        // TranslationUtils is one shared instance, so lists left by an earlier test would leak
        // into this one.
        TranslationUtils.INSTANCE.getSuggestions().clear();
        TranslationUtils.INSTANCE.getWordList().clear();
        // Any transliteration request goes to the local stand-in, never to the address the code names.
        server = LocalTranslateServer.start();
        TranslationUtils.INSTANCE.setTransliterateUrl(server.baseUrl() + "/transliterate/indic");
        // Built after the address is set, so the activity's first requests already go to the local
        // server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String editor() {
        return MainActivity.Companion.getEditText().getText().toString();
    }

    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    // Taps a key and checks that it typed its own label.
    private void typeKey(int id) {
        String before = editor();
        String key = label(id);
        tap(id);
        assertEquals(before + key, editor());
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tamilKeysTypeIntoTheEditor() {
        tap(R.id.mbutton_13);
        tap(R.id.button_4);
        assertEquals("மா", editor());
    }

    @Test
    public void eachLayoutTypesItsOwnKeys() {
        goOffline();
        // Offline so typing sends no request; button_21 is shift and button_31 toggles numbers,
        // and each switch is checked by layout name.
        tap(R.id.button_21);
        assertEquals("Tamil_Shift", MainActivity.getLayoutName(activity));
        typeKey(R.id.button_3);
        tap(R.id.button_31);
        assertEquals("Tamil_No", MainActivity.getLayoutName(activity));
        typeKey(R.id.button_1);
        typeKey(R.id.mbutton_20);
        tap(R.id.button_31);
        assertEquals("Tamil", MainActivity.getLayoutName(activity));
        typeKey(R.id.mbutton_13);

        tap(R.id.abc);
        assertEquals("abc", MainActivity.getLayoutName(activity));
        assertEquals(activity.getString(R.string.Tamil), label(R.id.abc));
        // The English layout hides row1, and the abc button's label flips to the Tamil string, its
        // way back.
        assertFalse(shown(R.id.row1));
        typeKey(R.id.button_11);
        tap(R.id.button_21);
        assertEquals("ABC", MainActivity.getLayoutName(activity));
        typeKey(R.id.button_11);
        tap(R.id.button_31);
        assertEquals("English_No", MainActivity.getLayoutName(activity));
        typeKey(R.id.button_1);
        typeKey(R.id.button_28);
        tap(R.id.button_31);
        assertEquals("abc", MainActivity.getLayoutName(activity));

        // The language key and the abc button both go back to the Tamil letters.
        tap(R.id.button_34);
        assertEquals("Tamil", MainActivity.getLayoutName(activity));
        assertEquals(activity.getString(R.string.abc), label(R.id.abc));
        tap(R.id.button_34);
        assertEquals("abc", MainActivity.getLayoutName(activity));
        tap(R.id.abc);
        assertEquals("Tamil", MainActivity.getLayoutName(activity));
        // Eight characters, one label per typeKey call in order, with nothing from the switching
        // taps.
        assertEquals("ஆ௧/மqQ1|", editor());
    }

    @Test
    public void deleteRemovesOneCharacterOrTheSelection() {
        tap(R.id.mbutton_13);
        tap(R.id.button_4);
        // With a caret, delete removes one character from the end.
        tap(R.id.button_delete);
        assertEquals("ம", editor());

        tap(R.id.button_4);
        MainActivity.Companion.getEditText().selectAll();
        tap(R.id.button_delete);
        // With everything selected, one delete clears the whole selection.
        assertEquals("", editor());

        // On an empty editor, delete leaves it empty without failing.
        tap(R.id.button_delete);
        assertEquals("", editor());
    }

    @Test
    public void offlineSuggestionsComeFromTheMappingTableAndTheDictionary() throws Exception {
        goOffline();
        tap(R.id.abc);
        tap(R.id.mbutton_11);
        // The expected row for the English a key is the mapping table's array under key a, shown
        // entry by entry.
        JSONArray forA = new JSONObject(TranslationUtils.INSTANCE.getMappingJson()).getJSONArray("a");
        assertTrue(shown(R.id.candidate_view));
        for (int i = 0; i < forA.length(); i++) {
            assertEquals(forA.getString(i), label(CANDIDATES[i]));
            assertTrue(shown(CANDIDATES[i]));
        }

        // clear_img empties the editor and hides the candidate row.
        tap(R.id.clear_img);
        assertEquals("", editor());
        assertFalse(shown(R.id.candidate_view));

        // Tamil letters: the dictionary's words that start with the word being typed, the third here.
        tap(R.id.abc);
        MainActivity.Companion.getEditText().setText("நாடு ம ");
        // Caret 7 is the end of the text, so button_17 begins a new word after the trailing space.
        MainActivity.Companion.getEditText().setSelection(7);
        tap(R.id.button_17);
        assertTrue(shown(R.id.candidate_view));
        String word = label(R.id.textView1);
        assertTrue(word.length() > 1);
        for (int id : CANDIDATES) {
            // Hidden views are skipped; only shown candidates must start with க.
            assertTrue(!shown(id) || label(id).startsWith("க"));
        }
        tap(R.id.textView1);
        // The word replaces the typed letter rather than following it.
        assertEquals("நாடு ம " + word, editor());
    }

    @Test
    public void onlineSuggestionsAreTheServiceAnswerForTheWordAsItStands() throws Exception {
        tap(R.id.abc);
        MainActivity.Companion.getEditText().setText("நாடு ம ");
        MainActivity.Companion.getEditText().setSelection(7);
        // Typed without waiting: the answers for "a", "ap" and "app" would arrive after the next key.
        for (int id : new int[]{R.id.mbutton_11, R.id.button_20, R.id.button_20, R.id.mbutton_11}) {
            activity.findViewById(id).performClick();
        }
        JSONArray expected;
        // The expected list comes straight from the same server for appa plus a comma, encoded as
        // %2C, taken from the first object's hws array.
        try (InputStream in = new URL(server.baseUrl() + "/transliterate/indic?text=appa%2C").openStream()) {
            expected = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject(0).getJSONArray("hws");
        }
        // Polls up to 200 times, 10 seconds in all, until the first candidate equals the expected
        // first word.
        for (int i = 0; i < 200 && !label(R.id.textView1).equals(expected.getString(0)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 300 ms lets late answers for shorter prefixes arrive; the checks below show
        // they did not replace the appa list.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.candidate_view));
        // The stored suggestion count must match too, so no entries remain from earlier answers.
        assertEquals(expected.length(), TranslationUtils.INSTANCE.getSuggestions().size());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getString(i), label(CANDIDATES[i]));
        }
    }

    @Test
    public void tappedCandidateReplacesTheTypedWord() {
        goOffline();
        tap(R.id.mbutton_13);
        tap(R.id.button_33);
        tap(R.id.abc);
        tap(R.id.mbutton_11);
        // button_33 typed the space, so a starts a new word.
        assertEquals("ம a", editor());
        String candidate = label(R.id.textView3);
        tap(R.id.textView3);
        // Picking the third candidate replaces only the a, and the row hides after the pick.
        assertEquals("ம " + candidate, editor());
        assertFalse(shown(R.id.candidate_view));

        // Offline, each English letter's candidates stand for that key alone: n then ந, a then ா.
        tap(R.id.button_33);
        tap(R.id.button_27);
        tap(R.id.textView1);
        tap(R.id.mbutton_11);
        tap(R.id.textView1);
        // a's pick joins the letter picked for n, as no space came between them.
        assertEquals("ம " + candidate + " நா", editor());
    }
}
