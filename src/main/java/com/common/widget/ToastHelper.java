/*
 * Shows toasts through one held Toast and cancels the previous one, so a new message replaces it
 * at once.
 */
package com.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    private final Context mContext;
    private Toast mToast;

    public ToastHelper(Context context) {
        mContext = context;
    }

    /**
     * isShowLong is passed to makeText as the duration, so it takes Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG; null or empty text shows nothing.
     */
    public void showToast(CharSequence texts, int isShowLong) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(texts)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = Toast
                .makeText(mContext, texts, isShowLong);
        mToast.show();
    }

    public void showToast(int resId, int isShowLong) {
        if (mContext == null){
            return;
        }
        showToast(mContext.getResources().getString(resId), isShowLong);
    }

    public void showToast(CharSequence texts) {
        showToast(texts, Toast.LENGTH_SHORT);
    }
    public void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }
    /**
     * Returns true once any toast has been created, even if that toast has already disappeared.
     */
    public boolean cancel() {
        if (mToast == null) {
            return false;
        }
        mToast.cancel();
        return true;
    }
}
