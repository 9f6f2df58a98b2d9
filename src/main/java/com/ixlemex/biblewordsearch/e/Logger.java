/*
 * Writes info-level messages to the Android log under logTag, but only while the enabled flag is
 * set.
 */
package com.ixlemex.biblewordsearch.e;

import android.util.Log;

/**
 * Basic logger helper class.
 */
public class Logger {
    public static String logTag = "WordSearchLog";
    private static Boolean enabled = true;

    public static void logInfo(String message){
        if(enabled){
            Log.i(logTag, message);
        }
    }
}
