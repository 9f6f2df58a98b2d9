package com.ixlemex.biblewordsearch.helpers;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixlemex.biblewordsearch.e.AppPreferences;

/**
 * The looping background music, played while "music_enabled" is set. MediaPlayer.create returns
 * null where the track can't be played, and every call then does nothing.
 */
public class MusicHelper {
    private static MusicHelper instance;
    private MediaPlayer player;

    public static MusicHelper getInstance() {
        if (instance == null) {
            instance = new MusicHelper();
        }
        return instance;
    }

    /** Creates the looping player for the raw resource, unless one is already there. */
    public static void init(Context context, int rawId) {
        MusicHelper helper = getInstance();
        // Later calls keep the existing player, even when they pass another rawId. Only release
        // makes room for a new one.
        if (helper.player == null) {
            // The application context keeps the player from holding on to the activity passed in.
            helper.player = MediaPlayer.create(context.getApplicationContext(), rawId);
            if (helper.player != null) {
                helper.player.setLooping(true);
            }
        }
    }

    public void play() {
        // The setting is checked here as well, so calling play with music off does nothing.
        if (player != null && !player.isPlaying()
                && AppPreferences.getInstance().getBoolean("music_enabled", true)) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        applyMusicSetting();
    }

    public void applyMusicSetting() {
        if (AppPreferences.getInstance().getBoolean("music_enabled", true)) {
            play();
        } else {
            pause();
        }
    }

    public void toggleMusic() {
        // Flips the stored setting, which defaults to on, then starts or pauses to match it.
        AppPreferences.getInstance().putBoolean("music_enabled",
                !AppPreferences.getInstance().getBoolean("music_enabled", true));
        applyMusicSetting();
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulled so every later call does nothing until init makes a new player.
            player = null;
        }
    }
}
