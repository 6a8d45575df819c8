/*
 * Binds a SettingsModel to the base view model through createModel. It adds no fields, requests or
 * state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.SettingsModel;

public class SettingsViewModel extends BaseViewModel<SettingsModel> {
    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SettingsModel createModel() {
        return new SettingsModel();
    }
}
