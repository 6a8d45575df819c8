/*
 * Counts seconds of video playback toward a task threshold and calls ITaskDone.finishedEvent once
 * the count reaches it. The player reports play, pause and error through the Counter registered
 * with FunctionVideoPlayer. Counter posts messages to a Handler, which either starts a
 * self-rescheduling one-second loop in CountThread or clears isCountable so the loop ends at its
 * next tick. Values persisted in LibSPUtils decide whether counting is allowed, and
 * refreshTaskStatus enables it only once the stored start time has passed. init must run before
 * getInstance or any player callback, because both rely on the static instance.
 */
package com.nc.lib_coremodel.helper;

import android.os.Handler;
import android.os.Message;

import com.common.utils.LibSPUtils;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.caldetro.lib_videoplayer.IVideoWatchTimeCountable;

public final class VideoWatchTimeCountHelper {

    private static VideoWatchTimeCountHelper instance;
    /**
     * Static, so the constructor runs refreshTaskStatus at most once per process.
     */
    private static boolean isInited = false;

    private final String TAG = getClass().getSimpleName();
    private final String WATCH_TIME_CAN_START_TIME = "watch_time_can_start_time";
    private final String WATCH_TIME_COUNTED_SECONDS = "watch_time_counted_time";
    /**
     * Epoch milliseconds after which counting may start. It is null after userLoginOut, and a
     * negative value leaves the flags unchanged.
     */
    private static volatile Long canWatchTimew;
    /**
     * Seconds counted in the current run, compared against taskDone.threshold() on each tick.
     */
    private int timeCountSeconds;
    private final int FLAG_START = 0;
    private final int FLAG_PAUSE = 1;
    private static ITaskDone taskDone;

    private final Counter counter = new Counter();

    private final CountThread countThread = new CountThread();

    /**
     * Set by play events and cleared by pause, error or completion. The loop stops on the first
     * tick that sees it false.
     */
    private volatile boolean isCountable = false;

    /**
     * 停止计数和计时的标志位
     */
    private boolean isStopCount = false;
    /**
     * Keeps a second tick chain from starting. It is set before the first post and cleared when
     * runCount exits on the stop check or the not-countable check.
     */
    private volatile boolean isThreadRunning = false;

