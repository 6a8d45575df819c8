/*
 * Binds a MyMessageModel to the base view model through createModel. It has no fields, requests or
 * state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.MyMessageModel;

public class MyMessageViewModel extends BaseViewModel<MyMessageModel> {
    public MyMessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyMessageModel createModel() {
        return new MyMessageModel();
    }
}
