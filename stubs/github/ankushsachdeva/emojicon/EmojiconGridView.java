// Stand-in for the emojicon library's EmojiconGridView (the library is not served here).
// Written from the app's calls only: a grid of emoji that reports the tapped one.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView extends GridView {
    private OnEmojiconClickedListener listener;

    public EmojiconGridView(Context context, final Emojicon[] emojicons) {
        super(context);
        setNumColumns(8);
        setAdapter(new ArrayAdapter<Emojicon>(context, android.R.layout.simple_list_item_1, emojicons));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onEmojiconClicked(emojicons[position]);
            }
        });
    }

    void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
