/*
 * Shows the locally stored watch history as a paged single-column list with pull-to-refresh and
 * load-more, and serves the selection and deletion calls of IRecycleViewManagable.
 * initDataAfaterSetView creates the adapter and its listeners, then starts the first refresh.
 * loadData asks the repository for pages of PAGE_SIZE rows, and pageIndex is shared by refresh and
 * load-more. While one kind of load runs, the other gesture is switched off, and the repository
 * callback switches it back on. Deletion removes rows from the local database by video id and
 * updates the adapter only when every requested row was deleted.
 */
package com.nc.secondary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmFragment;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.adapter.WatchHistoryAdapter;
import com.nc.secondary.databinding.FragmentWatchHistoryBinding;
import com.nc.secondary.fragment.viewmodel.WatchHistoryFragmentViewModel;
import com.nc.secondary.interfaces.IRecycleViewManagable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryFragment extends BaseMvvmFragment<FragmentWatchHistoryBinding,WatchHistoryFragmentViewModel> implements IRecycleViewManagable<WatchHistoryLocal> {
    /**
     * Package-private so RemoveHistoryObserver can reach it. It is created in
     * initDataAfaterSetView, so every interface method below returns early while it is still null.
     */
    WatchHistoryAdapter adapter;
    /**
     * The 1-based page the next load will ask for. Refresh and the last page reset it to 1, and
     * each full page moves it up by one.
     */
    private int pageIndex = 1;
    //每页请求观看历史的个数
    private final int PAGE_SIZE = 10;
    private Disposable queryWatchListDisposable;

    public WatchHistoryFragment() {}

    @Override
    protected int getViewByResourceId() {
        return R.layout.fragment_watch_history;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected WatchHistoryFragmentViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this,factory).get(WatchHistoryFragmentViewModel.class);
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        adapter = new WatchHistoryAdapter();
        // A staggered grid with one vertical span lays the items out as a plain single-column
        // list.
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转播放器路由
                ARouterNavigator.navigateVideoPlayerActivity(getContext(),String.valueOf(WatchHistoryFragment.this.adapter.getData().get(position).getVideoId()));
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // setEmptyView by layout id inflates into the bound RecyclerView, so the adapter has to be
        // bound first.
        adapter.bindToRecyclerView(mBinding.recyclerview);
        adapter.setEmptyView(R.layout.layout_empty_watch_history);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        },mBinding.recyclerview);
        // The first load runs as a refresh, so it starts at page 1.
        loadData(true);
    }

    /**
     * 刷新和加载数据
     * @param isRefresh
     *          true :  刷新数据，恢复 pageIndex = 1
     *          false：加载更多
     */
    private void loadData(boolean isRefresh){
        Log.d(TAG, "loadData: " + (isRefresh ? " 刷新操作" : " 加载更多"));
        Log.d(TAG, "loadData: 页面"+pageIndex);
        // A refresh shows the spinner and restarts at page 1. Load-more keeps the current page and
        // turns off pull-to-refresh, so the two loads cannot both change pageIndex.
        if(isRefresh){
            mBinding.swipeRefreshLayout.setRefreshing(true);
            pageIndex = 1;
        }else {
            //正在加载更多，禁止下拉刷新
            mBinding.swipeRefreshLayout.setEnabled(false);
        }
        // Load-more stays off for both kinds of load until the callback turns it back on.
        adapter.setEnableLoadMore(false);//正在刷新或者加载更多，禁用此功能
        RepositoryProvider.provideWatchHistoryRepository().getAllByPage(pageIndex, PAGE_SIZE, new WatchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<WatchHistoryLocal> dataList) {
                adapter.setEnableLoadMore(true);
                // A refresh replaces the whole list, while load-more appends the new page to it.
                if(isRefresh){
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(dataList);
                }else{
                    //加载完成，启用下拉刷新
                    mBinding.swipeRefreshLayout.setEnabled(true);
                    //刷加载更多
                     adapter.addData(dataList);
                }
                // A null result is treated as the end of the data: load-more is finished and
                // pageIndex goes back to 1.
                if(null == dataList){
                    adapter.loadMoreEnd(true);
                    pageIndex = 1;
                }else{
                    for(int i = 0; i < dataList.size(); i++){
                        Log.d(TAG, "onHistoriesLoaded: 电影ID为："+dataList.get(i).getVideoId());
                    }
                    // With PAGE_SIZE 10, a page of 7 rows ends load-more and resets pageIndex to
                    // 1. A page of exactly 10 calls loadMoreComplete and moves page 1 to 2, so a
                    // last full page leads to one more request that comes back short.
                    if(dataList.size() < PAGE_SIZE) {
                        Log.d(TAG, "onHistoriesLoaded: 小于"+PAGE_SIZE+"，没有下一页");
                        adapter.loadMoreEnd(true);
                        pageIndex = 1;
                    } else{
                        Log.d(TAG, "onHistoriesLoaded: 大于"+PAGE_SIZE+"，还有下一页");
                        adapter.loadMoreComplete();
                        pageIndex++;
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // When the repository reports no data, this only disposes the stored query
                // subscription, if there is one.
                if (queryWatchListDisposable != null){
                    queryWatchListDisposable.dispose();
                }
            }
        });
    }

    @Override
    protected void initOtherObseravable() {

    }

    /**
     * 取消查询观看历史请求
     */
    private void cancelWatchgListDisposable(){
        // Does nothing when no request is held or it is already disposed; otherwise it disposes
        // the request and clears the reference.
        if(queryWatchListDisposable == null || queryWatchListDisposable.isDisposed()) return;
        queryWatchListDisposable.dispose();
        queryWatchListDisposable = null;
    }

    //删除观看记录的请求
    Disposable removeHistoryDisposable;
    private void cancelRmoveHistoryDisposable(){
        if(removeHistoryDisposable == null || removeHistoryDisposable.isDisposed()) return;
        removeHistoryDisposable.dispose();
        removeHistoryDisposable = null;
    }

    /**
     * Fills the adapter with ten locally built entries that share one image, name and title but
     * have no video id, then stops the refresh spinner.
     */
    private void refreshData(){
        List<WatchHistoryLocal> dataList = new ArrayList<>();
        for(int i = 0; i<10; i++){
            WatchHistoryLocal watchHistory = new WatchHistoryLocal();
            watchHistory.setVideoImageUrl("https://t7.baidu.com/it/u=3616242789,1098670747&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1585463281&t=9e5093f78cb7c4d2a4bed3faac62eafd");
            watchHistory.setVideoName("好看视频，要好看");
            watchHistory.setTitle("精彩不容错过");
            dataList.add(watchHistory);
        }
        adapter.setNewData(dataList);
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getSelectCount() {
        // Before view setup both counts return 0 instead of touching the adapter.
        if(null == adapter) return  0;
        return adapter.getSelectedSize();
    }

    @Override
    public int getAllDataCount() {
        if (null == adapter) return 0;
        return adapter.getAllCountSize();
    }

    @Override
    public void selectAll() {
        if (adapter == null)return;
        adapter.selectAllStatus(true);
    }

    @Override
    public void unSelectAll() {
        if (adapter == null)return;
        adapter.selectAllStatus(false);
    }

    @Override
    public void enterManageMode() {
        if (adapter == null)return;
        adapter.setManagaMode(true);
        mBinding.swipeRefreshLayout.setEnabled(false);//禁用下拉刷新
        adapter.setEnableLoadMore(false);//禁用加载更多
    }

    @Override
    public void quitManageMode() {
        if(adapter == null)return;
        adapter.setManagaMode(false);
        mBinding.swipeRefreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public List<WatchHistoryLocal> getAllSelectData() {
        // Before setup this returns a new empty list, so callers get an empty list rather than
        // null.
        if (adapter == null) return new ArrayList<>();
        return adapter.getAllSelectedData();
    }

    @Override
    public void removedSelectedData(List<WatchHistoryLocal> dataList) {
        if(adapter == null) return;
        //从本地数据库删除所选记录
        List<Long> idList = new ArrayList<>();
        // Each selected entry's video id becomes a Long, which is the key the repository deletes
        // by.
        for(WatchHistoryLocal watchHistory : dataList){
            idList.add(Long.valueOf(watchHistory.getVideoId()));
        }
        int result = RepositoryProvider.provideWatchHistoryRepository().deleteWatchHistoriesByIds(idList);
        // The result is treated as the number of rows deleted. If 3 are selected and 2 are
        // deleted, the partial branch only logs, and the adapter keeps all 3 rows.
        if(result == 0 ) {
            Log.d(TAG, "removedSelectedData: 数据删除失败");
        }else if(result == dataList.size() ){
            Log.d(TAG, "removedSelectedData: 所选数据全部删除");
            adapter.removedSelectedData(dataList);
        }else {
            Log.d(TAG, "removedSelectedData: 部分数据删除成功");
        }
    }
}
