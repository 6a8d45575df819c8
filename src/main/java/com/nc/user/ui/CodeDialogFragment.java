/*
 * Full-screen form of the image-code step. It receives the phone number through its arguments and
 * binds an ImageCodeViewModel to its layout. When the model reports that the code was sent, it
 * asks the host to open the SMS-code step for the same phone.
 */
package com.nc.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.nc.user.databinding.FragImageCodeBinding;
import com.nc.user.ui.viewmodel.ImageCodeViewModel;

public class CodeDialogFragment extends BaseLoginFragment<ImageCodeViewModel> implements PopupCodeDialogCallback {
	FragImageCodeBinding mFragImageCodeBinding;
	private static final String CLZ_NAME = CodeDialogFragment.class.getName();
	/**
	 * The key is prefixed with the class name to keep it apart from other keys in the same Bundle.
	 */
	private static final String ARGUMENTS_PHONE = CLZ_NAME + "phone";

	public static Bundle createArguments(@Nullable String phone) {
		Bundle bundle = new Bundle(1);
		bundle.putString(ARGUMENTS_PHONE, phone);
		return bundle;
	}

	@Override
	protected ImageCodeViewModel createViewModel() {
		return new ImageCodeViewModel(getContext(), null);
	}



	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setNavigator(this);
		getViewModel().setPopupCallback(this);
		Bundle bundle = getArguments();
		// Without arguments, the model's phone stays unset.
		if (bundle != null) {
			String phone = bundle.getString(ARGUMENTS_PHONE);
			getViewModel().phone.set(phone);
		}
	}

	@Override
	public View onCreateView2(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mFragImageCodeBinding = FragImageCodeBinding.inflate(inflater, container, false);
		mFragImageCodeBinding.setCodeModel(getViewModel());
		// Paired with onDialogDestroyed in onDestroyView.
		getViewModel().onDialogCreated();
		mFragImageCodeBinding.setView(this);
		return mFragImageCodeBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		getViewModel().onDialogDestroyed();
		super.onDestroyView();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onPopupDialog() {

	}

	@Override
	public void onVerifyCodeSuccess() {

	}

	@Override
	public void onSendCodeSuccess() {
		// Forwards through BaseLoginFragment to the host, using the phone copied into the model in
		// onCreate.
		navigateInputSmsVerCode(getViewModel().phone.get());
	}
}
