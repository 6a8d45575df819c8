/*
 * Synchronous access to the video_local_download_simple table, keyed by videoId as text. Every
 * read goes through query, which appends a clause to SELECT * and maps each column back onto a
 * VideoLocalDownloadSimple. Every write runs at once on the calling thread, so callers choose the
 * thread.
 */
package com.nc.lib_coremodel.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nc.lib_coremodel.db.AppDatabase;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;

import java.util.ArrayList;
import java.util.List;

public class VideoLocalDownloaSimpledDao {

    private static final String TABLE = "video_local_download_simple";

    private final SQLiteOpenHelper mHelper;

    public VideoLocalDownloaSimpledDao(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    public List<VideoLocalDownloadSimple> getAll() {
        // An empty clause selects every row with no ORDER BY, so the order is whatever SQLite
        // returns.
        return query("");
    }

    public VideoLocalDownloadSimple getVideoById(String videoId) {
        List<VideoLocalDownloadSimple> list = query(" WHERE videoId = ?", videoId);
        // videoId is the primary key, so at most one row matches; the result is null when none
        // does.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 同一 videoId 的记录被替换
     */
    public void insertVideoLocal(VideoLocalDownloadSimple video) {
        ContentValues values = new ContentValues();
        values.put("videoId", video.videoId);
        values.put("name", video.name);
        values.put("title", video.title);
        values.put("type", video.type);
        values.put("total", video.total);
        values.put("info", video.info);
        values.put("sLogo", video.sLogo);
        values.put("hLogo", video.hLogo);
        values.put("isVideoDownloaded", video.isVideoDownloaded);
        values.put("isM3u8Protocol", video.isM3u8Protocol);
        values.put("chapterName", video.chapterName);
        values.put("definitionName", video.definitionName);
        values.put("definitionUrl", video.definitionUrl);
        values.put("localDefinitionUrl", video.localDefinitionUrl);
        // With REPLACE, the row for an existing videoId is removed and the new one inserted. Every
        // column takes the new object's value, nulls included, and nothing is kept from the old
        // row.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(VideoLocalDownloadSimple video) {
        // Deletes by videoId, so any object with the same key removes the stored row.
        deleteVideoLocalById(video.videoId);
    }

    public int deleteAll() {
        return mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void deleteVideoLocalById(String videoId) {
        mHelper.getWritableDatabase().delete(TABLE, "videoId = ?", new String[]{videoId});
    }

    public int deleteVideoLocalByIds(List<String> videoIds) {
        // A list of "7" and "9" builds "videoId IN (?,?)" with both ids bound as arguments. The
        // method returns the number of rows removed.
        return mHelper.getWritableDatabase().delete(TABLE, "videoId IN (" + AppDatabase.placeholders(videoIds.size()) + ")", videoIds.toArray(new String[0]));
    }

    private List<VideoLocalDownloadSimple> query(String clauses, String... args) {
        List<VideoLocalDownloadSimple> list = new ArrayList<>();
        // clauses is pasted into the SQL text and must begin with a space, while values go through
        // args as bound parameters. The cursor is closed by try-with-resources even when
        // getColumnIndexOrThrow throws on a missing column.
        try (Cursor c = mHelper.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + clauses, args)) {
            while (c.moveToNext()) {
                VideoLocalDownloadSimple video = new VideoLocalDownloadSimple();
                video.videoId = c.getString(c.getColumnIndexOrThrow("videoId"));
                video.name = c.getString(c.getColumnIndexOrThrow("name"));
                video.title = c.getString(c.getColumnIndexOrThrow("title"));
                video.type = c.getString(c.getColumnIndexOrThrow("type"));
                video.total = c.getString(c.getColumnIndexOrThrow("total"));
                video.info = c.getString(c.getColumnIndexOrThrow("info"));
                video.sLogo = c.getString(c.getColumnIndexOrThrow("sLogo"));
                video.hLogo = c.getString(c.getColumnIndexOrThrow("hLogo"));
                video.isVideoDownloaded = c.getInt(c.getColumnIndexOrThrow("isVideoDownloaded"));
                video.isM3u8Protocol = c.getInt(c.getColumnIndexOrThrow("isM3u8Protocol"));
                video.chapterName = c.getString(c.getColumnIndexOrThrow("chapterName"));
                video.definitionName = c.getString(c.getColumnIndexOrThrow("definitionName"));
                video.definitionUrl = c.getString(c.getColumnIndexOrThrow("definitionUrl"));
                video.localDefinitionUrl = c.getString(c.getColumnIndexOrThrow("localDefinitionUrl"));
                list.add(video);
            }
        }
        return list;
    }
}
