/*
 * Drives the frag_login_wx screen. It creates a LoginViewModel, registers itself as its navigator,
 * binds itself and the view model into the layout, and turns each non-empty message change into a
 * short toast. The message listener is added in onCreate and removed in onDestroy, so it lives as
 * long as the fragment does.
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
import com.nc.user.databinding.FragLoginWxBinding;
import com.nc.user.ui.viewmodel.LoginViewModel;

/**
 * Login screen on frag_login_wx: the login button, the agreement link and the switch back to SMS
 * login.
 */
public class LoginFragment extends BaseLoginFragment<LoginViewModel> {
	FragLoginWxBinding mFragLoginWxBinding;

	@Override
	protected LoginViewModel createViewModel() {
		return new LoginViewModel(getContext());
	}

	private Observable.OnPropertyChangedCallback mMessageCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// Null or empty messages, such as a reset, produce no toast.
			if (!StringUtils.isEmpty(getViewModel().message.get())) {
				ToastUtils.showShort(getViewModel().message.get());
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getViewModel().setNavigator(this);
		getViewModel().message.addOnPropertyChangedCallback(mMessageCallback);
	}

	@Override
	public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container attaches the returned root.
		mFragLoginWxBinding = FragLoginWxBinding.inflate(inflater, container, false);
		mFragLoginWxBinding.setView(this);
		mFragLoginWxBinding.setViewModel(getViewModel());
		return mFragLoginWxBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		// The callback is removed before super.onDestroy so the view model keeps no callback into
		// this fragment.
		getViewModel().message.removeOnPropertyChangedCallback(mMessageCallback);
		super.onDestroy();
	}
}
