/*
 * Handler that holds its target only through a weak reference. handleMessage passes each message
 * and the target to myHandleToMessage while the target is still reachable, and drops the message
 * otherwise. handleDestroy removes every pending message and callback.
 */
package com.common.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

@SuppressWarnings("ALL")
public abstract class BaseHandler<T> extends Handler {

    protected final String TAG = getClass().getSimpleName();
    private WeakReference<T> reference;

    public BaseHandler(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (reference.get() != null)
            myHandleToMessage(msg, reference.get());
    }

    /**
     * 移除所有待处理的消息和回调
     */
    public void handleDestroy() {
        removeCallbacksAndMessages(null);
    }

    public abstract void myHandleToMessage(Message msg, T reference);

}
