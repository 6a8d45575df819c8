/*
 * Binding for layout_video_play_ads that declares no view fields, so views are reached through
 * getRoot. Its static methods either inflate the layout or attach a binding to a view already
 * inflated from it. The overloads without a component argument hand DataBindingUtil's default
 * component to their fuller counterpart.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.player.R;

/**
 * Layout with no views the code looks up.
 */
public abstract class LayoutVideoPlayAdsBinding extends ViewDataBinding {
    /**
     * Receives no views; the subclass passes 0 as _localFieldCount.
     */
    protected LayoutVideoPlayAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutVideoPlayAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root supplies only layout parameters, and the new view is not
        // added to it.
        return (LayoutVideoPlayAdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_ads, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoPlayAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view is left unattached and without container layout
        // parameters.
        return (LayoutVideoPlayAdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_ads, null, false, component);
    }

    public static LayoutVideoPlayAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoPlayAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view of this layout instead of inflating
        // again.
        return (LayoutVideoPlayAdsBinding) bind(component, view, R.layout.layout_video_play_ads);
    }
}
