package com.nc.user.ui;

/**
 * Callbacks of the image-code step to the screen that shows it.
 */
public interface PopupCodeDialogCallback {

	/**
	 * The image code has to be entered: show the code dialog.
	 */
	void onPopupDialog();

	/**
	 * The SMS code was sent.
	 */
	void onSendCodeSuccess();

	/**
	 * The code dialog was closed without sending.
	 */
	void onCancel();

	/**
	 * LoginYzmFragment leaves this empty.
	 */
	void onVerifyCodeSuccess();
}
