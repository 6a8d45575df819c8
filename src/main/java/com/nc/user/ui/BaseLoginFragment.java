/*
 * Base for the login screens' fragments that implements UserNavigator by forwarding every
 * navigation and success call to the hosting Context, which is captured in onAttach and dropped in
 * onDetach. Subclasses hand themselves to their view models as the navigator, so a view model's
 * request reaches the host through this class. Every forwarder checks the reference first, so a
 * call made while the fragment is detached is silently dropped.
 */
package com.nc.user.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.BaseMvvmFragment;
import com.common.BaseViewModel;
import com.nc.lib_coremodel.bean.login.LoginResultBean;
import com.nc.lib_coremodel.bean.login.LoginYZMResultBean;

public abstract class BaseLoginFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements UserNavigator {
	UserNavigator mUserNavigator;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement UserNavigator; any other Context makes this cast throw
		// ClassCastException when the fragment is attached.
		mUserNavigator = (UserNavigator) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// A retained instance keeps its view model across configuration changes, so onCreate and
		// the callbacks registered there are not repeated when the activity is recreated.
		setRetainInstance(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the old host is not held between detach and the next attach.
		mUserNavigator = null;
	}

	@Override
	public void onLoginSuccess(String phone, String password, LoginResultBean loginResultBean) {
		if (mUserNavigator != null) {
			mUserNavigator.onLoginSuccess(phone, password, loginResultBean);
		}
	}

	@Override
	public void onLoginYzmSuccess(String phone, LoginYZMResultBean loginResultBean) {
		if (mUserNavigator != null) {
			mUserNavigator.onLoginYzmSuccess(phone, loginResultBean);
		}
	}

	@Override
	public void onResetPasswordSuccess() {
		if (mUserNavigator != null) {
			mUserNavigator.onResetPasswordSuccess();
		}
	}

	@Override
	public void onSetPasswordSuccess(String phone, LoginYZMResultBean loginResultBean) {
		if (mUserNavigator != null) {
			mUserNavigator.onSetPasswordSuccess(phone, loginResultBean);
		}
	}

	@Override
	public void navigateHome() {
		if (mUserNavigator != null) {
			mUserNavigator.navigateHome();
		}
	}

	@Override
	public void navigateProtocol(String title, String href) {
		if (mUserNavigator != null) {
			mUserNavigator.navigateProtocol(title, href);
		}
	}

	@Override
	public void navigateLoginYzm() {
		if (mUserNavigator != null) {
			mUserNavigator.navigateLoginYzm();
		}
	}

	@Override
	public void navigateGetImageCode(@NonNull String phone) {
		if (mUserNavigator != null) {
			mUserNavigator.navigateGetImageCode(phone);
		}
	}

	@Override
	public void navigateInputSmsVerCode(@NonNull String phone) {
		if (mUserNavigator != null) {
			mUserNavigator.navigateInputSmsVerCode(phone);
		}
	}

	@Override
	public void navigateLogin() {
		if (mUserNavigator != null) {
			mUserNavigator.navigateLogin();
		}
	}

	@Override
	public void navigateForgetPwd() {
		if (mUserNavigator != null) {
			mUserNavigator.navigateForgetPwd();
		}
	}

	@Override
	public void navigateBack() {
		if (mUserNavigator != null) {
			mUserNavigator.navigateBack();
		}
	}
}
