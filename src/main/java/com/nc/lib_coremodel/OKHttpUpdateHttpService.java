/*
 * Adapts the update library's IUpdateHttpService to xUtils HTTP calls. Version checks go out as
 * GET or POST with the map entries added as request parameters, and downloads are saved to
 * path/fileName with auto-resume. Each xUtils callback is forwarded to the matching update-library
 * callback. Every request stores its Cancelable in one field, and cancelDownload acts on that last
 * stored handle.
 */
package com.nc.lib_coremodel;

import com.nc.lib_coremodel.thread.FileDownloadCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * Holds the handle of the most recently started request; asyncGet, asyncPost and download each
     * replace it.
     */
    private org.xutils.common.Callback.Cancelable cancelable;



    @Override
    public void asyncGet(String url, Map<String, Object> map, Callback callBack) {
        RequestParams requestParams = new RequestParams(url);
        // A null or empty map adds no parameters; otherwise each entry becomes one request
        // parameter, its value passed through as an Object.
        if(map!=null && map.entrySet().size()!=0){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                requestParams.addParameter(entry.getKey(),entry.getValue());
            }
        }
        // Only success and error reach callBack; onCancelled and onFinished are empty, so a
        // cancelled request produces no call on callBack.
        cancelable = x.http().get(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
             callBack.onError(ex);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> map, Callback callBack) {
        RequestParams requestParams = new RequestParams(url);
        if(map!=null && map.entrySet().size()!=0){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                requestParams.addParameter(entry.getKey(),entry.getValue());
            }
        }
        // Same parameter handling as asyncGet, but the parameters are sent in a POST request.
        cancelable = x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onError(ex);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {

        RequestParams requestParams = new RequestParams(url);
        // With auto-resume, xUtils continues a partial file already at the save path instead of
        // downloading from the start.
        requestParams.setAutoResume(true);
        // File joins directory and name with the platform separator, e.g. path "/sdcard/dl" and
        // fileName "a.apk" give "/sdcard/dl/a.apk".
        requestParams.setSaveFilePath(new File(path, fileName).getPath());

        cancelable = x.http().get(requestParams, new FileDownloadCallback<File>() {
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // onLoading reports total before current, so the two values are passed to
                // onProgress in the order current, total.
                callback.onProgress(current,total);
            }

            @Override
            public void onSuccess(File file) {
               callback.onSuccess(file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
               callback.onError(ex);
            }

            @Override
            public void onStarted() {
                callback.onStart();
            }
        });

    }

    @Override
    public void cancelDownload(String url) {
        // Does nothing if no request has started yet or the last one is already cancelled; the url
        // argument is not consulted.
        if(cancelable!=null && !cancelable.isCancelled()){
            cancelable.cancel();
        }
    }
}
