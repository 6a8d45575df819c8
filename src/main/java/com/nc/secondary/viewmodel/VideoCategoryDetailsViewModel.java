/*
 * Binds a VideoCategoryDetailsModel to the base view model through createModel. It adds no fields,
 * requests or state of its own.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.model.VideoCategoryDetailsModel;

public class VideoCategoryDetailsViewModel extends BaseViewModel<VideoCategoryDetailsModel> {
    public VideoCategoryDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VideoCategoryDetailsModel createModel() {
        return new VideoCategoryDetailsModel();
    }
}
