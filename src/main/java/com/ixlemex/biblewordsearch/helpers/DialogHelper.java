/*
 * Shows an AlertDialog with the message, a yes button that runs onYes and a no button with no
 * listener, through one shared instance that is made on first use.
 */
package com.ixlemex.biblewordsearch.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Yes/no confirmation dialogs; the no button only closes the dialog.
 */
public class DialogHelper {
    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void showDialog(Context context, String message, String yesText, String noText,
                           DialogInterface.OnClickListener onYes) {
        // The dialog is built and shown at once, so the context must be able to show a window,
        // such as an activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(yesText, onYes)
                .setNegativeButton(noText, null)
                .show();
    }
}
