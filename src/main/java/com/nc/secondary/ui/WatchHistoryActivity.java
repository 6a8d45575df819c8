/*
 * Hosts the watch-history list fragment under a toolbar and drives its edit mode. Opening the
 * screen logs an analytics event. The manage button toggles the bottom manage bar and tells the
 * fragment to enter or leave manage mode, and it refuses to start when the fragment holds no
 * items. Inside manage mode, the select-all icon flips isSelectedAll together with the fragment's
 * selection, and delete hands the fragment its own selected items to remove. Leaving manage mode
 * resets select-all, so the next session starts unselected.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.utils.FragmentUtils;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivityWatchHistoryBinding;
import com.nc.secondary.fragment.WatchHistoryFragment;
import com.nc.secondary.viewmodel.WatchHistoryViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.WatchHistoryActivity)
public class WatchHistoryActivity extends BaseMvvmActivity<ActivityWatchHistoryBinding, WatchHistoryViewModel> {
    /**
     * True while the manage bar is shown. It is flipped only after the button's branch completes,
     * and stays unchanged when entry is refused.
     */
    private boolean isManageStatus = false;
    private WatchHistoryFragment fragment;
    /**
     * Records whether the fragment was last told to select all or unselect all;
     * setSelectedViewStatus uses it to choose the icon and label.
     */
    private boolean isSelectedAll = false;

    @Override
    protected void initDataBeforeSetView() {
        TCAgent.onEvent(this, "播放历史");
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_watch_history;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected WatchHistoryViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(WatchHistoryViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(@Nullable Bundle savedInstanceState) {
        initImmersionBar(mBinding.rlToolbarRoot);
        setToolbar(mBinding.includeToolbar.toolbar);
        mBinding.includeToolbar.tvTitleCenter.setText("观看历史");
        // The fragment reference is kept for the click handlers, so clickInit runs only after it
        // is assigned.
        fragment = (WatchHistoryFragment) FragmentUtils.addFragment(getSupportFragmentManager(), WatchHistoryFragment.class, R.id.fl_container);
        clickInit();
    }

    private void clickInit() {
        mBinding.tvDelelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fragment's current selection back to it for removal; isSelectedAll
                // and manage mode keep their values.
                fragment.removedSelectedData(fragment.getAllSelectData());
            }
        });
        mBinding.ivAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped after the fragment call, so this branch reads the old state:
                // when everything is selected the tap unselects all. The icon and label then show
                // the new state.
                if (isSelectedAll) {
                    fragment.unSelectAll();
                } else {
                    fragment.selectAll();
                }
                isSelectedAll = !isSelectedAll;
                setSelectedViewStatus();
            }
        });
        mBinding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManageStatus) {
                    mBinding.rlManage.setVisibility(View.GONE);
                    mBinding.tvManage.setText("管理");
                    fragment.quitManageMode();
                    isSelectedAll = false;
                    setSelectedViewStatus();
                } else {
                    // With no items there is nothing to manage: a toast appears, and the early
                    // return leaves isManageStatus unflipped.
                    if (fragment.getAllDataCount() == 0) {
                        ToastUtils.showShort("没有可以管理的数据");
                        return;
                    }
                    mBinding.rlManage.setVisibility(View.VISIBLE);
                    mBinding.tvManage.setText("取消");
                    fragment.enterManageMode();
                }
                isManageStatus = !isManageStatus;
            }
        });
    }

    private void setSelectedViewStatus() {
        // When isSelectedAll is true this shows the selected icon with the label that undoes it;
        // otherwise it shows the unselected icon with the select-all label.
        mBinding.ivAllStatus.setImageResource(isSelectedAll ? R.mipmap.ic_manage_selected : R.mipmap.ic_manage_unselected);
        mBinding.tvStatusText.setText(isSelectedAll ? "全不选" : "全选");
    }

    @Override
    protected void initOtherObseravable() {

    }
}
