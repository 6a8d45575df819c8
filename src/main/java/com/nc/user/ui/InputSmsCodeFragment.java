/*
 * SMS-code step of the login flow. It takes the phone number from its arguments, shows it in a
 * prompt, starts the model's timer and binds InputSmsCodeViewModel to its layout. Non-empty model
 * messages appear as toasts. Like the password-reset screen, it shows a CodeDialog when the model
 * asks and closes it when a code is sent or the user cancels, finding the dialog by its class-name
 * tag.
 */
package com.nc.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nc.user.databinding.FragInputCodeBinding;
import com.nc.user.ui.viewmodel.InputSmsCodeViewModel;

public class InputSmsCodeFragment extends BaseLoginFragment<InputSmsCodeViewModel> implements PopupCodeDialogCallback {
	FragInputCodeBinding mFragInputCodeBinding;

	private static final String CLZ_NAME = InputSmsCodeFragment.class.getName();
	private static final String ARGUMENTS_PHONE = CLZ_NAME + "phone";

	public static Bundle createArguments(@Nullable String phone) {
		Bundle bundle = new Bundle(1);
		bundle.putString(ARGUMENTS_PHONE, phone);
		return bundle;
	}
	@Override
	protected InputSmsCodeViewModel createViewModel() {
		return new InputSmsCodeViewModel(getContext());
	}

	private Observable.OnPropertyChangedCallback mMessageCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// Null and empty messages are skipped, so clearing the message shows no toast.
			if (getViewModel().message.get() != null && !StringUtils.isEmpty(getViewModel().message.get())) {
				ToastUtils.showShort(getViewModel().message.get());
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setNavigator(this);
		getViewModel().setPopupCallback(this);
		getViewModel().message.addOnPropertyChangedCallback(mMessageCallback);
		// Started in onCreate, which a retained instance does not repeat on a configuration
		// change, so the timer starts once per fragment instance.
		getViewModel().startTimer();
		final Bundle bundle = getArguments();
		if (bundle != null) {
			String phone = bundle.getString(ARGUMENTS_PHONE);
			getViewModel().phone.set(phone);
			// The prompt is the fixed prefix followed by the phone as given, so a null phone would
			// appear as the text null.
			getViewModel().showPhoneText.set("验证码已发送至 " + phone);
		}
	}

	@Override
	public View onCreateView2(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mFragInputCodeBinding = FragInputCodeBinding.inflate(inflater, container, false);
		mFragInputCodeBinding.setView(this);
		mFragInputCodeBinding.setViewModel(getViewModel());
		return mFragInputCodeBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		getViewModel().message.removeOnPropertyChangedCallback(mMessageCallback);
		super.onDestroy();
	}

	@Override
	public void onPopupDialog() {
		CodeDialog codeDialog = (CodeDialog) getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		if (codeDialog == null) {
			codeDialog = new CodeDialog();
			// The dialog takes an ImageCodeViewModel, so this fragment's model doubles as the
			// dialog's model.
			codeDialog.setViewModel(getViewModel());
			codeDialog.show(getChildFragmentManager(), CodeDialog.class.getName());
		}
	}

	@Override
	public void onSendCodeSuccess() {
		CodeDialog codeDialog = (CodeDialog)getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
		if (codeDialog != null) {
			// Allows state loss, so the dismissal does not throw after the state was saved.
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
}
