/*
 * A RelativeLayout that keeps its right-to-left state in a DirectionLayoutHelper; both
 * DirectionView methods just delegate to it.
 */
package com.common.widget.direction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@Deprecated
public class DirectionRelativeLayout extends RelativeLayout implements DirectionView {

    final
    DirectionLayoutHelper mHelper;

    public DirectionRelativeLayout(Context context) {
        this(context, null);
    }

    public DirectionRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new DirectionLayoutHelper(this);
        // The helper's flag starts false, so this call always takes effect and makes the view RTL;
        // no children are attached yet, so only this view changes.
        mHelper.setLayoutDirection(true);
    }

    @Override
    public void setLayoutDirection(boolean rtl) {
        mHelper.setLayoutDirection(rtl);
    }

    @Override
    public boolean isRightToLeft() {
        return mHelper.isRightToLeft();
    }
}
