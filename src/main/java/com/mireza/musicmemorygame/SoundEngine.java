/*
 * Process-wide singleton that loads sound resources into one SoundPool and plays them by index.
 * Sounds loaded through loadSoundsSync or loadSoundsAsync are numbered in the order they were
 * first loaded. playSound takes that index, not a resource id.
 */
package com.mireza.musicmemorygame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class SoundEngine {
    public static final String LOG_TAG = SoundEngine.class.getSimpleName();
    public static final int MAX_STREAMS = 6;

    private static SoundEngine instance = new SoundEngine();

    public static SoundEngine getInstance() {
        return instance;
    }

    private List<Integer> sampleIds = new ArrayList<Integer>();
    private List<Integer> listAddedIds = new ArrayList<Integer>();
    private SoundPool soundPool;

    private SoundEngine() {
        // Up to MAX_STREAMS (6) sounds can play at once on the music stream.
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 1);
    }

    public void loadSoundsSync(Context context, int[] resIds) {
        for (int resId : resIds) {
            // Resource ids already loaded are skipped, so positions in sampleIds follow
            // first-load order of distinct ids.
            if (!listAddedIds.contains(resId)) {
                sampleIds.add(soundPool.load(context, resId, 1));
                listAddedIds.add(resId);
            }
        }
    }

    /**
     * Loads on a new background thread, then runs endingTask on that same thread rather than the
     * UI thread.
     */
    public void loadSoundsAsync(final Context context, final int[] resIds, final Runnable endingTask) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadSoundsSync(context, resIds);
                endingTask.run();
            }
        }).start();
    }

    public void playSound(int id) {
        try {
            // Plays at volume 0.8 on both channels with priority 1, no loop and normal rate. An id
            // outside the loaded range throws, which is caught and printed here.
            soundPool.play(sampleIds.get(id), 0.8f, 0.8f, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
