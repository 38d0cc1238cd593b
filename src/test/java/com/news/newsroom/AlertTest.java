/*
 * Checks how the home screen reacts to the alert answer it fetches at start. Each test writes that
 * answer as a file at the alert path under a temporary folder, serves the folder, opens HomeScreen
 * and waits for a dialog. Status 2 offers UPDATE, which opens the app's store page. Status -1
 * offers OK, which finishes the screen. Status 3 offers DISMISS, which stores "3" under alertflag
 * so that a second start shows nothing, and other statuses or no answer show no dialog.
 */
package com.news.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AlertTest extends AppTest {
    @Rule
    public TemporaryFolder alertSite = new TemporaryFolder();

    /**
     * A null answer writes no file, so the alert request finds nothing; each call restarts the
     * site on the folder, replacing the one AppTest started.
     */
    HomeScreen homeWithAlert(String answer) throws Exception {
        if (answer != null) {
            File alert = new File(alertSite.getRoot(), "feedhub.example/Alert.php");
            // Creates the folder the file sits in, since Files.write does not make parent folders.
            alert.getParentFile().mkdirs();
            Files.write(alert.toPath(), answer.getBytes("UTF-8"));
        }
        site(alertSite.getRoot());
        return open(HomeScreen.class, new Intent());
    }

    static AlertDialog shownDialog() throws InterruptedException {
        // Waits up to ten seconds; if no dialog appears, the result is null and the caller's first
        // use of it fails.
        StartApp.until(10, () -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the dialog, then lets a frame pass: the dialog hands the click on through the looper. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void status2AsksToUpdate() throws Exception {
        HomeScreen home = homeWithAlert("{\"status\": \"2\", \"message\": \"Please update\"}");
        AlertDialog dialog = shownDialog();
        // The texts read top to bottom: the title, the message, then the buttons, of which status
        // 2 shows only one.
        assertEquals("Alert\nPlease update\nUPDATE\n", StartApp.texts(dialog.getWindow().getDecorView()));

        click(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent store = StartApp.nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A positive click with status 2 starts a view intent for the app's store page.
        assertEquals(Uri.parse("market://details?id=com.news.newsroom"), store.getData());
    }

    @Test
    public void statusMinus1OkClosesTheApp() throws Exception {
        HomeScreen home = homeWithAlert("{\"status\": \"-1\", \"message\": \"Service stopped\"}");
        AlertDialog dialog = shownDialog();
        assertEquals("Alert\nService stopped\nOK\n", StartApp.texts(dialog.getWindow().getDecorView()));

        click(dialog, DialogInterface.BUTTON_POSITIVE);

        // With status -1, OK finishes the home screen itself.
        assertTrue(home.isFinishing());
    }

    @Test
    public void status3DismissIsRecordedAndNotAskedAgain() throws Exception {
        HomeScreen home = homeWithAlert("{\"status\": \"3\", \"message\": \"Update when you like\"}");
        AlertDialog dialog = shownDialog();
        assertEquals("Alert\nUpdate when you like\nDISMISS\nUPDATE\n", StartApp.texts(dialog.getWindow().getDecorView()));

        click(dialog, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // Dismissing stores the status under alertflag in the default preferences.
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("alertflag", null));

        // Reopens home with the same answer; the first dialog already counts among those shown, so
        // a second one within two seconds would mean the flag was ignored.
        homeWithAlert("{\"status\": \"3\", \"message\": \"Update when you like\"}");
        assertFalse(StartApp.until(2, () -> ShadowDialog.getShownDialogs().size() > 1));
    }

    @Test
    public void anotherStatusOrNoAnswerShowsNoDialog() throws Exception {
        HomeScreen home = homeWithAlert("{\"status\": \"0\", \"message\": \"Nothing to say\"}");
        // Status 0 carries both keys and so passes onPostExecute's check; no dialog is expected,
        // so the outcome rests on the status value alone.
        assertFalse(StartApp.until(2, () -> ShadowDialog.getLatestDialog() != null));
        assertFalse(home.isFinishing());

        home = homeWithAlert(null);
        // Whether the request fails or returns something that is not JSON, doInBackground returns
        // null and nothing is shown.
        assertFalse(StartApp.until(2, () -> ShadowDialog.getLatestDialog() != null));
        assertFalse(home.isFinishing());
    }
}
