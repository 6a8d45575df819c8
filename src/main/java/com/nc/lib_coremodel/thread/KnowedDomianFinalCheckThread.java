/*
 * For an already known domain, fetches its comma list of hosts from needCheckDomianUrl and probes
 * each host in order until one answers "ok", then reports the domain URL together with that host.
 * A Handler drives the loop: FLAG_NEXT posts the probe for the current host or reports failure
 * once the list is used up, and FLAG_SUCCESS stops the loop and reports. The handler and the
 * request callbacks share currentCheckHostIndex, hostList and isStoped.
 */
package com.nc.lib_coremodel.thread;

import android.os.Handler;
import android.os.Message;

import com.nc.lib_coremodel.constant.ConfigConstant;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已经知道域名的最终域名检测线程
 */

public class KnowedDomianFinalCheckThread extends Thread {

    private String TAG = getClass().getSimpleName();
    //需要检测的大域名地址
    private String needCheckDomianUrl;
    //主机列表
    private List<String> hostList;
    //异步请求handle，工作线程消息回调
    private Handler handler;
    //当前检测的host角标
    private int currentCheckHostIndex = 0;
    //前往任务
    private final int FLAG_NEXT = 0;
    //成功
    private final int FLAG_SUCCESS = 1;
    //是否停止了域名检测任务
    private boolean isStoped = false;
    //检测结果
    private DomainCheckResult domainCheckResult;
    //最终结果请求任务
    private Runnable runnableCheckFinalHost;

    /**
     * @param needCheckDomianUrl 需要检测的大域名
     */
    public KnowedDomianFinalCheckThread(String needCheckDomianUrl) {
        this.needCheckDomianUrl = needCheckDomianUrl;
        //初始化handle
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_NEXT:
                        // FLAG_NEXT is ignored once stopped; this also keeps failure from being
                        // reported a second time.
                        if (isStoped) {
                            return;
                        }

                        //如果已经检查完所有最终请求地址
                        if (currentCheckHostIndex >= hostList.size()) {
                            //回调失败
                            if (domainCheckResult != null) {
                                domainCheckResult.failed();
                            }
                            isStoped = true;
                            return;
                        }
                        //开始检查结果
                        handler.post(runnableCheckFinalHost);
                        break;
                    case FLAG_SUCCESS:
                        //检查成功了，停止所有任务
                        isStoped = true;
                        // Clearing the queue keeps an already posted probe from sending another
                        // request after success.
                        handler.removeCallbacks(runnableCheckFinalHost);
                        handler.removeMessages(FLAG_NEXT);
                        handler.removeMessages(FLAG_SUCCESS);

                        //回调成功
                        if (domainCheckResult != null) {
                            // The domain reported is needCheckDomianUrl itself, since this thread
                            // skips the domain stage; the host index was not advanced on success,
                            // so it names the host that passed.
                            domainCheckResult.success(needCheckDomianUrl, hostList.get(currentCheckHostIndex));
                        }

                        break;
                }
            }
        };

        runnableCheckFinalHost = new Runnable() {
            @Override
            public void run() {
                if (isStoped) {
                    return;
                }
                //开始检测
                RequestParams params = new RequestParams(ConfigConstant.getFinalResultInnerHostUrl(hostList.get(currentCheckHostIndex)));
                x.http().get(params, new DomainCheckResultCallBack(new DomainCheckResultCallBack.OnResultListener() {
                    //请求成功
                    @Override
                    public void success() {
                        handler.sendEmptyMessage(FLAG_SUCCESS);
                        isStoped = true;
                    }

                    //请求失败
                    @Override
                    public void failed(String msg) {
                        // A failed host only advances the index; the end-of-list check happens
                        // when the handler processes FLAG_NEXT.
                        currentCheckHostIndex++;
                        handler.sendEmptyMessage(FLAG_NEXT);
                    }
                }));


            }
        };
    }


    @Override
    public void run() {
        //开始获取主机列表
        startCheckHostList();
    }

    /**
     * 开始获取主机列表
     */
    private void startCheckHostList() {
        // xUtils sends the GET asynchronously, so run returns once it is issued and the probing
        // continues in callbacks and on the handler.
        RequestParams params = new RequestParams(needCheckDomianUrl);
        x.http().get(params, new DomainCheckCallBack(new DomainCheckCallBack.OnResultListener() {
            @Override
            public void success(List<String> hostList) {
                //保存解析到的列表
                KnowedDomianFinalCheckThread.this.hostList = hostList;
                //立即去检查最后的返回结果
                currentCheckHostIndex = 0;
                //立刻启动下一个检测任务
                handler.sendEmptyMessage(FLAG_NEXT);
            }

            @Override
            public void failed(String msg) {
                // isStoped is set before FLAG_NEXT is sent, so that message returns at once
                // instead of reading the host list, which was never loaded.
                isStoped = true;
                //回调失败
                if (domainCheckResult != null) {
                    domainCheckResult.failed();
                }
                handler.sendEmptyMessage(FLAG_NEXT);
            }
        }));
    }


    /**
     * 设置检测结果
     */
    public void setDomainCheckResult(DomainCheckResult domainCheckResult) {
        // Must be set before start; with no listener, results are silently dropped.
        this.domainCheckResult = domainCheckResult;
    }


    /**
     * 域名检查结果监听
     */
    public interface DomainCheckResult {
        //成功，获取
        void success(String domain, String host);

        //失败
        void failed();
    }


}
