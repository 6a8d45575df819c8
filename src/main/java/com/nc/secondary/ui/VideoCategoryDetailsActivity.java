/*
 * Shows one video category as a paged grid and opens the player for a tapped video.
 * initDataBeforeSetView reads the category name, id and show type from the intent.
 * initDataAfaterSetView then picks a two-column or three-column grid with a matching adapter,
 * wires load-more, taps and pull-to-refresh, and starts the first load. Every load goes through
 * loadData, whose observer shares pageNumber, mDisposable and isFormAds with the activity: a
 * refresh restarts at page 1, each non-empty page advances the counter, and each new request
 * disposes the previous one first. Requests look the category up by name unless only an id was
 * given.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.widget.GridSpacingItemDecoration;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.module_secondary.CategoryVideoListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.adapter.CategoryDetailsVideoListHorizontalAdapter;
import com.nc.secondary.adapter.CategoryDetailsVideoListVerticalAdapter;
import com.nc.secondary.databinding.ActivityVideoCategoryDetailsBinding;
import com.nc.secondary.viewmodel.VideoCategoryDetailsViewModel;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * Reachable through ARouter by the VideoCategoryActivity path; callers pass the category name or
 * id and the show type as intent extras.
 */
@Route(path = ARouterPath.VideoCategoryActivity)
public class VideoCategoryDetailsActivity extends BaseMvvmActivity<ActivityVideoCategoryDetailsBinding, VideoCategoryDetailsViewModel> {
    /**
     * When non-empty, it is both the initial toolbar title and the key for the request.
     */
    private String categoryName;
    /**
     * Read only when the name extra is empty; it then becomes the key for the request.
     */
    private String categoryId;
    /**
     * "1" selects the horizontal adapter with two columns; any other value, including null,
     * selects the vertical adapter with three columns.
     */
    private String showType;

    @Override
    protected void initDataBeforeSetView() {
        if (getIntent() == null) {
            return;
        }
        categoryName = getIntent().getStringExtra("extra_video_category_name");
        // The name takes priority: a non-empty name keeps isFormAds true and the id extra is never
        // read. The screen closes after a toast only when both extras are empty.
        if (StringUtils.isEmpty(categoryName)) {
            categoryId = getIntent().getStringExtra("extra_video_category_id");
            if (StringUtils.isEmpty(categoryId)) {
                ToastUtils.showShort("参数不正确");
                finish();
                return;
            } else {
                // Switches loadData to the by-id request.
                isFormAds = false;
            }
        }
        // Read in both the name and the id case; it decides the adapter and span count before the
        // layout is built.
        showType = getIntent().getStringExtra("extra_video_show_type");
    }

