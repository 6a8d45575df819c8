/*
 * Executor that hands each task to one background thread, so submitted tasks run one at a time in
 * submission order.
 */
package com.common.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 磁盘IO线程池
 */
public class DiskIOThreadExecutor implements Executor {

    private final Executor mDiskIO;

    public DiskIOThreadExecutor() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable command) {
        mDiskIO.execute(command);
    }
}
