/*
 * Gives typed access to the views of fragment_video_cache_downloaded: a manage row, a
 * RecyclerView, and delete and select-all labels. There is no bindable variable. Static inflate
 * and bind overloads create it: those without a component argument forward to their twins with
 * DataBindingUtil's default component, which pass the layout id to ViewDataBinding. A concrete
 * subclass supplies the four views through the protected constructor.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.secondary.R;

/**
 * Base binding for fragment_video_cache_downloaded: view fields, with the layout-specific work in
 * the Impl.
 */
public abstract class FragmentVideoCacheDownloadedBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final, never null, and set once when the binding is built.
   */
  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  protected FragmentVideoCacheDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llManage, RecyclerView recyclerview, TextView tvDelete, TextView tvSelectAll) {
    // The local field count reaches ViewDataBinding before any of the four views is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llManage = llManage;
    this.recyclerview = recyclerview;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static FragmentVideoCacheDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so it behaves like the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCacheDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<FragmentVideoCacheDownloadedBinding>inflateInternal(inflater, R.layout.fragment_video_cache_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCacheDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCacheDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentVideoCacheDownloadedBinding>inflateInternal(inflater, R.layout.fragment_video_cache_downloaded, null, false, component);
  }

  public static FragmentVideoCacheDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCacheDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_video_cache_downloaded; any other layout fails the
    // cast.
    return (FragmentVideoCacheDownloadedBinding)bind(component, view, R.layout.fragment_video_cache_downloaded);
  }
}
