/*
 * Declares typed non-null references to the views of the activity_feed_back layout, including an
 * included toolbar binding, and holds a bindable FeedbackViewModel. Static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_feed_back.
 * The overloads without a component use DataBindingUtil's default component. A subclass implements
 * setViewModel and passes the views in through the protected constructor.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedBackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInputFeedbackContentDetails;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarCenter;

  @NonNull
  public final TextView tvFeedbackContentError;

  @NonNull
  public final TextView tvFeedbackCopyrightInfo;

  @NonNull
  public final TextView tvFeedbackOtherProblem;

  @NonNull
  public final TextView tvFeedbackScreenShow;

  /**
   * Set only through a subclass's setViewModel. It is null until then, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etInputFeedbackContentDetails,
      LayoutToolbarCenterTitleBinding toolbarCenter, TextView tvFeedbackContentError,
      TextView tvFeedbackCopyrightInfo, TextView tvFeedbackOtherProblem,
      TextView tvFeedbackScreenShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInputFeedbackContentDetails = etInputFeedbackContentDetails;
    this.toolbarCenter = toolbarCenter;
    // Registers the toolbar binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbarCenter);
    this.tvFeedbackContentError = tvFeedbackContentError;
    this.tvFeedbackCopyrightInfo = tvFeedbackCopyrightInfo;
    this.tvFeedbackOtherProblem = tvFeedbackOtherProblem;
    this.tvFeedbackScreenShow = tvFeedbackScreenShow;
  }

  /**
   * Subclasses decide how storing the model marks this binding for a rebind.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the view is not added to
    // it.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of R.layout.activity_feed_back, cast to
    // this type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
