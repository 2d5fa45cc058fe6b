// Stand-in for the emojicon library's EmojiconsPopup (the library is not served here).
// Written from the app's calls only: a popup over the given root view holding a grid of emoji and
// a backspace key, which tells its listeners about taps. It does not follow the soft keyboard, so
// the open/close listener is never called.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    /** Smileys U+1F600 to U+1F637. */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 56;
    /** Height in dp. */
    private static final int HEIGHT_DP = 250;

    private final View rootView;
    private final EmojiconGridView gridView;
    private OnEmojiconBackspaceClickedListener backspaceListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        // Only these 56 smileys, in one grid; the library's popup pages through several emoji
        // categories and a recents tab.
        Emojicon[] emojicons = new Emojicon[EMOJI_COUNT];
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emojicons[i] = new Emojicon(new String(Character.toChars(FIRST_EMOJI + i)));
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        // One call per tap; the library's backspace key keeps deleting while it is held down.
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backspaceListener.onEmojiconBackspaceClicked(v);
            }
        });
        content.addView(backspace);
        gridView = new EmojiconGridView(context, emojicons);
        content.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
    }

    public void setSizeForSoftKeyboard() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Always 250 dp tall; the library instead works out the soft keyboard's height from the
        // root view's layout.
        setHeight((int) (HEIGHT_DP * rootView.getResources().getDisplayMetrics().density));
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        gridView.setOnEmojiconClickedListener(listener);
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.backspaceListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }
}
