/*
 * One shared, stateless instance serves as the editor's touch listener. The view handles each
 * touch itself, and then the InputMethodManager is asked to hide any system keyboard that touch
 * raised.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Lets a touch place the editor's cursor while the system keyboard stays hidden: the app's own key
 * pad types into the editor.
 */
final class EditTextTouchListener implements View.OnTouchListener {
    public static final EditTextTouchListener INSTANCE = new EditTextTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The editor's own handling moves the cursor and runs its click and long click listeners.
        v.onTouchEvent(event);
        InputMethodManager input = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Returns true to consume the event, since the view has already handled it above.
        return true;
    }
}
