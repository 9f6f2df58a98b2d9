/*
 * Attaches a click listener to a view found by id, with one overload for activities and one for
 * dialogs. The id must exist in the current content view, since findViewById returns null
 * otherwise and the call then throws.
 */
package com.ixlemex.biblewordsearch.e;

import android.view.View;

import com.ixlemex.biblewordsearch.activities.AbstractActivity;
import com.ixlemex.biblewordsearch.b.BaseDialog;

public class ClickBinder {

    public static void bindClick(AbstractActivity activity,
                                 int viewResourceId, View.OnClickListener listener) {
        activity.findViewById(viewResourceId).setOnClickListener(listener);
    }

    public static void bindClick(BaseDialog dialog,
                                 int viewResourceId, View.OnClickListener listener) {
        dialog.findViewById(viewResourceId)
                .setOnClickListener(listener);
    }

}
