/*
 * Shows three difficulty buttons and starts a game at the chosen level. Each click is mapped to a
 * Difficulty, stored by its name in a bundle, and passed on to the game screen. Back returns to
 * the start screen.
 */
package com.mireza.musicmemorygame.fragment;

import android.os.Bundle;
import android.view.View;

import com.telredex.commonlib.app.BaseFragment;
import com.telredex.commonlib.view.InteractiveImageView;
import com.mireza.musicmemorygame.C;
import com.mireza.musicmemorygame.Difficulty;
import com.mireza.musicmemorygame.R;

public class ChooseFragment extends BaseFragment implements InteractiveImageView.OnClickListener {

    InteractiveImageView easy;
    InteractiveImageView normal;
    InteractiveImageView hard;

    @Override
    public void initViews(View view) {
        easy = view.findViewById(R.id.easy);
        normal = view.findViewById(R.id.normal);
        hard = view.findViewById(R.id.hard);
        // The fragment itself is the one listener for all three buttons, and onClick tells them
        // apart by view id.
        easy.setOnClickListener(this);
        normal.setOnClickListener(this);
        hard.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose;
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().setFragment(StartFragment.class, null, true);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // EASY is the starting value, so a click from a view whose id matches none of the cases
        // still starts an easy game.
        Difficulty difficulty = Difficulty.EASY;
        switch (v.getId()) {
            case R.id.normal:
                difficulty = Difficulty.NORMAL;
                break;
            case R.id.easy:
                difficulty = Difficulty.EASY;
                break;
            case R.id.hard:
                difficulty = Difficulty.HARD;
                break;
        }
        // The level is stored as the enum name, and GameFragment turns it back into a Difficulty
        // with Difficulty.valueOf.
        bundle.putString(C.BUNDLE_KEY_DIFFICULTY, difficulty.name());
        getBaseActivity().setFragment(GameFragment.class, bundle, true);
    }
}
