/*
 * Hosts the app's screens: on creation it asks SoundEngine to load the fifteen note sounds,
 * passing a callback that logs once they are ready, then shows the start screen without waiting
 * for them.
 */
package com.mireza.musicmemorygame;

import android.os.Bundle;
import android.util.Log;

import com.mireza.musicmemorygame.fragment.StartFragment;
import com.telredex.commonlib.app.BaseActivity;

public class MainActivity extends BaseActivity {
    /**
     * Sound i is the note of pad i on the hard grid, so it must be loaded i-th.
     */
    private static final int[] NOTE_SOUNDS = {
            R.raw.note_01, R.raw.note_02, R.raw.note_03, R.raw.note_04, R.raw.note_05,
            R.raw.note_06, R.raw.note_07, R.raw.note_08, R.raw.note_09, R.raw.note_10,
            R.raw.note_11, R.raw.note_12, R.raw.note_13, R.raw.note_14, R.raw.note_15
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundEngine.getInstance().loadSoundsAsync(getApplicationContext(), NOTE_SOUNDS, new Runnable() {
            @Override
            public void run() {
                // Player.start in the tests polls for this log line to learn that loading has
                // finished.
                Log.d(SoundEngine.LOG_TAG, "sounds loaded");
            }
        });
        setFragment(StartFragment.class, null, false);
    }
}
