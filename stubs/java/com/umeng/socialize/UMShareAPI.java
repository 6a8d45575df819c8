// Stand-in for UMeng share (com.umeng.socialize), written from this app's callers:
// nothing is held, so nothing is released or passed on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    // UMConfigure.init (common 9.3.8) looks for this declared field to tell a share SDK it supports;
    // without it the start shows a version toast.
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
