/*
 * Downloads video 112's plain file through the bound download service and then opens the offline
 * cache screen's downloaded tab. Clicking the row starts the local player, which must play the
 * file from the video's folder. The record is then deleted in manage mode. Finally the saved play
 * intent is reused to show that the player closes once its record is gone. DownloadRun supplies
 * the server, the service binder and the looper wait, and its stop runs after each test.
 */
package com.nc.player.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.player.ui.PlayVideoLocalActivity;
import com.nc.secondary.R;
import com.nc.secondary.ui.OfflineCacheActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocalPlaybackJobTest {
    private DownloadRun run;

    @Before
    public void setUp() throws Exception {
        run = new DownloadRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** J14: a downloaded video (the plain file of 112) plays from its folder, then is deleted with it. */
    @Test
    public void downloadedTabPlaysTheLocalFileAndDeletesIt() throws Exception {
        VideoLocalDownloadSimple row = new VideoLocalDownloadSimple();
        row.setVideoId("112第1集");
        row.setName("老电影  第1集");
        row.setDefinitionName("标清");
        row.setDefinitionUrl(run.server.url() + "media/112/1/sd.mp4");
        VideoDownloadDataManager.getInstance().addNewDownloadTasks(Collections.singletonList(row));
        // addNewTask starts the queued record. The row polled next is the object passed in, so the
        // wait relies on the manager updating that same instance to 2.
        run.binder.addNewTask();
        assertTrue(DownloadRun.until(() -> row.getIsVideoDownloaded() == 2));
        // The folder is derived from the video id the same way the download placed the file. It is
        // kept for the checks after playback and after deletion.
        File folder = new File(ConfigConstant.generatenVideoFolder("112第1集"));

        ARouter.getInstance().build(ARouterPath.OfflineCacheActivity).navigation(RuntimeEnvironment.getApplication());
        OfflineCacheActivity cache = Robolectric.buildActivity(OfflineCacheActivity.class, DownloadRun.nextStarted()).setup().get();
        ((ViewPager) cache.findViewById(R.id.view_page)).setCurrentItem(1);
        RecyclerView done = (RecyclerView) ((ViewPager) cache.findViewById(R.id.view_page)).getChildAt(1).findViewById(R.id.recyclerview);
        assertTrue(DownloadRun.until(() -> done.getChildCount() > 0));
        // The row is matched by identity (==), so the adapter must hold the same record object;
        // position stays -1 if it is absent.
        int position = -1;
        for (int i = 0; i < done.getAdapter().getItemCount(); i++) {
            if (((com.nc.secondary.adapter.VideoCacheDownloadedAdapter) done.getAdapter()).getData().get(i) == row) position = i;
        }
        // rows an earlier test downloaded may come first: bring this one on screen
        int shown = position;
        done.scrollToPosition(shown);
        assertTrue(DownloadRun.until(() -> done.findViewHolderForAdapterPosition(shown) != null));
        done.findViewHolderForAdapterPosition(shown).itemView.performClick();
        Intent play = DownloadRun.nextStarted();
        PlayVideoLocalActivity local = Robolectric.buildActivity(PlayVideoLocalActivity.class, play).setup().get();
        FunctionVideoPlayer player = local.findViewById(com.nc.player.R.id.my_video_player);
        // The player must get the local path inside the video's folder, not the server URL the
        // record was downloaded from.
        assertEquals(new File(folder, "sd.mp4").getPath(), player.getPlayUrl());

        cache.findViewById(R.id.tv_manage).performClick();
        cache.findViewById(R.id.tv_select_all).performClick();
        // Select all then delete removes every downloaded row; the dialog's negative button
        // confirms the deletion.
        cache.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(DownloadRun.until(() -> VideoDownloadDataManager.getInstance().getVideoInfo("112第1集") == null));
        // Deleting the record also removes its folder and the file inside it.
        assertFalse(folder.exists());
        // the same intent once the record is gone (a player restored later) closes the player
        assertTrue(Robolectric.buildActivity(PlayVideoLocalActivity.class, play).setup().get().isFinishing());
    }
}
