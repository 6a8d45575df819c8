/*
 * Extends the Jiaozi standard player view with a definition (quality) switcher, pre-roll ads, a
 * pause ad, a cast overlay and a shared watch-time reporter. Callers pass a list of definition
 * entries to setUp. The selected index picks which URL the base player receives, and the switch
 * dialog later swaps that URL while keeping the playback position. playAds shows either a video ad
 * in a nested AdsPlayer or an image ad counted down by a Handler on a one-second loop; while
 * adsIsPlaying is true, onPrepared holds back the base prepare handling. The state and UI
 * callbacks are overridden to keep the operation bar in step with the base controls and to forward
 * play, pause and error events to the static watch-time counter.
 */
package com.caldetro.lib_videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.dialog.BaseDialog;
import com.common.utils.GlideUtils;
import com.common.widget.select_dialog.SingleSelectDialog;
import com.caldetro.lib_videoplayer.bean.VideoDefinitionBean;

import java.util.ArrayList;
import java.util.List;

public class FunctionVideoPlayer extends JzvdStd {
    private final String TAG = getClass().getSimpleName();
    //资源集合
    private List<VideoDefinitionBean> mUrlList = new ArrayList<>();
    /**
     * Index into mUrlList of the chosen definition. It is kept across setUp calls and clamped to
     * the last entry when a new list is shorter; for example, index 2 with a two-entry list
     * becomes 1.
     */
    private int mVideoDefinitionIndex = 0;
    private String title;
    private TextView tvSwitchVideoDefinition;
    private LinearLayout llOpeateLayout;
    //当前播放位置
    private long currentPlayPosition;
    /**
     * Set to true only by clicks on the fullscreen or back button, and cleared on auto-complete.
     * While it is false, gotoScreenNormal returns at once, so other requests to leave fullscreen
     * are ignored.
     */
    private boolean canQuitFullScreenMode;
    /**
     * Set from outside through setRunFullScreenMode. When true, clicks on the fullscreen button
     * are swallowed and the back button reports tinyback.
     */
    private boolean isRunFullScreenMode = false;
    private AppCompatImageView ivProjectionScreen;
    private ImageView ivAdsShow, ivAdsBack;
    private RelativeLayout rlAdsRoot, rlPauseAdsViewDis, rlVideoAdsRoot;
    private String adsPlayurl;
    private LinearLayout llPauseAdsRoot;
    private VideoAdsLayout videoAdsLayout;
    private ImageView ivAdsPause, ivPauseAdsClose;
    private String pauseAdsUrl;
    //投屏协议
    private ConstraintLayout cl_projection_srceen_root;
    private ImageView iv_projection_srceen_back;
    private TextView tv_projection_srceen_stop;
    private TextView tv_projection_srceen_change_other;
    private ImageView iv_projection_srceen_info;
    private AdsPlayer adsPlayer;
    /**
     * True from playAds until an ad finishes. onPrepared reads it to decide whether the main video
     * may proceed.
     */
    private boolean adsIsPlaying = false;
    /**
     * Cleared when an ad starts and set in onPrepared even when the base prepare step is held
     * back. This lets callers tell through isVideoIsPrepared whether the main video has loaded.
     */
    private boolean videoIsPrepared = false;
    /*------------------------------------------------Listener-------------------------------------------------*/
    private OnAdsEventListener onAdsEventListener;
    private OnPauseAdsEventListener onPauseAdsEventListener;

    public FunctionVideoPlayer(Context context) {
        super(context);
    }

    public FunctionVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the data source's current URL object to String, so setUp must already have given the
     * base player a data source.
     */
    public String getPlayUrl() {
        return (String) jzDataSource.getCurrentUrl();
    }

    public void setUp(String title, List<VideoDefinitionBean> list) {
        setUp(title, list, 0);
    }

