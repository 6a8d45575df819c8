/*
 * A LinearLayout whose height is forced to 0.43 times the width it is offered. The parent's height
 * spec is ignored.
 */
package com.nc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BannerOutLayout extends LinearLayout {
    private String TAG = getClass().getSimpleName();
    private float ratio = 0.43f;

    public BannerOutLayout(Context context) {
        super(context);
    }

    public BannerOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // For a width of 1080 px, the height spec becomes EXACTLY 464 px, because the cast
        // truncates 464.4.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(width*ratio), MeasureSpec.EXACTLY));

    }

}
