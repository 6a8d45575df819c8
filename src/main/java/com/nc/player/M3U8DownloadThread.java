/*
 * Downloads a list of segment URLs one after another into the app's internal files folder. start
 * resets the counters and posts runnable; runnable issues one asynchronous xUtils GET for the
 * entry at currentDownloadIndex. The callback sends a success or failure message to handler, which
 * advances the index and posts runnable again until the list is used up. The handler and the
 * callbacks share the index and counters, and only one download is in flight at a time.
 */
package com.nc.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import com.nc.lib_coremodel.thread.FileDownloadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class M3U8DownloadThread {

    private final String TAG = getClass().getSimpleName();

    private List<String> failedDownloadTsUrl;
    private int successDownloadFileCount;

    private String m3u8ServerUrl;
    private String m3u8LocalUrl;

    //下载ts文件（请求转换后的URL)
    private List<String> convertedTsUrl;

    private static final int STATUS_SUCCESS = 0x0;
    private static final int STATUS_FAILED = 0x1;

    //需要下载的ts文件个数
    private int allTsFileCount;
    //文件下载的进度
    private int currentDownloadIndex;

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates this object. Both outcomes move on to the next index, so a failure never stops the
     * sequence.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case STATUS_SUCCESS:
                    successDownloadFileCount++;
                    currentDownloadIndex++;
                    // Once the index reaches allTsFileCount nothing more is posted; with 3 URLs,
                    // the third result raises it to 3 and the sequence ends with no further
                    // signal.
                    if (currentDownloadIndex < allTsFileCount) {
                        post(runnable);
                    }
                    break;
                case STATUS_FAILED:
                    // The failed URL is read before the increment, so it is the one just
                    // attempted.
                    failedDownloadTsUrl.add(convertedTsUrl.get(currentDownloadIndex));
                    currentDownloadIndex++;
                    if (currentDownloadIndex < allTsFileCount) {
                        post(runnable);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String downloadUrl = convertedTsUrl.get(currentDownloadIndex);
            RequestParams params = new RequestParams(downloadUrl);
            //自定义保存路径
            String[] fileNames = downloadUrl.split("/");
            String realLocalSaveFolderName = PathUtils.getInternalAppFilesPath().concat("/video_ying/");
            realLocalSaveFolderName = PathUtils.getInternalAppFilesPath().concat("/video/");

            // The file name is the last path segment, so ".../hls/seg7.ts" is saved as seg7.ts,
            // and URLs that share a last segment share one save path.
            String realLocalSaveFileName = fileNames[fileNames.length - 1];
            params.setSaveFilePath(realLocalSaveFolderName + "" + realLocalSaveFileName);
            //不自动为文件重命名
            params.setAutoRename(false);
            params.setAutoResume(true);
            x.http().get(params, new FileDownloadCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    Log.d(TAG, "onSuccess: " + result);
                    handler.sendEmptyMessage(STATUS_SUCCESS);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    handler.sendEmptyMessage(STATUS_FAILED);
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Progress is only logged; the index is zero-based, so the first file shows as
                    // 0/allTsFileCount.
                    Log.d(TAG, "正在下载文件" + currentDownloadIndex + "/" + allTsFileCount +" -- : 进度" + current + "/" + total);
                }
            });
        }
    };

    private M3U8DownloadThread(String m3u8LocalUrl, List<String> convertedTsUrl) {
        this.m3u8LocalUrl = m3u8LocalUrl;
        this.convertedTsUrl = convertedTsUrl;
    }


    public static M3U8DownloadThread create(String m3u8LocalUrl, List<String> convertedTsUrl) {
        return new M3U8DownloadThread(m3u8LocalUrl, convertedTsUrl);
    }


    /**
     * start must run before anything else, because it sets the count and the failure list the
     * handler uses. An empty list posts nothing, so no download runs.
     */
    public void start() {

        // The count is fixed here from the caller's list, which the constructor keeps by reference
        // rather than copying.
        allTsFileCount = convertedTsUrl.size();
        currentDownloadIndex = 0;

        failedDownloadTsUrl = new ArrayList<>();
        successDownloadFileCount = 0;

        if (allTsFileCount > 0) {
            handler.post(runnable);
        }
    }
}
