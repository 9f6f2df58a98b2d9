/*
 * Makes the view with the given id visible, and does nothing when the activity has no such view.
 */
package com.ixlemex.biblewordsearch.helpers;

import android.app.Activity;
import android.view.View;

public class ViewHelper {
    public static void showView(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
