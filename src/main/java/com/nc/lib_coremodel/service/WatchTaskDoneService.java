/*
 * Runs as a foreground service whose task reports a finished video-watch task to the server and,
 * only when that succeeds, fetches the next allowed start time and saves it through
 * VideoWatchTimeCountHelper. The base service takes the task from initRunnale and builds the
 * binder and handler through getBinder and getHandler, and both of those do nothing here. Each
 * request keeps its Disposable in a field, so a new call cancels any request of the same kind
 * still pending before sending another. Requests run on the io scheduler and deliver results on
 * the main thread.
 */
package com.nc.lib_coremodel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.common.base.BaseHandler;
import com.common.base.service.BaseBinder;
import com.common.base.service.BaseService;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.StringResponse;
import com.nc.lib_coremodel.helper.VideoWatchTimeCountHelper;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 观看任务完成Service
 */
public class WatchTaskDoneService extends BaseService<WatchTaskDoneService.Binder, WatchTaskDoneService.Handler> {

    /**
     * Subscription of the pending task-completion request; null when none has been started or
     * after it was cancelled.
     */
    private Disposable mSendCompleteVideoWatchTaskDisposable;
    /**
     * Subscription of the pending next-watch-time request, handled the same way as the field
     * above.
     */
    private Disposable mRefreshConfigDisposable;


    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: 任务创建了");
        super.onCreate();
        // 定义渠道ID
        String id = "nafsdhf4lsdxf";
        // From Android O a foreground notification needs a channel, so a channel is created and
        // the service is promoted with startForeground; on older versions no notification is
        // posted and the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id passed here is replaced by setChannelId below, so the built
            // notification uses NOTIFICATION_CHANNEL_ID, the channel actually registered.
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext(), id);
            String NOTIFICATION_CHANNEL_ID = "4ddd";
            String channelName = id;
            // Minimum importance, with no lights, no badge and secret lockscreen visibility, keeps
            // the required notification as unobtrusive as a channel allows.
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

            //关闭提示灯
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            //锁屏时不显示
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is registered only when the manager is available; the notification is
            // still built and used either way.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            Notification notification = builder.build();
            // startForeground needs a non-zero notification id; 4 is used.
            startForeground(4, notification);
        }
    }
    @Override
    protected Binder getBinder() {
        // Each call returns a new binder tied to this service instance.
        return new Binder(this);
    }

    @Override
    protected Handler getHandler() {
        return new Handler(this);
    }

    @Override
    protected Runnable initRunnale() {
        // The task only sends the completion request; fetching the next time follows from that
        // request's success callback.
        return () -> {
            Log.d(TAG, "run: 任务开始了");
            startSendCompleteTask();
        };
    }

    /**
     * Cancels any completion request still pending, then sends the stored token and user id;
     * refreshConfig runs only on a successful response, so the next watch time is not fetched when
     * the report fails.
     */
    private void startSendCompleteTask() {
        cancelSendCompleteVideoWatchTaskDisposable();
        ApiModel.getApiCore()
                .sendCompleteVideoWatchTask(UserInfoManager.getInstance().getAuthToken(), UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSendCompleteVideoWatchTaskDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(BaseBean baseBean) {
                        refreshConfig();
                    }

                    @Override
                    public void onFinished() {
                        // Disposes and clears the stored subscription once the call is finished,
                        // before the observer's own finishing step runs.
                        cancelSendCompleteVideoWatchTaskDisposable();
                        super.onFinished();
                    }
                });
    }

    /**
     * Cancels any pending time request, then fetches the next start time as a string and stores it
     * in milliseconds.
     */
    private void refreshConfig() {
        cancelRefreshConfigDisposable();
        ApiModel.getApiCore()
                .getNextTimeStart(UserInfoManager.getInstance().getAuthToken(), UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<StringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRefreshConfigDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(StringResponse s) {
                        super.onResponseSuccess(s);
                        long nextTime;
                        try {
                            // The server string is converted with the library's default time
                            // pattern; if the conversion throws, the current time is stored
                            // instead.
                            nextTime = TimeUtils.string2Millis(s.getData());
                        } catch (Exception e) {
                            nextTime = System.currentTimeMillis();
                        }

                        VideoWatchTimeCountHelper.getInstance().saveNextWatchTime(nextTime);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        cancelRefreshConfigDisposable();
                    }
                });
    }

    /**
     * 取消发送观看任务完成请求订阅
     */
    public void cancelSendCompleteVideoWatchTaskDisposable() {
        // Disposes only a live subscription and then clears the field; one that is already
        // disposed is left in the field untouched.
        if (mSendCompleteVideoWatchTaskDisposable != null && !mSendCompleteVideoWatchTaskDisposable.isDisposed()) {
            mSendCompleteVideoWatchTaskDisposable.dispose();
            mSendCompleteVideoWatchTaskDisposable = null;
        }
    }

    /**
     * 取消获取下次观看时间请求订阅
     */
    public void cancelRefreshConfigDisposable() {
        // Same rule as the completion subscription: dispose only if still live, then clear.
        if (mRefreshConfigDisposable != null && !mRefreshConfigDisposable.isDisposed()) {
            mRefreshConfigDisposable.dispose();
            mRefreshConfigDisposable = null;
        }
    }

    /**
     * handle处理器回调
     */
    public static class Handler extends BaseHandler<WatchTaskDoneService> {

        public Handler(WatchTaskDoneService service) {
            super(service);
        }

        @Override
        public void myHandleToMessage(Message message, WatchTaskDoneService service) {
        }

    }

    /**
     * binder实现类
     */
    public static class Binder extends BaseBinder<WatchTaskDoneService> {

        public Binder(WatchTaskDoneService activity) {
            super(activity);
        }

        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }

    }

}
