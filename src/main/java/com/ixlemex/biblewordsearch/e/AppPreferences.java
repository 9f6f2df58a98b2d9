/*
 * Wraps one lazily created SharedPreferences file, named by AppController's prefsName, behind a
 * single static instance. Each put opens an editor and commits synchronously, so the value is on
 * disk when the call returns. String lists are stored as one string joined with "|".
 */
package com.ixlemex.biblewordsearch.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.ixlemex.biblewordsearch.helpers.AppController;

import java.util.ArrayList;
import java.util.Arrays;

public class AppPreferences {

    private static AppPreferences instance;
    private SharedPreferences prefs;


    /**
     * The first call opens the preferences through AppController, so AppController must already
     * exist; later calls return the same instance.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            instance.prefs = AppController.getInstance().getSharedPreferences(
                    AppController.getInstance().prefsName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }


    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Splits on a literal "|" (the regex escapes it). For example "a|b" gives [a, b], while a
     * missing key or "" gives an empty list. Trailing empty items are dropped by split, so "a||"
     * gives [a].
     */
    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String strings = prefs.getString(key, "");
        if (!strings.equals("")) {
            list.addAll(Arrays.asList(strings.split("\\|")));
        }
        return list;
    }

    public void putLong(String key, long value) {
        Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Joins items with "|", so an item that itself contains "|" is read back as several items, and
     * a list holding one empty string is read back as empty.
     */
    public void putStringList(String key, ArrayList<String> list) {
        Editor editor = prefs.edit();
        editor.putString(key, TextUtils.join("|", list));
        editor.commit();
    }

}
