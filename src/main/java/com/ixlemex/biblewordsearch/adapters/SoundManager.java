/*
 * Keeps one shared sound player that loads three raw sounds in setUp and plays them only while the
 * sound_enabled preference is true, which it is by default.
 */
package com.ixlemex.biblewordsearch.adapters;

import android.content.Context;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.SoundPlayer;

public class SoundManager extends SoundPlayer
{
    private static SoundManager instance;

    public SoundManager(Context applicationContext) {
        super(applicationContext);
    }

    /**
     * Not synchronized; the first caller's context is the one kept for all later calls.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    public static SoundManager getExistingInstance() {
        return instance;
    }

    @Override
    protected int play(int id) {
        if (AppPreferences.getInstance().getBoolean("sound_enabled", true))
            return super.play(id);
        // Muted play returns 0 without touching the player.
        return 0;
    }

    public void playWordSound() {
        // Uses the button_click sound for a found word.
        play(R.raw.button_click);
    }

    public void playWinSound() {
        play(R.raw.win);
    }

    public void playButtonSound() {
        play(R.raw.button_30);
    }

    @Override
    protected void setUp() {
        load(R.raw.button_30);
        load(R.raw.win);
        load(R.raw.button_click);
    }
}
