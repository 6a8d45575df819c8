package com.nc.user.ui.viewmodel;

import com.common.BaseViewModel;
import com.nc.user.ui.UserNavigator;

/**
 * View model of a login-flow screen; navigation goes through the screen's UserNavigator.
 */
public abstract class BaseLoginViewModel extends BaseViewModel {
    /**
     * Null before setNavigator and after onDestroy, so callers must null-check it.
     */
    protected UserNavigator mUserNavigator;

    public void setNavigator(UserNavigator userNavigator) {
        mUserNavigator = userNavigator;
    }

    @Override
    protected void onDestroy() {
        // Cleared first so callbacks arriving after destroy cannot navigate the dead screen.
        mUserNavigator = null;
        super.onDestroy();
    }
}
