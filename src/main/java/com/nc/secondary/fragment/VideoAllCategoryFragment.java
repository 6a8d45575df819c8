/*
 * Shows a paged two-column grid of videos for one category, filtered by category id, tag, area and
 * year. The four filters come from the arguments built by createBundle and are read in onCreate.
 * initData wires pull-to-refresh, load-more and item clicks, and each of them ends in
 * loadVideoData. loadVideoData requests page pageNum of PAGE_SIZE on the io scheduler and handles
 * the result on the main thread. Each load disposes the previous subscription, so only the latest
 * request reaches the adapter. reloadData swaps the filters and starts again from page 1.
 */
package com.nc.secondary.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseLazyBindingFragment;
import com.common.widget.GridSpacingItemDecoration;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.module_secondary.CategoryVideoListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.R;
import com.nc.secondary.adapter.CategoryDetailsVideoListHorizontalAdapter;
import com.nc.secondary.databinding.FragmentAllCategoryBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoAllCategoryFragment extends BaseLazyBindingFragment<FragmentAllCategoryBinding> {

    /**
     * Argument keys; createBundle writes them and onCreate reads them, so both must use the same
     * constant.
     */
    private static final String NAME_CATEGORY_ID = "category_id";
    private static final String NAME_TAG = "tag";
    private static final String NAME_AREA = "area";
    private static final String NAME_YEAR = "year";

    /**
     * Sent as the page size; a later page shorter than this is taken as the end of the list.
     */
    private final int PAGE_SIZE = 12;
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh and goes up only after a
     * non-empty page arrives.
     */
    private int pageNum = 0;

    private String categoryId, tag, area, year;
    /**
     * Subscription of the request in flight, kept so a new load or onFinished can dispose it.
     */
    private Disposable loadVideoDataDisposable;
    private CategoryDetailsVideoListHorizontalAdapter adapter;

    /**
     * A null filter is stored as is, read back as null in onCreate and passed on to the request
     * that way.
     */
    public static Bundle createBundle(String categoryId, String tag, String area, String year){
        Bundle args = new Bundle();
        args.putString(NAME_CATEGORY_ID, categoryId);
        args.putString(NAME_TAG, tag);
        args.putString(NAME_AREA, area);
        args.putString(NAME_YEAR, year);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments all four filters stay null; they are filled before super.onCreate
        // runs.
        Bundle args = getArguments();
        if(args != null){
            categoryId = args.getString(NAME_CATEGORY_ID);
            tag = args.getString(NAME_TAG);
            area = args.getString(NAME_AREA);
            year = args.getString(NAME_YEAR);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_category;
    }

    @Override
    protected void initData() {
        pageNum = 1;

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideoData(true);
            }
        });

        adapter = new CategoryDetailsVideoListHorizontalAdapter();
        mBinding.rvData.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        mBinding.rvData.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(5), false));
        mBinding.rvData.setAdapter(adapter);
        adapter.bindToRecyclerView(mBinding.rvData);
        // Load-more calls loadVideoData(false), which keeps pageNum and appends rather than
        // replaces.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideoData(false);
            }
        }, mBinding.rvData);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads this.adapter because the lambda parameter of the same name shadows the field;
            // a null item is ignored.
            VideoDetailsBean item = this.adapter.getItem(position);
            if(item == null)
                return;

            ARouterNavigator.navigateVideoPlayerActivity(getContext(), item.id);
        });

        loadVideoData(true);
    }

    private void loadVideoData(boolean isRefresh){
        if(isRefresh){
            pageNum = 1;
            mBinding.swipeRefreshLayout.setRefreshing(true);
        }

        // Disposing first stops an older response from landing after this one, for example a
        // load-more still pending when the user pulls to refresh.
        cancelLoadVideoDataDisposable();

        ApiModel
                .getApiCore()
                .getCategoryVideoListByAll(categoryId, tag, area, year, pageNum, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<CategoryVideoListResponse>(){
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so cancelLoadVideoDataDisposable can dispose this request later.
                        loadVideoDataDisposable = disposable;
                    }

                    @Override
                    public void onResponseSuccess(CategoryVideoListResponse response) {
                        super.onResponseSuccess(response);
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // Turns load-more back on, since an earlier short page may have switched
                        // it off before this refresh.
                        adapter.setEnableLoadMore(true);

                        // An empty first page shows the empty layout; an empty later page ends
                        // load-more without advancing pageNum.
                        if( response.data == null || response.data.getList() == null || response.data.getList().size() == 0 ){
                            if(isRefresh)
                                showEmptyView();
                            else
                                adapter.loadMoreEnd(true);
                            return;
                        }

                        // A refresh replaces the whole list; a later page is appended to what is
                        // shown.
                        if(isRefresh){
                            adapter.setNewData(response.data.getList());
                        }else{
                            adapter.addData(response.data.getList());

                            // With PAGE_SIZE 12, a page of 12 only completes the footer and keeps
                            // load-more on, while a page of 7 is appended and then ends load-more.
                            if( response.data.getList().size() < PAGE_SIZE ){
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd(true);
                                adapter.setEnableLoadMore(false);
                            }else{
                                adapter.loadMoreComplete();
                            }
                        }

                        // If the rows shown do not fill the RecyclerView, load-more is turned off
                        // so the footer does not keep asking for pages.
                        adapter.disableLoadMoreIfNotFullPage(mBinding.rvData);
                        // Example: after page 1 loads, pageNum becomes 2, so the next load-more
                        // asks for page 2.
                        pageNum++;
                    }

                    @Override
                    public void onResponseError(CategoryVideoListResponse response) {
                        // The error layout replaces the list only when nothing is shown; rows
                        // already loaded stay visible.
                        onFailed();
                        if (adapter != null && adapter.getData().size() == 0){
                            showErrorView();
                        }
                        super.onResponseError(response);
                    }

                    @Override
                    public void onNetworkException(Exception e) {
                        // A network exception only stops the spinner and marks a failed load-more;
                        // the error layout is not shown.
                        onFailed();
                    }

                    // Stops the spinner; a failed page offers a retry from its footer.
                    private void onFailed() {
                        // Called for both refresh and load-more failures; loadMoreFail applies
                        // only to a load-more.
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        if (adapter != null && !isRefresh){
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Clears the finished subscription so the field does not keep it.
                        cancelLoadVideoDataDisposable();
                        super.onFinished();
                    }
                });
    }

    /**
     * Clearing the data with setNewData(null) lets the empty layout take the list's place.
     */
    private void showEmptyView(){
        if(adapter != null){
            adapter.setEmptyView(R.layout.layout_empty_data, mBinding.rvData);
            adapter.setNewData(null);
        }
    }

    /**
     * Used only when the adapter holds no data, so clearing it loses nothing that was on screen.
     */
    private void showErrorView(){
        adapter.setEmptyView(R.layout.layout_network_error, mBinding.rvData);
        adapter.setNewData(null);
    }

    /**
     * Can be called any number of times; the field ends up null in every case.
     */
    private void cancelLoadVideoDataDisposable(){
        if(loadVideoDataDisposable != null && !loadVideoDataDisposable.isDisposed())
            loadVideoDataDisposable.dispose();
        loadVideoDataDisposable = null;
    }

    /**
     * Uses mBinding and adapter, so it must only be called after initData has run.
     */
    public void reloadData(String categoryId, String tag, String area, String year){
        this.categoryId = categoryId;
        this.tag = tag;
        this.area = area;
        this.year = year;
        loadVideoData(true);
    }
}
