/*
 * Fetches ads for the home page and passes the first one to the view as a one-shot event. chechAds
 * starts an RxJava request on the io scheduler and handles its result on the main thread. The
 * observer keeps its Disposable in initAdsDisposable so that a later call, or the end of the
 * request, can release it. The view observes adsDialogEvent to learn when there is an ad to show;
 * no event fires when the list is null or empty.
 */
package com.nc.home.fragment.viewmodel;

import android.app.Application;

import com.common.base.base_mvvm.BaseViewModel;
import com.common.bus.event.SingleLiveEvent;
import com.nc.home.fragment.model.HomePageModel;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.AdsResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePageViewModel extends BaseViewModel<HomePageModel> {

    /**
     * Carries only the first ad of a successful response; it is a SingleLiveEvent, so a given
     * value reaches the observer as an event rather than as lasting state.
     */
    public SingleLiveEvent<AdsBean> adsDialogEvent = new SingleLiveEvent<>();

    /**
     * Holds the subscription of the current ad request, or null when none is running; it is set in
     * onSubscribe and cleared by cancelInitAdsDisposable.
     */
    private Disposable initAdsDisposable;

    public HomePageViewModel(Application application) {
        super(application);
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel();
    }

    public void chechAds() {
        // Cancels any earlier request first, so repeated calls leave at most one request whose
        // result can still post an event.
        cancelInitAdsDisposable();
        ApiModel.getApiCore()
                .getAds(14)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initAdsDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse o) {
                        super.onResponseSuccess(o);
                        List<AdsBean> data = o.getData();
                        // A null or empty list ends the call without posting, so the view gets no
                        // event at all rather than a null value.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // Only index 0 is used; for a list of three ads, the other two are
                        // ignored.
                        AdsBean adsBean = data.get(0);
                        adsDialogEvent.postValue(adsBean);
                    }

                    @Override
                    public void onResponseError(AdsResponse currentResponse) {
                        super.onResponseError(currentResponse);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Releases and forgets the stored subscription once the request is done,
                        // so the next chechAds call has nothing left to cancel.
                        cancelInitAdsDisposable();
                    }
                });
    }

    private void cancelInitAdsDisposable() {
        if (initAdsDisposable != null && !initAdsDisposable.isDisposed()) {
            initAdsDisposable.dispose();
        }
        // Nulled even when already disposed, so the field never keeps a finished subscription.
        initAdsDisposable = null;
    }
}
