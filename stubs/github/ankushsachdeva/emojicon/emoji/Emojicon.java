// Stand-in for the emojicon library's Emojicon (the library is not served here).
// Written from the app's calls only: one emoji and its text.
package github.ankushsachdeva.emojicon.emoji;

/**
 * Two Emojicons with the same text are not equal here, unlike the library's, which compares their
 * emoji text.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public String toString() {
        return emoji;
    }
}
