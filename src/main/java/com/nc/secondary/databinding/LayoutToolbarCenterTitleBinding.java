/*
 * Exposes the root layout, the toolbar and the title view of layout_toolbar_center_title to code
 * that inflates or binds this layout. The subclass passes the views in once through the protected
 * constructor. Every static inflate or bind overload ends in this layout id, with either the
 * caller's component or DataBindingUtil's default one.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;

/**
 * Base binding for layout_toolbar_center_title: view fields, with the layout-specific work in the
 * Impl.
 */
public abstract class LayoutToolbarCenterTitleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child: the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Inside this constructor the parameter named root shadows the field, which is why the
   * assignment uses this.root.
   */
  protected LayoutToolbarCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, Toolbar toolbar, TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.tvTitleCenter = tvTitleCenter;
  }

  @NonNull
  public static LayoutToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the parent ViewGroup and has nothing to do with the root field; attachToRoot
    // false leaves the new view unattached.
    return ViewDataBinding.<LayoutToolbarCenterTitleBinding>inflateInternal(inflater, R.layout.layout_toolbar_center_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return ViewDataBinding.<LayoutToolbarCenterTitleBinding>inflateInternal(inflater, R.layout.layout_toolbar_center_title, null, false, component);
  }

  public static LayoutToolbarCenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarCenterTitleBinding)bind(component, view, R.layout.layout_toolbar_center_title);
  }
}
