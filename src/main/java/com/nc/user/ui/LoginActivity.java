/*
 * Hosts the login flow's fragments in one container and acts as the UserNavigator they call
 * through BaseLoginFragment. On first creation it opens the code-login screen. From there,
 * fragments ask it to move to the image-code, SMS-code, password-login or password-reset screens,
 * and each screen is reused by its class-name tag when already present. Each success callback
 * records the phone, password and result and then finishes. finish stores that record and posts an
 * event, so an exit with no recorded login stores nothing.
 */
package com.nc.user.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.base_mvp.BaseCompactActvity;
import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.login.LoginResult;
import com.nc.lib_coremodel.bean.login.LoginResultBean;
import com.nc.lib_coremodel.bean.login.LoginYZMResultBean;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.user.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.LoginActivity)
public class LoginActivity extends BaseCompactActvity implements UserNavigator {

	/**
	 * Back-stack entry names used by the transactions below.
	 */
	public static final String BACK_STACK_FORGET_PWD = "forget_pwd";
	public static final String BACK_STACK_LOGIN_PWD = "login_pwd";
	public static final String BACK_STACK_LOGIN_YZM = "login_yzm";
	/**
	 * Null until a success callback runs; finish treats null as no login to publish.
	 */
	private LoginResult mLoginResult;

	/**
	 * Request code matched in onRequestPermissionsResult.
	 */
	public static final int PERMISSION_LOGIN = 1;

	/**
	 * Reuses one record, so a later success overwrites the earlier values.
	 */
	private void setLoginResult(String phone, String password, LoginYZMResultBean result) {
		if (mLoginResult == null) {
			mLoginResult = new LoginResult();
		}
		mLoginResult.phone = phone;
		mLoginResult.password = password;
		mLoginResult.loginResult = result;
	}

	@Override
	protected int getContentViewResourceId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initToolbar() {
		setActionBar();
	}

	@Override
	protected void initializedBeforeSetView() {

	}

	@Override
	protected void initializedAfaterSetView() {
		initImmersionBar(findViewById(R.id.toolbar));
		// After recreation the fragment manager restores the fragments, so the count is nonzero
		// and the first screen is not added a second time.
		if (getSupportFragmentManager().getFragments().size() == 0) {
			navigateLoginYzm();
		}
	}

