/*
 * Shows a list of strings as a row of padded, centred TextView labels, at most mMaxItemCount of
 * them. setText only stores the data, marks it changed and requests layout. The next onMeasure
 * then adds or removes child TextViews to match the count and fills them in, with mInLayout set so
 * that child changes do not request another layout mid-measure. Each label's background and text
 * colour are picked by cycling through their arrays by position, and children are only ever
 * created internally because addView is refused.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;

public class LabelLayout extends LinearLayout {

    static final float ITEM_PADDING_VERTICAL = 1;
    static final float ITEM_PADDING_HORIZONTAL = 8;
    static final int ITEM_MARGIN = 3;
    /**
     * Pixel sizes from the dp constants: at density 3 the margin is 9 px, the vertical padding 3
     * px and the horizontal padding 24 px.
     */
    final int mItemMargin;
    final int mVerticalPadding;
    final int mHorizontalPadding;

    /**
     * In sp, as TextView.setTextSize(float) reads it.
     */
    private float mTextSize = 10;

    private static final int LABEL_SHOW_COUNT = 2;
    String[] mTexts = new String[0];
    private int mMaxItemCount = LABEL_SHOW_COUNT;// 默认最多显示2个
    static final int[] DEFAULT_BACKGROUND = { R.drawable.shape_label_tag0,
            R.drawable.shape_label_tag1 };
    static final int[] DEFAULT_TEXT_COLOR = { Color.WHITE, Color.WHITE };
    private int[] mBackground = DEFAULT_BACKGROUND;
    private int[] mTextColors = DEFAULT_TEXT_COLOR;

    /**
     * True only while onMeasure rebuilds children; requestLayout is ignored meanwhile.
     */
    boolean mInLayout;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Resources res = getResources();
        final float density = res.getDisplayMetrics().density;
        mItemMargin = (int) (density * ITEM_MARGIN);
        mVerticalPadding = (int) (density * ITEM_PADDING_VERTICAL);
        mHorizontalPadding = (int) (density * ITEM_PADDING_HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (isInEditMode()) {
            // A sample label so layout previews show something.
            mTexts = new String[] {"LabelLayout"};
        }
    }

    /**
     * Set by setText, cleared in onMeasure once the children match the data.
     */
    boolean mDataChanged;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mInLayout = true;
            // E.g. five texts with the default limit of 2 give two labels; an empty or null text
            // gives none.
            int count = Math.min(mMaxItemCount, mTexts.length);
            ensureTextView(count);
            setUpTextViews(count);
            mInLayout = false;
            mDataChanged = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView makeTextView(int index) {
        TextView tv = new TextView(getContext());
        tv.setPadding(mHorizontalPadding, mVerticalPadding,
                mHorizontalPadding, mVerticalPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = mItemMargin;
        params.rightMargin = mItemMargin;
        // addViewInLayout skips the layout request and goes around the refused addView.
        addViewInLayout(tv, index, params);
        return tv;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Refused so the children stay exactly the TextViews this class manages.
        throw new UnsupportedOperationException();
    }

    void ensureTextView(int count) {
        int ccount = getChildCount();
        if (count > ccount) {
            for (; ccount < count; ccount++) {
                makeTextView(ccount);
            }
        } else {// 移除一定是移除最后,所以这儿不用去刷新style
            // Also reached when the counts are equal, in which case nothing is removed.
            removeViewsInLayout(count, ccount - count);
        }
    }

    @Override
    public void requestLayout() {
        // Suppressed while onMeasure adds and restyles children, since that measure pass already
        // covers them.
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    public void setText(String[] texts) {
        setText(texts, LABEL_SHOW_COUNT);
    }

    public void setTextString(String text, String split, int maxItemCount) {
        // split is a regular expression, as String.split reads it; an empty or null text clears
        // all labels.
        String[] texts = TextUtils.isEmpty(text) ? null : text.split(split);
        setText(texts, maxItemCount);
    }

    public void setTextString(String text, String split) {
        setTextString(text, split, LABEL_SHOW_COUNT);
    }

    public void setText(String[] texts, int maxItemCount) {
        mTexts = texts;
        if (mTexts == null)
            mTexts = new String[0];
        mMaxItemCount = maxItemCount;
        mDataChanged = true;
        requestLayout();
    }

    public void setItemBackground(int resource) {
        setItemBackgrounds(new int[] { resource });
    }

    /**
     * Must be non-empty, since setUpTextView takes the position modulo its length; with two
     * entries, labels 0, 1 and 2 use entries 0, 1 and 0.
     */
    public void setItemBackgrounds(int[] resources) {
        mBackground = resources;
        resetTextStyle();
    }

    public void setItemTextColor(int color) {
        setItemTextColors(new int[] { color });
    }

    /**
     * The same non-empty rule holds; a one-element array gives every label the same colour.
     */
    public void setItemTextColors(int[] colors) {
        mTextColors = colors;
        resetTextStyle();
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        resetTextStyle();
    }

    void setUpTextViews(int count) {
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) getChildAt(i);
            setUpTextView(i, count, tv);
        }
    }

    private void resetTextStyle() {
        // Restyles all current children at once; if mTexts shrank since the last measure, only
        // those with a text are restyled until the next measure rebuilds them.
        setUpTextViews(Math.min(getChildCount(), mTexts.length));
    }

    protected void setUpTextView(int position, int size, TextView tv) {
        tv.setTextSize(mTextSize);
        // position is below count, and count never exceeds mTexts.length, so the index is in
        // range.
        tv.setText(mTexts[position]);
        tv.setTextColor(mTextColors[position % mTextColors.length]);
        tv.setBackgroundResource(mBackground[position % mBackground.length]);
        tv.setGravity(Gravity.CENTER);
    }
}