    private VideoWatchTimeCountHelper() {

        // Created before the isInited check, so the instance has a handler even when
        // refreshTaskStatus is skipped. Playback callbacks post their messages here rather than
        // acting directly.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == FLAG_START) {
                    // Counting starts only when ConfigConstant.B_TAB_MODE is true. Otherwise, play
                    // events set isCountable but no tick ever runs.
                    if (ConfigConstant.B_TAB_MODE){
                        startCount();
                    }
                } else if (msg.what == FLAG_PAUSE) {
                    pauseTask();
                }
            }
        };

        if (isInited) {
            return;
        }

        isInited = true;

        refreshTaskStatus();
    }

    public static void init() {

        // Locking on the class keeps two concurrent init calls from each creating an instance.
        synchronized (VideoWatchTimeCountHelper.class) {

            if (null == instance) {
                instance = new VideoWatchTimeCountHelper();
            }
        }
    }

    public static VideoWatchTimeCountHelper getInstance() {

        // Returns null until init has run.
        return instance;
    }

    private Handler handler;

    public static void setTaskDone(ITaskDone taskDone) {
        VideoWatchTimeCountHelper.taskDone = taskDone;
    }


    public synchronized void refreshTaskStatus() {

        // 从本地读取存储的数据
        canWatchTimew = LibSPUtils.getLong(WATCH_TIME_CAN_START_TIME);
        timeCountSeconds = LibSPUtils.getInteger(WATCH_TIME_COUNTED_SECONDS);

        // 默认
        timeCountSeconds = 0;

        // A missing or negative start time returns before either flag is touched, so counting is
        // neither enabled nor disabled by this refresh.
        if (canWatchTimew == null || canWatchTimew<0) {
            return;
        }

        // Example: a stored time of 1,000 ms with the clock at 1,500 ms enables counting and
        // registers the counter. A stored time still in the future sets isStopCount, so play
        // events are ignored until a later refresh.
        if (System.currentTimeMillis() >= canWatchTimew) {
            isCountable = true;
            isStopCount = false;

            // Registering the counter connects the player to this helper. Passing null, as done
            // elsewhere, disconnects it again.
            FunctionVideoPlayer.initWatchTime(counter);
        } else {
            isCountable = false;
            isStopCount = true;
        }
    }

    public synchronized void pauseTask() {

        isCountable = false;
    }

    /**
     * 用户退出时，清空
     */
    public synchronized void userLoginOut() {

        // Only the in-memory state is cleared. The stored start time stays, so userLogin later
        // reads it back through refreshTaskStatus.
        canWatchTimew = null;
        timeCountSeconds = 0;

        isCountable = false;
        isStopCount = true;

        FunctionVideoPlayer.initWatchTime(null);
    }

    public synchronized void userLogin() {
        refreshTaskStatus();
    }

    public synchronized void saveNextWatchTime(long canWatchTime) {

        // The value is stored first and then re-read by refreshTaskStatus, which also resets the
        // in-memory count to zero.
        LibSPUtils.putLong(WATCH_TIME_CAN_START_TIME, canWatchTime);

        refreshTaskStatus();
    }

    public void saveThreshold(int threshold) {

        // Written under the same key that ITaskDone.threshold() reads, so the new value applies on
        // the next tick.
        LibSPUtils.putInteger(ITaskDone.TIME_WATCH_THRESHOLD, threshold);

        refreshTaskStatus();
    }

    public void saveCurrentCount() {

        // Called on every pause and error, so the count is stored each time playback stops.
        LibSPUtils.putInteger(WATCH_TIME_COUNTED_SECONDS, this.timeCountSeconds);
    }

    private void startCount() {

        // Play events arrive repeatedly, and this flag turns the later ones into no-ops while a
        // tick chain exists.
        if (isThreadRunning) {
            return;
        }

        isThreadRunning = true;

        try {

            countThread.runStart();

        } catch (Exception e) {
            // do nothing
        }
    }

    private static class Counter implements IVideoWatchTimeCountable {

        @Override
        public void onVideoPlaying(long currentTimeInMillis) {

            // Counter is static and reaches the helper through the static instance, so init must
            // have run before the player calls back.
            if (instance.isStopCount) {
                return;
            }

            // Sets the flag directly on the calling thread, then hands the start over to the
            // handler.
            instance.isCountable = true;

            instance.handler.sendEmptyMessage(instance.FLAG_START);
        }

        @Override
        public void onVideoPauseOrStop(long currentTimeInMillis) {
            // Pause goes through the same handler as start, so it is processed after any start
            // message already queued. The count is saved right away.
            instance.handler.sendEmptyMessage(instance.FLAG_PAUSE);

            instance.saveCurrentCount();
        }

        @Override
        public void onVideoError(long currentTimeInMillis) {
            instance.handler.sendEmptyMessage(instance.FLAG_PAUSE);

            instance.saveCurrentCount();
        }
    }

    private synchronized void stopAndRelease() {

        isStopCount = true;
    }

    private class CountThread {

        private int FLAG_GO = 99;

        private Handler handler;
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                runCount();
            }
        };

        public CountThread() {
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    // Re-posts the runnable with a 1,000 ms delay, so runCount and this message
                    // alternate about once per second.
                    if (FLAG_GO == msg.what) {
                        // 每隔一秒钟，跑一次
                        postDelayed(runnable, 1000);
                    }
                }
            };
        }

        private synchronized void runStart() {
            // Runs the first tick without delay; every later tick arrives through FLAG_GO.
            handler.post(runnable);
        }

        private synchronized void runCount() {

            // The stop flag ends the loop and clears isThreadRunning, so a later start can begin a
            // new loop.
            if (isStopCount) {
                isThreadRunning = false;

                return;
            }

            if (!isCountable) {
                isThreadRunning = false;

                return;
            }

            // With no taskDone set, the tick neither counts nor reschedules, so the loop stops
            // here.
            if (null != taskDone) {

                // The check comes before the increment. With a threshold of 3, successive ticks
                // see 0, 1, 2 and 3, and finishedEvent fires on the fourth tick, about three
                // seconds after start. The count is still incremented afterwards and one more tick
                // is scheduled; that tick then exits on isStopCount and clears isThreadRunning.
                if (timeCountSeconds >= taskDone.threshold()) {
                    taskDone.finishedEvent();

                    isCountable = false;
                    isStopCount = true;

                    stopAndRelease();

                    // Unregisters the counter so that no further play events reach this helper.
                    FunctionVideoPlayer.initWatchTime(null);
                }

                timeCountSeconds++;

                handler.sendEmptyMessage(FLAG_GO);
            }
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Throwing here keeps clone from producing a second instance of the singleton.
        throw new CloneNotSupportedException();
    }
}
