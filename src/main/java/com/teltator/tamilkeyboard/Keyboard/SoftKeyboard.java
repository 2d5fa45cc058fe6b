/*
 * Input flows through onKey. Latin letters go into typedComposing, are copied into composing and
 * set as the editor's composing text, and each change sends a new transliteration request whose
 * reply goes to SuggestionResponseListener. Every way a word ends passes through clearComposing: a
 * non-letter, Enter, hiding, a cursor move, a picked candidate or new input. clearComposing also
 * cancels the pending request, so a late reply cannot write over text already committed. The
 * static accessors at the end expose the private fields and layout switching to other classes in
 * the package.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;

import c.c.a.c_2;

import com.teltator.tamilkeyboard.R;
import com.teltator.tamilkeyboard.Utils.AppController;
import com.teltator.tamilkeyboard.Utils.PreferenceUtils;
import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.util.Collections;
import java.util.List;

/**
 * The system keyboard. Its input view shows the Tamil (primary), English (secondary) or symbols
 * (extra) layout. Latin letters build the typed word, which is sent for transliteration: the best
 * match becomes the composing text and the candidate strip offers all matches plus the typed word.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Set in onCreateInputView; the three layouts are built once in onCreate and swapped into it.
     */
    private LatinKeyboardView inputView;
    /**
     * Null until the system asks for the candidates view, which is why setSuggestions checks it.
     */
    private LinearLayout candidateView;
    private LatinKeyboard primaryKeyboard;
    private LatinKeyboard secondaryKeyboard;
    private LatinKeyboard extraKeyboard;
    // The Latin letters as typed, and the composing text shown in the editor
    private final StringBuilder typedComposing = new StringBuilder();
    private final StringBuilder composing = new StringBuilder();

    @Override
    public void onCreate() {
        super.onCreate();
        primaryKeyboard = new LatinKeyboard(this, R.xml.tamil_keyboard);
        secondaryKeyboard = new LatinKeyboard(this, R.xml.qwerty);
        extraKeyboard = new LatinKeyboard(this, R.xml.symbols);
    }

    @Override
    public View onCreateInputView() {
        View view = getLayoutInflater().inflate(R.layout.keyboard_input, null);
        inputView = view.findViewById(R.id.keyboard_view);
        inputView.setOnKeyboardActionListener(this);
        inputView.setKeyboard(primaryKeyboard);
        view.findViewById(R.id.keyboard_switch).setOnClickListener(new KeyboardSwitchListener(this));
        return view;
    }

    @Override
    public View onCreateCandidatesView() {
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        candidateView = new LinearLayout(this);
        // The row sits in a horizontal scroll view so that a long list of candidates can be swiped
        // sideways.
        scrollView.addView(candidateView);
        return scrollView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Anything left over from the previous editor is dropped rather than committed, and its
        // pending request is cancelled.
        clearComposing();
    }

    /**
     * A cursor moved away from the composing text ends composing, keeping the text as it is.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // candidatesEnd is where the composing text ends, and setComposingText leaves the cursor
        // there, so typing never triggers this. Example: composing over 0..8 and a tap at 3 gives
        // newSelStart 3, not 8, so composing ends.
        if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            // Cleared before finishing, so a reply still in flight is cancelled and cannot start a
            // new composing region.
            clearComposing();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        LatinKeyboardView.Companion codes = LatinKeyboardView.Companion;
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace(ic);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            // The composing word is committed before the keyboard hides, so it is not lost.
            commitTyped(ic);
            requestHideSelf(0);
        } else if (primaryCode == codes.getLongPressCode()) {
            // A long press on the hide key opens the keyboard's settings
            commitTyped(ic);
            requestHideSelf(0);
            startActivity(new Intent(this, ImePreferences.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (primaryCode == codes.getModeSwitchCode()) {
            // The mode key acts exactly like a tap on the keyboard_switch button, with the key
            // view passed in as the clicked view.
            new KeyboardSwitchListener(this).onClick(inputView);
        } else if (primaryCode == codes.getSymbolKeyCode()) {
            switchKeyboard(this, extraKeyboard);
        } else if (primaryCode == codes.getAltKeyCode()) {
            // Shift only flips the view's state; handleCharacter reads it on the next letter.
            inputView.setShifted(!inputView.isShifted());
        } else if (primaryCode == '\n') {
            // Committing first puts the newline after the word; sendKeyChar then lets the editor
            // treat it as Enter or as its editor action.
            commitTyped(ic);
            sendKeyChar('\n');
        } else {
            handleCharacter(ic, primaryCode);
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    private void handleCharacter(InputConnection ic, int primaryCode) {
        if (inputView.isShifted()) {
            primaryCode = Character.toUpperCase(primaryCode);
        }
        // Only ASCII letters build the word. For example, 'k' (107) is appended, while a Tamil key
        // code, a digit or a space falls to the other branch.
        if (primaryCode < 128 && Character.isLetter(primaryCode)) {
            typedComposing.append((char) primaryCode);
            composeTyped(ic);
        } else {
            // Anything else, space included, ends the word and is typed as it is
            commitTyped(ic);
            ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    /**
     * Deleting while typing a Latin word drops its last letter and asks again; otherwise the
     * character before the cursor is deleted.
     */
    private void handleBackspace(InputConnection ic) {
        int length = typedComposing.length();
        // Example: typed "amm" becomes "am", which is shown and sent again; a single letter falls
        // to the next branch instead.
        if (length > 1) {
            typedComposing.setLength(length - 1);
            composeTyped(ic);
        } else if (composing.length() > 0) {
            clearComposing();
            // Committing an empty string replaces the composing region, so the whole composing
            // word is deleted at once.
            ic.commitText("", 0);
        } else {
            ic.deleteSurroundingText(1, 0);
        }
    }

    // The typed letters are the composing text until their transliteration arrives
    private void composeTyped(InputConnection ic) {
        // composing is rebuilt from scratch, so whatever it held for the previous word is replaced
        // by the raw letters.
        composing.setLength(0);
        composing.append(typedComposing);
        ic.setComposingText(composing, 1);
        // Each letter sends a fresh request, and request cancels the one before, so only the reply
        // for the latest word arrives.
        request(new SuggestionResponseListener(this), ErrorLogListener.INSTANCE);
    }

    private void commitTyped(InputConnection ic) {
        if (composing.length() > 0) {
            // Commits the composing text as it stands; with nothing composed, the editor is left
            // alone.
            ic.commitText(composing, 1);
        }
        clearComposing();
    }

    private void clearComposing() {
        typedComposing.setLength(0);
        composing.setLength(0);
        cancelRequests();
        // An empty list also hides the candidate strip.
        setSuggestions(Collections.emptyList(), false, false);
    }

    // A reply for a word already finished or changed must not come back as composing text
    private void cancelRequests() {
        // The filter matches by type, so every Utf8StringRequest in the app's shared queue is
        // cancelled, not only this keyboard's.
        AppController.getInstance().getRequestQueue().cancelAll(request -> request instanceof Utf8StringRequest);
    }

    /**
     * Sends the typed word (Latin letters only, so nothing to encode) to the transliteration address.
     */
    private void request(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Example: typed "amma" gives <transliterate
        // url>?tlqt=1&langpair=en|<target>&text=amma%2C, built from TranslationUtils' current
        // settings.
        String url = TranslationUtils.INSTANCE.getTransliterateUrl() + "?tlqt=1&langpair=en|"
                + TranslationUtils.INSTANCE.getTargetLanguage() + "&text=" + typedComposing + "%2C";
        // Cancelling before adding keeps at most one such request queued.
        cancelRequests();
        AppController.getInstance().addToRequestQueue(new Utf8StringRequest(this, new c_2(),
                Request.Method.GET, url, listener, errorListener));
    }

    /**
     * Shows the candidates in the strip, only while the keys are shown. The strip shows every
     * candidate alike.
     */
    public void setSuggestions(List<String> list, boolean completions, boolean typedWordValid) {
        setCandidatesViewShown(!list.isEmpty() && isInputViewShown());
        // The strip is made only when the window first shows
        if (candidateView != null) {
            candidateView.removeAllViews();
            for (String suggestion : list) {
                // Each candidate is its own TextView with 20 sp text and padding in pixels; its
                // tap listener reads the text back from the view.
                TextView textView = new TextView(this);
                textView.setText(suggestion);
                textView.setTextSize(20);
                textView.setPadding(24, 8, 24, 8);
                textView.setOnClickListener(new CandidateClickListener(this));
                candidateView.addView(textView);
            }
        }
    }

    /**
     * Commits a tapped candidate in place of the composing text.
     */
    void pickSuggestion(CharSequence suggestion) {
        // commitText replaces the composing region with the candidate; clearComposing then cancels
        // any reply still due and empties the strip.
        getCurrentInputConnection().commitText(suggestion, 1);
        clearComposing();
    }

    /**
     * Key sound and vibration, as set on the settings screens.
     */
    @Override
    public void onPress(int primaryCode) {
        // Both flags are read from preferences on every press, so a change made in settings
        // applies at once.
        if (PreferenceUtils.INSTANCE.isSoundOn(this)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1f);
        }
        if (PreferenceUtils.INSTANCE.isVibrateOn(this)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * These accessors reach the fields directly with no checks, so inputView is null before
     * onCreateInputView runs.
     */
    static StringBuilder getTypedComposing(SoftKeyboard keyboard) {
        return keyboard.typedComposing;
    }

    static StringBuilder getComposing(SoftKeyboard keyboard) {
        return keyboard.composing;
    }

    static KeyboardView getInputView(SoftKeyboard keyboard) {
        return keyboard.inputView;
    }

    static LatinKeyboard getPrimaryKeyboard(SoftKeyboard keyboard) {
        return keyboard.primaryKeyboard;
    }

    static LatinKeyboard getSecondaryKeyboard(SoftKeyboard keyboard) {
        return keyboard.secondaryKeyboard;
    }

    static LatinKeyboard getExtraKeyboard(SoftKeyboard keyboard) {
        return keyboard.extraKeyboard;
    }

    static void switchKeyboard(SoftKeyboard keyboard, LatinKeyboard latinKeyboard) {
        keyboard.inputView.setKeyboard(latinKeyboard);
    }

    /**
     * Asks for the candidates of the typed word.
     */
    static void updateCandidates(SoftKeyboard keyboard) {
        // Goes through the same request path, so it replaces any suggestion request still pending;
        // its replies go to CandidateResponseListener.
        keyboard.request(new CandidateResponseListener(keyboard), SecondaryErrorLogListener.INSTANCE);
    }
}
