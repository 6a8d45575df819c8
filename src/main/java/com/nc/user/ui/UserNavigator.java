/*
 * Lists the callbacks that login-flow code uses to report results and move between screens. For
 * example, ForgetPasswordViewModel calls onResetPasswordSuccess, and LoginYzmFragment calls
 * navigateGetImageCode.
 */
package com.nc.user.ui;

import androidx.annotation.NonNull;

import com.nc.lib_coremodel.bean.login.LoginResultBean;
import com.nc.lib_coremodel.bean.login.LoginYZMResultBean;

/**
 * Navigation of the login flow, implemented by LoginActivity; the fragments forward to it.
 */
public interface UserNavigator {

	/**
	 * The password is passed along with the result, unlike in the SMS variant below.
	 */
	void onLoginSuccess(String phone, String password, LoginResultBean loginResultBean);

	void onLoginYzmSuccess(String phone, LoginYZMResultBean loginResultBean);

	void onResetPasswordSuccess();

	void onSetPasswordSuccess(String phone, LoginYZMResultBean loginResultBean);

	void navigateHome();

	void navigateProtocol(String title, String href);

	void navigateLoginYzm();

	void navigateGetImageCode(@NonNull String phone);

	void navigateInputSmsVerCode(@NonNull String phone);

	void navigateLogin();

	void navigateForgetPwd();

	void navigateBack();
}
