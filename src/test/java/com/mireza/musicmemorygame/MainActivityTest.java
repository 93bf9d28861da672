/*
 * Walks the screens around the game (start, difficulty choice, game and finish), checking which
 * fragment fills the content view, which buttons are visible and which intents go to other apps.
 * finishScreen reaches the finish screen by losing all three lives on the hard grid, and the two
 * finish tests build on it.
 */
package com.mireza.musicmemorygame;

import static com.mireza.musicmemorygame.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mireza.musicmemorygame.fragment.ChooseFragment;
import com.mireza.musicmemorygame.fragment.FinishFragment;
import com.mireza.musicmemorygame.fragment.GameFragment;
import com.mireza.musicmemorygame.fragment.StartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startScreenShowsItsButtonsOnceLoadingIsOver() throws Exception {
        MainActivity activity = start();
        assertTrue(screen(activity) instanceof StartFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.start).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.more).getVisibility());

        // Five seconds is enough for loading to end; the other tests wait just as long before
        // pressing start or more.
        idle(5000);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void backOnStartScreenClosesTheApp() throws Exception {
        MainActivity activity = start();
        back(activity);
        // Back on the start screen finishes the activity instead of changing the fragment.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesOpensTheStoreForThePublisher() throws Exception {
        MainActivity activity = start();
        idle(5000);
        click(activity, R.id.more);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the publisher's name in the intent's data is checked, not the whole address.
        assertTrue(intent.getDataString().contains("MireZa"));
    }

    @Test
    public void eachDifficultyOpensAGameWithItsPadsAndBackLeadsHome() throws Exception {
        MainActivity activity = start();
        idle(5000);
        click(activity, R.id.start);
        assertTrue(screen(activity) instanceof ChooseFragment);

        int[] buttons = {R.id.easy, R.id.normal, R.id.hard};
        // The pad counts follow the buttons in order; the hard grid's 15 pads match the 15 loaded
        // note sounds.
        int[] padCounts = {4, 8, 15};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertTrue(screen(activity) instanceof GameFragment);
            assertEquals(padCounts[i], pads(activity).size());
            // Back from a game returns to the difficulty screen, so the loop can click the next
            // button.
            back(activity);
            assertTrue(screen(activity) instanceof ChooseFragment);
        }
        back(activity);
        assertTrue(screen(activity) instanceof StartFragment);
    }

    /** Loses every life on the first note: the sequence always starts with pad 0. */
    private static MainActivity finishScreen() throws Exception {
        MainActivity activity = startGame(R.id.hard);
        // The first playback has ended within 4 s, so the presses that follow are judged.
        idle(4000);
        for (int life = 0; life < 3; life++) {
            // Pad 1 is never the first note, which is pad 0, so each press costs a life.
            press(activity, 1);
            // 4 s covers the replay after a wrong press and, after the third, the 2 s before the
            // finish screen.
            idle(4000);
        }
        assertTrue(screen(activity) instanceof FinishFragment);
        return activity;
    }

    @Test
    public void finishScreenSharesItsScoreAndGoesBackHome() throws Exception {
        MainActivity activity = finishScreen();
        // No note was played right, so the score is 0.
        String score = "I learned 0 notes\nin Learn Music Trainer";
        assertEquals(score, text(activity, R.id.shareText));

        click(activity, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the same score text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(score, share.getStringExtra(Intent.EXTRA_TEXT));

        // The finish screen's back button skips the difficulty screen and goes straight to start.
        click(activity, R.id.back);
        assertTrue(screen(activity) instanceof StartFragment);
    }

    @Test
    public void backKeyOnFinishScreenGoesHome() throws Exception {
        MainActivity activity = finishScreen();
        back(activity);
        assertTrue(screen(activity) instanceof StartFragment);
    }
}
