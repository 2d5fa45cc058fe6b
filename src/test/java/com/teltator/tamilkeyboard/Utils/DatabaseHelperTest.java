/*
 * Checks DatabaseHelper's two lookups against its bundled word list. searchWord answers through
 * its return value and leaves the matching words in the shared TranslationUtils.INSTANCE word
 * list. findSuggestions returns its words directly, in a fixed order.
 */
package com.teltator.tamilkeyboard.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import dictionary.data.local.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void looksUpTamilPrefixesAndLatinSpellings() {
        // As MainActivity opens it: create from the word list, then open.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        helper.openDatabase();

        // Tamil mode: the words starting with what was typed fill the candidate list.
        assertTrue(helper.searchWord("மல"));
        // Only மலை starts with மல in the stored words, so the shared list must hold exactly that
        // one word.
        assertEquals(Arrays.asList("மலை"), TranslationUtils.INSTANCE.getWordList());
        // No match empties the list, so no old candidates stay.
        assertFalse(helper.searchWord("ஔ"));
        // The list is read again after the call, so the check holds whether the old list was
        // cleared or replaced.
        assertTrue(TranslationUtils.INSTANCE.getWordList().isEmpty());

        // English mode offline: every Tamil word stored for the Latin spelling, whatever its case.
        assertEquals(Arrays.asList("மலை", "மழை"), helper.findSuggestions("Malai"));
        // A quote in the word is a value, not SQL.
        assertTrue(helper.findSuggestions("ma'lai").isEmpty());
        helper.close();
    }
}
