/*
 * Contract for stored download records. Reads report through LoadVideoLocalDownloadCallback and
 * clear-all through OperateVideoLocalDownloadCallback, while the batch delete returns its row
 * count directly.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;

import java.util.List;

public interface VideoLocalDownloadSimpleDataSource {

    interface LoadVideoLocalDownloadCallback{
        void onVideoLocalDownloadLoaded(List<VideoLocalDownloadSimple> videoLocalDownloadList);
        void onDataNotAvailable();
    }

    interface OperateVideoLocalDownloadCallback{
        void onSuccess(int effectedRows);
        void onFail();
    }

    /**
     * Delivers a single match through the list-shaped load callback, so one callback type serves
     * both reads.
     */
    void getVideoLocalDownloadById(String videoId, LoadVideoLocalDownloadCallback callback);

    void getVideoLocalDownloads(LoadVideoLocalDownloadCallback callback);
    void saveVideoLocalDownload(VideoLocalDownloadSimple VideoLocalDownload);

    void deleteAllVideoLocalDownloads(OperateVideoLocalDownloadCallback callback);

    void deleteVideoLocalDownload(VideoLocalDownloadSimple videoLocalDownload);
    void deleteVideoLocalDownloadById(String id);
    /**
     * The only method that returns a result instead of void, so its caller waits for the delete to
     * return.
     */
    int deleteVideoLocalDownloadsByIds(List<String> ids);
}
