/*
 * Keeps a static in-memory map from videoId to VideoLocalDownloadSimple in step with the
 * repository of download records. The singleton's constructor fills the map once from the
 * repository. After that, each write method changes the map and also saves or deletes through the
 * repository. Queries read only the map and sort records by their download status number.
 */
package com.nc.lib_coremodel.manage;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.nc.lib_coremodel.bean.video.VideoQualityBean;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleDataSource;
import com.nc.lib_coremodel.db.repository.VideoLocalDownloadSimpleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频下载管理器
 * desc: 直接从数据库中拿到VideoLocalDownloadSimple[videoId]
 */
public final class VideoDownloadDataManager {

    /**
     * log tag
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Source of the stored records; set once in the constructor and used by every write method.
     */
    private VideoLocalDownloadSimpleRepository repository;
    /**
     * Cache keyed by videoId; during loading, a record with a repeated id replaces the earlier
     * one.
     */
    private volatile static Map<String, VideoLocalDownloadSimple> map;
    private static VideoDownloadDataManager INSTANCE;
    /**
     * Set by the first construction, so any later construction, including a reflective one,
     * throws.
     */
    private static boolean isInited = false;

    private VideoDownloadDataManager() {
        synchronized (VideoDownloadDataManager.class) {
            //防止反射调用构造函数的方式
            if (VideoDownloadDataManager.isInited) {
                throw new RuntimeException("正在尝试重新初始化，危险行为！");
            }
            repository = RepositoryProvider.provideVideoLocalDownloadSimpleRepository();
            VideoDownloadDataManager.isInited = true;
            initCacheMap();
        }

    }

    /**
     * Double-checked creation under the class lock; the first call also loads the cache through
     * the constructor.
     */
    public static VideoDownloadDataManager getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoDownloadDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoDownloadDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Linear search that returns the first index whose quality equals preferQuality, or -1. For
     * qualities [a, b] and preferQuality b it returns 1.
     */
    public static int findDefinitionIndexInOriginalSource(List<VideoQualityBean> qualityBeans, String preferQuality) {
        for (int i = 0; i < qualityBeans.size(); i++) {
            if (qualityBeans.get(i).quality.equals(preferQuality)) {
                return i;
            }
        }
        return -1;
    }

