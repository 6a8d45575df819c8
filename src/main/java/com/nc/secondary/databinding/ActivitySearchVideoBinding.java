/*
 * Exposes the views of activity_search_video, the included search box binding and the LinearLayout
 * around it, and holds the SearchVideoViewModel that a subclass assigns through the abstract
 * setViewModel. The constructor stores both views and links the search box binding to this one.
 * Each inflate or bind overload without a component fills in DataBindingUtil's default component
 * and forwards to the one naming R.layout.activity_search_video.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.SearchVideoViewModel;

/**
 * Base binding for activity_search_video: view fields and the SearchVideoViewModel variable, with
 * the layout-specific work in the Impl.
 */
public abstract class ActivitySearchVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LayoutSearchBoxBinding includeSearchBox;

  @NonNull
  public final LinearLayout llSearchRoot;

  /**
   * Null until the subclass setter runs; getViewModel returns it as is.
   */
  @Bindable
  protected SearchVideoViewModel mViewModel;

  protected ActivitySearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchBoxBinding includeSearchBox, LinearLayout llSearchRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSearchBox = includeSearchBox;
    // Records this binding as the container of the search box binding, so that rebind requests
    // from the child go through this parent.
    setContainedBinding(this.includeSearchBox);
    this.llSearchRoot = llSearchRoot;
  }

  public abstract void setViewModel(@Nullable SearchVideoViewModel viewModel);

  @Nullable
  public SearchVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, null, false, component);
  }

  public static ActivitySearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the view's binding belongs to another layout.
    return (ActivitySearchVideoBinding)bind(component, view, R.layout.activity_search_video);
  }
}
