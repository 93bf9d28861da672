/*
 * Maps each Difficulty to a grid of note drawable ids, filled once in a static block, for PadsView
 * to lay out as pads. It also holds the string keys under which difficulty and score are passed
 * between screens. Each row of a grid becomes one row of pads on screen.
 */
package com.mireza.musicmemorygame;

import java.util.HashMap;
import java.util.Map;

public class C {
    public static final String BUNDLE_KEY_DIFFICULTY = "BUNDLE_KEY_DIFFICULTY";
    public static final String BUNDLE_KEY_SCORE = "BUNDLE_KEY_SCORE";
    /**
     * Sized to the number of Difficulty constants, since each constant gets exactly one grid
     * below.
     */
    public static final Map<Difficulty, int[][]> levels = new HashMap<Difficulty, int[][]>(Difficulty.values().length);
    static {
        // Every grid has rows of equal length (2x2, 4x2 and 5x3). PadsView relies on this when it
        // numbers pads row by row.
        int[][] levelEasy = {
                {R.drawable.note_04_03, R.drawable.note_05_03},
                {R.drawable.note_07_03, R.drawable.note_08_03},
        };
        int[][] levelNormal = {
                {R.drawable.note_04_03, R.drawable.note_05_03},
                {R.drawable.note_07_03, R.drawable.note_08_03},
                {R.drawable.note_10_03, R.drawable.note_15_03},
                {R.drawable.note_13_03, R.drawable.note_14_03}
        };
        int[][] levelHard = {
                {R.drawable.note_01_03, R.drawable.note_02_03, R.drawable.note_03_03},
                {R.drawable.note_04_03, R.drawable.note_05_03, R.drawable.note_06_03},
                {R.drawable.note_07_03, R.drawable.note_08_03, R.drawable.note_09_03},
                {R.drawable.note_10_03, R.drawable.note_11_03, R.drawable.note_12_03},
                {R.drawable.note_13_03, R.drawable.note_14_03, R.drawable.note_15_03}
        };
        levels.put(Difficulty.EASY, levelEasy);
        levels.put(Difficulty.NORMAL, levelNormal);
        levels.put(Difficulty.HARD, levelHard);
    }
}
