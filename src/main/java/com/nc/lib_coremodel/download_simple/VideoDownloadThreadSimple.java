/*
 * Downloads one video described by a VideoLocalDownloadSimple, either as a single file or as an
 * M3U8 playlist whose segments are fetched one after another. run() checks for a URL and then
 * posts the shared runnable onto a Handler that `new Handler()` binds to the looper of the thread
 * that built this object, so each download step starts from there. For a playlist, the runnable
 * first fetches the playlist, swaps a master playlist for one variant when needed, and then walks
 * the segment list by index. Each finished segment sends a status_next message that schedules the
 * next one. The isStoped flag is shared by all steps and ends the chain, progress and results go
 * to the two optional listeners, and each outcome is written as a numeric status through
 * VideoDownloadDataManager.
 */
package com.nc.lib_coremodel.download_simple;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.VideoDownloadAction;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.lib_coremodel.utils.M3U8Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独使用这个类下载视频
 */
public class VideoDownloadThreadSimple extends Thread {
    private final String TAG = getClass().getSimpleName();
    private VideoLocalDownloadSimple videoLocalDownload;
    private String videoId;
    private OnDownloadListener onDownloadListener;
    private OnDoneThisVideoListener onDoneThisVideoListener;


    /**
     * The video id is read here, once, so the entity must be non-null when the object is built.
     */
    public VideoDownloadThreadSimple(VideoLocalDownloadSimple videoLocalDownload) {
        this.videoLocalDownload = videoLocalDownload;
        videoId = videoLocalDownload.getVideoId();
    }

    @Override
    public void run() {
        // nothing to download without a url
        if(videoLocalDownload==null||StringUtils.isEmpty(videoLocalDownload.getDefinitionUrl())){
            // With no definition URL, status 3 is written and done(true) is reported without any
            // network request.
            isStoped = true;
            VideoDownloadDataManager.getInstance().modifyVideoStatus(videoLocalDownload.getVideoId(),3);
            if(onDownloadListener!=null){
                onDownloadListener.done(true);
            }
            return;
        }
        // Cleared so that the runnable's stop check lets the first step run.
        isStoped = false;
        prepareToEnterDownloadStep();
    }

