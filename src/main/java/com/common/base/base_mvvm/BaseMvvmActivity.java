package com.common.base.base_mvvm;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.common.base.BaseBindingCompactActvity;

/**
 * MVVM activity on top of BaseBindingCompactActvity (status bar, toolbar, toasts, navigation,
 * finishing): sets the layout, creates the view model, binds it as the layout variable, then runs
 * the screen's hooks.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingCompactActvity<B> {

    protected VM mViewModel;
    private Bundle mSavedInstanceState;

    protected abstract int getViewByResourceId();

    protected abstract int initVariableId();

    protected abstract VM initViewModel();

    protected abstract void initDataBeforeSetView();

    protected abstract void initDataAfaterSetView(Bundle savedInstanceState);

    protected abstract void initOtherObseravable();

    /**
     * The base hooks are final here. Subclasses use the initData* and initOtherObseravable hooks
     * instead.
     */
    @Override
    protected final void initializedBeforeSetView() {
        initDataBeforeSetView();
    }

    @Override
    protected final int getContentViewResourceId() {
        return getViewByResourceId();
    }

    @Override
    protected final void initToolbar() {
    }

    @Override
    protected final void initializedSaveInstance(Bundle savedInstanceState) {
        // Kept so initDataAfaterSetView can receive it. It is null on a fresh start.
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    protected final void initializedAfaterSetView() {
        // The view model is bound before the lifecycle owner and observers are set. The screen
        // hooks run last, so they see a bound view model.
        mViewModel = initViewModel();
        mBinding.setVariable(initVariableId(), mViewModel);
        mBinding.setLifecycleOwner(this);
        // A finish event from the view model closes this activity. SingleLiveEvent stops it from
        // firing again after recreation.
        mViewModel.getUC().getFinishEvent().observe(this, v -> finishCurrentActivity());
        initDataAfaterSetView(mSavedInstanceState);
        initOtherObseravable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            // Unbinding stops the binding from touching views after destruction.
            mBinding.unbind();
        }
    }

    /**
     * Pairs with showProgressDialog, which shows nothing on these screens.
     */
    protected void hideProgressDialog() {
    }
}
