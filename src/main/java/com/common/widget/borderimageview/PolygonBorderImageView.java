/*
 * Draws the image as a cross shape: the padded view area with a corner-sized rectangle cut from
 * each of its four corners. The shape is filled with the drawable paint and then outlined with the
 * border paint. Corner width and height come from XML attributes and default to 0, which gives a
 * plain rectangle. The outline is rebuilt on every draw into one reused Path.
 */
package com.common.widget.borderimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.common.R;

public class PolygonBorderImageView extends BaseCenterCropBorderImageView {
    /**
     * Horizontal size of each cut-out corner in pixels, fixed after construction;
     * mRectCornerHeight is its vertical partner.
     */
    private final float mRectCornerWidth;
    private final float mRectCornerHeight;
    /**
     * getPath creates this on first use and resets it on later calls, so drawing allocates no new
     * Path per frame.
     */
    private Path mPath=null;


    public PolygonBorderImageView(Context context) {
        this(context, null);
    }

    public PolygonBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonBorderImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView, defStyleAttr, 0);
        mRectCornerWidth = a.getDimensionPixelSize(R.styleable.BorderImageView_biv_polygon_corner_width, 0);
        mRectCornerHeight = a.getDimensionPixelSize(R.styleable.BorderImageView_biv_polygon_corner_height, 0);
        a.recycle();
    }


    @Override
    protected void onDraw2(Canvas canvas, Paint drawablePaint, RectF drawableRect, Paint borderPaint) {
        super.onDraw2(canvas, drawablePaint, drawableRect, borderPaint);

        final float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        float contenWidth = viewWidth - mRectCornerWidth *2;
        float contentheight = viewHeight - mRectCornerHeight * 2;
        // Nothing is drawn when the corners leave no central area; a 100x80 view with no padding
        // and 10x20 corners gives content of 80x40 and is drawn.
        if (contenWidth > 0 && contentheight > 0) {
            Path path = getPath(
                    contenWidth,
                    contentheight,
                    getPaddingLeft() + mRectCornerWidth,
                    getPaddingTop()+ mRectCornerHeight,
                    mRectCornerWidth,
                    mRectCornerHeight);
            canvas.drawPath(path, drawablePaint);
            // Both paints use the same path, so the border traces the exact edge of the filled
            // shape.
            canvas.drawPath(path, borderPaint);
        }
    }

    /**
     * Builds a 12-vertex cross outline starting at (left, top), the upper-left corner of the
     * central content box. With left 10, top 20, content 80x40 and corners 10x20, the vertices are
     * (10,20), (10,0), (90,0), (90,20), (100,20), (100,60), (90,60), (90,80), (10,80), (10,60),
     * (0,60) and (0,20), then back to (10,20). The returned Path is the shared field, so the next
     * call overwrites it.
     */
    public Path getPath(float contentWidth, float contentHeight, float left, float top, float rectCornerWidth, float rectCornerHeight) {

        if (mPath == null) {
            mPath = new Path();
        }else {
            mPath.reset();
        }

        mPath.moveTo(left, top);

        mPath.lineTo(left, top - rectCornerHeight);
        mPath.lineTo(left + contentWidth, top - rectCornerHeight);
        mPath.lineTo(left + contentWidth, top - rectCornerHeight + rectCornerHeight);

        mPath.lineTo(left + contentWidth + rectCornerWidth, top - rectCornerHeight + rectCornerHeight);
        mPath.lineTo(
                left + contentWidth + rectCornerWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight);
        mPath.lineTo(left + contentWidth + rectCornerWidth - rectCornerWidth, top - rectCornerHeight + rectCornerHeight + contentHeight);
        mPath.lineTo(
                left + contentWidth + rectCornerWidth - rectCornerWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight);
        mPath.lineTo(
                left + contentWidth - contentWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight);
        mPath.lineTo(
                left + contentWidth - contentWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight - rectCornerHeight);
        mPath.lineTo(
                left + contentWidth - contentWidth - rectCornerWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight - rectCornerHeight);
        mPath.lineTo(
                left + contentWidth - contentWidth - rectCornerWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight - rectCornerHeight - contentHeight);
        // This segment ends back at the starting vertex, which completes the outline.
        mPath.lineTo(
                left + contentWidth - contentWidth - rectCornerWidth + rectCornerWidth,
                top - rectCornerHeight + rectCornerHeight + contentHeight + rectCornerHeight - rectCornerHeight - contentHeight
        );

        return mPath;
    }

}
