/*
 * Checks the splash screen. With the network up, it fetches four sections, keeps four stories of
 * each in News_feed_task's static lists, then opens home and finishes. With no network, it shows a
 * toast and closes. With a site that serves nothing, it still opens home, with empty lists and no
 * rows.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {
    @Rule
    public TemporaryFolder emptySite = new TemporaryFolder();

    @Test
    public void splashLoadsTheFourSectionsThenOpensHome() throws Exception {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Intent[] started = new Intent[1];
        // The started intent is captured inside the lambda, since the poll itself returns only a
        // boolean.
        assertTrue(StartApp.until(10, () -> (started[0] = StartApp.nextStarted(splash)) != null));

        assertEquals(HomeScreen.class.getName(), started[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The progress view must be hidden by the time home is started.
        assertEquals(View.GONE, splash.google_progress.getVisibility());
        // Each section keeps the first four stories of its page.
        assertEquals(4, News_feed_task.indiaArr.size());
        assertEquals("Monsoon reaches the southern coast", News_feed_task.indiaArr.get(0).getTitle());
        assertEquals("http://indiatoday.intoday.in/images/india.png", News_feed_task.indiaArr.get(0).getImgPath());
        assertEquals(4, News_feed_task.worldArr.size());
        assertEquals("Rain stops play", News_feed_task.cricketArr.get(1).getTitle());
        assertEquals("Cameras roll in the hills.", News_feed_task.moviesArr.get(1).getDesc());
    }

    @Test
    public void withNoNetworkTheSplashSaysSoAndCloses() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report false, the branch under test.
        shadowOf(manager).setActiveNetworkInfo(null);

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();

        // The expected text matches the app's toast character for character.
        assertEquals("Inernet Not Available", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // No screen is started at all, not even home.
        assertNull(StartApp.nextStarted(splash));
    }

    @Test
    public void homeOpensWithEmptySectionsWhenTheSiteFails() throws Exception {
        // Restarts the site on an empty folder, so every section page is missing.
        site(emptySite.getRoot());

        Intent home = launch();

        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // Failure leaves empty lists rather than null, and home still opens, with no rows.
        assertTrue(News_feed_task.indiaArr.isEmpty());
        HomeScreen screen = open(HomeScreen.class, home);
        assertTrue(StartApp.texts(screen.findViewById(R.id.sectionFirstLayout)).isEmpty());
    }
}
