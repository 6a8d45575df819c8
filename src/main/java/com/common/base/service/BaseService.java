/*
 * Service base that, in onCreate, takes its handler, binder and task from the subclass. Every
 * start command posts that same task to the handler, each bind returns the one binder, and on
 * destroy the handler is told first.
 */
package com.common.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.common.base.BaseHandler;

/**
 * Service with a binder for its clients and a main-thread handler; each start posts the
 * service's task (initRunnale) on that handler.
 */
public abstract class BaseService<B extends BaseBinder, H extends BaseHandler> extends Service {

    protected final String TAG = getClass().getSimpleName();
    protected H mHandler;
    private B mBinder;
    private Runnable mTask;

    protected abstract B getBinder();

    protected abstract H getHandler();

    protected abstract Runnable initRunnale();

    @Override
    public void onCreate() {
        super.onCreate();
        // The three factory methods are called once, in this order, so getBinder and initRunnale
        // can use mHandler.
        mHandler = getHandler();
        mBinder = getBinder();
        mTask = initRunnale();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every startService call posts the same Runnable again. START_NOT_STICKY means the system
        // won't restart the service after killing it.
        mHandler.post(mTask);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The handler is notified before super.onDestroy, while the service is still intact.
        mHandler.handleDestroy();
        super.onDestroy();
    }
}
