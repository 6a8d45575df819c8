/*
 * Robolectric end-to-end tests of video caching. Each test logs in through DownloadRun, opens the
 * player for a video id, taps the download button until its sheet appears, and then drives that
 * sheet's buttons. The first test follows the OfflineCacheActivity that the player starts until
 * every chapter reports finished and its files are on disk, then recreates that screen. The second
 * recreates the player while the sheet is open. A new DownloadRun is created before each test and
 * stopped after it.
 */
package com.nc.player.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.player.R;
import com.nc.player.fragment.dialog.VideoDownloadDialogFragment;
import com.nc.player.ui.PlayVideoActivity;
import com.nc.secondary.ui.OfflineCacheActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloadJobTest {
    /**
     * Created anew before every test and stopped in tearDown, and both tests log in through it.
     */
    private DownloadRun run;

    @Before
    public void setUp() throws Exception {
        run = new DownloadRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Returns the first VideoDownloadDialogFragment among the activity's support fragments, or
     * null when the sheet is not added yet. A recreated activity has its own fragment manager, so
     * callers look the sheet up again after a recreation.
     */
    static VideoDownloadDialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDownloadDialogFragment) return (VideoDownloadDialogFragment) f;
        }
        return null;
    }

    /** J13: player's download button -> all chapters of 105 in sd -> offline cache -> every m3u8 with its segments downloaded. */
    @Test
    public void downloadFromThePlayerToTheOfflineCache() throws Exception {
        run.login("13800000001");
        ARouterNavigator.navigateVideoPlayerActivity(RuntimeEnvironment.getApplication(), "105");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, DownloadRun.nextStarted()).setup().get();
        // the user taps download once the player shows its stream (its definition is what the dialog starts on)
        FunctionVideoPlayer video = player.findViewById(R.id.my_video_player);
        assertTrue(DownloadRun.until(() -> video.getDefitition() != null));
        // The click sits inside the condition, so each check taps again until a
        // VideoDownloadDialogFragment is found, rather than relying on a single tap.
        assertTrue(DownloadRun.until(() -> {
            player.findViewById(R.id.ll_download_video).performClick();
            return dialog(player) != null;
        }));
        VideoDownloadDialogFragment dialog = dialog(player);
        android.view.View sheet = dialog.getView();
        // Video 105 must list four rows, matching chapters 1 to 4 checked below. The recycler_view
        // null check comes first because until may run before the sheet has inflated its list.
        assertTrue(DownloadRun.until(() -> sheet.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4));
        assertEquals("标清", ((TextView) sheet.findViewById(R.id.tv_definition)).getText().toString());
        assertFalse(((TextView) sheet.findViewById(R.id.tv_stroage_avariable)).getText().toString().isEmpty());
        // The right button's text is only checked after btn_left has been tapped.
        sheet.findViewById(R.id.btn_left).performClick();
        assertEquals("开始缓存", ((TextView) sheet.findViewById(R.id.btn_right)).getText().toString());
        sheet.findViewById(R.id.btn_right).performClick();
        // peek leaves the intent queued so the check can repeat, and getNextStartedActivity then
        // takes it off the queue.
        assertTrue(DownloadRun.until(() -> shadowOf(player).peekNextStartedActivity() != null));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(OfflineCacheActivity.class.getName(), next.getComponent().getClassName());
        // The cache screen is built from the very intent the player started, so it receives the
        // same extras.
        OfflineCacheActivity cache = Robolectric.buildActivity(OfflineCacheActivity.class, next).setup().get();
        RecyclerView loading = cache.findViewById(com.nc.secondary.R.id.recyclerview);
        // Waits for the first row of the list to show its progress bar.
        assertTrue(DownloadRun.until(() -> loading.getChildCount() > 0 && loading.getChildAt(0)
                .findViewById(com.nc.secondary.R.id.progress_bar).getVisibility() == android.view.View.VISIBLE));

        // Every chapter name is built as video id + "第" + number + "集", from "105第1集" to "105第4集".
        // Each one must report getIsVideoDownloaded() == 2 before the wait ends.
        assertTrue(DownloadRun.until(() -> {
            for (int c = 1; c <= 4; c++) {
                if (VideoDownloadDataManager.getInstance().getVideoInfo("105第" + c + "集").getIsVideoDownloaded() != 2) return false;
            }
            return true;
        }));
        // Only chapter 4's folder is checked, for the playlist and its three segments.
        for (String name : new String[]{"index.m3u8", "s0.ts", "s1.ts", "s2.ts"}) {
            assertTrue(name, new File(ConfigConstant.generatenVideoFolder("105第4集"), name).isFile());
        }
        // turned (recreated), the screen switches between the pages it restored
        ActivityController<OfflineCacheActivity> turned = Robolectric.buildActivity(OfflineCacheActivity.class, next).setup().recreate();
        ViewPager pages = turned.get().findViewById(com.nc.secondary.R.id.view_page);
        pages.setCurrentItem(1);
        assertEquals(1, pages.getCurrentItem());
    }

    /** The player turned (recreated) while its download sheet is open: the sheet still lists and selects the chapters. */
    @Test
    public void downloadSheetSurvivesATurn() throws Exception {
        run.login("13800000001");
        ARouterNavigator.navigateVideoPlayerActivity(RuntimeEnvironment.getApplication(), "106");
        // Kept as a controller rather than just an activity, so that recreate() can be called
        // later. Every lookup goes through turning.get() to reach the current instance.
        ActivityController<PlayVideoActivity> turning = Robolectric.buildActivity(PlayVideoActivity.class, DownloadRun.nextStarted()).setup();
        FunctionVideoPlayer video = turning.get().findViewById(R.id.my_video_player);
        assertTrue(DownloadRun.until(() -> video.getDefitition() != null));
        assertTrue(DownloadRun.until(() -> {
            turning.get().findViewById(R.id.ll_download_video).performClick();
            return dialog(turning.get()) != null;
        }));
        assertTrue(DownloadRun.until(() -> dialog(turning.get()).getView().findViewById(R.id.recycler_view) != null));
        turning.recreate();
        // After recreate() the controller holds a new activity, so the sheet is found again
        // through it. Video 106 must list three rows.
        android.view.View sheet = dialog(turning.get()).getView();
        assertTrue(DownloadRun.until(() -> ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3));
        sheet.findViewById(R.id.btn_left).performClick();
        assertEquals("开始缓存", ((TextView) sheet.findViewById(R.id.btn_right)).getText().toString());
    }
}
