/*
 * Runs the watch-time task end to end. The limit service stores a threshold, and playing video 101
 * then counts seconds until it is passed. That shows the completion toast and queues a
 * WatchTaskDoneService start, and that service stores the next start time the server reports. The
 * helper singleton is reset by reflection so its init runs again. The static tab-mode flag set
 * here is put back after each test.
 */
package com.nc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.TimeUtils;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.common.utils.LibSPUtils;
import com.nc.home.AppRun;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.helper.ITaskDone;
import com.nc.lib_coremodel.helper.VideoWatchTimeCountHelper;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.service.InitVideoTaskLimitService;
import com.nc.lib_coremodel.service.WatchTaskDoneService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WatchTimeTaskTest {

    @After
    public void tearDown() {
        ConfigConstant.B_TAB_MODE = false;
    }

    @Test
    public void thresholdReachedReportsTaskAndStoresNextStart() throws Exception {
        PlayerRun.server();
        // the helper is a process singleton that earlier tests' playback leaves stopped: start it
        // afresh, as the app's start does in a new process
        ReflectionHelpers.setStaticField(VideoWatchTimeCountHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(VideoWatchTimeCountHelper.class, "isInited", false);
        VideoWatchTimeCountHelper.init();
        ConfigConstant.B_TAB_MODE = true;
        PlayerRun.login("13800000013");
        // video_limit.json's 30 minutes become the threshold in seconds
        Robolectric.buildService(InitVideoTaskLimitService.class).create().startCommand(0, 1);
        // The service finishes asynchronously, so the looper is run until the stored value
        // appears; 30 minutes × 60 gives the 1800 checked.
        assertTrue(PlayerRun.until(() -> LibSPUtils.getInteger(ITaskDone.TIME_WATCH_THRESHOLD) == 1800));
        // a 3 s threshold: playback counts once a second and the 4th tick completes the task
        VideoWatchTimeCountHelper.getInstance().saveThreshold(3);

        FunctionVideoPlayer player = PlayVideoActivityTest.binding(PlayerRun.open("101").get()).myVideoPlayer;
        // Waiting for mediaInterface makes sure playback has been set up before looper time is
        // advanced, so the counting starts from there.
        assertTrue(PlayerRun.until(() -> player.mediaInterface != null));
        // After 2 s only two ticks have run and the toast must not yet say the viewing task is
        // done; after 2 more seconds the fourth tick has passed the 3 s threshold and it must.
        PlayVideoActivityTest.idleFor(2);
        assertNotEquals("已经完成本次观影任务", AppRun.toast());
        PlayVideoActivityTest.idleFor(2);
        assertEquals("已经完成本次观影任务", AppRun.toast());

        // Robolectric records the started service instead of running it, so the test takes that
        // intent and builds the service from it by hand.
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WatchTaskDoneService.class.getName(), done.getComponent().getClassName());
        Robolectric.buildService(WatchTaskDoneService.class, done).create().startCommand(0, 1);
        String uid = UserInfoManager.getInstance().getUserId(), token = UserInfoManager.getInstance().getAuthToken();
        assertTrue(PlayerRun.until(() -> LibSPUtils.getLong("watch_time_can_start_time") > 0));
        // The stored value must equal the server's next-start string turned into milliseconds by
        // TimeUtils, fetched again with the same user's token and id.
        long next = TimeUtils.string2Millis(ApiModel.getApiCore().getNextTimeStart(token, uid).blockingFirst().getData());
        assertEquals(next, (long) LibSPUtils.getLong("watch_time_can_start_time"));
    }
}
