/*
 * Draws a 270-degree stroked arc, then turns its start by 10 degrees and schedules the next frame
 * 16 ms later while the view is shown, so a full turn takes 36 frames.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress: an arc turning round a circle.
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mStartAngle;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the stroke, which is centred on the path,
        // inside the view: 4 dp at density 2 is 8 px, an inset of 4 px.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, mStartAngle, 270, false, mPaint);
        mStartAngle = (mStartAngle + 10) % 360;
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
