/*
 * Stand-in for the Appodeal ad SDK, which no registry reachable here serves. There is no ad
 * network: no ad is ever loaded or shown; it only counts the interstitials that were asked for.
 */
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;

    private static int showRequests;

    private Appodeal() {
    }

    /** Asks for an ad of the given type; none can be had, so nothing shows. */
    public static synchronized boolean show(Activity activity, int adTypes) {
        showRequests++;
        return false;
    }

    public static synchronized int getShowRequests() {
        return showRequests;
    }

    public static void onResume(Activity activity, int adTypes) {
    }

    public static void onPause(int adTypes) {
    }

    public static void destroy(int adTypes) {
    }
}
