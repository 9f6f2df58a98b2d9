package com.ixlemex.biblewordsearch.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.ixlemex.biblewordsearch.b.RateDialog;

import com.ixlemex.biblewordsearch.R;

/**
 * A helper class to help track how many times the app has been launch,
 * and prompt the user to rate the app when certain number of times have been reached.
 */
public class LaunchTracker {

    /**
     * The method to track that the app has been launched.
     * Stores the data to SharedPreferences.
     * If the limit has been reached for the launches the RateDialog will be shown
     * for the user to rate the app.
     * @param context Context: The current context from the calling instance.
     */
    public static void trackLaunch(Context context) {
        //Get the shared preferences.
        SharedPreferences prefs = context.getSharedPreferences(
                "biblewordsearch", Context.MODE_PRIVATE);
        //Check that we aren't set to not show the dialog after N attempts.
        if (prefs.getBoolean("dontshowagain", false)) {
            // Once the user picks No Thanks, the launch count and first launch date stop updating.
            return;
        }
        //Get an editor to store the launch data.
        SharedPreferences.Editor editor = prefs.edit();

        // Counts this launch. For example, a stored value of 2 becomes 3 and meets the threshold
        // below.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch yet, so the current time is saved exactly once.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        if (launch_count >= 3) {
            // With a multiplier of 0 days the time test always passes, so the dialog shows on
            // every launch from the third on.
            if (System.currentTimeMillis() >= (date_firstLaunch
                    + (0 * DateUtils.DAY_IN_MILLIS))) {
                //Show the rating dialog.
                RateDialog rateDialog = new RateDialog(context, editor,
                        ResourceReader.getInstance().getString(R.string.app_name));
                rateDialog.show();
            }
        }
        // Commit changes
        editor.commit();
    }
}
