// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// newBuild(..).update() asks the IUpdateHttpService for the update URL (GET or POST as set), hands
// the answer to the IUpdateParser and, when the UpdateEntity says there is an update, shows a
// prompt (or, in auto mode, goes straight on) and downloads the apk through
// IUpdateHttpService.download into the cache dir. Failures go to the failure listener. debug,
// isWifiOnly and supportSilentInstall are taken as given: nothing extra is logged, any network is
// used and nothing is installed.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.HashMap;

public class XUpdate {
    public static final int CHECK_FAILED = 2000, PARSE_FAILED = 2001, DOWNLOAD_FAILED = 4000;
    private static final XUpdate INSTANCE = new XUpdate();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isGet = true;
    private boolean autoMode;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    /** The settings chained before are already in force. */
    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            INSTANCE.check(context, updateUrl, parser);
        }
    }

    private void check(Context context, String url, IUpdateParser parser) {
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                if (parser.isAsyncParser()) {
                    new Thread(() -> parse(context, parser, result)).start();
                } else {
                    parse(context, parser, result);
                }
            }

            @Override
            public void onError(Throwable error) {
                fail(CHECK_FAILED, error);
            }
        };
        if (isGet) httpService.asyncGet(url, new HashMap<>(), callback);
        else httpService.asyncPost(url, new HashMap<>(), callback);
    }

    private void parse(Context context, IUpdateParser parser, String json) {
        try {
            if (parser.isAsyncParser()) parser.parseJson(json, entity -> onParsed(context, entity));
            else onParsed(context, parser.parseJson(json));
        } catch (Exception e) {
            fail(PARSE_FAILED, e);
        }
    }

    private void onParsed(Context context, UpdateEntity entity) {
        if (entity == null) {
            fail(PARSE_FAILED, null);
        } else if (entity.isHasUpdate()) {
            handler.post(() -> {
                if (autoMode) {
                    download(context, entity);
                    return;
                }
                // A plain AlertDialog takes the place of XUpdate's own update dialog, which shows
                // download progress; here progress is reported nowhere and the dialog simply
                // closes on either button.
                new AlertDialog.Builder(context)
                        .setTitle("发现新版本：" + entity.getVersionName())
                        .setMessage(entity.getUpdateContent())
                        .setPositiveButton("立即升级", (dialog, which) -> download(context, entity))
                        .setNegativeButton("取消", null)
                        .show();
            });
        }
    }

    private void download(Context context, UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(context.getCacheDir(), "xupdate");
        dir.mkdirs();
        httpService.download(url, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onError(Throwable error) {
                fail(DOWNLOAD_FAILED, error);
            }
        });
    }

    private void fail(int code, Throwable cause) {
        if (failureListener != null) handler.post(() -> failureListener.onFailure(new UpdateError(code, cause)));
    }
}
