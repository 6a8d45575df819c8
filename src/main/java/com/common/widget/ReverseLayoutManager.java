/*
 * LinearLayoutManager, vertical and reversed by default, that pulls all children up after each
 * layout when every item is laid out.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 主要用于在瀑布流效果中，让子布局内容少的时候置头
 */
public class ReverseLayoutManager extends LinearLayoutManager {


    public ReverseLayoutManager(Context context) {
        this(context, LinearLayoutManager.VERTICAL, true);
    }

    public ReverseLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ReverseLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void scrollToY(int top) {
        // A negative top moves every child up by that many pixels.
        for (int i= 0; i < getChildCount(); i++) {
            ViewCompat.offsetTopAndBottom(getChildAt(i), top);
        }
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        int itemCount = state.getItemCount();
        int childCount = getChildCount();
        View child = getChildAt(findLastVisibleItemPosition());

        // Stops when some items are not laid out as children or no child sits at the index
        // findLastVisibleItemPosition returns.
        if (childCount < itemCount || childCount < itemCount || child == null) {
            return;
        }
        int offset = -child.getTop();
        // E.g. a child top of 120 gives an offset of -120 and shifts everything up 120 px; a
        // negative top gives a positive offset, which min turns into no shift.
        scrollToY(Math.min(offset, 0));
    }
}
