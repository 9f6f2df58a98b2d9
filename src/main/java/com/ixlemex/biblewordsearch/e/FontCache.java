/*
 * Caches typefaces loaded from the app's assets, keyed by font name, so each font file is read
 * once per process.
 */
package com.ixlemex.biblewordsearch.e;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    /**
     * Loads "fonts/<name>.ttf" on the first request. If loading fails, null is returned and
     * nothing is cached, so a later call tries the file again.
     */
    public static Typeface loadFont(String fontName, Context context) {
        Typeface font = fontCache.get(fontName);
        if (font == null) {
            try {
                font = Typeface.createFromAsset(
                        context.getAssets(), "fonts/" + fontName + ".ttf");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            System.out.print(fontName + " - Font Loaded");
            fontCache.put(fontName, font);
        }
        return font;
    }
}
