/*
 * Turns a JSON reply of suggestion entries into the keyboard's candidate list. It clears the
 * shared pending list, fills it from the last entry's "hws" array, adds the typed composing text,
 * and hands the list to setSuggestions.
 */
package com.teltator.tamilkeyboard.Keyboard;

import com.android.volley.Response;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import org.json.JSONArray;

final class CandidateResponseListener<T> implements Response.Listener<String> {
    final SoftKeyboard keyboard;

   CandidateResponseListener(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
   }

   @Override
   public final void onResponse(String response) {
      // This is cleared first, so an empty or unparsable reply leaves no old candidates in the
      // shared list.
      TranslationUtils.INSTANCE.getPending().clear();
      try {
         if (response  !=  null && response.length() > 0) {
            JSONArray jArray = new JSONArray(response);
            JSONArray jsonArray = null;
             int i = 0;
             // Each pass overwrites jsonArray, so two entries yield only the second one's words.
             for(int count = jArray.length(); i < count; ++i) {
                 int index = i;
                 jsonArray = jArray.getJSONObject(index).getJSONArray("hws");
            }

            if (jsonArray != null) {

               int j = 0;
               for(int count2 = jsonArray.length(); j < count2; ++j) {
                  int position = j;
                  TranslationUtils.INSTANCE.getPending().add(jsonArray.get(position).toString());
               }
                // The typed text is offered after the suggestions
                String composing = SoftKeyboard.getTypedComposing(keyboard).toString();
               TranslationUtils.INSTANCE.getPending().add(composing);
                keyboard.setSuggestions(TranslationUtils.INSTANCE.getPending(),
                        true, true);
            } else {
               // With zero entries this is caught below and only printed, so setSuggestions is not
               // called.
               throw new NullPointerException();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
