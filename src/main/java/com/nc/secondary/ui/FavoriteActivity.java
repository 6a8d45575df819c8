/*
 * Lists the user's favorite videos and lets the user delete a selection of them. loadData requests
 * the list with the stored auth token and user id on an IO thread and hands the result to
 * FavoriteAdapter on the main thread; tapping an item opens the video player with that item's id.
 * The manage button toggles a mode in which the adapter shows selection state, swipe refresh is
 * disabled, and a bottom bar offers select all and delete. isManageStatus and isSelectedAll mirror
 * that bar. A delete sends the selected ids as one comma-joined string, removes the items locally
 * on success, and reloads the list on error.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.VideoDetailListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.adapter.FavoriteAdapter;
import com.nc.secondary.databinding.ActivityFavoriteBinding;
import com.nc.secondary.viewmodel.FavoriteViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * 我的收藏
 */
@Route(path = ARouterPath.FavoiteActivity)
public class FavoriteActivity extends BaseMvvmActivity<ActivityFavoriteBinding, FavoriteViewModel> {
    private FavoriteAdapter adapter;
    /**
     * Set in onSubscribe and disposed before each new load, so only one list request is live at a
     * time.
     */
    private Disposable queryWatchListDisposable;//加载列表
    private boolean isManageStatus = false;//管理状态 true：是管理状态
    /**
     * Drives the select-all icon and label through setSelectedViewStatus. It flips on each press
     * of ivAllStatus and is reset to false when manage mode is left.
     */
    private boolean isSelectedAll = false;//是否是全部选中
    /**
     * Subscription of the running delete request, disposed before another delete starts.
     */
    private Disposable removeHistoryDisposable;//删除数据

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected FavoriteViewModel initViewModel() {
        BaseViewModelFactory variousViewModel = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, variousViewModel).get(FavoriteViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(mBinding.rlToolbarRoot);
        setToolbar(mBinding.includeToolbar.toolbar);
        mBinding.includeToolbar.tvTitleCenter.setText("我的收藏");
        adapter = new FavoriteAdapter();
        // A staggered grid with one span and vertical orientation lays items out as a
        // single-column list.
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //点击跳转
            ARouterNavigator.navigateVideoPlayerActivity(this,String.valueOf(this.adapter.getItem(position).id));
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
        adapter.bindToRecyclerView(mBinding.recyclerview);
        adapter.setEmptyView(R.layout.layout_empty_favorite);
        clickInit();
        // The first load runs as a refresh, so the spinner shows while it waits.
        loadData(true);
    }

