package com.nc.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.home.AppRun;
import com.nc.player.ui.PlayVideoActivity;

import com.caldetro.lib_videoplayer.FunctionVideoPlayer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

/** Test helper: the local server as the app's discovered server, a login, the player route, a bounded looper run. */
public final class PlayerRun {
    /**
     * Shared by the tests; login needs it.
     */
    static LocalServer server;

    /** Starts the server once and saves its address the way discovery does, then builds the API as the splash does. */
    public static LocalServer server() throws Exception {
        server = AppRun.discovered();
        // Reports a connected Wi-Fi network as the active one.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return server;
    }

    /** What a device's decoder does: the player's current URL prepares (a 6 s stream) once the surface is there. */
    public static void play(FunctionVideoPlayer player) {
        // A 6000 ms duration with no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(6000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getPlayUrl()), info);
        // The size is arbitrary; making the texture available is what starts the prepare.
        player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
    }

    /** Logs phone in through the server (SMS code) and stores it as LoginActivity does. */
    public static void login(String phone) {
        AppRun.login(server, phone);
    }

    /** Opens the player through its route, as a video on home does. */
    public static ActivityController<PlayVideoActivity> open(String videoId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouterNavigator.navigateVideoPlayerActivity(app, videoId);
        // Routing only records the intent; the activity is built here from that intent and run
        // through setup.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
    }

    /** Runs the main looper (with 20 ms pauses for io threads) until done says so, 10 s at most. */
    public static boolean until(BooleanSupplier done) {
        // The deadline is wall-clock time, since io threads run in real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait and reports not done.
                return false;
            }
        }
        return false;
    }
}
