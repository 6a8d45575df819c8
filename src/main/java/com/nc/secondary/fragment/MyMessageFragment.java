/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh at the top and
 * load-more at the bottom. Each page is requested from the API using the user id and token from
 * UserInfoManager. loadData(true) restarts at page 1 and replaces the list, while loadData(false)
 * appends the page at pageIndex. pageIndex moves forward only after a full page arrives. While one
 * kind of load runs, the other trigger is switched off. satrtClearMessage asks the server to
 * delete every message and then empties the list.
 */
package com.nc.secondary.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmFragment;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.module_secondary.MyMessageBean;
import com.nc.lib_coremodel.bean.module_secondary.MyMessageResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.adapter.MyMessageAdapter;
import com.nc.secondary.databinding.FragmentMyMessageBinding;
import com.nc.secondary.fragment.viewmodel.MyMessageFragmentViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息Fragment
 */

public class MyMessageFragment extends BaseMvvmFragment<FragmentMyMessageBinding,MyMessageFragmentViewModel>{

    /**
     * Next 1-based page to request; set back to 1 by a refresh or once a short or null page marks
     * the end.
     */
    private int pageIndex = 1;
    /**
     * Items requested per page; a page holding fewer than this counts as the last one.
     */
    private final int PAGE_SIZE = 10 ;
    /**
     * Subscription of the page request in flight, kept so a newer request can cancel it.
     */
    private Disposable queryMessageDisposable = null;
    /**
     * Subscription of the clear request in flight, kept so a repeated clear can cancel it.
     */
    private Disposable clearMessageDisposable = null ;
    private MyMessageAdapter adapter;
    private List<MyMessageBean> list;

