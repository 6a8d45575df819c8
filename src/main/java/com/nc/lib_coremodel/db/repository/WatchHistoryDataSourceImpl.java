/*
 * Runs watch-history reads and writes against the DAO on the disk-IO executor and, for the
 * callback-based reads and the delete-all, posts the result back through the main-thread executor.
 * It is a process-wide singleton: getInstance keeps the executors and DAO from its first call and
 * ignores later arguments. Each async method wraps its DAO call in a Runnable, so the caller
 * returns at once and learns the outcome only through LoadHistoriesCallback or
 * OperateHistoriesCallback. Saves and single deletes report nothing back.
 * deleteWatchHistoriesByIds instead runs on the caller's thread and returns the row count
 * directly.
 */
package com.nc.lib_coremodel.db.repository;

import android.util.Log;

import com.common.utils.AppExecutors;
import com.nc.lib_coremodel.db.dao.WatchHistoryDao;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 观看记录表操作
 */
public class WatchHistoryDataSourceImpl implements WatchHistoryDataSource{
    private String TAG=getClass().getSimpleName();
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile WatchHistoryDataSourceImpl INSTANCE = null;
    private WatchHistoryDao mWatchHistoryDao;
    private AppExecutors mAppExecutors;

    private WatchHistoryDataSourceImpl(AppExecutors appExecutors,
                                WatchHistoryDao historyDao) {
        mAppExecutors = appExecutors;
        mWatchHistoryDao = historyDao;
    }

    public static WatchHistoryDataSourceImpl getInstance(AppExecutors appExecutors,
                                                         WatchHistoryDao historyDao) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (WatchHistoryDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WatchHistoryDataSourceImpl(appExecutors, historyDao);
                }
            }
        }
        return INSTANCE;
    }

    //分页获取数据
    @Override
    public void getAllByPage(final int pageIndex, final int pageSize, final LoadHistoriesCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // When called through WathHistoryRepository, pageIndex already holds a row offset
                // rather than a page number; page 3 of size 10 arrives here as 20.
                final List<WatchHistoryLocal> watchHistoryLocalList = mWatchHistoryDao.getAllByPage(pageIndex,pageSize);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only a null list counts as missing data; an empty list is still
                        // delivered through onHistoriesLoaded.
                        if (watchHistoryLocalList != null) {
                            callback.onHistoriesLoaded(watchHistoryLocalList);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    //根据VideoID获取记录
    @Override
    public void getWatchHistoryById(final int videoId, final LoadHistoriesCallback callback) {
        Log.d("@@@", "getWatchHistoryById: ");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final WatchHistoryLocal watchHistoryLocal = mWatchHistoryDao.getVideoById(videoId);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (watchHistoryLocal != null) {
                            // Wraps the single row in a one-element list so that both lookups
                            // share the same callback type.
                            List<WatchHistoryLocal> watchHistoryLocalList = new ArrayList<>();
                            watchHistoryLocalList.add(watchHistoryLocal);
                            callback.onHistoriesLoaded(watchHistoryLocalList);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    //获取所有记录
    @Override
    public void getWatchHistories(final LoadHistoriesCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getAll returns a reactive stream, and the subscriber requests Long.MAX_VALUE up
                // front so every emitted list is delivered without backpressure. Unlike the other
                // reads, the callback here is not posted through mainThread(); it runs on whatever
                // thread the stream emits on, once per onNext.
                mWatchHistoryDao.getAll()
                        .safeSubscribe(new Subscriber<List<WatchHistoryLocal>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(Long.MAX_VALUE);
                            }
                            @Override
                            public void onNext(List<WatchHistoryLocal> watchHistoryLocals) {
                                // Here an empty list, not null, is what gets reported as
                                // onDataNotAvailable, unlike getAllByPage.
                                if (watchHistoryLocals.isEmpty()) {
                                    callback.onDataNotAvailable();
                                }else{
                                    callback.onHistoriesLoaded(watchHistoryLocals);
                                }
                            }
                            @Override
                            public void onError(Throwable t) {
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveWatchHistory(final WatchHistoryLocal searchHistory) {
        // A null entity is dropped before any work is queued, so nothing reaches the DAO.
        if(searchHistory == null){
            return;
        }
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                mWatchHistoryDao.insertSearchHistory(searchHistory);
            }
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    //删除所有
    @Override
    public void deleteAllWatchHistories(final OperateHistoriesCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // rows is final so that the main-thread Runnable can capture it. Zero deleted
                // rows, for example when the table is already empty, is reported through onFail
                // rather than onSuccess.
                final int rows = mWatchHistoryDao.deleteAll();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if(rows>0){
                            callback.onSuccess(rows);
                        }else{
                            callback.onFail();
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    //删除单个
    @Override
    public void deleteWatchHistory(final WatchHistoryLocal searchHistory) {
        // There is no null check and no callback, so the caller is never told whether the delete
        // happened.
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mWatchHistoryDao.delete(searchHistory);
            }
        };
        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    //根据ID删除
    @Override
    public void deleteWatchHistoryById(final long watchHistoryId) {
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mWatchHistoryDao.deleteWatchHistoryById(watchHistoryId);
            }
        };
        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public int deleteWatchHistoriesByIds(List<Long> watchHistoryIds) {
        // Not dispatched to diskIO, so the DAO call runs on, and blocks, whichever thread calls
        // this method.
        int deleteRows = mWatchHistoryDao.deleteWatchHistoryByIds(watchHistoryIds);
        return deleteRows;
    }
}