    /**
     * Columns per row: showType "1" gives 2 and anything else gives 3. Both the layout manager and
     * the spacing decoration call this, so they agree on the column count.
     */
    private int getSpanCount() {
        // 1、横向横图
        // 2、竖向竖图
        return "1".equals(showType) ? 2 : 3;
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_video_category_details;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected VideoCategoryDetailsViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(VideoCategoryDetailsViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        setToolbar(mBinding.toolbarCenter.toolbar);
        // The title starts as the intent name, which is null when the screen was opened by id. A
        // successful refresh replaces it with the server's category name.
        mBinding.toolbarCenter.tvTitleCenter.setText(categoryName);
        //沉浸式
        initImmersionBar(mBinding.toolbarCenter.root);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), RecyclerView.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getSpanCount(), SizeUtils.dp2px(5), false));
        // The two branches differ only in the adapter class; load-more and taps behave the same.
        // Passing the RecyclerView to setOnLoadMoreListener lets the adapter call loadData(false)
        // when the list is scrolled to its end.
        if ("1".equals(showType)) {
            CategoryDetailsVideoListHorizontalAdapter adapter = new CategoryDetailsVideoListHorizontalAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, mBinding.recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoDetailsBean itemData = (VideoDetailsBean) adapter.getItem(position);
                    // Taps on a position without an item are ignored; otherwise the video's id
                    // goes to the player route.
                    if (itemData == null) return;
                    ARouterNavigator.navigateVideoPlayerActivity(VideoCategoryDetailsActivity.this, itemData.id);
                }
            });
        } else {
            CategoryDetailsVideoListVerticalAdapter adapter = new CategoryDetailsVideoListVerticalAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, mBinding.recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoDetailsBean itemData = (VideoDetailsBean) adapter.getItem(position);
                    if (itemData == null) return;
                    ARouterNavigator.navigateVideoPlayerActivity(VideoCategoryDetailsActivity.this, itemData.id);
                }
            });
        }
        if ("1".equals(showType)) {
            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
        } else {
            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
        }
        // The first load runs as a refresh, so page 1 is requested and the spinner shows;
        // pull-to-refresh repeats the same call.
        loadData(true);
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * Requests one page and updates the list from the observer's callbacks. With isRefresh true
     * the list is replaced starting from page 1; with false the page at pageNumber is appended.
     * Example: after a first load of 12 items pageNumber is 2, so scrolling to the end asks for
     * page 2 with size 12.
     */
    private void loadData(boolean isRefresh) {
        // The spinner shows for a refresh and is turned off for a load-more, so only one loading
        // indicator is visible at a time.
        mBinding.swipeRefreshLayout.setRefreshing(isRefresh);
        // Load-more is switched off while the request runs, so the adapter cannot fire another
        // loadData(false) meanwhile. A successful response switches it back on, and so does a
        // failed load-more.
        if ("1".equals(showType)) {
            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
        } else {
            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
        }
        if (isRefresh) {
            // A load-more leaves pageNumber as it is, because the last non-empty page already
            // advanced it.
            pageNumber = 1;
        }
        // Drops any request still in flight, so a refresh during a load-more, or the reverse,
        // cannot deliver a stale page into the list.
        cancelDisposable();
        HttpResponseErrorMsgObserver<CategoryVideoListResponse> observer = new HttpResponseErrorMsgObserver<CategoryVideoListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the subscription so the next loadData or onFinished can dispose it.
                mDisposable = d;
            }

            @Override
            public void onNetworkException(Exception e) {
                super.onNetworkException(e);
                // After a failed load-more the adapter is re-enabled and marked failed, so the
                // user can retry from the footer; after a failed refresh, load-more stays off. The
                // error view replaces the list only when it holds no items, so items already shown
                // stay on screen.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                if ("1".equals(showType)) {
                    CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        if (!isRefresh) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreFail();
                        }
                        if (adapter.getData().size() == 0) {
                            //没有数据
                            showErrorView();
                        }
                    }
                } else {
                    CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        if (!isRefresh) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreFail();
                        }
                        if (adapter.getData().size() == 0) {
                            //没有数据
                            showErrorView();
                        }
                    }
                }
            }

            @Override
            public void onResponseSuccess(CategoryVideoListResponse categoryVideoListResponse) {
                super.onResponseSuccess(categoryVideoListResponse);
                mBinding.swipeRefreshLayout.setRefreshing(false);
                if ("1".equals(showType)) {
                    CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        // Load-more is re-enabled for any successful response before the page is
                        // examined; the branches below may end it again.
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                }
                // An empty page after a refresh means the category has no videos at all, so the
                // empty view replaces the list; an empty page on load-more leaves the list as it
                // is and ends paging.
                if (categoryVideoListResponse.data == null || categoryVideoListResponse.data.getList() == null || categoryVideoListResponse.data.getList().size() == 0) {
                    //服务器没有这么多内容了。
                    if (isRefresh) {
                        //刷新
                        showEmptyView();
                    } else {
                        // Cast to the common base type, since both adapters support loadMoreEnd.
                        BaseQuickAdapter adapter = (BaseQuickAdapter) mBinding.recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } else {
                    if (isRefresh) {
                        // On a refresh that carries category info, its name is sent as an
                        // analytics event while isSendEvent is false, and it also replaces the
                        // toolbar title.
                        if (!isSendEvent && categoryVideoListResponse.getData().getCategoryInfo() != null) {
                            TCAgent.onEvent(VideoCategoryDetailsActivity.this, categoryVideoListResponse.getData().getCategoryInfo().getName());
                        }
                        if (categoryVideoListResponse.getData().getCategoryInfo() != null) {
                            mBinding.toolbarCenter.tvTitleCenter.setText(categoryVideoListResponse.getData().getCategoryInfo().getName());
                        }
                        if ("1".equals(showType)) {
                            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                            if (adapter != null) {
                                // setNewData replaces the whole list, dropping earlier pages, so
                                // an earlier empty or error view no longer shows.
                                adapter.setNewData(categoryVideoListResponse.data.getList());
                            }
                        } else {
                            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.setNewData(categoryVideoListResponse.data.getList());
                            }
                        }

                    } else {
                        if ("1".equals(showType)) {
                            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.addData(categoryVideoListResponse.data.getList());
                            }
                        } else {
                            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.addData(categoryVideoListResponse.data.getList());
                            }
                        }

                        // A page shorter than PAGE_SIZE counts as the last one. With 12 per page,
                        // a response of 7 items completes this load, ends paging and turns
                        // load-more off. A response of exactly 12 only completes it, so another
                        // page is requested when the user reaches the end.
                        if (categoryVideoListResponse.data.getList().size() < PAGE_SIZE) {
                            //当前页没有满数据
                            if ("1".equals(showType)) {
                                CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd(true);
                                    adapter.setEnableLoadMore(false);
                                }
                            } else {
                                CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd(true);
                                    adapter.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            //还有更多
                            if ("1".equals(showType)) {
                                CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                    //不满一屏时关闭加载更多
                    if ("1".equals(showType)) {
                        // This runs after both refresh and load-more. It is the only end-of-list
                        // check a refresh gets, since the PAGE_SIZE test above runs only for
                        // load-more.
                        CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.disableLoadMoreIfNotFullPage(mBinding.recyclerView);
                        }
                    } else {
                        CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.disableLoadMoreIfNotFullPage(mBinding.recyclerView);
                        }
                    }
                    // Advanced only after a non-empty page, so an empty or failed response asks
                    // for the same page again on the next load-more.
                    pageNumber++;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Releases the stored subscription once the request has ended.
                cancelDisposable();
            }
        };
        // isFormAds stays true unless initDataBeforeSetView found only an id. Both calls fetch on
        // the io scheduler and deliver on the main thread, which the callbacks need because they
        // change views.
        if (isFormAds) {
            ApiModel.getApiCore().getCategoryVideoListByCategoryName(categoryName, pageNumber, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ApiModel.getApiCore().getCategoryVideoListByCategoryId(categoryId, pageNumber, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Sets the empty-data layout and then clears the list. The adapter shows its empty view only
     * when it has no data, so setNewData(null) is what makes the layout visible.
     */
    private void showEmptyView() {
        if ("1".equals(showType)) {
            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEmptyView(R.layout.layout_empty_data);
                adapter.setNewData(null);
            }
        } else {
            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEmptyView(R.layout.layout_empty_data);
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Works like showEmptyView but with the network-error layout; it is called only when a failed
     * request leaves the list empty.
     */
    private void showErrorView() {
        if ("1".equals(showType)) {
            CategoryDetailsVideoListHorizontalAdapter adapter = (CategoryDetailsVideoListHorizontalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEmptyView(R.layout.layout_network_error);
                adapter.setNewData(null);
            }
        } else {
            CategoryDetailsVideoListVerticalAdapter adapter = (CategoryDetailsVideoListVerticalAdapter) mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setEmptyView(R.layout.layout_network_error);
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Items per request, and the size below which a load-more page is treated as the last.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Next page to request; it is 1-based and reset by each refresh.
     */
    private int pageNumber = 1;
    /**
     * True makes requests use the category name, false the id; only initDataBeforeSetView sets it
     * to false.
     */
    public boolean isFormAds = true;
    /**
     * Guards the category analytics event in onResponseSuccess, the only place it is read.
     */
    private boolean isSendEvent = false;
    /**
     * Subscription of the current request, kept so at most one request runs at a time.
     */
    private Disposable mDisposable;

    /**
     * Disposes only a live subscription and clears the field in that case. With no request, or one
     * already disposed, it does nothing.
     */
    private void cancelDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    protected void initOtherObseravable() {
    }
}
