/*
 * Builds a non-cancelable "Alert" dialog whose buttons and visibility depend on a status string.
 * Status "2" pushes an update, "-1" only lets the user close the activity, and "3" offers an
 * optional update that can be dismissed for good. That dismissal is stored in default
 * SharedPreferences under "alertflag", which the constructor reads for each later status "3"
 * dialog. All the work happens in the constructor, so creating the object is what shows the
 * dialog.
 */
package com.news.newsroom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

public class CustomeAlertDialog {

    AlertDialog.Builder builder;
    AlertDialog dialog;
    Activity myctx;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    String mystatus, mymessage;

    /**
     * Status is matched ignoring case; any other value builds a dialog with no buttons that is
     * never shown.
     */
    protected CustomeAlertDialog(Activity context, String message, String status) {

        myctx = context;
        mymessage = message;
        mystatus = status;

        builder = new AlertDialog.Builder(myctx);
        builder.setTitle("Alert");
        builder.setMessage(mymessage);

        pref = PreferenceManager.getDefaultSharedPreferences(myctx);

        if (status.equalsIgnoreCase("2")) {

            builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Opens the app's store listing through a market: URI.
                    myctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.news.newsroom")));

                }
            });

        } else if (status.equalsIgnoreCase("-1")) {

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the activity that created the dialog.
                    myctx.finish();
                }
            });

        } else if (status.equalsIgnoreCase("3")) {

            builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    myctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.news.newsroom")));
                }
            });

            builder.setNegativeButton("DISMISS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    edit = pref.edit();
                    // commit() writes synchronously, so the flag is stored before the dialog goes
                    // away.
                    edit.putString("alertflag", "3").commit();

                    dialog.dismiss();
                }
            });
        }

        dialog = builder.create();
        // Back press and taps outside can't close it; only its buttons do.
        dialog.setCancelable(false);

        if (status.equalsIgnoreCase("-1")) {
            dialog.show();
        } else if (status.equalsIgnoreCase("2")) {
            dialog.show();
        } else if (status.equalsIgnoreCase("3") && !"3".equals(pref.getString("alertflag", null))) {
            dialog.show();
        } else if (status.equalsIgnoreCase("3") && pref.getString("alertflag", null).equalsIgnoreCase("3")) {
            dialog.dismiss();
        }

    }
}
