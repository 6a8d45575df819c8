/*
 * Forces a LinearLayout's height to 1.3 times the width it is offered, so it keeps a fixed
 * portrait proportion whatever height the parent asks for.
 */
package com.nc.lib_coremodel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VideoCoverVerticalLayout extends LinearLayout {

    private String TAG = getClass().getSimpleName();

    public VideoCoverVerticalLayout(Context context) {
        super(context);
    }

    public VideoCoverVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float ratio = 1.3f;

    //高度是宽度的ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is replaced by an exact one, truncated toward zero; for
        // example, 250 px wide gives 325 px tall and 101 px wide gives 131 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
