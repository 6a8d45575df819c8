/*
 * Shows one pager page per category id from the intent, a title strip built from the matching
 * titles, and three horizontal filter rows (tag, area, year) whose options come from the view
 * model. The intent lists are read first, and the screen finishes when either list is missing or
 * empty. Otherwise it requests the options, and when initedOptionsEvent delivers them,
 * initUiToNormal builds the pages, the strip and the filter rows. Picking a filter or tapping a
 * title calls reloadFragmentData, which sends the current category id and the chosen filter
 * strings to the visible page, with index 0 meaning no filter.
 */
package com.nc.secondary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.lib_coremodel.bean.CategoryOptionsResponse;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.adapter.AllCategoryOptionAdapter;
import com.nc.secondary.databinding.ActivityAllCategoryBinding;
import com.nc.secondary.fragment.VideoAllCategoryFragment;
import com.nc.secondary.viewmodel.VideoAllCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.VideoAllCategoryActivity)
public class AllCategoryActivity extends BaseMvvmActivity<ActivityAllCategoryBinding, VideoAllCategoryViewModel> {
    private FragmentAdapter fragmentAdapter;
    /**
     * Holds one fragment per category id, in the same order as categoryIds and the pager
     * positions.
     */
    private List<Fragment> fragmentList;
    private AllCategoryOptionAdapter adapterTag;
    /**
     * Replaced by the view model's list when options arrive, then prefixed with "全部" at index 0;
     * the area and year lists follow the same pattern.
     */
    private List<String> optionsTag;
    private AllCategoryOptionAdapter adapterArea;
    private List<String> optionsArea;
    private AllCategoryOptionAdapter adapterYear;
    private List<String> optionsYear;
    /**
     * Tab i shows videoTitles[i] and page i loads categoryIds[i], so the two intent lists are
     * matched by index.
     */
    private List<String> videoTitles;
    private List<String> categoryIds;
    /**
     * Selected positions in the filter lists start at 0, the "全部" entry meaning no filter. They
     * are also passed to the adapters as the initial selection.
     */
    private int yearSelectIndex;
    private int areaSelectIndex;
    private int tagSelectIndex;

