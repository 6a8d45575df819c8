/*
 * Binds a FavoriteModel to the base view model through createModel. It adds no fields, requests or
 * state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.FavoriteModel;

public class FavoriteViewModel extends BaseViewModel<FavoriteModel> {
    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected FavoriteModel createModel() {
        return new FavoriteModel();
    }
}
