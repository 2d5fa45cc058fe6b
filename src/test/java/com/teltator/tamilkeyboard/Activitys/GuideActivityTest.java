/*
 * Opens the guide screen on its own and checks its text and title.
 */
package com.teltator.tamilkeyboard.Activitys;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltator.tamilkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// NavigationTest opens it from the drawer; this checks what it shows.
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void guideShowsHowToEnableAndChooseTheKeyboard() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The root under android.R.id.content is a ScrollView whose first child is the TextView
        // holding the guide string.
        ScrollView page = (ScrollView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(guide.getString(R.string.guide_text), ((TextView) page.getChildAt(0)).getText().toString());
        // The title is checked against fixed text, not a resource.
        assertEquals("Guide", guide.getTitle().toString());
    }
}
