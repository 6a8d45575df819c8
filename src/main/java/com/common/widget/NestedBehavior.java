/*
 * AppBarLayout behavior that tracks the scrolling view behind a consumed fling. onNestedFling
 * records the target, onStopNestedScroll clears it once the non-touch scroll ends, and
 * onInterceptTouchEvent hands a still-recorded target to the listener. A target therefore reaches
 * the listener only if a touch is intercepted before that scroll stops or the behavior is
 * detached. Each report clears the target, so it fires at most once per fling.
 */
package com.common.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Remembers the target of a consumed fling and reports it to the {@link OnTouchListener}
 * when the next touch event reaches {@link #onInterceptTouchEvent}.
 */
public class NestedBehavior extends AppBarLayout.Behavior {

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
        // Drops the reference so a detached behavior does not keep holding the view.
        mNestedScrollChild =null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (mNestedScrollChild != null) {
            OnTouchListener listener = getListener();
            if (listener != null) {
                listener.onTouch(mNestedScrollChild);
            }
            mNestedScrollChild =null;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    View mNestedScrollChild;

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Touch-driven stops leave the target in place; only the end of the non-touch scroll
        // clears it.
        if (type == ViewCompat.TYPE_NON_TOUCH){
            mNestedScrollChild =null;
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (consumed){
            // Only flings the child consumed are recorded; unconsumed ones leave any earlier
            // target as it was.
            mNestedScrollChild = target;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    OnTouchListener mReference;

    /**
     * Holds one listener at a time; passing null stops the reports.
     */
    public void setOnTouchListener(OnTouchListener reference) {
        mReference = reference;
    }

    OnTouchListener getListener() {
        return mReference;
    }

    public interface OnTouchListener {
        void onTouch(View v);
    }
}
