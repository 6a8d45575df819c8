/*
 * Repository facade that forwards each search-history call unchanged to the data source given to
 * the first getInstance call. Threading and callback behaviour are therefore whatever that source
 * does.
 */
package com.nc.lib_coremodel.db.repository;

import com.nc.lib_coremodel.db.entity.SearchHistory;

public class SearchHistoryRepository implements SearchHistoryDataSource {

    private static SearchHistoryRepository sInstance;
    /**
     * Final and set once in the constructor; every override delegates to it.
     */
    private final SearchHistoryDataSource mSearchHistoryLocalDataSource;

    private SearchHistoryRepository(SearchHistoryDataSource searchHistoryLocalSource) {
        mSearchHistoryLocalDataSource = searchHistoryLocalSource;
    }

    /**
     * The source argument counts only when no instance exists yet. Later calls return the first
     * repository even if a different source is passed.
     */
    public static SearchHistoryRepository getInstance(SearchHistoryDataSource source){
        if(sInstance == null){
            sInstance = new SearchHistoryRepository(source);
        }
        return sInstance;
    }

    @Override
    public void getSearchHistories(LoadHistoriesCallback callback) {
        mSearchHistoryLocalDataSource.getSearchHistories(callback);
    }

    @Override
    public void saveSearchHistory(SearchHistory searchHistory) {
        mSearchHistoryLocalDataSource.saveSearchHistory(searchHistory);
    }

    @Override
    public void deleteAllHistories(OperateHistoriesCallback callback) {
        mSearchHistoryLocalDataSource.deleteAllHistories(callback);
    }

    @Override
    public void deleteHistory(SearchHistory searchHistory) {
        mSearchHistoryLocalDataSource.deleteHistory(searchHistory);
    }

    @Override
    public void deleteHistoriesById(int id) {
        mSearchHistoryLocalDataSource.deleteHistoriesById(id);
    }
}
