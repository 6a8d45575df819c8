/*
 * Gives empty defaults for the waiting, start, finish and cancel callbacks of an xUtils progress
 * callback, so a download subclass implements only onSuccess, onError and onLoading.
 */
package com.nc.lib_coremodel.thread;

import org.xutils.common.Callback;

/**
 * 特定需对扩展适配器适用于文件下载进度
 */

public abstract class FileDownloadCallback<T> implements Callback.ProgressCallback<T> {



    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onCancelled(CancelledException e) {

    }

}
