/*
 * Shows a refreshable list of home video categories with a banner, fetched from the API for this
 * fragment's type on each refresh. refreshData requests the list for getType(), hands the category
 * list to the base fragment as content and wraps the banner rolls as extra data under key 0. The
 * running request's Disposable is kept so onDestroy can cancel a request still in flight, and
 * onFinished ends the refresh indicator. Item clicks route to category, player or banner pages
 * through ARouterNavigator.
 */
package com.nc.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.os.Parcelable;
import android.util.SparseArray;

import com.blankj.utilcode.util.ToastUtils;
import com.nc.home.R;
import com.nc.home.adapter.HomeMainAdapter;
import com.nc.home.data.BannerRollsBean;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.home.HomeVideoListBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tzy.base.BaseDelayViewFragment;
import tzy.base.BasePageAdapter;
import tzy.refreshlayout.MyRefreshLayout;

public class HomeListFragment extends BaseDelayViewFragment<HomeVideoListBean.VideoListBean> {
    private Disposable mDisposable;
    /**
     * Fetched in onAttach, so it is ready before any click handler reads the auth token.
     */
    private UserInfoManager mUserInfoManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mUserInfoManager = UserInfoManager.getInstance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_home_main_list;
    }

    @Override
    protected Class<? extends BasePageAdapter<HomeVideoListBean.VideoListBean, ?>> getAdapterClass() {
        return HomeMainAdapter.class;
    }

    /**
     * The listener is attached right after the base class creates the adapter, casting it to
     * HomeMainAdapter since getAdapterClass names that type.
     */
    @Override
    protected void afterAdapterCreated(BasePageAdapter<HomeVideoListBean.VideoListBean, ?> adapter) {
        ((HomeMainAdapter) adapter).setListener(new HomeMainAdapter.OnHomeItemClickListener() {
            @Override
            public void onBannerItemClick(HomeVideoListBean.Ad ads) {
                navigateByParam(ads);
            }

            private void navigateNativePage(HomeVideoListBean.Ad ads) {
                ToastUtils.showShort("跳原生页面");
            }

            private void navigateBannerH5(HomeVideoListBean.Ad ads) {
                // An empty URL is skipped; otherwise the H5 page receives the title, the current
                // auth token and the ad id.
                if (TextUtils.isEmpty(ads.url)) return;
                ARouterNavigator.navigateBannerH5(getContext(), ads.url, ads.title, mUserInfoManager.getAuthToken(), ads.id);
            }

            private void navigateByParam(HomeVideoListBean.Ad ads) {
                // Banners with an empty isNative are ignored; "1" takes the native branch, which
                // only shows a toast, and any other value opens the banner URL as an H5 page.
                if (TextUtils.isEmpty(ads.isNative)) return;

                switch (ads.isNative) {
                    case "1"://原生页面
                        navigateNativePage(ads);
                        break;
                    default:
                        navigateBannerH5(ads);
                }
            }

            @Override
            public void onVideoItemMoreClick(String id, String type, String name, int position) {
                ARouterNavigator.navigateVideoCategoryByIdActivity(getContext(), id, name);
            }

            @Override
            public void onVideoItemClick(VideoDetailsBean data, int parentId, int position) {
                ARouterNavigator.navigateVideoPlayerActivity(getContext(), data.id);
            }

        });
    }

    @Override
    public void onProgressRefresh(MyRefreshLayout refreshLayout) {
        // A progress-triggered refresh reloads the same way as a pull refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(MyRefreshLayout refreshLayout) {
        // getType supplies the key that selects which home list the API returns.
        refreshData(getType());
    }

    @Override
    public void onLoading(MyRefreshLayout refreshLayout) {

    }

    private void refreshData(String cis) {
        ApiModel.getApiCore().homeVideoList(cis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<HomeVideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this request while it is still running.
                        mDisposable = d;
                    }

                    @Override
                    public void onNetworkException(Exception e) {
                        super.onNetworkException(e);
                        // Lets the base fragment show its network-error state after the observer's
                        // own handling.
                        setDataIfNetworkError();
                    }

                    @Override
                    public void onResponseSuccess(HomeVideoListBean data) {
                        super.onResponseSuccess(data);
                        // The response is split in two: categories become the list rows and the
                        // rolls become the banner.
                        List<HomeVideoListBean.VideoListBean> contentData = data.data.category;
                        List<HomeVideoListBean.Ad> sliderData = data.data.rolls;

                        BannerRollsBean rollsBean = new BannerRollsBean(sliderData);
                        SparseArray<Parcelable> extraData = new SparseArray<>();
                        // The banner bean is stored under key 0, the key a reader of the extra
                        // data must use.
                        extraData.put(0, rollsBean);
                        setDataWithExtraIfSuccess(contentData, extraData);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The refresh indicator stops whether the request succeeded or failed, and
                        // the finished request's Disposable is dropped.
                        finishRefreshOrLoad();
                        mDisposable = null;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing a request still in flight keeps its callbacks from reaching a destroyed
        // fragment.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
