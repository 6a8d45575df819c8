/*
 * Shows the "Mine" tab: the user's avatar and nickname from a user-detail request, with
 * pull-to-refresh and links to editing, favorites, bundled agreement pages, settings, offline
 * cache, history and messages. initData wires the listeners and calls loadData once, and
 * pull-to-refresh and reloadData call it again. loadData drops any pending request, then fetches
 * details with the auth token and user id held by UserInfoManager. On success the data goes to
 * setUserInfo, and on finish the handle is cleared and the spinner stopped. The edit and settings
 * screens are opened with REQUEST_HOME_MODIFY and REQUEST_HOME_SETTING, so their results can be
 * told apart.
 */
package com.nc.home.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.BaseLazyBindingFragment;
import com.common.utils.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nc.home.R;
import com.nc.home.databinding.FragmentHomeMineNewBinding;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.mine.UserDetailBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 底部导航“我的”栏目
 */
public class HomeFragmentMine  extends BaseLazyBindingFragment<FragmentHomeMineNewBinding> {


    /**
     * 编辑个人信息页面的请求码
     */
    public final static int REQUEST_HOME_MODIFY = 1;
    /**
     * 设置页面的请求码
     */
    public final static  int REQUEST_HOME_SETTING = 2;

    /**
     * Holds the pending user-detail request. Setting it again in onSubscribe lets the next
     * loadData cancel it.
     */
    private Disposable mMineDisposable;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_mine_new;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mBinding.llTop)
                .init();

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // 编辑个人信息
        mBinding.clMineRoot.setOnClickListener(v -> ARouterNavigator.navigateEditPersonalInformationActivity(getActivity(),
                REQUEST_HOME_MODIFY));

        // 我的收藏
        mBinding.llFavorite.setOnClickListener(v -> ARouterNavigator.navigateFavoriteActivity(getActivity()));

        // 用户隐私协议
        mBinding.llPrivate.setOnClickListener(v -> ARouterNavigator.navigateH5Activity(getContext(),
                "file:///android_asset/user_private_protocol.html", "隐私政策"));

        //版权声明
        mBinding.llCopyright.setOnClickListener(v -> ARouterNavigator.navigateH5Activity(getContext(),
                "file:///android_asset/copyright.html", "版权声明"));

        // 服务协议
        mBinding.llServiceProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The asset URLs load HTML files bundled in the app, and the second argument is
                // the page title.
                ARouterNavigator.navigateH5Activity(getContext(), "file:///android_asset/service_protocol.html", "服务协议");
            }
        });

        //设置界面
        mBinding.llSettings.setOnClickListener(v -> {
            // Opened with REQUEST_HOME_SETTING (2), so the settings result can be told apart from
            // an edit-profile result (1).
            ARouterNavigator.navigateSettingsActivity(getActivity(), REQUEST_HOME_SETTING);
        });

        //离线缓存
        mBinding.llVideoDownload.setOnClickListener(v -> {
            // The 0 is passed to the offline-cache screen as-is.
            ARouterNavigator.navigateOfflineCache(getActivity(), 0);
        });
        //历史记录
        mBinding.tvHistory.setOnClickListener(v -> ARouterNavigator.navigateWatchHistoryActivity(getContext()));
        //消息中心
        mBinding.tvMessage.setOnClickListener(v -> ARouterNavigator.navigateMyMessageActivity(getContext()));


        loadData();
    }



    /**
     * 加载数据
     */
    public void loadData() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // A request still running is dropped, so only the newest one finishes and fills the page.
        if (mMineDisposable != null) {
            mMineDisposable.dispose();
        }
        // The token and user id are read at call time, so a reload after they change uses the new
        // values.
        ApiModel.getApiCore().getUserDetail(userInfoManager.getAuthToken(), userInfoManager.getUserId()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<UserDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mMineDisposable = disposable;
                    }


                    @Override
                    public void onResponseSuccess(UserDetailBean response) {
                        super.onResponseSuccess(response);
                        // The nested data object is passed on, and a null object makes setUserInfo
                        // show the placeholder state.
                        setUserInfo(response.data);
                    }

                    @Override
                    public void onFinished() {
                        // The handle is disposed and cleared before the spinner stops, so the next
                        // loadData starts with nothing pending.
                        mMineDisposable.dispose();
                        mMineDisposable = null;
                        super.onFinished();
                        // Called in onFinished, so the spinner stops after every request, whether
                        // it succeeded or failed.
                        finishRefresh();
                    }
                });
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(UserDetailBean.DataBean userInfo){
        // Without user data, the default avatar and the not-logged-in label replace anything shown
        // before.
        if (userInfo == null) {
            GlideUtils.loadLocalImage(R.mipmap.default_head_portrait, mBinding.ivAvator);
            mBinding.nickname.setText("未登录");

        } else {
            GlideUtils.loadImage(userInfo.image, mBinding.ivAvator);
            mBinding.nickname.setText(userInfo.userName);
        }
    }

    private void finishRefresh(){
        mBinding.swipeRefreshLayout.setRefreshing(false);

    }


    /**
     * 重新加载数据
     */
    public void reloadData(){
        // Loads only when isLazyLoad returns true, and does nothing otherwise.
        if(isLazyLoad()) {
            loadData();
        }
    }
}
