/*
 * Gives typed access to the views of the activity_video_category_details layout, plus a nullable
 * view-model variable, and offers static ways to inflate that layout or bind an existing view.
 * Every overload without a component argument forwards to its twin with DataBindingUtil's default
 * component, which passes the layout id to ViewDataBinding. The object that comes back is a
 * concrete subclass that fills the final fields through the protected constructor, so callers
 * never build one directly.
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
import com.nc.secondary.viewmodel.VideoCategoryDetailsViewModel;

/**
 * Base binding for activity_video_category_details: view fields and the
 * VideoCategoryDetailsViewModel variable, with the layout-specific work in the Impl.
 */
public abstract class ActivityVideoCategoryDetailsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views the subclass finds in
   * the inflated tree; none of them is ever null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Unlike the other fields, this is the binding of an included layout, not a plain view, so it
   * has its own views and rebind cycle.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarCenter;

  /**
   * Stays null until setViewModel stores a value; getViewModel just returns whatever was last
   * stored, null included.
   */
  @Bindable
  protected VideoCategoryDetailsViewModel mViewModel;

  protected ActivityVideoCategoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      LayoutToolbarCenterTitleBinding toolbarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarCenter = toolbarCenter;
    // Registering the included binding right after assigning it links it to this binding as its
    // container, which lets the parent drive it.
    setContainedBinding(this.toolbarCenter);
  }

  public abstract void setViewModel(@Nullable VideoCategoryDetailsViewModel viewModel);

  @Nullable
  public VideoCategoryDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works the same as the component overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<ActivityVideoCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_video_category_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is neither attached to anything nor given layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityVideoCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_video_category_details, null, false, component);
  }

  public static ActivityVideoCategoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCategoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // activity_video_category_details.
    return (ActivityVideoCategoryDetailsBinding)bind(component, view, R.layout.activity_video_category_details);
  }
}