    private int m3u8FileDownloadIndex;
    private int countSuccessDefinition;
    /**
     * Resets both segment counters and writes status 1 before the first step is posted.
     */
    private void prepareToEnterDownloadStep(){
        m3u8FileDownloadIndex = 0;
        countSuccessDefinition = 0;
        VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,1);
        // The step runs on the handler's looper, not on this Thread, so run() returns right after
        // posting.
        handler.post(runnable);
    }

    /**
     * Reports true before start() as well, since isStoped starts out false.
     */
    public boolean isTaskRunning() {
        return !isStoped;
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == status_next) {
                // A step that ends the whole job sets isStoped before sending status_next, so this
                // check ends the chain there.
                if (isStoped) return;
                handler.post(runnable);
            }else if(msg.what == status_net_error){
                stopAndRealease();
            }else if(msg.what == status_finish){
                stopAndRealease();
            }
        }
    };

    /**
     * Returns at once if a stop was already recorded, so the cleanup below runs only when this
     * call is the first to stop the task.
     */
    private void stopAndRealease(){
        if(isStoped) return;
        isStoped = true;
        handler.removeCallbacks(runnable);
        handler.removeMessages(status_next);
        handler.removeMessages(status_finish);
        handler.removeMessages(status_net_error);
        handler = null;
    }

    /**
     * Message codes for the handler; only their being distinct matters here.
     */
    private int status_next = 293;
    private int status_net_error = 294;
    private int status_finish = 295;


    /**
     * Segment URLs of the current playlist, indexed by m3u8FileDownloadIndex.
     */
    private List<String> currentM3u8List = new ArrayList<>();
    /**
     * Chooses the playlist phase: false fetches the playlist file, true fetches segments.
     */
    private boolean isDownloadTs = false;
    private DownloadASyncTask downLoadTask;
    private boolean isStoped = false;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When stopped, the in-flight task is cancelled; the swallowed exception also covers a
            // downLoadTask that is still null.
            if (isStoped) {
                try {
                    // cancel down load
                    downLoadTask.cancel(true);
                } catch (Exception e) {
                }
                return;
            }
            Log.d(TAG, "run: 2"+isStoped);
            if (videoLocalDownload.getIsM3u8Protocol()) {
                // use queue to download
                if (isDownloadTs) {
                    startDownloadM3u8PartOfTsFile();
                } else {
                    startDownloadM3u8MainFile();
                }
            } else {
                startDownloadUsualVideo();
            }
        }
    };

    /**
     * 开始下载视频
     */
    private void startDownloadUsualVideo() {
        String videoUrl = videoLocalDownload.getDefinitionUrl();
        // The save path is the per-video folder plus a file name derived from the URL.
        String localSavePath = ConfigConstant.generatenNewVideoFolder(videoId) +
                ConfigConstant.generateVideoNameByUrl(videoUrl);
        downLoadTask = new DownloadASyncTask(localSavePath, new DownLoadListener() {
            @Override
            public void onProgress(int percent) {
                if (onDownloadListener != null) {
                    // Clamped to at least 1, so a download that has started never shows 0.
                    onDownloadListener.progress(Math.max(percent,1));
                }
            }

            @Override
            public void onSuccess() {
                // Success writes status 2, and done(false) means no error.
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,2);
                if(onDownloadListener!=null){
                    onDownloadListener.done(false);
                }
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.done();
                }
                isStoped = true;
            }

            @Override
            public void onFailed() {
                // When offline, status_net_error and netError() are sent and no failure status is
                // written; when online, the video is marked with status 3 and reported as done
                // with an error.
                if (!NetworkUtils.isConnected()) {
                    handler.sendEmptyMessage(status_net_error);
                    if(onDownloadListener!=null){
                        onDownloadListener.netError();
                    }
                    if (onDoneThisVideoListener != null) {
                        onDoneThisVideoListener.netError();
                    }
                } else {
                    VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,3);
                    if(onDownloadListener!=null){
                        onDownloadListener.done(true);
                    }
                    if (onDoneThisVideoListener != null) {
                        onDoneThisVideoListener.done();
                    }
                }
                isStoped = true;
            }

            @Override
            public void onPaused() {
                isStoped = true;
                // Pausing writes status 4 and tells only the per-video listener.
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,4);
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.pause();
                }
            }

            @Override
            public void onCanceled() {
                isStoped = true;
            }
        });
        downLoadTask.execute(videoUrl);
    }

    /**
     * 开始下载M3u8的播放本文件
     */
    private void startDownloadM3u8MainFile() {
        String m3u8Url = videoLocalDownload.getDefinitionUrl();
        String m3u8LocalSavedPath = ConfigConstant.generatenNewVideoFolder(videoId) +
                ConfigConstant.generateVideoNameByUrl(m3u8Url);
        downLoadTask = new DownloadASyncTask(m3u8LocalSavedPath, new DownLoadListener() {
            @Override
            public void onProgress(int percent) {
                if (onDownloadListener != null) {
                    onDownloadListener.progress(percent);
                }
            }

            @Override
            public void onSuccess() {
                // check usual m3u8 file or master m3u8 file
                m3u8FileDownloadIndex = 0;
                countSuccessDefinition = 0;
                // convert() yields the segment URLs; a null or empty result means the file is
                // treated as a master playlist.
                currentM3u8List = M3U8Utils.create(m3u8LocalSavedPath, m3u8Url).convert();
                // usual m3u8 file
                if (currentM3u8List != null && currentM3u8List.size() != 0) {
                    isDownloadTs = true;
                    handler.sendEmptyMessage(status_next);
                } else {
                    // master m3u8 file
                    String onePart = M3U8Utils.create(m3u8LocalSavedPath,m3u8Url).convertMoreM3u8();
                    if(StringUtils.isEmpty(onePart)){
                        // all failed
                        VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,3);
                        if(onDownloadListener!=null){
                            onDownloadListener.done(true);
                        }
                        if(onDoneThisVideoListener!=null){
                            onDoneThisVideoListener.done();
                        }
                        isStoped = true;
                    }else{
                        // The master file is deleted, and the variant URL replaces the definition
                        // URL and is persisted, so a later run starts from the variant.
                        FileUtils.delete(m3u8LocalSavedPath);
                        videoLocalDownload.setDefinitionUrl(onePart);
                        VideoDownloadDataManager.getInstance().modifyVideo(videoLocalDownload);
                        // Fetches the variant with the same callbacks; if it is a master playlist
                        // too, the swap repeats.
                        startDownloadM3u8MainFile();
                    }
                }
            }

            @Override
            public void onFailed() {
                if (!NetworkUtils.isConnected()) {
                    handler.sendEmptyMessage(status_net_error);
                    if(onDownloadListener!=null){
                        onDownloadListener.netError();
                    }
                    if (onDoneThisVideoListener != null) {
                        onDoneThisVideoListener.netError();
                    }
                } else {
                    VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,3);
                    // Only this failure path also posts a VideoDownloadAction to the RxBus.
                    RxBus.getDefault().post(VideoDownloadAction.create(4));
                    if(onDownloadListener!=null){
                        onDownloadListener.done(true);
                    }
                    if (onDoneThisVideoListener != null) {
                        onDoneThisVideoListener.done();
                    }
                }
            }

            @Override
            public void onPaused() {
                isStoped = true;
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,4);
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.pause();
                }
            }

            @Override
            public void onCanceled() {
                isStoped = true;
            }
        });

        downLoadTask.execute(m3u8Url);
    }


    /**
     * 开始下载M3u8的分片视频文件
     */
    private void startDownloadM3u8PartOfTsFile() {
        // The index stays below the list size, because checkM3u8isSuccessDownload stops the chain
        // once it reaches the size.
        String currentTsUrl = currentM3u8List.get(m3u8FileDownloadIndex);
        String localTsFileSaved = ConfigConstant.generatenNewVideoFolder(videoId) +
                ConfigConstant.generateVideoNameByUrl(currentM3u8List.get(m3u8FileDownloadIndex));
        downLoadTask = new DownloadASyncTask(localTsFileSaved, new DownLoadListener() {
            @Override
            public void onProgress(int percent) {
                if (onDownloadListener == null) return;
                // detail progress
                int pieceInto = (int) (m3u8FileDownloadIndex * 1.0 / currentM3u8List.size() * 100);
                int currentPieceProgress = (int) (percent * 1.0 / currentM3u8List.size());
                onDownloadListener.progress(Math.max(pieceInto + currentPieceProgress,1));
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "下载成功: ");
                // Both counters advance on success, and only the index advances on failure, so any
                // failed segment leaves the success count short.
                m3u8FileDownloadIndex++;
                countSuccessDefinition++;
                checkM3u8isSuccessDownload();
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "onError: ");
                if (!NetworkUtils.isConnected()) {
                    // Going offline stops the job at this segment; the index is not advanced, so
                    // that segment is where a new run would need to restart.
                    isStoped = true;
                    if(onDownloadListener!=null){
                        onDownloadListener.netError();
                    }
                    if (onDoneThisVideoListener != null) {
                        onDoneThisVideoListener.netError();
                    }
                    handler.sendEmptyMessage(status_net_error);
                } else {
                    // skip the failed piece and go on with the next one
                    m3u8FileDownloadIndex++;
                    checkM3u8isSuccessDownload();
                }
            }

            @Override
            public void onPaused() {
                isStoped = true;
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,4);
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.pause();
                }
            }

            @Override
            public void onCanceled() {
                isStoped = true;
            }
        });

        downLoadTask.execute(currentTsUrl);
    }


    /**
     * Once the index passes the last segment, the result is decided by the success count; for
     * example, with 5 segments and 4 successes, 4 < 5 gives status 3 and done(true), while 5 of 5
     * gives status 2 and done(false).
     */
    private void checkM3u8isSuccessDownload() {
        if (m3u8FileDownloadIndex >= currentM3u8List.size()) {
            if (countSuccessDefinition < currentM3u8List.size()) {
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,3);
                if(onDownloadListener!=null){
                    onDownloadListener.done(true);
                }
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.done();
                }
            } else {
                VideoDownloadDataManager.getInstance().modifyVideoStatus(videoId,2);
                if(onDownloadListener!=null){
                    onDownloadListener.done(false);
                }
                if (onDoneThisVideoListener != null) {
                    onDoneThisVideoListener.done();
                }
            }
            isStoped = true;
        }
        // Sent every time; after the final segment, isStoped is already true, so the handler drops
        // it.
        handler.sendEmptyMessage(status_next);
    }


    /**
     * Returns true only if a task has been created; the pause itself is reported later through
     * that task's onPaused callback.
     */
    public boolean pauseTask() {
        if (downLoadTask != null) {
            downLoadTask.pauseDownLoad();
            return true;
        }
        return false;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * progress() receives a percent that is clamped to at least 1 on the single-file and segment
     * paths; done(true) signals failure and done(false) success.
     */
    public interface OnDownloadListener {
        void progress(int progress);

        void done(boolean isError);

        void netError();
    }


    /**
     * Per-video outcome callbacks with no progress, fired alongside OnDownloadListener.
     */
    public interface OnDoneThisVideoListener {
        void done();
        void pause();
        void netError();
    }

    /**
     * Returns this so the call can be chained after the constructor, before start().
     */
    public VideoDownloadThreadSimple setOnDoneThisVideoListener(OnDoneThisVideoListener onDoneThisVideoListener) {
        this.onDoneThisVideoListener = onDoneThisVideoListener;
        return this;
    }

}
