/*
 * Declares the typed view holder for the local-playback screen layout. It exposes the two
 * id-bearing views, the player and its outer layout, and keeps the bound view model. Every static
 * inflate and bind entry point routes into ViewDataBinding with the activity_play_video_local
 * resource, so the concrete subclass that comes back is resolved from that layout rather than
 * chosen here. Callers inflate or bind first, then hand over the view model through the abstract
 * setter.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.player.R;
import com.nc.player.view.VideoPlayerOutLayout;
import com.nc.player.viewmodel.PlayLocalVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;

/**
 * 本地播放
 */
public abstract class ActivityPlayVideoLocalBinding extends ViewDataBinding {
    @NonNull
    public final FunctionVideoPlayer myVideoPlayer;
    @NonNull
    public final VideoPlayerOutLayout vpol;
    /**
     * Read by getViewModel but assigned only in the subclass's setViewModel, so it stays null
     * until that setter runs.
     */
    @Bindable
    protected PlayLocalVideoViewModel mViewModel;

    /**
     * The subclass supplies the views already pulled from the mapped view tree, and
     * _localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityPlayVideoLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FunctionVideoPlayer myVideoPlayer, VideoPlayerOutLayout vpol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myVideoPlayer = myVideoPlayer;
        this.vpol = vpol;
    }

    public abstract void setViewModel(@Nullable PlayLocalVideoViewModel viewModel);

    @Nullable
    public PlayLocalVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; with attachToRoot true and a non-null root, the inflated tree is
     * added to that parent.
     */
    @NonNull
    public static ActivityPlayVideoLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayVideoLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPlayVideoLocalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video_local, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container and never attaches, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static ActivityPlayVideoLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayVideoLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPlayVideoLocalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video_local, null, false, component);
    }

    /**
     * The view must be the root of an activity_play_video_local tree, because the result is cast
     * to this type.
     */
    public static ActivityPlayVideoLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayVideoLocalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlayVideoLocalBinding) bind(component, view, R.layout.activity_play_video_local);
    }
}
