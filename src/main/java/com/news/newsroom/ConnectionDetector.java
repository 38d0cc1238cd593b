/*
 * Tells whether the device has a connected network.
 */
package com.news.newsroom;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the context whose connectivity service is asked afresh on each call.
 */
public class ConnectionDetector {
    Context myctx;

    public ConnectionDetector(Context ctx) {
        myctx = ctx;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) myctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which yields false here instead of a null
        // dereference.
        return info != null && info.isConnected();
    }
}
