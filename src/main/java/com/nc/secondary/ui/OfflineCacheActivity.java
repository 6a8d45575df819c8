/*
 * Shows two download pages, in-progress downloads and cached videos, in a ViewPager with a tab
 * strip above it and one manage button that acts on the visible page. The fragment list has a
 * fixed order, 0 in-progress and 1 cached, and the tab titles, the reload dispatch and the manage
 * button all rely on it. A boolean mirrors the button text. Choosing a page takes both pages out
 * of manage mode and reloads the new page. Pressing back returns RESULT_OK.
 */
package com.nc.secondary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivityOfflineCacheBinding;
import com.nc.secondary.fragment.VideoOfflineDownloadedFragment;
import com.nc.secondary.fragment.VideoOfflineLoadingFragment;
import com.nc.secondary.viewmodel.OfflineCacheViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * 离线下载
 */
@Route(path = ARouterPath.OfflineCacheActivity)
public class OfflineCacheActivity extends BaseMvvmActivity<ActivityOfflineCacheBinding, OfflineCacheViewModel> {
    /**
     * True while the visible page is in manage mode and the button reads 取消. It is cleared on any
     * page change and flipped only after entering or leaving succeeds.
     */
    private boolean isManageStatus = false;
    /**
     * Pages in tab order. The adapter, the tab count and the offscreen limit all read this list.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> indicatorTitles = new ArrayList<String>();


    /**
     * Kept as fields so the page listener and the manage button can call straight into each page.
     * Setup may replace them with restored instances.
     */
    private VideoOfflineLoadingFragment loadingFragment;//正在下载
    private VideoOfflineDownloadedFragment downloadedFragment;//已缓存

    @Override
    protected void initDataBeforeSetView() {
        // The order must match fragmentList, because getTitleView reads both lists with the same
        // index.
        indicatorTitles.add("正在下载");
        indicatorTitles.add("已缓存");
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_offline_cache;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected OfflineCacheViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(OfflineCacheViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(mBinding.rlToolbarRoot);
        setToolbar(mBinding.includeToolbar.toolbar);
        mBinding.includeToolbar.tvTitleCenter.setText("离线下载");

        // New instances are the default. The loop swaps in any instance of the same type that the
        // fragment manager already holds, as after the activity is recreated. Later calls such as
        // reloadData then reach the attached fragments, not copies that were never added.
        loadingFragment = new VideoOfflineLoadingFragment();
        downloadedFragment = new VideoOfflineDownloadedFragment();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof VideoOfflineLoadingFragment) {
                loadingFragment = (VideoOfflineLoadingFragment) restored;
            } else if (restored instanceof VideoOfflineDownloadedFragment) {
                downloadedFragment = (VideoOfflineDownloadedFragment) restored;
            }
        }

        // Index 0 is the in-progress page and index 1 the cached page, the mapping the rest of the
        // class assumes.
        fragmentList.add(loadingFragment);
        fragmentList.add(downloadedFragment);
        initViewPageAndIndicator();

        clickInit();
    }

    private void initViewPageAndIndicator() {
        mBinding.viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // With two pages the limit is 2, so neither page is torn down when the user switches tabs.
        mBinding.viewPage.setOffscreenPageLimit(fragmentList.size());

        mBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled: " + "页面滚动");
            }

            @Override
            public void onPageSelected(int position) {
                // Manage mode belongs to one page, so any page change ends it on both pages and
                // resets the button. Otherwise the button could read 取消 for a page that is not in
                // manage mode.
                isManageStatus = false;
                downloadedFragment.quitMangeMode();
                loadingFragment.quitMangeMode();
                mBinding.tvManage.setText("管理");
                notiftFragmentReloadData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the gray normal color and black as the pager is swiped.
                // Because index is final, each title's click jumps to its own page.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(indicatorTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, not at the
                // width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(Color.BLACK);
                return linePagerIndicator;
            }
        });
        mBinding.magicIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, so two tabs get a single 20dp gap. The
        // ColorDrawable has no color and draws nothing. It overrides getIntrinsicWidth because
        // LinearLayout sizes dividers by that width, which a plain ColorDrawable does not report.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(OfflineCacheActivity.this, 20);
            }
        });

        // This second listener only animates the indicator to the selected tab, over 200 ms with
        // overshoot tension 1.0. Mode and reload handling stay in the first listener.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mBinding.magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(1.0f));
        fragmentContainerHelper.setDuration(200);
        mBinding.viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    protected void initOtherObseravable() {

    }

    /**
     * Position 0 reloads the in-progress page and 1 reloads the cached page; any other position
     * does nothing.
     */
    private void notiftFragmentReloadData(int position) {
        if (position == 0) {
            loadingFragment.reloadData();
        } else if (position == 1) {
            downloadedFragment.reloadData();
        }
    }

    /**
     * The button toggles manage mode on the current page only. If enterManageMode returns false,
     * the toast shows and the method returns before the flag flips, so the state and the 管理 text
     * stay unchanged. For example, on page 1 with nothing cached, the flag stays false. Leaving
     * always resets the text.
     */
    private void clickInit() {
        mBinding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isManageStatus) {
                    if (mBinding.viewPage.getCurrentItem() == 0) {
                        loadingFragment.quitMangeMode();
                    } else {
                        downloadedFragment.quitMangeMode();
                    }
                    mBinding.tvManage.setText("管理");
                } else {
                    if (mBinding.viewPage.getCurrentItem() == 0) {
                        boolean result = loadingFragment.enterManageMode();
                        if (result == false) {
                            ToastUtils.showShort("没有数据，无法进入管理模式");
                            return;
                        }
                    } else {
                        boolean result = downloadedFragment.enterManageMode();
                        if (result == false) {
                            ToastUtils.showShort("没有数据，无法进入管理模式");
                            return;
                        }
                    }
                    mBinding.tvManage.setText("取消");
                }
                isManageStatus = !isManageStatus;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK for a back press.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
