package com.mireza.musicmemorygame;

import static com.mireza.musicmemorygame.Player.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SoundEngineTest {

    @Test
    public void soundsPlayInLoadOrderAndEachIsLoadedOnce() throws Exception {
        MainActivity activity = start();
        SoundEngine engine = SoundEngine.getInstance();
        engine.loadSoundsSync(activity, new int[]{R.raw.note_01, R.raw.note_01});

        int[] before = playCounts();
        engine.playSound(14);
        engine.playSound(15);
        int[] after = playCounts();
        before[14]++;
        assertArrayEquals(before, after);
    }

    @Test
    public void loadingEndsOnlyOnceEverySampleHasDecoded() throws Exception {
        Constructor<SoundEngine> constructor = SoundEngine.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SoundEngine engine = constructor.newInstance();
        CountDownLatch loaded = new CountDownLatch(1);
        engine.loadSoundsAsync(RuntimeEnvironment.getApplication(), NOTE_SOUNDS, loaded::countDown);

        assertFalse(loaded.await(200, TimeUnit.MILLISECONDS));
        decode(engine);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
    }
}
