package com.telredex.commonlib.app;

/**
 * Calls showBtns with the outer runnable's fragment and view, ignoring any exception.
 */
class NestedShowButtonsRunnable implements Runnable {
    final ShowButtonsRunnable outer;

    NestedShowButtonsRunnable(ShowButtonsRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            // showBtns only acts once, while the buttons are not shown yet
            outer.fragment.showBtns(outer.view);
        } catch (Exception e) {
        }
    }
}
