/*
 * Holds the three view references of fragment_video_cache_downloading and the static entry points
 * that create a binding for it. Every inflate overload ends in inflateInternal with this layout
 * id, and the non-deprecated ones only add DataBindingUtil's default component. bind wraps a view
 * tree that was already inflated from this layout. The subclass constructor supplies the views, so
 * the fields are set once and never change.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.secondary.R;

/**
 * Base binding for fragment_video_cache_downloading: view fields, with the layout-specific work in
 * the Impl.
 */
public abstract class FragmentVideoCacheDownloadingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvSingleOperate;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentVideoCacheDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView tvOperate, TextView tvSingleOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvOperate = tvOperate;
    this.tvSingleOperate = tvSingleOperate;
  }

  @NonNull
  public static FragmentVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to the given parent; with false the
    // parent only supplies layout params.
    return ViewDataBinding.<FragmentVideoCacheDownloadingBinding>inflateInternal(inflater, R.layout.fragment_video_cache_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back without layout params from a container.
    return ViewDataBinding.<FragmentVideoCacheDownloadingBinding>inflateInternal(inflater, R.layout.fragment_video_cache_downloading, null, false, component);
  }

  public static FragmentVideoCacheDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCacheDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoCacheDownloadingBinding)bind(component, view, R.layout.fragment_video_cache_downloading);
  }
}
