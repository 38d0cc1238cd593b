/*
 * Stand-in for Google Cloud Messaging's GcmListenerService, which no registry serves. It does the
 * push host's part for each intent it is started with: it hands the sender and the message's extras
 * to onMessageReceived, then releases the wake lock that the WakefulBroadcastReceiver took.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(intent.getStringExtra("from"), intent.getExtras());
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
