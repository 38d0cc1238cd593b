/*
 * The application: holds the one analytics tracker that every screen sends its screen views to.
 */
package com.news.newsroom;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class app extends Application {
    private Tracker mTracker;

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            // A placeholder tracking id, as the headline fragment has a placeholder ad unit id.
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        }
        return mTracker;
    }
}
