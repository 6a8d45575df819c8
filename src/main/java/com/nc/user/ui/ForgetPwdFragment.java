/*
 * Password-reset screen: four text fields feed ForgetPasswordViewModel, whose message changes
 * appear as toasts, and two toggles show or hide the new-password fields. Acting as
 * PopupCodeDialogCallback, it lets the model open a CodeDialog for the image code and close it
 * once a code is sent or the user cancels. The dialog is a child fragment looked up by its
 * class-name tag, and onPopupDialog only creates one when that lookup finds none.
 */
package com.nc.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.ToastUtils;
import com.common.widget.edittext.OnTextChangedListener;
import com.nc.user.R;
import com.nc.user.databinding.FragForgetPwdBinding;
import com.nc.user.ui.viewmodel.ForgetPasswordViewModel;

public class ForgetPwdFragment
	extends BaseLoginFragment<ForgetPasswordViewModel>
	implements PopupCodeDialogCallback, OnTextChangedListener, View.OnClickListener {
	FragForgetPwdBinding mFragForgetPwdBinding;

	@Override
	protected ForgetPasswordViewModel createViewModel() {
		return new ForgetPasswordViewModel(getContext());
	}

	/**
	 * Shows the model's current message as a short toast each time the message changes.
	 */
	private Observable.OnPropertyChangedCallback mMessageCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			ToastUtils.showShort(getViewModel().message.get());
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setNavigator(this);
		getViewModel().setPopupCallback(this);
		// Registered once per instance here and removed in onDestroy, matching the retained
		// fragment's lifetime.
		getViewModel().message.addOnPropertyChangedCallback(mMessageCallback);
	}

	@Override
	public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mFragForgetPwdBinding = FragForgetPwdBinding.inflate(inflater, container, false);
		mFragForgetPwdBinding.setView(this);
		mFragForgetPwdBinding.setViewModel(getViewModel());
		// A CodeDialog restored by the child fragment manager after recreation is a new object
		// without a view model, so it is relinked here to the current model.
		setDialogViewModel();
		return mFragForgetPwdBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each edit in any of the four fields goes through onTextChanged to the model's
		// onInputChanged.
		mFragForgetPwdBinding.phone.setOnTextChangedListener(this);
		mFragForgetPwdBinding.verCode.setOnTextChangedListener(this);
		mFragForgetPwdBinding.newPassword.setOnTextChangedListener(this);
		mFragForgetPwdBinding.newPasswordRepeat.setOnTextChangedListener(this);
		mFragForgetPwdBinding.showHidePwd1.setOnClickListener(this);
		mFragForgetPwdBinding.showHidePwd2.setOnClickListener(this);
	}

	private void setDialogViewModel() {
		CodeDialog codeDialog =
			(CodeDialog) getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		if (codeDialog != null) {
			codeDialog.setViewModel(getViewModel());
		}
	}
	@Override
	public void onPopupDialog() {
		CodeDialog codeDialog = (CodeDialog) getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		// Only creates and shows a dialog when none is already attached under this tag.
		if (codeDialog == null) {
			codeDialog = new CodeDialog();
			codeDialog.setViewModel(getViewModel());
			codeDialog.show(getChildFragmentManager(), CodeDialog.class.getName());
		}
	}

	@Override
	public void onSendCodeSuccess() {
		CodeDialog codeDialog = (CodeDialog)getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		if (codeDialog != null) {
			// Allows state loss, so the dismissal does not throw if the result arrives after the
			// fragment's state was saved.
			codeDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onCancel() {
		CodeDialog codeDialog = (CodeDialog)getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		if (codeDialog != null) {
			codeDialog.dismiss();
		}
	}

	@Override
	public void onVerifyCodeSuccess() {

	}

	@Override
	public void onDestroy() {
		getViewModel().message.removeOnPropertyChangedCallback(mMessageCallback);
		super.onDestroy();
	}

	@Override
	public void onTextChanged() {
		getViewModel().onInputChanged();
	}

	@Override
	public void onClick(View v) {
		final int i = v.getId();
		if (i == R.id.show_hide_pwd1) {
			// Toggles the flag first, then uses the new value both for the icon's activated state
			// and to show or hide the new-password text.
			getViewModel().changePassword1State();
			mFragForgetPwdBinding.showHidePwd1.setActivated(getViewModel().isShowCode1.get());
			getViewModel().openCloseCode(
				mFragForgetPwdBinding.newPassword,
				getViewModel().isShowCode1.get());

		} else if (i == R.id.show_hide_pwd2) {
			// Same steps for the repeated-password field, using its own flag.
			getViewModel().changePassword2State();
			mFragForgetPwdBinding.showHidePwd2.setActivated(getViewModel().isShowCode2.get());
			getViewModel().openCloseCode(
				mFragForgetPwdBinding.newPasswordRepeat,
				getViewModel().isShowCode2.get());

		}
	}
}
