/*
 * Abstract binding for the dlg_code layout. It exposes final references to five of its views and
 * the bindable ImageCodeViewModel, which the concrete subclass sets through setCodeModel. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dlg_code; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). bind goes through the package
 * mapper, which returns DlgCodeBindingImpl for this layout.
 */
package com.nc.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.edittext.ClearEditText;
import com.nc.user.R;
import com.nc.user.ui.viewmodel.ImageCodeViewModel;

public abstract class DlgCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEnter;

  @NonNull
  public final View codeBg;

  @NonNull
  public final AppCompatImageView defaultCodeIv;

  @NonNull
  public final AppCompatImageView dialogCloseIv;

  @NonNull
  public final ClearEditText etCode;

  /**
   * Written by the subclass's setCodeModel. getCodeModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected ImageCodeViewModel mCodeModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers: DlgCodeBindingImpl
   * passes 3.
   */
  protected DlgCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEnter, View codeBg, AppCompatImageView defaultCodeIv,
      AppCompatImageView dialogCloseIv, ClearEditText etCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.codeBg = codeBg;
    this.defaultCodeIv = defaultCodeIv;
    this.dialogCloseIv = dialogCloseIv;
    this.etCode = etCode;
  }

  public abstract void setCodeModel(@Nullable ImageCodeViewModel codeModel);

  @Nullable
  public ImageCodeViewModel getCodeModel() {
    return mCodeModel;
  }

  @NonNull
  public static DlgCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgCodeBinding>inflateInternal(inflater, R.layout.dlg_code, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<DlgCodeBinding>inflateInternal(inflater, R.layout.dlg_code, null, false, component);
  }

  @NonNull
  public static DlgCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper building DlgCodeBindingImpl, which it does only when the
    // view's tag is "layout/dlg_code_0"; any other non-null tag throws IllegalArgumentException.
    return (DlgCodeBinding)bind(component, view, R.layout.dlg_code);
  }
}
