/*
 * View model over a MyMessageFragmentModel. The constructor only passes the Application to
 * BaseViewModel, and createModel returns a new model instance each time it is called.
 */
package com.nc.secondary.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.base.base_mvvm.BaseViewModel;
import com.nc.secondary.fragment.model.MyMessageFragmentModel;

public class MyMessageFragmentViewModel extends BaseViewModel<MyMessageFragmentModel> {
    public MyMessageFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyMessageFragmentModel createModel() {
        return new MyMessageFragmentModel();
    }
}
