/*
 * Start screen base that hides the start and more buttons behind a progress indicator and reveals
 * them after a subclass-defined delay. initViews hides them on its first call only. Each call then
 * posts a ShowButtonsRunnable that calls showBtns after getTimeForLoadingAds milliseconds.
 * Subclasses supply the three views and the delay.
 */
package com.telredex.commonlib.app;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telredex.commonlib.R;

public abstract class BaseStartFragment extends BaseFragment {


    public abstract View getStartBtn(View view);

    public abstract View getMoreBtn(View view);

    public abstract View getProgressIndicator(View view);

    public abstract long getTimeForLoadingAds();


    private Animation startAnim;
    private Animation moreAnim;

    private boolean animationEnabled = true;
    private boolean btnsAreShowed = false;
    private boolean firstRun = true;

    public Animation getStartAnim() {
        return startAnim;
    }

    public void setStartAnim(Animation startAnim) {
        this.startAnim = startAnim;
    }

    public Animation getMoreAnim() {
        return moreAnim;
    }

    public void setMoreAnim(Animation moreAnim) {
        this.moreAnim = moreAnim;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void hideBtns(View view){
        getStartBtn(view).setVisibility(View.INVISIBLE);
        getMoreBtn(view).setVisibility(View.INVISIBLE);
        getProgressIndicator(view).setVisibility(View.VISIBLE);
    }

    public void showBtns(View view) {

        // This guard makes showing happen once. Later posted runnables from repeated initViews
        // calls do nothing.
        if (!btnsAreShowed) {
            btnsAreShowed = true;

            getStartBtn(view).setVisibility(View.VISIBLE);
            getMoreBtn(view).setVisibility(View.VISIBLE);
            getProgressIndicator(view).setVisibility(View.INVISIBLE);

            if (animationEnabled) {
                // A fresh load replaces any animations stored through setStartAnim or setMoreAnim.
                startAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_start_btn);
                moreAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_more_btn);
                getStartBtn(view).startAnimation(startAnim);
                getMoreBtn(view).startAnimation(moreAnim);
            }

        }
    }

    @CallSuper
    @Override
    public void initViews(final View view) {

        if(firstRun){
            hideBtns(view);
            firstRun = false;
        }

        // The delay is given in milliseconds. This runs on every call, even when the buttons are
        // already shown, because showBtns ignores repeats.
        view.postDelayed(new ShowButtonsRunnable(this, view), getTimeForLoadingAds());
    }
}
