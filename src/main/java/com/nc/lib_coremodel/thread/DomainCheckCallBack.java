/*
 * Turns an xUtils string response into a host list: a non-empty body is split on commas and each
 * piece is trimmed before the list is passed to the listener. An empty body, an error or a
 * cancellation calls failed with a reason instead. Waiting, start, finish and progress events are
 * ignored.
 */
package com.nc.lib_coremodel.thread;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 域名检查回调
 */

public final class DomainCheckCallBack implements Callback.ProgressCallback<String> {

    //解析出的地址列表
    private List<String> hostList;
    //结果回调
    private OnResultListener resultListener;


    public DomainCheckCallBack(OnResultListener listener) {
        this.resultListener = listener;
        // The list is created once and never cleared, so each instance serves a single request.
        hostList = new ArrayList<>();
    }

    @Override
    public void onSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            if (resultListener != null) {
                resultListener.failed("数据为空");
            }
            return;
        }

        // Example: "a.com, b.com" splits into "a.com" and " b.com", stored as "a.com" and "b.com";
        // a body of only commas such as ",," splits into zero pieces, since trailing empty strings
        // are dropped, and takes the failure branch.
        String hosts[] = result.split(",");
        if (hosts.length == 0) {
            if (resultListener != null) {
                resultListener.failed("返回结果集拆分失败");
            }
            return;
        }

        //确认解析成功
        for (String host : hosts) {
            hostList.add(host.trim());
        }

        //回调
        if (resultListener != null) {
            resultListener.success(hostList);
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        if (resultListener != null) {
            // The reason includes the throwable's message, which reads "null" when it has none.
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

        void success(List<String> hostList);

        void failed(String msg);
    }


}
