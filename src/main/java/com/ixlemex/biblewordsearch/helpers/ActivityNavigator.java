/*
 * Builds an intent from the activity and target class given through the setters, adds the extras
 * only when they are set, and starts it from that activity; start uses both activity and
 * targetClass, so both must be set before it is called.
 */
package com.ixlemex.biblewordsearch.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the target activity from the given one, with the extras when set.
 */
public class ActivityNavigator {
    private Activity activity;
    private Class<?> targetClass;
    private Bundle extras;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void start() {
        Intent intent = new Intent(activity, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
