/*
 * Shows one story: the "title", "desc" and "img" extras that the headline rows, the listing cards
 * and the push notification send. Up closes it.
 */
package com.news.newsroom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.titleTxt)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.descriptionTxt)).setText(getIntent().getStringExtra("desc"));
        String img = getIntent().getStringExtra("img");
        // Only an exact empty string skips the load; a missing extra is null, and null still
        // passes this test.
        if (!"".equals(img)) {
            Picasso.with(this).load(img).into((ImageView) findViewById(R.id.img));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_detail into the action bar; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives here as android.R.id.home and finishes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item counts as handled, including items of menu_detail other than Up, which do
        // nothing here.
        return true;
    }
}
