/*
 * Stand-in for Google Analytics' Tracker: keeps the screen name and the hits not yet dispatched.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    private volatile String screenName;
    final List<Map<String, String>> pendingHits = new CopyOnWriteArrayList<>();

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Each hit is stamped with the current screen name ("&cd"). */
    public void send(Map<String, String> hit) {
        Map<String, String> stamped = new HashMap<>(hit);
        if (screenName != null) {
            stamped.put("&cd", screenName);
        }
        pendingHits.add(stamped);
    }
}
