package com.mireza.musicmemorygame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide singleton holding one SoundPool that plays at most 6 streams at once.
 */
public class SoundEngine {
    public static final String LOG_TAG = SoundEngine.class.getSimpleName();
    public static final int MAX_STREAMS = 6;

    private static SoundEngine instance = new SoundEngine();

    public static SoundEngine getInstance() {
        return instance;
    }

    private List<Integer> list = new ArrayList<Integer>();
    private List<Integer> listAddedIds = new ArrayList<Integer>();
    private Set<Integer> decodedIds = new HashSet<Integer>();
    private SoundPool soundPool;

    private SoundEngine() {
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 1);
        // load only queues a sample; SoundPool reports here once it has decoded it.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                synchronized (decodedIds) {
                    decodedIds.add(sampleId);
                    decodedIds.notifyAll();
                }
            }
        });
    }

    public void loadSoundsSync(Context context, int[] resIds) {
        for (int resId : resIds) {
            // Resource ids already loaded are skipped, so positions in list follow first-load
            // order of distinct ids.
            if (!listAddedIds.contains(resId)) {
                list.add(soundPool.load(context, resId, 1));
                listAddedIds.add(resId);
            }
        }
    }

    /**
     * endingTask runs on the new thread, not the UI thread, once every loaded sample has decoded,
     * and must not be null.
     */
    public void loadSoundsAsync(final Context context, final int[] resIds, final Runnable endingTask) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadSoundsSync(context, resIds);
                synchronized (decodedIds) {
                    while (!decodedIds.containsAll(list)) {
                        try {
                            decodedIds.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                endingTask.run();
            }
        }).start();
    }

    public void playSound(int id) {
        try {
            // id is a position in load order, not a SoundPool sample id; an out-of-range id prints
            // the trace and plays nothing.
            int sid = list.get(id);
            soundPool.play(sid, 0.8f, 0.8f, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
