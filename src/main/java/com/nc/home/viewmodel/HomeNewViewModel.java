/*
 * Requests ads from the API with argument 8 on the io scheduler and observes on the main thread.
 * The first returned ad is published through a single-shot event for the home screen to show.
 * chechAds disposes any earlier subscription before starting and stores the new Disposable. When
 * the request finishes, that handle is disposed and cleared.
 */
package com.nc.home.viewmodel;

import android.app.Application;

import com.common.base.base_mvvm.BaseViewModel;
import com.common.bus.event.SingleLiveEvent;
import com.nc.home.model.HomeNewModel;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.AdsResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeNewViewModel extends BaseViewModel<HomeNewModel> {
    public HomeNewViewModel(Application application) {
        super(application);
    }

    @Override
    protected HomeNewModel createModel() {
        return new HomeNewModel();
    }
    public SingleLiveEvent<AdsBean> adsDialogEvent=new SingleLiveEvent<>();
    private Disposable initAdsDisposable;
    /**
     * Calling this again while a request is running cancels the earlier one, so only the newest
     * request can post an ad.
     */
    public void chechAds() {
        cancelInitAdsDisposable();

        ApiModel.getApiCore().getAds(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle here is what lets a later chechAds or
                        // cancelInitAdsDisposable stop this request.
                        initAdsDisposable=d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse data) {
                        super.onResponseSuccess(data);
                        List<AdsBean> adsBeans = data.getData();
                        // A null or empty list posts nothing, so observers get no event rather
                        // than a null ad.
                        if (adsBeans != null && adsBeans.size() != 0) {
                            adsDialogEvent.postValue(adsBeans.get(0));
                        }

                    }

                    @Override
                    public void onResponseError(AdsResponse jsonBase) {
                        super.onResponseError(jsonBase);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Clears the stored handle when the request ends, so the next call starts
                        // with the field at null.
                        cancelInitAdsDisposable();
                    }
                });
    }
    private void cancelInitAdsDisposable() {
        // Disposes only a live subscription, but always nulls the field, so calling this twice is
        // harmless.
        if (initAdsDisposable != null && !initAdsDisposable.isDisposed())

            initAdsDisposable.dispose();
        initAdsDisposable = null;
    }
}