    private void initCacheMap() {
        // The map is replaced with an empty one before loading, so a null or empty result leaves
        // an empty cache.
        VideoDownloadDataManager.map = new HashMap<>();
        repository.getVideoLocalDownloads(new VideoLocalDownloadSimpleDataSource.LoadVideoLocalDownloadCallback() {
            @Override
            public void onVideoLocalDownloadLoaded(List<VideoLocalDownloadSimple> videoLocalDownloads) {
                if (videoLocalDownloads != null && videoLocalDownloads.size() != 0) {
                    for (VideoLocalDownloadSimple videoLocalDownloadSimple : videoLocalDownloads) {
                        VideoDownloadDataManager.map.put(videoLocalDownloadSimple.getVideoId(), videoLocalDownloadSimple);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // On failure only a log line is written and the cache stays empty.
                Log.d(TAG, "数据初始化失败哟");
            }
        });
    }

    /**
     * 根据videoId 返回视屏信息{@link VideoLocalDownloadSimple}
     *
     * @param videoId videoID
     * @return {@link VideoLocalDownloadSimple}
     */
    public VideoLocalDownloadSimple getVideoInfo(String videoId) {
        // Reads only the cache; returns null for an unknown id or for a record not yet loaded.
        return getInstance().map.get(videoId);
    }


    public List<VideoLocalDownloadSimple> getAllVideo() {
        // Returns a new list, so callers can change it without touching the cache; its order
        // follows the HashMap, not insertion order.
        List<VideoLocalDownloadSimple> downloadSimples = new ArrayList<>();
        for (Map.Entry<String, VideoLocalDownloadSimple> entry : getInstance().map.entrySet()) {
            downloadSimples.add(entry.getValue());
        }
        return downloadSimples;
    }

    public void deleteVideo(List<VideoLocalDownloadSimple> downloadSimples) {
        // For each record: remove the cache entry, delete the stored record, then delete the local
        // folder derived from the videoId.
        for (VideoLocalDownloadSimple downloadSimple : downloadSimples) {
            VideoDownloadDataManager.map.remove(downloadSimple.getVideoId());
            repository.deleteVideoLocalDownloadById(downloadSimple.getVideoId());
            //删除本地文件
            FileUtils.delete(ConfigConstant.generatenVideoFolder(downloadSimple.getVideoId()));
        }
    }


    public List<VideoLocalDownloadSimple> getUncompleteTeaks() {
        List<VideoLocalDownloadSimple> list = new ArrayList<>();
        for (VideoLocalDownloadSimple downloadSimple : getInstance().getAllVideo()) {
            int memStatus = downloadSimple.getIsVideoDownloaded();
            // Statuses 0, 1 and 4 count as unfinished; records with 2, 3 or any other value are
            // left out.
            if (memStatus == 0 || memStatus == 1 || memStatus == 4) {
                list.add(downloadSimple);
            }
        }
        return list;
    }

    public void modifyVideoStatus(String videoId, int status) {
        VideoLocalDownloadSimple videoLocalDownloadSimple = getInstance().map.get(videoId);
        // Unknown ids are ignored; otherwise the cached object itself is changed and saved.
        if (videoLocalDownloadSimple == null) {
            return;
        }
        videoLocalDownloadSimple.setIsVideoDownloaded(status);
        getInstance().map.put(videoId, videoLocalDownloadSimple);
        repository.saveVideoLocalDownload(videoLocalDownloadSimple);
    }

    public void modifyVideo(VideoLocalDownloadSimple video) {
        VideoLocalDownloadSimple videoLocalDownloadSimple = getInstance().map.get(video.getVideoId());
        // Only replaces records that are already cached; a video with an unknown id is neither
        // cached nor saved.
        if (videoLocalDownloadSimple == null) {
            return;
        }
        getInstance().map.put(video.getVideoId(), video);
        repository.saveVideoLocalDownload(video);
    }

    /**
     * True exactly when the videoId has a cache entry.
     */
    public Boolean checkVideoIsInDownloadTask(String videoId) {
        VideoLocalDownloadSimple video = getInstance().map.get(videoId);
        if (video == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean addNewDownloadTask(VideoLocalDownloadSimple video) {
        // Returns false only for null input; every other path returns true.
        if (video == null) {
            return false;
        }
        Log.d(TAG, "addNewDownloadTaskCombinde: " + video.getVideoId());
        VideoLocalDownloadSimple m = getInstance().map.get(video.getVideoId());
        if (m == null) {
            getInstance().map.put(video.getVideoId(), video);
            repository.saveVideoLocalDownload(video);
            return true;
        } else {
            // 已存在的任务重新置为等待状态
            m.setIsVideoDownloaded(0);
            getInstance().map.put(video.getVideoId(), m);
            repository.saveVideoLocalDownload(m);
            return true;
        }
    }


    public void pauseTask(String videoId) {
        VideoLocalDownloadSimple secondVideo = getInstance().map.get(videoId);
        if (secondVideo == null)
            return;
        int status = secondVideo.getIsVideoDownloaded();
        // Statuses 0, 1 and 3 become 4 and are saved; 2, 4 and any other status stay unchanged.
        switch (status) {
            case 1:
            case 0:
            case 3:
                secondVideo.setIsVideoDownloaded(4);
                getInstance().map.put(secondVideo.getVideoId(), secondVideo);
                repository.saveVideoLocalDownload(secondVideo);
                break;
        }
    }

    public void pauseAllTaskIfNotCompleteDownload() {
        // The rule of pauseTask is applied to every cached record. put on an existing key only
        // swaps the value and does not change the HashMap's structure, so the iteration can go on.
        for (Map.Entry<String, VideoLocalDownloadSimple> entry : getInstance().map.entrySet()) {
            VideoLocalDownloadSimple secondVideo = getInstance().map.get(entry.getKey());
            if (secondVideo == null)
                continue;
            int status = secondVideo.getIsVideoDownloaded();
            switch (status) {
                case 1:
                case 0:
                case 3:
                    secondVideo.setIsVideoDownloaded(4);
                    getInstance().map.put(secondVideo.getVideoId(), secondVideo);
                    repository.saveVideoLocalDownload(secondVideo);
                    break;
            }
        }
    }

    public boolean addNewDownloadTasks(List<VideoLocalDownloadSimple> videos) {
        if (videos != null && videos.size() != 0) {
            // Every item is added before the results are checked, so a null item does not stop
            // later ones. For [v1, null, v2], v1 and v2 are added and the method returns false.
            List<Boolean> resultList = new ArrayList<>();
            for (VideoLocalDownloadSimple downloadSimple : videos) {
                boolean result = addNewDownloadTask(downloadSimple);
                resultList.add(result);
            }
            for (Boolean res : resultList) {
                if (!res) {
                    return false;
                }
            }
        } else
            return false;
        return true;
    }

    public List<VideoLocalDownloadSimple> getDownloadingTask() {
        List<VideoLocalDownloadSimple> list = getInstance().getAllVideo();

        // Starts from a copy of all records and removes those equal to a status-2 record, so
        // paused and other unfinished records stay in the list.
        list.removeAll(getFinishedTasks());
        return list;


    }

    public List<VideoLocalDownloadSimple> getFinishedTasks() {
        List<VideoLocalDownloadSimple> finishedDownloadTaks = new ArrayList<>();

        for (Map.Entry<String, VideoLocalDownloadSimple> entry : getInstance().map.entrySet()) {
            VideoLocalDownloadSimple secondVideo = entry.getValue();
            // Only status 2 counts as finished.
            if (secondVideo.getIsVideoDownloaded() == 2) {
                finishedDownloadTaks.add(secondVideo);
            }
        }

        return finishedDownloadTaks;
    }
}
