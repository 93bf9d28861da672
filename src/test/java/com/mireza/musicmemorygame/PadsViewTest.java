/*
 * Checks PadsView on its own, without an activity: pads are numbered row by row, and only a touch
 * going down reports a pad to the listener.
 */
package com.mireza.musicmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PadsViewTest {

    @Test
    public void padsAreNumberedRowByRowAndOnlyATouchDownReportsOne() {
        PadsView padsView = new PadsView(RuntimeEnvironment.getApplication(), null);
        padsView.init(Difficulty.HARD);
        List<Integer> reported = new ArrayList<>();
        padsView.setPadListener(reported::add);
        // Row 2, column 1; reporting 7 means 2 × 3 + 1, so each row of the hard grid holds three
        // pads.
        View pad = ((ViewGroup) padsView.getChildAt(2)).getChildAt(1);

        // Neither a move nor a lift reports a pad.
        Player.touch(pad, MotionEvent.ACTION_MOVE);
        Player.touch(pad, MotionEvent.ACTION_UP);
        assertTrue(reported.isEmpty());
        Player.touch(pad, MotionEvent.ACTION_DOWN);
        assertEquals(Collections.singletonList(7), reported);
    }
}