    /**
     * A null or empty list reaches the base setUp with a null URL and either the title or a fixed
     * placeholder title, and returns before the label or the seek offset is touched. Otherwise the
     * base seekToInAdvance field is set before the base setUp, so playback starts at that offset.
     */
    public void setUp(String title, List<VideoDefinitionBean> list, long seekToInAdvance) {
        this.title = title;
        this.mUrlList = list;
        if (list == null || list.size() == 0) {
            super.setUp(null, StringUtils.isEmpty(title) ? "无效的视频" : title);
            return;
        }
        // Clamp keeps the stored index valid for the new list, so the get calls below cannot go
        // past its end.
        if (mVideoDefinitionIndex >= list.size()) {
            mVideoDefinitionIndex = list.size() - 1;
        }
        tvSwitchVideoDefinition.setText(list.get(mVideoDefinitionIndex).getName());
        this.seekToInAdvance = seekToInAdvance;
        super.setUp(list.get(mVideoDefinitionIndex).getUrl(), title, SCREEN_NORMAL);
    }

    /**
     * Does the same as setUp, but sets no seek offset and names JZMediaExo as the media engine
     * class for the base player. The screen mode is still SCREEN_NORMAL.
     */
    public void setUpFullScreen(String title, List<VideoDefinitionBean> list) {
        this.title = title;
        this.mUrlList = list;
        if (list == null || list.size() == 0) {
            super.setUp(null, StringUtils.isEmpty(title) ? "无效的视频" : title);
            return;
        }
        if (mVideoDefinitionIndex >= list.size()) {
            mVideoDefinitionIndex = list.size() - 1;
        }
        tvSwitchVideoDefinition.setText(list.get(mVideoDefinitionIndex).getName());
        super.setUp(list.get(mVideoDefinitionIndex).getUrl(), title, SCREEN_NORMAL, JZMediaExo.class);
    }

