/*
 * Keeps the pause-ad container at a 16:9 aspect by deriving its exact height from the width it is
 * given.
 */
package com.caldetro.lib_videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 暂停广告容器：宽度由外部设置，高度按16:9随宽度计算
 */
public class VideoAdsLayout extends RelativeLayout {

    public VideoAdsLayout(Context context) {
        super(context);
    }

    public VideoAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is ignored: a width of 1080 gives an exact height of 1080 × 9 /
        // 16 = 607 (integer division).
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
