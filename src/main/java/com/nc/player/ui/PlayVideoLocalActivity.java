/*
 * Plays one downloaded video from local storage in full screen. Before the view is set, it reads
 * the video id from the intent and looks up the stored download record. It then builds the local
 * file path from a folder derived from the video id and a file name derived from the definition
 * URL, and wraps that path as the player's only definition entry. Once the view is ready, it
 * installs player callbacks and starts playback in full screen. Back, tiny-back and playback
 * completion all close the screen, and pausing releases every player.
 */
package com.nc.player.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.player.BR;
import com.nc.player.R;
import com.nc.player.databinding.ActivityPlayVideoLocalBinding;
import com.nc.player.viewmodel.PlayLocalVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.caldetro.lib_videoplayer.bean.VideoDefinitionBean;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.VideoLocalPlayerActivity)
public class PlayVideoLocalActivity extends BaseMvvmActivity<ActivityPlayVideoLocalBinding, PlayLocalVideoViewModel> {
    /**
     * Stays at -1 until the view is ready, then is set to 0.
     */
    private int currentSelectedChapter = -1;
    private String mVideoId;
    private VideoLocalDownloadSimple videoLocalDownloadSimple;
    /**
     * Source list handed to the player; initDataBeforeSetView adds one entry per call, and only
     * when the download record exists.
     */
    private List<VideoDefinitionBean> videoDefinitionBeans = new ArrayList<>();
    @Override
    protected void initDataBeforeSetView() {
        // 被选中的视频
        mVideoId = getIntent().getStringExtra("extra_video_id");
        if (StringUtils.isEmpty(mVideoId)) {
            finishCurrentActivity();
            ToastUtils.showLong("所选视频错误，暂时无法播放");
        }
        // A null record means nothing is stored for this id, so the screen closes with a toast and
        // returns before any path is built.
        videoLocalDownloadSimple = VideoDownloadDataManager.getInstance().getVideoInfo(mVideoId);
        if (videoLocalDownloadSimple == null) {
            ToastUtils.showShort("本地视频不存在，无法播放");
            finish();
            return;
        }
        String definitionName = videoLocalDownloadSimple.getDefinitionName();
        // 根据视频 Id 计算出视频所在文件夹
        String s = ConfigConstant.generatenNewVideoFolder(videoLocalDownloadSimple.getVideoId());// 计算出当前 文件夹路径名
        // 计算出最后文件路径，文件名
        String videoName = ConfigConstant.generateVideoNameByUrl(videoLocalDownloadSimple.getDefinitionUrl());
        // The two strings are joined by plain concatenation, so any separator must already be in
        // one of them.
        String localVideoPath = s + videoName;
        // Pairs the stored definition's display name with the local path, giving the player a
        // single quality choice.
        VideoDefinitionBean videoDefinitionBean = new VideoDefinitionBean(definitionName, localVideoPath);
        videoDefinitionBeans.add(videoDefinitionBean);
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_play_video_local;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected PlayLocalVideoViewModel initViewModel() {
        BaseViewModelFactory baseViewModelFactory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, baseViewModelFactory).get(PlayLocalVideoViewModel.class);
    }

    @Override
    protected void initOtherObseravable() {

    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(false, mBinding.vpol, "#000000");

        // Tiny-back routes to onBackPressed, which finishes the screen; completion also finishes
        // it, so the player never stays on an ended video.
        mBinding.myVideoPlayer.setOnVideoActionListener(new FunctionVideoPlayer.OnVideoActionListener() {
            @Override
            public void tinyback() {
                Log.d(TAG, "tinyback: ");
                onBackPressed();
            }

            @Override
            public void projectScreen() {

            }

            @Override
            public boolean playComplete() {
                finish();
                // The true is handed back to the player after the screen is already closing.
                return true;
            }
        });

        currentSelectedChapter = 0;
        // Projection is switched off, matching the empty projectScreen callback.
        mBinding.myVideoPlayer.disableProjectionScreen();
        // Without a download record, videoChapterPlay would dereference null, so playback is
        // skipped.
        if (videoLocalDownloadSimple == null) {
            return;
        }
        videoChapterPlay();
    }


    /**
     * 播放视频
     * 点击播放按钮，控件处于播放状态，全屏模式
     */
    private void videoChapterPlay() {
        // The title and source list must be set before the start click, since that click plays
        // whatever was set up.
        mBinding.myVideoPlayer.setUpFullScreen(videoLocalDownloadSimple.getName(), videoDefinitionBeans);
        mBinding.myVideoPlayer.startButton.performClick();
        // The full-screen click follows the start click, and the run-mode flag is set last, once
        // playback has begun.
        mBinding.myVideoPlayer.fullscreenButton.performClick();
        mBinding.myVideoPlayer.setRunFullScreenMode(true);
    }

    @Override
    protected void onPause() {
        // Stops and releases every Jzvd player before the activity pauses, so leaving the screen
        // does not keep local playback running.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
