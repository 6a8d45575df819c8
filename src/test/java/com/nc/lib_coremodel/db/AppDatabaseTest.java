package com.nc.lib_coremodel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nc.lib_coremodel.db.dao.SearchHistoryDao;
import com.nc.lib_coremodel.db.dao.VideoLocalDownloaSimpledDao;
import com.nc.lib_coremodel.db.dao.WatchHistoryDao;
import com.nc.lib_coremodel.db.entity.SearchHistory;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The DAOs as the *DataSourceImpl classes call them, on the real SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static WatchHistoryLocal watched(long videoId, long playTime) {
        WatchHistoryLocal h = new WatchHistoryLocal();
        h.setVideoId(videoId);
        h.setVideoPlayTime(playTime);
        return h;
    }

    @Test
    public void watchHistoryReplacesByVideoIdPagesNewestFirstAndDeletesByIds() {
        WatchHistoryDao dao = db.watchHistoryDao();
        dao.deleteAll();
        dao.insertSearchHistory(watched(1, 10));
        dao.insertSearchHistory(watched(2, 20));
        dao.insertSearchHistory(watched(3, 30));
        dao.insertSearchHistory(watched(1, 99));

        assertEquals(3, dao.getAll().blockingFirst().size());
        assertEquals(99, dao.getVideoById(1).getVideoPlayTime());
        List<WatchHistoryLocal> page1 = dao.getAllByPage(0, 2);
        assertEquals(Arrays.asList(1L, 3L), Arrays.asList(page1.get(0).getVideoId(), page1.get(1).getVideoId()));
        assertEquals(2, dao.getAllByPage(2, 2).get(0).getVideoId());

        assertEquals(2, dao.deleteWatchHistoryByIds(Arrays.asList(1L, 3L, 7L)));
        assertNull(dao.getVideoById(1));
        assertEquals(1, dao.getAll().blockingFirst().size());
    }

    @Test
    public void downloadRowIsReplacedByVideoIdAndDeletedByIds() {
        VideoLocalDownloaSimpledDao dao = db.videoLocalDownloaSimpledDao();
        dao.deleteAll();
        VideoLocalDownloadSimple v = new VideoLocalDownloadSimple();
        v.setVideoId("a");
        v.setIsM3u8Protocol(1);
        dao.insertVideoLocal(v);
        v.setIsVideoDownloaded(1);
        v.setLocalDefinitionUrl("/files/a.m3u8");
        dao.insertVideoLocal(v);

        assertEquals(1, dao.getAll().size());
        VideoLocalDownloadSimple read = dao.getVideoById("a");
        assertEquals(1, read.getIsVideoDownloaded());
        assertEquals(true, read.getIsM3u8Protocol());
        assertEquals("/files/a.m3u8", read.getLocalDefinitionUrl());
        assertEquals(1, dao.deleteVideoLocalByIds(Arrays.asList("a", "b")));
        assertNull(dao.getVideoById("a"));
    }

    @Test
    public void searchHistoryListsNewestFirstAndClearsAll() {
        SearchHistoryDao dao = db.searchHistoryDao();
        dao.deleteAll();
        dao.insertSearchHistory(new SearchHistory("old"));
        dao.insertSearchHistory(new SearchHistory("new"));

        List<SearchHistory> all = dao.getAll().blockingFirst();
        assertEquals("new", all.get(0).searchName);
        assertEquals(2, all.size());
        assertEquals(2, dao.deleteAll());
        assertEquals(0, dao.deleteAll());
        assertEquals(0, dao.getAll().blockingFirst().size());
    }
}