    /**
     * Fills the list with ten locally built entries stamped with the current time, then stops the
     * spinner; no request is made.
     */
    private void refreshData() {
        list = new ArrayList<>() ;
        for(int i=0;i<10;i++){
            MyMessageBean bean = new MyMessageBean() ;
            bean.setComment("--------------");
            bean.setReplyUserName("TestUser"+(1+i));
            bean.setCreateTime(TimeUtils.getNowString());
            list.add(bean);
        }
        adapter.setNewData(list);
        mBinding.swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Example: a refresh receives 10 items, so pageIndex goes from 1 to 2. The next scroll-to-end
     * requests page 2, and if it receives 4 items the footer ends and pageIndex returns to 1.
     */
    private void loadData(boolean isRefresh){
        // With no context the fragment is not attached, so only the spinner and footer are reset
        // and no request starts.
        if(getContext() == null){
            mBinding.swipeRefreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            return ;
        }
        if(isRefresh){
            mBinding.swipeRefreshLayout.setRefreshing(true);
            pageIndex = 1 ;
        }else{
            // Pull-to-refresh is blocked during a page load, so a refresh cannot reset pageIndex
            // while that page is still on its way.
            mBinding.swipeRefreshLayout.setEnabled(false);
        }
        // Load-more stays off while any request runs; success turns it back on, and so does a
        // failed page load.
        adapter.setEnableLoadMore(false);
        final String userId = UserInfoManager.getInstance().getUserId() ;
        final String userToken = UserInfoManager.getInstance().getAuthToken() ;
        // Only one page request may be live, so two responses can never both write the list or
        // pageIndex.
        cancelQueryDisposable();
        ApiModel.getApiCore().queryMyMessageByPage(userToken,userId,pageIndex,PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<MyMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        queryMessageDisposable = disposable ;
                    }

                    @Override
                    public void onResponseSuccess(MyMessageResponse response) {
                        // This local shadows the field of the same name and holds only the page
                        // just received.
                        List<MyMessageBean> list = response.getData() ;
                        adapter.setEnableLoadMore(true);
                        // A refresh replaces the adapter contents, while a page load appends to
                        // them.
                        if(isRefresh){
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            adapter.setNewData(list);
                        }else{
                            mBinding.swipeRefreshLayout.setEnabled(true);
                            if(list != null){
                                adapter.addData(list);
                            }
                        }
                        // A null page ends paging the same way a short page does; with true,
                        // loadMoreEnd also hides the end footer.
                        if(list == null){
                            adapter.loadMoreEnd(true);
                            pageIndex = 1 ;
                            return ;
                        }
                        // For example, 7 items is fewer than 10, so the list ends; exactly 10
                        // items means more may follow.
                        if(list.size() < PAGE_SIZE){
                            adapter.loadMoreEnd(true);
                            pageIndex = 1 ;
                        }else{
                            adapter.loadMoreComplete();
                            pageIndex++ ;
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Disposes the subscription once the request completes either way.
                        if(queryMessageDisposable != null){
                            queryMessageDisposable.dispose();
                        }
                    }

                    @Override
                    public void onResponseError(MyMessageResponse response) {
                        super.onResponseError(response);
                        // Server errors and network exceptions both lead to the same UI reset
                        // through onFailed.
                        onFailed();
                    }

                    @Override
                    public void onNetworkException(Exception e) {
                        onFailed();
                    }

                    // A failed refresh keeps the list and stops its spinner; a failed page offers
                    // a retry from its footer.
                    private void onFailed(){
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        mBinding.swipeRefreshLayout.setEnabled(true);
                        if(!isRefresh){
                            // Load-more must be switched back on first, because it was turned off
                            // when the request began.
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Disposes only a live subscription and clears the field; a null or already disposed one is
     * left alone.
     */
    private void cancelQueryDisposable(){
        if(queryMessageDisposable != null && !queryMessageDisposable.isDisposed()){
            queryMessageDisposable.dispose();
            queryMessageDisposable = null ;
        }
    }
    private void cancelClearDisposable(){
        if(clearMessageDisposable != null && !clearMessageDisposable.isDisposed()){
            clearMessageDisposable.dispose();
            clearMessageDisposable = null ;
        }
    }

    /**
     * Public entry point for clearing; reads the current id and token, then drops any clear
     * request still running.
     */
    public void satrtClearMessage(){
        final String userId = UserInfoManager.getInstance().getUserId() ;
        final String userToken = UserInfoManager.getInstance().getAuthToken() ;
        cancelClearDisposable();
        ApiModel.getApiCore().clearMyMessage(userToken,userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        clearMessageDisposable = disposable ;
                    }

                    @Override
                    public void onResponseSuccess(BaseBean response) {
                        super.onResponseSuccess(response);
                        // The toast appears when the code is "0" or the message contains the
                        // success word. The list is emptied for every success response either way.
                        if(StringUtils.equals(response.code,"0") || response.msg.contains("成功")){
                            ToastUtils.showLong("清空消息成功");
                        }
                        try {
                           // Passing null empties the adapter, and any exception it throws is
                           // swallowed.
                           adapter.setNewData(null);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onResponseError(BaseBean response) {
                        // The failure toast is shown, the server message is logged, and the base
                        // observer's handling still runs.
                        ToastUtils.showLong("清空消息失败了");
                        Log.d(TAG, "onResponseError: 清空消息失败: "+response.msg);
                        super.onResponseError(response);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Releases the clear subscription when the request completes.
                        clearMessageDisposable.dispose();
                    }
                });
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.fragment_my_message;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected MyMessageFragmentViewModel initViewModel() {
        // The view model comes from the shared factory and is scoped to this fragment.
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance() ;
        return new ViewModelProvider(this,factory).get(MyMessageFragmentViewModel.class);
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        // A one-column staggered grid behaves as a plain vertical list. Pulling calls
        // loadData(true), reaching the end calls loadData(false), and the first refresh starts at
        // the bottom of this method.
        adapter = new MyMessageAdapter();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(adapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        },mBinding.recyclerview);
        // Layout the adapter shows in place of rows when it holds no items.
        adapter.setEmptyView(R.layout.layout_empty_message);
        loadData(true);
    }

    @Override
    protected void initOtherObseravable() {

    }


}
