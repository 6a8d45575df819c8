/*
 * ViewPager that takes over a touch gesture only when it moves more sideways than up or down.
 * Vertical drags stay with the child views.
 */
package com.nc.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 防止横向滑动和ViewPager滑动冲突
 */

public class MyViewPager extends ViewPager {

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Down-event coordinates, kept so later move events can be measured against them.
     */
    private int startX;
    private int startY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                int endX = (int) (ev.getX() - startX);
                int endY = (int) (ev.getY() - startY);
                // 横向移动大于纵向移动时拦截
                return Math.abs(endX) > Math.abs(endY);
        }
        // Down and other actions still go through ViewPager's own logic.
        return super.onInterceptTouchEvent(ev);
    }
}
