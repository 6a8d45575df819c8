/*
 * Runs the SMS login screen on frag_login_yzm. LoginYzmViewModel gets this fragment as both its
 * navigator and its popup callback, and the phone field reports every text change to the view
 * model. Non-empty messages appear as toasts. When the view model asks for the image code,
 * onPopupDialog navigates to that step with the current phone. The message callback registered in
 * onCreate is removed in onDestroy.
 */
package com.nc.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.widget.edittext.OnTextChangedListener;
import com.nc.user.databinding.FragLoginYzmBinding;
import com.nc.user.ui.viewmodel.LoginYzmViewModel;

/**
 * SMS login screen: the phone number is checked, then the image-code step (CodeDialogFragment)
 * sends the SMS code and leads to the code entry.
 */
public class LoginYzmFragment extends BaseLoginFragment<LoginYzmViewModel>
	implements PopupCodeDialogCallback, OnTextChangedListener {
	FragLoginYzmBinding mFragLoginYzmBinding;

	@Override
	protected LoginYzmViewModel createViewModel() {
		return new LoginYzmViewModel(getContext());
	}

	private Observable.OnPropertyChangedCallback mMessageCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// Null or empty messages show nothing.
			if (!StringUtils.isEmpty(getViewModel().message.get())) {
				ToastUtils.showShort(getViewModel().message.get());
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setNavigator(this);
		// The view model calls back through this to reach onPopupDialog.
		getViewModel().setPopupCallback(this);
		getViewModel().message.addOnPropertyChangedCallback(mMessageCallback);
	}

	@Override
	public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mFragLoginYzmBinding = FragLoginYzmBinding.inflate(inflater, container, false);
		mFragLoginYzmBinding.setView(this);
		mFragLoginYzmBinding.setViewModel(getViewModel());
		return mFragLoginYzmBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This is set here rather than in onCreate because the binding exists only after
		// onCreateView2 has run.
		mFragLoginYzmBinding.phone.setOnTextChangedListener(this);
	}

	@Override
	public void onDestroy() {
		getViewModel().message.removeOnPropertyChangedCallback(mMessageCallback);
		super.onDestroy();
	}

	@Override
	public void onTextChanged() {
		// Lets the view model re-evaluate its input state after each phone edit.
		getViewModel().onInputChanged();
	}

	@Override
	public void onPopupDialog() {
		// The image code is asked on its own screen, which sends the SMS code and moves on to
		// the code entry.
		navigateGetImageCode(getViewModel().phone.get());
	}

	@Override
	public void onSendCodeSuccess() {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onVerifyCodeSuccess() {

	}
}
