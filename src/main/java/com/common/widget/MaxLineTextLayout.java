/*
 * Lays out a TextView child above an optional second child, collapsing long text to two ellipsized
 * lines until it is expanded. The first TextView child and the first other child are looked up
 * lazily. onMeasure measures the text once at the current width to learn its full line count, then
 * picks plain, collapsed or expanded display from that count and mExpanded. onLayout stacks the
 * text at the padding origin with the other child centered below it. setMaxLine and setMinLine
 * flip mExpanded and request a layout, and setText resets the cached count so the next measure
 * counts again.
 */
package com.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MaxLineTextLayout extends ViewGroup {

    public static final int DEFAULT_MAX_LINE_COUNT = 2;

    /**
     * Full line count of the current text at mTextLineWidth; -1 means not yet measured, which
     * forces a new count on the next measure.
     */
    int mTextLineCount = -1;
    int mTextLineWidth = -1;
    TextView mTextView;

   boolean mExpanded;

    public MaxLineTextLayout(Context context) {
        super(context);
        ensureTextView();
    }

    public MaxLineTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ensureTextView();
    }

    public MaxLineTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ensureTextView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureTextView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        l = getPaddingLeft();
        t = getPaddingTop();

        r = l + mTextView.getMeasuredWidth();
        b = t + mTextView.getMeasuredHeight();
        mTextView.layout(getPaddingLeft(), getPaddingTop(), r, b);

        if (mRelativeView != null && mRelativeView.getVisibility() == View.VISIBLE) {
            // Centers the second child across the layout's whole measured width, directly under
            // the text's bottom edge.
            l = (getMeasuredWidth() - mRelativeView.getMeasuredWidth()) / 2;
            t = b;
            mRelativeView.layout(l, t, l+mRelativeView.getMeasuredWidth(), t+mRelativeView.getMeasuredHeight());
        }
    }

    /**
     *
     * @return true if trigger 'expand' ui effect, decide by measured text's line count
     */
    public boolean setMaxLine() {
        // Only text longer than two lines can expand; e.g. with a count of 5 the first call sets
        // the flag and returns true, and a second call returns false.
        if (canExpand() && !mExpanded) {
            mExpanded = true;
            requestLayout();
            return true;
        } else {
            return false;
        }
    }

    /**
     *
     * @return true if trigger 'close' ui effect, decide by measured text's line count
       */
    public boolean setMinLine() {
        if (canExpand() && mExpanded) {
            mExpanded = false;
            requestLayout();
            return true;
        } else {
            return false;
        }
    }

    public void setText(CharSequence text) {
        if (mTextView != null) {
            // Drops the collapsed ellipsis before the new text is shown.
            mTextView.setEllipsize(null);
            mTextView.setText(text);
            // Collapses while the old count still allows it, so a subclass's icon follows.
            setMinLine();
            // clean measured cause we context changed
            mTextLineCount = -1;
        }
    }

    public boolean canExpand() {
        // at lest super 2 lines
        return mTextLineCount > DEFAULT_MAX_LINE_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTextView();
        ensureRelativeView();

        if (mTextView == null) {
            throw new NullPointerException("can not found TextView in Layout");
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int textWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (mTextLineCount < 0 || width != mTextLineWidth) {
            // Measured once per text and width; the count is kept across later measures so collapsing
            // to two lines does not lower it.
            mTextView.setEllipsize(null);
            mTextLineWidth = width;
            measureChild(mTextView, textWidth, heightMeasureSpec);
            mTextLineCount = mTextView.getLineCount();
        }
        // Three cases: collapsed with at most two lines shows every line and hides the second
        // child; collapsed with more shows two ellipsized lines plus the second child; expanded
        // shows all lines. setLines fixes the text height, so it has to run before the text is
        // measured again.
        if (!mExpanded) {
            if (!canExpand()) {
                mTextView.setLines(mTextLineCount);
                mTextView.setEllipsize(null);
                hideRelativeView();
            } else {
                onNotExpandInLayout(mTextLineCount);
            }
        }else{
            onExpandInLayout(mTextLineCount);
        }
        // Measures again with the line setting chosen above, so the measured height matches it.
        measureChild(mTextView, textWidth, heightMeasureSpec);
        if (mRelativeView != null) {
            // The second child gets the layout's own specs, not the exact text width.
            measureChild(mRelativeView, widthMeasureSpec, heightMeasureSpec);
        }
        // With an exact height the size set by super.onMeasure stands; otherwise the height is
        // padding plus text plus the second child unless it is GONE.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getPaddingTop() + getPaddingBottom() + mTextView.getMeasuredHeight()+ ((mRelativeView != null && mRelativeView.getVisibility() != View.GONE) ? mRelativeView.getMeasuredHeight() : 0);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    public boolean isExpand(){
        return mExpanded;
    }

    View mRelativeView;

    /**
     * Subclasses may override this and onExpandInLayout; lineCount is the full measured count, not
     * the two shown.
     */
    protected void onNotExpandInLayout(int lineCount) {
        mTextView.setLines(DEFAULT_MAX_LINE_COUNT);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        showRelativeView();
    }

    protected void onExpandInLayout(int lineCount) {
        mTextView.setLines(lineCount);
        mTextView.setEllipsize(null);
        showRelativeView();
    }

    void hideRelativeView() {
        if (mRelativeView != null && mRelativeView.getVisibility() != View.GONE) {
            mRelativeView.setVisibility(GONE);
        }
    }

    void showRelativeView() {
        if (mRelativeView != null && mRelativeView.getVisibility() != View.VISIBLE) {
            mRelativeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Keeps the first TextView child it finds; it runs from the constructors, before any children
     * exist, and again after inflation and on measure.
     */
    void ensureTextView() {
        if (mTextView == null) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child instanceof TextView) {
                    mTextView = (TextView) child;
                    break;
                }
            }
        }
    }

    /**
     * Runs after ensureTextView in onMeasure, so the TextView is skipped; once found, the view is
     * kept.
     */
    void ensureRelativeView() {
        if (mRelativeView == null) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child != mTextView) {
                    mRelativeView = child;
                    break;
                }
            }
        }
    }
}