    public void disableProjectionScreen() {
        //隐藏投屏按钮
        ivProjectionScreen.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        // super.init comes first so the views of getLayoutId's layout exist before the lookups
        // below.
        super.init(context);
        tvSwitchVideoDefinition = findViewById(com.caldetro.lib_videoplayer.R.id.tv_switch_video_definition);
        llOpeateLayout = findViewById(com.caldetro.lib_videoplayer.R.id.ll_opeate_layout);
        ivProjectionScreen = findViewById(R.id.iv_projection_screen);
        ivAdsShow = findViewById(com.caldetro.lib_videoplayer.R.id.iv_show);
        ivAdsBack = findViewById(com.caldetro.lib_videoplayer.R.id.iv_back);
        rlAdsRoot = findViewById(com.caldetro.lib_videoplayer.R.id.rl_ads_root);
        llPauseAdsRoot = findViewById(R.id.ll_pause_ads_root);
        videoAdsLayout = findViewById(R.id.video_ads_layout);
        ivAdsPause = findViewById(R.id.iv_ads_pause);
        ivPauseAdsClose = findViewById(R.id.iv_pause_ads_close);
        rlPauseAdsViewDis = findViewById(R.id.rl_pause_ads_view_dis);
        cl_projection_srceen_root = findViewById(R.id.cl_projection_srceen_root);
        iv_projection_srceen_back = findViewById(R.id.iv_projection_srceen_back);
        tv_projection_srceen_stop = findViewById(R.id.tv_projection_srceen_stop);
        tv_projection_srceen_change_other = findViewById(R.id.tv_projection_srceen_change_other);
        iv_projection_srceen_info = findViewById(R.id.iv_projection_srceen_info);
        rlVideoAdsRoot = findViewById(R.id.rl_video_ads_root);

        // The operation bar starts hidden; among the changeUi overrides, only the playing-show and
        // pause-show states make it visible.
        llOpeateLayout.setVisibility(View.INVISIBLE);
        tvSwitchVideoDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchDialog();
            }
        });
        ivProjectionScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen this first clicks the fullscreen button to leave fullscreen, and
                // that click also arms canQuitFullScreenMode in onClick. After a 500 ms delay the
                // listener is asked to cast. Without a listener, the fullscreen exit still happens
                // but casting is skipped.
                if (screen == SCREEN_FULLSCREEN) {
                    fullscreenButton.performClick();
                }
                if (onVideoActionListener == null) {
                    return;
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVideoActionListener.projectScreen();
                    }
                }, 500);
            }
        });
        // Setting a listener makes the pause-ad cover clickable, so it takes the taps instead of
        // the controls beneath it.
        rlPauseAdsViewDis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //当广告在展示的时候点击播放按钮，不让播放
            }
        });
    }

    /**
     * 弹出清晰度选择
     */
    private void showSwitchDialog() {
        // The dialog opens on the current list with the current index preselected. A selection
        // updates the index and the label before startChangeVideoSource reads them.
        SingleSelectDialog dialog = SingleSelectDialog.Builder(getContext(), mUrlList, mVideoDefinitionIndex);
        dialog.setSelectedListerner(new SingleSelectDialog.OnItemSelectedListerner<VideoDefinitionBean>() {
            @Override
            public void selected(VideoDefinitionBean item, int index) {
                mVideoDefinitionIndex = index;
                tvSwitchVideoDefinition.setText(mUrlList.get(index).getName());
                startChangeVideoSource();
            }

            @Override
            public void cancelSelected() {
                Log.d(TAG, "cancelSelected: ");
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // The dismiss listener is added after show(), through the dialog object returned by
        // getDialog. In fullscreen it hides the system UI again when the dialog closes.
        dialog.getDialog().addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                if (screen == SCREEN_FULLSCREEN) {
                    JZUtils.hideSystemUI(getContext());
                }
            }

        });
    }

    /**
     * 开始切换视频资源
     */
    private void startChangeVideoSource() {
        //获取当前播放位置
        currentPlayPosition = getCurrentPositionWhenPlaying();
        //切换播放地址
        changeUrl(new JZDataSource(mUrlList.get(mVideoDefinitionIndex).getUrl(), title), currentPlayPosition);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStateAutoComplete() {
        // Clears the fullscreen-exit permission, reports a stop and resets the saved position. If
        // the listener's playComplete returns true, the base completion handling is skipped; with
        // no listener, or a false result, it runs as usual.
        canQuitFullScreenMode = false;
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoPauseOrStop(-1);
        }
        currentPlayPosition = 0;
        if (onVideoActionListener != null) {
            if (!onVideoActionListener.playComplete()) {
                super.onStateAutoComplete();
            }
        } else {
            super.onStateAutoComplete();
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Once the main video plays, the image-ad root, the video-ad root and the pause-ad cover
        // are all hidden.
        if (rlAdsRoot.getVisibility() == View.VISIBLE) {
            rlAdsRoot.setVisibility(View.GONE);
        }
        if (rlVideoAdsRoot.getVisibility() == VISIBLE) {
            rlVideoAdsRoot.setVisibility(GONE);
        }
        if (rlPauseAdsViewDis.getVisibility() == View.VISIBLE) {
            rlPauseAdsViewDis.setVisibility(View.GONE);
        }
        if (watchTimeCountable != null) {
            // Each watch-time call in this class passes -1 as its argument.
            watchTimeCountable.onVideoPlaying(-1);
        }
    }

    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoError(-1);
        }
    }

    @Override
    public void onStatePause() {
        // The position is captured before super.onStatePause so it records the point where
        // playback stopped.
        currentPlayPosition = getCurrentPositionWhenPlaying();
        super.onStatePause();
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoPauseOrStop(-1);
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoPlaying(-1);
        }
    }

    /*------------------------------------------UI屏幕变化--------------------------------------------*/
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    public void changeUiToNormal() {
        // Each changeUi override sets the operation bar first and then lets the base class set its
        // own controls; only playing-show and pause-show make the bar visible.
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPlayingShow() {
        llOpeateLayout.setVisibility(View.VISIBLE);
        super.changeUiToPlayingShow();
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoPlaying(-1);
        }
    }

    @Override
    public void changeUiToPreparing() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPauseClear() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUIToPreparingChangeUrl() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUIToPreparingChangeUrl();
    }

    @Override
    public void changeUIToPreparingPlaying() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUIToPreparingPlaying();
    }

    @Override
    public void changeUiToComplete() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToPauseShow() {
        llOpeateLayout.setVisibility(View.VISIBLE);
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToPlayingClear();
        if (watchTimeCountable != null) {
            watchTimeCountable.onVideoPlaying(-1);
        }
    }

    @Override
    public void changeUiToError() {
        llOpeateLayout.setVisibility(View.INVISIBLE);
        super.changeUiToError();
    }

    @Override
    public void dissmissControlView() {
        // The operation bar is always hidden, on a posted runnable. The top and bottom containers
        // and the start button are hidden only outside the normal, error and auto-complete states,
        // so those states keep their controls; any open clarity popup is dismissed as well.
        post(new Runnable() {
            @Override
            public void run() {
                llOpeateLayout.setVisibility(View.INVISIBLE);
            }
        });
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon,
                                        int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro,
                                        int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Runs after the base method, so the bottom progress bar stays invisible whatever
        // bottomPro asked for.
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }
    /*------------------------------------------UI屏幕变化--------------------------------------------*/

    /**
     * 点击控件
     */
    @Override
    public void onClick(View v) {
        // A start click during playback pauses directly, records the pause, shows the pause ad and
        // skips the base click handling. A fullscreen click arms the exit permission and is
        // dropped in run-fullscreen mode. A back click arms the permission too; if backPress()
        // returns true, tinyback is reported only in run-fullscreen mode. Otherwise a present
        // listener's tinyback replaces the base handling, and without one the base onClick runs.
        if (v.getId() == com.caldetro.lib_videoplayer.R.id.start && state == JzvdStd.STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
            showPauseAds();
            return;
        } else if (v.getId() == com.caldetro.lib_videoplayer.R.id.fullscreen) {
            canQuitFullScreenMode = true;
            if (isRunFullScreenMode) {
                return;
            }
        } else if (v.getId() == com.caldetro.lib_videoplayer.R.id.back) {
            canQuitFullScreenMode = true;
            if (backPress()) {
                if (isRunFullScreenMode) {
                    if (onVideoActionListener != null) {
                        onVideoActionListener.tinyback();
                    }
                }
                return;
            } else {
                if (onVideoActionListener != null) {
                    onVideoActionListener.tinyback();
                    return;
                }
            }
        }
        super.onClick(v);
    }

    /**
     * 此属性只向下发生作用：外界设置信息--》控件
     */
    public void setRunFullScreenMode(boolean isFullScreen) {
        isRunFullScreenMode = isFullScreen;
    }

    @Override
    public void gotoScreenFullscreen() {
        // Before the base switch, the operation bar gets a 40 dp top margin, a 10 dp right margin
        // and 20 dp side padding. Exceptions from the base switch are caught, so the ad root is
        // still sized to match its parent afterwards.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, SizeUtils.dp2px(40), SizeUtils.dp2px(10), 0);
        llOpeateLayout.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
        llOpeateLayout.setLayoutParams(lp);
        try {
            super.gotoScreenFullscreen();
        } catch (Exception e) {
        }

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlAdsRoot.setLayoutParams(lp2);
    }

    @Override
    public void gotoScreenNormal() {
        // This gate is cleared on auto-complete and set again by a fullscreen or back click.
        if (!canQuitFullScreenMode){
            //只有用户点击全屏或返回按钮后才允许退出全屏
            return;
        }
        Log.d(TAG, "gotoScreenNormal: 退出全屏模式" + "    ");
        // The layout mirrors gotoScreenFullscreen, but with a 5 dp top margin on the operation
        // bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, SizeUtils.dp2px(5), SizeUtils.dp2px(10), 0);
        llOpeateLayout.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
        llOpeateLayout.setLayoutParams(lp);
        try {
            super.gotoScreenNormal();
        } catch (Exception e) {
        }

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlAdsRoot.setLayoutParams(lp2);
    }

    public void setAdsIsPlaying(boolean adsIsPlaying) {
        this.adsIsPlaying = adsIsPlaying;
    }

    public boolean isVideoIsPrepared() {
        return videoIsPrepared;
    }

    @Override
    public void onPrepared() {
        // The prepared flag is set in every case, but the base prepare handling runs only when no
        // ad is playing.
        videoIsPrepared = true;
        if (adsIsPlaying) {
            return;
        }
        super.onPrepared();
    }

    /*-----------------------------------------------暂停广告-----------------------------------------------*/
    private void changePauseAdsSize() {
        // Width is 0.6 × 0.5 = 0.3 of the screen width; for example, 1080 px gives 324 px. The
        // height given to the parameters is 0.
        int width = (int) (ScreenUtils.getScreenWidth() * 1d * 0.6 * 0.5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                width,
                0);
        videoAdsLayout.setLayoutParams(lp);
    }
    /*-----------------------------------------------监听器相关-----------------------------------------------*/

    public void setOnVideoActionListener(OnVideoActionListener onVideoActionListener) {
        // The listener is stored in the field declared further down, which onClick, the cast
        // button and onStateAutoComplete read.
        this.onVideoActionListener = onVideoActionListener;
    }

    /**
     * The counter is static, so all instances share it. A null argument clears it, while a
     * non-null one is stored only when none is set, so the first registration stays until it is
     * cleared.
     */
    public static void initWatchTime(IVideoWatchTimeCountable watchTimeCountable) {
        if (watchTimeCountable == null) {
            FunctionVideoPlayer.watchTimeCountable = null;
            return;
        }
        if (FunctionVideoPlayer.watchTimeCountable == null) {
            FunctionVideoPlayer.watchTimeCountable = watchTimeCountable;
        }
    }

    /**
     * 强制暂停视频播放
     */
    public void forcePause() {
        // Does nothing before a media interface exists. It pauses the engine and then runs
        // onStatePause, which saves the position and reports a stop; exceptions are ignored.
        if (mediaInterface == null) {
            return;
        }
        try {
            mediaInterface.pause();
            onStatePause();
        } catch (Exception e) {
        }
    }

    /**
     * 强制开始视频播放
     */
    public void forceStart() {
        if (mediaInterface == null) {
            return;
        }
        try {
            // Resumes the engine and then runs onStatePlaying, which hides the ad overlays and
            // reports playing; exceptions are ignored.
            mediaInterface.start();
            onStatePlaying();
        } catch (Exception e) {
        }
    }

    /**
     * tinyback comes from the back button, and projectScreen runs after the cast click.
     * playComplete returns true to suppress the base completion handling.
     */
    public interface OnVideoActionListener {
        void tinyback();

        void projectScreen();

        boolean playComplete();
    }

    @Override
    public void clearFloatScreen() {
        // The base clearFloatScreen is reached only while the state is STATE_PREPARING; in any
        // other state the call is ignored.
        if (state != STATE_PREPARING) {
            return;
        }
        super.clearFloatScreen();
    }

    public int getmVideoDefinitionIndex() {
        return mVideoDefinitionIndex;
    }

    public String getDefitition() {
        // Returns null for an empty or null list, otherwise the name of the entry at the current
        // index.
        if (mUrlList == null || mUrlList.size() == 0) {
            return null;
        }
        return mUrlList.get(mVideoDefinitionIndex).getName();
    }

    //观看成长相关
    private static IVideoWatchTimeCountable watchTimeCountable;

    //视频广告相关
    private OnVideoActionListener onVideoActionListener;

    /**
     * Message codes for videoAdsHandler; only their being distinct matters to the switch below.
     */
    private final int FLAG_ADS_PLAY_START = 1380;
    private final int FLAG_ADS_PLAY_NEXT = 1378;//播放中
    private final int FLAG_ADS_PLAY_END = 1381;
    private final int FLAG_VIDEO_ADS_PLAY_END = 1383;
    private int videoPlayAdsTimeCount;
    private TextView tvAdsCount;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that creates the
     * view. START runs the countdown at once and reports playStart, and NEXT reposts it after 1000
     * ms. The two END codes route to the image-ad and video-ad finish methods.
     */
    private Handler videoAdsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FLAG_ADS_PLAY_START) {
                //开始计时
                videoAdsHandler.post(videoPlayRunnable);
                if (onAdsEventListener != null) {
                    onAdsEventListener.playStart();
                }
            } else if (msg.what == FLAG_ADS_PLAY_NEXT) {
                videoAdsHandler.postDelayed(videoPlayRunnable, 1000);
            } else if (msg.what == FLAG_ADS_PLAY_END) {
                stopPlayPictureAds();
            } else if (msg.what == FLAG_VIDEO_ADS_PLAY_END) {
                stopPlayVideoAds();
            }
            return false;
        }
    });

    /**
     * Each run shows the count, decrements it and asks for the next tick. With a time of 3, it
     * shows 3S, 2S, 1S and 0S one second apart, and the run after that, about 4 s after START,
     * sends the end message.
     */
    private Runnable videoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoPlayAdsTimeCount < 0) {
                // isVideoAds, set in playAds, decides which finish path the countdown ends on.
                if (isVideoAds) {
                    videoAdsHandler.sendEmptyMessage(FLAG_VIDEO_ADS_PLAY_END);
                } else {
                    videoAdsHandler.sendEmptyMessage(FLAG_ADS_PLAY_END);
                }
                return;
            }
            tvAdsCount.setText(videoPlayAdsTimeCount + "S");
            videoPlayAdsTimeCount--;
            videoAdsHandler.sendEmptyMessage(FLAG_ADS_PLAY_NEXT);
        }
    };

    /**
     * 停止广告播放
     */
    public void stopAdsCount() {
        // Removes a pending START message and any posted countdown runnable. It does not call the
        // listener.
        stopCountAdsAndRelease();
    }

    private boolean isVideoAds = false;

    /**
     * 视屏广告播放，监听器
     */
    public interface OnAdsEventListener {
        void clickAds();

        void clickBack();

        void playStart();

        void playFinished();
    }

    public void playAds(String adsUrl, final int time, final OnAdsEventListener onAdsEventListener) {
        //广告播放中：当前视频没有加载
        videoIsPrepared = false;
        // The ad flags are set before the branch, so any onPrepared arriving during the ad is held
        // back.
        adsIsPlaying = true;
        this.adsPlayurl = adsUrl;
        this.onAdsEventListener = onAdsEventListener;
        this.videoPlayAdsTimeCount = time;
        // The ad type is chosen by substring, ignoring case. For example, a URL ending in ".MP4"
        // or containing "m3u8" is played as video, and one ending in ".jpg" is shown as an image.
        if (adsUrl.toLowerCase().contains("m3u8") || adsPlayurl.toLowerCase().contains("mp4")) {
            //视屏广告
            tvAdsCount = findViewById(R.id.tv_count);
            isVideoAds = true;
            startPlayVideoAds(adsPlayurl);
        } else {
            //图片广告
            isVideoAds = false;
            // An image ad lasts at least 3 s; for example, a time of 1 becomes 3.
            if (this.videoPlayAdsTimeCount <= 3) {
                this.videoPlayAdsTimeCount = 3;
            }
            rlAdsRoot.setVisibility(View.VISIBLE);
            ivAdsBack.setOnClickListener(v -> {
                if (onAdsEventListener != null) {
                    onAdsEventListener.clickBack();
                }
            });
            ivAdsShow.setOnClickListener(v -> {
                if (onAdsEventListener != null) {
                    onAdsEventListener.clickAds();
                }
            });
            GlideUtils.loadImage(adsPlayurl, ivAdsShow);
            // The image countdown uses the tv_skip label, shown with the starting value before
            // START kicks off the loop.
            tvAdsCount = findViewById(R.id.tv_skip);
            tvAdsCount.setVisibility(View.VISIBLE);
            tvAdsCount.setText(this.videoPlayAdsTimeCount + "S");
            videoAdsHandler.sendEmptyMessage(FLAG_ADS_PLAY_START);
        }
    }

    private void startPlayVideoAds(String adsUrl) {
        rlVideoAdsRoot.setVisibility(View.VISIBLE);
        adsPlayer = rlVideoAdsRoot.findViewById(R.id.ads_player);
        // Ad completion and load errors both send the same end message, so either one finishes the
        // ad through stopPlayVideoAds.
        adsPlayer.setOnVideoAdsActionListener(new AdsPlayer.OnVideoAdsActionListener() {
            @Override
            public void clickBack() {
                onAdsEventListener.clickBack();
            }

            @Override
            public void clickAds() {
                onAdsEventListener.clickAds();
            }

            @Override
            public void playComplete() {
                videoAdsHandler.sendEmptyMessage(FLAG_VIDEO_ADS_PLAY_END);
            }

            @Override
            public void errorLoad() {
                videoAdsHandler.sendEmptyMessage(FLAG_VIDEO_ADS_PLAY_END);
            }
        });
        //播放准备
        adsPlayer.setUp(adsUrl, null, videoPlayAdsTimeCount);
        try {
            // Clicking the ad player's start button starts the ad; any exception it throws is
            // ignored.
            adsPlayer.startButton.performClick();
        } catch (Exception ignore) {

        }
    }

    /**
     * 停止播放视频广告
     */
    private void stopPlayVideoAds() {
        // The guard on adsIsPlaying makes playFinished fire at most once per video ad, even if
        // both completion and an error arrive.
        if (!adsIsPlaying) {
            return;
        }
        adsIsPlaying = false;
        if (onAdsEventListener != null) {
            onAdsEventListener.playFinished();
        }
    }

    /**
     * 停止播放图片广告
     */
    private void stopPlayPictureAds() {
        // Unlike the video path, there is no guard here: it clears the flag, stops the countdown
        // and then notifies.
        adsIsPlaying = false;
        stopCountAdsAndRelease();
        if (onAdsEventListener != null) {
            onAdsEventListener.playFinished();
        }
    }

    private void stopCountAdsAndRelease() {
        videoAdsHandler.removeMessages(FLAG_ADS_PLAY_START);
        videoAdsHandler.removeCallbacks(videoPlayRunnable);
    }
    //视屏广告相关

    //暂停广告
    public void showPauseAds() {
        // Does nothing until setPauseAdsUrl has given a non-empty URL. The close button hides the
        // cover through endPauseAds, and onStatePlaying also hides it.
        if (StringUtils.isEmpty(pauseAdsUrl)) {
            return;
        }
        changePauseAdsSize();
        rlPauseAdsViewDis.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(pauseAdsUrl, ivAdsPause);
        ivPauseAdsClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                endPauseAds();
            }
        });
        ivAdsPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPauseAdsEventListener != null) {
                    onPauseAdsEventListener.clickAds();
                }
            }
        });
    }

    public void endPauseAds() {
        rlPauseAdsViewDis.setVisibility(View.GONE);
    }

    public void setPauseAdsUrl(String adsUrl, OnPauseAdsEventListener onPauseAdsEventListener) {
        // Only stores the URL and listener; the pause ad appears on the next start-button pause
        // handled in onClick.
        this.pauseAdsUrl = adsUrl;
        this.onPauseAdsEventListener = onPauseAdsEventListener;
    }
    //暂停广告

    /**
     * 暂停广告监听器
     */
    public interface OnPauseAdsEventListener {
        void clickAds();
    }
    /*-----------------------------------------------暂停广告-----------------------------------------------*/


    /*-----------------------------------------------投屏协议-----------------------------------------------*/
    public void stopProjectionScreen() {
        // Hides the cast overlay and resumes local playback through forceStart.
        cl_projection_srceen_root.setVisibility(GONE);
        forceStart();
    }

    public void startProjectionScreen(final OnProjectionScreenListener onProjectionScreenListener) {
        // With a null listener nothing is bound and the overlay stays hidden. Otherwise the back,
        // stop and change-device buttons forward to the listener, the info icon shows a hint
        // toast, and then the overlay is shown.
        if (onProjectionScreenListener == null) {
            return;
        }
        iv_projection_srceen_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onProjectionScreenListener.back();
            }
        });
        tv_projection_srceen_stop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onProjectionScreenListener.stop();
            }
        });
        tv_projection_srceen_change_other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onProjectionScreenListener.changeOther();
            }
        });
        iv_projection_srceen_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong("如果投屏未成功，请尝试重新操作！");
            }
        });
        cl_projection_srceen_root.setVisibility(VISIBLE);
    }

    public interface OnProjectionScreenListener {
        void back();

        void stop();

        void changeOther();
    }
    /*-----------------------------------------------投屏协议-----------------------------------------------*/
}
