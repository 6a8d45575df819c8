/*
 * Typed holder for the play screen's comment list. Callers read recyclerViewComments instead of
 * looking the list up by id. The static inflate and bind methods create or attach the
 * layout_video_play_comments tree and return it as this class. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work.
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
 * 播放页评论列表
 */
public abstract class LayoutVideoPlayCommentsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass mapped for recycler_view_comments.
     */
    @NonNull
    public final RecyclerView recyclerViewComments;

    protected LayoutVideoPlayCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerViewComments
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewComments = recyclerViewComments;
    }

    @NonNull
    public static LayoutVideoPlayCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the result is cast here, so
        // the layout id must be one whose binding extends this class.
        return (LayoutVideoPlayCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_comments, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoPlayCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back unattached and the caller must
        // add getRoot() to a parent itself.
        return (LayoutVideoPlayCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_comments, null, false, component);
    }

    public static LayoutVideoPlayCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoPlayCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tree that is already inflated; the view must be the root of
        // layout_video_play_comments, since the result is cast to this type.
        return (LayoutVideoPlayCommentsBinding) bind(component, view, R.layout.layout_video_play_comments);
    }
}
