/*
 * Makes an expanded SearchView take all the width it is offered, by turning an AT_MOST width spec
 * into EXACTLY before the normal measure; when iconified it measures as usual.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

public class FillSearchView extends SearchView {

    public FillSearchView(Context context) {
        super(context);
    }

    public FillSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapsed, the spec is passed unchanged so the icon stays compact.
        if (isIconified()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 非收缩状态时将AT_MOST宽度改为EXACTLY，以填满可用宽度
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // EXACTLY and UNSPECIFIED pass through as they are.
            widthMode = widthMode == MeasureSpec.AT_MOST ? MeasureSpec.EXACTLY
                    : widthMode;
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    heightMeasureSpec);
        }
    }
}
