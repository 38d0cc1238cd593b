/*
 * Drives the home screen after a real launch through the splash, so the section lists are filled
 * from the served pages before the headline fragment draws them. The tests check four rows per
 * section, image loading, and a banner that appears on its load callback. They also check that a
 * row opens DetailActivity with its story, and that Top News opens a listing of two stories from
 * each section.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;

public class HomeScreenTest extends AppTest {
    HomeScreen home;
    Headline_Listing_FragmentFragment headlines;

    @Before
    public void openHome() throws Exception {
        // launch() runs the splash until it starts the next screen; home is opened with that
        // intent, so the fragment reads the lists the splash loaded.
        home = open(HomeScreen.class, launch());
        headlines = (Headline_Listing_FragmentFragment) home.getSupportFragmentManager().findFragmentById(R.id.headlines);
    }

    @Test
    public void showsFourRowsOfEachSectionWithTheirImagesAndTheBannerOnceLoaded() throws Exception {
        // The interstitial need only have begun loading; a finished load passes too, since its
        // timing varies.
        assertTrue(headlines.mInterstitialAd.isLoading() || headlines.mInterstitialAd.isLoaded());
        assertEquals("India\n", StartApp.texts(headlines.layout1));
        assertEquals("Movies\n", StartApp.texts(headlines.layout4));
        // The second India story has no title, so its row shows the description.
        assertEquals("Monsoon reaches the southern coast\nA story without a headline shows this text.\n"
                + "New metro line opens\nBoard exam results out\n", StartApp.texts(headlines.sectionFirstLayout));
        assertEquals("Summit ends with climate pledge", text(headlines.sectionSecondLayout, 0));
        assertEquals("Opener hits double century\nRain stops play\nSpinner takes five\nSquad named for tour\n",
                StartApp.texts(headlines.sectionThirdLayout));
        assertEquals("Composer wins award", text(headlines.sectionFourthLayout, 3));
        ImageView image = headlines.sectionSecondLayout.getChildAt(0).findViewById(R.id.imageView2);
        // 120 is the width of the served story image, so this waits for the picture itself and not
        // some other drawable.
        assertTrue(StartApp.until(10, () -> pictureWidth(image) == 120));

        // The banner stays hidden until its listener hears onAdLoaded, which the test calls by
        // hand.
        assertEquals(View.GONE, headlines.mAdView.getVisibility());
        headlines.mAdView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, headlines.mAdView.getVisibility());
    }

    @Test
    public void aRowOpensItsStoryAndLeavesTheOtherRowsAsTheyAre() {
        headlines.sectionFirstLayout.getChildAt(1).performClick();
        Intent story = StartApp.nextStarted(home);
        assertEquals(DetailActivity.class.getName(), story.getComponent().getClassName());
        // The untitled row hands on an empty title, not the description it displays.
        assertEquals("", story.getStringExtra("title"));
        assertEquals("A story without a headline shows this text.", story.getStringExtra("desc"));
        assertEquals("http://indiatoday.intoday.in/images/india.png", story.getStringExtra("img"));
        // Opening a story must leave the other sections' rows as they were.
        assertEquals("Composer wins award", text(headlines.sectionFourthLayout, 3));

        headlines.sectionThirdLayout.getChildAt(3).performClick();
        assertEquals("Squad named for tour", StartApp.nextStarted(home).getStringExtra("title"));
    }

    @Test
    public void topNewsOpensTheListingOfTwoStoriesOfEachSection() throws Exception {
        View[] control = new View[1];
        // The menu item appears only once the action bar is built, so the test polls for the view
        // that shows its text.
        assertTrue(StartApp.until(5, () -> (control[0] = find(home.getWindow().getDecorView(), "Top News")) != null));
        control[0].performClick();
        Intent top = StartApp.nextStarted(home);
        assertEquals(NewsListing.class.getName(), top.getComponent().getClassName());

        NewsListing listing = open(NewsListing.class, top);
        // adptr stays null until the listing has its stories.
        assertTrue(StartApp.until(10, () -> listing.adptr != null));
        assertEquals("Top News", listing.getSupportActionBar().getTitle());
        String[] titles = {"Monsoon reaches the southern coast", "", "Summit ends with climate pledge", "Ferry service resumes",
                "Opener hits double century", "Rain stops play", "Festival picks opening film", "Sequel starts shooting"};
        // Eight items: two from each of the four sections, in the order India, world, cricket,
        // movies, where the second India story is the untitled one.
        assertEquals(titles.length, listing.adptr.getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], listing.adptr.arr.get(i).getTitle());
        }
    }

    /**
     * Gives the texts of one row of a section, trimmed of the trailing newline that texts adds.
     */
    static String text(LinearLayout section, int row) {
        return StartApp.texts(section.getChildAt(row)).trim();
    }
}
