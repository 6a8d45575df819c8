/*
 * Binding for layout_download_video_select. It exposes no views as fields, so callers reach views
 * through getRoot. The static factories either inflate the layout or wrap a view already inflated
 * from it, and the ones without a component argument use DataBindingUtil's default.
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
public abstract class LayoutDownloadVideoSelectBinding extends ViewDataBinding {
    /**
     * Takes no view arguments; the subclass passes 0 for _localFieldCount.
     */
    protected LayoutDownloadVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root lends only layout parameters, and the view stays detached.
        return (LayoutDownloadVideoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_download_video_select, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDownloadVideoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the inflated view has no container layout parameters until the
        // caller adds it somewhere.
        return (LayoutDownloadVideoSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_download_video_select, null, false, component);
    }

    public static LayoutDownloadVideoSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDownloadVideoSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout rather than inflating a fresh one.
        return (LayoutDownloadVideoSelectBinding) bind(component, view, R.layout.layout_download_video_select);
    }
}
