/*
 * Turns an xUtils string response into a pass or fail result: it passes only when the trimmed body
 * equals "ok" ignoring case. An empty body, any other text, an error or a cancellation calls
 * failed with a reason; progress events are ignored.
 */
package com.nc.lib_coremodel.thread;

import com.blankj.utilcode.util.StringUtils;

import org.xutils.common.Callback;

/**
 * 域名检查结果callback
 */

public final class DomainCheckResultCallBack implements Callback.ProgressCallback<String> {

    //结果回调
    private OnResultListener resultListener;

    public DomainCheckResultCallBack(OnResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            if (resultListener != null) {
                resultListener.failed("数据为空");
            }
            return;
        }

        //确认请求结果成功
        if (StringUtils.equalsIgnoreCase(result.trim(), "ok")) {
            //回调
            if (resultListener != null) {
                resultListener.success();
            }
        } else {
            //回调
            if (resultListener != null) {
                resultListener.failed("结果不是OK");
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // The reason includes the throwable's message, which reads "null" when it has none.
        if (resultListener != null) {
            resultListener.failed("失败：" + throwable.getMessage());
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        if (resultListener != null) {
            resultListener.failed("取消操作");
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long l, long l1, boolean b) {

    }


    /**
     * 域名检查结果监听器
     */
    public interface OnResultListener {

        void success();

        void failed(String msg);
    }


}
