/*
 * Application subclass that, on creation, installs MultiDex, starts Crashlytics through Fabric,
 * registers itself as the shared AppController instance and creates the empty word lists. It then
 * reads the sound, music, leaderboard and saved game preferences, each with its default where one
 * is given, and writes them back, so a first launch stores sound and music as enabled. Activities
 * reach the one analytics tracker through getTracker.
 */
package com.ixlemex.biblewordsearch;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.helpers.AppController;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class WSAppController extends AppController
{
    public ArrayList<String> wordsFound;
    public ArrayList<String> wordsToFind;
    public boolean online = false;
    private Tracker tracker;

    /**
     * Synchronized so concurrent callers create at most one tracker; later calls return the same
     * object.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            // get our library specific tracker config
            tracker = GoogleAnalytics.getInstance(this)
                    .newTracker(R.xml.ga_config);
        }
        return tracker;
    }

    /**
     * The cast requires AppController.instance to hold a WSAppController, which onCreate assigns.
     */
    public static WSAppController getInstance() {
        return (WSAppController) AppController.instance;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        AppController.instance = this;

        wordsFound = new ArrayList<>();
        wordsToFind = new ArrayList<>();

        (AppPreferences.getInstance()).putBoolean("sound_enabled", (AppPreferences.getInstance()).getBoolean("sound_enabled", true));
        (AppPreferences.getInstance()).putBoolean("music_enabled", (AppPreferences.getInstance()).getBoolean("music_enabled", true));

        (AppPreferences.getInstance()).putStringList("leaderboard", (AppPreferences.getInstance()).getStringList("leaderboard"));
        (AppPreferences.getInstance()).putString("saved_game", (AppPreferences.getInstance()).getString("saved_game", ""));
    }
}
