package com.nc.secondary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nc.home.AppRun;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.repository.SearchHistoryDataSource;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

/** Test host for the secondary screens: login, routes, waiting, the local tables. */
public final class SecondaryHost {
    /** Empties the local search and watch history tables (the database outlives a test on this host). */
    public static void clearLocal() {
        // Failure counts as well as success, so the wait ends once both deletes have reported. It
        // does not prove the tables are empty.
        int[] done = {0};
        RepositoryProvider.provideSearchHistoryRepository().deleteAllHistories(new SearchHistoryDataSource.OperateHistoriesCallback() {
            public void onSuccess(int deleteNumber) { done[0]++; }
            public void onFail() { done[0]++; }
        });
        RepositoryProvider.provideWatchHistoryRepository().deleteAllWatchHistories(new WatchHistoryDataSource.OperateHistoriesCallback() {
            public void onSuccess(int effectedRows) { done[0]++; }
            public void onFail() { done[0]++; }
        });
        until(() -> done[0] == 2);
    }

    /** Signs in through the app's API (SMS code) and stores the login as the app does. */
    public static void login(String phone) throws IOException {
        // Starts the stub server and runs the app's SMS sign-in against it.
        AppRun.login(LocalServer.start(), phone);
    }

    /** Runs a navigation and builds the activity it started (the intent the route built). */
    public static <T extends Activity> T open(Runnable navigation, Class<T> type) {
        navigation.run();
        return follow(type);
    }

    public static <T extends Activity> T follow(Class<T> type) {
        // Idles the main looper first, so a navigation posted to it has started its activity
        // before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the route opened a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so the route's extras reach the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper (and waits for io threads) until the condition holds, 10 s at most. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            // Advances the fake clock by 20 ms so delayed posts such as timers run. idleMainLooper
            // alone runs only what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after the looper runs, so results that io threads posted to it are seen.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A real sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrows the interrupt unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
