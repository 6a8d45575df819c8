/*
 * Foreground service that downloads videos one at a time from the database's list of unfinished
 * tasks. It caches that list in uncompleteTaskList and walks it with currentDownloadVideoIndex.
 * taskStartRunnable, always posted on mHandler, starts one VideoDownloadThreadSimple for the
 * current item. The thread's done or pause callbacks move the index forward and post the runnable
 * again. When the index passes the end, the list is reloaded and the walk starts again from zero
 * if any item is still waiting. Binder methods let clients add, pause and resume tasks by changing
 * their status in the database and then posting the runnable. Status 0 is treated as waiting and 4
 * as paused.
 */
package com.nc.lib_coremodel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.common.base.BaseHandler;
import com.common.base.service.BaseBinder;
import com.common.base.service.BaseService;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.download_simple.VideoDownloadThreadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;

import java.util.List;

public class VideoDownloadServiceNew extends BaseService<VideoDownloadServiceNew.Binder, VideoDownloadServiceNew.Handler> {

    private List<VideoLocalDownloadSimple> uncompleteTaskList;
    /**
     * The flag is static and is never set back to false in this class, so the body of
     * startDownloadVideo runs at most once per process. Later starts go through
     * startDownloadByNewAdd.
     */
    private static boolean taskIsRunning = false;
    private VideoDownloadThreadSimple downloadThread;
    /**
     * Position in uncompleteTaskList. It is reset to 0 whenever the walk restarts on a freshly
     * loaded list.
     */
    private int currentDownloadVideoIndex;
    private OnVideoStartedListener onVideoStartedListener;
    /**
     * While true, a pause reported by the thread does not move the walk forward, so a pause-all
     * really stops it.
     */
    private boolean isPauseAll;

    public interface OnVideoStartedListener {
        void start();
    }

    @Override
    protected Binder getBinder() {
        return new Binder(this);
    }

    @Override
    protected Handler getHandler() {
        return new Handler(this);
    }

    @Override
    protected Runnable initRunnale() {
        return () -> startDownloadVideo();
    }


    /****************************************1. 外界调用方法－－－－－－－－－－－－－－－－－－－－－－*/
    /**
     * 1.1 开启下载任务
     */
    private void startDownloadVideo() {

        //创建任务触发方法
        {
            if (taskIsRunning) {
                Log.d(TAG, "startDownloadVideo: 任务重复执行了");
                return;
            }
            taskIsRunning = true;
        }


        //获取需要下载的任务
        {
            uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
            // With no tasks, nothing is posted; new tasks come in later through the Binder's start
            // or addNewTask.
            if (uncompleteTaskList.size() == 0) {
                Log.d(TAG, "startDownloadVideo: 没有需要下载的任务，等候下载");
                return;
            }
            currentDownloadVideoIndex = 0;
            // Like every step of the walk, this goes through mHandler rather than running inline.
            mHandler.post(taskStartRunnable);
        }
    }

    /**
     * 1.2 新增任务时开启下载任务
     */
    private void startDownloadByNewAdd() {


        //获取需要下载的任务
        {
            // The database is queried only when the cache is empty, so an ongoing walk keeps its
            // list.
            if (this.uncompleteTaskList == null || this.uncompleteTaskList.size() == 0) {
                uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
            }
            if (uncompleteTaskList.size() == 0) {
                Log.d(TAG, "startDownloadVideo: 没有需要下载的任务，等候下载");
                return;
            }

            //如果原先没有任务，有新的任务。
            if (downloadThread == null || (!downloadThread.isTaskRunning())) {
                uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
                currentDownloadVideoIndex = 0;
            }
            mHandler.post(taskStartRunnable);
        }
    }

    /**
     * 1.3 暂停所有任务
     */
    private void pauseAllDownloadFile() {
        //如果当前任务正在下载，那么就暂停
        if (downloadThread != null && downloadThread.isTaskRunning()) {
            // The running thread is paused before the database is changed.
            downloadThread.pauseTask();
        }
        //将数据库所有未完成任务修改为暂停
        VideoDownloadDataManager.getInstance().pauseAllTaskIfNotCompleteDownload();
    }

    /**
     * 1.4 暂停指定任务
     *
     * @param vid
     */
    private void pauseTask(String vid) {
        // If this video is the one downloading, the database is marked paused only when the thread
        // actually pauses. The list is then reloaded and the walk resumes so the next item can start.
        if (!checkVideoIsDownloading(vid) || downloadThread.pauseTask()) {
            VideoDownloadDataManager.getInstance().pauseTask(vid);
        }
        // The index is kept, so the walk resumes at the same position in the reloaded list.
        uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
        mHandler.post(taskStartRunnable);
    }

