/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of fragment_my_message, plus a
 * nullable MyMessageFragmentViewModel variable. Static inflate and bind overloads create it: those
 * without a component argument forward to their twins with DataBindingUtil's default component,
 * which pass the layout id to ViewDataBinding. A concrete subclass fills the final fields through
 * the protected constructor, and the view model is set afterwards through setViewModel.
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
import com.nc.secondary.fragment.viewmodel.MyMessageFragmentViewModel;

/**
 * Base binding for fragment_my_message: view fields and the MyMessageFragmentViewModel variable,
 * with the layout-specific work in the Impl.
 */
public abstract class FragmentMyMessageBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both view fields are final, never null, and assigned once from the views mapped out of the
   * inflated tree.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setViewModel stores a value; getViewModel hands back the last value stored, null
   * included.
   */
  @Bindable
  protected MyMessageFragmentViewModel mViewModel;

  protected FragmentMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left abstract so the concrete subclass decides what storing the variable does.
   */
  public abstract void setViewModel(@Nullable MyMessageFragmentViewModel viewModel);

  @Nullable
  public MyMessageFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters and the view comes back
    // detached.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is returned detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, null, false, component);
  }

  public static FragmentMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_my_message; a view from another layout fails the
    // cast.
    return (FragmentMyMessageBinding)bind(component, view, R.layout.fragment_my_message);
  }
}
