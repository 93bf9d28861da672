/*
 * Builds a vertical stack of horizontal rows of image pads from the grid stored in C for a
 * difficulty, and reports each touch through a PadListener. Call init before animate, since
 * animate indexes into the views that init creates. A pad's index is both its tag and its position
 * in viewList, so the same number links touches and animations.
 */
package com.mireza.musicmemorygame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PadsView extends LinearLayout implements View.OnTouchListener{
    private PadListener padListener;
    private List<View> viewList = new ArrayList<View>();
    private int[][] level;
    private Animation scale;

    public PadsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scale = AnimationUtils.loadAnimation(context, R.anim.scale_pad);
    }

    public void setPadListener(PadListener padListener) {
        this.padListener = padListener;
    }

    public void init(Difficulty difficulty) {
        level = C.levels.get(difficulty);

        for (int y=0; y<level.length; y++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A height of 0 with weight 1 splits the height evenly among rows. Each pad below gets
            // weight 1 in its row, so the width is split evenly too.
            addView(linearLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.f));
            for (int x=0; x<level[y].length; x++) {
                ImageView frame = new ImageView(getContext());
                viewList.add(frame);
                // Row-major index. For example, in the 3-column hard grid the pad at row 2, column
                // 1 gets 2*3+1 = 7. Because all rows in a grid have equal length, this equals the
                // view's position in viewList.
                frame.setTag(y*(level[y].length)+x);
                frame.setImageResource(level[y][x]);
                frame.setOnTouchListener(this);
                linearLayout.addView(frame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.f));
            }
        }

    }

    /**
     * The id must be an index produced by init, so it lies in the range from 0 to the pad count
     * minus 1.
     */
    public void animate(int id) {
        viewList.get(id).startAnimation(scale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Only the initial press is reported. Returning true consumes the gesture, so one tap
        // gives one event.
        if (event.getAction() == MotionEvent.ACTION_DOWN && padListener !=null) {
            padListener.onPadEvent((Integer) v.getTag());
            result = true;
        }
        return result;
    }
}
