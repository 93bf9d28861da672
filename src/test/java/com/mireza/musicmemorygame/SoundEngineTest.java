/*
 * Checks that SoundEngine numbers sounds by load order and ignores a resource that is loaded
 * again.
 */
package com.mireza.musicmemorygame;

import static com.mireza.musicmemorygame.Player.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundEngineTest {

    @Test
    public void soundsPlayInLoadOrderAndEachIsLoadedOnce() throws Exception {
        MainActivity activity = start();
        SoundEngine engine = SoundEngine.getInstance();
        // start() has already loaded note_01, so this adds no sound: index 14 still plays note_15
        // and index 15 plays nothing.
        engine.loadSoundsSync(activity, new int[]{R.raw.note_01, R.raw.note_01});

        int[] before = playCounts();
        engine.playSound(14);
        engine.playSound(15);
        int[] after = playCounts();
        before[14]++;
        assertArrayEquals(before, after);
    }
}
