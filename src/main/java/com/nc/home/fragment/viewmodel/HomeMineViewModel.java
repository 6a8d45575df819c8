/*
 * View model that only ties HomeMineModel to BaseViewModel; createModel hands the base class a new
 * model on each call.
 */
package com.nc.home.fragment.viewmodel;

import android.app.Application;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.home.fragment.model.HomeMineModel;

public class HomeMineViewModel extends BaseViewModel<HomeMineModel> {
    public HomeMineViewModel(Application application) {
        super(application);
    }

    @Override
    protected HomeMineModel createModel() {
        return new HomeMineModel();
    }

}
