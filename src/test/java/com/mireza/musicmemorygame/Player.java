package com.mireza.musicmemorygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: starts it, waits, taps buttons and pads. */
final class Player {
    static final int[] NOTE_SOUNDS = {
            R.raw.note_01, R.raw.note_02, R.raw.note_03, R.raw.note_04, R.raw.note_05,
            R.raw.note_06, R.raw.note_07, R.raw.note_08, R.raw.note_09, R.raw.note_10,
            R.raw.note_11, R.raw.note_12, R.raw.note_13, R.raw.note_14, R.raw.note_15
    };

    /** The controller of the app that start() last started. */
    private static ActivityController<MainActivity> controller;

    private Player() {
    }

    /** Starts the app as Android does and waits until its sounds are loaded. */
    static MainActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag(SoundEngine.LOG_TAG).isEmpty(); i++) {
            Thread.sleep(10);
        }
        return activity;
    }

    /** Starts the app and opens a game from the difficulty screen with the given button. */
    static MainActivity startGame(int difficultyButton) throws InterruptedException {
        MainActivity activity = start();
        idle(5000);
        click(activity, R.id.start);
        click(activity, difficultyButton);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static void back(MainActivity activity) {
        activity.onBackPressed();
        idle(0);
    }

    /** Puts another app in front, as the home key does, and comes back after the given time. */
    static void leaveAndReturn(long millis) {
        controller.pause().saveInstanceState(new Bundle()).stop();
        idle(millis);
        controller.restart().resume();
    }

    static Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pads of the open game, row by row. */
    static List<View> pads(MainActivity activity) {
        List<View> pads = new ArrayList<>();
        ViewGroup rows = activity.findViewById(R.id.pads);
        for (int y = 0; y < rows.getChildCount(); y++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(y);
            for (int x = 0; x < row.getChildCount(); x++) {
                pads.add(row.getChildAt(x));
            }
        }
        return pads;
    }

    static void touch(View pad, int action) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static void press(MainActivity activity, int pad) {
        touch(pads(activity).get(pad), MotionEvent.ACTION_DOWN);
    }

    /** How often each note's sound has played, by pad on the hard grid. */
    static int[] playCounts() throws ReflectiveOperationException {
        Field field = SoundEngine.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool soundPool = shadowOf((SoundPool) field.get(SoundEngine.getInstance()));
        int[] counts = new int[NOTE_SOUNDS.length];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = soundPool.getResourcePlaybacks(NOTE_SOUNDS[i]).size();
        }
        return counts;
    }

    /** Waits the given time and returns the pads whose sounds played meanwhile, in order of pad. */
    static List<Integer> playedDuring(long millis) throws ReflectiveOperationException {
        int[] before = playCounts();
        idle(millis);
        int[] after = playCounts();
        List<Integer> played = new ArrayList<>();
        for (int i = 0; i < after.length; i++) {
            for (int n = before[i]; n < after[i]; n++) {
                played.add(i);
            }
        }
        return played;
    }
}
