/*
 * Searches for a working domain and host in three stages: fetch a comma list of domains from the
 * given URL, ask each domain in turn for its comma list of hosts, then probe each of those hosts
 * until one answers "ok". A Handler drives the stages: FLAG_NEXT posts either runnable, for the
 * next domain, or runnableCheckFinalHost, for the next host, depending on isCheckDomain, and
 * FLAG_SUCCESS stops everything and reports. The request callbacks and the handler share both
 * indices, the host list and isStoped. setDomainCheckResult must be called before start for any
 * result to be delivered.
 */
package com.nc.lib_coremodel.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nc.lib_coremodel.constant.ConfigConstant;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 域名检测线程
 */

public class DomianCheckThread extends Thread {

    /**
     * The thread id is appended when run begins, so each checking thread logs under its own tag.
     */
    private String TAG = getClass().getSimpleName();
    //需要检测的大域名地址
    private String needCheckDomianUrl;
    //域名列表
    private List<String> domianList;
    //主机列表
    private List<String> hostList;
    //异步请求handle，工作线程消息回调
    private Handler handler;
    //当前检测的域名角标
    private int currentCheckDomianIndex = 0;
    //当前检测的host角标
    private int currentCheckHostIndex = 0;
    //是否从头开始检测，默认从域名检测开始
    private boolean isCheckDomain = true;
    //前往任务
    private final int FLAG_NEXT = 0;
    //成功
    private final int FLAG_SUCCESS = 1;
    //是否停止了域名检测任务
    private boolean isStoped = false;
    //检测结果
    private DomainCheckResult domainCheckResult;
    //域名检测任务
    private Runnable runnable;
    //最终结果请求任务
    private Runnable runnableCheckFinalHost;

    /**
     * @param needCheckDomianUrl 需要检测的大域名
     */
    public DomianCheckThread(String needCheckDomianUrl) {
        this.needCheckDomianUrl = needCheckDomianUrl;
        //初始化handle
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_NEXT:
                        if (isCheckDomain) {
                            //如果已经检查完所有域名
                            if (currentCheckDomianIndex >= domianList.size()) {
                                //回调失败
                                if (domainCheckResult != null) {
                                    domainCheckResult.failed();
                                }
                                isStoped = true;
                                return;
                            }
                            //启动下一个域名检验
                            handler.post(runnable);
                        } else {
                            //开始检查结果
                            handler.post(runnableCheckFinalHost);
                        }
                        break;
                    case FLAG_SUCCESS:
                        //检查成功了，停止所有任务
                        isStoped = true;
                        handler.removeCallbacks(runnable);
                        handler.removeCallbacks(runnableCheckFinalHost);
                        handler.removeMessages(FLAG_NEXT);
                        handler.removeMessages(FLAG_SUCCESS);

                        //回调成功
                        if (domainCheckResult != null) {
                            // Example: the domain at index 0 returned hosts, so the index is now 1
                            // and get(0) gives that domain; the host index is not advanced on
                            // success, so it still points at the host that passed.
                            domainCheckResult.success(domianList.get(currentCheckDomianIndex - 1), hostList.get(currentCheckHostIndex));
                        }

                        break;
                }
            }
        };

        //启动检测任务
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each run sends one request for the domain at the current index; its callback
                // advances the index and sends FLAG_NEXT to continue.
                if (isStoped) {
                    return;
                }
                //开始检测
                Log.d(TAG, "run: 地址" + ConfigConstant.getDomainInnerHostUrl(domianList.get(currentCheckDomianIndex)));
                RequestParams params = new RequestParams(ConfigConstant.getDomainInnerHostUrl(domianList.get(currentCheckDomianIndex)));
                x.http().get(params, new DomainCheckCallBack(new DomainCheckCallBack.OnResultListener() {
                    @Override
                    public void success(List<String> hostList) {
                        Log.d(TAG, "success: 获取到的List为" + hostList);
                        // A successful domain switches to the host stage with a fresh list and the
                        // host index reset to 0.
                        isCheckDomain = false;
                        currentCheckDomianIndex++;
                        //保存解析到的列表
                        DomianCheckThread.this.hostList = hostList;
                        //立即去检查最后的返回结果
                        currentCheckHostIndex = 0;
                        //立刻启动下一个检测任务
                        handler.sendEmptyMessage(FLAG_NEXT);
                    }

                    @Override
                    public void failed(String msg) {
                        // A failed domain keeps the domain stage, so the next FLAG_NEXT tries the
                        // following domain or reports failure if none is left.
                        isCheckDomain = true;
                        currentCheckDomianIndex++;
                        handler.sendEmptyMessage(FLAG_NEXT);
                    }
                }));


            }
        };

        // Probes the host at the current host index; its callback either reports success or moves
        // to the next host.
        runnableCheckFinalHost = new Runnable() {
            @Override
            public void run() {
                if (isStoped) {
                    return;
                }
                //开始检测
                Log.d(TAG, "run: 最终地址" + ConfigConstant.getFinalResultInnerHostUrl(hostList.get(currentCheckHostIndex)));
                RequestParams params = new RequestParams(ConfigConstant.getFinalResultInnerHostUrl(hostList.get(currentCheckHostIndex)));
                x.http().get(params, new DomainCheckResultCallBack(new DomainCheckResultCallBack.OnResultListener() {
                    //请求成功
                    @Override
                    public void success() {
                        Log.d(TAG, "success: 请求成功");
                        handler.sendEmptyMessage(FLAG_SUCCESS);
                        // The success message is already queued here; the handler sets the same
                        // flag again when it processes it.
                        isStoped = true;
                    }

                    //请求失败
                    @Override
                    public void failed(String msg) {
                        Log.d(TAG, "检查失败" + msg);
                        currentCheckHostIndex++;
                        // Example: with two hosts, the second failure brings the index to 2, which
                        // is at least the size, so the next FLAG_NEXT returns to the domain stage.
                        if (currentCheckHostIndex >= hostList.size()) {
                            isCheckDomain = true;
                        }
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
        // Appends the thread id to the tag, such as "DomianCheckThread12" for id 12.
        TAG = TAG + getId();
        Log.d(TAG, "域名检测线程启动了" + getId()+needCheckDomianUrl);
        RequestParams params = new RequestParams(needCheckDomianUrl);
        // xUtils sends the GET asynchronously, so run returns once it is issued and the rest of
        // the work continues in callbacks and on the handler.
        x.http().get(params, new DomainCheckCallBack(new DomainCheckCallBack.OnResultListener() {
            @Override
            public void success(List<String> hostList) {
                Log.d(TAG, "success: 检查结果" + hostList);
                // The fetched list becomes the domain list, and both indices restart from 0 before
                // the first domain is asked.
                domianList = hostList;
                currentCheckDomianIndex = 0;
                currentCheckHostIndex = 0;
                //开始检测任务
                handler.post(runnable);
            }

            @Override
            public void failed(String msg) {
                Log.d(TAG, "success: 大域名请求失败" + msg);
                // Failing to fetch the domain list reports failure directly without setting
                // isStoped; no runnable has been posted at this point.
                if (domainCheckResult != null) {
                    domainCheckResult.failed();
                }
            }
        }));
    }


    /**
     * 强制停止检测
     */
    public void forceStop() {
        // Only sets the flag: requests already sent still complete and their callbacks still send
        // messages, but both runnables return without sending anything new.
        isStoped = true;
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
