package com.ixlemex.biblewordsearch.helpers;

import android.app.Application;

/**
 * Base application: holds the process-wide instance, which the subclass sets once it has started,
 * and the name of the preferences file that AppPreferences reads.
 */
public class AppController extends Application {
    /**
     * Null until the subclass sets it; getInstance returns it as it stands.
     */
    public static AppController instance;
    public String prefsName = "biblewordsearch_prefs";

    public static AppController getInstance() {
        return instance;
    }
}
