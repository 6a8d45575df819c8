/*
 * Base type for the binding of the frag_login_yzm layout. It holds final references to eight of
 * the layout's views and the two bindable variables, a LoginYzmFragment and a LoginYzmViewModel.
 * Concrete subclasses set those variables through the abstract setters. The static inflate and
 * bind methods pass the layout ID to ViewDataBinding, which builds the instance that is returned.
 */
package com.nc.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.edittext.ClearEditText;
import com.nc.user.R;
import com.nc.user.ui.LoginYzmFragment;
import com.nc.user.ui.viewmodel.LoginYzmViewModel;

/**
 * The view fields are filled once in the constructor and never change after that.
 */
public abstract class FragLoginYzmBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView getCode;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final com.common.widget.edittext.ClearEditText phone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView serviceProtocol;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Subclass setters write this field, and getView returns it as is. It may be null until a
   * fragment is set.
   */
  @Bindable
  protected LoginYzmFragment mView;

  @Bindable
  protected LoginYzmViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The remaining
   * arguments are views located in the inflated layout.
   */
  protected FragLoginYzmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView getCode, View inputDivider, ClearEditText phone,
      AppCompatTextView phoneLabel, AppCompatTextView serviceProtocol,
      AppCompatTextView text1, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.getCode = getCode;
    this.inputDivider = inputDivider;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.serviceProtocol = serviceProtocol;
    this.text1 = text1;
    this.title = title;
  }

  /**
   * Abstract so the subclass can pair the assignment with registering observers and marking dirty
   * flags.
   */
  public abstract void setView(@Nullable LoginYzmFragment View);

  @Nullable
  public LoginYzmFragment getView() {
    return mView;
  }

  /**
   * Subclasses implement this to register observers on the model before a rebind reads it.
   */
  public abstract void setViewModel(@Nullable LoginYzmViewModel ViewModel);

  @Nullable
  public LoginYzmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragLoginYzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLoginYzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when true, the inflated root is added to root.
    return ViewDataBinding.<FragLoginYzmBinding>inflateInternal(inflater, R.layout.frag_login_yzm, root, attachToRoot, component);
  }

  @NonNull
  public static FragLoginYzmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragLoginYzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragLoginYzmBinding>inflateInternal(inflater, R.layout.frag_login_yzm, null, false, component);
  }

  /**
   * Binds a view that was inflated earlier rather than inflating a new one.
   */
  public static FragLoginYzmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragLoginYzmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frag_login_yzm.
    return (FragLoginYzmBinding)bind(component, view, R.layout.frag_login_yzm);
  }
}
