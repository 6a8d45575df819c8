/*
 * Connects a fragment's layout to its view model through data binding, in a fixed order.
 * onCreateView runs initDataBeforeSetView and inflates the binding. onViewCreated creates the view
 * model, binds it under initVariableId(), ties the binding to the view's lifecycle, and has the
 * finish event close the host activity. It then runs initDataAfaterSetView and
 * initOtherObseravable. onDestroyView unbinds.
 */
package com.common.base.base_mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.R;

/**
 * MVVM fragment: inflates the binding, creates the view model, binds it as the layout variable,
 * then runs the screen's hooks.
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected B mBinding;
    protected VM mViewModel;

    protected abstract int getViewByResourceId();

    protected abstract int initVariableId();

    protected abstract VM initViewModel();

    protected abstract void initDataBeforeSetView();

    protected abstract void initDataAfaterSetView(Bundle savedInstanceState);

    protected abstract void initOtherObseravable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so mBinding and mViewModel are not yet available here.
        initDataBeforeSetView();
        mBinding = DataBindingUtil.inflate(inflater, getViewByResourceId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called on every view creation, so a fragment whose view is recreated from the back stack
        // gets a fresh view model each time unless initViewModel returns a shared one.
        mViewModel = initViewModel();
        mBinding.setVariable(initVariableId(), mViewModel);
        // The view's lifecycle, not the fragment's, so layout LiveData stops updating when the
        // view is destroyed while the fragment lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The observer belongs to this view's lifecycle. Because the event is a SingleLiveEvent,
        // each finish call closes the activity once.
        mViewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), v -> finishCurrentActivity());
        initDataAfaterSetView(savedInstanceState);
        initOtherObseravable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Stops the binding from reacting to observable changes once its views are gone.
            mBinding.unbind();
        }
    }

    /**
     * Finishes the hosting activity with the slide-out animation.
     */
    protected void finishCurrentActivity() {
        if (getActivity() != null) {
            // Does nothing once the fragment is detached, when getActivity() returns null.
            ActivityUtils.finishActivity(getActivity(), R.anim.action_in_left, R.anim.action_out_right);
        }
    }
}
