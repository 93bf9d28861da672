/*
 * Game difficulty levels, each keyed to a pad grid in C.
 */
package com.mireza.musicmemorygame;

public enum Difficulty {
    EASY, NORMAL, HARD;
}
