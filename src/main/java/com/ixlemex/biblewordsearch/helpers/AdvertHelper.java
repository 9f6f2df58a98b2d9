package com.ixlemex.biblewordsearch.helpers;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.ixlemex.biblewordsearch.e.AppPreferences;

/**
 * Interstitial adverts: counts the user's actions in "advert_count" and asks for an interstitial on
 * every n-th one. The activity given to initialize is the one that later screens open from.
 */
public class AdvertHelper {
    private static Activity activity;

    public static void initialize(Activity current) {
        activity = current;
    }

    public static void showAdvert(Activity current) {
        Appodeal.show(current, Appodeal.INTERSTITIAL);
    }

    /**
     * The action counts even when no advert shows, so with actions 5 the 5th, 10th, 15th call asks
     * for one. An actions of 0 divides by zero. The screen opens from the initialize activity, not
     * the caller's.
     */
    public static void showAdvertAfterActions(int actions, Class<?> targetClass) {
        int count = AppPreferences.getInstance().getInt("advert_count", 0) + 1;
        AppPreferences.getInstance().putInt("advert_count", count);
        if (count % actions == 0) {
            showAdvert(activity);
        }

        ActivityNavigator navigator = new ActivityNavigator();
        navigator.setActivity(activity);
        navigator.setTargetClass(targetClass);
        navigator.start();
    }

    public static void onPause() {
        Appodeal.onPause(Appodeal.INTERSTITIAL);
    }

    public static void onResume() {
        // Before initialize there is no activity, so resuming does nothing.
        if (activity != null) {
            Appodeal.onResume(activity, Appodeal.INTERSTITIAL);
        }
    }

    public static void onDestroy() {
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }
}
