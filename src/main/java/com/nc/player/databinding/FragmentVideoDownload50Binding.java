/*
 * Gives typed access to the single RecyclerView of the fragment_video_download_50 layout, and
 * offers static factories that inflate that layout or bind a view already inflated from it. Each
 * factory without a component argument forwards to its overload with DataBindingUtil's default
 * component.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.player.R;

/**
 * One page of up to 50 chapters, shared by the download dialog and the chapter dialog.
 */
public abstract class FragmentVideoDownload50Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the implementation subclass calls this, passing the list it found at slot 0 of the view
     * tree and 0 for _localFieldCount.
     */
    protected FragmentVideoDownload50Binding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentVideoDownload50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoDownload50Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root lends only layout parameters, and the list is not added to
        // it.
        return (FragmentVideoDownload50Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_download_50, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoDownload50Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoDownload50Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the result detached, so the caller must add it to a
        // container.
        return (FragmentVideoDownload50Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_download_50, null, false, component);
    }

    public static FragmentVideoDownload50Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoDownload50Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (FragmentVideoDownload50Binding) bind(component, view, R.layout.fragment_video_download_50);
    }
}
