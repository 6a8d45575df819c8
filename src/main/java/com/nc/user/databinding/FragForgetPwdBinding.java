/*
 * Abstract binding for the frag_forget_pwd layout. It holds final references to thirteen of its
 * views, plus two bindable variables, a ForgetPwdFragment and a ForgetPasswordViewModel, whose
 * setters the concrete subclass provides. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.frag_forget_pwd; the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). bind passes the view to the package mapper, which
 * builds FragForgetPwdBindingImpl only for the tag "layout/frag_forget_pwd_0".
 */
package com.nc.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.edittext.ClearEditText;
import com.nc.user.R;
import com.nc.user.ui.ForgetPwdFragment;
import com.nc.user.ui.viewmodel.ForgetPasswordViewModel;

public abstract class FragForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView getVerCode;

  @NonNull
  public final ClearEditText newPassword;

  @NonNull
  public final ClearEditText newPasswordRepeat;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final AppCompatImageButton showHidePwd1;

  @NonNull
  public final AppCompatImageButton showHidePwd2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ClearEditText verCode;

  /**
   * Both bindable fields are null until set. Their getters return them without a check.
   */
  @Bindable
  protected ForgetPwdFragment mView;

  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  /**
   * The view arguments are assigned in the same order they are declared. A subclass must pass them
   * in this order, or the fields will hold the wrong views.
   */
  protected FragForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirm, View divider, View divider1, View divider2, View divider3,
      AppCompatTextView getVerCode, ClearEditText newPassword, ClearEditText newPasswordRepeat,
      ClearEditText phone, AppCompatImageButton showHidePwd1, AppCompatImageButton showHidePwd2,
      AppCompatTextView title, ClearEditText verCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.getVerCode = getVerCode;
    this.newPassword = newPassword;
    this.newPasswordRepeat = newPasswordRepeat;
    this.phone = phone;
    this.showHidePwd1 = showHidePwd1;
    this.showHidePwd2 = showHidePwd2;
    this.title = title;
    this.verCode = verCode;
  }

  /**
   * setView and setViewModel are abstract, so the concrete binding decides how each value reaches
   * the layout.
   */
  public abstract void setView(@Nullable ForgetPwdFragment view);

  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPwdFragment getView() {
    return mView;
  }

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. The overload it calls is deprecated only for callers,
    // not for this internal use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragForgetPwdBinding>inflateInternal(inflater, R.layout.frag_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left unattached. The caller must add it to a parent.
    return ViewDataBinding.<FragForgetPwdBinding>inflateInternal(inflater, R.layout.frag_forget_pwd, null, false, component);
  }

  @NonNull
  public static FragForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper recognizes the view's tag. A wrong non-null tag throws
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    return (FragForgetPwdBinding)bind(component, view, R.layout.frag_forget_pwd);
  }
}
