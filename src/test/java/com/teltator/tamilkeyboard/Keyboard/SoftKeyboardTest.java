/*
 * Tests SoftKeyboard as an input method bound to a plain EditText, with transliteration requests
 * sent to a LocalTranslateServer. startKeyboard builds the service, starts input on the editor's
 * connection, creates and sets both views, then moves the input view into an activity window so it
 * is laid out. Tests type by sending touch events to key centres, then compare the editor text,
 * the Keyboard object shown and the candidate strip. Static SoftKeyboard accessors that take the
 * instance expose its keyboards and composing buffers.
 */
package com.teltator.tamilkeyboard.Keyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.PreferenceUtils;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalTranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The system keyboard as the system runs it: the service is created, handed an editor's input
 * connection, and its input view is created and typed on by touching its keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SoftKeyboardTest {
    /**
     * Started before each test and stopped after it. Only the transliteration URL is pointed at
     * it.
     */
    private LocalTranslateServer server;
    private SoftKeyboard keyboard;
    private EditText editor;
    private View inputView;
    private LatinKeyboardView keys;
    /**
     * The row inside the candidates strip, holding one TextView per candidate.
     */
    private LinearLayout candidates;

    @Before
    public void startKeyboard() throws Exception {
        server = LocalTranslateServer.start();
        TranslationUtils.INSTANCE.setTransliterateUrl(server.baseUrl() + "/transliterate/indic");
        keyboard = Robolectric.setupService(SoftKeyboard.class);
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        // Input starts on the editor's own connection before any view exists, so everything
        // committed later lands in editor's text.
        keyboard.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        inputView = keyboard.onCreateInputView();
        keyboard.setInputView(inputView);
        View strip = keyboard.onCreateCandidatesView();
        keyboard.setCandidatesView(strip);
        candidates = (LinearLayout) ((ViewGroup) strip).getChildAt(0);
        // Called only after both views are set, as happens when the keyboard is shown.
        keyboard.onStartInputView(info, false);
        keys = inputView.findViewById(R.id.keyboard_view);
        // Robolectric cannot show an input method's window (attaching its token fails), so the
        // input view is moved into an activity's window to be laid out and touched.
        ((ViewGroup) inputView.getParent()).removeView(inputView);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(inputView);
        // Idling runs the layout pass, so key coordinates match the drawn and touched positions.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typesTamilIntoTheEditor() throws Exception {
        assertSame(SoftKeyboard.getPrimaryKeyboard(keyboard), keys.getKeyboard());
        List<Keyboard.Key> all = keys.getKeyboard().getKeys();
        StringBuilder topRow = new StringBuilder();
        for (Keyboard.Key key : all.subList(0, 10)) {
            topRow.append(key.label).append(' ');
        }
        // Labels of the first ten keys, each followed by a space, so the string ends in one.
        assertEquals("ை ஈ ௌ ா ீ ூ ப ஹ ஜ ஞ ", topRow.toString());

        Bitmap bitmap = savePng("tamil");
        // The first key's hint (a light grey Tamil digit) sits near its top right corner
        Keyboard.Key first = all.get(0);
        boolean hint = false;
        // Scans a 30 by 30 pixel box, 40 to 11 px left of the key's right edge and 15 to 44 px
        // below its top; for a key at x 0 that is 72 px wide, x runs 32 to 61. Key y values are
        // inside the keyboard view, so its top and top padding are added to get bitmap rows.
        for (int x = first.x + first.width - 40; x < first.x + first.width - 10; x++) {
            for (int y = first.y + 15; y < first.y + 45; y++) {
                hint |= bitmap.getPixel(x, keys.getTop() + keys.getPaddingTop() + y) == 0xFFCCCCCC;
            }
        }
        assertTrue(hint);

        // ப and ா give பா, and ட makes பாட. DEL removes ட, the space key (null label) adds a
        // space, and ஜ follows, giving பா ஜ.
        tap("ப");
        tap("ா");
        tap("ட");
        tap("DEL");
        tap(null);
        tap("ஜ");
        assertEquals("பா ஜ", editor.getText().toString());
    }

    @Test
    public void switchControlAndKeysChangeTheLayout() throws Exception {
        // The control flips between the primary and secondary keyboards. From the extra (symbols)
        // keyboard it returns to the primary.
        View control = inputView.findViewById(R.id.keyboard_switch);
        control.performClick();
        assertSame(SoftKeyboard.getSecondaryKeyboard(keyboard), keys.getKeyboard());
        savePng("qwerty");
        control.performClick();
        assertSame(SoftKeyboard.getPrimaryKeyboard(keyboard), keys.getKeyboard());
        // ?123 on the primary layout opens the extra keyboard.
        tap("?123");
        assertSame(SoftKeyboard.getExtraKeyboard(keyboard), keys.getKeyboard());
        savePng("symbols");
        control.performClick();
        assertSame(SoftKeyboard.getPrimaryKeyboard(keyboard), keys.getKeyboard());
        // The mode key does what the control does
        tap("அ/A");
        assertSame(SoftKeyboard.getSecondaryKeyboard(keyboard), keys.getKeyboard());
    }

    @Test
    public void transliteratesTypedLettersAndCommitsAPickedCandidate() throws Exception {
        // The secondary layout types Latin letters. These are kept as typed composing text and
        // sent for transliteration.
        inputView.findViewById(R.id.keyboard_switch).performClick();
        for (String letter : new String[]{"a", "m", "m", "a"}) {
            tap(letter);
        }
        assertEquals("amma", SoftKeyboard.getTypedComposing(keyboard).toString());
        // Replies for the shorter words may show first; the last one offers the whole word
        waitFor(() -> candidates.getChildCount() > 0 && "amma".contentEquals(
                ((TextView) candidates.getChildAt(candidates.getChildCount() - 1)).getText()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < candidates.getChildCount(); i++) {
            shown.add(((TextView) candidates.getChildAt(i)).getText().toString());
        }
        // The best match replaced the composing text; the typed word is offered last
        assertTrue(shown.size() > 2);
        assertEquals(shown.get(0), editor.getText().toString());
        assertNotEquals("amma", shown.get(0));
        assertEquals("amma", shown.get(shown.size() - 1));

        // Picking a candidate commits its text in place of the composing text and empties both the
        // strip and the typed buffer.
        candidates.getChildAt(1).performClick();
        assertEquals(shown.get(1), editor.getText().toString());
        assertEquals(0, candidates.getChildCount());
        assertEquals("", SoftKeyboard.getTypedComposing(keyboard).toString());

        // Space commits the composing text, and the reply for the finished word is dropped (no
        // reply can be delivered between the two keys: the main looper does not run in between)
        tap("SHIFT");
        // After SHIFT the m key commits M. touch is called instead of tap so that no idle happens
        // between m and space.
        for (Keyboard.Key key : new Keyboard.Key[]{key("m"), key(null)}) {
            touch(key, MotionEvent.ACTION_DOWN);
            touch(key, MotionEvent.ACTION_UP);
        }
        // A real second lets the server answer the request for M. Idling then delivers that reply,
        // and the assertions show it changed nothing.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals(shown.get(1) + "M ", editor.getText().toString());
        // -1 means the editor's text no longer holds a composing span.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(editor.getText()));
    }

    @Test
    public void anAnswerWithNoCandidatesKeepsTheComposingText() throws Exception {
        inputView.findViewById(R.id.keyboard_switch).performClick();
        tap("a");
        tap("m");
        waitFor(() -> candidates.getChildCount() > 0 && "am".contentEquals(
                ((TextView) candidates.getChildAt(candidates.getChildCount() - 1)).getText()));
        String composing = editor.getText().toString();
        // The listener is fed a reply shaped like the server's answer for am but with an empty hws
        // list.
        new SuggestionResponseListener<>(keyboard).onResponse("[{\"ew\":\"am\",\"hws\":[]}]");
        assertEquals(composing, SoftKeyboard.getComposing(keyboard).toString());
        tap(null);
        assertEquals(composing + " ", editor.getText().toString());
    }

    @Test
    public void longPressOnTheHideKeyOpensTheSettings() {
        // HIDE carries Keyboard.KEYCODE_CANCEL. Held down for a second of looper time with no
        // release, it counts as a long press, and the test expects ImePreferences to be started.
        // The later release must type nothing.
        Keyboard.Key hide = key("HIDE");
        assertEquals(Keyboard.KEYCODE_CANCEL, hide.codes[0]);
        touch(hide, MotionEvent.ACTION_DOWN);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImePreferences.class.getName(), started.getComponent().getClassName());
        touch(hide, MotionEvent.ACTION_UP);
        assertEquals("", editor.getText().toString());
    }

    @Test
    public void settingsBoxesTurnOnKeySoundAndVibration() {
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        tap("ப");
        // With the default preferences, a key press does not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());

        Activity settings = Robolectric.buildActivity(ImePreferences.class).setup().get();
        // The preference fragment's list, where position 0 is the sound box and position 1 is the
        // vibration box.
        ListView list = settings.getFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        // Three parents up from the list is the layout whose first child must be a Toolbar.
        ViewGroup top = (ViewGroup) settings.findViewById(android.R.id.list).getParent().getParent().getParent();
        assertTrue(top.getChildAt(0) instanceof Toolbar);
        // performItemClick needs no row view here. Position 0 must turn sound on and leave
        // vibration off.
        list.performItemClick(null, 0, 0);
        assertTrue(PreferenceUtils.INSTANCE.isSoundOn(app));
        assertFalse(PreferenceUtils.INSTANCE.isVibrateOn(app));
        list.performItemClick(null, 1, 1);
        assertTrue(PreferenceUtils.INSTANCE.isVibrateOn(app));

        // The same key must now make the vibrator run, following the preference set above.
        tap("ப");
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    /** Draws the input view into target/ime-<name>-keyboard.png, to be looked at. */
    private Bitmap savePng(String name) throws Exception {
        shadowOf(getMainLooper()).idle();
        // The bitmap is only as tall as the keyboard view's bottom edge, so anything in the input
        // view below the keys is cut off.
        Bitmap bitmap = Bitmap.createBitmap(inputView.getWidth(), keys.getBottom(), Bitmap.Config.ARGB_8888);
        inputView.draw(new Canvas(bitmap));
        // A relative path, resolved from the working directory; mkdirs creates target/ when it is
        // missing.
        File png = new File("target/ime-" + name + "-keyboard.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** The key with this label (null: the space key) on the shown layout. */
    private Keyboard.Key key(String label) {
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            // A null label picks the key whose first code is 32, the space. Other labels are
            // compared as strings, so a key with no label reads as "null". If nothing matches, an
            // AssertionError naming the label is thrown.
            if (label == null ? key.codes[0] == 32 : label.contentEquals(String.valueOf(key.label))) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void touch(Keyboard.Key key, int action) {
        long now = SystemClock.uptimeMillis();
        // Touches the key's centre. The top padding is added because key y values start below it:
        // a key at (0, 0), 72 by 100, is touched at (36, paddingTop + 50).
        keys.dispatchTouchEvent(MotionEvent.obtain(now, now, action, key.x + key.width / 2f,
                keys.getPaddingTop() + key.y + key.height / 2f, 0));
    }

    private void tap(String label) {
        Keyboard.Key key = key(label);
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
        // Idling after the release runs work the key posted to the main looper before the next
        // step reads state.
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of idle plus a 100 ms real sleep, about 10 s. Unlike TranslatorTest's
        // waitUntil, it never moves the looper clock, so only work already due runs.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
