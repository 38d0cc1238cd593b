/*
 * Receives push messages and turns each one into a status-bar notification. A message with
 * "update" set to "yes" produces a fixed store notification that opens the app's market listing.
 * Any other message parses "ImageUrl" and starts a background task that downloads the image, then
 * posts a big-picture notification that opens DetailActivity. The latest push's values sit in
 * shared service fields, which the task's constructor copies, so the task must be built right
 * after onMessageReceived reads them.
 */
package com.news.newsroom;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    /**
     * Values of the most recent push, overwritten by each onMessageReceived.
     */
    String title, update, Description, ImageUrl;
    /**
     * Id of the last store notification posted.
     */
    int NOTIFICATION_ID;
    URL url;

    @Override
    public void onMessageReceived(String s, Bundle bundle) {
        super.onMessageReceived(s, bundle);

        // Logs the whole payload bundle to standard output.
        System.out.println("getgcm" + bundle);

        title = bundle.getString("title");
        Description = bundle.getString("Description");
        update = bundle.getString("update");
        ImageUrl = bundle.getString("ImageUrl");

        // The comparison ignores case, so "YES" also selects the store notification.
        if (update.equalsIgnoreCase("yes")) {
            sendNotification("A new version of News24 is available!");
        } else {

            try {
                // An image URL that can't be parsed is only logged, and no notification is posted
                // for this push.
                url = new URL(ImageUrl);
                new genrateNotification(title, url).execute();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendNotification(String title) {

        // nextInt(15) gives 0 to 14, so the id falls between 65 and 79; posting with an id already
        // on screen replaces that notification.
        NOTIFICATION_ID = new Random().nextInt(15) + 65;
        System.out.println(NOTIFICATION_ID);

        Context context = getBaseContext();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.world_news);

        // Custom collapsed layout with a fixed background image and the message as its title.
        RemoteViews mContentView = new RemoteViews(getPackageName(), R.layout.remoteview);

        mContentView.setImageViewResource(R.id.image, R.drawable.bg_burned);
        mContentView.setTextViewText(R.id.notiftitle, title);

        mBuilder.setContent(mContentView);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
        updateIntent.setData(Uri.parse("market://details?id=com.news.newsroom"));

        // Request code 0 with FLAG_UPDATE_CURRENT makes every store notification share one
        // PendingIntent, updated in place; each carries the same market URI.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(notifyPendingIntent);
        mBuilder.setAutoCancel(true);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

    /**
     * Downloads the push image off the main thread in doInBackground, then builds and posts the
     * notification in onPostExecute, which runs on the main thread.
     */
    class genrateNotification extends AsyncTask<Void, Void, Bitmap> {

        URL url;
        InputStream in;
        Bitmap myBitmap;
        String mytitle, mydescription, myimageurl;
        int notificationId;

        genrateNotification(String title, URL myurl) {
            url = myurl;
            mytitle = title;
            // Description and ImageUrl are read from the service here, while they still hold this
            // push's values.
            mydescription = Description;
            myimageurl = ImageUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Each article notification gets its own id, from 65 to 79 like the store notification.
            notificationId = new Random().nextInt(15) + 65;

        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                connection.setDoInput(true);
                connection.connect();

                in = connection.getInputStream();

                // decodeStream returns null when the bytes are not an image, and an IOException
                // also leaves myBitmap null; the notification is still posted with that null
                // picture.
                myBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return myBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            System.out.println(notificationId);
            Context context = getBaseContext();

            // The push's title, description and image URL were kept by this task when it was made,
            // so a later push arriving before this runs does not replace them.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.world_news)
                            .setContentTitle(mytitle);

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(myBitmap);

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            mBuilder.setStyle(bigPictureStyle);

            // The custom layout sets the collapsed content, alongside the big-picture style set
            // above.
            RemoteViews mContentView = new RemoteViews(getPackageName(), R.layout.remoteviewnext);
            mContentView.setTextViewText(R.id.notiftitle, mytitle);
            mContentView.setImageViewResource(R.id.img, R.drawable.bg_burned);

            mBuilder.setContent(mContentView);
            mBuilder.setAutoCancel(true);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);

            Intent pass = new Intent(getApplicationContext(), DetailActivity.class);
            pass.putExtra("title", mytitle);
            pass.putExtra("desc", mydescription);
            pass.putExtra("img", myimageurl);
            // The notification id as request code gives each article notification its own
            // PendingIntent, so an older one still opens its own article.
            PendingIntent notifyPendingIntent = PendingIntent.getActivity(GcmListenerService.this, notificationId, pass, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentIntent(notifyPendingIntent);

            // Uses the id drawn in onPreExecute, the same value used as the PendingIntent request
            // code.
            mNotificationManager.notify(notificationId, mBuilder.build());

        }
    }
}
