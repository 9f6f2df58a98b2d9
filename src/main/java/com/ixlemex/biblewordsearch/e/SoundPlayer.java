/*
 * Plays short sounds through a SoundPool of up to 10 streams, mapping resource ids to pool sound
 * ids. Subclasses implement setUp and call load from it for each sound. The constructor runs setUp
 * only when the audio service is available, and it runs before a subclass's own field initialisers
 * have run.
 */
package com.ixlemex.biblewordsearch.e;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public abstract class SoundPlayer {

    private SoundPool soundPool;
    /**
     * Keyed by resource id; an id never loaded maps to 0, which SoundPool rejects, so play returns
     * 0.
     */
    private SparseIntArray soundIds;
    private boolean muted = false;
    /**
     * Incremented once per finished load, whatever the load status, and can be compared with the
     * number of load calls.
     */
    public int loadedCount = 0;
    private AudioManager audioManager;
    protected Context context;

    public SoundPlayer(Context context) {
        // The third argument is the sample-rate quality, passed as 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            setUp();
        }
    }

    protected void load(int resId) {
        soundIds.put(resId, soundPool.load(context, resId, 1));
        // Each call replaces the listener with an identical one, so every completion is counted
        // once.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i2) {
                loadedCount++;
            }
        });
    }

    protected int play(int resourceId) {
        // Plays at normal speed (rate 1) with priority 10.
        return playWithRate(resourceId, 1, 10);
    }

    /**
     * Returns the stream id from SoundPool, or 0 when muted or when there is no audio manager.
     * Volume is full on both channels and the sound is not looped.
     */
    protected int playWithRate(int resourceId, float rate, int priority) {
        synchronized (soundPool) {
            if (!muted && soundPool != null && audioManager != null) {
                int streamId = soundPool.play(soundIds.get(resourceId), 1, 1,
                        priority, 0, rate);
                return streamId;
            }
            return 0;
        }
    }

    protected abstract void setUp();

}
