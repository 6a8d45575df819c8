/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of fragment_all_category, with no
 * variable to bind. Static inflate and bind overloads create it: the ones without a component
 * argument forward to their twins with DataBindingUtil's default component, which pass the layout
 * id to ViewDataBinding. A concrete subclass fills both final fields through the protected
 * constructor.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nc.secondary.R;

/**
 * Base binding for fragment_all_category: view fields, with the layout-specific work in the Impl.
 */
public abstract class FragmentAllCategoryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both fields are final, never null, and set once from the views found in the inflated tree.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentAllCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvData, SwipeRefreshLayout swipeRefreshLayout) {
    // The local field count comes from the subclass and reaches ViewDataBinding before the views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<FragmentAllCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentAllCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_category, null, false, component);
  }

  public static FragmentAllCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view already inflated from fragment_all_category; any other layout fails the
    // cast.
    return (FragmentAllCategoryBinding)bind(component, view, R.layout.fragment_all_category);
  }
}
