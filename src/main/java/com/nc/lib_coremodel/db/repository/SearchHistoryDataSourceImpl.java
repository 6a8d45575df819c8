/*
 * Process-wide implementation of the search-history contract over a DAO. Each operation is wrapped
 * in a Runnable and run on the disk executor. The load and clear-all operations then post their
 * outcome to the main thread, while save and the two single deletes report nothing.
 */
package com.nc.lib_coremodel.db.repository;

import com.common.utils.AppExecutors;
import com.nc.lib_coremodel.db.dao.SearchHistoryDao;
import com.nc.lib_coremodel.db.entity.SearchHistory;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SearchHistoryDataSourceImpl implements SearchHistoryDataSource {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SearchHistoryDataSourceImpl INSTANCE;

    private AppExecutors mAppExecutors;
    private SearchHistoryDao mSearchHistoryDao;

    private SearchHistoryDataSourceImpl(AppExecutors appExecutors, SearchHistoryDao searchHistoryDao) {
        mAppExecutors = appExecutors;
        mSearchHistoryDao = searchHistoryDao;
    }

    /**
     * Only the arguments of the first call are used. Later calls return that instance and ignore
     * the executors and DAO passed in.
     */
    public static SearchHistoryDataSourceImpl getInstance(AppExecutors appExecutors, SearchHistoryDao searchHistoryDao) {
        if (INSTANCE == null) {
            synchronized (SearchHistoryDataSourceImpl.class) {
                if (INSTANCE == null)
                    INSTANCE = new SearchHistoryDataSourceImpl(appExecutors, searchHistoryDao);
            }
        }
        return INSTANCE;
    }

    @Override
    public void getSearchHistories(final LoadHistoriesCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The query runs on the disk thread. The callbacks run on the main thread, as in
                // deleteAllHistories.
                mSearchHistoryDao.getAll().safeSubscribe(new Subscriber<List<SearchHistory>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests unbounded demand, so the subscriber receives every list the
                        // DAO's publisher emits without any further request calls.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(List<SearchHistory> searchHistories) {
                        mAppExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list maps to onDataNotAvailable, so zero stored
                                // keywords never reach onHistoriesLoaded.
                                if (searchHistories.isEmpty()) {
                                    callback.onDataNotAvailable();
                                } else {
                                    callback.onHistoriesLoaded(searchHistories);
                                }
                            }
                        });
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
    public void saveSearchHistory(SearchHistory searchHistory) {
        // A null record returns at once, and nothing is queued on the disk executor.
        if (searchHistory == null) {
            return;
        }
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                mSearchHistoryDao.insertSearchHistory(searchHistory);
            }
        };

        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void deleteAllHistories(OperateHistoriesCallback callback) {
        Runnable deleteAllRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the disk thread; rows is captured for the main-thread Runnable below.
                int rows = mSearchHistoryDao.deleteAll();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing a table that is already empty returns 0 rows, which reports
                        // onFail rather than onSuccess(0).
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
    public void deleteHistory(SearchHistory searchHistory) {
        // Queued on the disk executor with no callback, so the caller cannot observe when the
        // delete finishes.
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mSearchHistoryDao.delete(searchHistory);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public void deleteHistoriesById(final int id) {
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                mSearchHistoryDao.deleteSearchHistoryById(id);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }
}
