/*
 * Full-screen launch screen. It records an analytics screen view, then checks connectivity. With a
 * connection it runs News_feed_task with this activity and its progress bar; that task later opens
 * HomeScreen and finishes this screen. Without one it shows a toast and closes at once.
 */
package com.news.newsroom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jpardogo.android.googleprogressbar.library.NexusRotationCrossDrawable;

public class Splash_Screen extends AppCompatActivity  {
    ConnectionDetector connect;
    ProgressBar google_progress;
    TextView textView5;
    int DELAY = 2000;
    private Tracker mTracker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash__screen);

        textView5=(TextView) findViewById(R.id.textView5);

        app application = (app) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("SplashScreen~");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


        ButterKnife.bind(this);
        connect = new ConnectionDetector(this);
        google_progress=(ProgressBar)findViewById(R.id.google_progress);
        google_progress.setIndeterminateDrawable(new NexusRotationCrossDrawable.Builder(this).build());

        if(connect.isConnectingToInternet()){
            // The task receives this activity so it can start the next screen and finish this one
            // when loading ends.
            new News_feed_task(this,google_progress).execute();
        }
        else{
            Toast.makeText(Splash_Screen.this, "Inernet Not Available", Toast.LENGTH_LONG).show();
            // Closes with no retry, so the user has to relaunch once a connection is available.
            finish();
        }
    }
}
