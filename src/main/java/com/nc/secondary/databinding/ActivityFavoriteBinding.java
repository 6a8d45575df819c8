/*
 * Declares typed non-null references to the views of the activity_favorite layout, the included
 * toolbar binding and a bindable FavoriteViewModel. It also offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_favorite. The overloads without a component pass DataBindingUtil's default
 * component. A subclass supplies setViewModel and fills the fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.FavoriteViewModel;

public abstract class ActivityFavoriteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LayoutToolbarCenterTitleBinding includeToolbar;

  @NonNull
  public final ImageView ivAllStatus;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final RelativeLayout rlToolbarRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDelelte;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Written only through a subclass's setViewModel. getViewModel returns it unchanged and gives
   * null until one is set.
   */
  @Bindable
  protected FavoriteViewModel mViewModel;

  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarCenterTitleBinding includeToolbar, ImageView ivAllStatus,
      RecyclerView recyclerview, RelativeLayout rlManage, RelativeLayout rlToolbarRoot,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvDelelte, TextView tvManage,
      TextView tvStatusText) {
    // _localFieldCount tells the base class how many observable listener slots the subclass will
    // use.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers the included toolbar binding as a child of this one, so the toolbar's rebind
    // requests are routed through this binding.
    setContainedBinding(this.includeToolbar);
    this.ivAllStatus = ivAllStatus;
    this.recyclerview = recyclerview;
    this.rlManage = rlManage;
    this.rlToolbarRoot = rlToolbarRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDelelte = tvDelelte;
    this.tvManage = tvManage;
    this.tvStatusText = tvStatusText;
  }

  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }

  public static ActivityFavoriteBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of R.layout.activity_favorite, cast to this
    // type.
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }
}
