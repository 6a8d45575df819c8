/*
 * Gives typed access to the toolbar and web view of the activity_h5_loading layout, plus static
 * factories that build it. Each overload without a component fills in DataBindingUtil's default
 * component and forwards. The inflate versions hand R.layout.activity_h5_loading to
 * inflateInternal, and bind looks up the binding for a view that is already inflated. A concrete
 * subclass passes both views to the constructor, which stores them once in final fields.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;

/**
 * Base binding for activity_h5_loading: view fields, with the layout-specific work in the Impl.
 */
public abstract class ActivityH5LoadingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityH5LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityH5LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5LoadingBinding>inflateInternal(inflater, R.layout.activity_h5_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityH5LoadingBinding>inflateInternal(inflater, R.layout.activity_h5_loading, null, false, component);
  }

  public static ActivityH5LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ActivityH5LoadingBinding)bind(component, view, R.layout.activity_h5_loading);
  }
}
