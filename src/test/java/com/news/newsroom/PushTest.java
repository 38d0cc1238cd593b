/*
 * Tests push handling end to end. A message is broadcast with the push receive action, the
 * receiver hands it to GcmListenerService, and the test runs that service and reads the
 * notifications it posts. An update push posts the remoteview layout, whose tap opens the store
 * page. A story push posts remoteviewnext with the story's picture and a tap that opens
 * DetailActivity. Two story pushes keep two notifications, and the receiver holds a wake lock only
 * while it hands the push on.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class PushTest extends AppTest {
    Application application = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Broadcasts a push as the push service sends it, and starts the service that the receiver hands it to. */
    List<Notification> push(Intent message) throws InterruptedException {
        // Sets the receive action and a sender extra on the caller's intent itself, since
        // setAction returns the same intent.
        application.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234"));
        // Idling the main looper delivers the broadcast, so the receiver's service start is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent handed = shadowOf(application).getNextStartedService();
        assertEquals(GcmListenerService.class.getName(), handed.getComponent().getClassName());
        // Robolectric records started services without running them, so the test creates the
        // service and hands it the intent itself.
        Robolectric.buildService(GcmListenerService.class, handed).create().startCommand(0, 1);
        // Posting may come after the service returns, so it polls up to ten seconds, then returns
        // whatever was posted, possibly nothing.
        StartApp.until(10, () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        return shadowOf(notifications).getAllNotifications();
    }

    static String title(Notification notification) {
        // Inflates the notification's remote views to read the title as a user would see it.
        View shown = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
        return ((TextView) shown.findViewById(R.id.notiftitle)).getText().toString();
    }

    @Test
    public void anUpdatePushPostsTheStoreNotification() throws Exception {
        List<Notification> posted = push(new Intent().putExtra("update", "yes"));

        assertEquals(1, posted.size());
        // The layout id distinguishes the update notification from a story one.
        assertEquals(R.layout.remoteview, posted.get(0).contentView.getLayoutId());
        assertEquals("A new version of News24 is available!", title(posted.get(0)));
        // getSavedIntent gives the intent inside the pending intent, which is what a tap would
        // start.
        Intent store = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Uri.parse("market://details?id=com.news.newsroom"), store.getData());
    }

    @Test
    public void aStoryPushPostsItsPictureAndOpensTheStory() throws Exception {
        List<Notification> posted = push(new Intent().putExtra("update", "no")
                .putExtra("title", "Ferry service resumes").putExtra("Description", "Boats run again after the storm.")
                .putExtra("ImageUrl", "http://indiatoday.intoday.in/images/world.png"));

        assertEquals(1, posted.size());
        assertEquals(R.layout.remoteviewnext, posted.get(0).contentView.getLayoutId());
        assertEquals("Ferry service resumes", title(posted.get(0)));
        // EXTRA_PICTURE holds the big picture of the expanded notification, here the downloaded
        // image, 120 wide like the served file.
        assertEquals(120, ((Bitmap) posted.get(0).extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        Intent story = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Ferry service resumes", story.getStringExtra("title"));
        assertEquals("Boats run again after the storm.", story.getStringExtra("desc"));
        assertEquals("http://indiatoday.intoday.in/images/world.png", story.getStringExtra("img"));
    }

    @Test
    public void storyPushesKeepEachOthersNotifications() throws Exception {
        // Ids are drawn from fifteen, so stories are pushed until two notifications stand, ten at most.
        for (int i = 0; i < 10 && shadowOf(notifications).size() < 2; i++) {
            String story = "Story " + i;
            push(new Intent().putExtra("update", "no").putExtra("title", story)
                    .putExtra("ImageUrl", "http://indiatoday.intoday.in/images/world.png"));
            // Waits for this story's own notification, so that the loop's count check sees it.
            StartApp.until(10, () -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> story.equals(title(n))));
        }
        // Two notifications stand: a later story keeps the earlier one whenever their ids differ,
        // and the loop retries past any collision.
        assertEquals(2, shadowOf(notifications).size());
    }

    @Test
    public void aPushWakesTheScreenWithoutHoldingItOn() {
        PowerManager.WakeLock[] screen = new PowerManager.WakeLock[1];
        Context context = new ContextWrapper(application) {
            @Override
            public ComponentName startService(Intent service) {
                // Captures the wake lock as the service is started, the moment when the receiver
                // should still hold it.
                screen[0] = ShadowPowerManager.getLatestWakeLock();
                return super.startService(service);
            }
        };
        SimpleWakefulReceiver receiver = new SimpleWakefulReceiver();
        // onReceive is called directly, outside any broadcast, so a pending result is set for the
        // receiver's use.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null,
                BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0));

        receiver.onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));

        // Held once and released by the time onReceive returns, so the screen is woken but not
        // kept on.
        assertEquals(1, shadowOf(screen[0]).getTimesHeld());
        assertFalse(screen[0].isHeld());
    }
}
