/*
 * Plays one online video: the id from the intent goes to PlayVideoViewModel, whose LiveData events
 * fill the chapter, introduction, related and comment sections and then request a pre-roll ad.
 * That ad answer decides whether playback starts after an image ad or at once. A flag set by
 * chapter switches makes that path play the chosen chapter instead of restoring watch history.
 * Casting to a Lelink receiver runs through messages on a main-looper Handler, with flags gating
 * device browsing and marking an active cast. On destroy the current chapter and play position are
 * saved to the local watch history read on the next load.
 */
package com.nc.player.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.bus.RxBus;
import com.common.bus.RxBusSubscriber;
import com.common.utils.GlideUtils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;
import com.nc.lib_coremodel.helper.ITaskDone;
import com.nc.lib_coremodel.helper.VideoWatchTimeCountHelper;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.service.WatchTaskDoneService;
import com.nc.lib_coremodel.utils.AdsUtils;
import com.nc.player.BR;
import com.nc.player.R;
import com.nc.player.ShowProjectionScreenDeviceDialog;
import com.nc.player.VideoDataDecrptUtils;
import com.nc.player.adapter.VideoChapterAdapter;
import com.nc.player.adapter.VideoCommentsAdapter;
import com.nc.player.adapter.VideoRelatedAdapter;
import com.nc.player.databinding.ActivityPlayVideoOnlineBinding;
import com.nc.player.fragment.dialog.CommentDetailDialogFragment;
import com.nc.player.fragment.dialog.VideoChapterSelectDialogFragment;
import com.nc.player.fragment.dialog.VideoDownloadDialogFragment;
import com.nc.player.viewmodel.PlayVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * Playback state lives in fields rather than being passed along. currentSelectedChapter and
 * currentPlayPosition are written by history loading, chapter clicks, auto-next, back press and
 * casting. They are read when the player is set up and when history is saved.
 */
@Route(path = ARouterPath.VideoPlayerActivity)
public class PlayVideoActivity extends BaseMvvmActivity<ActivityPlayVideoOnlineBinding, PlayVideoViewModel> {

    /**
     * Numeric id string of the video on screen; it is replaced when a related video is tapped and
     * parsed with Integer.parseInt for history lookup and saving, so it must hold a decimal int.
     */
    private String mVideoId;

    private VideoChapterAdapter chapterAdapter;
    private VideoRelatedAdapter relatedAdapter;
    private VideoCommentsAdapter commentsAdapter;

    int currentSelectedChapter = -1;//当前选中的章节下标：默认-1为未设置
    /**
     * Used as the seek start in videoChapterPlay and as the saved play time in onDestroy, in
     * milliseconds as read back from history.
     */
    private long currentPlayPosition = -1;//当前视频播放的位置，默认-1为未获取到位置

    private VideoDownloadDialogFragment downloadDialogFragment;
    private VideoDetailsBean videoDetail;
    /**
     * Mirrors the server's isCollect flag after each load and is flipped only when the favorite
     * request reports success, so the icon never changes on a request that did not succeed.
     */
    private boolean isVideoFavorited = false;
    /**
     * Holds the RxBus subscription added through doOnSubscribe; it is cleared in onDestroy so
     * events stop reaching a destroyed activity.
     */
    private final CompositeDisposable rxBusDisposables = new CompositeDisposable();


