/*
 * Downloads one URL into a file on a background thread, resuming from the file's current length
 * with an HTTP Range request and reporting to a DownLoadListener on the UI thread. doInBackground
 * first fetches the total size, then streams the body in 1 KB chunks into a RandomAccessFile,
 * checking the pause and cancel flags between chunks. Its integer result is mapped in
 * onPostExecute to one listener callback. Cancelling also deletes the partial file, while pausing
 * keeps it so a new task on the same path can resume.
 */
package com.nc.lib_coremodel.download_simple;

import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  下载 核心类
 */
public final class DownloadASyncTask extends AsyncTask<String, Integer, Integer> {
    private String TAG=getClass().getSimpleName();
    private DownLoadListener downLoadListener;
    //下载结果
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;

    /**
     * Set from another thread by pauseDownLoad or cancelDownLoad and polled inside the read loop.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Highest percentage already forwarded. It starts at 0, so a 0% update is never passed on.
     */
    private int lastProgress;

    private String fileSavedPath;

    public DownloadASyncTask(String saveFilePath, DownLoadListener downLoadListener){
        this.downLoadListener = downLoadListener;
        this.fileSavedPath = saveFilePath;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        RandomAccessFile saveFile = null;
        File file = null;
        try{
            // The URL is the first argument given to execute(); any further arguments are ignored.
            String downUrl = params[0];
            long downloadedLength = 0;

            //构造下载文件路径
             file = new File(fileSavedPath);
            //检查下载完成文件是否存在
            if (file.exists()) {
                //检查文件存在获取已下载的字节数
                downloadedLength = file.length();
            }else{
                FileUtils.createOrExistsFile(file);
            }
            // Makes a separate full GET only to read the size. A result of 0 covers both a failed
            // request and an empty body.
            long contentLength = getContentLength(downUrl);
            if (contentLength == 0) {
                return TYPE_FAILED;
            } else if (contentLength == downloadedLength) {
                //已下载字节和文件总字节相等，说明已经下载完成
                return TYPE_SUCCESS;
            }

            //OKHttp 接着下载断点
            OkHttpClient client = new OkHttpClient();
            // The Range start equals the bytes already on disk, so a 4000-byte partial file sends
            // bytes=4000-.
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadedLength + "-")
                    .url(downUrl)
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return TYPE_FAILED;
            }
            //服务器未按范围返回时，从头写入完整文件
            if (response.code() != 206) downloadedLength = 0;
            is = response.body().byteStream();

            // total counts only bytes received in this response, which is why the progress formula
            // adds downloadedLength back.
            byte[] b = new byte[1024];
            int total = 0;
            int len;
            //文件存在则继续下载，不存在则创建新文件
            saveFile = new RandomAccessFile(file, "rw");
            // Truncates the file to downloadedLength. That is the current length when resuming, or
            // 0 when the server ignored the range, so old bytes are cleared before the full body
            // is rewritten.
            saveFile.setLength(downloadedLength);
            //跳过已下载的字节
            saveFile.seek(downloadedLength);
            // The flags are checked only after a read returns, so a pause or cancel takes effect
            // at the next chunk, and that chunk is not written.
            while ((len = is.read(b)) != -1) {
                Log.d(TAG, "doInBackground: 我在执行");
                //取消执行
                if (isCanceled) {
                    Log.d(TAG, "doInBackground: 取消执行");
                    return TYPE_CANCELED;
                } else if (isPaused) {
                    Log.d(TAG, "doInBackground: 暂停执行");
                    return TYPE_PAUSED;
                } else {
                    //统计已下载的字节
                    total += len;
                    saveFile.write(b, 0, len);
                    //计算已下载百分比
                    int progress = (int)(((total + downloadedLength) * 100) / contentLength);
                    publishProgress(progress);
                }
            }
          // Reaching the end of the stream counts as success without comparing the written size to
          // contentLength.
          return TYPE_SUCCESS;

        }catch (Exception e){
            e.printStackTrace();
            return TYPE_FAILED;
        }finally {
            try {
                if (is != null) is.close();
                if (saveFile != null) saveFile.close();
                // Only a cancel deletes the file; a pause or failure leaves the partial data for a
                // later resume.
                if (this.isCanceled && file != null) FileUtils.delete(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Repeated or lower values are dropped, so the listener sees each percentage at most once
        // per task.
        if (progress > lastProgress) {
            downLoadListener.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                downLoadListener.onSuccess();
                break;
            case TYPE_PAUSED:
                downLoadListener.onPaused();
                break;
            case TYPE_FAILED:
                downLoadListener.onFailed();
                break;
            case TYPE_CANCELED:
                downLoadListener.onCanceled();
                break;
            default:
                break;
        }
    }

    //暂停任务
    public void pauseDownLoad() {
        // The running loop returns TYPE_PAUSED at its next chunk. An AsyncTask cannot be executed
        // again, so resuming needs a new task on the same path.
        isPaused = true;
    }

    //取消任务
    public void cancelDownLoad() {
        isCanceled = true;
    }

    /**
     * Returns the server-reported body length, or 0 if the call throws or the response is
     * unsuccessful. On success the body is closed right after the length is read, releasing the
     * connection.
     */
    private long getContentLength(String downloadUrl) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = client.newCall(request).execute();
            //作用：这种情况下需要我们的客户端主动释放内存资源。
            if (response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
