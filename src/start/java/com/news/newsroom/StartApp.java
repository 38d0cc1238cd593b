/*
 * The start. Robolectric is the app's host here: this runs the app from its launcher activity with
 * the stand-in site of stubs/ behind the JVM's http proxy setting, lets the app's loopers and tasks
 * run, launches each activity that the app starts, and prints what each screen shows, its texts top
 * to bottom. Run it with: mvn -q test -Dtest=StartApp
 */
package com.news.newsroom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stubsite.StubSite;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubSite.start(StubSite.ROOT);
        host();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            String shown = texts(activity.getWindow().getDecorView());
            Intent[] started = new Intent[1];
            until(5, () -> (started[0] = nextStarted(activity)) != null || activity.isFinishing());
            if (!activity.isFinishing()) {
                shown = texts(activity.getWindow().getDecorView());
            }
            System.out.println("== " + activity.getClass().getSimpleName() + "\n" + shown);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog\n" + texts(dialog.getWindow().getDecorView()));
            }
            next = started[0];
        }
    }

    /** Does the host's part before the app starts: a device that grants the app's permissions. */
    static void host() {
        // The progress drawables animate without end; frames then run only as the clock advances.
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Lets the main looper and the app's tasks run until done holds, for up to the given seconds. */
    static boolean until(int seconds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity that the activity, or the app through its own context, has started. */
    static Intent nextStarted(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The visible texts under a view, one a line, top to bottom. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparingInt(View::getTop));
            for (View child : children) {
                out.append(texts(child));
            }
        }
        return out.toString();
    }
}
