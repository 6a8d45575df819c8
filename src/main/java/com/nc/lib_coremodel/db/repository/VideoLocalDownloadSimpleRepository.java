/*
 * Repository facade over a download-record data source, forwarding each method's arguments
 * unchanged. Threading, callbacks and return values are therefore those of the source given to the
 * first getInstance call.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;

import java.util.List;

public class VideoLocalDownloadSimpleRepository implements VideoLocalDownloadSimpleDataSource {

    private static VideoLocalDownloadSimpleRepository sInstance;
    /**
     * Final and fixed at construction; every override delegates to it.
     */
    private final VideoLocalDownloadSimpleDataSource mVideoLocalDownloadDataSource;

    private VideoLocalDownloadSimpleRepository(VideoLocalDownloadSimpleDataSource VideoLocalDownloadLocalSource) {
        mVideoLocalDownloadDataSource = VideoLocalDownloadLocalSource;
    }

    /**
     * The source is used only while no instance exists. Later calls return the first repository
     * regardless of the argument passed.
     */
    public static VideoLocalDownloadSimpleRepository getInstance(VideoLocalDownloadSimpleDataSource source){
        if(sInstance == null){
            sInstance = new VideoLocalDownloadSimpleRepository(source);
        }
        return sInstance;
    }

    @Override
    public void getVideoLocalDownloadById(String id, LoadVideoLocalDownloadCallback callback) {
        mVideoLocalDownloadDataSource.getVideoLocalDownloadById(id, callback);
    }

    @Override
    public void getVideoLocalDownloads(LoadVideoLocalDownloadCallback callback) {
        mVideoLocalDownloadDataSource.getVideoLocalDownloads(callback);
    }

    @Override
    public void saveVideoLocalDownload(VideoLocalDownloadSimple videoLocalDownload) {
        mVideoLocalDownloadDataSource.saveVideoLocalDownload(videoLocalDownload);
    }

    @Override
    public void deleteAllVideoLocalDownloads(OperateVideoLocalDownloadCallback callback) {
        mVideoLocalDownloadDataSource.deleteAllVideoLocalDownloads(callback);
    }

    @Override
    public void deleteVideoLocalDownload(VideoLocalDownloadSimple videoLocalDownload) {
        mVideoLocalDownloadDataSource.deleteVideoLocalDownload(videoLocalDownload);
    }

    @Override
    public void deleteVideoLocalDownloadById(String id) {
        mVideoLocalDownloadDataSource.deleteVideoLocalDownloadById(id);
    }

    @Override
    public int deleteVideoLocalDownloadsByIds(List<String> ids) {
        return mVideoLocalDownloadDataSource.deleteVideoLocalDownloadsByIds(ids);
    }
}
