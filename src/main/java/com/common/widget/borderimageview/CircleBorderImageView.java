/*
 * Draws the image as a circle that fits the image bounds, with an optional ring over the same
 * bounds when the inherited mBorderWidth is positive. onAfterSettingDrawable works out both radii
 * once, and each onDraw2 call reuses them.
 */
package com.common.widget.borderimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.common.R;

public class CircleBorderImageView extends BaseCenterCropBorderImageView {
    private final RectF mBorderRect = new RectF();
    private float mBorderRadius;
    private float mDrawableRadius;

    public CircleBorderImageView(Context context) {
        this(context, null);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView, defStyleAttr, 0);
        // Any value read here is replaced when onAfterSettingDrawable recomputes the radius from
        // the bounds.
        mBorderRadius = a.getDimensionPixelSize(R.styleable.BorderImageView_biv_circle_radius, 0);
        a.recycle();
    }

    @Override
    protected void onAfterSettingDrawable(RectF imageRect, RectF drawableRect) {
        super.onAfterSettingDrawable(imageRect, drawableRect);

        mBorderRect.set(imageRect);

        // The radius is half the shorter side minus half the border width; for a 200x100 rect with
        // border 10, min(45, 95) gives 45.
        mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2,
                (mBorderRect.width() - mBorderWidth) / 2);

        if (mBorderWidth > 0) {
            // Each side shrinks by one less than the border width: 200x100 with border 10 becomes
            // 182x82, so the drawable radius is 41.
            drawableRect.inset(mBorderWidth - 1, mBorderWidth - 1);
        }

        mDrawableRadius = Math.min(drawableRect.height() / 2, drawableRect.width() / 2);
    }

    @Override
    protected void onDraw2(Canvas canvas, Paint drawablePaint, RectF drawableRect, Paint borderPaint) {
        super.onDraw2(canvas, drawablePaint, drawableRect, borderPaint);

        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), mDrawableRadius, drawablePaint);
        if (mBorderWidth > 0) {
            canvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mBorderRadius, borderPaint);
        }
    }
}
