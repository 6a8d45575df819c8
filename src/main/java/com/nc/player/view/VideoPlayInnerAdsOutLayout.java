/*
 * RelativeLayout whose height is always tied to its measured width at a fixed 0.2 ratio, whatever
 * height the parent offers.
 */
package com.nc.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoPlayInnerAdsOutLayout extends RelativeLayout {
    private String TAG = getClass().getSimpleName();

    public VideoPlayInnerAdsOutLayout(Context context) {
        super(context);
    }

    public VideoPlayInnerAdsOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float ratio = 0.2f;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The spec variable is reused as a plain pixel height: width 1080 gives 216, truncated
        // toward zero.
        heightMeasureSpec = (int) (width * ratio);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
    }
}
