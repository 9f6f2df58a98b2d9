package com.ixlemex.biblewordsearch.helpers;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;

import com.ixlemex.biblewordsearch.e.FontCache;

/**
 * Sets fonts from assets/fonts/ on views of an activity.
 */
public class FontHelper {
    private static FontHelper instance;

    public static FontHelper getInstance() {
        if (instance == null) {
            instance = new FontHelper();
        }
        return instance;
    }

    /** fontFile is the file name in assets/fonts/, such as "fa.ttf". */
    public void setButtonFont(Activity activity, int buttonId, String fontFile) {
        Button button = activity.findViewById(buttonId);
        // Only a trailing ".ttf" is stripped before FontCache is asked, so "fa.ttf" and "fa" load
        // the same font. A missing button or font leaves the view as it was.
        Typeface font = FontCache.loadFont(fontFile.replaceFirst("\\.ttf$", ""), activity);
        if (button != null && font != null) {
            button.setTypeface(font);
        }
    }
}
