/*
 * What the tests share: the stand-in site behind the proxy setting, the host set up as the start
 * sets it, the static lists of an earlier test cleared, and the launch from the splash.
 */
package com.news.newsroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubsite.StubSite;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    HttpServer site;

    @Before
    public void startSite() throws IOException {
        site(StubSite.ROOT);
        StartApp.host();
        News_feed_task.indiaArr = News_feed_task.worldArr = News_feed_task.cricketArr = News_feed_task.moviesArr = null;
    }

    @After
    public void stopSite() {
        site.stop(0);
    }

    void site(File root) throws IOException {
        if (site != null) {
            site.stop(0);
        }
        site = StubSite.start(root);
    }

    /** Runs the splash until it opens the next screen, and returns that screen's intent. */
    static Intent launch() throws InterruptedException {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Intent[] started = new Intent[1];
        StartApp.until(10, () -> (started[0] = StartApp.nextStarted(splash)) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view under root that shows the text, as a person would find it. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The width of the picture that an image view shows: 120 for the stand-in site's story images. */
    static int pictureWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }
}
