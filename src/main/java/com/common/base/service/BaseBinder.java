package com.common.base.service;

import android.os.Binder;

/**
 * Binder handed to the clients of a BaseService; it reaches the service through mService.
 */
public abstract class BaseBinder<S> extends Binder {

    /**
     * The service is held strongly for as long as a client holds this binder.
     */
    protected S mService;

    public BaseBinder(S service) {
        this.mService = service;
    }

    public abstract void start();

    public abstract void stop();
}
