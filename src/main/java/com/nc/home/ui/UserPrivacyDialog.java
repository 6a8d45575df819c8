package com.nc.home.ui;

import androidx.fragment.app.DialogFragment;

/**
 * The user-privacy dialog that HomeActivityNew.navigateUserPrivacy() shows; nothing calls that yet.
 */
public class UserPrivacyDialog extends DialogFragment {
}
