/*
 * Exercises PlayVideoActivity end to end against the local server. Each test opens a video through
 * PlayerRun, waits for the player to get a data source and checks the URL that was chosen. The
 * tests cover the ad countdown, preparation through ShadowMediaPlayer, chapter, quality and
 * related-video switches, resuming from saved history, saving on exit and auto-advance. Private
 * fields are read by reflection, and list taps call the adapters' click listeners directly.
 */
package com.nc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;
import com.nc.player.databinding.ActivityPlayVideoOnlineBinding;
import com.nc.player.fragment.dialog.VideoChapterSelectDialogFragment;
import com.nc.player.ui.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Points the app at the local server, with an active Wi-Fi network, before each test.
        PlayerRun.server();
    }

    static ActivityPlayVideoOnlineBinding binding(PlayVideoActivity a) {
        // Reads the activity's private mBinding by reflection.
        return ReflectionHelpers.getField(a, "mBinding");
    }

    static void click(RecyclerView list, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Calls the adapter's item-click listener with a null view, which only works for listeners
        // that ignore the view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    static void idleFor(int seconds) {
        // Advances the main looper's clock, so delayed posts such as the countdown run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playsChaptersQualitiesAdsAndRelated() throws InterruptedException {
        ActivityController<PlayVideoActivity> c = PlayerRun.open("105");
        ActivityPlayVideoOnlineBinding b = binding(c.get());
        FunctionVideoPlayer player = b.myVideoPlayer;
        // the pre-roll ad (slot 10) counts down while chapter 1's first quality, decrypted, prepares
        assertTrue(PlayerRun.until(() -> player.jzDataSource != null));
        // The first chapter's first quality, sd, is chosen.
        assertTrue(player.getPlayUrl().endsWith("/media/105/1/sd/index.m3u8"));
        TextView skip = player.findViewById(com.caldetro.lib_videoplayer.R.id.tv_skip);
        assertEquals("3S", skip.getText().toString());
        idleFor(1);
        // One second of looper time moves the countdown from 3S to 2S.
        assertEquals("2S", skip.getText().toString());
        PlayerRun.play(player);
        assertTrue(PlayerRun.until(player::isVideoIsPrepared));
        // The media is prepared, but the player stays PREPARING while the ad still runs.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // Four more seconds run the countdown past its end.
        idleFor(4);
        // the ad's end hands the prepared video to the player (no frame renders on this host, so not PLAYING)
        assertTrue(PlayerRun.until(() -> player.state == Jzvd.STATE_PREPARED));
        // pause ad (slot 5) and banner (slot 11)
        assertTrue(PlayerRun.until(() -> b.rlAds.getVisibility() == View.VISIBLE));
        assertTrue(ReflectionHelpers.<String>getField(player, "pauseAdsUrl").endsWith("img/ad.png"));
        // chapters: the list, the dialog for all of them, a switch
        assertEquals("全4集", b.includeChapter.tvChapter.getText().toString());
        // Tapping the chapter label opens the dialog that lists every chapter.
        b.includeChapter.tvChapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag(VideoChapterSelectDialogFragment.class.getName()));
        // Position 2 is the third chapter, hence the /3/ URL.
        click(b.includeChapter.recyclerViewChapter, 2);
        assertTrue(PlayerRun.until(() -> player.getPlayUrl().endsWith("/media/105/3/sd/index.m3u8")));
        // the switch's ad ends before that chapter is prepared: the chosen chapter stays
        idleFor(5);
        // The real sleep lets background work finish, and the idle then delivers anything it
        // posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayUrl().endsWith("/media/105/3/sd/index.m3u8"));
        // quality switch
        player.findViewById(com.caldetro.lib_videoplayer.R.id.tv_switch_video_definition).performClick();
        // Position 1 in the quality dialog is hd, and the player switches URL at once.
        click(ShadowDialog.getLatestDialog().findViewById(com.common.R.id.rv_data), 1);
        assertTrue(player.getPlayUrl().endsWith("/media/105/3/hd/index.m3u8"));
        // a related video opens in the player
        click(b.includeRelated.recyclerViewRelated, 0);
        // The related video has another id, so the URL no longer contains /105/.
        assertTrue(PlayerRun.until(() -> !player.getPlayUrl().contains("/105/")));
    }

    @Test
    public void resumesFromHistoryAndSavesOnLeaving() {
        WatchHistoryLocal row = new WatchHistoryLocal();
        row.setVideoId(106);
        row.setChapterId(1);
        row.setVideoPlayTime(4000);
        // The saved row has chapter id 1 and play time 4000. The player is expected to resume at
        // URL segment 2 and to seek to 4000.
        RepositoryProvider.provideWatchHistoryRepository().saveWatchHistory(row);
        ActivityController<PlayVideoActivity> c = PlayerRun.open("106");
        FunctionVideoPlayer player = binding(c.get()).myVideoPlayer;
        assertTrue(PlayerRun.until(() -> player.jzDataSource != null));
        assertTrue(player.getPlayUrl().endsWith("/media/106/2/sd/index.m3u8"));
        assertEquals(4000, player.seekToInAdvance);
        click(binding(c.get()).includeChapter.recyclerViewChapter, 2);
        assertTrue(PlayerRun.until(() -> player.getPlayUrl().contains("/106/3/")));
        // Leaving the activity saves the history. After the switch to the /3/ chapter, the saved
        // chapter id is expected to be 2.
        c.pause().stop().destroy();
        List<WatchHistoryLocal> saved = new ArrayList<>();
        RepositoryProvider.provideWatchHistoryRepository().getWatchHistoryById(106, new WatchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<WatchHistoryLocal> list) {
                saved.addAll(list);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
        // The lookup answers through its callback, so the looper is idled until the row arrives.
        assertTrue(PlayerRun.until(() -> saved.size() == 1));
        assertEquals(2, saved.get(0).getChapterId());
    }

    @Test
    public void completionPlaysTheNextChapterUntilTheLast() {
        FunctionVideoPlayer player = binding(PlayerRun.open("110").get()).myVideoPlayer;
        assertTrue(PlayerRun.until(() -> player.jzDataSource != null));
        // Simulates the end of playback, which moves on to the next chapter.
        player.onStateAutoComplete();
        assertTrue(PlayerRun.until(() -> player.getPlayUrl().contains("/110/2/")));
        player.onStateAutoComplete();
        // Video 110 ends at chapter 2, so completing it leaves the player in AUTO_COMPLETE with
        // the URL unchanged.
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
        assertTrue(player.getPlayUrl().contains("/110/2/"));
    }
}