    /**
     * 1.8 暂停全部任务
     */
    private boolean pauseAllTask() {
        // The flag is set before any pause, so the pause callbacks this loop triggers are ignored.
        this.isPauseAll = true;
        List<VideoLocalDownloadSimple> list = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
        //如果没有任务，那么直接返回
        if (list.size() == 0) {
            return false;
        }
        //如果有任务，那么改变数据库状态为暂停。如果当前任务正在进行，那么执行暂停，暂停失败则直接返回。
        for (VideoLocalDownloadSimple simple : list) {
            //判断是否在进行中
            if (simple.getIsVideoDownloaded() == 0 || simple.getIsVideoDownloaded() == 1) {
                //判断是否是正在下载的任务
                if (downloadThread != null && downloadThread.isTaskRunning() && downloadThread.getName().equals(simple.getVideoId())) {
                    if (!downloadThread.pauseTask()) {
                        // A failed pause stops the loop, and items already set to 4 earlier in the
                        // loop stay paused.
                        this.isPauseAll = false;
                        return false;
                    }
                }
                // 4 is the paused status that hasTaskPause and taskStartRunnable test for.
                VideoDownloadDataManager.getInstance().modifyVideoStatus(simple.getVideoId(), 4);
            }
        }
        return true;
    }

    /**
     * 1.9 是否存在暂停状态的数据
     *
     * @return
     */
    private boolean hasTaskPause() {
        List<VideoLocalDownloadSimple> list = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
        if (list.size() == 0) {
            return false;
        }
        for (VideoLocalDownloadSimple simple : list) {
            //判断是否是暂停
            if (simple.getIsVideoDownloaded() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1.10 全部开始
     *
     * @return
     */
    private boolean startAll() {
        this.isPauseAll = false;
        List<VideoLocalDownloadSimple> list = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
        // Without any waiting or paused item, nothing is changed and false is returned.
        if (!checkHasVideoIsCanStart(list)) {
            return false;
        }

        //把暂停的任务改为等待状态
        for (VideoLocalDownloadSimple simple : list) {
            if (simple.getIsVideoDownloaded() == 4) {
                VideoDownloadDataManager.getInstance().modifyVideoStatus(simple.getVideoId(), 0);
            }
        }
        //任务才开始启动
        if (downloadThread == null || (!downloadThread.isTaskRunning())) {
            uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
            mHandler.post(taskStartRunnable);
        }
        return true;
    }

    /**
     * 1.11 开始指定任务
     */
    private void startTask(String vid) {
        // The task is marked waiting before any checks, so even when this method returns early the
        // walk will start it later.
        VideoDownloadDataManager.getInstance().modifyVideoStatus(vid, 0);


        //获取需要下载的任务
        {
            if (this.uncompleteTaskList == null || this.uncompleteTaskList.size() == 0) {
                uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
            }
            if (uncompleteTaskList.size() == 0) {
                return;
            }


            //检查是否同时有相同任务在执行
            for (VideoLocalDownloadSimple simple : uncompleteTaskList) {
                // Any running download among the cached items ends this call; the task then waits
                // for the walk to reach it.
                if (checkVideoIsDownloading(simple.getVideoId())) {
                    return;
                }
            }
            //如果原先没有任务，有新的任务。这里一定是新的任务开启了
            startDownloadByNewAdd();
        }
    }

    /*********************
     * 内部用到的常规方法
     **********************************/


    private boolean checkVideoIsDownloading(String vid) {
        // The thread's name holds the video id, as set just before it starts in taskStartRunnable.
        return downloadThread != null && downloadThread.isTaskRunning() && downloadThread.getName().equals(vid);
    }


    /**
     * 检查列表中是否存在可以进行的任务
     */
    private boolean checkHasVideoIsCanStart(List<VideoLocalDownloadSimple> datas) {
        if (datas == null || datas.size() == 0) {
            // An empty or null argument falls back to the cached list.
            datas = this.uncompleteTaskList;
        }
        for (VideoLocalDownloadSimple simple : datas) {
            if (simple.getIsVideoDownloaded() == 0 || simple.getIsVideoDownloaded() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查列表中是否存在等待中的任务
     */
    private boolean checkHasVideoIsWaiting(List<VideoLocalDownloadSimple> datas) {
        if (datas == null || datas.size() == 0) {
            datas = this.uncompleteTaskList;
        }
        for (VideoLocalDownloadSimple simple : datas) {
            if (simple.getIsVideoDownloaded() == 0) {
                return true;
            }
        }
        return false;
    }

    private Runnable taskStartRunnable = new Runnable() {
        @Override
        public void run() {

            //如果当前任务执行完毕，但是没有全部任务完毕，那么重新判断是否有其他必要需要下载任务
            if (currentDownloadVideoIndex >= uncompleteTaskList.size()) {
                recheckTaskNeedDownload();
                return;
            }
            final VideoLocalDownloadSimple videoDownload = uncompleteTaskList.get(currentDownloadVideoIndex);

            //检查如果是暂停，那么跳过
            if (videoDownload.getIsVideoDownloaded() == 4) {
                currentDownloadVideoIndex++;
                mHandler.post(this);
                return;
            }

            if (onVideoStartedListener != null) {
                // The listener is called before the running-thread check, so it also fires when
                // this run returns without starting anything.
                onVideoStartedListener.start();
            }
            // Only one thread downloads at a time; the running thread's done or pause callback
            // will post the runnable again.
            if (downloadThread != null && downloadThread.isTaskRunning()) {
                return;
            }
            Log.d(TAG, "run: 开始新的任务");
            downloadThread = new VideoDownloadThreadSimple(uncompleteTaskList.get(currentDownloadVideoIndex))
                    .setOnDoneThisVideoListener(new VideoDownloadThreadSimple.OnDoneThisVideoListener() {
                        @Override
                        public void done() {
                            currentDownloadVideoIndex++;
                            mHandler.post(taskStartRunnable);
                        }

                        @Override
                        public void pause() {
                            //判断是否是暂停全部
                            if (isPauseAll) {
                                Log.d(TAG, "pause: 是用户手动暂停全部任务，接收到的暂停不做任何处理 ");
                            } else {
                                //说明是强行暂停任务收到。
                                Log.d(TAG, "强行暂停任务收到。继续下一个下载");
                                currentDownloadVideoIndex++;
                                mHandler.post(taskStartRunnable);

                            }
                        }

                        @Override
                        public void netError() {
                        }
                    });

            // The name is set before start so that checkVideoIsDownloading can match it to a video
            // id.
            downloadThread.setName(videoDownload.getVideoId());
            downloadThread.start();
        }
    };

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: 任务创建了");
        super.onCreate();
        // On Android 8.0 and later the service runs in the foreground under notification id 2, on
        // a channel with IMPORTANCE_NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("com.yingshiapp.channel.notification",
                    "影视大全",
                    NotificationManager.IMPORTANCE_NONE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext(), "com.yingshiapp.channel.notification");
            startForeground(2, builder.build());
        }
    }

    /**
     * Example: a reloaded list of [A paused, B waiting] passes the waiting check, the index goes
     * back to 0, and the runnable skips A and starts B. If only paused items are left, the walk
     * stops here.
     */
    private void recheckTaskNeedDownload() {
        uncompleteTaskList = VideoDownloadDataManager.getInstance().getUncompleteTeaks();
        //如果没有任务直接终止,准备结束
        if (uncompleteTaskList.size() == 0) {
            return;
        }
        //判断是否有其它任务可以进行,如果没有直接结束
        if (!checkHasVideoIsWaiting(null)) {
            return;
        }
        //否则继续进行下载任务
        this.currentDownloadVideoIndex = 0;
        mHandler.post(taskStartRunnable);
    }

    public static class Binder extends BaseBinder<VideoDownloadServiceNew> {

        public Binder(VideoDownloadServiceNew videoDownloadServiceNew) {
            super(videoDownloadServiceNew);
        }

        @Override
        public void start() {
            this.mService.startDownloadByNewAdd();
        }

        @Override
        public void stop() {
            // This path does not set isPauseAll, so the thread's pause callback moves the walk
            // forward as it does for a single pause.
            this.mService.pauseAllDownloadFile();
        }

        //开始新的任务
        public void addNewTask() {
            this.mService.startDownloadByNewAdd();
        }

        //暂停指定任务
        public void pauseTask(String vid) {
            this.mService.pauseTask(vid);
        }

        public void startTask(String vid) {
            this.mService.startTask(vid);
        }

        public boolean startAll() {
            return this.mService.startAll();
        }

        public void setStartedListener(OnVideoStartedListener listener) {
            this.mService.onVideoStartedListener = listener;
        }

        public void setThreadListener(VideoDownloadThreadSimple.OnDownloadListener listener) {
            // Only the thread that exists now gets this listener; each new thread built by
            // taskStartRunnable starts without it.
            this.mService.downloadThread.setOnDownloadListener(listener);
        }

        public boolean pauseAll() {
            return this.mService.pauseAllTask();
        }

        public boolean hasTaskPause() {
            return this.mService.hasTaskPause();
        }

        public boolean isThreadRunning(String vid) {
            // This uses the same test as checkVideoIsDownloading: a running thread whose name
            // equals the video id.
            return this.mService.downloadThread != null && this.mService.downloadThread.isTaskRunning() && this.mService.downloadThread.getName().equals(vid);
        }
    }

    public static class Handler extends BaseHandler<VideoDownloadServiceNew> {

        Handler(VideoDownloadServiceNew service) {
            super(service);
        }

        @Override
        public void myHandleToMessage(Message msg, VideoDownloadServiceNew service) {
        }
    }
}
