/*
 * Plays a video ad in a JzvdStd-based view with every standard control hidden and a seconds
 * countdown overlay, and forwards clicks on the ad area and the back icon to a listener. setUp
 * stores the countdown length. onPrepared shows the counter and starts countRunnable, which ticks
 * once per second through the handler's start message until the count drops below zero. It then
 * hides the counter, sends the end message that pauses and releases the media, and reports
 * playComplete. If playback finishes on its own, pending ticks are cancelled and playComplete is
 * reported there; errors reach the listener only as errorLoad.
 */
package com.caldetro.lib_videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jzvd.JzvdStd;

public class AdsPlayer extends JzvdStd {
    /**
     * Seconds left on the countdown; stays -1 unless setUp gives a value, and then the first tick
     * after onPrepared ends the countdown at once.
     */
    private int countDownTime = -1;
    private AppCompatImageView ivBack;
    /**
     * Message codes the handler tells apart: FLAG_START schedules the next tick, FLAG_END pauses
     * and releases playback.
     */
    private final int FLAG_START = 1380;
    private final int FLAG_END = 1383;

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the view,
     * and every tick and the end step run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==FLAG_START){
                // Each tick re-posts countRunnable one second later, which keeps the countdown at
                // one step per second.
                handler.postDelayed(countRunnable,1000);
            }else if(message.what==FLAG_END){
                try {
                    forcePause();
                }catch (Exception e){

                }
            }
            // Returning false lets the Handler's own handleMessage see the message too; the base
            // Handler does nothing more with it.
            return false;
        }
    });

    private Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            // With countDownTime 3 the counter shows 3S, 2S, 1S and 0S one second apart; the next
            // run finds -1 and ends, about four seconds after onPrepared.
            if(countDownTime < 0){
                tvCount.setVisibility(GONE);
                // The end message is queued rather than run inline, so the listener's playComplete
                // below fires before the media is paused and released.
                handler.sendEmptyMessage(FLAG_END);
                if(onVideoAdsActionListener!=null){
                    // If the video finishes first, onStateAutoComplete cancels the countdown so
                    // playComplete fires only once.
                    onVideoAdsActionListener.playComplete();
                }
                return;
            }
            tvCount.setText(countDownTime + "S");
            countDownTime--;
            handler.sendEmptyMessage(FLAG_START);
        }
    };

    private RelativeLayout rlRootView;
    private AppCompatTextView tvCount;
    private OnVideoAdsActionListener onVideoAdsActionListener;

    /**
     * The third argument is kept as the countdown length in seconds; only url and title reach the
     * superclass.
     */
    @Override
    public void setUp(String url, String title, int countDownTime) {
        super.setUp(url, title);
        this.countDownTime = countDownTime;
    }

    public AdsPlayer(Context context) {
        super(context);
    }

    public AdsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the ad views after super.init has set up the layout and wires click forwarding. All
     * seven controls are hidden through the superclass method, because this class's own override
     * of it does nothing.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        ivBack = findViewById(R.id.iv_back);
        rlRootView = findViewById(R.id.rl_root_view);
        tvCount = findViewById(R.id.tv_count);
        rlRootView.setOnClickListener(view -> {
            if(onVideoAdsActionListener!=null){
                onVideoAdsActionListener.clickAds();
            }
        });
        ivBack.setOnClickListener(view -> {
            if(onVideoAdsActionListener!=null){
                onVideoAdsActionListener.clickBack();
            }
        });
        super.setAllControlsVisiblity(View.GONE, View.GONE, View.GONE, View.GONE,View.GONE, View.GONE, View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ads_player;
    }

    /**
     * Pauses the media, moves to the paused state and then releases the engine. Does nothing when
     * no mediaInterface is attached, and exceptions are caught and ignored.
     */
    public void forcePause() {
        if (mediaInterface == null) {
            return;
        }
        try {
            mediaInterface.pause();
            onStatePause();
            mediaInterface.release();
        }catch (Exception e){

        }
    }

    /**
     * Resumes the attached media engine and moves to the playing state; does nothing when none is
     * attached.
     */
    public void forceStart() {
        if (mediaInterface == null) {
            return;
        }
        try {
            mediaInterface.start();
            onStatePlaying();
        }catch (Exception e){
        }
    }

    /**
     * The counter appears and the countdown starts only once the media is prepared, so loading
     * time does not count against it.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        tvCount.setVisibility(VISIBLE);
        handler.post(countRunnable);
    }

    /**
     * Replaces the base error handling completely; calling the listener's errorLoad is the only
     * reaction.
     */
    @Override
    public void onStateError() {
        if(onVideoAdsActionListener!=null){
            onVideoAdsActionListener.errorLoad();
        }
    }

    /**
     * Left empty so the base player's state changes cannot show its standard controls again.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
    }

    @Override
    public void updateStartImage() {
    }

    /**
     * Removes both the queued start message and any posted tick before reporting playComplete.
     */
    @Override
    public void onStateAutoComplete() {
        handler.removeMessages(FLAG_START);
        handler.removeCallbacks(countRunnable);
        if(onVideoAdsActionListener!=null){
            onVideoAdsActionListener.playComplete();
        }
    }

    public interface OnVideoAdsActionListener {
        void clickAds();

        void clickBack();

        void playComplete();

        void errorLoad();
    }

    public void setOnVideoAdsActionListener(OnVideoAdsActionListener onVideoAdsActionListener) {
        this.onVideoAdsActionListener = onVideoAdsActionListener;
    }
}
