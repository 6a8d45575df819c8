/*
 * Gives typed access to the views of the activity_watch_history layout: the included toolbar
 * binding, the toolbar's container, the manage and delete controls, and a status icon and label.
 * It also holds a nullable WatchHistoryViewModel variable. The static inflate and bind overloads
 * with no component argument forward to their twins with DataBindingUtil's default component, and
 * those pass the layout id to ViewDataBinding. The result is a concrete subclass that fills every
 * final field through the protected constructor.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.WatchHistoryViewModel;

/**
 * Base binding for activity_watch_history: view fields and the WatchHistoryViewModel variable,
 * with the layout-specific work in the Impl.
 */
public abstract class ActivityWatchHistoryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding of the included toolbar layout rather than a plain view; it runs its own rebind cycle
   * under this one.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding includeToolbar;

  @NonNull
  public final ImageView ivAllStatus;

  @NonNull
  public final RelativeLayout rlManage;

  /**
   * The RelativeLayout that holds the toolbar include; the subclass clears its tag along with the
   * root's.
   */
  @NonNull
  public final RelativeLayout rlToolbarRoot;

  /**
   * The name is used as it stands and matches the tv_delelte id the subclass maps.
   */
  @NonNull
  public final TextView tvDelelte;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Null until setViewModel is called; getViewModel returns the last stored value.
   */
  @Bindable
  protected WatchHistoryViewModel mViewModel;

  protected ActivityWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarCenterTitleBinding includeToolbar, ImageView ivAllStatus,
      RelativeLayout rlManage, RelativeLayout rlToolbarRoot, TextView tvDelelte,
      TextView tvManage, TextView tvStatusText) {
    // The local field count from the subclass reaches ViewDataBinding first, before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registered right after assignment so the included binding is linked to this one as its
    // container.
    setContainedBinding(this.includeToolbar);
    this.ivAllStatus = ivAllStatus;
    this.rlManage = rlManage;
    this.rlToolbarRoot = rlToolbarRoot;
    this.tvDelelte = tvDelelte;
    this.tvManage = tvManage;
    this.tvStatusText = tvStatusText;
  }

  public abstract void setViewModel(@Nullable WatchHistoryViewModel viewModel);

  @Nullable
  public WatchHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passes through unchanged; with attachToRoot false the root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityWatchHistoryBinding>inflateInternal(inflater, R.layout.activity_watch_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is returned detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityWatchHistoryBinding>inflateInternal(inflater, R.layout.activity_watch_history, null, false, component);
  }

  public static ActivityWatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_watch_history; a view from any other layout fails
    // the cast.
    return (ActivityWatchHistoryBinding)bind(component, view, R.layout.activity_watch_history);
  }
}
