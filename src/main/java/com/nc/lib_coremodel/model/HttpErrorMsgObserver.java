package com.nc.lib_coremodel.model;

import com.nc.lib_coremodel.helper.HttpObserverErrorHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server call: errors go to HttpObserverErrorHelper (toast; a LoginException opens
 * the home screen when onCompleteLogoutIfNeed), network errors also to onNetworkException, and
 * onFinished runs once the call ends either way.
 */
public abstract class HttpErrorMsgObserver<T> implements Observer<T> {

    private final boolean onCompleteLogoutIfNeed;

    public HttpErrorMsgObserver() {
        // Defaults to true, so a LoginException opens the home screen unless a subclass passes
        // false.
        this(true);
    }

    public HttpErrorMsgObserver(boolean onCompleteLogoutIfNeed) {
        this.onCompleteLogoutIfNeed = onCompleteLogoutIfNeed;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // The helper always runs first, for every error type, before either callback below.
        HttpObserverErrorHelper.create(e, onCompleteLogoutIfNeed).checkError();
        // All four are Exception subclasses, so the cast below holds.
        if (e instanceof HttpException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException || e instanceof ConnectException) {
            onNetworkException((Exception) e);
        }
        onFinished();
    }

    @Override
    public void onComplete() {
        // RxJava delivers onError or onComplete, never both, so onFinished runs once per call.
        onFinished();
    }

    /**
     * The request failed on the network (HTTP error, timeout, no connection).
     */
    public void onNetworkException(Exception e) {
    }

    public void onFinished() {
    }
}
