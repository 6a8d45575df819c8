/*
 * Singleton facade that forwards each watch-history operation unchanged to a wrapped
 * WatchHistoryDataSource. Paging is the one exception: it turns a 1-based page number into a row
 * offset before delegating.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;

import java.util.List;

public class WathHistoryRepository implements WatchHistoryDataSource {
    private static WathHistoryRepository sInstance = null;

    private final WatchHistoryDataSource mWatchHistoryDataSource;

    private WathHistoryRepository(WatchHistoryDataSource WatchHistoryDataSource) {
        mWatchHistoryDataSource = WatchHistoryDataSource;
    }

    /**
     * Lazy and unsynchronized: the first data source passed in is kept, and later arguments are
     * ignored.
     */
    public static WathHistoryRepository getInstance(WatchHistoryDataSource searchHistoryDataSource) {
        if (sInstance == null) {
            sInstance = new WathHistoryRepository(searchHistoryDataSource);
        }
        return sInstance;
    }

    @Override
    public void getAllByPage(int pageIndex, int pageSize, LoadHistoriesCallback callback) {
        // Converts a 1-based page into a row offset. Page 1 of size 20 gives offset 0, and page 3
        // gives 40. A pageIndex of 0 yields a negative offset.
        mWatchHistoryDataSource.getAllByPage((pageIndex-1)*pageSize,pageSize,callback);
    }

    @Override
    public void getWatchHistoryById(int videoId, LoadHistoriesCallback callback) {
        mWatchHistoryDataSource.getWatchHistoryById(videoId,callback);
    }

    @Override
    public void getWatchHistories(LoadHistoriesCallback callback) {
        mWatchHistoryDataSource.getWatchHistories(callback);
    }

    @Override
    public void saveWatchHistory(WatchHistoryLocal searchHistory) {
        mWatchHistoryDataSource.saveWatchHistory(searchHistory);
    }

    @Override
    public void deleteAllWatchHistories(OperateHistoriesCallback callback) {
        mWatchHistoryDataSource.deleteAllWatchHistories(callback);
    }

    @Override
    public void deleteWatchHistory(WatchHistoryLocal searchHistory) {
        mWatchHistoryDataSource.deleteWatchHistory(searchHistory);
    }

    @Override
    public void deleteWatchHistoryById(long watchHistoryId) {
        mWatchHistoryDataSource.deleteWatchHistoryById(watchHistoryId);
    }

    @Override
    public int deleteWatchHistoriesByIds(List<Long> watchHistoryIds) {
        return mWatchHistoryDataSource.deleteWatchHistoriesByIds(watchHistoryIds);
    }
}
