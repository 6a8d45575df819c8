/*
 * Callbacks through which a download task reports percentage progress and its final outcome.
 */
package com.nc.lib_coremodel.download_simple;

public interface DownLoadListener {
    void onSuccess();
    void onPaused();
    void onProgress(int progress);
    void onFailed();
    void onCanceled();
}
