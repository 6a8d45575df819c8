/*
 * Dialog that shows an image-code view bound to a view model supplied by its parent, and tells
 * that model when its view is created and destroyed.
 */
package com.nc.user.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.UserDialogFragment;
import com.nc.user.databinding.DlgCodeBinding;
import com.nc.user.ui.viewmodel.ImageCodeViewModel;

public class CodeDialog extends UserDialogFragment {
	DlgCodeBinding mDlgCodeBinding;
	ImageCodeViewModel mViewModel;

	/**
	 * Must be called before the view is created, because onCreateView uses the model without a
	 * null check.
	 */
	public void setViewModel(ImageCodeViewModel viewModel) {
		mViewModel = viewModel;
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		mDlgCodeBinding = DlgCodeBinding.inflate(inflater, container, false);
		mDlgCodeBinding.setCodeModel(mViewModel);
		mViewModel.onDialogCreated();
		return mDlgCodeBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Paired with onDialogCreated in onCreateView; it runs before the super call while the
		// view still exists.
		mViewModel.onDialogDestroyed();
		super.onDestroyView();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
