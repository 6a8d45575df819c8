/*
 * View model over a WatchHistoryFragmentModel. The constructor only forwards the Application to
 * BaseViewModel, and createModel returns a new model on each call.
 */
package com.nc.secondary.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.fragment.model.WatchHistoryFragmentModel;

public class WatchHistoryFragmentViewModel extends BaseViewModel<WatchHistoryFragmentModel> {
    public WatchHistoryFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected WatchHistoryFragmentModel createModel() {
        return new WatchHistoryFragmentModel();
    }
}
