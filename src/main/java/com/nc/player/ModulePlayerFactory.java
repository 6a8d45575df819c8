/*
 * A single process-wide ViewModel factory, created lazily with double-checked locking on a
 * volatile field. create defers to NewInstanceFactory, which builds each model through its
 * no-argument constructor.
 */
package com.nc.player;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ModulePlayerFactory extends ViewModelProvider.NewInstanceFactory {

    private volatile static ModulePlayerFactory INSTANCE;
    private Application application;

    //单例模式
    public static ModulePlayerFactory getInstance(Application application) {
        // Only the first caller's Application is kept; later arguments are ignored once INSTANCE
        // exists.
        if (INSTANCE == null) {
            synchronized (ModulePlayerFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ModulePlayerFactory(application);
                }
            }

        }
        return INSTANCE;
    }

    private ModulePlayerFactory(Application application) {
        this.application = application;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return super.create(modelClass);
    }
}
