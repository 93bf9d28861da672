/*
 * Runs one memory game: the app plays a growing sequence of pads, and the player repeats it by
 * pressing them. nextStep can append a random pad, and then a CountDownTimer plays the sequence
 * one pad per tick and opens input when it ends. The pad listener checks each press against the
 * sequence at playerCounter. A full correct repeat schedules a longer round, while a mistake costs
 * a life and replays the same sequence. Losing the third life leads to FinishFragment. The active
 * flag is set in initViews and onStart and cleared in onStop, so nextStep does nothing while the
 * screen is stopped.
 */
package com.mireza.musicmemorygame.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.commonlib.app.BaseFragment;
import com.mireza.musicmemorygame.C;
import com.mireza.musicmemorygame.Difficulty;
import com.mireza.musicmemorygame.PadListener;
import com.mireza.musicmemorygame.PadsView;
import com.mireza.musicmemorygame.R;
import com.mireza.musicmemorygame.SoundEngine;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GameFragment extends BaseFragment {
    /**
     * This is both the gap between played pads and the tick period of the playback timer.
     */
    public final static int TIME_INTERVAL_MS = 500;


    private TextView notesTextView;
    private TextView livesTextView;
    private ImageView label;
    private Animation scale;
    /**
     * canPlay is true only while the player may repeat the sequence. It is set when playback ends
     * and cleared on a mistake or a completed round, so presses during playback are ignored.
     */
    private boolean canPlay = false;
    private Random random = new Random(System.currentTimeMillis());
    private Difficulty difficulty;
    /**
     * Pad indices to play in order. The sequence starts with pad 0 before the first random pad is
     * added.
     */
    private List<Integer> sequence;
    private CountDownTimer timer;
    /**
     * Index in sequence of the next pad the player must press. It is reset to 0 each time playback
     * finishes.
     */
    private int playerCounter = 0;
    private boolean active = false;
    private int notes;
    private int lives;
    private PadsView padsView;

    /**
     * With retry false, a new pad is appended before playing. With retry true, the same sequence
     * is replayed, and nothing happens while active is false.
     */
    public void nextStep(boolean retry) {
        if (active) {
            if (!retry) {
                // The random index covers every pad of the level: the length of the outer array
                // times the length of its first entry. For example, 3 arrays of 4 give
                // nextInt(12), so the result is 0 to 11.
                sequence.add(random.nextInt(C.levels.get(difficulty).length * C.levels.get(difficulty)[0].length));
            }
            label.setImageResource(R.drawable.listen);
            label.startAnimation(scale);
            // The timer runs one interval longer than the sequence; with 3 pads it lasts 4 × 500 =
            // 2000 ms. The guard in onTick skips any tick beyond the last pad.
            timer = new CountDownTimer((sequence.size() + 1) * TIME_INTERVAL_MS, TIME_INTERVAL_MS) {
                // Position of the next pad to play. It is local to each timer, so every replay
                // starts again at the first pad.
                int c = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    if (c < sequence.size()) {
                        SoundEngine.getInstance().playSound(sequence.get(c));
                        padsView.animate(sequence.get(c));
                        c++;
                    }
                }

                @Override
                public void onFinish() {
                    canPlay = true;
                    label.setImageResource(R.drawable.repeat);
                    label.startAnimation(scale);
                    playerCounter = 0;
                }
            };
            timer.start();
        }
    }

    @Override
    public void initViews(View view) {
        sequence = new LinkedList<>();
        sequence.add(0);
        scale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_pad);
        active = true;
        notesTextView = view.findViewById(R.id.notes);
        notesTextView.setText("" + notes);
        livesTextView = view.findViewById(R.id.lives);
        livesTextView.setText("" + lives);
        label = view.findViewById(R.id.label);
        label.startAnimation(scale);
        label.setImageResource(R.drawable.listen);
        // Difficulty.valueOf throws if the arguments lack the difficulty name, so each caller must
        // put it in the bundle.
        difficulty = Difficulty.valueOf(getArguments().getString(C.BUNDLE_KEY_DIFFICULTY));
        // Each game starts with three lives and no notes.
        lives = 3;
        livesTextView.setText("" + lives);
        notes = 0;
        padsView = view.findViewById(R.id.pads);
        padsView.init(difficulty);
        padsView.setPadListener(new PadListener() {
            @Override
            public void onPadEvent(final int id) {
                Log.d("GameFragment", "id: " + id);
                if (canPlay) {
                    // A press is wrong when it differs from the pad expected at playerCounter.
                    if (id != sequence.get(playerCounter)) {
                        // Input closes at once, so further presses are ignored until the replay
                        // ends.
                        canPlay = false;
                        lives--;
                        livesTextView.setText("" + lives);
                        if (lives == 0) {
                            // After the last life, the finish screen opens 2 s later with the
                            // current notes value as the score, unless the game was left meanwhile.
                            padsView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    Bundle b = new Bundle();
                                    b.putInt(C.BUNDLE_KEY_SCORE, notes);
                                    b.putString(C.BUNDLE_KEY_DIFFICULTY, difficulty.name());
                                    getBaseActivity().setFragment(FinishFragment.class, b, true);
                                }
                            }, 2000);
                        } else {
                            livesTextView.setText("" + lives);
                        }
                        // Every pad of the level is flashed as the error signal, using the same
                        // count as in nextStep.
                        for (int i = 0; i < C.levels.get(difficulty).length * C.levels.get(difficulty)[0].length; i++) {
                            padsView.animate(i);
                        }
                        label.setImageResource(R.drawable.try_again);
                        label.startAnimation(scale);
                        // After 2 s the same sequence is played again, without a new pad.
                        padsView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                label.setImageResource(R.drawable.listen);
                                label.startAnimation(scale);
                                nextStep(true);
                            }
                        }, 2000);
                        // Returning here means the wrong press is neither sounded nor counted.
                        return;
                    } else {
                        playerCounter++;
                        // notes keeps the longest correct run reached in one round. It starts at
                        // 0, as the counter shows, so it rises with the first correct press.
                        if (playerCounter > notes) {
                            notes = playerCounter;
                            notesTextView.setText("" + notes);
                        }
                        padsView.animate(id);
                        SoundEngine.getInstance().playSound(id);
                        // When the whole sequence has been repeated, input closes and a round with
                        // one more pad starts after 2 s. For example, with 4 pads, the fourth
                        // correct press makes playerCounter 4, which equals the size.
                        if (playerCounter == sequence.size()) {
                            canPlay = false;
                            label.setImageResource(R.drawable.good);
                            label.startAnimation(scale);
                            padsView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nextStep(false);
                                }
                            }, 2000);
                        }

                    }
                }
            }
        });
        // The first round starts 2 s after the screen is built. It plays pad 0 plus one random
        // pad.
        padsView.postDelayed(new Runnable() {

            @Override
            public void run() {
                nextStep(false);
            }
        }, 2000);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A game that stopped while another app was in front replays its sequence on return.
        if (!active && sequence != null) {
            active = true;
            // retry keeps the sequence length, and canPlay stays false so presses wait for the
            // replay to finish.
            canPlay = false;
            nextStep(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing active makes pending delayed calls to nextStep do nothing until onStart sets it
        // again.
        active = false;
        try {
            timer.cancel();
        } catch (Exception e) {
            // the timer may not have been created yet
        }
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().setFragment(ChooseFragment.class, null, true);
    }
}
