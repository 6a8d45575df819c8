/*
 * Fragment base that owns one view model, which the subclass creates in onCreate and which then
 * receives the fragment's create, save-state and destroy callbacks. The view model may be null, so
 * every forward is guarded. It is released in onDestroy before super runs. Views come from
 * onCreateView2, because onCreateView is final.
 */
package com.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseMvvmFragment<VM extends BaseViewModel> extends Fragment {

    protected String TAG = getClass().getSimpleName();
    private VM mViewModel;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewModel != null) {
            mViewModel.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every onCreate, including recreation, so each new view model gets the saved
        // bundle, which is null on a first start.
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.onCreate(savedInstanceState);
        }
    }

    /**
     * Returning null is allowed and turns off all view-model forwarding for this fragment.
     */
    protected abstract VM createViewModel();

    public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default onCreateView2 returns null, so a subclass that does not override it has no
        // view.
        return onCreateView2(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mViewModel != null) {
            mViewModel.onDestroy();
            // Cleared so getViewModel returns null after destruction instead of a destroyed model.
            mViewModel = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
