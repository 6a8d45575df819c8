/*
 * Process-wide event bus: post sends an object to every current subscriber of a matching type,
 * with no replay to later subscribers.
 */
package com.common.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: a posted object reaches every subscriber of its type.
 */
public class RxBus {

    /**
     * Volatile, so double-checked locking in getDefault creates exactly one instance across
     * threads.
     */
    private static volatile RxBus sDefault;
    /**
     * Serialized, so posts from different threads reach subscribers one at a time. A
     * PublishSubject gives no earlier events to new subscribers.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters with instanceof, so subscribers to a type also get events of its
        // subclasses.
        return mBus.ofType(eventType);
    }
}
