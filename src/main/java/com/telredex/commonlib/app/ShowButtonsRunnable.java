package com.telredex.commonlib.app;

import android.view.View;

/**
 * Task that reveals the fragment's buttons; any exception from showBtns is ignored, never retried.
 */
class ShowButtonsRunnable implements Runnable {
    final BaseStartFragment fragment;
    final View view;

    ShowButtonsRunnable(BaseStartFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // showBtns only acts once, while the buttons are not shown yet
            fragment.showBtns(view);
        } catch (Exception e) {
        }
    }
}
