/*
 * Binds a WatchHistoryModel to the base view model through createModel. It adds no fields,
 * requests or state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.WatchHistoryModel;

public class WatchHistoryViewModel extends BaseViewModel<WatchHistoryModel> {
    public WatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected WatchHistoryModel createModel() {
        return new WatchHistoryModel();
    }
}
