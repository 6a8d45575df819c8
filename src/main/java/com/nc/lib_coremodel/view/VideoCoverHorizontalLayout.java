/*
 * Forces a LinearLayout's height to 0.6 of the width it is offered, so it keeps a fixed landscape
 * proportion whatever height the parent asks for.
 */
package com.nc.lib_coremodel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VideoCoverHorizontalLayout extends LinearLayout {
    private String TAG = getClass().getSimpleName();

    public VideoCoverHorizontalLayout(Context context) {
        super(context);
    }

    public VideoCoverHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private float ratio = 0.6f;

    //高度是宽度的ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is thrown away and replaced by an exact one, truncated toward
        // zero; for example, 360 px wide gives 216 px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