    @Override
    protected void initDataBeforeSetView() {
        // A missing or empty id finishes the activity with a toast.
        mVideoId = getIntent().getStringExtra("extra_video_id");
        if (StringUtils.isEmpty(mVideoId)) {
            finishCurrentActivity();
            ToastUtils.showLong("所选视频错误，暂时无法播放");
        }

        // Reports the video id as a TCAgent event name, one event per opened video.
        TCAgent.onEvent(this, mVideoId);
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_play_video_online;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected PlayVideoViewModel initViewModel() {
        // The activity-scoped ViewModelProvider returns the same PlayVideoViewModel across
        // configuration changes, creating it through the shared factory the first time.
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(PlayVideoViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(false, mBinding.vpol, "#000000");
        // Registers the watch-task completion callback only for a logged-in user.
        initIfLogined();

        initProjectionScreen();//初始化投屏事件回调

        // Listens on the global RxBus for SingleEventAction and reacts only to action id 3, which
        // onActivityResult posts when request code 0 returns. Results are observed on the main
        // thread, so the download dialog is shown from the UI thread.
        RxBus.getDefault().toObservable(SingleEventAction.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(rxBusDisposables::add)
                .subscribe(new RxBusSubscriber<SingleEventAction>() {
                    @Override
                    protected void onEvent(SingleEventAction dataEntity) {
                        if (dataEntity.getActionId() == 3) {
                            showDownloadDialog();
                        }
                    }
                });

        //初始化刷新
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads the banner ads and the video details. The refreshVideoData
            // observer updates lists and text without setting the player up again, and
            // finishRefresh stops the spinner.
            initInnerBannerAds();//广告
            mViewModel.refreshVideoData(mVideoId);
        });

        //选集列表
        chapterAdapter = new VideoChapterAdapter();
        // A one-span horizontal staggered grid lays chapters out in a single scrolling row; the
        // related list below uses the same layout.
        mBinding.includeChapter.recyclerViewChapter.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mBinding.includeChapter.recyclerViewChapter.setAdapter(chapterAdapter);

        //相关推荐
        relatedAdapter = new VideoRelatedAdapter();
        mBinding.includeRelated.recyclerViewRelated.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mBinding.includeRelated.recyclerViewRelated.setAdapter(relatedAdapter);

        //精彩评论
        commentsAdapter = new VideoCommentsAdapter();
        mBinding.includeComments.recyclerViewComments.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mBinding.includeComments.recyclerViewComments.setAdapter(commentsAdapter);

        // Picking a chapter restarts it from position 0 and goes through waitAdsLoading, so the
        // pre-roll ad is requested again before that chapter plays; the current video is paused
        // meanwhile.
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentSelectedChapter = position;
            currentPlayPosition = 0;//开始播放
            waitAdsLoading();
            mBinding.myVideoPlayer.forcePause();//暂停
        });
        relatedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Switching to a related video swaps mVideoId and reruns the whole load chain for it.
            // currentSelectedChapter is kept here; it is then clamped by initVideoChapter or reset
            // by storeHistoryOrReadyToPlay.
            mVideoId = relatedAdapter.getData().get(position).id;
            mViewModel.initVideoData(relatedAdapter.getData().get(position).id);
        });
        // Tapping a comment row or its comment-count control opens the same detail dialog for that
        // comment id.
        commentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            showCommentDetailDialog(commentsAdapter.getData().get(position).id);
        });
        commentsAdapter.setListener(new VideoCommentsAdapter.CommentsClickListener() {
            @Override
            public void onCommontNum(VideoCommentDetailsBean item, int position) {
                showCommentDetailDialog(item.id);
            }

            @Override
            public void onThumbsUp(VideoCommentDetailsBean item, int position) {
                Log.d(TAG, "onThumbsUp: ");
                // A true return from the view model shows a wait dialog; the like result later
                // arrives through onThumbsUpSuccess with the same adapter position.
                if (mViewModel.giveThumbsUpToComment(item.id, position)) {
                    showProgressDialog("请稍等 ... ");
                }
            }
        });

        mBinding.myVideoPlayer.setOnVideoActionListener(new FunctionVideoPlayer.OnVideoActionListener() {
            @Override
            public void tinyback() {
                //返回按钮,直接返回
                PlayVideoActivity.this.onBackPressed();
            }

            // Returns true when a following chapter has been queued and false on the last one.
            // With 5 chapters and chapter 3 finished, 3 < 4, so chapter 4 is queued from 0; after
            // chapter 4, 4 < 4 fails and false is returned. The switch is posted to
            // videoActionhandler rather than run inside the player callback.
            @Override
            public boolean playComplete() {
                //播放完成，需要检测是否有下一集，如果有，就继续播放下一集
                int itemCount = chapterAdapter.getItemCount();
                if (currentSelectedChapter < itemCount - 1) {
                    currentSelectedChapter++;
                    currentPlayPosition = 0;//开始播放
                    videoActionhandler.sendEmptyMessage(VIDEO_ACTION_AUTO_NEXT_PAGE);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void projectScreen() {
                // Saves the current position before casting, then starts device search through
                // CODE_SEA on the handler, which also pauses local playback.
                currentPlayPosition = mBinding.myVideoPlayer.getCurrentPositionWhenPlaying();
                showProgressDialog("正在搜索可用投屏设备 ... ");
                handler.sendEmptyMessage(CODE_SEA);
            }
        });

        mBinding.commentVideo.setOnClickListener(v -> showEditCommentDialog());//写评论
        mBinding.includeIntroduce.llFavoriteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favoriting needs a logged-in user and loaded details, since the request uses
                // videoDetail.id parsed as a long.
                if (!UserInfoManager.getInstance().hasUser()) {
                    ToastUtils.showShort("没有登录，无法收藏");
                    return;
                }

                if (videoDetail == null) {
                    ToastUtils.showShort("数据加载中，无法收藏");
                    return;
                }

                mViewModel.favoriteVideo(Long.parseLong(videoDetail.id));
                // Redraws the icon from the still-unchanged flag; the flip itself happens in the
                // onFavoriteVideoSuccess observer.
                changeVideoFavoriteSatus();
            }
        }); //收藏
        mBinding.includeIntroduce.llDownloadVideo.setOnClickListener(v -> showDownloadDialog());
        mBinding.includeChapter.tvChapter.setOnClickListener(v -> {

            // The chapter picker needs at least one source entry to choose from.
            if (videoDetail == null || videoDetail.source == null || videoDetail.source.size() == 0) {
                ToastUtils.showShort("正在加载数据，无法选择");
                return;
            }

            VideoChapterSelectDialogFragment fragment = new VideoChapterSelectDialogFragment();
            // The dialog receives the current chapter index and the full details. A selection from
            // it goes through waitAdsLoading like a chapter click; currentPlayPosition is left as
            // it was.
            fragment.setArguments(VideoChapterSelectDialogFragment.createArguments(currentSelectedChapter, videoDetail));
            if (!fragment.isAdded()) {
                fragment.show(getSupportFragmentManager(), VideoChapterSelectDialogFragment.class.getName());
            }

            fragment.setOnChapterSelectedListener(new VideoChapterSelectDialogFragment.OnChapterSelectedListener() {
                @Override
                public void selected(int select) {
                    currentSelectedChapter = select;
                    waitAdsLoading();
                }
            });
        });//选择章节

        //初始数据init
        mViewModel.initVideoData(mVideoId);
    }

    /**
     * 初始化投屏相关事件
     */
    private void initProjectionScreen() {
        // Only result code 1 is acted on. It dismisses the search progress dialog and stops
        // browsing, so one search yields one device list. A null or empty list shows a toast
        // instead of the device dialog.
        IBrowseListener browseListener = new IBrowseListener() {
            @Override
            public void onBrowse(final int resultCode, final List<LelinkServiceInfo> lelinkServiceInfos) {

                if (resultCode == 1) {
                    dissMissDialog();
                    LelinkSourceSDK.getInstance().stopBrowse();
                    if (lelinkServiceInfos == null || lelinkServiceInfos.size() == 0) {
                        //没有投屏设备
                        ToastUtils.showShort("当前投屏服务不可用");
                        return;
                    }
                    Log.d(TAG, "onBrowse: 显示了");
                    showDeviceAvaiableDialog(lelinkServiceInfos);

                }
            }
        };

        // 设置浏览服务监听
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);

        // Connection events are only logged; a disconnect does not change isProjectioning.
        IConnectListener connectListener = new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                Log.d(TAG, "onConnect: 服务连接 ");
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                Log.d(TAG, "onDisconnect: 服务断开连接了");
            }
        };
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);

        // Receiver playback events are only logged. Ending the cast is driven by the player's
        // projection listener, not by onCompletion or onStop here.
        ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
            @Override
            public void onLoading() {
                Log.d(TAG, "onLoading: 开始加载视频了");
            }

            @Override
            public void onStart() {
                Log.d(TAG, "onStart: 开始了");
            }

            @Override
            public void onPause() {
                Log.d(TAG, "onPause: 视频暂停了");
            }

            @Override
            public void onCompletion() {
                Log.d(TAG, "onCompletion: 视频播放完成");
            }

            @Override
            public void onStop() {
                Log.d(TAG, "onStop: 视频播放停止了");
            }

            @Override
            public void onInfo(int i, int i1) {
            }

            @Override
            public void onError(int i, int i1) {
            }

            @Override
            public void onVolumeChanged(float v) {
            }

            @Override
            public void onPositionUpdate(long l, long l1) {
            }

            @Override
            public void onSeekComplete(int currentPosition) {
                Log.d(TAG, "onSeekComplete: 视频快进到" + currentPosition);
            }
        };
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }

    /**
     * Set once the user picks a device or cancels, so browse results arriving afterwards are
     * ignored; CODE_SEA and changeOther clear it before a new search.
     */
    boolean isStopBrowser = false;
    private ShowProjectionScreenDeviceDialog showProjectionScreenDeviceDialog;

    /**
     * The dialog work goes through runOnUiThread so it runs on the UI thread whichever thread
     * delivers the browse result. A dialog already showing gets the new list instead of a second
     * dialog being opened.
     */
    private void showDeviceAvaiableDialog(List<LelinkServiceInfo> lelinkServiceInfos) {
        if (isStopBrowser) return;
        runOnUiThread(() -> {
            if (showProjectionScreenDeviceDialog != null && showProjectionScreenDeviceDialog.isShowing()) {
                showProjectionScreenDeviceDialog.setNewData(lelinkServiceInfos);
                return;
            }

            showProjectionScreenDeviceDialog = new ShowProjectionScreenDeviceDialog(lelinkServiceInfos, PlayVideoActivity.this);
            showProjectionScreenDeviceDialog.setOnSelectedListener(new ShowProjectionScreenDeviceDialog.OnSelectedListener() {
                @Override
                public void selected(LelinkServiceInfo info, int position) {
                    isStopBrowser = true;
                    startProjectScreen(info);//开始投屏
                }

                @Override
                public void cancel() {
                    isStopBrowser = true;
                    // Cancelling without an active cast resumes the local playback that CODE_SEA
                    // paused.
                    if (!isProjectioning) {
                        handler.sendEmptyMessage(CODE_START_PLAY);
                    }
                }
            });
            showProjectionScreenDeviceDialog.show();
        });

    }

    /**
     * True from CODE_START_PROJECTION_SCREEN until CODE_END_PROJECTION_SCREEN; only the device
     * dialog's cancel path reads it.
     */
    boolean isProjectioning = false;

    final void startProjectScreen(LelinkServiceInfo info) {
        // The switch to the projection UI is posted to the handler and runs after this method
        // returns, while the media is sent to the receiver right away.
        handler.sendEmptyMessage(CODE_START_PROJECTION_SCREEN);

        // Casts whatever URL the local player currently holds.
        String playUrl = mBinding.myVideoPlayer.getPlayUrl();
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(playUrl);
        Log.d(TAG, "startProjectScreen: " + lelinkPlayerInfo.getUrl());
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(info);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    private void dissMissDialog() {
        // Hides the progress dialog on the UI thread, since it is called from the browse callback.
        runOnUiThread(this::hideProgressDialog);
    }

    /**
     * Message codes for handler; each one selects one branch in handleMessage.
     */
    int CODE_START_PLAY = 0x200;
    private int CODE_SEARCH_TIMEOUT = 0x201;
    private int CODE_START_PROJECTION_SCREEN = 0x202;
    private int CODE_END_PROJECTION_SCREEN = 0x203;
    private int CODE_SEA = 0x204;
    private int CODE_QUIT = 0x205;
    /**
     * Created while the activity is constructed, so it binds to the main looper and each message
     * runs on the UI thread. Returning false lets Handler go on to its own empty handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CODE_START_PLAY) {
                mBinding.myVideoPlayer.forceStart();
            } else if (msg.what == CODE_SEARCH_TIMEOUT) {

            } else if (msg.what == CODE_START_PROJECTION_SCREEN) {
                isProjectioning = true;
                // The player shows its casting controls. stop ends the cast; back ends it and then
                // leaves the screen; changeOther starts a new search whose result reopens or
                // updates the device dialog.
                mBinding.myVideoPlayer.startProjectionScreen(new FunctionVideoPlayer.OnProjectionScreenListener() {
                    @Override
                    public void stop() {
                        handler.sendEmptyMessage(CODE_END_PROJECTION_SCREEN);
                    }

                    @Override
                    public void back() {
                        handler.sendEmptyMessage(CODE_END_PROJECTION_SCREEN);
                        // Both messages are queued in order, so the cast is torn down before
                        // CODE_QUIT leaves the activity.
                        handler.sendEmptyMessage(CODE_QUIT);
                    }

                    @Override
                    public void changeOther() {
                        isStopBrowser = false;
                        showProgressDialog("正在查找可用设备 ... ");
                        LelinkSourceSDK.getInstance().startBrowse();
                    }
                });
            } else if (msg.what == CODE_END_PROJECTION_SCREEN) {
                isProjectioning = false;
                // Stops playback on the receiver and returns the local player from its projection
                // view.
                LelinkSourceSDK.getInstance().stopPlay();
                mBinding.myVideoPlayer.stopProjectionScreen();
            } else if (msg.what == CODE_SEA) {
                isStopBrowser = false;
                mBinding.myVideoPlayer.forcePause();
                LelinkSourceSDK.getInstance().startBrowse();
            } else if (msg.what == CODE_QUIT) {
                // Calls the base onBackPressed directly, so this class's override, with its screen
                // check and position capture, is bypassed.
                PlayVideoActivity.super.onBackPressed();
            }
            return false;
        }
    });

    private void showDownloadDialog() {
        // Needs a logged-in user and at least one source. The dialog gets the player's current
        // definition and the details; a fresh fragment with a time-based tag is shown on each
        // call, so earlier instances are not looked up or reused.
        if (!UserInfoManager.getInstance().hasUser()) {
            ToastUtils.showShort("没有登录，无法下载");
            return;
        }

        if (videoDetail == null || videoDetail.source == null || videoDetail.source.size() == 0) {
            ToastUtils.showShort("正在加载数据，无法选择");
            return;
        }

        downloadDialogFragment = new VideoDownloadDialogFragment();
        downloadDialogFragment.setArguments(VideoDownloadDialogFragment.createArguments(mBinding.myVideoPlayer.getDefitition(), videoDetail));
        downloadDialogFragment.showNow(getSupportFragmentManager(), "F" + System.currentTimeMillis());
    }

    private void changeVideoFavoriteSatus() {
        // Draws the icon from isVideoFavorited alone; callers change the flag first when a change
        // is intended.
        mBinding.includeIntroduce.ivFavoriteStatus.setImageResource(isVideoFavorited ? R.mipmap.ic_favorite_video : R.mipmap.ic_unfavorite_video);
    }

    /**
     * 初始化应用任务
     */
    private void initIfLogined() {
        if (UserInfoManager.getInstance().hasUser()) {
            // When the watch-time helper reports the task done, a toast shows,
            // WatchTaskDoneService starts and the helper's counting pauses; onPause pauses the
            // same helper.
            VideoWatchTimeCountHelper.setTaskDone(new ITaskDone() {
                @Override
                public void finishedEvent() {
                    ToastUtils.showLong("已经完成本次观影任务");
                    ServiceUtils.startService(WatchTaskDoneService.class);
                    VideoWatchTimeCountHelper.getInstance().pauseTask();
                }
            });
        }
    }

    /**
     * 初始化视频相关ui
     *
     * @param videoDetailBean
     */
    private void initVideo(VideoDetailsBean videoDetailBean) {
        // A null detail stops the whole chain, including the ad requests that would start
        // playback.
        if (videoDetailBean == null) {
            Log.d(TAG, "initVideoDetail: 详情为空。");
            return;
        }

        // Lists and text are filled before the ad requests, so chapterAdapter already holds the
        // sources when videoChapterPlay later reads its item count.
        initVideoChapter(videoDetailBean.source);
        initVideoIntroduce(videoDetailBean);
        inintVideoRelated(videoDetailBean.intros);
        initInnerBannerAds();//广告

        // These requests answer through the initBeforePlayAds and initPausePlayAds observers; the
        // first answer decides when playback starts.
        mViewModel.initBeforePlayAds();//播放前广告
        mViewModel.initPausePlayAds();//暂停广告
    }

    /**
     * Latest non-empty list from adsDialogEvent; the banner callbacks read it at click and bind
     * time.
     */
    private List<AdsBean> adsBeanList;

    private void initInnerBannerAds() {
        // The banner row stays hidden until adsDialogEvent delivers a non-empty list; an empty or
        // null result leaves it hidden.
        mBinding.rlAds.setVisibility(View.GONE);
        mViewModel.chechAds();
    }

    /**
     * 相关推荐：初始化相关推荐视频ui
     *
     * @param data
     */
    private void inintVideoRelated(List<VideoDetailsBean> data) {
        // The adapter gets the list even when it is empty, so items from a previous video are
        // replaced; the section is hidden for null or empty data.
        relatedAdapter.setNewData(data);

        if (data == null || data.size() == 0) {
            mBinding.includeRelated.root.setVisibility(View.GONE);
        } else {
            mBinding.includeRelated.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化视频介绍
     *
     * @param videoDetailBean
     */
    private void initVideoIntroduce(VideoDetailsBean videoDetailBean) {
        mBinding.includeIntroduce.actvVideoName.setText(videoDetailBean.name);//名称
        mBinding.includeIntroduce.actvScore.setText(videoDetailBean.score);//评分
        mBinding.includeIntroduce.aptvVideoPlayCount.setText(videoDetailBean.playCount);//播放量
        mBinding.includeIntroduce.actvDirector.setText("导演：".concat(videoDetailBean.director));//导演
        mBinding.includeIntroduce.actvTag.setText(generateTagShowText(videoDetailBean));//标签

        Log.d(TAG, "isCollect: " + videoDetailBean.isCollect);
        try {
            // Only the exact string "1" counts as favorited; null or any other value means not
            // favorited.
            isVideoFavorited = "1".equals(videoDetailBean.isCollect);
        } catch (Exception e) {
        }
        changeVideoFavoriteSatus();//收藏状态

        String actor = videoDetailBean.actor;
        if (StringUtils.isEmpty(actor)) {
            mBinding.includeIntroduce.flowlProtagonist.setVisibility(View.GONE);
        } else {
            // Names are split on commas and stripped of all spaces. The first gets the lead label
            // and the rest a slash prefix, so "A, B" becomes "主演：A" then " / B". A value made only
            // of commas splits to an empty array, and the length check then leaves the row
            // untouched.
            String[] protagonists = actor.split(",");//主演
            if (protagonists.length != 0) {
                mBinding.includeIntroduce.flowlProtagonist.setVisibility(View.VISIBLE);
                // Views from a previous load or refresh are removed first so names are not
                // duplicated.
                mBinding.includeIntroduce.flowlProtagonist.removeAllViews();

                // One WRAP_CONTENT params object is shared by every added name view.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                for (int i = 0; i < protagonists.length; i++) {
                    TextView protagonist = new TextView(this);
                    protagonist.setTextColor(Color.parseColor("#333333"));
                    protagonist.setTextSize(13);
                    protagonist.setText(i == 0 ? "主演：".concat(protagonists[i].replace(" ", "")) : " / ".concat(protagonists[i].replace(" ", "")));
                    mBinding.includeIntroduce.flowlProtagonist.addView(protagonist, layoutParams);
                }
            }
        }

        //地区
        mBinding.includeIntroduce.actvVideoArea.setText("地区：".concat(videoDetailBean.area));
        mBinding.includeIntroduce.actvSimpleIntroduce.setText("简介：".concat(videoDetailBean.info));//简介
    }


    /**
     * generate tag show text
     *
     * @param videoDetailBean
     * @return
     */
    private String generateTagShowText(VideoDetailsBean videoDetailBean) {
        // Joins the publish date and the tag list with slashes: publishDate "X" and tag " a,b "
        // give "X/a/b", and an empty tag leaves "X/".
        String tag = videoDetailBean.publishDate + "/";//发布日期

        if (!TextUtils.isEmpty(videoDetailBean.tag)) {
            tag = tag + videoDetailBean.tag.trim().replace(",", "/");
        }
        return tag;
    }

    /**
     * 判断历史或者直接播放视频
     * 储存的历史播放记录
     *
     * @param
     */
    private void storeHistoryOrReadyToPlay() {
        //切换章节时直接播放所选章节
        if (isChangeChapter) {
            // Clearing the flag here keeps the next fresh load on the history path.
            isChangeChapter = false;
            videoChapterPlay();
            return;
        }

        //初始化视频播放源：存在直接播放，不存在从第一个开始播放
        currentSelectedChapter = 0;
        currentPlayPosition = 0;//开始播放

        // History is keyed by the numeric video id. Both callbacks end in videoChapterPlay, so
        // playback starts whether or not a record exists.
        RepositoryProvider.provideWatchHistoryRepository().getWatchHistoryById(Integer.parseInt(mVideoId), new WatchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<WatchHistoryLocal> localHistorie) {
                // Only the first record is used; it overrides both defaults.
                if (localHistorie.size() != 0) {
                    WatchHistoryLocal localHistory = localHistorie.get(0);
                    //播放本地记录，更新章节和播放位置
                    currentSelectedChapter = localHistory.getChapterId();
                    currentPlayPosition = localHistory.getVideoPlayTime();//从第XX毫秒开始播放
                }

                //播放视频
                videoChapterPlay();
            }

            @Override
            public void onDataNotAvailable() {
                videoChapterPlay();
            }
        });
    }


    /**
     * 视频章节播放：当前章节播放：setUp播放、可快进播放
     */
    private void videoChapterPlay() {

        // With no chapters the player is set up with a null source and only the title, and no
        // start is triggered.
        if (chapterAdapter.getItemCount() == 0) {
            mBinding.myVideoPlayer.setUp(null, videoDetail.name);
            return;
        }

        // Out-of-range indexes fall back to the first chapter: with 3 sources, index 3 or -1
        // becomes 0.
        if (currentSelectedChapter >= videoDetail.source.size() || currentSelectedChapter <= 0) {
            currentSelectedChapter = 0;
        }

        // The chapter's list is converted by VideoDataDecrptUtils.covertType and the player seeks
        // to currentPlayPosition. The start-button click then begins playback, and any exception
        // from it or from the list updates is swallowed.
        mBinding.myVideoPlayer.setUp(videoDetail.source.get(currentSelectedChapter).name, VideoDataDecrptUtils.covertType(videoDetail.source.get(currentSelectedChapter).list), currentPlayPosition);
        try {
            mBinding.myVideoPlayer.startButton.performClick();//播放
            chapterAdapter.setSelectedIndex(currentSelectedChapter);
            mBinding.includeChapter.recyclerViewChapter.scrollToPosition(currentSelectedChapter);
        } catch (Exception e) {
        }
    }

    /**
     * 选集列表：初始化选集列表ui
     *
     * @param
     */
    private void initVideoChapter(List<VideoSourceBean> data) {
        // Also runs on refresh, where an index at or past the new list size resets to 0 before the
        // row is highlighted and scrolled into view.
        chapterAdapter.setNewData(data);
        if (data == null || data.size() == 0) {
            mBinding.includeChapter.root.setVisibility(View.GONE);
        } else {
            // 12 sources show as "全12集".
            mBinding.includeChapter.tvChapter.setText("全".concat(data.size() + "集"));
            mBinding.includeChapter.root.setVisibility(View.VISIBLE);

            if (currentSelectedChapter >= data.size()) {
                currentSelectedChapter = 0;
            }

            chapterAdapter.setSelectedIndex(currentSelectedChapter);
            mBinding.includeChapter.recyclerViewChapter.scrollToPosition(currentSelectedChapter);
        }
    }

    /**
     * 点赞成功
     *
     * @param
     */
    private void onThumbsUpSuccess(int position) {
        // Marks the comment at that adapter position as liked with "1" and rebinds that row. The
        // position comes from the like request, so the list must not have changed in between.
        VideoCommentDetailsBean videoCommentDetailsBean = commentsAdapter.getData().get(position);
        videoCommentDetailsBean.isLike = "1";
        commentsAdapter.setData(position, videoCommentDetailsBean);
    }

    /**
     * 评论详情dialog
     *
     * @param commentId
     */
    public void showCommentDetailDialog(String commentId) {
        // Reuses a detail dialog already registered under the class-name tag, sets the video and
        // comment ids as arguments, and shows it only if it is not already added.
        CommentDetailDialogFragment fragment = (CommentDetailDialogFragment) getSupportFragmentManager().findFragmentByTag(CommentDetailDialogFragment.class.getName());
        if (fragment == null) {
            fragment = new CommentDetailDialogFragment();
        }
        fragment.setArguments(CommentDetailDialogFragment.createArguments(mVideoId, commentId));

        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), CommentDetailDialogFragment.class.getName());
        }
    }

    /**
     * 显示编辑评论
     */
    private void showEditCommentDialog() {
        // Commenting requires a logged-in user.
        if (!UserInfoManager.getInstance().hasUser()) {
            t("没有登录无法评论，请先登录！");
            return;
        }

        // The send listener is set only when a new dialog is created; a dialog found by tag keeps
        // the listener it was given then.
        EditCommentDialog editCommentDialog = (EditCommentDialog) getSupportFragmentManager().findFragmentByTag(EditCommentDialog.class.getName());

        if (editCommentDialog == null) {
            editCommentDialog = new EditCommentDialog();

            editCommentDialog.setOnSendCommentClickListener(comment -> {
                // Looks the dialog up again by tag to dismiss whichever instance is currently
                // registered.
                EditCommentDialog dialog = (EditCommentDialog) getSupportFragmentManager().findFragmentByTag(EditCommentDialog.class.getName());
                if (dialog != null) {
                    dialog.dismiss();
                }

                // A true return from the view model shows a wait dialog.
                if (mViewModel.addEvaluationToVideo(mVideoId, comment)) {
                    showProgressDialog("请稍等 ...");
                }
            });
        }

        if (!editCommentDialog.isAdded()) {
            editCommentDialog.show(getSupportFragmentManager(), EditCommentDialog.class.getName());
        }
    }

    @Override
    protected void onResume() {
        try {
            // Player calls are wrapped so any exception from the player library is swallowed
            // instead of escaping the lifecycle callback.
            Jzvd.goOnPlayOnResume();
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {
        }
        // Watch-time counting pauses whenever the activity leaves the foreground.
        VideoWatchTimeCountHelper.getInstance().pauseTask();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The bus subscription is dropped first so no event reaches the activity while it is torn
        // down.
        rxBusDisposables.clear();
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
        }

        //保存播放
        if (videoDetail != null) {
            // History is saved only once details have loaded. It stores the values last held in
            // currentSelectedChapter and currentPlayPosition, which are captured on back press,
            // before casting, at chapter changes and from history, not read from the player here.
            WatchHistoryLocal watchHistoryLocal = new WatchHistoryLocal();
            watchHistoryLocal.setVideoId(Integer.parseInt(mVideoId));
            watchHistoryLocal.setVideoName(videoDetail.name);
            watchHistoryLocal.setTitle(videoDetail.title);
            watchHistoryLocal.setVideoImageUrl(videoDetail.hLogo);

            watchHistoryLocal.setVideoPlayTime(currentPlayPosition);
            watchHistoryLocal.setChapterId(currentSelectedChapter);

            RepositoryProvider.provideWatchHistoryRepository().saveWatchHistory(watchHistoryLocal);
        }

        EditCommentDialog editCommentDialog = (EditCommentDialog) getSupportFragmentManager().findFragmentByTag(EditCommentDialog.class.getName());

        if (editCommentDialog != null) {
            editCommentDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player's screen field is 1, the player library handles back. Otherwise the
        // current position is recorded for the history saved in onDestroy, and the activity goes
        // back normally.
        if (mBinding.myVideoPlayer.screen == 1) {
            FunctionVideoPlayer.backPress();
        } else {
            //记录播放时间
            currentPlayPosition = mBinding.myVideoPlayer.getCurrentPositionWhenPlaying();
            super.onBackPressed();
        }
    }

    /**
     * Gives outside callers this activity's view model instance.
     */
    public PlayVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Wires each view-model event to the UI; the observers are tied to this activity's lifecycle,
     * so they deliver only while it is active.
     */
    @Override
    protected void initOtherObseravable() {
        //初始化刷新完成
        mViewModel.getEvent().finishRefresh.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        //评论点赞成功
        mViewModel.getEvent().onThumbsUpSuccess.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                onThumbsUpSuccess(position);
            }
        });

        //初始化单个视频
        mViewModel.getEvent().initVideoData.observe(this, new Observer<VideoDetailsBean>() {
            @Override
            public void onChanged(VideoDetailsBean videoDetailsBean) {
                // Details pass through decyptedVideoDefinition before being stored, so videoDetail
                // holds the processed form used for playback, chapters and downloads.
                videoDetail = VideoDataDecrptUtils.decyptedVideoDefinition(videoDetailsBean);
                initVideo(videoDetail);
            }
        });

        //初始化评论列表
        mViewModel.getEvent().initVideoComments.observe(this, new Observer<List<VideoCommentDetailsBean>>() {
            @Override
            public void onChanged(List<VideoCommentDetailsBean> evaluationBeans) {
                commentsAdapter.setNewData(evaluationBeans);
            }
        });

        //刷新视频数据完成，更新章节、推荐和介绍
        mViewModel.getEvent().refreshVideoData.observe(this, new Observer<VideoDetailsBean>() {
            @Override
            public void onChanged(VideoDetailsBean videoDetailsBean) {
                // A refresh replaces videoDetail and redraws chapters, related videos and
                // introduction, but leaves playback and the ad state as they are.
                videoDetail = VideoDataDecrptUtils.decyptedVideoDefinition(videoDetailsBean);

                initVideoChapter(videoDetail.source);
                inintVideoRelated(videoDetail.intros);
                initVideoIntroduce(videoDetail);
            }
        });

        mViewModel.getEvent().onFavoriteVideoSuccess.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Each success toggles the flag, so one request flips favorited to not favorited
                // and the next flips it back.
                isVideoFavorited = !isVideoFavorited;
                changeVideoFavoriteSatus();
            }
        });

        mViewModel.initBeforePlayAds.observe(this, new Observer<AdsBean>() {
            @Override
            public void onChanged(AdsBean adsBean) {
                // A non-null pre-roll ad goes through playVideoAds; a null one starts playback at
                // once, on the chapter or history path chosen by isChangeChapter.
                if (adsBean != null) {
                    adsBeforeVideoPlayBean = adsBean;
                    playVideoAds();

                    return;
                }

                storeHistoryOrReadyToPlay();
            }
        });

        mViewModel.initPausePlayAds.observe(this, new Observer<AdsBean>() {
            @Override
            public void onChanged(AdsBean adsBean) {
                // A missing ad or one without an image clears the stored pause ad; only an ad with
                // an image is handed to the player, with a click action that opens it.
                if (adsBean == null) {
                    adsPauseVideoPlayBean = null;
                } else {
                    if (StringUtils.isEmpty(adsBean.getImage())) {
                        adsPauseVideoPlayBean = null;
                        return;
                    }

                    adsPauseVideoPlayBean = adsBean;
                    //pause module
                    mBinding.myVideoPlayer.setPauseAdsUrl(adsPauseVideoPlayBean.getImage(), () -> AdsUtils.jumpAds(adsPauseVideoPlayBean, PlayVideoActivity.this));
                }

            }
        });

        mViewModel.adsDialogEvent.observe(this, list -> {
            // Null or empty lists are ignored, so the banner stays hidden.
            if (list != null && list.size() > 0) {
                adsBeanList = list;
                initAndShowInnerAds();
            }
        });
    }

    private void initAndShowInnerAds() {
        // The click and image callbacks index adsBeanList by banner position, so the list given to
        // setBannerData must stay the same as the field.
        mBinding.banner.setOnItemClickListener((banner, model, view, position) -> AdsUtils.jumpAds(adsBeanList.get(position), PlayVideoActivity.this));
        mBinding.banner.loadImage((banner, model, view, position) -> {
            ImageView adsImage = view.findViewById(R.id.iv_banner);

            GlideUtils.loadImage(adsBeanList.get(position).getImage(), adsImage);
        });

        mBinding.banner.setBannerData(R.layout.layout_banner_common_image, adsBeanList);
        mBinding.rlAds.setVisibility(View.VISIBLE);
    }

    /**
     * Set by waitAdsLoading so the next start after the ad plays the chosen chapter instead of
     * restoring history; cleared by storeHistoryOrReadyToPlay and after an ad finishes.
     */
    private boolean isChangeChapter = false;
    private final int VIDEO_ACTION_AUTO_NEXT_PAGE = 4642;
    /**
     * Carries the auto-next switch from playComplete onto the main looper, so it runs after the
     * player's completion callback has returned.
     */
    private Handler videoActionhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == VIDEO_ACTION_AUTO_NEXT_PAGE) {
                waitAdsLoading();
            }
            return false;
        }
    });

    /**
     * Common entry for chapter changes: it stops the running ad countdown, marks a chapter switch
     * and requests both ads again. The initBeforePlayAds answer then plays currentSelectedChapter
     * through playVideoAds or storeHistoryOrReadyToPlay.
     */
    final void waitAdsLoading() {
        mBinding.myVideoPlayer.stopAdsCount();//停止计时
        isChangeChapter = true;
        mViewModel.initBeforePlayAds();
        mViewModel.initPausePlayAds();
    }

    /**
     * 播放视频广告
     */
    private void playVideoAds() {
        if (adsBeforeVideoPlayBean == null) {
            //直接播放视频，存储历史记录
            storeHistoryOrReadyToPlay();
            return;
        }

        // A show time of zero or less skips the ad; lower positive times are raised to 3, so 1
        // becomes 3 and 5 stays 5.
        int showTime = adsBeforeVideoPlayBean.getShowTime();
        if (showTime <= 0) {
            storeHistoryOrReadyToPlay();
            return;
        }

        showTime = showTime <= 3 ? 3 : showTime;
        String imageUrl = adsBeforeVideoPlayBean.getImage();


        mBinding.myVideoPlayer.playAds(imageUrl, showTime, new FunctionVideoPlayer.OnAdsEventListener() {
            @Override
            public void playFinished() {
                //加载视频
                if (mBinding.myVideoPlayer.isVideoIsPrepared()) {//视频已准备好
                    // If the video became ready during the ad, the player continues from that
                    // prepared state; otherwise the chosen path sets it up now.
                    mBinding.myVideoPlayer.onPrepared();
                } else {
                    if (isChangeChapter) {
                        videoChapterPlay();
                    } else {
                        //直接播放视频，存储历史记录
                        storeHistoryOrReadyToPlay();
                    }
                }
                // Cleared after either branch so later loads go back to the history path.
                isChangeChapter = false;
            }

            @Override
            public void playStart() {
                // Same branching as playFinished; only playFinished clears isChangeChapter, so
                // both callbacks keep the chosen chapter after a chapter switch.
                if (isChangeChapter) {
                    videoChapterPlay();
                } else {
                    //直接播放视频，存储历史记录
                    storeHistoryOrReadyToPlay();
                }
            }

            @Override
            public void clickBack() {
                // Back during the ad leaves the activity.
                PlayVideoActivity.this.finishCurrentActivity();
            }

            @Override
            public void clickAds() {
                AdsUtils.jumpAds(adsBeforeVideoPlayBean, PlayVideoActivity.this);
            }
        });
    }

    private AdsBean adsBeforeVideoPlayBean;
    private AdsBean adsPauseVideoPlayBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is answered by posting action 3 on RxBus, whatever the result code; this
        // activity's own subscriber turns that into the download dialog.
        if (requestCode == 0) {
            RxBus.getDefault().post(SingleEventAction.create(3));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
