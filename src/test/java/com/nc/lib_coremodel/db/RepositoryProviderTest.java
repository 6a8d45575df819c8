/*
 * Drives the watch-history, download and search-history repositories that RepositoryProvider hands
 * out, on the application's database. Writes and deletes are called directly. Reads answer through
 * callbacks that may arrive on another thread or be posted to the main looper. Each callback
 * stores its result in an AtomicReference, and await polls that reference while idling the main
 * looper, so every assertion waits for a delivered value. Each test first empties the rows it
 * depends on, so the counts it checks come only from its own saves.
 */
package com.nc.lib_coremodel.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.base.CommonApplication;
import com.nc.lib_coremodel.db.entity.SearchHistory;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.lib_coremodel.db.repository.SearchHistoryDataSource;
import com.nc.lib_coremodel.db.repository.SearchHistoryRepository;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleDataSource;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleRepository;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;
import com.nc.lib_coremodel.db.repository.WathHistoryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The repositories the screens use, through their data sources and executors, on the real database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class RepositoryProviderTest {

    /**
     * Polls at most 500 times with 10 ms sleeps, about 5 s, while the reference is still null.
     * Each round idles the main looper so callbacks posted there can run. It returns null if
     * nothing arrived, and the caller's get(0) then fails.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    /**
     * Adapts a reference to the load callback. The no-data case stores an empty list, not null, so
     * await stops at once instead of running its full 5 s.
     */
    private static WatchHistoryDataSource.LoadHistoriesCallback into(AtomicReference<List<WatchHistoryLocal>> ref) {
        return new WatchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<WatchHistoryLocal> list) {
                ref.set(list);
            }

            @Override
            public void onDataNotAvailable() {
                ref.set(Arrays.asList());
            }
        };
    }

    /**
     * Builds a row with only the video id and play time set; every other field keeps its default.
     */
    private static WatchHistoryLocal watched(long videoId, long playTime) {
        WatchHistoryLocal h = new WatchHistoryLocal();
        h.setVideoId(videoId);
        h.setVideoPlayTime(playTime);
        return h;
    }

    @Test
    public void watchHistoryReplacesByVideoIdPagesNewestFirstAndDeletesByIds() throws Exception {
        // Clears the table through the DAO itself so that the paging below sees only the four
        // saves made here.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).watchHistoryDao().deleteAll();
        WathHistoryRepository repo = RepositoryProvider.provideWatchHistoryRepository();
        repo.saveWatchHistory(watched(1, 10));
        repo.saveWatchHistory(watched(2, 20));
        repo.saveWatchHistory(watched(3, 30));
        // Saves video 1 a second time. The assertions expect it to replace the first row, leaving
        // three rows, and to count as the newest.
        repo.saveWatchHistory(watched(1, 99));

        AtomicReference<List<WatchHistoryLocal>> page1 = new AtomicReference<>();
        // Page 1 with size 2, newest first, yields video 1 (re-saved last) and then video 3. Page
        // 2 holds only the remaining video 2.
        repo.getAllByPage(1, 2, into(page1));
        assertEquals(Arrays.asList(1L, 3L), Arrays.asList(await(page1).get(0).getVideoId(), page1.get().get(1).getVideoId()));
        AtomicReference<List<WatchHistoryLocal>> page2 = new AtomicReference<>();
        repo.getAllByPage(2, 2, into(page2));
        assertEquals(1, await(page2).size());
        AtomicReference<List<WatchHistoryLocal>> one = new AtomicReference<>();
        repo.getWatchHistoryById(1, into(one));
        // The single row for video 1 carries the replacement's play time, 99, not 10.
        assertEquals(99, await(one).get(0).getVideoPlayTime());

        // Deleting by ids returns the number of rows removed, here two, without a callback.
        assertEquals(2, repo.deleteWatchHistoriesByIds(Arrays.asList(1L, 3L)));
    }

    @Test
    public void downloadRowIsReplacedByVideoIdAndDeletedByIds() throws Exception {
        VideoLocalDownloadSimpleRepository repo = RepositoryProvider.provideVideoLocalDownloadSimpleRepository();
        // Removes any row "a" left over from an earlier run; the count it returns is not needed.
        repo.deleteVideoLocalDownloadsByIds(Arrays.asList("a"));
        VideoLocalDownloadSimple v = new VideoLocalDownloadSimple();
        v.setVideoId("a");
        repo.saveVideoLocalDownload(v);
        VideoLocalDownloadSimple done = new VideoLocalDownloadSimple();
        done.setVideoId("a");
        done.setIsVideoDownloaded(1);
        // The second save with the same video id replaces the first, so the lookup below finds one
        // row that is marked downloaded.
        repo.saveVideoLocalDownload(done);

        AtomicReference<List<VideoLocalDownloadSimple>> rows = new AtomicReference<>();
        repo.getVideoLocalDownloadById("a", new VideoLocalDownloadSimpleDataSource.LoadVideoLocalDownloadCallback() {
            @Override
            public void onVideoLocalDownloadLoaded(List<VideoLocalDownloadSimple> list) {
                rows.set(list);
            }

            @Override
            public void onDataNotAvailable() {
                rows.set(Arrays.asList());
            }
        });
        assertEquals(1, await(rows).get(0).getIsVideoDownloaded());
        // Only "a" exists, so deleting "a" and "b" reports 1.
        assertEquals(1, repo.deleteVideoLocalDownloadsByIds(Arrays.asList("a", "b")));
    }

    @Test
    public void searchHistoryListsNewestFirstAndClearReportsRows() throws Exception {
        SearchHistoryRepository repo = RepositoryProvider.provideSearchHistoryRepository();
        AtomicReference<String> cleared = new AtomicReference<>();
        SearchHistoryDataSource.OperateHistoriesCallback clear = new SearchHistoryDataSource.OperateHistoriesCallback() {
            @Override
            public void onSuccess(int effectedRows) {
                cleared.set("deleted " + effectedRows);
            }

            @Override
            public void onFail() {
                cleared.set("fail");
            }
        };
        // Empties the table and waits for the result, so that the later count of 2 covers only the
        // two saves below.
        repo.deleteAllHistories(clear);
        await(cleared);
        repo.saveSearchHistory(new SearchHistory("old"));
        // Saved after "old", so it must list first.
        repo.saveSearchHistory(new SearchHistory("new"));

        AtomicReference<List<SearchHistory>> all = new AtomicReference<>();
        repo.getSearchHistories(new SearchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<SearchHistory> list) {
                all.set(list);
            }

            @Override
            public void onDataNotAvailable() {
                all.set(Arrays.asList());
            }
        });
        assertEquals("new", await(all).get(0).searchName);

        // The reference is reset before each clear because await stops at the first non-null
        // value.
        cleared.set(null);
        repo.deleteAllHistories(clear);
        assertEquals("deleted 2", await(cleared));
        cleared.set(null);
        // Clearing a table that is already empty reports onFail, not success with 0 rows.
        repo.deleteAllHistories(clear);
        assertEquals("fail", await(cleared));
    }
}
