/*
 * GridView that measures tall enough to show all of its rows and ignores drag moves, for use
 * inside a scrolling parent.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context) {
        super(context);
    }
    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down to 536870911
        // to fit; AT_MOST with that bound lets the grid report its full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);   // >>2 避免越界
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return ev.getAction()==MotionEvent.ACTION_MOVE?false:super.onTouchEvent(ev);//只支持点击，不支持滑动
    }
}
