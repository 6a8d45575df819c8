/*
 * Process-wide implementation of the download-record contract over a DAO. Reads, saves, the single
 * deletes and clear-all are wrapped in Runnables on the disk executor, and the reads and clear-all
 * post their results to the main thread. The batch delete by ids is the exception: it calls the
 * DAO directly on the caller's thread.
 */
package com.nc.lib_coremodel.db.repository;

import com.common.utils.AppExecutors;
import com.nc.lib_coremodel.db.dao.VideoLocalDownloaSimpledDao;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;

import java.util.ArrayList;
import java.util.List;

public class VideoLocalDownloadSimpleDataSourceImpl implements VideoLocalDownloadSimpleDataSource {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile VideoLocalDownloadSimpleDataSourceImpl INSTANCE;

    private AppExecutors mAppExecutors;
    private VideoLocalDownloaSimpledDao mVideoLocalDownloadDao;

    private String TAG = getClass().getSimpleName();

    private VideoLocalDownloadSimpleDataSourceImpl(AppExecutors appExecutors, VideoLocalDownloaSimpledDao VideoLocalDownloadDao) {
        mAppExecutors = appExecutors;
        mVideoLocalDownloadDao = VideoLocalDownloadDao;
    }

    /**
     * The arguments matter only on the first call. Later calls return the existing instance and
     * ignore them.
     */
    public static VideoLocalDownloadSimpleDataSourceImpl getInstance(AppExecutors appExecutors, VideoLocalDownloaSimpledDao VideoLocalDownloadDao) {
        if (INSTANCE == null) {
            synchronized (VideoLocalDownloadSimpleDataSourceImpl.class) {
                if (INSTANCE == null)
                    INSTANCE = new VideoLocalDownloadSimpleDataSourceImpl(appExecutors, VideoLocalDownloadDao);
            }
        }
        return INSTANCE;
    }

    @Override
    public void getVideoLocalDownloadById(String videoId, final LoadVideoLocalDownloadCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The lookup runs on the disk thread; videoLocalDownload is final so the
                // main-thread Runnable can read it.
                final VideoLocalDownloadSimple videoLocalDownload = mVideoLocalDownloadDao.getVideoById(videoId);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A found record is wrapped in a one-element list to fit the list
                        // callback, and a null lookup becomes onDataNotAvailable.
                        if (videoLocalDownload != null) {
                            List<VideoLocalDownloadSimple>  videoLocalDownloads = new ArrayList<>();
                            videoLocalDownloads.add(videoLocalDownload);
                            callback.onVideoLocalDownloadLoaded(videoLocalDownloads);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getVideoLocalDownloads(final LoadVideoLocalDownloadCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<VideoLocalDownloadSimple> videoLocalDownloadList = mVideoLocalDownloadDao.getAll();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only null maps to onDataNotAvailable, so an empty list still goes to
                        // onVideoLocalDownloadLoaded. The search-history source, by contrast,
                        // treats an empty list as not available.
                        if (videoLocalDownloadList != null) {
                            callback.onVideoLocalDownloadLoaded(videoLocalDownloadList);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveVideoLocalDownload(final VideoLocalDownloadSimple videoLocalDownload) {
        // A null record returns at once without queueing any disk work.
        if (videoLocalDownload == null) {
            return;
        }
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                mVideoLocalDownloadDao.insertVideoLocal(videoLocalDownload);
            }
        };

        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void deleteAllVideoLocalDownloads(final OperateVideoLocalDownloadCallback callback) {
        Runnable deleteAllRunnable = new Runnable() {
            @Override
            public void run() {
                final int rows = mVideoLocalDownloadDao.deleteAll();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Zero deleted rows, as when the table is already empty, reports onFail
                        // rather than onSuccess(0).
                        if (rows > 0) {
                            callback.onSuccess(rows);
                        } else {
                            callback.onFail();
                        }
                    }
                });
            }
        };

        mAppExecutors.diskIO().execute(deleteAllRunnable);
    }

    @Override
    public void deleteVideoLocalDownload(final VideoLocalDownloadSimple videoLocalDownload) {
        // Queued on the disk executor with no callback, so the caller cannot observe when it
        // completes.
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mVideoLocalDownloadDao.delete(videoLocalDownload);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public void deleteVideoLocalDownloadById(final String id) {
        // Like the record delete, this runs later on the disk executor and gives no result.
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mVideoLocalDownloadDao.deleteVideoLocalById(id);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public int deleteVideoLocalDownloadsByIds(List<String> ids) {
        // Runs on the calling thread, not the disk executor, and returns the DAO's count of
        // deleted rows. Callers choose a suitable thread themselves.
        int rows = mVideoLocalDownloadDao.deleteVideoLocalByIds(ids);
        return rows;
    }
}
