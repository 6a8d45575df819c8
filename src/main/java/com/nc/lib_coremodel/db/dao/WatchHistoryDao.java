/*
 * Access to the watch_history table, holding one row per videoId. Newest-first ordering by id DESC
 * depends on the replace-on-videoId rule of the table, since each save gets a fresh id. getAll
 * wraps its query in a Flowable that runs once per subscription; the other methods run at once on
 * the calling thread.
 */
package com.nc.lib_coremodel.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nc.lib_coremodel.db.AppDatabase;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public class WatchHistoryDao {

    private static final String TABLE = "watch_history";

    private final SQLiteOpenHelper mHelper;

    public WatchHistoryDao(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    /**
     * 最近观看的在前；每次订阅查询一次
     */
    public Flowable<List<WatchHistoryLocal>> getAll() {
        return Flowable.fromCallable(() -> query(" ORDER BY id DESC"));
    }

    /**
     * @param offset 跳过的行数
     */
    public List<WatchHistoryLocal> getAllByPage(int offset, int pageSize) {
        // Offset 40 with pageSize 20 returns rows 41 to 60 of the newest-first list. pageSize is
        // bound before offset, matching the order of LIMIT and OFFSET in the SQL.
        return query(" ORDER BY id DESC LIMIT ? OFFSET ?", String.valueOf(pageSize), String.valueOf(offset));
    }

    public WatchHistoryLocal getVideoById(int videoId) {
        List<WatchHistoryLocal> list = query(" WHERE videoId = ?", String.valueOf(videoId));
        // videoId is UNIQUE in the table, so at most one row matches; the result is null when none
        // does.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 同一 videoId 的记录被替换
     */
    public void insertSearchHistory(WatchHistoryLocal history) {
        ContentValues values = new ContentValues();
        values.put("videoId", history.getVideoId());
        values.put("userId", history.getUserId());
        values.put("title", history.getTitle());
        values.put("videoName", history.getVideoName());
        values.put("videoDuration", history.getVideoDuration());
        values.put("videoPlayTime", history.getVideoPlayTime());
        values.put("videoOrder", history.getVideoOrder());
        values.put("videoImageUrl", history.getVideoImageUrl());
        values.put("type", history.getType());
        values.put("chapterId", history.getChapterId());
        // Every column is written from the getters, so the replacing row keeps nothing from the
        // old one.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(WatchHistoryLocal history) {
        // Deletes by videoId, not by the row id, so the stored record of that video is removed
        // whatever its id.
        deleteWatchHistoryById(history.getVideoId());
    }

    public int deleteAll() {
        return mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void deleteWatchHistoryById(long videoId) {
        mHelper.getWritableDatabase().delete(TABLE, "videoId = ?", new String[]{String.valueOf(videoId)});
    }

    public int deleteWatchHistoryByIds(List<Long> videoIds) {
        // The ids become strings because delete binds only String arguments; a list of 3 and 8
        // gives "videoId IN (?,?)" bound to "3" and "8".
        String[] args = new String[videoIds.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(videoIds.get(i));
        }
        return mHelper.getWritableDatabase().delete(TABLE, "videoId IN (" + AppDatabase.placeholders(args.length) + ")", args);
    }

    /**
     * clauses is appended straight after the table name, so it must begin with a space, and row
     * values travel in args. Columns are read by name, so a renamed column makes
     * getColumnIndexOrThrow throw, and the cursor is still closed by try-with-resources.
     */
    private List<WatchHistoryLocal> query(String clauses, String... args) {
        List<WatchHistoryLocal> list = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + clauses, args)) {
            while (c.moveToNext()) {
                WatchHistoryLocal history = new WatchHistoryLocal();
                history.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                history.setVideoId(c.getLong(c.getColumnIndexOrThrow("videoId")));
                history.setUserId(c.getLong(c.getColumnIndexOrThrow("userId")));
                history.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                history.setVideoName(c.getString(c.getColumnIndexOrThrow("videoName")));
                history.setVideoDuration(c.getString(c.getColumnIndexOrThrow("videoDuration")));
                history.setVideoPlayTime(c.getLong(c.getColumnIndexOrThrow("videoPlayTime")));
                history.setVideoOrder(c.getInt(c.getColumnIndexOrThrow("videoOrder")));
                history.setVideoImageUrl(c.getString(c.getColumnIndexOrThrow("videoImageUrl")));
                history.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                history.setChapterId(c.getInt(c.getColumnIndexOrThrow("chapterId")));
                list.add(history);
            }
        }
        return list;
    }
}
