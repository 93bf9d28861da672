/*
 * Sets up the start screen on top of BaseStartFragment. It gives the base class the progress,
 * start and more views it asks for, and 5000 from getTimeForLoadingAds. initViews runs the base
 * setup first and then sets the activity background. It wires start to the difficulty choice and
 * more to Utils.moreGames. Back closes the activity.
 */
package com.mireza.musicmemorygame.fragment;

import android.view.View;

import com.telredex.commonlib.app.BaseStartFragment;
import com.telredex.commonlib.utils.Utils;
import com.telredex.commonlib.view.InteractiveImageView;
import com.mireza.musicmemorygame.R;

public class StartFragment extends BaseStartFragment {
    @Override
    public View getProgressIndicator(View rootView) {
        return rootView.findViewById(R.id.progress);
    }

    @Override
    public View getStartBtn(View rootView) {
        return rootView.findViewById(R.id.start);
    }

    @Override
    public View getMoreBtn(View rootView) {
        return rootView.findViewById(R.id.more);
    }

    @Override
    public long getTimeForLoadingAds() {
        // The value is in milliseconds, so 5000L is 5 s.
        return 5000L;
    }

    @Override
    public void initViews(View view) {
        // The base setup runs first, and the getters below then look up the same views again by
        // id.
        super.initViews(view);
        getBaseActivity().setBackground(R.drawable.back);
        // These casts need the start and more views in the layout to be InteractiveImageView
        // instances; otherwise they throw ClassCastException.
        InteractiveImageView start = (InteractiveImageView) getStartBtn(view);
        InteractiveImageView more = (InteractiveImageView) getMoreBtn(view);
        start.setOnClickListener(new InteractiveImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().setFragment(ChooseFragment.class, null, true);
            }
        });
        more.setOnClickListener(new InteractiveImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.moreGames(getBaseActivity(), "MireZa");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().closeActivity();
    }

}
