/*
 * Loads the category list from the API into a one-column list with pull-to-refresh, and opens the
 * category-by-id screen when an item is tapped. initData sets up the list and then calls
 * refreshData, which first cancels any request still pending. The request runs on the IO scheduler
 * and its result is handled on the main thread. A successful, non-empty result fills the adapter,
 * an empty one shows the empty layout, and a failure shows the network-error layout.
 * initCategoryDisposable is the one handle that refreshData, onFinished and
 * cancelInitCategoryDisposable share.
 */
package com.nc.home.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.common.base.BaseLazyBindingFragment;
import com.common.widget.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.nc.home.R;
import com.nc.home.adapter.HomeCategoryAdapter;
import com.nc.home.databinding.FragmentHomeCategoryBinding;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.home_new.HomeCategoryResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeCategoryFragment extends BaseLazyBindingFragment<FragmentHomeCategoryBinding> {



    private HomeCategoryAdapter adapter;

    /**
     * Set in onSubscribe and cleared on finish, so it is non-null only while a request is pending.
     */
    private Disposable initCategoryDisposable;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_category;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mBinding.llTop)
                .init();
        adapter = new HomeCategoryAdapter();
        // One span in StaggeredGridLayoutManager's orientation 1 (VERTICAL) gives a single
        // vertical column.
        mBinding.rvData.setLayoutManager(new StaggeredGridLayoutManager(1,1));
        mBinding.rvData.setAdapter(adapter);
        // The 11dp gap is converted to pixels here, because the decoration takes a pixel size.
        mBinding.rvData.addItemDecoration(new GridSpacingItemDecoration(1, SizeUtils.dp2px(11), false));
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        adapter.setEnableLoadMore(false);
        // The adapter is bound before the first refreshData, so showEmptyView and showErrorView
        // can inflate their layouts by resource id into this list.
        adapter.bindToRecyclerView(mBinding.rvData);
        refreshData();
        // This listener is set after refreshData but before any item can appear, because the
        // response is delivered later on the main thread.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Position i indexes the adapter's current data, and the numeric category id is sent
            // as a String.
            ARouterNavigator.navigateVideoCategoryByIdActivity(getContext(),
                    String.valueOf(HomeCategoryFragment.this.adapter.getData().get(i).getCategoryId()),"1");
        });

    }

    private void refreshData() {
        // Cancelling first means that a pull-to-refresh during a pending load leaves only the
        // newer request to deliver a result.
        cancelInitCategoryDisposable();
        ApiModel.getApiCore().getCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<HomeCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        initCategoryDisposable = disposable;
                    }

                    @Override
                    public void onResponseSuccess(HomeCategoryResponse response) {
                        // A null or empty list shows the empty layout instead; onFinished stops
                        // the refresh spinner on every path.
                        if(response.getData() != null && response.getData().size() != 0) {
                            adapter.setNewData(response.getData());
                            // Passing true ends paging and hides the load-more footer, since this
                            // endpoint returns the whole list at once.
                            adapter.loadMoreEnd(true);
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            showEmptyView();
                        }
                    }


                    @Override
                    public void onResponseError(HomeCategoryResponse response) {
                        // A failure replaces any items already shown with the network-error
                        // layout.
                        showErrorView();
                    }

                    @Override
                    public void onFinished() {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // Dropping the handle after completion leaves nothing for the next
                        // refreshData to cancel.
                        cancelInitCategoryDisposable();
                    }
                });
    }

    /**
     * 取消订阅
     */
    private void cancelInitCategoryDisposable() {
        // A handle that is already disposed is skipped, and nulling it afterwards makes repeated
        // calls harmless.
        if (initCategoryDisposable != null && !initCategoryDisposable.isDisposed()) {
            initCategoryDisposable.dispose();
        }
        initCategoryDisposable = null;
    }


    private void showEmptyView() {
        adapter.setEmptyView(R.layout.layout_empty_data);
        // Setting the data to null empties the list, so the adapter shows the empty layout that
        // was just set.
        adapter.setNewData(null);
    }


    private void showErrorView() {
        adapter.setEmptyView(R.layout.layout_network_error);
        adapter.setNewData(null);
    }



    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
