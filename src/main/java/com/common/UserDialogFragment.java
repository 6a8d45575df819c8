package com.common;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment whose window layout is set by the subclass (setDialogLayoutParams) once the
 * dialog's window exists.
 */
public class UserDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so subclass params are applied again each time the dialog
        // returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setDialogLayoutParams();
        }
    }

    protected void setDialogLayoutParams() {
    }
}
