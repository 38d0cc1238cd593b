/*
 * Tests NewsListing, which gets a page address in the url extra, fetches it and shows each story
 * as a card through CustomeAdapter. It covers opening a section from a home button, the card texts
 * and images, and Up closing the screen. It also covers a card opening DetailActivity with its
 * story, and an unfetchable page leaving an empty adapter.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class NewsListingTest extends AppTest {

    NewsListing openSection(Intent listing) throws InterruptedException {
        NewsListing screen = open(NewsListing.class, listing);
        // Waits for the adapter and at least two laid-out cards, so that view holders 0 and 1
        // exist for the assertions.
        assertTrue(StartApp.until(10, () -> screen.adptr != null && screen.recycler_view.getChildCount() > 1));
        return screen;
    }

    @Test
    public void aSectionButtonListsEveryStoryOfItsPageAsCards() throws Exception {
        HomeScreen home = open(HomeScreen.class, launch());
        home.findViewById(R.id.button1).performClick();
        Intent india = StartApp.nextStarted(home);
        // The India button passes its section page's address for the listing to fetch.
        assertEquals("http://indiatoday.intoday.in/section/114/1/india.html", india.getStringExtra("url"));

        NewsListing listing = openSection(india);

        assertEquals("India Story", listing.getSupportActionBar().getTitle());
        assertEquals(View.GONE, listing.google_progress.getVisibility());
        // Eight cards, every story of the page, where home keeps only four.
        assertEquals(8, listing.adptr.getItemCount());
        CustomeAdapter.MyHolder first = (CustomeAdapter.MyHolder) listing.recycler_view.findViewHolderForAdapterPosition(0);
        assertEquals("Monsoon reaches the southern coast", first.titleTxt.getText().toString());
        // The description is cut to fifty characters plus "...": "Rain arrived two days early and
        // farmers welcomed i" is exactly fifty long.
        assertEquals("Rain arrived two days early and farmers welcomed i...", first.descriptionTxt.getText().toString());
        CustomeAdapter.MyHolder second = (CustomeAdapter.MyHolder) listing.recycler_view.findViewHolderForAdapterPosition(1);
        // At 43 characters this description is kept whole.
        assertEquals("A story without a headline shows this text.", second.descriptionTxt.getText().toString());
        assertTrue(StartApp.until(10, () -> pictureWidth(first.img) == 120));

        shadowOf(listing).clickMenuItem(android.R.id.home);
        assertTrue(listing.isFinishing());
    }

    @Test
    public void aCardOpensItsStory() throws Exception {
        // Opens the world page directly, with the extras a home button would send.
        NewsListing listing = openSection(new Intent().putExtra("url", comman.urlworld).putExtra("Title", "World Story"));

        // The third card's click must carry that story's full title, description and image.
        listing.recycler_view.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent story = StartApp.nextStarted(listing);
        assertEquals(DetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Museum returns artefacts", story.getStringExtra("title"));
        assertEquals("Twelve pieces go home after a long talk between two governments.", story.getStringExtra("desc"));
        assertEquals("http://indiatoday.intoday.in/images/world.png", story.getStringExtra("img"));
    }

    @Test
    public void aPageThatCannotBeFetchedLeavesAnEmptyList() throws Exception {
        // This address is not served, so the fetch fails.
        NewsListing listing = open(NewsListing.class, new Intent().putExtra("url", comman.urllifestyle));

        assertTrue(StartApp.until(10, () -> listing.adptr != null));
        // A failed fetch still sets an adapter, an empty one, and hides the progress view.
        assertEquals(0, listing.adptr.getItemCount());
        assertEquals(View.GONE, listing.google_progress.getVisibility());
    }
}
