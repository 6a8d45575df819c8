// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// the app's network layer for update checks and the apk download (path: the folder, fileName: the file in it).
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(long current, long total);

        void onSuccess(File file);

        void onError(Throwable error);
    }
}
