/*
 * Turns an ImageView into a labelled button: the constructor prepares one white, centred paint
 * that every draw reuses, onDraw paints the content description over the image, and each
 * press-state change sets the alpha.
 */
package com.telredex.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView used as a button: it dims while pressed, calls its OnClickListener on a click and
 * writes its content description on itself as its label.
 */
public class InteractiveImageView extends ImageView {

    public interface OnClickListener {
        void onClick(View v);
    }

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InteractiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 20 sp in pixels, following the user's font scale; at a scaledDensity of 2 this is 40 px.
        labelPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Also runs on release, which puts the alpha back to 1.
        setAlpha(isPressed() ? 0.5f : 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // This baseline centres the text vertically: for height 100, ascent -30 and descent 8
            // it is (100 + 30 - 8) / 2 = 61, so the text spans 31 to 69 around the middle, 50.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    (getHeight() - labelPaint.ascent() - labelPaint.descent()) / 2f, labelPaint);
        }
    }
}
