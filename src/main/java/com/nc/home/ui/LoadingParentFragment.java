/*
 * A parent fragment that shows SplashFragment in its container and then asks the host activity,
 * through HomeNavigator, to move to home. It passes along an AppVersion, a ScoreBean and a
 * privacy-dialog flag. navigateFromSplash stores these from the splash result array, and
 * navigateFromGuide sends the values already stored. Only the AppVersion is written to saved
 * state.
 */
package com.nc.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.BaseFragment;
import com.common.utils.FragmentUtils;
import com.nc.home.R;
import com.nc.lib_coremodel.bean.AppVersion;
import com.nc.lib_coremodel.bean.ScoreBean;

public class LoadingParentFragment extends BaseFragment {

    static final String SAVED_APP_VERSION = "saved_app_version";

    HomeNavigator mHomeNavigator;
    private AppVersion mAppVersion;
    private ScoreBean mScoreBean;
    private boolean mShowUserPrivacyDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeNavigator, or this cast throws ClassCastException
        // on attach.
        mHomeNavigator = (HomeNavigator) context;
    }

    @Override
    public void onDetach() {
        mHomeNavigator = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_loading_parent, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // SplashFragment is added only while the container is empty, so recreating the view does
        // not stack a second splash on top of a retained one.
        if (fragment == null) {
            FragmentUtils.addFragment(fragmentManager, SplashFragment.class, R.id.container);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (savedInstanceState != null) {
            mAppVersion = savedInstanceState.getParcelable(SAVED_APP_VERSION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVED_APP_VERSION, mAppVersion);
    }

    /**
     * data follows SplashFragment's index layout: 0 is the version, 2 the ScoreBean and 3 the
     * privacy-agreed flag, and index 1 is not read here. The dialog flag is the negation, so
     * agreed=true gives false. With null data the fields keep their earlier values, which are null
     * and false unless a version was restored.
     */
    public void navigateFromSplash(Object[] data) {
        if (data != null) {
            mAppVersion = (AppVersion) data[0];

            mScoreBean = (ScoreBean) data[2];
            mShowUserPrivacyDialog = !(Boolean) data[3];
        }
        if (mHomeNavigator != null) {
            mHomeNavigator.navigateHomeFromLoading(mAppVersion, mScoreBean, mShowUserPrivacyDialog);
        }
    }

    /**
     * This reuses whatever navigateFromSplash stored earlier, so calling it first sends nulls and
     * false.
     */
    public void navigateFromGuide() {
        if (mHomeNavigator != null) {
            mHomeNavigator.navigateHomeFromLoading(mAppVersion, mScoreBean, mShowUserPrivacyDialog);
        }
    }
}