    @Override
    protected void initDataBeforeSetView() {
        optionsTag = new ArrayList<>();
        optionsArea = new ArrayList<>();
        optionsYear = new ArrayList<>();
        videoTitles = getIntent().getStringArrayListExtra("title");
        categoryIds = getIntent().getStringArrayListExtra("categoryId");
        // A missing or empty list on either side shows a toast and ends the screen.
        if (videoTitles == null || videoTitles.size() == 0 || categoryIds == null || categoryIds.size() == 0) {
            ToastUtils.showShort("没有数据，暂时无法查看！");
            finishCurrentActivity();
        }
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_all_category;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected VideoAllCategoryViewModel initViewModel() {
        return new ViewModelProvider(this, BaseViewModelFactory.getInstance()).get(VideoAllCategoryViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(mBinding.llTop);
        setToolbar(mBinding.toolbarCenter.toolbar);
        mBinding.toolbarCenter.tvTitleCenter.setText("全部频道");
        // Options are requested only when titles exist. The pages and filters are built later, in
        // the initedOptionsEvent observer, not here.
        if (videoTitles != null && videoTitles.size() != 0) {
            mViewModel.loadOption();
        }
    }

    @Override
    protected void initOtherObseravable() {
        // Each emission rebuilds the pages, the strip and the filter rows from the delivered
        // lists. initUiToNormal then inserts "全部" into those same lists in place.
        mViewModel.initedOptionsEvent.observe(this, new Observer<CategoryOptionsResponse.Data>() {
            @Override
            public void onChanged(CategoryOptionsResponse.Data data) {
                optionsArea = data.getArea();
                optionsTag = data.getTags();
                optionsYear = data.getYears();
                initUiToNormal();
            }
        });
    }

    private void initUiToNormal() {
        //页面初始化
        fragmentList = new ArrayList<>();
        // The position being filled always equals fragmentList.size(). For example, with three
        // ids, positions 0, 1 and 2 are checked in turn, and any position that was not restored
        // gets a fresh fragment.
        for (String id : categoryIds) {
            // After a recreation the pager shows the page it restored under its own tag, so that
            // one is kept.
            Fragment restored = FragmentAdapter.restoredPage(getSupportFragmentManager(), R.id.view_pager, fragmentList.size());
            if (restored != null) {
                fragmentList.add(restored);
                continue;
            }
            VideoAllCategoryFragment categoryFragment = new VideoAllCategoryFragment();
            // New pages start with an empty tag, area and year, which means no filter.
            Bundle bundle = VideoAllCategoryFragment.createBundle(id, "", "", "");
            categoryFragment.setArguments(bundle);
            fragmentList.add(categoryFragment);
        }
        // The pages must exist before addTab, because it hands fragmentList to the pager adapter.
        addTab();
        //过滤
        optionsTag.add(0, "全部");
        optionsArea.add(0, "全部");
        optionsYear.add(0, "全部");
        adapterTag = new AllCategoryOptionAdapter(optionsTag, tagSelectIndex);
        // A one-row horizontal staggered grid lays the options out as a single scrolling line.
        mBinding.rvTag.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        mBinding.rvTag.setAdapter(adapterTag);
        adapterTag.setItemSelectedListener(new AllCategoryOptionAdapter.ItemSelectedListener() {
            @Override
            public void selected(int index) {
                // Only the visible page is reloaded when this filter changes.
                tagSelectIndex = index;
                reloadFragmentData();
            }
        });
        adapterArea = new AllCategoryOptionAdapter(optionsArea, areaSelectIndex);
        mBinding.rvArea.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        mBinding.rvArea.setAdapter(adapterArea);
        adapterArea.setItemSelectedListener(new AllCategoryOptionAdapter.ItemSelectedListener() {
            @Override
            public void selected(int index) {
                areaSelectIndex = index;
                reloadFragmentData();
            }
        });
        adapterYear = new AllCategoryOptionAdapter(optionsYear, yearSelectIndex);
        mBinding.rvYear.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        mBinding.rvYear.setAdapter(adapterYear);
        // The year row is handled the same way as the tag and area rows.
        adapterYear.setItemSelectedListener(index -> {
            yearSelectIndex = index;
            reloadFragmentData();
        });
    }

    /**
     * Builds the filter strings from the three indices and reloads only the current page, so other
     * pages keep their last filter. For example, with optionsArea ["全部","A","B"] and
     * areaSelectIndex 2, area is "B", while tag and year are "" when their indices are 0.
     */
    private void reloadFragmentData() {
        String s = categoryIds.get(mBinding.viewPager.getCurrentItem());
        String tag = tagSelectIndex == 0 ? "" : optionsTag.get(tagSelectIndex);
        String area = areaSelectIndex == 0 ? "" : optionsArea.get(areaSelectIndex);
        String year = yearSelectIndex == 0 ? "" : optionsYear.get(yearSelectIndex);
        VideoAllCategoryFragment categoryFragment = (VideoAllCategoryFragment) fragmentList.get(mBinding.viewPager.getCurrentItem());
        if (categoryFragment == null) {
            return;
        }
        categoryFragment.reloadData(s, tag, area, year);
    }

    /**
     * Installs the pager adapter and a title strip whose count is videoTitles.size(), then binds
     * the strip and the pager so that moving one moves the other.
     */
    private void addTab() {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // Keeps every page attached off screen, so a page's view is not torn down when the user
        // moves away from it.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mBinding.magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return videoTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context1, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context1);
                // load custom layout
                View customLayout = LayoutInflater.from(context1).inflate(R.layout.include_all_video_category_top_category_title, null);
                TextView titleText = (TextView) customLayout.findViewById(R.id.tv_title);
                // Width grows with title length. A 4-character title gets (4 + 1) × 18dp = 90dp,
                // converted to pixels.
                titleText.setWidth((videoTitles.get(index).length() + 1) * SizeUtils.dp2px(18));
                titleText.setText(videoTitles.get(index));
                titleText.setVisibility(View.VISIBLE);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Color alone marks the selected title. Size, weight and alpha are set by
                        // onEnter and onLeave.
                        titleText.setTextColor(Color.parseColor("#C63520"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // onLeave and onEnter switch between 14sp normal text at 0.8 alpha and
                        // 18sp bold text at full alpha, whatever the percent passed in.
                        titleText.setTextSize(14);
                        titleText.setAlpha(0.8f);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleText.setTextSize(18);
                        titleText.setAlpha(1.0f);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });
                // A tap jumps to that page and reloads it with the current filters, so a filter
                // picked on another page is applied here too. reloadFragmentData reads the new
                // current item.
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                        reloadFragmentData();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context1) {
                // No indicator is drawn; only the title styling shows which page is selected.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes page swipes drive the title selection callbacks above.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
