// Stand-in for the emojicon library's EmojiconsPopup (the library is not served here).
// Written from the app's calls only: a popup over the given root view holding a grid of emoji and
// a backspace key, which tells its listeners about taps and about the soft keyboard opening and
// closing under the root view.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private boolean keyboardOpen;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        Emojicon[] emojicons = new Emojicon[EMOJI_COUNT];
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emojicons[i] = Emojicon.fromCodePoint(FIRST_EMOJI + i);
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backspaceListener != null) {
                    backspaceListener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        content.addView(backspace);
        gridView = new EmojiconGridView(context, emojicons);
        content.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
    }

    /** Sizes the popup, and follows the root view's visible frame to tell when the soft keyboard opens or closes. */
    public void setSizeForSoftKeyboard() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (HEIGHT_DP * rootView.getResources().getDisplayMetrics().density));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = rootView.getRootView().getHeight() - visible.bottom;
                boolean open = keyboardHeight > 100;
                if (open == keyboardOpen) {
                    return;
                }
                keyboardOpen = open;
                if (keyboardListener == null) {
                    return;
                }
                if (open) {
                    keyboardListener.onKeyboardOpen(keyboardHeight);
                } else {
                    keyboardListener.onKeyboardClose();
                }
            }
        });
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
        this.keyboardListener = listener;
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }
}
