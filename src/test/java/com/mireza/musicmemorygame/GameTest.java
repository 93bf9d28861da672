/*
 * Plays whole games through Player and judges them by which pads' sounds played, the notes and
 * lives counters and the label image. Time moves only when a test idles the main looper, so each
 * wait measures the game's own timing: a two-note playback, a repeat prompt, then pad presses.
 */
package com.mireza.musicmemorygame;

import static com.mireza.musicmemorygame.Player.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.mireza.musicmemorygame.fragment.FinishFragment;
import com.mireza.musicmemorygame.fragment.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static void assertLabel(MainActivity activity, int drawable) {
        ImageView label = activity.findViewById(R.id.label);
        assertEquals(drawable, shadowOf(label.getDrawable()).getCreatedFromResId());
    }

    /** Waits through the first note of the first round, which is always pad 0, and returns the second. */
    private static int secondNote(MainActivity activity) throws Exception {
        assertEquals(Collections.singletonList(0), playedDuring(2000));
        assertFalse(shadowOf(pads(activity).get(0)).getAnimations().isEmpty());
        List<Integer> second = playedDuring(500);
        assertEquals(1, second.size());
        // By then the playback is over and the label asks the player to repeat.
        idle(1500);
        assertLabel(activity, R.drawable.repeat);
        return second.get(0);
    }

    @Test
    public void aRoundPlayedRightAddsOneNote() throws Exception {
        MainActivity activity = startGame(R.id.easy);
        assertEquals("0", text(activity, R.id.notes));
        int second = secondNote(activity);

        int[] before = playCounts();
        press(activity, 0);
        assertEquals("1", text(activity, R.id.notes));
        press(activity, second);
        assertEquals("2", text(activity, R.id.notes));
        int[] after = playCounts();
        // Expected counts: one more play for pad 0 and one for the second pad, or two for pad 0
        // when the second pad is also 0.
        before[0]++;
        before[second]++;
        assertArrayEquals(before, after);
        assertLabel(activity, R.drawable.good);

        // A round played right grows the next playback to three notes.
        assertEquals(3, playedDuring(4500).size());
        assertLabel(activity, R.drawable.repeat);
    }

    @Test
    public void aWrongPadCostsALifeAndReplaysTheSameSequence() throws Exception {
        MainActivity activity = startGame(R.id.easy);
        idle(4000);
        // Pad 1 is never the first note, so this press is always wrong.
        press(activity, 1);
        assertEquals("2", text(activity, R.id.lives));
        assertLabel(activity, R.drawable.try_again);

        assertEquals(Collections.singletonList(0), playedDuring(2000));
        press(activity, 0);
        // Pressing pad 0 while the replay's second note is still to come leaves the count at 0.
        assertEquals("0", text(activity, R.id.notes));
        assertEquals(1, playedDuring(2000).size());
        assertLabel(activity, R.drawable.repeat);
    }

    @Test
    public void theLastLifeLostEndsTheGameWithItsScoreAndRepeatReplaysTheLevel() throws Exception {
        MainActivity activity = startGame(R.id.normal);
        int second = secondNote(activity);
        press(activity, 0);
        // Always a different pad on the 8-pad grid (e.g. second 7 gives 0), so the score stays at
        // one note.
        press(activity, (second + 1) % 8);
        for (int life = 2; life > 0; life--) {
            idle(4000);
            press(activity, 1);
        }
        assertEquals("0", text(activity, R.id.lives));
        // The finish screen comes 2 s after the last wrong press: at 1.9 s the game is still
        // shown.
        idle(1900);
        assertTrue(screen(activity) instanceof GameFragment);
        idle(100);
        assertTrue(screen(activity) instanceof FinishFragment);
        assertEquals("I learned 1 notes\nin Learn Music Trainer", text(activity, R.id.shareText));

        click(activity, R.id.repeat);
        assertTrue(screen(activity) instanceof GameFragment);
        assertEquals(8, pads(activity).size());
    }

    @Test
    public void aGameLeftForAnotherAppGoesOnOnReturn() throws Exception {
        MainActivity activity = startGame(R.id.easy);
        // Both first notes have sounded by 2.5 s, so the two heard after return show the playback
        // starting over.
        idle(2700);
        leaveAndReturn(3000);
        assertEquals(2, playedDuring(2000).size());
        assertLabel(activity, R.drawable.repeat);

        for (int life = 3; life > 0; life--) {
            idle(4000);
            press(activity, 1);
        }
        // The switch to the finish screen falls while the activity is stopped, and it is still
        // shown on return.
        leaveAndReturn(3000);
        assertTrue(screen(activity) instanceof FinishFragment);
    }
}
