/*
 * Singleton ViewModel factory that builds each requested ViewModel by reflection, calling its
 * public constructor that takes one Application and passing the CommonApplication instance
 * captured when the singleton was first created.
 */
package com.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class BaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application mApplication;

    private static volatile BaseViewModelFactory INSTANCE;

    public static BaseViewModelFactory getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (INSTANCE == null) {
            synchronized (BaseViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaseViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    private BaseViewModelFactory() {
        mApplication = CommonApplication.getInstance();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only a public (Application) constructor; a class without one
            // fails with NoSuchMethodException.
            return (T) Class.forName(modelClass.getName())
                    .getConstructor(Application.class)
                    .newInstance(mApplication);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only after a reflection failure has been printed, so callers get either an
        // instance or this exception.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
