package com.nc.player.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.home.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

/** Test helper of the download jobs: the local server as the app's discovered server, a login, the looper run until a condition. */
final class DownloadRun {
    final LocalServer server;

    final VideoDownloadServiceNew.Binder binder;

    /** Starts the server, saves it as discovery does, and creates the download service that bindService reaches (the host's part). */
    DownloadRun() throws Exception {
        server = AppRun.discovered();
        binder = (VideoDownloadServiceNew.Binder) AppRun.bindable(Robolectric.buildService(VideoDownloadServiceNew.class).create().get());
    }

    /** Logs in through the app's API (getVCode, the SMS code, loginByCode) and keeps the result as the login screen does. */
    void login(String phone) {
        AppRun.login(server, phone);
    }

    /** Runs the main looper, its clock going with real time, until done holds or 20 s pass; returns done's last answer. */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        // Each pass idles 20 ms of looper time and sleeps 20 ms, which keeps the looper clock
        // close to real time while the server and download threads work.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
        }
        // One last check at the deadline, so a condition met during the final sleep still counts.
        return done.getAsBoolean();
    }

    /**
     * Consumes the intent: each call returns the next started activity, not the same one again.
     */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Clears the server list property so a later test does not find this server.
     */
    void stop() {
        System.clearProperty(LocalServer.DOMAIN_LIST_PROPERTY);
    }
}
