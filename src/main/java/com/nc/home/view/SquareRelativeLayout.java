/*
 * A RelativeLayout kept square. onMeasure turns the offered width into an exact height spec at
 * ratio 1, so children lay out in a width-by-width box.
 */
package com.nc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    private String TAG = getClass().getSimpleName();
    private float ratio = 1f;
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // The width spec passes through unchanged. A spec whose size is 0, such as some
        // UNSPECIFIED cases, makes the height 0 too.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(width*ratio), MeasureSpec.EXACTLY));

    }
}
