/*
 * Exercises the download rules against DownloadRun's local server. It covers M3U8Utils parsing of
 * media and master playlists, a plain file that resumes after an existing partial file, and the
 * statuses tasks pass through on the offline cache screen's downloading tab. Those statuses
 * include a failing segment, a master playlist replaced by its variant, and deletion. Each test
 * builds a new DownloadRun in setUp, and its stop clears the server domain property afterwards.
 */
package com.nc.player.download;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileIOUtils;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.download_simple.DownLoadListener;
import com.nc.lib_coremodel.download_simple.DownloadASyncTask;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.lib_coremodel.utils.M3U8Utils;
import com.nc.secondary.R;
import com.nc.secondary.adapter.VideoCacheDownloadingAdapter;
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
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    private DownloadRun run;

    @Before
    public void setUp() throws Exception {
        run = new DownloadRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void convertListsSegmentsOfAMediaPlaylistAndNothingOfAMaster() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media.m3u8");
        FileIOUtils.writeFileFromString(media, "#EXTM3U\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n#EXT-X-ENDLIST\n");
        assertEquals(Arrays.asList("http://h/v/sd/s0.ts", "http://h/v/sd/s1.ts"), M3U8Utils.create(media, "http://h/v/sd/index.m3u8").convert());
        File master = new File(RuntimeEnvironment.getApplication().getCacheDir(), "master.m3u8");
        FileIOUtils.writeFileFromString(master, "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nsd/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2\nhd/index.m3u8\n");
        // A master playlist lists no segments, so convert returns null. convertMoreM3u8 gives its
        // first variant instead, resolved the same way to ".../sd/index.m3u8".
        assertNull(M3U8Utils.create(master, "http://h/v/master.m3u8").convert());
        assertEquals("http://h/v/sd/index.m3u8", M3U8Utils.create(master, "http://h/v/master.m3u8").convertMoreM3u8());
    }

    @Test
    public void aPartialFileResumesWithARange() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "part.mp4");
        // The 1000 bytes of 7 make a partial file that the task must keep and continue after.
        byte[] head = new byte[1000];
        Arrays.fill(head, (byte) 7);
        FileIOUtils.writeFileFromBytesByStream(file, head);
        // done[0] records success and done[1] failure; an array lets the anonymous listener write
        // to them.
        boolean[] done = new boolean[2];
        new DownloadASyncTask(file.getPath(), new DownLoadListener() {
            public void onSuccess() { done[0] = true; }
            public void onPaused() { }
            public void onProgress(int progress) { }
            public void onFailed() { done[1] = true; }
            public void onCanceled() { }
        }).execute(run.server.url() + "media/112/1/sd.mp4");
        // Waits for either outcome, so a failure ends the wait at once instead of after the 20 s
        // limit.
        assertTrue(DownloadRun.until(() -> done[0] || done[1]));
        assertTrue(done[0]);
        byte[] got = FileIOUtils.readFile2BytesByStream(file);
        // The file ends at 8192 bytes with byte 999 still 7 and byte 1000 zero. So the first 1000
        // bytes were kept, and the served content was written from offset 1000 on.
        assertEquals(8192, got.length);
        assertEquals(7, got[999]);
        assertEquals(0, got[1000]);
    }

    /**
     * The m3u8 flag is 1 only for URLs ending in ".m3u8", so the ".mp4" row gets 0 and is fetched
     * as a plain file.
     */
    private static VideoLocalDownloadSimple row(String id, String url) {
        VideoLocalDownloadSimple row = new VideoLocalDownloadSimple();
        row.setVideoId(id);
        row.setName(id);
        row.setDefinitionName("标清");
        row.setDefinitionUrl(url);
        row.setIsM3u8Protocol(url.endsWith(".m3u8") ? 1 : 0);
        return row;
    }

    /**
     * Status codes as the test below uses them: 0 waiting, 1 downloading, 2 done, 3 failed, 4
     * paused.
     */
    private static int status(String id) {
        return VideoDownloadDataManager.getInstance().getVideoInfo(id).getIsVideoDownloaded();
    }

    private static TextView text(OfflineCacheActivity cache, int id) {
        return cache.findViewById(id);
    }

    /** On the downloading tab: waiting 0 -> pause all 4 -> start one (row click) / start all 0 -> 1 -> done 2; a missing segment -> failed 3; a master playlist downloads its first variant; delete. */
    @Test
    public void taskStatesOnTheDownloadingTab() throws Exception {
        String media = run.server.url() + "media/";
        // Withdrawing segment s1 of video 106 means the rule-broken playlist cannot finish and
        // must end in status 3.
        run.server.withdraw("media/106/1/sd/s1.ts");
        VideoDownloadDataManager manager = VideoDownloadDataManager.getInstance();
        manager.addNewDownloadTasks(Arrays.asList(row("rule-plain", media + "112/1/sd.mp4"),
                row("rule-master", media + "107/2/master.m3u8"), row("rule-broken", media + "106/1/sd/index.m3u8")));
        // ARouter navigation only records the started intent; the activity is then built from that
        // intent so it gets the same extras.
        ARouter.getInstance().build(ARouterPath.OfflineCacheActivity).navigation(RuntimeEnvironment.getApplication());
        OfflineCacheActivity cache = Robolectric.buildActivity(OfflineCacheActivity.class, DownloadRun.nextStarted()).setup().get();
        TextView operate = text(cache, R.id.tv_operate);
        // The operate button reads "pause all" while tasks run; one click must put rule-plain at
        // 4, after which the button offers "start all".
        assertTrue(DownloadRun.until(() -> "全部暂停".contentEquals(operate.getText())));
        operate.performClick();
        assertEquals(4, status("rule-plain"));
        assertTrue(DownloadRun.until(() -> "全部开始".contentEquals(operate.getText())));
        RecyclerView loading = cache.findViewById(R.id.recyclerview);
        List<VideoLocalDownloadSimple> rows = ((VideoCacheDownloadingAdapter) loading.getAdapter()).getData();
        // Clicking one row resumes only that task: rule-plain reaches 2 while rule-master stays
        // paused at 4.
        loading.findViewHolderForAdapterPosition(rows.indexOf(manager.getVideoInfo("rule-plain"))).itemView.performClick();
        assertTrue(DownloadRun.until(() -> status("rule-plain") == 2));
        assertEquals(4, status("rule-master"));
        // Start all is clicked on each poll, so the wait ends at the first click that moves
        // rule-master out of the paused state.
        assertTrue(DownloadRun.until(() -> {
            operate.performClick();
            return status("rule-master") != 4;
        }));
        assertTrue(DownloadRun.until(() -> status("rule-master") == 2 && status("rule-broken") == 3));
        // Once its download is under way, the record's master URL is replaced by the first
        // variant's URL.
        assertEquals(media + "107/2/sd/index.m3u8", manager.getVideoInfo("rule-master").getDefinitionUrl());
        String folder = ConfigConstant.generatenVideoFolder("rule-master");
        assertTrue(new File(folder, "index.m3u8").isFile() && new File(folder, "s2.ts").isFile());
        // length() of a missing file is 0, so this passes whether the withdrawn segment is absent
        // or empty.
        assertFalse(new File(ConfigConstant.generatenVideoFolder("rule-broken"), "s1.ts").length() > 0);
        assertEquals(8192, new File(ConfigConstant.generatenVideoFolder("rule-plain"), "sd.mp4").length());

        // In manage mode the test clicks operate and then the single-operate button, and confirms
        // with the dialog's negative button. The wait below shows that this removes rule-broken's
        // record and its folder.
        cache.findViewById(R.id.tv_manage).performClick();
        operate.performClick();
        cache.findViewById(R.id.tv_single_operate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(DownloadRun.until(() -> manager.getVideoInfo("rule-broken") == null));
        assertFalse(new File(ConfigConstant.generatenVideoFolder("rule-broken")).exists());
    }
}
