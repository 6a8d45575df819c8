/*
 * Typed holder for the play screen's related-videos layout. It exposes the RecyclerView and the
 * root LinearLayout as final fields. The static inflate and bind methods create or attach
 * layout_video_play_related and cast the result to this class. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated ones, which do the work.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.player.R;

/**
 * 播放页相关推荐
 */
public abstract class LayoutVideoPlayRelatedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewRelated;
    /**
     * The same view the subclass passes as bindings[0], the layout root, typed as LinearLayout; in
     * that constructor this.root means this field, while plain root is the View argument.
     */
    @NonNull
    public final LinearLayout root;

    protected LayoutVideoPlayRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerViewRelated, LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewRelated = recyclerViewRelated;
        this.root = root;
    }

    @NonNull
    public static LayoutVideoPlayRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires that the layout id's binding extends this class; otherwise it throws
        // ClassCastException.
        return (LayoutVideoPlayRelatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_related, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoPlayRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the tree unattached, so the caller must add getRoot() to a
        // parent.
        return (LayoutVideoPlayRelatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_related, null, false, component);
    }

    public static LayoutVideoPlayRelatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoPlayRelatedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_video_play_related for the cast to hold.
        return (LayoutVideoPlayRelatedBinding) bind(component, view, R.layout.layout_video_play_related);
    }
}
