/*
 * Exposes the views of activity_my_message, including the binding of the included toolbar layout,
 * and holds the MyMessageViewModel that a subclass assigns through the abstract setViewModel. The
 * constructor stores each view and links the toolbar binding to this one. Every inflate or bind
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * one that names R.layout.activity_my_message.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.MyMessageViewModel;

/**
 * Base binding for activity_my_message: view fields and the MyMessageViewModel variable, with the
 * layout-specific work in the Impl.
 */
public abstract class ActivityMyMessageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LayoutToolbarCenterTitleBinding includeToolbar;

  @NonNull
  public final LinearLayout llTopRoot;

  @NonNull
  public final TextView tvClearMessage;

  /**
   * Null until a subclass setter assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected MyMessageViewModel mViewModel;

  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarCenterTitleBinding includeToolbar, LinearLayout llTopRoot,
      TextView tvClearMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Runs after the field is set and records this binding as the container of the included one,
    // so rebind requests from the toolbar binding are passed up to this parent.
    setContainedBinding(this.includeToolbar);
    this.llTopRoot = llTopRoot;
    this.tvClearMessage = tvClearMessage;
  }

  public abstract void setViewModel(@Nullable MyMessageViewModel viewModel);

  @Nullable
  public MyMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is attached to root; with false root only supplies
    // layout parameters, which is how LayoutInflater treats the pair.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is for a different layout.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
