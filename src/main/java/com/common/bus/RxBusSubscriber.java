/*
 * Rx observer base for bus events that sends each event to onEvent and prints any error.
 */
package com.common.bus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for RxBus events: each event goes to onEvent.
 */
public abstract class RxBusSubscriber<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so unsubscribing is left to the caller.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onEvent(t);
    }

    @Override
    public void onError(Throwable e) {
        // Per the Rx contract, the stream stops after onError, so no more events arrive.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t);
}
