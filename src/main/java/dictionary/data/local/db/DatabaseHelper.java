/*
 * Builds and queries a two-column SQLite table. SQLiteOpenHelper runs onCreate only once, when the
 * database does not exist yet, and that is when the word list is read. createDatabase forces that
 * step, and openDatabase keeps the handle that searchWord and findSuggestions need, so it must run
 * before either of them.
 */
package dictionary.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltator.tamilkeyboard.Utils.TranslationUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The offline word dictionary: Tamil words with their Latin spellings, loaded from the
 * assets/words.txt word list ("latin<TAB>tamil" lines) when the database is first created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dictionary.db";
    private static final String WORD_LIST = "words.txt";
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (latin TEXT NOT NULL, tamil TEXT NOT NULL)");
        // SQLiteOpenHelper runs onCreate inside a transaction, so a failure part-way rolls the
        // table back and the load is tried again on the next open.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(WORD_LIST), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is split at tabs: the first field is the Latin spelling and the second
                // is the Tamil word.
                String[] pair = line.split("\t");
                ContentValues values = new ContentValues();
                values.put("latin", pair[0]);
                values.put("tamil", pair[1]);
                db.insert("words", null, values);
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so the read failure is rethrown as the
            // unchecked SQLException.
            throw new SQLException("Cannot read the word list " + WORD_LIST, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Creates the database, loading the word list, unless it already exists.
    public void createDatabase() {
        // The returned handle is not kept; the helper caches the open database, so openDatabase
        // gets the same one back.
        getWritableDatabase();
    }

    // Opens the database for the look-ups; an SQLiteException (an SQLException) tells it failed.
    public void openDatabase() throws SQLException {
        database = getReadableDatabase();
    }

    // Fills TranslationUtils.wordList with the Tamil words that start with prefix.
    public boolean searchWord(String prefix) {
        ArrayList<String> wordList = TranslationUtils.INSTANCE.getWordList();
        // The list is shared through TranslationUtils and cleared first, so after a miss it is
        // empty and false is returned.
        wordList.clear();
        // The prefix is bound twice: length(?) counts its characters and substr cuts that many
        // from each Tamil word. An empty prefix therefore matches every word, and DISTINCT drops a
        // word stored under several Latin spellings.
        Cursor cursor = database.rawQuery("SELECT DISTINCT tamil FROM words WHERE substr(tamil, 1, length(?)) = ? ORDER BY tamil",
                new String[]{prefix, prefix});
        try {
            while (cursor.moveToNext()) {
                wordList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return !wordList.isEmpty();
    }

    // The Tamil words stored for this Latin spelling, whatever its case.
    public ArrayList<String> findSuggestions(String latinWord) {
        ArrayList<String> words = new ArrayList<>();
        // NOCASE folds only ASCII letters. A new list is returned on each call, empty when nothing
        // matches.
        Cursor cursor = database.rawQuery("SELECT tamil FROM words WHERE latin = ? COLLATE NOCASE", new String[]{latinWord});
        try {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return words;
    }
}
