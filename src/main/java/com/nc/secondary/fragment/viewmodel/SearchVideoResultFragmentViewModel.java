/*
 * View model typed on WatchHistoryFragmentModel. The constructor passes the Application straight
 * to BaseViewModel, and createModel builds a new WatchHistoryFragmentModel on every call.
 */
package com.nc.secondary.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.fragment.model.WatchHistoryFragmentModel;

public class SearchVideoResultFragmentViewModel extends BaseViewModel<WatchHistoryFragmentModel> {
    public SearchVideoResultFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected WatchHistoryFragmentModel createModel() {
        return new WatchHistoryFragmentModel();
    }
}
