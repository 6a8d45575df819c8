/*
 * Implements a press-twice-to-exit check. exit() returns true only when called again within the
 * allowed window after an earlier call; otherwise it shows a short toast and restarts the window.
 * The context argument is accepted but not kept.
 */
package com.nc.home.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

public class BackPressedToastHelper {

    private final long mBackCancelTimeMillis;
    private long mFirstCancelTimeMillis;

    public BackPressedToastHelper(Context context) {
        this(context,2000);
    }

    public BackPressedToastHelper(Context context, long backCancelTimeMillis) {
        mBackCancelTimeMillis = backCancelTimeMillis;
    }

    /**
     * With the default 2000 ms: a call at t=0 toasts and returns false; a call at t=1500 returns
     * true and resets to 0; a call at t=2500 would instead toast again and start a new window at
     * 2500.
     */
    public boolean exit() {

        if (mFirstCancelTimeMillis == 0) {
            showText();
            mFirstCancelTimeMillis = System.currentTimeMillis();
            return false;
        } else {
            if (System.currentTimeMillis() - mFirstCancelTimeMillis <= mBackCancelTimeMillis) {
                mFirstCancelTimeMillis = 0;
                return true;
            } else {
                showText();
                mFirstCancelTimeMillis = System.currentTimeMillis();
                return false;
            }
        }
    }

    protected void showText() {
        showText("再点一次退出程序");
    }

    protected void showText(String text) {
        ToastUtils.showShort(text);
    }
}
