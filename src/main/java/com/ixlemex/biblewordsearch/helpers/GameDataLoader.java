package com.ixlemex.biblewordsearch.helpers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.activities.InternetRequiredActivity;
import com.ixlemex.biblewordsearch.e.AppPreferences;

import java.io.IOException;

/**
 * Syncs the word list: when the app started online, the server's list (one word a line) replaces
 * the "words" preference. With no list stored after that, the Internet-required screen opens.
 * The listener is told on every path.
 */
public class GameDataLoader {
    public interface CompletionListener {
        void completed();
    }

    public static void loadGameData(Context context, CompletionListener listener) {
        try {
            // The request runs on the caller's thread, so this blocks until the answer or a
            // timeout.
            if (WSAppController.getInstance().online) {
                StringBuilder words = new StringBuilder();
                for (String line : ApiClient.get("/words/").split("\n")) {
                    // Lines are trimmed and upper-cased, and blank ones skipped. For example, "
                    // moses\n\nRuth " is stored as "MOSES\nRUTH".
                    String word = line.trim().toUpperCase();
                    if (!word.isEmpty()) {
                        words.append(words.length() > 0 ? "\n" : "").append(word);
                    }
                }
                // An empty answer keeps the stored list instead of clearing it.
                if (words.length() > 0) {
                    AppPreferences.getInstance().putString("words", words.toString());
                }
            }
        } catch (IOException e) {
            Log.w("GameDataLoader", "Word list sync failed", e);
        }

        // Also checked after a failed sync, so an earlier stored list still lets play go on.
        if (AppPreferences.getInstance().getString("words", "").isEmpty()) {
            context.startActivity(new Intent(context, InternetRequiredActivity.class));
        }
        listener.completed();
    }
}
