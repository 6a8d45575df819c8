/*
 * Drives splash startup through three independent jobs: resolving a usable server domain, fetching
 * an A/B flag and fetching an ad, each reporting through its own single-shot event. Domain
 * resolution first tests the domain saved in preferences on a check thread. If nothing is saved,
 * or the test fails while the network is connected, it starts DomainCheckService and binds to it,
 * passing a result listener through the binder. The A/B and ad requests run on the io scheduler
 * with results observed on the main thread. Each keeps its Disposable so that calling it again
 * cancels the previous request.
 */
package com.nc.home.viewmodel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.base.base_mvvm.BaseViewModel;
import com.common.bus.event.SingleLiveEvent;
import com.nc.home.model.SplashModel;
import com.nc.lib_coremodel.CoreModelApplication;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.AdsResponse;
import com.nc.lib_coremodel.bean.StringResponse;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.lib_coremodel.service.DomainCheckService;
import com.nc.lib_coremodel.thread.KnowedDomianFinalCheckThread;
import com.nc.lib_coremodel.utils.APPSpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashViewModel extends BaseViewModel<SplashModel> {

    public SplashViewModel(Application application) {
        super(application);
    }

    @Override
    protected SplashModel createModel() {
        return new SplashModel();
    }
    /**
     * Set only in onServiceConnected and kept after that. It carries the listener that receives
     * the service's domain result.
     */
    private DomainCheckService.Binder binder;

    //初始化成功 要跳转
    public final SingleLiveEvent<Boolean> initServerUrlEvent = new SingleLiveEvent<>();
    /**
     * true only when the A/B config value is exactly big_v. Errors post false.
     */
    public final SingleLiveEvent<Boolean> isATabEvent = new SingleLiveEvent<>();
    /**
     * Carries the first ad, or null when there is none or the request fails.
     */
    public final SingleLiveEvent<AdsBean> initAds = new SingleLiveEvent<>();

    /**
     * 检查当前保留的域名
     * 检查逻辑：
     * 模块1：检查保存的地址有无
     * 如果没有，直接进入域名确认环节
     * 如果有，进入模块2
     * 模块2：访问一次服务器最终确认接口
     * 访问成功,就算成功
     * 访问失败：有网络时进入模块3
     * 模块3：开启服务，进行域名确认操作
     *     并返回域名确认结果
     */
    public void checkRequestUrl() {

        String fixdDomin = APPSpUtils.getCheckDomain();
        Log.d(TAG, "checkRequestUrl: 需要进行检查的地址是：" + fixdDomin);
        // isEmpty treats null and the empty string alike, so a missing saved domain goes straight
        // to the service.
        if (StringUtils.isEmpty(fixdDomin)) {
            //说明应该直接调用域名检测模块去重新已知渠道获取，再进行连接服务器测试
            initDomainCheckService();
        } else {
            //默认使用缓存地址, 请求服务器验证
            checkTheDomainIsVailable(fixdDomin);
        }

    }

    /**
     * The domain is expanded by ConfigConstant.getDomainInnerHostUrl before testing. The two
     * strings passed to success are not used.
     */
    private void checkTheDomainIsVailable(String domian) {
        Log.d(TAG, "检查此域名是否可用：" + ConfigConstant.getDomainInnerHostUrl(domian));
        KnowedDomianFinalCheckThread domianFinalCheckThread = new KnowedDomianFinalCheckThread(ConfigConstant.getDomainInnerHostUrl(domian));
        domianFinalCheckThread.setDomainCheckResult(new KnowedDomianFinalCheckThread.DomainCheckResult() {
            @Override
            public void success(String aesDomain, String currentDomain) {
                initServerUrlEvent.postValue(true);
            }

            @Override
            public void failed() {
                //说明保存的地址访问不成功,应该进行域名检查了
                if (NetworkUtils.isConnected()) {
                    initDomainCheckService();
                } else {
                    initServerUrlEvent.postValue(true);
                }

            }
        });
        // The callbacks may run off the main thread, which is why every result here uses postValue
        // and not setValue.
        domianFinalCheckThread.start();
    }
    private void initDomainCheckService() {
        // The listener is created before the service starts, but it reaches the service only when
        // the binding connects.
        DomainCheckService.DomainCheckListener domainCheckListener = new DomainCheckService.DomainCheckListener() {
            @Override
            public void success(String aesDomain, String currentDomain) {
                Log.d(TAG, "success:成功了  ");
                initServerUrlEvent.postValue(true);
            }

            @Override
            public void failed() {
                Log.d(TAG, "failed: 真的失败了");
                initServerUrlEvent.postValue(false);
            }
        };
        Log.d(TAG, "启动服务来完成服务器动态地址初始化");
        // From Android O, starting a service from the background requires startForegroundService.
        // The service then has to move itself to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CoreModelApplication.getContext().startForegroundService(new Intent(CoreModelApplication.getContext(), DomainCheckService.class));
        } else {
            CoreModelApplication.getContext().startService(new Intent(CoreModelApplication.getContext(), DomainCheckService.class));
        }

        // The service is both started and bound. The listener is handed over in onServiceConnected
        // through the cast binder.
        ServiceUtils.bindService(DomainCheckService.class, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "onServiceConnected: 绑定服务");
                binder = (DomainCheckService.Binder) service;
                binder.setCheckListener(domainCheckListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);

    }
    private Disposable initAbTabDisposable;
    /**
     * Like initAds, it disposes any previous request first, so only the latest call can post to
     * isATabEvent.
     */
    public void initAbTab(){
        cancelAbTabDisposable();

        ApiModel.getApiCore().getAbConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<StringResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initAbTabDisposable=d;
                    }

                    @Override
                    public void onResponseSuccess(StringResponse data) {
                        // StringUtils.equals tolerates null, so a null data value posts false. A
                        // value like Big_V also posts false, because the match is case-sensitive.
                        isATabEvent.postValue(StringUtils.equals(data.getData(),"big_v"));

                    }

                    @Override
                    public void onResponseError(StringResponse jsonBase) {
                        // Posting false on error gives observers an answer both on success and on
                        // error.
                        isATabEvent.postValue(false);
                    }

                    @Override
                    public void onFinished() {
                        cancelAbTabDisposable();
                    }
                });
    }
    private void cancelAbTabDisposable() {
        if (initAbTabDisposable != null && !initAbTabDisposable.isDisposed())
            initAbTabDisposable.dispose();
        initAbTabDisposable = null;
    }
    private Disposable initAdsDisposable;




    /**
     * Requests ads with argument 6. Unlike the home screen version, it posts null for an empty
     * list and for errors, so an observer waiting on initAds gets a value in both outcomes.
     */
    public void initAds() {
        cancelInitAdsDisposable();

        ApiModel.getApiCore().getAds(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initAdsDisposable=d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse data) {
                        List<AdsBean> adsBeans = data.getData();
                        // The empty case returns early, so super.onResponseSuccess is skipped
                        // there. In the normal case the ad is posted before the super call.
                        if (adsBeans == null || adsBeans.size() == 0) {
                            initAds.postValue(null);
                            return;
                        }
                        AdsBean adsBean = adsBeans.get(0);
                        initAds.postValue(adsBean);
                        super.onResponseSuccess(data);
                    }

                    @Override
                    public void onResponseError(AdsResponse jsonBase) {
                        //获取广告错误的时候 发送空广告
                        initAds.postValue(null);
                        super.onResponseError(jsonBase);
                    }

                    @Override
                    public void onFinished() {
                        // The handle is disposed and cleared before the base class's onFinished
                        // runs.
                        cancelInitAdsDisposable();
                        super.onFinished();
                    }
                });
    }

    private void cancelInitAdsDisposable() {
        // Disposes only a live subscription, but always nulls the field, so calling this again is
        // harmless.
        if (initAdsDisposable != null && !initAdsDisposable.isDisposed())

            initAdsDisposable.dispose();
        initAdsDisposable = null;
    }
}
