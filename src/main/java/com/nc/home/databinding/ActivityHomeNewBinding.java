/*
 * Holds the two id'd views of activity_home_new and the bindable view model, and offers inflate
 * and bind factories. Every inflate overload ends in inflateInternal with
 * R.layout.activity_home_new, those without a component use DataBindingUtil's default one, and
 * bind works from the same layout id. setViewModel is left to the implementing class.
 */
package com.nc.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nc.home.view.PagingViewPager;
import com.nc.home.R;
import com.nc.home.viewmodel.HomeNewViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Home screen: the tab pages above the bottom tab bar.
 */
public abstract class ActivityHomeNewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view with id magic_indicator.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final PagingViewPager viewPager;

    @Bindable
    protected HomeNewViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the implementing class
     * passes 0.
     */
    protected ActivityHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator
            , PagingViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeNewViewModel viewModel);

    @Nullable
    public HomeNewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeNewBinding>inflateInternal(inflater, R.layout.activity_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeNewBinding>inflateInternal(inflater, R.layout.activity_home_new, null, false, component);
    }

    /**
     * The view has to be the root of an activity_home_new layout; the result is cast to this type.
     */
    public static ActivityHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeNewBinding)bind(component, view, R.layout.activity_home_new);
    }
}
