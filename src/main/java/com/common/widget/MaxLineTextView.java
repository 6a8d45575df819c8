/*
 * TextView that shows at most mMaxLineCount lines and, when the text is longer, fixes its height
 * at that many lines and draws mEndDrawable below the text. Each onMeasure first measures without
 * a cap to count lines, then applies the cap and measures again.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class MaxLineTextView extends AppCompatTextView {
    int mMaxLineCount = 2;


    Drawable mEndDrawable;

    public MaxLineTextView(Context context) {
        super(context);
    }

    public MaxLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLine2(@IntRange(from = 1) int maxLine) {
        if (maxLine != mMaxLineCount) {
            // A new limit only takes effect on the next measure, hence the layout request.
            mMaxLineCount = maxLine;
            requestLayout();
            invalidate();
        }
    }

    public void setEndDrawable(@DrawableRes int resId) {
        mEndDrawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws a drawable at its existing bounds, so they are set to its
        // intrinsic size here; it is shown from the next measure.
        mEndDrawable.setBounds(0, 0, mEndDrawable.getIntrinsicWidth(), mEndDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures without a cap to get the text's full line count for the
        // decision below.
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int lineCount = getLineCount();
        if (lineCount > mMaxLineCount) {
            setLines(mMaxLineCount);
            setCompoundDrawables(null, null, null, mEndDrawable);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // setLines in the other branch also sets a minimum, which setMaxLines above does not
            // undo; clearing it lets short text shrink again.
            setMinLines(0);
            setCompoundDrawables(null, null, null, null);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
