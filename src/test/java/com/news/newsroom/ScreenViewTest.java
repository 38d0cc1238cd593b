/*
 * Checks that launching the app and opening the cricket and top-news listings makes the analytics
 * library request screen views for exactly three screens, read back from Robolectric's captured
 * log.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ScreenViewTest extends AppTest {
    /**
     * Group 1 takes the cd value up to its first comma, and matches only when the same message
     * carries t=screenview.
     */
    static final Pattern SCREEN_VIEW = Pattern.compile("Hit delivery requested: .*\\bcd=([^,]*),.*\\bt=screenview");

    /** The screens whose screen views the analytics library has been asked to deliver. */
    static Set<String> screenViews() {
        // A set, so repeated hits for one screen count once.
        Set<String> screens = new HashSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            Matcher hit = SCREEN_VIEW.matcher(item.msg);
            if (hit.find()) {
                screens.add(hit.group(1));
            }
        }
        return screens;
    }

    @Test
    public void theSplashAndTheListingsSendScreenViews() throws Exception {
        ShadowLog.setLoggable("GAv4", Log.DEBUG);

        launch();
        open(NewsListing.class, new Intent().putExtra("url", comman.urlcricket).putExtra("Title", "Cricket Story"));
        open(NewsListing.class, new Intent().putExtra("fromtopnews", "yes"));

        // Waits until three distinct screens appear; the equality check then rejects any
        // unexpected screen name.
        StartApp.until(10, () -> screenViews().size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("SplashScreen~", "Cricket Story Listing Page~", "Top News Listing Page~")),
                screenViews());
    }
}
