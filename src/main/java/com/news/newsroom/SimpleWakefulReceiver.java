/*
 * On each broadcast it turns the screen on with its own wake lock, then sends the intent to
 * GcmListenerService through WakefulBroadcastReceiver so the device stays awake while the service
 * starts.
 */
package com.news.newsroom;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.WakefulBroadcastReceiver;

public class SimpleWakefulReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("aaaaaaaa");
        PowerManager pm=(PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock switch the screen on, rather than only
        // keeping an already-lit screen on.
        PowerManager.WakeLock wl=pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                |PowerManager.ACQUIRE_CAUSES_WAKEUP,"example");
        wl.acquire();
        // Rewriting the intent with an explicit component makes it reach GcmListenerService in
        // this package.
        ComponentName comp=new ComponentName(context.getPackageName(),GcmListenerService.class.getName());

        // startWakefulService holds a partial wake lock until the service calls
        // completeWakefulIntent for this intent.
        startWakefulService(context,(intent.setComponent(comp)));
        // The screen is on now; the service's partial wake lock keeps the device awake from here.
        wl.release();
        setResultCode(Activity.RESULT_OK);

    }
}
