/*
 * A splash screen that chains ViewModel events. When the server-URL check succeeds, it starts
 * services, initialises ApiModel and calls initAbTab. The tab event stores the mode and calls
 * initAds. A null ad goes straight home; otherwise the ad image is shown and a Handler counts down
 * before going home. A failed check shows a dialog that cannot be cancelled and whose only button
 * finishes the activity.
 */
package com.nc.home.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.utils.GlideUtils;
import com.nc.home.BR;
import com.nc.home.R;
import com.nc.home.databinding.ActivitySplashBinding;
import com.nc.home.viewmodel.SplashViewModel;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.service.InitVideoTaskLimitService;
import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.lib_coremodel.utils.AdsUtils;

public class SplashActivity extends BaseMvvmActivity<ActivitySplashBinding, SplashViewModel> {


    /**
     * These are Handler message codes: START sets up the ad and the first tick, and NEXT runs
     * after every tick to decide whether to go on or leave.
     */
    private final int FLAG_START_ADS_COUNT = 0;
    private final int FLAG_NEXT_COUNT = 1;

    private AdsBean adsBean;
    /**
     * Stays -1 until an ad starts, then holds the seconds left, which the runnable decrements.
     */
    private int countDownTime=-1;

    @Override
    protected void initDataBeforeSetView() {
        setTheme(R.style.SplashStyle);
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected SplashViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(SplashViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        mViewModel.checkRequestUrl();
        // A tap passes the current adsBean to AdsUtils.jumpAds, and adsBean is still null if no ad
        // has arrived yet.
        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsUtils.jumpAds(adsBean,SplashActivity.this);
            }
        });

    }

    @Override
    protected void initOtherObseravable() {
        mViewModel.initServerUrlEvent.observe(this, aBoolean -> {
            if (aBoolean){
                ServiceUtils.startService(InitVideoTaskLimitService.class);
                // The download service starts only when a user is present, while the task-limit
                // service always starts.
                if (UserInfoManager.getInstance().hasUser()){
                    ServiceUtils.startService(VideoDownloadServiceNew.class);
                }
                ApiModel.init();
                mViewModel.initAbTab();
            }else{
                new AlertDialog.Builder(SplashActivity.this).setMessage("应用初始化失败，请稍后再试，可能服务器繁忙！")
                        .setNegativeButton("好的，先退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).create().show();
            }
        });

        mViewModel.initAds.observe(this, new Observer<AdsBean>() {
            @Override
            public void onChanged(AdsBean adsBean) {
                if (adsBean==null){
                    jumpToHome();
                }else {
                    mBinding.ivShow.setVisibility(View.VISIBLE);
                    SplashActivity.this.adsBean=adsBean;
                    handler.sendEmptyMessage(FLAG_START_ADS_COUNT);
                }
            }
        });
        mViewModel.isATabEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAtabMode) {
                // The mode is stored before initAds is called, so the flag is already updated by
                // the time any ad event arrives.
                ConfigConstant.B_TAB_MODE = isAtabMode;
                mViewModel.initAds();
            }
        });
    }

    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what==FLAG_START_ADS_COUNT){
                // This guards the message path on its own, so a START message with no ad falls
                // back to going home.
                if (adsBean==null){
                    jumpToHome();
                    return true;
                }
                // A show time of zero or less becomes 3. Trace for 3: "3S" at once, then the ticks
                // at 1s, 2s, 3s and 4s show 3S, 2S, 1S and 0S. After the last one the value is -1,
                // so NEXT goes home at about 4 seconds.
                countDownTime=adsBean.getShowTime();
                if (countDownTime<=0){
                    countDownTime=3;
                }
                GlideUtils.loadImage(adsBean.getImage(),mBinding.ivShow);
                mBinding.tvSkip.setVisibility(View.VISIBLE);
                mBinding.tvSkip.setText(countDownTime+"S");
                handler.postDelayed(runnable, 1000);
            }
            if (msg.what==FLAG_NEXT_COUNT){
                if (countDownTime<0){
                    // Pending START, NEXT and runnable posts are cleared before leaving, so no
                    // further tick fires.
                    handler.removeMessages(FLAG_START_ADS_COUNT);
                    handler.removeMessages(FLAG_NEXT_COUNT);
                    handler.removeCallbacks(runnable);
                    jumpToHome();
                    return true;
                }
                handler.postDelayed(runnable,1000);

            }
            return true;
        }
    });

    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // The text shows the value before it is decremented, which is why the first tick
            // repeats the starting number.
            mBinding.tvSkip.setText(countDownTime+"S");
            countDownTime=countDownTime-1;
            handler.sendEmptyMessage(FLAG_NEXT_COUNT);
        }
    };


    private void jumpToHome() {
        startActivityTo(HomeActivityNew.class, true);
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message and runnable keeps a tick from calling jumpToHome after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean runFullScreenMode() {
        return true;
    }

}
