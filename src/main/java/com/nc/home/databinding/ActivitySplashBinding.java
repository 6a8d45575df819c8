/*
 * Holds the splash layout's image and skip text views and the bindable view model, with inflate
 * and bind factories for activity_splash. Each inflate overload ends in inflateInternal with
 * R.layout.activity_splash, forms without a component use DataBindingUtil's default one, and bind
 * uses the same layout id. The implementing class supplies setViewModel.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nc.home.R;
import com.nc.home.viewmodel.SplashViewModel;

/**
 * Splash screen: the ad image and its countdown.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view with id iv_show.
     */
    @NonNull
    public final ImageView ivShow;

    /**
     * Set from the view with id tv_skip.
     */
    @NonNull
    public final TextView tvSkip;

    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * The implementing class passes 0 observable fields as _localFieldCount.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivShow
            , TextView tvSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShow = ivShow;
        this.tvSkip = tvSkip;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * The view has to be the root of an activity_splash layout; the result is cast to this type.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
