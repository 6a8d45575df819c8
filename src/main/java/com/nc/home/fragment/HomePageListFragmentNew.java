/*
 * Loads the home video list for one category type and shows it as an optional ad banner above a
 * single-column list of categories, with pull-to-refresh. onCreate reads the type from the
 * arguments, and initData then wires up the adapter, the click routing and the refresh spinner
 * before starting the first request. refreshData fetches on the io scheduler and delivers on the
 * main thread, passing success to loadDataToUI and a network failure to showErrorView. The pending
 * subscription is kept in mDisposable so that onDestroy can cancel a request that is still
 * running.
 */
package com.nc.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.base.BaseLazyBindingFragment;
import com.common.utils.GlideUtils;
import com.nc.home.R;
import com.nc.home.adapter.HomeVideoCategoryTypeAdapter;
import com.nc.home.databinding.FragmentHomePageHomeListBinding;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.home_new.HomeAllVideoInfoResponse;
import com.nc.lib_coremodel.bean.home_new.HomeVideoCategoryVideoListBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.lib_coremodel.utils.AdsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePageListFragmentNew extends BaseLazyBindingFragment<FragmentHomePageHomeListBinding> {

    /**
     * Argument key written by createBundle and read back in onCreate.
     */
    private static final String VIDEO_TYPE = "video_type";
    private HomeVideoCategoryTypeAdapter homeVideoCategoryTypeAdapter;
    /**
     * Stays null when the fragment has no arguments, and is then passed unchanged to the request.
     */
    private String type;
    /**
     * Set when the request subscribes and cleared in onFinished, so it is non-null only while a
     * request is outstanding.
     */
    private Disposable mDisposable;

    /**
     * Callers pass the result to setArguments so that onCreate can read the type.
     */
    public static Bundle createBundle(String videoType) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_TYPE, videoType);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        type = bundle.getString(VIDEO_TYPE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_page_home_list;
    }

    @Override
    protected void initData() {
        homeVideoCategoryTypeAdapter = new HomeVideoCategoryTypeAdapter();
        // A span count of 1 with vertical orientation gives a single-column list.
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerview.setAdapter(homeVideoCategoryTypeAdapter);
        // Routes each click by kind: the more arrow opens the category screen by id and show type,
        // a child item opens the player by video id, and an ad goes to AdsUtils.
        homeVideoCategoryTypeAdapter.setOnItemMultiTypeClickListener(new HomeVideoCategoryTypeAdapter.OnItemMultiTypeClickListener() {
            @Override
            public void onMoreClicked(HomeVideoCategoryVideoListBean homeVideoCategoryVideoListBean, int type) {
//          向右箭头
                ARouterNavigator.navigateVideoCategoryByIdActivity(getContext(), homeVideoCategoryVideoListBean.getId(), homeVideoCategoryVideoListBean.getShowType());
            }

            @Override
            public void onChildListItemClicked(VideoDetailsBean videoDetailsBean, int clickPosition, int childPosition) {
//          视频列表点击
                ARouterNavigator.navigateVideoPlayerActivity(getContext(), videoDetailsBean.id);
            }

            @Override
            public void onAdsClicked(AdsBean adBean, int adPosition) {
//          广告栏
                AdsUtils.jumpAds(adBean, getContext());
            }
        });

        // Pull-to-refresh reruns the same request for the same type; the first load is started
        // directly at the end of initData.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        mBinding.swipeRefreshLayout.setColorSchemeColors(
                Color.parseColor("#C63520"), Color.WHITE);
        mBinding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.BLACK);
        refreshData();
    }

    private void refreshData() {
        // The spinner is shown for the first load too, and is turned off only in onFinished.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        ApiModel.getApiCore().homeVideoListNew(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<HomeAllVideoInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onDestroy can cancel the request if the fragment goes
                        // away before it completes.
                        mDisposable = d;
                    }

                    @Override
                    public void onNetworkException(Exception e) {
                        super.onNetworkException(e);
                        showErrorView();
                    }

                    @Override
                    public void onResponseSuccess(HomeAllVideoInfoResponse response) {
                        super.onResponseSuccess(response);
                        // Category and gap lists may be null and are passed on as they are; only
                        // the rolls list is replaced.
                        List<HomeVideoCategoryVideoListBean> categoryList = response.getData().getCategory();
                        List<AdsBean> advList = response.getData().getRolls();
                        List<AdsBean> adsBannerList = response.getData().getGap();
                        // Swapping null for an empty list lets the banner listeners capture a
                        // non-null list; loadDataToUI still treats empty the same as null.
                        if (advList == null) {
                            advList = new ArrayList<>();
                        }
                        loadDataToUI(advList, categoryList, adsBannerList);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Clearing the reference tells onDestroy that nothing is left to cancel.
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        mDisposable = null;
                    }
                });
    }

    /**
     * The adapter always gets the categories and gap ads first, then the visibility is decided.
     * With no rolls and no categories, the empty view is shown. With 3 rolls and 0 categories, the
     * list is hidden and the banner is shown. With 0 rolls and some categories, the banner is
     * hidden and the list stays as it is.
     */
    private void loadDataToUI(List<AdsBean> advList, List<HomeVideoCategoryVideoListBean> categoryList, List<AdsBean> adsBannerList) {
        homeVideoCategoryTypeAdapter.setNewInstance(categoryList, adsBannerList);
        if ((advList != null && advList.size() != 0) || (categoryList != null && categoryList.size() != 0)) {
            if (categoryList == null || categoryList.size() == 0) {
                mBinding.recyclerview.setVisibility(View.GONE);
            }
            if (advList != null && advList.size() != 0) {
                // Both lambdas capture advList, so position indexes the same list that
                // setBannerData receives.
                mBinding.banner.setOnItemClickListener((banner, model, view, position) -> {
                    AdsUtils.jumpAds(advList.get(position), getContext());
                });
                mBinding.banner.loadImage((banner, model, view, position) -> {
                    // Each banner page is inflated from layout_banner_common_image, and its
                    // iv_banner image is filled from the ad at that position.
                    ImageView bannerImage = view.findViewById(R.id.iv_banner);
                    GlideUtils.loadImage(advList.get(position).getImage(), bannerImage);
                });
                mBinding.banner.setBannerData(R.layout.layout_banner_common_image, advList);
                mBinding.bannerOutLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.bannerOutLayout.setVisibility(View.GONE);
            }
        } else {
            showEmptyView();
        }
    }


    /**
     * Hides the banner and clears the adapter data so that only the empty-data layout shows.
     */
    private void showEmptyView() {
        mBinding.bannerOutLayout.setVisibility(View.GONE);
        homeVideoCategoryTypeAdapter.setEmptyView(R.layout.layout_empty_data);
        homeVideoCategoryTypeAdapter.setNewData(null);
    }

    /**
     * The same as showEmptyView, except that it uses the network-error layout.
     */
    private void showErrorView() {
        mBinding.bannerOutLayout.setVisibility(View.GONE);
        homeVideoCategoryTypeAdapter.setEmptyView(R.layout.layout_network_error);
        homeVideoCategoryTypeAdapter.setNewData(null);
    }


    @Override
    public void onDestroy() {
        // Cancels any request still in flight so that its callbacks never reach the binding after
        // the fragment is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
