/*
 * Hosts MyMessageFragment in the fl_container view under a titled toolbar. Clicks on the
 * clear-message text are forwarded to the fragment's satrtClearMessage.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.utils.FragmentUtils;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivityMyMessageBinding;
import com.nc.secondary.fragment.MyMessageFragment;
import com.nc.secondary.viewmodel.MyMessageViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.MyMessageActivity)
public class MyMessageActivity extends BaseMvvmActivity<ActivityMyMessageBinding, MyMessageViewModel> {

    /**
     * Holds the instance returned by FragmentUtils.addFragment so the clear button can call into
     * it.
     */
    private MyMessageFragment myMessageFragment;

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected MyMessageViewModel initViewModel() {
        BaseViewModelFactory variousViewModel = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, variousViewModel).get(MyMessageViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        setToolbar(mBinding.includeToolbar.toolbar);
        mBinding.includeToolbar.tvTitleCenter.setText("我的消息");
        initImmersionBar(mBinding.llTopRoot);
        // The field is assigned before the click listener is registered, so a click always finds
        // the fragment reference already set.
        myMessageFragment = FragmentUtils.addFragment(getSupportFragmentManager(),MyMessageFragment.class,R.id.fl_container);
        mBinding.tvClearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is handled by the fragment; the activity only forwards the click.
                myMessageFragment.satrtClearMessage();
            }
        });
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initOtherObseravable() {

    }
}
