/*
 * Declares the fragment_watch_history binding: the swipe-refresh container, its list, and a
 * WatchHistoryFragmentViewModel variable the layout can receive. The subclass fills in the
 * abstract setViewModel and decides whether storing the variable schedules a rebind. getViewModel
 * returns whatever was last set, which is null before any set. Every static inflate and bind
 * overload resolves to this layout id and, when no component is given, to DataBindingUtil's
 * default component.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nc.secondary.R;
import com.nc.secondary.fragment.viewmodel.WatchHistoryFragmentViewModel;

/**
 * Base binding for fragment_watch_history: view fields and the WatchHistoryFragmentViewModel
 * variable, with the layout-specific work in the Impl.
 */
public abstract class FragmentWatchHistoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected WatchHistoryFragmentViewModel mViewModel;

  protected FragmentWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable WatchHistoryFragmentViewModel viewModel);

  @Nullable
  public WatchHistoryFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent: attachToRoot true adds the root to it, while false only
    // borrows its layout params.
    return ViewDataBinding.<FragmentWatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_watch_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_watch_history, null, false, component);
  }

  public static FragmentWatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_watch_history tree.
    return (FragmentWatchHistoryBinding)bind(component, view, R.layout.fragment_watch_history);
  }
}
