/*
 * Binding type for the edit-profile layout. It holds final references to the nickname, phone,
 * email and wechat inputs, a sex text view, the avatar image, the row layouts around each of them,
 * the save button and an included toolbar binding. It also has a bindable view-model slot that the
 * subclass fills through setViewModel. The static inflate and bind helpers all resolve to
 * activity_edit_personal_profile: they either inflate it fresh or attach to an existing view tree.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.EditPersonalProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditPersonalProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNickename;

  @NonNull
  public final EditText etPhone;

  /**
   * A TextView, not an EditText, so it shows a value but takes no typed input.
   */
  @NonNull
  public final TextView etSex;

  @NonNull
  public final EditText etWechat;

  /**
   * Binding of the included toolbar layout, with its own rebind cycle, rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding groupToolbar;

  /**
   * A CircleImageView, so the avatar is drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvator;

  @NonNull
  public final LinearLayout llAvator;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Set only through the subclass's setViewModel, so getViewModel returns null until that call.
   */
  @Bindable
  protected EditPersonalProfileViewModel mViewModel;

  protected ActivityEditPersonalProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etEmail, EditText etNickename, EditText etPhone,
      TextView etSex, EditText etWechat, LayoutToolbarCenterTitleBinding groupToolbar,
      CircleImageView ivAvator, LinearLayout llAvator, LinearLayout llEmail,
      LinearLayout llNickname, LinearLayout llPhone, LinearLayout llSex, LinearLayout llWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etNickename = etNickename;
    this.etPhone = etPhone;
    this.etSex = etSex;
    this.etWechat = etWechat;
    this.groupToolbar = groupToolbar;
    // Registers the included toolbar as a contained binding of this parent.
    setContainedBinding(this.groupToolbar);
    this.ivAvator = ivAvator;
    this.llAvator = llAvator;
    this.llEmail = llEmail;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.llWechat = llWechat;
  }

  public abstract void setViewModel(@Nullable EditPersonalProfileViewModel viewModel);

  @Nullable
  public EditPersonalProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityEditPersonalProfileBinding>inflateInternal(inflater, R.layout.activity_edit_personal_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the views start detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no parent layout params.
    return ViewDataBinding.<ActivityEditPersonalProfileBinding>inflateInternal(inflater, R.layout.activity_edit_personal_profile, null, false, component);
  }

  public static ActivityEditPersonalProfileBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_edit_personal_profile instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPersonalProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityEditPersonalProfileBinding)bind(component, view, R.layout.activity_edit_personal_profile);
  }
}