    private void clickInit() {
        //底部删除按钮
        mBinding.tvDelelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoDetailsBean> deleteds = getAllSelectData();
                // A null or empty selection only shows a toast. This also keeps
                // removedSelectedData from running on an empty list, where there would be no
                // trailing comma to strip.
                if (deleteds == null || deleteds.size() == 0) {
                    ToastUtils.showShort("没有选中任何数据，无法删除");
                    return;
                }
                removedSelectedData(getAllSelectData());
            }
        });
        //全选/全不选
        mBinding.ivAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before it is flipped. Example: with isSelectedAll false, a
                // press selects every item, sets the flag to true, and switches the icon to the
                // selected image and the label to the deselect text.
                if (isSelectedAll) {
                    unSelectAll();
                } else {
                    selectAll();
                }
                isSelectedAll = !isSelectedAll;
                setSelectedViewStatus();
            }
        });
        //管理
        mBinding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManageStatus) {
                    //退出管理模式
                    mBinding.rlManage.setVisibility(View.GONE);
                    mBinding.tvManage.setText("管理");
                    quitManageMode();
                    isSelectedAll = false;
                    setSelectedViewStatus();
                } else {
                    // With no items, the early return also skips the toggle at the end, so
                    // isManageStatus stays false.
                    if(getAllDataCount() == 0){
                        ToastUtils.showShort("没有可以管理的数据");
                        return;
                    }
                    //进入管理
                    mBinding.rlManage.setVisibility(View.VISIBLE);
                    mBinding.tvManage.setText("取消");
                    enterManageMode();
                }
                // The flip runs after either branch, so the flag matches the mode just entered or
                // left.
                isManageStatus = !isManageStatus;//改变管理状态
            }
        });
    }

    private void setSelectedViewStatus() {
        mBinding.ivAllStatus.setImageResource(isSelectedAll ? R.mipmap.ic_manage_selected : R.mipmap.ic_manage_unselected);
        mBinding.tvStatusText.setText(isSelectedAll ? "全不选" : "全选");
    }

    private void refreshData() {
        List<VideoDetailsBean> mDatas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            VideoDetailsBean searchResultBean = new VideoDetailsBean();
            searchResultBean.hLogo = "https://t7.baidu.com/it/u=3616242789,1098670747&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1585463281&t=9e5093f78cb7c4d2a4bed3faac62eafd";
            searchResultBean.name = "好看视频，要好看";
            searchResultBean.title = "精彩不容错过";
            mDatas.add(searchResultBean);
        }
        adapter.setNewData(mDatas);
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    private void loadData(boolean isRefresh) {
        Log.d(TAG, "loadData: " + (isRefresh ? " 刷新操作" : " 加载更多"));
        // A refresh shows the spinner. A non-refresh call instead disables the swipe layout so no
        // pull can start during the load. onFinished re-enables the layout and clears the spinner
        // in both cases.
        if (isRefresh) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
        } else {
            mBinding.swipeRefreshLayout.setEnabled(false);
        }
        // Any earlier list request is disposed first, so its late response cannot overwrite newer
        // data in the adapter.
        cancelWatchgListDisposable();
        ApiModel.getApiCore().queryFavoriteVideo(UserInfoManager.getInstance().getAuthToken(),
                UserInfoManager.getInstance().getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<VideoDetailListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        queryWatchListDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(VideoDetailListResponse videoDetailListResponse) {
                        // The response's data list replaces the whole adapter content.
                        List<VideoDetailsBean> videoDetailsBeanList = videoDetailListResponse.getData();
                        //准备数据给adapter
                        adapter.setNewData(videoDetailsBeanList);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        //恢复刷新状态
                        mBinding.swipeRefreshLayout.setEnabled(true);
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // The stored subscription is disposed once the request finishes, so a
                        // later cancelWatchgListDisposable finds it already disposed.
                        if (queryWatchListDisposable != null) {
                            queryWatchListDisposable.dispose();
                        }
                    }

                    @Override
                    public void onResponseError(VideoDetailListResponse baseBean) {
                        super.onResponseError(baseBean);
                    }
                });

    }

    private void cancelWatchgListDisposable() {
        if (queryWatchListDisposable != null) {
            // The field is nulled only when it still held a live subscription. An already disposed
            // one stays referenced until the next onSubscribe replaces it.
            if (!queryWatchListDisposable.isDisposed()) {
                queryWatchListDisposable.dispose();
                queryWatchListDisposable = null;
            }
        }
    }

    private void cancelRmoveHistoryDisposable() {
        if (removeHistoryDisposable != null) {
            if (!removeHistoryDisposable.isDisposed()) {
                removeHistoryDisposable.dispose();
                removeHistoryDisposable = null;
            }
        }
    }

    /**
     * 获取选中的个数
     */
    public int getSelectCount() {
        // This helper and the ones below return 0, an empty list, or nothing while adapter is
        // null, that is, before initDataAfaterSetView creates it.
        if (adapter == null) {
            return 0;
        }
        return adapter.getSelectedSize();
    }

    /**
     * 获取全部数据的个数
     */
    public int getAllDataCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getAllCountSize();
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (adapter == null) {
            return;
        }
        adapter.selectAllStatus(true);
    }

    /**
     * 取消全选
     */
    public void unSelectAll() {
        if (adapter == null) {
            return;
        }
        adapter.selectAllStatus(false);
    }

    /**
     * 进入管理模式
     */
    public void enterManageMode() {
        if (adapter == null) {
            return;
        }
        adapter.setManagaMode(true);
        // Pull-to-refresh is off while managing, so a reload cannot replace the list under the
        // user's selection.
        mBinding.swipeRefreshLayout.setEnabled(false);
    }

    /**
     * 退出管理模式
     */
    public void quitManageMode() {
        if (adapter == null) {
            return;
        }
        adapter.setManagaMode(false);
        mBinding.swipeRefreshLayout.setEnabled(true);
    }

    public List<VideoDetailsBean> getAllSelectData() {
        if (adapter == null) {
            return new ArrayList<>();
        }
        return adapter.getAllSelectedData();
    }

    /**
     * 删除指定的数据
     */
    public void removedSelectedData(List<VideoDetailsBean> datas) {
        if (adapter == null) {
            return;
        }
        //得到这些 id
        StringBuilder stringBuilder = new StringBuilder();
        for (VideoDetailsBean videoDetailsBean : datas) {
            stringBuilder.append(videoDetailsBean.id);
            stringBuilder.append(",");
        }
        // Each id is followed by a comma, and the last comma is dropped. Example: ids 5 and 9
        // build "5,9," and then "5,9". This needs a non-empty list, which the delete button
        // handler checks.
        stringBuilder = stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        Log.d(TAG, "removedSelectedData: 得到的ids为： --" + stringBuilder);
        String userId = UserInfoManager.getInstance().getUserId();
        String authToken = UserInfoManager.getInstance().getAuthToken();
        //传递到网络上 删除ids相关的收藏
        cancelRmoveHistoryDisposable();
        ApiModel.getApiCore().manageFavoriteListByIds(authToken, userId, stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        removeHistoryDisposable = d;
                    }

                    @Override
                    public void onFinished() {
                        // The subscription stored in onSubscribe is disposed as the request ends.
                        removeHistoryDisposable.dispose();
                        super.onFinished();
                    }

                    @Override
                    public void onResponseSuccess(BaseBean baseBean) {
                        // The toast appears when code is "0" or the message contains 成功. The
                        // selected items are removed from the adapter on every success callback,
                        // whether or not that check passed.
                        if (StringUtils.equals(baseBean.code, "0") || baseBean.msg.contains("成功")) {
                            ToastUtils.showLong("删除记录成功");
                        }
                        adapter.removedSelectedData(datas);
                        super.onResponseSuccess(baseBean);
                    }

                    @Override
                    public void onResponseError(BaseBean baseBean) {
                        super.onResponseError(baseBean);
                        // After a failed delete the list is fetched again, so the screen shows
                        // what the server still holds.
                        loadData(true);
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
