/*
 * Runs one-time SDK setup when the application starts, but only in the process whose name, as
 * returned by getMyProcessName, equals getAppProcessName(); any other process of the app skips the
 * whole block. Inside that branch it configures analytics and the Weixin share platform, creates
 * the download manager singleton, configures the update checker with OKHttpUpdateHttpService as
 * its network layer, runs the subclass hook onMainProcessInit, starts the watch-time helper and
 * binds the LelinkSourceSDK. Subclasses supply only the hook and, if needed, a different main
 * process name.
 */
package com.nc.lib_coremodel;

import com.common.base.CommonApplication;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.nc.lib_coremodel.helper.VideoWatchTimeCountHelper;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public abstract class CoreModelApplication extends CommonApplication {



    @Override
    public void onCreate() {
        super.onCreate();

        // Android creates a separate Application instance in each process, so this name comparison
        // keeps SDK setup to the main process.
        if (getAppProcessName().equals(getMyProcessName(this))) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

            UMConfigure.setLogEnabled(true);

            TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", getChannel());
            // The returned instance is discarded; the call only forces the singleton to be created
            // now.
            VideoDownloadDataManager.getInstance();
            initUpdateUtils();
            // The hook runs after update setup and before VideoWatchTimeCountHelper.init, so
            // subclass code here cannot rely on that helper being initialised yet.
            onMainProcessInit();
            VideoWatchTimeCountHelper.init();

            LelinkSourceSDK.getInstance().bindSdk(this, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", new IBindSdkListener() {
                @Override
                public void onBindCallback(boolean b) {

                }
            });
        }
    }

    private void initUpdateUtils() {

        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)                                                     //使用get请求检查版本
                .isAutoMode(false)                                              //非自动模式
                //设置版本更新出错的监听
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())             //这个必须设置！实现网络请求功能。
                .init(this);
    }


    /**
     * onCreate compares this value with the running process name; subclasses override it when
     * their main process name differs.
     */
    protected String getAppProcessName(){
         return "com.yingshdaquan.app";
    }


    /**
     * Subclass hook that onCreate calls only in the main process.
     */
    protected  abstract void onMainProcessInit();


}
