/*
 * Single SQLiteOpenHelper for the file video.db at schema version 1, created once per process and
 * shared by its three DAOs. The DAOs are built in field initializers with this helper, so they
 * exist as soon as the instance does. The file itself opens only when a DAO first asks for a
 * readable or writable database, which is when onCreate builds the three tables.
 */
package com.nc.lib_coremodel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nc.lib_coremodel.db.dao.SearchHistoryDao;
import com.nc.lib_coremodel.db.dao.VideoLocalDownloaSimpledDao;
import com.nc.lib_coremodel.db.dao.WatchHistoryDao;

/**
 * 本地数据库：搜索历史、观看记录、下载记录三张表
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * volatile so that a thread seeing INSTANCE non-null also sees the fully built object under
     * double-checked locking.
     */
    private static volatile AppDatabase INSTANCE;

    private final SearchHistoryDao mSearchHistoryDao = new SearchHistoryDao(this);
    private final WatchHistoryDao mWatchHistoryDao = new WatchHistoryDao(this);
    private final VideoLocalDownloaSimpledDao mVideoLocalDownloaSimpledDao = new VideoLocalDownloaSimpledDao(this);

    private AppDatabase(Context context) {
        super(context, "video.db", null, 1);
    }

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Keeps only the application context, so the singleton holds no Activity
                    // alive; the context passed on later calls is ignored.
                    INSTANCE = new AppDatabase(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, searchName TEXT)");
        // videoId 唯一：同一视频再次保存时替换旧记录（新 id，排到最前）
        db.execSQL("CREATE TABLE watch_history (id INTEGER PRIMARY KEY AUTOINCREMENT, videoId INTEGER UNIQUE, userId INTEGER,"
                + " title TEXT, videoName TEXT, videoDuration TEXT, videoPlayTime INTEGER, videoOrder INTEGER,"
                + " videoImageUrl TEXT, type INTEGER, chapterId INTEGER)");
        db.execSQL("CREATE TABLE video_local_download_simple (videoId TEXT PRIMARY KEY, name TEXT, title TEXT, type TEXT,"
                + " total TEXT, info TEXT, sLogo TEXT, hLogo TEXT, isVideoDownloaded INTEGER, isM3u8Protocol INTEGER,"
                + " chapterName TEXT, definitionName TEXT, definitionUrl TEXT, localDefinitionUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SearchHistoryDao searchHistoryDao() {
        return mSearchHistoryDao;
    }

    public WatchHistoryDao watchHistoryDao() {
        return mWatchHistoryDao;
    }

    public VideoLocalDownloaSimpledDao videoLocalDownloaSimpledDao() {
        return mVideoLocalDownloaSimpledDao;
    }

    /**
     * "?,?,?" for an IN list of n values
     */
    public static String placeholders(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // n = 3 appends "?" and then ",?" twice. For n = 0 the loop never runs and the result
            // is an empty string.
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }
}
