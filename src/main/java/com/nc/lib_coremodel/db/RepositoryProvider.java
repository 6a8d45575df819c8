/*
 * Static factory that hands out the three local-data repositories. Each call resolves the
 * AppDatabase singleton from the common application context. It then passes the matching DAO, with
 * the one shared AppExecutors, through the data source's getInstance and then the repository's
 * getInstance.
 */
package com.nc.lib_coremodel.db;

import com.common.base.CommonApplication;
import com.common.utils.AppExecutors;
import com.nc.lib_coremodel.db.repository.SearchHistoryDataSourceImpl;
import com.nc.lib_coremodel.db.repository.SearchHistoryRepository;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleDataSourceImpl;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleRepository;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSourceImpl;
import com.nc.lib_coremodel.db.repository.WathHistoryRepository;

/**
 * 三张表的仓库，共用一个数据库和一组线程池
 */
public class RepositoryProvider {

    private static final AppExecutors sAppExecutors = new AppExecutors();

    private static AppDatabase db() {
        // Calling this does not open the database file; SQLiteOpenHelper opens it on the first
        // read or write.
        return AppDatabase.getInstance(CommonApplication.getContext());
    }

    public static SearchHistoryRepository provideSearchHistoryRepository() {
        return SearchHistoryRepository.getInstance(SearchHistoryDataSourceImpl.getInstance(sAppExecutors, db().searchHistoryDao()));
    }

    public static WathHistoryRepository provideWatchHistoryRepository() {
        return WathHistoryRepository.getInstance(WatchHistoryDataSourceImpl.getInstance(sAppExecutors, db().watchHistoryDao()));
    }

    public static VideoLocalDownloadSimpleRepository provideVideoLocalDownloadSimpleRepository() {
        return VideoLocalDownloadSimpleRepository.getInstance(VideoLocalDownloadSimpleDataSourceImpl.getInstance(sAppExecutors, db().videoLocalDownloaSimpledDao()));
    }
}
