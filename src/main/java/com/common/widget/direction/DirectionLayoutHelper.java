/*
 * Holds a right-to-left flag for one ViewGroup and applies it through the platform's
 * layout-direction setting. It also pushes the flag to each direct child ViewGroup, which in turn
 * passes it to its own children.
 */
package com.common.widget.direction;

import android.view.View;
import android.view.ViewGroup;

public class DirectionLayoutHelper {
    final ViewGroup mView;

    boolean mRtl;

    public DirectionLayoutHelper(ViewGroup view) {
        mView = view;
    }

    public boolean isRightToLeft(){
        return mRtl;
    }

    public void setLayoutDirection(boolean rtl) {
        // Setting the same value again does nothing, so children are not revisited.
        if (rtl != mRtl) {
            mRtl = rtl;
            mView.setLayoutDirection(mRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            ensureChildViewGroupIsDirectionLayout(mRtl);
        }
    }

    private void ensureChildViewGroupIsDirectionLayout(boolean rtl) {
        int viewNum = mView.getChildCount();
        for (int i = 0; i < viewNum; i++) {
            View view = mView.getChildAt(i);
            if (view instanceof ViewGroup) {
                try {
                    ((DirectionView) view).setLayoutDirection(rtl);
                } catch (ClassCastException e) {
                    throw new ClassCastException("not support other viewgroup");
                }
            }
        }
    }
}
