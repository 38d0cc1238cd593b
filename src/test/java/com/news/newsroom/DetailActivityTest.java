/*
 * Opens DetailActivity with title, desc and img extras and checks both texts. It also checks that
 * the picture loads at the served image's width of 120, and that Up finishes the screen.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class DetailActivityTest extends AppTest {

    @Test
    public void showsTheStoryOfItsExtrasAndUpClosesIt() throws Exception {
        DetailActivity detail = open(DetailActivity.class, new Intent()
                .putExtra("title", "Spinner takes five")
                .putExtra("desc", "The left-armer turned the match on the fourth afternoon.")
                .putExtra("img", "http://indiatoday.intoday.in/images/cricket.png"));

        assertEquals("Spinner takes five", ((TextView) detail.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("The left-armer turned the match on the fourth afternoon.",
                ((TextView) detail.findViewById(R.id.descriptionTxt)).getText().toString());
        // The image loads off the main thread, so the test polls for up to ten seconds until the
        // bitmap shows.
        assertTrue(StartApp.until(10, () -> pictureWidth((ImageView) detail.findViewById(R.id.img)) == 120));

        // Clicking android.R.id.home reaches onOptionsItemSelected just as the Up arrow would.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
