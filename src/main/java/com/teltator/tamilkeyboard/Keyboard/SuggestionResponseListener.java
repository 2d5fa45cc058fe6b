/*
 * Handles a JSON suggestion reply by making the first suggestion the composing text. It clears the
 * shared pending list, fills it from the last entry's "hws" array, writes the first word into the
 * keyboard's composing buffer and the editor, and refreshes the candidate view. Errors inside the
 * try are caught and printed.
 */
package com.teltator.tamilkeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import org.json.JSONArray;

final class SuggestionResponseListener<T> implements Response.Listener<String> {
    final SoftKeyboard keyboard;

    SuggestionResponseListener(SoftKeyboard keyboard) {
         this.keyboard = keyboard;
    }

    @Override
    public final void onResponse(String response) {
        // A null reply throws before the try, so the handler below does not catch it, unlike parse
        // errors.
        if (response == null) {
            throw new NullPointerException();
        }
        Log.d(TranslationUtils.INSTANCE.getTag() + "response", "" + response);
        Log.d(TranslationUtils.INSTANCE.getTag() + "response", "Enter2");
        TranslationUtils.INSTANCE.getPending().clear();
        try {
            if (response.length() > 0) {
                JSONArray jArray = new JSONArray(response);
                JSONArray jsonArray = null;
                // Only the "hws" array of the last entry is used
                for (int i = 0, count = jArray.length(); i < count; i++) {
                    jsonArray = jArray.getJSONObject(i).getJSONArray("hws");
                    if (jsonArray == null) {
                        throw new NullPointerException();
                    }
                    Log.d("dana", jsonArray.toString());
                }
                TranslationUtils.INSTANCE.getPending().clear();
                assert jsonArray != null : "Assertion failed";
                if (jsonArray != null) {

                    for (int j = 0, count2 = jsonArray.length(); j < count2; j++) {
                        TranslationUtils.INSTANCE.getPending().add(jsonArray.get(j).toString());
                        Log.d(TranslationUtils.INSTANCE.getTag() + "response", "   " + j + "    " + TranslationUtils.INSTANCE.getPending());
                    }
                    // Replace the composing text with the first suggestion; with none it stays as typed
                    if (SoftKeyboard.getComposing(keyboard).length() > 0 && !TranslationUtils.INSTANCE.getPending().isEmpty()) {
                        SoftKeyboard.getComposing(keyboard).setLength(0);
                        SoftKeyboard.getComposing(keyboard).append(TranslationUtils.INSTANCE
                                .getPending().get(0));
                        // A newCursorPosition of 1 places the editor cursor just after the new
                        // composing text.
                        keyboard.getCurrentInputConnection().setComposingText
                                (SoftKeyboard.getComposing(keyboard), 1);
                    } else if (!TranslationUtils.INSTANCE.getPending().isEmpty()) {
                        SoftKeyboard.getComposing(keyboard).append(TranslationUtils.INSTANCE
                                .getPending().get(0));
                        keyboard.getCurrentInputConnection().setComposingText
                                (SoftKeyboard.getComposing(keyboard), 1);
                    }
                    // This runs whether or not the composing text changed, so the candidate view
                    // picks up the refreshed pending list.
                    SoftKeyboard.updateCandidates(keyboard);
                } else {
                    // With zero entries, jsonArray is never assigned. The exception is printed and
                    // the composing text stays untouched.
                    throw new NullPointerException();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
