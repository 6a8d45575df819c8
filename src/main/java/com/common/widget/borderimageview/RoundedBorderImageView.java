/*
 * Draws the image as a rounded rectangle with a fixed corner radius read from XML; the default of
 * 0 gives square corners. When the inherited mBorderWidth is positive, the same rounded outline is
 * stroked over the full image bounds. onAfterSettingDrawable prepares the two rectangles that
 * onDraw2 then draws.
 */
package com.common.widget.borderimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.common.R;

public class RoundedBorderImageView extends BaseCenterCropBorderImageView {
    private final RectF mBorderRect = new RectF();
    private final float mRoundRadius;

    public RoundedBorderImageView(Context context) {
        this(context, null);
    }

    public RoundedBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedBorderImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView, defStyleAttr, 0);
        mRoundRadius = a.getDimensionPixelSize(R.styleable.BorderImageView_biv_round_radius, 0);
        a.recycle();
    }

    @Override
    protected void onAfterSettingDrawable(RectF imageRect, RectF drawableRect) {
        super.onAfterSettingDrawable(imageRect, drawableRect);

        mBorderRect.set(imageRect);

        if (mBorderWidth > 0) {
            // Each side of the image area shrinks by one less than the border width, so a border
            // of 4 insets it by 3 pixels. The border keeps the full bounds in mBorderRect.
            drawableRect.inset(mBorderWidth - 1, mBorderWidth - 1);
        }
    }

    @Override
    protected void onDraw2(Canvas canvas, Paint drawablePaint, RectF drawableRect, Paint borderPaint) {
        super.onDraw2(canvas, drawablePaint, drawableRect, borderPaint);

        canvas.drawRoundRect(drawableRect, mRoundRadius, mRoundRadius, drawablePaint);
        if (mBorderWidth > 0) {
            canvas.drawRoundRect(mBorderRect, mRoundRadius, mRoundRadius, borderPaint);
        }
    }
}
