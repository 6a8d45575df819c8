package com.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the repositories: one thread for disk work, the main thread for the callbacks.
 */
public class AppExecutors {

    /**
     * A single thread, so disk tasks run one at a time in submission order.
     */
    private final Executor mDiskIO = Executors.newSingleThreadExecutor();
    private final Executor mMainThread = new Executor() {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // This always posts, even from the main thread, so a command never runs inline.
            mHandler.post(command);
        }
    };

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
