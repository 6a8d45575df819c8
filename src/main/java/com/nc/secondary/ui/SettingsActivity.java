/*
 * A settings screen that sets up the toolbar, shows the size of the app's internal cache and wires
 * four rows. Feedback and profile open routes. Clearing the cache deletes the contents of the
 * cache directory and recounts the size so the label stays current. Logout calls UserInfoManager's
 * logout and closes the screen.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivitySettingsBinding;
import com.nc.secondary.viewmodel.SettingsViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * 设置的首页
 */
@Route(path = ARouterPath.SettingsActivity)
public class SettingsActivity extends BaseMvvmActivity<ActivitySettingsBinding, SettingsViewModel> {
    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected SettingsViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(SettingsViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        setToolbar(mBinding.includeToolbar.toolbar);
        mBinding.includeToolbar.tvTitleCenter.setText("我的设置");
        initImmersionBar(mBinding.includeToolbar.root);
        caulateCacheSize();
        initClicK();
    }

    private void initClicK() {
        mBinding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityTo("/secondary/ftc/Feedback", false);
            }
        });

        mBinding.llPersonalProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityTo("/secondary/ftc/EditPersonalProfile", false);
            }
        });
        mBinding.llClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteAllInDir removes everything inside the cache directory but keeps the
                // directory itself, so the size can be measured again from the same path right
                // after.
                FileUtils.deleteAllInDir(PathUtils.getInternalAppCachePath());
                ToastUtils.showLong("缓存清理成功");
                caulateCacheSize();
            }
        });

        mBinding.btnOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs before finish, so the screen closes only after the logout call
                // returns.
                UserInfoManager.getInstance().logout();
                finish();
            }
        });
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initOtherObseravable() {

    }

    /**
     * Called both at setup and after clearing, so the label shows the current contents of the
     * internal cache path.
     */
    private void caulateCacheSize() {
        // getSize returns an already formatted, human-readable string, which is shown as is.
        String cache = FileUtils.getSize(PathUtils.getInternalAppCachePath());
        mBinding.tvCacheSize.setText(cache);
    }
}
