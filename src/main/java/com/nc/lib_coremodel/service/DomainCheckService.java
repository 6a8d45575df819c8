/*
 * Foreground service that, when its start runnable runs, probes every configured domain in
 * parallel and keeps the first one that answers. Each domain gets its own check thread registered
 * with a DomainCheckThreadHelper. The first success stores the address and domain in app
 * preferences, tells the listener set through the Binder, and removes all the other threads.
 * Failures are counted, and the listener's failed callback fires when the failure that arrives
 * makes the count cover every domain. The isSuccess flag and failedCount are shared by all the
 * callbacks.
 */
package com.nc.lib_coremodel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.common.base.BaseHandler;
import com.common.base.service.BaseBinder;
import com.common.base.service.BaseService;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.helper.DomainCheckThreadHelper;
import com.nc.lib_coremodel.thread.DomianCheckThread;
import com.nc.lib_coremodel.utils.APPSpUtils;

import java.util.List;

public class DomainCheckService extends BaseService<DomainCheckService.Binder, DomainCheckService.Handler> {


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
        return new Runnable() {
            @Override
            public void run() {
                startCheck();
            }
        };
    }

    private DomainCheckThreadHelper helper;
    private DomainCheckListener domainCheckListener;
    private boolean isSuccess = false;

    private void startCheck() {
        // A new helper is built on each run, but failedCount is reset only in onCreate and
        // isSuccess is never reset.
        helper = new DomainCheckThreadHelper();
        final List<String> list = ConfigConstant.getDomainList();
        for (String domain : list) {
            helper.add(domain, new DomianCheckThread(domain), new DomianCheckThread.DomainCheckResult() {
                @Override
                public void success(String domain, String address) {
                    // Only the first success is used; later successes from slower threads return
                    // here.
                    if (isSuccess) {
                        return;
                    }
                    // The flag is set before anything else runs, so a second success cannot store
                    // a different domain.
                    isSuccess = true;
                    APPSpUtils.setServerUrl(address);
                    APPSpUtils.setCheckDomain(domain);
                    // If no listener has been set yet, the result is kept only in preferences.
                    if (domainCheckListener != null) {
                        domainCheckListener.success(domain, address);
                    }
                    // Once a winner is found, the remaining probes are no longer needed.
                    helper.removeAllThread();


                }

                @Override
                public void failed() {
                    // Example with three domains: the first failure raises the count to 1, the
                    // second to 2, and the third finds 2 < 2 false and calls failed. With a single
                    // domain, the first failure calls failed at once.
                    if (failedCount < (list.size() - 1)) {
                        failedCount++;
                    } else {
                        if (domainCheckListener != null) {
                            domainCheckListener.failed();
                        }
                    }
                }
            });
        }
        // The threads start only after every domain is registered, so a fast success can find
        // every thread it has to remove.
        this.helper.startAll();
    }

    private int failedCount;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: 任务创建了");
        super.onCreate();
        // On Android 8.0 and later the service runs in the foreground under notification id 1, on
        // a channel with minimal importance, no badge and hidden on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext(), "nafsdhflsdf");
            NotificationChannel channel = new NotificationChannel("1ddd", "nafsdhflsdf", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The channel is created before startForeground posts a notification that names
                // it.
                manager.createNotificationChannel(channel);
            }
            builder.setChannelId("1ddd");
            startForeground(1, builder.build());
        }
        // This reset must come before startCheck counts failures.
        this.failedCount = 0;
    }

    public static class Handler extends BaseHandler<DomainCheckService> {
        public Handler(DomainCheckService domainCheckService) {
            super(domainCheckService);
        }

        @Override
        public void myHandleToMessage(Message msg, DomainCheckService service) {

        }
    }

    public static class Binder extends BaseBinder<DomainCheckService> {

        public Binder(DomainCheckService domainCheckService) {
            super(domainCheckService);
        }

        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }

        public void setCheckListener(DomainCheckListener listener) {
            // The listener is written straight into the service field that the check callbacks
            // read.
            this.mService.domainCheckListener = listener;
        }
    }

    public interface DomainCheckListener {
        void success(String domain, String address);

        void failed();
    }
}
