/*
 * Foreground service that fetches the limit on how long videos can be watched from the API. It
 * stores that limit, in seconds, as the threshold in VideoWatchTimeCountHelper and then stops
 * itself. The request runs on the IO scheduler and its results are delivered on the Android main
 * thread. A successful response supplies a value in minutes, with 30 used if that value cannot be
 * read. An error response or a stream error stores 1800 seconds. Each of the three result
 * callbacks ends in stopSelf, so the service lives only for the length of one request. Its Binder
 * and Handler add no behavior.
 */
package com.nc.lib_coremodel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.common.base.BaseHandler;
import com.common.base.service.BaseBinder;
import com.common.base.service.BaseService;
import com.nc.lib_coremodel.bean.config.WatchTimeConfigResponse;
import com.nc.lib_coremodel.helper.VideoWatchTimeCountHelper;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InitVideoTaskLimitService extends BaseService<InitVideoTaskLimitService.Binder, InitVideoTaskLimitService.Handler> {

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: 任务创建了");
        super.onCreate();
        // On Android 8.0 and later the service runs in the foreground under notification id 3, on
        // a minimal-importance channel with no badge that is hidden on the lock screen.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext(), "nafsdhflsdxf");
            NotificationChannel channel = new NotificationChannel("3ddd", "nafsdhflsdxf", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                // The channel must exist before startForeground posts a notification that names
                // it.
                manager.createNotificationChannel(channel);
            }
            builder.setChannelId("3ddd");
            startForeground(3, builder.build());
        }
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
        // The fetch starts only when the base service runs this runnable.
        return () -> {
            Log.d(TAG, "开始获取了");
            startFetchConfig();
        };
    }




    private void startFetchConfig(){
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to the main thread.
        ApiModel.getApiCore().getConfigOfNextWatchTimeLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<WatchTimeConfigResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResponseSuccess(WatchTimeConfigResponse watchTimeConfigResponse) {
                        // 30 minutes is the fallback. Any exception, whether from a null data
                        // object, a null string or non-numeric text, leaves it in place.
                        int time = 30;
                        try {
                            time = Integer.parseInt(watchTimeConfigResponse.getData().getVideoTimeLimit());
                        }catch (Exception e){

                        }
                        VideoWatchTimeCountHelper helper = VideoWatchTimeCountHelper.getInstance();
                        // The value is in minutes and the threshold is in seconds. Example: "45"
                        // becomes 2700, and the fallback 30 becomes 1800.
                        helper.saveThreshold(time * 60);
                        // Stopping here ends the service once the threshold is saved, because
                        // there is nothing more for it to do.
                        stopSelf();
                    }

                    @Override
                    public void onResponseError(WatchTimeConfigResponse watchTimeConfigResponse) {
                        super.onResponseError(watchTimeConfigResponse);
                        saveDefaultThreshold();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        saveDefaultThreshold();
                    }

                    // 1800 seconds is 30 minutes, so failure paths store the same limit as an
                    // unreadable success value.
                    private void saveDefaultThreshold() {
                        VideoWatchTimeCountHelper helper = VideoWatchTimeCountHelper.getInstance();
                        helper.saveThreshold(1800);
                        stopSelf();
                    }
                });
    }

    public static class Handler extends BaseHandler<InitVideoTaskLimitService> {

        public Handler(InitVideoTaskLimitService InitVideoTaskLimitService) {
            super(InitVideoTaskLimitService);
        }

        @Override
        public void myHandleToMessage(Message msg, InitVideoTaskLimitService service) {
        }
    }

    public static class Binder extends BaseBinder<InitVideoTaskLimitService> {

        public Binder(InitVideoTaskLimitService InitVideoTaskLimitService) {
            super(InitVideoTaskLimitService);
        }

        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }
    }
}
