/*
 * Reads and writes the search_history table through the shared helper. Reads come back as a
 * Flowable that runs one query per subscription and then completes, so it does not push later
 * inserts or deletes. Writes run at once on the calling thread. Rows are never merged, so
 * searching the same text twice stores two rows.
 */
package com.nc.lib_coremodel.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.nc.lib_coremodel.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public class SearchHistoryDao {

    private static final String TABLE = "search_history";

    private final SQLiteOpenHelper mHelper;

    public SearchHistoryDao(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    /**
     * 最新的在前；每次订阅查询一次
     */
    public Flowable<List<SearchHistory>> getAll() {
        return Flowable.fromCallable(() -> {
            List<SearchHistory> list = new ArrayList<>();
            try (Cursor c = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC")) {
                while (c.moveToNext()) {
                    SearchHistory history = new SearchHistory(c.getString(c.getColumnIndexOrThrow("uuid")), c.getString(c.getColumnIndexOrThrow("searchName")));
                    // The id is set after construction because the constructor takes only uuid and
                    // searchName; delete relies on this id to find the row.
                    history.id = c.getInt(c.getColumnIndexOrThrow("id"));
                    list.add(history);
                }
            }
            return list;
        });
    }

    public void insertSearchHistory(SearchHistory searchHistory) {
        ContentValues values = new ContentValues();
        values.put("uuid", searchHistory.uuid);
        values.put("searchName", searchHistory.searchName);
        mHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(SearchHistory searchHistory) {
        deleteSearchHistoryById(searchHistory.id);
    }

    public int deleteAll() {
        // Returns the number of rows removed.
        return mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void deleteSearchHistoryById(int id) {
        mHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
