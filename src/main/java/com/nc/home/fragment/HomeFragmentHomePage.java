/*
 * Builds the home tab page: a row of category titles above a ViewPager that holds one
 * HomePageListFragmentNew per category, plus search, history and all-categories buttons and a
 * closable bottom ad. initDataAfaterSetView wires the buttons, then initData requests the category
 * list. On success, addTab rebuilds the titles, the pages, the pager adapter and the navigator,
 * binds the indicator to the pager, and asks the view model for an ad unless the ad has been
 * closed. The ad arrives through adsDialogEvent, which is observed in initOtherObseravable, is
 * stored in adsBeanData and is then shown. isAdsClosed is static, so closing the ad once affects
 * every instance for the life of the process.
 */
package com.nc.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmFragment;
import com.common.utils.CollectionUtils;
import com.common.utils.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nc.home.BR;
import com.nc.home.R;
import com.nc.home.databinding.FragmentHomeHomePageBinding;
import com.nc.home.fragment.viewmodel.HomePageViewModel;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.home.CategoryListBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.lib_coremodel.utils.AdsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 首页第一个界面
 */
public class HomeFragmentHomePage extends BaseMvvmFragment<FragmentHomeHomePageBinding, HomePageViewModel> {


    /**
     * Holds the category request while it is pending. onFinished clears it and onDestroyView
     * disposes it.
     */
    private Disposable mDisposable;
    /**
     * Stays null until the first successful response, and the all-categories button checks this
     * before using it.
     */
    private List<CategoryListBean.Category> categoryList;     //存放类型集合
    /**
     * titleStrings and fragmentList are filled together in addTab, so index i in both lists
     * belongs to the same category.
     */
    private List<String> titleStrings = new ArrayList<>();        //标题名字集合
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;

    // 广告信息
    private AdsBean adsBeanData;

    // 是否关闭了广告界面
    private static boolean isAdsClosed = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as categoryList across configuration changes while
        // the views are recreated.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.fragment_home_home_page;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected HomePageViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        // The ViewModelProvider is scoped to this fragment, so the view model lasts as long as the
        // fragment and is shared by later calls.
        return new ViewModelProvider(this, factory).get(HomePageViewModel.class);
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mBinding.topView)
                .init();
        mBinding.tvSearch.setOnClickListener(view -> ARouterNavigator.navigateSearchActivity(getContext()));
        mBinding.ivHistory.setOnClickListener(view -> ARouterNavigator.navigateWatchHistoryActivity(getContext()));
        mBinding.ivFavorite.setOnClickListener(view -> {    // 点击查看全部分类
            // The list is null or empty before any response arrives, or when the response held no
            // categories, so a toast is shown instead of navigating.
            if (categoryList == null || categoryList.size() == 0) {
                ToastUtils.showShort("数据加载不成功，无法查看全部分类");
                return;
            }
            // The names and ids are built in the same order, so categories A (id "3") and B (id
            // "7") give ["A","B"] and ["3","7"].
            ArrayList<String> allNames = new ArrayList<>();
            ArrayList<String> allIds = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                allNames.add(categoryList.get(i).name);
                allIds.add(categoryList.get(i).id);
            }

            ARouterNavigator.navigateVideoAllCategoryActivity(getContext(), allNames, allIds);
        });
        initData();       //初始化数据
        initAdsEvent();
    }

    private void initAdsEvent() {
        // 点击广告
        mBinding.acivBottomAds.setOnClickListener(view->{
            // Uses whichever ad bean adsDialogEvent delivered last.
            AdsUtils.jumpAds(adsBeanData,getContext());
        });
        // 点击广告关闭按钮
        mBinding.acivBottomAdsClose.setOnClickListener(view->{
            // Because the flag is static, later addTab calls in any instance skip the ad check.
            isAdsClosed = true;
            mBinding.cvAds.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initOtherObseravable() {
        // 等待广告接口返回
        mViewModel.adsDialogEvent.observe(this,adsBeanData->{
            // Stored so the click handler in initAdsEvent can open this ad later.
            this.adsBeanData = adsBeanData;
            showAds();
        });
    }

    /**
     * 显示广告
     */
    private void showAds(){
        mBinding.cvAds.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(adsBeanData.getImage(), mBinding.acivBottomAds);
    }

    private void initData() {
        // Without an API core no request can be made, so the host activity is closed instead.
        if (ApiModel.getApiCore() == null) {
            finishCurrentActivity();
            return;
        }
        ApiModel.getApiCore().getHomeCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<CategoryListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(CategoryListBean categoryListBean) {
                        super.onResponseSuccess(categoryListBean);

                        addTab(categoryListBean);
                    }


                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The request has completed, so onDestroyView has nothing left to dispose.
                        mDisposable = null;
                    }
                });
    }

    private void addTab(CategoryListBean result) {

        // Both lists are cleared first, so a repeated response replaces the tabs instead of adding
        // to them.
        categoryList = result.data;
        titleStrings.clear();
        fragmentList.clear();

        if (CollectionUtils.getSize(categoryList) > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                HomePageListFragmentNew hplfn = new HomePageListFragmentNew();
                // Each page receives its category id through the bundle that createBundle builds.
                hplfn.setArguments(HomePageListFragmentNew.createBundle(categoryList.get(i).id));
                titleStrings.add(categoryList.get(i).name);
                fragmentList.add(hplfn);
            }
        }

        // A new adapter is made every time, so the pager always reflects the fragmentList that was
        // just rebuilt.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // Setting the offscreen limit to the page count keeps every category page alive instead of
        // recreating pages on swipe.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());

        mBinding.magicIndicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleStrings.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                View customLayout = LayoutInflater.from(context).inflate(R.layout.include_home_video_top_category_title, null);

                final TextView titleText = customLayout.findViewById(R.id.tv_title);

                //文字宽度为 (标题长度 + 1) 个 18dp
                titleText.setWidth((titleStrings.get(index).length() + 1) * SizeUtils.dp2px(18));
                titleText.setText(titleStrings.get(index));
                titleText.setVisibility(View.VISIBLE);
                titleText.setGravity(Gravity.CENTER);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        //设置选中标题的颜色
                        titleText.setTextColor(Color.parseColor("#C63520"));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        //未选中标题的颜色
                        titleText.setTextColor(Color.parseColor("#333333"));

                    }

                    // onLeave and onEnter switch a title between a 14sp, normal, 80% opacity style
                    // and a 16sp, bold, full opacity style, so the current tab stands out.
                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        titleText.setTextSize(14);
                        titleText.setAlpha(0.8f);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        titleText.setTextSize(16);
                        titleText.setAlpha(1.0f);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });

                //标题点击事件
                titleText.setOnClickListener(v -> {
                        // index is the position captured for this title, so a tap jumps straight
                        // to its page.
                        mBinding.viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator with no indicator drawn under the titles.
                return null;
            }
        });


        mBinding.magicIndicator.setNavigator(commonNavigator);

        // Binding makes pager scrolls and page selections drive the title callbacks above.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // The ad check runs only after the tabs exist, and once the ad is closed it is not run
        // again.
        if(!isAdsClosed) {
            mViewModel.chechAds();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late response from calling addTab after the views it touches are
        // gone.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroyView();
    }
}
