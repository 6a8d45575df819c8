/*
 * ViewModel for the local playback screen; it gives the base class a new PlayLocalVideoModel and
 * passes the Application on to BaseViewModel.
 */
package com.nc.player.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.player.model.PlayLocalVideoModel;

public class PlayLocalVideoViewModel extends BaseViewModel<PlayLocalVideoModel> {
    @Override
    protected PlayLocalVideoModel createModel() {
        return new PlayLocalVideoModel();
    }

    public PlayLocalVideoViewModel(@NonNull Application application) {
        super(application);
    }

}