	private void setActionBar() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				actionBar.setElevation(0);
			}
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar's up arrow acts like the back key.
		onBackPressed();
		return true;
	}

	@Override
	public void finish() {
		// Stores the record through UserInfoManager, then posts a SingleEventAction with code 2 on
		// RxBus, before the activity closes.
		if (mLoginResult != null) {
			UserInfoManager.getInstance().resetLoginInfo(mLoginResult);
			RxBus.getDefault().post(SingleEventAction.create(2));
		}
		super.finish();
	}

	@Override
	public void onLoginSuccess(String userName, String password, LoginResultBean loginResult) {
		// The LoginResultBean is stored in the record's LoginYZMResultBean slot.
		setLoginResult(userName, password, loginResult);
		navigateHome();
	}

	@Override
	public void onLoginYzmSuccess(String userName, LoginYZMResultBean loginResult) {
		// Code login has no password, so an empty string is recorded.
		setLoginResult(userName, "", loginResult);
		navigateHome();
	}

	@Override
	public void onResetPasswordSuccess() {
		// After a reset the user is sent to password login rather than the activity finishing.
		navigateLogin();
	}

	@Override
	public void onSetPasswordSuccess(String phone, LoginYZMResultBean loginResult) {
		// The phone and result are recorded here so that finish() publishes this login.
		setLoginResult(phone, "", loginResult);
		navigateHome();
	}

	@Override
	public void navigateHome() {
		finish();
	}

	@Override
	public void navigateProtocol(String title, String href) {
		ARouterNavigator.navigateProtocol(this, title, href);
	}

	@Override
	public void navigateGetImageCode(@NonNull String phone) {
		CodeDialogFragment codeDialogFragment = (CodeDialogFragment)
		getSupportFragmentManager().findFragmentByTag(CodeDialogFragment.class.getName());
		if (codeDialogFragment == null) {
			codeDialogFragment = new CodeDialogFragment();
		}
		// Arguments are set again on a reused fragment so it gets the latest phone.
		codeDialogFragment.setArguments(CodeDialogFragment.createArguments(phone));

		if (!codeDialogFragment.isAdded()) {
			// Replaces the container's content and pushes a BACK_STACK_LOGIN_YZM entry, so back
			// returns to the previous screen. State loss is allowed, so the commit does not throw
			// after state is saved.
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, codeDialogFragment, CodeDialogFragment.class.getName())
				.addToBackStack(BACK_STACK_LOGIN_YZM)
				.commitAllowingStateLoss();
		}
	}

	@Override
	public void navigateInputSmsVerCode(@NonNull String phone) {
		InputSmsCodeFragment inputSmsCodeFragment = (InputSmsCodeFragment)
		getSupportFragmentManager().findFragmentByTag(InputSmsCodeFragment.class.getName());
		if (inputSmsCodeFragment == null) {
			inputSmsCodeFragment = new InputSmsCodeFragment();
		}
		inputSmsCodeFragment.setArguments(InputSmsCodeFragment.createArguments(phone));

		if (!inputSmsCodeFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, inputSmsCodeFragment, InputSmsCodeFragment.class.getName())
				.addToBackStack(BACK_STACK_LOGIN_YZM)
				.commitAllowingStateLoss();
		}
	}

	@Override
	public void navigateLogin() {
		LoginFragment loginFragment =
			(LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
		if (loginFragment == null) {
			loginFragment = new LoginFragment();
		}
		if (!loginFragment.isAdded()) {
			// Unlike the other screens, this one is added on top of the container's fragments
			// without a back-stack entry and is committed synchronously, so back does not pop it
			// as a transaction.
			getSupportFragmentManager().beginTransaction()
				.add(R.id.container, loginFragment, LoginFragment.class.getName())
				.commitNowAllowingStateLoss();
		}
	}

	@Override
	public void navigateForgetPwd() {
		ForgetPwdFragment forgetPwdFragment =
			(ForgetPwdFragment) getSupportFragmentManager().findFragmentByTag(ForgetPwdFragment.class.getName());
		if (forgetPwdFragment == null) {
			forgetPwdFragment = new ForgetPwdFragment();
		}
		if (!forgetPwdFragment.isAdded()) {
			// A plain commit throws IllegalStateException if it runs after the activity's state
			// was saved.
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, forgetPwdFragment, ForgetPwdFragment.class.getName())
				.addToBackStack(BACK_STACK_FORGET_PWD)
				.commit();
			
		}
	}

	@Override
	public void navigateLoginYzm() {
		LoginYzmFragment loginYzmFragment =
			(LoginYzmFragment) getSupportFragmentManager().findFragmentByTag(LoginYzmFragment.class.getName());
		if (loginYzmFragment == null) {
			loginYzmFragment = new LoginYzmFragment();
		}
		if (!loginYzmFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, loginYzmFragment,LoginYzmFragment.class.getName())
				.addToBackStack(BACK_STACK_LOGIN_YZM)
				.commit();
		}
	}

	@Override
	public void navigateBack() {
		onBackPressed();
	}

	private boolean checkPermission(int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String permission = Manifest.permission.READ_PHONE_STATE;
			return requestPermission(requestCode, permission);
		}
		return true;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private boolean requestPermission(int requestCode, String... permission) {
		if (ContextCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_DENIED) {
			this.requestPermissions(permission, requestCode);
			return false;
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the PERMISSION_LOGIN request is handled, and its outcome is only logged.
		switch (requestCode) {
			case PERMISSION_LOGIN:
				if(hasAllPermissionsGranted(grantResults)) {
					LogUtils.d("@@@@@hasAllPermissionsGranted");
				} else {
					LogUtils.d("@@@@@没有权限READ_PHONE_STATE");
				}
				break;
		}
	}

	/**
	 * True only when at least one result exists and none is denied; for example, {GRANTED, DENIED}
	 * gives false, and an empty array also gives false.
	 */
	public static boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		if (grantResults.length > 0) {
			for (int grantResult : grantResults) {
				if (grantResult == PackageManager.PERMISSION_DENIED) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

}
