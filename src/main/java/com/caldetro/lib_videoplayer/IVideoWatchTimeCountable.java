/*
 * Callbacks that report the watch time while playing, on pause or stop, and on playback errors.
 */
package com.caldetro.lib_videoplayer;

public interface IVideoWatchTimeCountable {
    /**
     * 视频播放中
     */
    void onVideoPlaying(long watchTime);

    /**
     * 视频暂停或停止
     */
    void onVideoPauseOrStop(long watchTime);

    /**
     * 视频播放异常
     */
    void onVideoError(long watchTime);
}
