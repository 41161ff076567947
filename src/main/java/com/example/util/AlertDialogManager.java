/*
 * Builds and at once shows a one-button alert with the given title and message.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.love.message.husband.R;

public class AlertDialogManager {
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        // A null status leaves the dialog without an icon; true picks the success drawable and
        // false picks the other one.
        if(status != null)
            alertDialog.setIcon((status) ? R.drawable.success : R.drawable.ic_stat_onesignal_default);

        // The listener has an empty body, so pressing the button only closes the dialog.
        alertDialog.setButton("Click the Update button", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which){
            }
        });

        alertDialog.show();
    }
}
