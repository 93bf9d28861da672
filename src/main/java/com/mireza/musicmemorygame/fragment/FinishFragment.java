/*
 * Shows the score at the end of a game and offers three ways on: back to the start screen, play
 * again, or share. The score is read once from the arguments. The same sentence is used for the
 * label and for the shared text. Playing again forwards these same arguments. GameFragment fills
 * them with the difficulty as well as the score, so the new game keeps the last level.
 */
package com.mireza.musicmemorygame.fragment;

import android.view.View;
import android.widget.TextView;

import com.telredex.commonlib.app.InterstitialFragment;
import com.telredex.commonlib.utils.Utils;
import com.telredex.commonlib.view.InteractiveImageView;
import com.mireza.musicmemorygame.C;
import com.mireza.musicmemorygame.R;

public class FinishFragment extends InterstitialFragment {

    private TextView label;
    private InteractiveImageView back;
    private InteractiveImageView repeat;
    private InteractiveImageView share;

    @Override
    public void initViews(View view) {
        label = view.findViewById(R.id.shareText);
        // The score is final so that the click listeners below can capture it. It is read from the
        // bundle that GameFragment builds when the last life is lost.
        final int score = getArguments().getInt(C.BUNDLE_KEY_SCORE);
        label.setText("I learned " + score + " notes\nin Learn Music Trainer");
        back = view.findViewById(R.id.back);
        repeat = view.findViewById(R.id.repeat);
        share = view.findViewById(R.id.share);
        back.setOnClickListener(new InteractiveImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().setFragment(StartFragment.class, null, true);
            }
        });
        repeat.setOnClickListener(new InteractiveImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The received arguments are passed on unchanged. GameFragment needs their
                // difficulty entry, which it reads with Difficulty.valueOf.
                getBaseActivity().setFragment(GameFragment.class, getArguments(), true);
            }
        });
        share.setOnClickListener(new InteractiveImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.share(getActivity(), "I learned " + score + " notes\nin Learn Music Trainer");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finish;
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().setFragment(StartFragment.class, null, true);
    }

}
