/*
 * Callback that receives the index of a touched pad.
 */
package com.mireza.musicmemorygame;

public interface PadListener {
    void onPadEvent(int id);
}
