/*
 * Shows the videos that match one search keyword in a single-column list, and tapping a row opens
 * the video player with that item's id. The keyword first comes from the arguments built by
 * generateKeyBundle. A later call to data(String) replaces it and searches again. Each search
 * cancels the one before, and an empty or null result clears the list.
 */
package com.nc.secondary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseLazyNormalFragment;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.module_secondary.SearchVideoResultBean;
import com.nc.lib_coremodel.bean.module_secondary.SearchVideoResultResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.R;
import com.nc.secondary.adapter.SearchVideoResultAdapter;
import com.nc.secondary.interfaces.FragmenDataOperatorenable;
import com.nc.secondary.ui.SearchVideoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 搜索视频结果Fragment
 */

public class SearchVideoResultNormalFragment extends BaseLazyNormalFragment<SearchVideoActivity>
    implements FragmenDataOperatorenable<String>{

    private SearchVideoResultAdapter adapter ;
    /**
     * Argument key under which generateKeyBundle stores the keyword and initView reads it back.
     */
    private static final String KEY_WORDS = "key_words" ;
    /**
     * Keyword sent with the next search request.
     */
    private String searchKey = null;
    private Disposable searchVideoDisposable = null ;

    @Override
    public void data(String data) {
            // Sets a new keyword and searches right away.
            searchKey = data ;
            searchData();
    }

    /**
     * Builds the argument bundle this fragment expects, carrying the keyword under KEY_WORDS.
     */
    public static Bundle generateKeyBundle(String key){
        Bundle bundle = new Bundle() ;
        bundle.putString(KEY_WORDS,key);
        return bundle ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video_result;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // With no arguments, the keyword becomes two spaces and the list setup that follows is
        // skipped.
        if(bundle == null){
            searchKey = "  " ;
            return ;
        }
        searchKey = bundle.getString(KEY_WORDS);
        RecyclerView rv_data = findViewById(R.id.rv_data);
        adapter = new SearchVideoResultAdapter() ;
        StaggeredGridLayoutManager layoutManager = new
                StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(layoutManager);
        rv_data.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer fragment's adapter is named explicitly because the callback parameter
                // shadows the field; a missing item ends the tap with no navigation.
                SearchVideoResultBean item = SearchVideoResultNormalFragment.this.adapter.getItem(position);
                if(item == null) return;
                // The numeric id is converted to a string before it is passed to the player route.
                ARouterNavigator.navigateVideoPlayerActivity(getContext(),String.valueOf(item.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        // The first search uses the keyword read from the arguments in initView.
        searchData();
    }

    private void searchData() {
        // Any earlier search still running is dropped, so an older response cannot overwrite newer
        // results.
        cancelSearchVideoDisposable();
        ApiModel.getApiCore().searchVideoByKeyword(searchKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<SearchVideoResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        searchVideoDisposable = disposable;
                    }

                    @Override
                    public void onFinished() {
                        searchVideoDisposable.dispose();
                        super.onFinished();
                    }

                    @Override
                    public void onResponseSuccess(SearchVideoResultResponse response) {
                        // A null or empty result clears the shown list and returns without calling
                        // the base success handling.
                        if(response.getData()== null || response.getData().size() == 0){
                            adapter.setNewData(null);
                            return;
                        }
                        showNewData(response.getData());
                        super.onResponseSuccess(response);
                    }

                    @Override
                    public void onResponseError(SearchVideoResultResponse response) {
                        // Logs the server message, then lets the base observer handle the error.
                        Log.d(TAG, "onResponseError: 加载失败，原因:"+response.msg);
                        super.onResponseError(response);
                    }
                });
    }

    private void showNewData(List<SearchVideoResultBean> data) {
        adapter.setNewData(data);
    }

    /**
     * Disposes only a live subscription and clears the field; a null or already disposed one is
     * left alone.
     */
    private void cancelSearchVideoDisposable(){
        if(searchVideoDisposable != null && !searchVideoDisposable.isDisposed() ){
            searchVideoDisposable.dispose();
            searchVideoDisposable = null ;
        }
    }
}
