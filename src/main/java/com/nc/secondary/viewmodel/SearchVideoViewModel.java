/*
 * Binds a SearchVideoModel to the base view model through createModel. It has no fields, requests
 * or state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.SearchVideoModel;

public class SearchVideoViewModel extends BaseViewModel<SearchVideoModel> {
    public SearchVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SearchVideoModel createModel() {
        return new SearchVideoModel();
    }
}
