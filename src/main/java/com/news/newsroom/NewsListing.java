/*
 * Shows a vertical list of news items, chosen by the launching intent. A "url" extra makes it
 * scrape that section page in the background. A "fromtopnews" extra makes it build the list from
 * the static per-section lists that News_feed_task fills. Both paths show the progress bar in
 * onPreExecute, build an ArrayList of NewsPojo off the main thread, then in onPostExecute set a
 * new CustomeAdapter on recycler_view and hide the bar. The inner tasks are non-static and write
 * straight into the activity's adptr, recycler_view and google_progress fields, so onCreate must
 * assign those before either task is executed.
 */
package com.news.newsroom;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jpardogo.android.googleprogressbar.library.ChromeFloatingCirclesDrawable;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NewsListing extends AppCompatActivity   {
    String url;
    CustomeAdapter adptr;
    ProgressBar google_progress;
    ArrayList<NewsListing> listingarray;
    RecyclerView recycler_view;
    private GoogleApiClient client;
    /**
     * Shared analytics tracker taken from the application object; every screen-view hit in this
     * activity goes through it.
     */
    private Tracker mTracker;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_listing);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The cast throws ClassCastException unless the manifest declares app as the application
        // class.
        app application = (app) getApplication();
        mTracker = application.getDefaultTracker();
        //admob integration

        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ButterKnife.bind(this);

        google_progress=(ProgressBar)findViewById(R.id.google_progress);
        google_progress.setIndeterminateDrawable(new ChromeFloatingCirclesDrawable.Builder(this).build());

        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        // LinearLayoutManager defaults to vertical orientation, so items stack in one scrolling
        // column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The "url" extra wins: when both extras are present, only the section page is loaded.
        // When neither is present, no task runs and the list never gets an adapter.
        if (getIntent().getStringExtra("url") != null) {
            listingarray=new ArrayList<NewsListing>();
            url = getIntent().getStringExtra("url");
            // The title is optional; without it the action bar keeps its default title and no
            // screen view is sent.
            if (getIntent().getStringExtra("Title")!=null){
                getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
                mTracker.setScreenName(getIntent().getStringExtra("Title")+" Listing Page~");
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }

            // The URL is passed into the task, which keeps its own copy rather than reading this
            // activity's field.
            new categorylistingtask(NewsListing.this,url).execute();

        }else if(getIntent().getStringExtra("fromtopnews")!=null){
            getSupportActionBar().setTitle("Top News");
            mTracker.setScreenName("Top News Listing Page~");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            new getTopNews(NewsListing.this).execute();
        }
        // Registered on both paths, whichever task filled the list.
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Toast.makeText(getApplicationContext(),"hi",Toast.LENGTH_LONG).show();
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));


    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item has an action, but true is returned for every item, so any other
        // menu item is consumed without doing anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }
    /**
     * Downloads one section page and turns each story box into a NewsPojo for the list.
     */
    public class categorylistingtask extends AsyncTask<Void,Void, Void> {
        NewsPojo pojo;
        String url;
        ArrayList<NewsPojo> categoryarray;
        ProgressBar bar;
        Context ctx;
        Document doc;
        categorylistingtask(Context myctx,String myurl){
            ctx=myctx;
            url=myurl;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh list per run, created on the UI thread before the background work starts.
            categoryarray=new ArrayList<NewsPojo>();
            google_progress.setVisibility(View.VISIBLE);

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A blocking HTTP GET plus HTML parse; it must stay in doInBackground because
                // network calls on the main thread throw NetworkOnMainThreadException.
                doc= Jsoup.connect(url).get();
                System.out.println("geturl" + url);
                // Each div.box inside a div.boxcontlist becomes one item. Title comes from the
                // link's title attribute under the posrel element, the description from the
                // paragraph text under innerbox, and the image path from the img's data-original
                // attribute. Elements.attr returns an empty string when no match has the
                // attribute.
                for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                    pojo = new NewsPojo();
                    pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                    pojo.setDescriiption(box.getElementsByClass("innerbox").select("p").text());
                    pojo.setImgpath(box.getElementsByClass("posrel").select("img").attr("data-original"));

                    categoryarray.add(pojo);
                }
            }catch (IOException e) {
                e.printStackTrace();
                // retry once
                try{
                    // Resets the list so the retry's items are the whole result.
                    categoryarray=new ArrayList<NewsPojo>();
                    doc= Jsoup.connect(url).get();
                    System.out.println("geturl" + url);
                    for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                        pojo = new NewsPojo();
                        pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                        pojo.setDescriiption(box.getElementsByClass("innerbox").select("p").text());
                        pojo.setImgpath(box.getElementsByClass("posrel").select("img").attr("data-original"));

                        categoryarray.add(pojo);
                    }

                } catch(IOException e1){
                    // If both attempts fail, onPostExecute still runs, sets an adapter over
                    // whatever the list holds and hides the bar.
                    e1.printStackTrace();

                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adptr=new CustomeAdapter(getApplicationContext(),categoryarray);
            recycler_view.setAdapter(adptr);
            google_progress.setVisibility(View.GONE);
        }
    }


    public class getTopNews extends AsyncTask<Void,Void, Void> {
        Context ctx;
        /**
         * Created with the task, so every task instance starts from an empty list; an AsyncTask
         * can only be executed once.
         */
        ArrayList<NewsPojo> topArr=new ArrayList<>();
        getTopNews(Context myctx){
            ctx=myctx;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            google_progress.setVisibility(View.VISIBLE);
        }
        @Override
        protected Void doInBackground(Void... voids) {
            Thread t=new Thread(new Runnable() {
                @Override
                public void run() {
                    // The four lists are static fields of News_feed_task; they stay null until a
                    // News_feed_task has been constructed, so opening Top News before that throws
                    // NullPointerException here.
                    if(News_feed_task.indiaArr.size()>0){
                        // Copies the first two items of each non-empty section, mapping getDesc
                        // onto setDescriiption. With all four sections filled, topArr holds 8
                        // items in the order india, india, world, world, cricket, cricket, movies,
                        // movies.
                        for(int i=0;i<2;i++){

                            NewsPojo p= new NewsPojo();
                            p.setTitle(News_feed_task.indiaArr.get(i).getTitle());
                            p.setDescriiption(News_feed_task.indiaArr.get(i).getDesc());
                            p.setImgpath(News_feed_task.indiaArr.get(i).getImgPath());
                            topArr.add(p);
                        }
                    }
                    if(News_feed_task.worldArr.size()>0){
                        for(int i=0;i<2;i++){
                            NewsPojo p= new NewsPojo();
                            p.setTitle(News_feed_task.worldArr.get(i).getTitle());
                            p.setDescriiption(News_feed_task.worldArr.get(i).getDesc());
                            p.setImgpath(News_feed_task.worldArr.get(i).getImgPath());
                            topArr.add(p);
                        }
                    }
                    if(News_feed_task.cricketArr.size()>0){
                        for(int i=0;i<2;i++){
                            NewsPojo p= new NewsPojo();
                            p.setTitle(News_feed_task.cricketArr.get(i).getTitle());
                            p.setDescriiption(News_feed_task.cricketArr.get(i).getDesc());
                            p.setImgpath(News_feed_task.cricketArr.get(i).getImgPath());
                            topArr.add(p);
                        }
                    }
                    if(News_feed_task.moviesArr.size()>0){
                        for(int i=0;i<2;i++){
                            NewsPojo p= new NewsPojo();
                            p.setTitle(News_feed_task.moviesArr.get(i).getTitle());
                            p.setDescriiption(News_feed_task.moviesArr.get(i).getDesc());
                            p.setImgpath(News_feed_task.moviesArr.get(i).getImgPath());
                            topArr.add(p);
                        }
                    }
                    for(int i=0;i<topArr.size();i++){
                        System.out.println("topnews" + topArr.get(i).getImgpath());
                    }
                }
            });
            // already on a background thread; run here so topArr is filled before onPostExecute
            t.run();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            google_progress.setVisibility(View.GONE);
            adptr=new CustomeAdapter(getApplicationContext(),topArr);
            recycler_view.setAdapter(adptr);

        }
    }

    /**
     * Callback given the touched child view and its position in the list.
     */
    public static interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

    /**
     * Wraps a GestureDetector; when the detector reports a tap or a long press, it reports the row
     * under the touch point to the ClickListener.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private GestureDetector gestureDetector;
        private ClickListener clickListener;
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true marks a single tap as handled by the detector.
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // findChildViewUnder returns null when the press lands between rows or outside
                    // every child, so no callback fires then.
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes the gesture from the RecyclerView, so scrolling and
            // child touch handling go on as normal.
            return false;
        }
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

    }
}
