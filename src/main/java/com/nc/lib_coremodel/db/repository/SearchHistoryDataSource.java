/*
 * Callback-based contract for loading, saving and deleting search histories. Loads report through
 * LoadHistoriesCallback and clear-all through OperateHistoriesCallback, while save and the single
 * deletes give no result.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.SearchHistory;

import java.util.List;

public interface SearchHistoryDataSource {

    interface LoadHistoriesCallback{

        void onHistoriesLoaded(List<SearchHistory> searchHistoryList);

        void onDataNotAvailable();
    }

    interface OperateHistoriesCallback{

        void onSuccess(int effectedRows);
        void onFail();
    }

    void getSearchHistories(LoadHistoriesCallback callback);
    void saveSearchHistory(SearchHistory searchHistory);
    void deleteAllHistories(OperateHistoriesCallback callback);

    void deleteHistory(SearchHistory searchHistory);
    void deleteHistoriesById(int id);
}
