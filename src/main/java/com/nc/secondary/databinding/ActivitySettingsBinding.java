/*
 * Exposes the views of activity_settings: the btnOutLogin button, the included toolbar binding,
 * three LinearLayout rows and the tvCacheSize text. It also holds the SettingsViewModel that a
 * subclass assigns through the abstract setViewModel and that getViewModel reads back. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and forward
 * to the versions that name R.layout.activity_settings.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.SettingsViewModel;

/**
 * Base binding for activity_settings: view fields and the SettingsViewModel variable, with the
 * layout-specific work in the Impl.
 */
public abstract class ActivitySettingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnOutLogin;

  @NonNull
  public final LayoutToolbarCenterTitleBinding includeToolbar;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPersonalProfile;

  @NonNull
  public final TextView tvCacheSize;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Parameters are ordered by field name, so argument position and slot index differ; btnOutLogin
   * comes first but is read from slot 6.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOutLogin, LayoutToolbarCenterTitleBinding includeToolbar,
      LinearLayout llClearCache, LinearLayout llFeedback, LinearLayout llPersonalProfile,
      TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutLogin = btnOutLogin;
    this.includeToolbar = includeToolbar;
    // Called once the field is set; it records this binding as the container of the toolbar
    // binding so the child's rebind requests go to this parent.
    setContainedBinding(this.includeToolbar);
    this.llClearCache = llClearCache;
    this.llFeedback = llFeedback;
    this.llPersonalProfile = llPersonalProfile;
    this.tvCacheSize = tvCacheSize;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is attached to root; with false root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root view is attached nowhere; the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding belongs to another layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
