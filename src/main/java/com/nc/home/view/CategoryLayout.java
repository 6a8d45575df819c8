/*
 * A RelativeLayout that sets its own height from the width it is offered, at a fixed ratio of
 * 0.46. This replaces whatever height spec the parent passed.
 */
package com.nc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CategoryLayout extends RelativeLayout {

    private String TAG = getClass().getSimpleName();
    private float ratio = 0.46f;

    public CategoryLayout(Context context) {
        super(context);
    }
    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A 1000 px width gives an exact height of 460 px. Fractional results are truncated by the
        // int cast.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(width*ratio), MeasureSpec.EXACTLY));
    }
}
