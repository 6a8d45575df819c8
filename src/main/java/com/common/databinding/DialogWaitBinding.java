/*
 * Abstract data-binding class for the dialog_wait layout. It exposes the layout's progress view
 * and message text as final fields, and its static inflate and bind methods pass the layout
 * resource to ViewDataBinding, which builds the concrete binding. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.R;
import com.common.widget.CircleProgressView;

/**
 * 基类父类布局
 * ClassName:DialogWaitBinding
 */
public abstract class DialogWaitBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView pvDialogWaitProgress;

  @NonNull
  public final TextView tvDialogWaitMessage;

  /**
   * Called by the concrete subclass once the views have been looked up in the inflated layout; the
   * two views are stored as given.
   */
  protected DialogWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView pvDialogWaitProgress, TextView tvDialogWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvDialogWaitProgress = pvDialogWaitProgress;
    this.tvDialogWaitMessage = tvDialogWaitMessage;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot false, the caller must
    // add the returned root view to a parent itself.
    return ViewDataBinding.<DialogWaitBinding>inflateInternal(inflater, R.layout.dialog_wait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached to any container and gets no
    // parent's layout params.
    return ViewDataBinding.<DialogWaitBinding>inflateInternal(inflater, R.layout.dialog_wait, null, false, component);
  }

  public static DialogWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_wait, whose layout id is passed
    // so the matching binding is produced.
    return (DialogWaitBinding)bind(component, view, R.layout.dialog_wait);
  }
}
