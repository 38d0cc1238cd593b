/*
 * Hosts the headline fragment, offers Top News in its action bar, and asks the alert endpoint
 * whether the user must be told something (an update, or that the app has stopped).
 */
package com.news.newsroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import org.jsoup.Jsoup;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class HomeScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        new alertTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Top News").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent top = new Intent(this, NewsListing.class);
        top.putExtra("fromtopnews", "yes");
        startActivity(top);
        return true;
    }

    /**
     * Reads the alert answer, JSON such as {"status":"3","message":"..."}, and shows it in
     * CustomeAlertDialog when it carries both.
     */
    class alertTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                return new JSONObject(Jsoup.connect(comman.getAlert).ignoreContentType(true).execute().body());
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject answer) {
            if (answer != null && answer.has("status") && answer.has("message")) {
                new CustomeAlertDialog(HomeScreen.this, answer.optString("message"), answer.optString("status"));
            }
        }
    }
}
