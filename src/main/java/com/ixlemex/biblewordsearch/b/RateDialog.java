/*
 * Asks the user to rate the app, with buttons to rate now, be reminded later or never be asked
 * again. The caller supplies a preferences editor and the app name; only No thanks writes to the
 * editor, setting the "dontshowagain" flag that LaunchTracker checks before showing this dialog.
 */
package com.ixlemex.biblewordsearch.b;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.e.ClickBinder;

/**
 * The dialog to use to prompt people to rate the app.
 */
public class RateDialog extends BaseDialog implements View.OnClickListener {
    /**
     * May be null, in which case No thanks only closes the dialog; LaunchTracker passes the editor
     * of its own preferences.
     */
    private SharedPreferences.Editor editor;
    private TextView txtTitle;
    private TextView txtMessage;

    public RateDialog(Context context,
                      SharedPreferences.Editor editor, String appName) {
        super(context);

        // The layout must be set before the views below are looked up.
        setContentView(R.layout.dialog_rate);

        this.editor = editor;

        this.txtTitle = (TextView) findViewById(R.id.txtDialogTitle);
        this.txtMessage = (TextView) findViewById(R.id.txtDialogMessage);

        // The app name is inserted into both the title and the message.
        txtMessage.setText("If you enjoy using " + appName + ", please take a moment to " +
                "rate it. Thanks for your support!");
        txtTitle.setText("Rate " + appName);

        // All three buttons route to this dialog's onClick, and each id must exist in dialog_rate.
        ClickBinder.bindClick(this, R.id.dialog_rate_btnRemindMeLaterButton, this);
        ClickBinder.bindClick(this, R.id.dialog_rate_btnRateNowButton, this);
        ClickBinder.bindClick(this, R.id.dialog_rate_btnNoThanksButton, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Writes nothing, so trackLaunch will show the dialog again on a later launch.
            case R.id.dialog_rate_btnRemindMeLaterButton:
                //Just close the dialog so it can be shown again on a later launch.
                this.dismiss();
                break;
            case R.id.dialog_rate_btnNoThanksButton:
                if (this.editor != null) {
                    //Set the don't show again flag.
                    this.editor.putBoolean("dontshowagain", true);
                    // commit writes synchronously, so the flag is stored before the dialog closes
                    // and trackLaunch returns early from then on.
                    this.editor.commit();
                }
                this.dismiss();
                break;
            // Targets this app's own store listing, built from the package name.
            case R.id.dialog_rate_btnRateNowButton:
                //Run a Google store rating intent to allow them to rate the app.

                String packageName = WSAppController
                        .getInstance().getApplicationContext().getPackageName();

                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName));

                // resolveActivity returns null when no installed app handles the market URI, and a
                // toast is shown in that case instead of starting an activity.
                if (rateIntent.resolveActivity(WSAppController
                        .getInstance().getPackageManager()) != null) {
                    context.startActivity(rateIntent);
                } else {
                    Toast.makeText(context,
                            "We could not locate Google Package manager to redirect you to the rating system.",
                            Toast.LENGTH_SHORT).show();
                }
                // Every branch ends by closing the dialog; rating does not set the don't-show
                // flag.
                this.dismiss();
                break;
        }

    }
}
