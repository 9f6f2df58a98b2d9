/*
 * Reads string and dimension resources through one static instance and reads text files from
 * assets. The instance keeps the first context it was given, and the no-argument getInstance uses
 * WSAppController's application context.
 */
package com.ixlemex.biblewordsearch.e;

import android.content.Context;

import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.helpers.AppController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceReader {

    /**
     * Uses the stored context, so getInstance must have run first.
     */
    public String getString(int resourceId) {
        return context.getResources().getString(resourceId);
    }

    private Context context;
    private static ResourceReader instance;

    public static ResourceReader getInstance() {
        if (instance == null) {
            // Delegates to the context overload, which creates the instance only if it still does
            // not exist.
            instance = getInstance(WSAppController.getInstance()
                    .getApplicationContext());
        }
        return instance;
    }

    public static ResourceReader getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceReader();
            // Only the first context passed in is kept; later contexts are ignored.
            instance.context = context;
        }
        return instance;
    }

    /**
     * Reads the asset through AppController's assets, not the stored context, and appends lines
     * with no separator, so a file "a\nb" comes back as "ab". It returns "" for a missing asset or
     * when available() reports 0, and returns the text read so far if a read fails partway.
     */
    public String readAsset(String fileName) {
        StringBuilder sb = new StringBuilder("");
        try {
            InputStream inputStream = AppController.getInstance().getAssets().open(fileName);
            if (inputStream.available() > 0) {
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // The reader is not created on this path, so the stream is closed here directly.
                inputStream.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns the dimension in pixels, as Resources.getDimension does.
     */
    public float getDimension(int id) {
        return context.getResources().getDimension(id);
    }
}
