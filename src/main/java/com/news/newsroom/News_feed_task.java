/*
 * Loads the home feed at startup. The constructor replaces four static lists with empty ones,
 * doInBackground runs the indiastoday scraper that appends into them, and onPostExecute hides the
 * progress bar, opens HomeScreen and finishes the launching activity. Other screens read these
 * static lists later, so they are null until the first instance is built and are emptied each time
 * a new one is.
 */
package com.news.newsroom;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.util.ArrayList;

public class News_feed_task extends AsyncTask<Void,Void, Void>  {
    Activity myctx;
    public static ArrayList<Home_feed_POJO> indiaArr ;
    public static ArrayList<Home_feed_POJO> worldArr ;
    public static ArrayList<Home_feed_POJO> cricketArr;
    public static ArrayList<Home_feed_POJO> moviesArr;
    ProgressBar mypb;
    News_feed_task(Activity ctx,ProgressBar pb){
        myctx=ctx;
        indiaArr =new ArrayList<Home_feed_POJO>();
        worldArr =new ArrayList<Home_feed_POJO>();
        cricketArr =new ArrayList<Home_feed_POJO>();
        moviesArr =new ArrayList<>();
         mypb=pb;

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mypb.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
       try {

            // All scraping happens inside the constructor; the object itself is not used
            // afterwards.
            indiastoday india=new indiastoday();
        }catch (IOException e){
            e.printStackTrace();
            // retry once
            indiaArr.clear();
            worldArr.clear();
            cricketArr.clear();
            moviesArr.clear();
            try {
                indiastoday india=new indiastoday();
            }catch (IOException e2){
                e2.printStackTrace();
            }

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs whether or not scraping succeeded, so HomeScreen can open with some or all lists
        // empty.
        mypb.setVisibility(View.GONE);
        Intent home=new Intent(myctx,HomeScreen.class);
        myctx.startActivity(home);
        // Finishing removes the launching activity from the back stack, so pressing back on
        // HomeScreen does not return to it.
        myctx.finish();
    }
}
