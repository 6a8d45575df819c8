/*
 * Contract for local watch-history records, using the same callback pattern as the other sources.
 * Reads go through LoadHistoriesCallback and clear-all through OperateHistoriesCallback, and a
 * batch delete by ids returns its row count.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;

import java.util.List;

public interface WatchHistoryDataSource {

    interface LoadHistoriesCallback {
        void onHistoriesLoaded(List<WatchHistoryLocal> searchHistoryList);

        void onDataNotAvailable();
    }

    interface OperateHistoriesCallback {
        void onSuccess(int effectedRows);
        void onFail();
    }

    void getWatchHistoryById(int phaseId, LoadHistoriesCallback callback);
    void getAllByPage(int userId, int phaseId, LoadHistoriesCallback callback);
    void getWatchHistories(LoadHistoriesCallback callback);
    void saveWatchHistory(WatchHistoryLocal WatchHistory);
    void deleteAllWatchHistories(OperateHistoriesCallback callback);

    void deleteWatchHistory(WatchHistoryLocal WatchHistory);
    void deleteWatchHistoryById(long id);
    /**
     * Like the batch download delete, this returns its count instead of using a callback.
     */
    int deleteWatchHistoriesByIds(List<Long> ids);
}
