/*
 * Exposes the views of activity_offline_cache: the included toolbar binding, a MagicIndicator, the
 * RelativeLayout holding the toolbar, the tv_manage text view and a ViewPager. It also holds the
 * OfflineCacheViewModel that a subclass assigns through the abstract setViewModel and that
 * getViewModel reads back. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the versions that name
 * R.layout.activity_offline_cache.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.OfflineCacheViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for activity_offline_cache: view fields and the OfflineCacheViewModel variable,
 * with the layout-specific work in the Impl.
 */
public abstract class ActivityOfflineCacheBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LayoutToolbarCenterTitleBinding includeToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlToolbarRoot;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final ViewPager viewPage;

  @Bindable
  protected OfflineCacheViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, so their position says nothing about
   * where each view sits in the layout.
   */
  protected ActivityOfflineCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarCenterTitleBinding includeToolbar, MagicIndicator magicIndicator,
      RelativeLayout rlToolbarRoot, TextView tvManage, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Links the included binding to this one as its container, after the field is assigned, so the
    // child's rebind requests go through this parent.
    setContainedBinding(this.includeToolbar);
    this.magicIndicator = magicIndicator;
    this.rlToolbarRoot = rlToolbarRoot;
    this.tvManage = tvManage;
    this.viewPage = viewPage;
  }

  public abstract void setViewModel(@Nullable OfflineCacheViewModel viewModel);

  @Nullable
  public OfflineCacheViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityOfflineCacheBinding>inflateInternal(inflater, R.layout.activity_offline_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached to any hierarchy until the caller
    // adds it.
    return ViewDataBinding.<ActivityOfflineCacheBinding>inflateInternal(inflater, R.layout.activity_offline_cache, null, false, component);
  }

  public static ActivityOfflineCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view belongs to another layout.
    return (ActivityOfflineCacheBinding)bind(component, view, R.layout.activity_offline_cache);
  }
}
