/*
 * Samples the app's received-byte counter once a second on a daemon Timer thread and posts the
 * average rate to the Handler, which delivers it on its own thread. startShowNetSpeed takes the
 * baseline sample and restarts the timer, each tick replaces that sample with its own, and
 * stopShowNetSpeed ends the ticks.
 */
package com.common.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Measures the app's download speed once a second and sends it to the handler as what=100,
 * obj = the speed text ("12.5 KB/s").
 */
public class NetSpeedCalculateUtils {

    private final Context mContext;
    private final Handler mHandler;
    private long lastTotalRxBytes;
    private long lastTimeStamp;
    private Timer mTimer;

    public NetSpeedCalculateUtils(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    public void startShowNetSpeed() {
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        }, 1000, 1000);
    }

    public void stopShowNetSpeed() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private long getTotalRxBytes() {
        long bytes = TrafficStats.getUidRxBytes(mContext.getApplicationInfo().uid);
        // A device without per-uid counts returns UNSUPPORTED; mapping it to 0 makes every
        // difference 0, so the text reads 0.0 KB/s.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // At least 1 ms, so a zero interval never divides by zero.
        long elapsed = Math.max(1, nowTimeStamp - lastTimeStamp);
        // Example: 51200 bytes in 1000 ms give 51200 * 1000 / 1000 / 1024 = 50.0 KB/s.
        double speedKb = (nowTotalRxBytes - lastTotalRxBytes) * 1000d / elapsed / 1024d;
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        Message msg = mHandler.obtainMessage(100, String.format(Locale.getDefault(), "%.1f KB/s", speedKb));
        mHandler.sendMessage(msg);
    }
}
