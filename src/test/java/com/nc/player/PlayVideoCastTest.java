/*
 * Casts the playing video: the projection button opens a device dialog, the first device is
 * picked, and the activity's private isProjectioning flag and the SDK's last URL are checked.
 * Tapping stop must clear both the activity flag and the SDK's playing flag.
 */
package com.nc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.nc.player.ui.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoCastTest {

    @Test
    public void castsTheCurrentUrlToTheFoundTvAndStops() throws Exception {
        PlayerRun.server();
        PlayVideoActivity a = PlayerRun.open("104").get();
        FunctionVideoPlayer player = PlayVideoActivityTest.binding(a).myVideoPlayer;
        assertTrue(PlayerRun.until(() -> player.jzDataSource != null));
        player.findViewById(R.id.iv_projection_screen).performClick();
        // Advances the looper by one second before waiting for the device dialog to be assigned.
        PlayVideoActivityTest.idleFor(1);
        assertTrue(PlayerRun.until(() -> ReflectionHelpers.getField(a, "showProjectionScreenDeviceDialog") != null));
        // Picks the first device in the latest dialog's list.
        PlayVideoActivityTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.rv_data), 0);
        assertTrue(PlayerRun.until(() -> ReflectionHelpers.<Boolean>getField(a, "isProjectioning")));
        // The URL sent to the device is the one the player is playing.
        assertEquals(player.getPlayUrl(), LelinkSourceSDK.getInstance().getLastPlayUrl());
        View stop = player.findViewById(R.id.tv_projection_srceen_stop);
        stop.performClick();
        assertTrue(PlayerRun.until(() -> !ReflectionHelpers.<Boolean>getField(a, "isProjectioning")));
        // Stopping also clears the SDK's private playing flag.
        assertFalse(ReflectionHelpers.<Boolean>getField(LelinkSourceSDK.getInstance(), "playing"));
    }
}
