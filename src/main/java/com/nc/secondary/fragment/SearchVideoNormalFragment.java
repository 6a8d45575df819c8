/*
 * Search start page: shows hot keywords from the API in a two-column grid and previously saved
 * searches as flowing tags. Tapping either one passes that keyword to the host through
 * OnKeyClickListener, and the host also receives the hot list through onHotLoad. data(String)
 * stores a searched keyword in the history repository. The delete icon removes all stored history
 * and hides the tag area. Click positions index straight into hotSearchList and searchHistoryList,
 * so each list must match what its view shows.
 */
package com.nc.secondary.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseLazyNormalFragment;
import com.common.widget.flowlayout.FlowLayout;
import com.common.widget.flowlayout.TagAdapter;
import com.common.widget.flowlayout.TagFlowLayout;
import com.nc.lib_coremodel.bean.module_secondary.SearchHotKeyResponse;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.SearchHistory;
import com.nc.lib_coremodel.db.repository.SearchHistoryDataSource;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.R;
import com.nc.secondary.adapter.SearchHotKeyAdapter;
import com.nc.secondary.interfaces.FragmenDataOperatorenable;
import com.nc.secondary.ui.SearchVideoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索视频
 */

public class SearchVideoNormalFragment extends BaseLazyNormalFragment<SearchVideoActivity>
implements View.OnClickListener,FragmenDataOperatorenable<String>{

    private String TAG = getClass().getSimpleName() ;
    private RecyclerView rv_hot_search ;
    private ImageView iv_delete_history;
    private TagFlowLayout tagfl_search_history ;
    private LinearLayout ll_hot_search ;
    private SearchHotKeyAdapter adapter ;
    private StaggeredGridLayoutManager layoutManager ;
    private Disposable searchKeyHotDisposable = null ;
    /**
     * Set by the host through setOnKeyClickListener; both click handlers check it for null before
     * calling.
     */
    private OnKeyClickListener onKeyClickListener ;
    /**
     * Replaced as a whole by the server's list when the hot-key request succeeds.
     */
    private List<String> hotSearchList =new ArrayList<>(); ;
    /**
     * Gets the saved search names from the repository appended to it, and backs the tag layout.
     */
    private List<String> searchHistoryList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView() {
        rv_hot_search = findViewById(R.id.rv_hot_search) ;
        iv_delete_history = (ImageView) findViewById(R.id.iv_delete_history);
        iv_delete_history.setOnClickListener(this);
        tagfl_search_history = (TagFlowLayout) findViewById(R.id.tagfl_search_history);
        ll_hot_search = findViewById(R.id.ll_hot_search) ;
        adapter = new SearchHotKeyAdapter();
        // Two columns lay the hot keywords out side by side.
        layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) ;
        rv_hot_search.setLayoutManager(layoutManager);
        rv_hot_search.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onKeyClickListener != null){
                    // The adapter was given this same list instance, so the position maps directly
                    // to the tapped keyword.
                    onKeyClickListener.onClickKey(hotSearchList.get(position));
                }
            }
        });
        tagfl_search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Logs the 1-based position of the tapped tag together with its text.
                Log.d(TAG, "onTagClick: -- 点击了第"+(position+1)+"项："+searchHistoryList.get(position));
                if(onKeyClickListener != null){
                    onKeyClickListener.onClickKey(searchHistoryList.get(position));
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the asynchronous hot-key request, then loads local history.
        querySearchHotKey();
        loadLocalHistory();
    }

    /**
     * Appends each stored name to searchHistoryList and rebuilds the tags. When no data is
     * available, it only logs and the tags stay as they were.
     */
    private void loadLocalHistory() {
        RepositoryProvider.provideSearchHistoryRepository().getSearchHistories(new SearchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<SearchHistory> histories) {
                // Names are added to whatever the list already holds, not put in place of it.
                for (SearchHistory history : histories) {
                    searchHistoryList.add(history.searchName);
                }
                loadAndRefreshHistoryData();
            }

            @Override
            public void onDataNotAvailable() {
                Log.d(TAG, "onDataNotAvailable: 没有数据");
            }
        });
    }

    private void querySearchHotKey() {
        // Any earlier hot-key request still running is dropped before a new one starts.
        cancelSearchKeyHotDisposable();
        ApiModel.getApiCore().getSearchHotKey()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<SearchHotKeyResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        searchKeyHotDisposable = disposable ;
                    }

                    @Override
                    public void onResponseSuccess(SearchHotKeyResponse response) {
                        // The field now points at the response list, which may be null.
                        hotSearchList = response.getDataList() ;
                        Log.d(TAG, "onResponseSuccess: "+response.getDataList());
                        // A null or empty result hides the whole hot section and returns before
                        // the adapter or listener is touched.
                        if(hotSearchList == null || hotSearchList.size() == 0){
                            ll_hot_search.setVisibility(View.GONE);
                            return ;
                        }
                        ll_hot_search.setVisibility(View.VISIBLE);
                        adapter.setNewData(hotSearchList);
                        // The host is told about the hot keys only after the grid has been
                        // updated.
                        onKeyClickListener.onHotLoad(hotSearchList);
                        super.onResponseSuccess(response);
                    }

                    @Override
                    public void onResponseError(SearchHotKeyResponse response) {
                        Log.d(TAG, "onResponseError: 请求失败"+response.msg);
                        super.onResponseError(response);
                    }

                    @Override
                    public void onFinished() {
                        // Only clears the field when the request completes; it does not dispose
                        // the subscription.
                        searchKeyHotDisposable = null ;
                        super.onFinished();
                    }
                });
    }

    /**
     * Adds ten placeholder entries to each list and rebuilds the history tags; the hot grid
     * adapter is not refreshed here.
     */
    private void loadFakeData(){
        for(int i=0;i<10;i++){
            hotSearchList.add("热门搜索"+(i+1));
            searchHistoryList.add("搜索历史"+(i+1));
        }
        loadAndRefreshHistoryData();
    }

    /**
     * Each call sets a new TagAdapter over searchHistoryList, and each tag view is inflated from
     * tag_item_search_history with its text set.
     */
    private void loadAndRefreshHistoryData(){
        tagfl_search_history.setAdapter(new TagAdapter<String>(searchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = LayoutInflater.from(mActivity).inflate(R.layout.tag_item_search_history,parent,false);
                ((TextView)v.findViewById(R.id.tv_history)).setText(s);
                return  v ;
            }
        });
    }

    /**
     * Disposes only a live subscription and clears the field; a null or already disposed one is
     * left alone.
     */
    private void cancelSearchKeyHotDisposable(){
        if(searchKeyHotDisposable != null && !searchKeyHotDisposable.isDisposed() ){
            searchKeyHotDisposable.dispose();
            searchKeyHotDisposable = null ;
        }
    }
    @Override
    public void onClick(View v) {
        // Deletes every stored history entry. On success the tag layout is hidden, while
        // searchHistoryList keeps its entries.
        if(v.getId()== R.id.iv_delete_history){
            RepositoryProvider.provideSearchHistoryRepository().deleteAllHistories(new SearchHistoryDataSource.OperateHistoriesCallback() {
                @Override
                public void onSuccess(int deleteNumber) {
                    ToastUtils.showShort("删除成功");
                    tagfl_search_history.setVisibility(View.GONE);
                }

                @Override
                public void onFail() {
                    ToastUtils.showShort("删除历史搜索记录失败");
                }
            });
        }
    }

    @Override
    public void data(String data) {
        // Saves the keyword as a new SearchHistory entry; the tags on screen are not rebuilt here.
        RepositoryProvider.provideSearchHistoryRepository().saveSearchHistory(new SearchHistory(data));
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    /**
     * Callback implemented by the host: onHotLoad receives the fetched hot keywords, and
     * onClickKey receives any tapped keyword.
     */
    public interface OnKeyClickListener {
        void onHotLoad(List<String> hotKeys);

        void onClickKey(String key);
    }
}
