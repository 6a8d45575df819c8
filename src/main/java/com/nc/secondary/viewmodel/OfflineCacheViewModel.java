/*
 * Binds an OfflineModel to the base view model through createModel. It has no fields, requests or
 * state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.OfflineModel;

public class OfflineCacheViewModel extends BaseViewModel<OfflineModel> {
    public OfflineCacheViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected OfflineModel createModel() {
        return new OfflineModel();
    }
}
