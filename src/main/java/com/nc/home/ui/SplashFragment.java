/*
 * A retained splash fragment that zips four sources into one Object[] and hands the result to
 * LoadingParentFragment. The sources are a new AppVersion, the guide flag, a new ScoreBean and the
 * privacy-agreed flag. The zip runs on an io thread and pads the wait to at least two seconds,
 * then delivers on the main thread. An error hands the parent null instead.
 */
package com.nc.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.BaseFragment;
import com.nc.home.R;
import com.nc.home.utils.GuideRecord;
import com.nc.lib_coremodel.bean.AppVersion;
import com.nc.lib_coremodel.bean.ScoreBean;
import com.nc.lib_coremodel.manage.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

public class SplashFragment extends BaseFragment {

    /**
     * These match the order of the array built in apply, and LoadingParentFragment reads positions
     * 0, 2 and 3 by number, so a reorder must change both places.
     */
    static final int APP_VERSION_INDEX = 0;
    static final int GUIDE_CHECK_INDEX = 1;
    static final int LIVE_URL_INDEX = 2;
    static final int USER_PRIVACY_INDEX = 3;
    /**
     * The minimum time, in milliseconds, between starting the zip and delivering its result.
     */
    private static final long MIN_WAITING_TIME = 2000L;

    private Disposable mDisposable;
    LoadingParentFragment mParentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentFragment = (LoadingParentFragment) getParentFragment();
    }

    @Override
    public void onDetach() {
        mParentFragment = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_splash, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitData();
    }

    private void loadInitData() {
        // Because the instance is retained, onActivityCreated can run again. A stored disposable
        // means the zip already started, so it is not subscribed twice.
        if (mDisposable != null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        Observable.zip(getAppVersionObservable(), getGuideObservable(), getLiveUrl(), getUserPrivacyObservable(),
                new Function4<AppVersion, Boolean, ScoreBean, Boolean, Object[]>() {
            @Override
            public Object[] apply(AppVersion appVersion, Boolean showGuide, ScoreBean scoreBean, Boolean agreedPrivacy) throws Exception {
                Object[] data = {appVersion, showGuide, scoreBean, agreedPrivacy};
                // keep the splash visible for at least the minimum waiting time
                long remaining = startTime - System.currentTimeMillis() + MIN_WAITING_TIME;
                if (remaining > 0L) {
                    Thread.sleep(remaining);
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object[]>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposable = disposable;
            }

            @Override
            public void onNext(Object[] data) {
                // The parent is null after onDetach, so a result arriving then is dropped.
                if (mParentFragment != null) {
                    mParentFragment.navigateFromSplash(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mParentFragment != null) {
                    // Passing null tells the parent to keep its existing values and still
                    // navigate.
                    mParentFragment.navigateFromSplash(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    Observable<AppVersion> getAppVersionObservable() {
        return Observable.create(new ObservableOnSubscribe<AppVersion>() {
            @Override
            public void subscribe(ObservableEmitter<AppVersion> emitter) throws Exception {
                // This emits a new default AppVersion right away, with no lookup.
                emitter.onNext(new AppVersion());
                emitter.onComplete();
            }
        });
    }

    Observable<Boolean> getGuideObservable() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // This runs on the io thread, so getContext() is read off the main thread at
                // subscription time.
                emitter.onNext(GuideRecord.shouldShowGuide(getContext()));
                emitter.onComplete();
            }
        });
    }

    Observable<ScoreBean> getLiveUrl() {
        return Observable.create(new ObservableOnSubscribe<ScoreBean>() {
            @Override
            public void subscribe(ObservableEmitter<ScoreBean> emitter) throws Exception {
                // Like the version source, this emits a new default ScoreBean at once.
                emitter.onNext(new ScoreBean());
                emitter.onComplete();
            }
        });
    }

    Observable<Boolean> getUserPrivacyObservable() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(UserInfoManager.getInstance().agreedPrivacyProtocol());
                emitter.onComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending zip or sleep from delivering after destruction. Clearing the
        // field would let a later loadInitData subscribe again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
