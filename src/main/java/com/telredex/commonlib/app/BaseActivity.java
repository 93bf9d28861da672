package com.telredex.commonlib.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Shows one BaseFragment at a time in the activity's content view and hands it the back key.
 */
public class BaseActivity extends Activity {

    private BaseFragment currentFragment;

    /**
     * Creates an instance of fragmentClass with bundle as its arguments and shows it in place of
     * the current one, with a fade when animated. A delayed call may come while the app is in the
     * background, so the state may already be saved.
     */
    public void setFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle, boolean animated) {
        try {
            currentFragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
        currentFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animated) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        transaction.replace(android.R.id.content, currentFragment).commitAllowingStateLoss();
    }

    public void setBackground(int resId) {
        findViewById(android.R.id.content).setBackgroundResource(resId);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        currentFragment.onBackPressed();
    }
}
