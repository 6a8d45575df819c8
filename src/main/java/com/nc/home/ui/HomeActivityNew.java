/*
 * Hosts the app's main screen: a view pager of three fragments with a custom icon-and-text tab
 * bar, wired to app-wide RxBus events. initDataBeforeSetView builds the tab titles and fragment
 * list in matching order, then initDataAfaterSetView subscribes to the bus, attaches the pager
 * adapter and tabs, and either asks for protocol consent or goes straight to the update check and
 * the ad request. Login state gates the pager: guests stay on the first tab and are sent to login
 * from other tabs, while bus login and logout events switch paging on and off and reload the task
 * and profile pages. Share events go through the Umeng share API, whose resources are released on
 * destroy.
 */
package com.nc.home.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.common.base.BaseViewModelFactory;
import com.common.base.CommonApplication;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.bus.RxBus;
import com.common.bus.RxBusSubscriber;
import com.nc.home.BR;
import com.nc.home.R;
import com.nc.home.databinding.ActivityHomeNewBinding;
import com.nc.home.fragment.HomeCategoryFragment;
import com.nc.home.fragment.HomeFragmentHomePage;
import com.nc.home.fragment.HomeFragmentMine;
import com.nc.home.fragment.HomeTaskNewFragment;
import com.nc.home.other.CustomUpdateParser;
import com.nc.home.utils.BackPressedToastHelper;
import com.nc.home.view.dialog.ServiceProtocolDialog;
import com.nc.home.viewmodel.HomeNewViewModel;
import com.nc.lib_coremodel.action.IndexJumpAction;
import com.nc.lib_coremodel.action.ShareAppAction;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.dialog.AdsDialog;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.service.InitVideoTaskLimitService;
import com.nc.lib_coremodel.utils.APPSpUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.HomeActivity)
public class HomeActivityNew extends BaseMvvmActivity<ActivityHomeNewBinding, HomeNewViewModel> {
    /**
     * These page references let bus handlers reach pages directly; homeTaskFragment is null unless
     * B_TAB_MODE is on, and categoryFragment is null when it is on.
     */
    private HomeFragmentHomePage homeFragmentHomePage;
    private HomeFragmentMine homeFragmentMine;
    private HomeCategoryFragment categoryFragment;
    private HomeTaskNewFragment homeTaskFragment;

    /**
     * Created lazily by getBackPressedHelper, so it stays null until the first back press.
     */
    private BackPressedToastHelper mBackPressedHelper;
    private List<String> tabTitles;
    /**
     * One selector drawable per tab, indexed by tab position; its order and length must match
     * tabTitles and fragmentList, since getTitleView reads all three with the same index.
     */
    private int[] tabIconUnSelected = new int[]{R.drawable.selector_home_tab_main,
            R.drawable.selector_home_tab_task,
            R.drawable.selector_home_tab_mine,};
    /**
     * Filled once in initDataBeforeSetView and then shared by the pager adapter, the tab
     * navigator's count and the offscreen page limit.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds every subscription made in initRxBus so onDestroy can end them together.
     */
    private final CompositeDisposable rxBusDisposables = new CompositeDisposable();


    @Override
    protected void initDataBeforeSetView() {
        // Titles are added in the same order as the fragments below: the second slot is the task
        // page in B_TAB_MODE and the category page otherwise.
        tabTitles = new ArrayList<>();
        tabTitles.add("首页");
        tabTitles.add(ConfigConstant.B_TAB_MODE ? "任务" : "分类");
        tabTitles.add("我的");

        // The assignment inside add keeps a field reference to the page while also placing it at
        // index 0.
        fragmentList.add(homeFragmentHomePage = new HomeFragmentHomePage());
        if (ConfigConstant.B_TAB_MODE) {
            homeTaskFragment = new HomeTaskNewFragment();
            Bundle extras = new Bundle();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            String tokenStr = UserInfoManager.getInstance().getAuthToken();
            String userId = UserInfoManager.getInstance().getUserId();

            // Without a token the map stays empty but is still passed, so the H5 task page always
            // gets a params bundle; reloadHomeTask builds the same map, and the two must be kept
            // in step.
            if (!TextUtils.isEmpty(tokenStr)) {
                params.put("token", tokenStr);
                params.put("userId", userId);
                params.put("invokeDomain", APPSpUtils.getServerDomian());
                params.put("ifrom", "android");
                params.put("channel", CommonApplication.getChannel());
                params.put("version", AppUtils.getAppVersionName());
                params.put("idfa", APPSpUtils.getIdfa());
            }
            extras.putSerializable("key_h5_extra_data_params", params);
            // The page URL is the server base URL with the task page path appended, and the params
            // bundle travels in the fragment arguments.
            homeTaskFragment.setArguments(HomeTaskNewFragment.createArguments(APPSpUtils.getServerUrl() + "Vtask/task.html", extras));
            fragmentList.add(homeTaskFragment);
        } else {
            categoryFragment = new HomeCategoryFragment();
            fragmentList.add(categoryFragment);
        }
        fragmentList.add(homeFragmentMine = new HomeFragmentMine());

    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected HomeNewViewModel initViewModel() {
        BaseViewModelFactory viewModelFactory = BaseViewModelFactory.getInstance();
        // The shared factory builds the ViewModel, and ViewModelProvider scopes it to this
        // activity so it survives configuration changes.
        return new ViewModelProvider(this, viewModelFactory).get(HomeNewViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {

        // Handlers only touch mBinding when events arrive on the main thread, so subscribing
        // before the pager is set up is harmless.
        initRxBus();

        // fragmentList must already be filled here, which initDataBeforeSetView ensures by running
        // earlier.
        mBinding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        initTab();

        boolean agreeProtocol = APPSpUtils.getAgreeProtocol();
        // Until consent is stored, the update check and ad request wait for the dialog; the early
        // return below keeps them from also running now.
        if (!agreeProtocol) {
            ServiceProtocolDialog dialog = new ServiceProtocolDialog(this);
            dialog.setOnActionListener(new ServiceProtocolDialog.OnActionListener() {
                @Override
                public void accept() {
                    // Consent is saved first so the dialog is skipped on the next launch, then the
                    // same two steps as the consented path run.
                    APPSpUtils.setAgreeProtocol(true);
                    checkVersionUpdate();
                    //同意协议后检查广告
                    mViewModel.chechAds();
                }

                @Override
                public void denied() {
                    // Refusing consent closes the home screen.
                    finishCurrentActivity();
                }
            });
            dialog.show();
            return;
        }

        // Consent was given earlier, so check for an app update and request ads right away.
        checkVersionUpdate();
        //检查广告
        mViewModel.chechAds();

    }

    /**
     * These subscriptions are collected in rxBusDisposables and disposed when the activity is
     * destroyed.
     */
    private void initRxBus() {
        RxBus.getDefault()
                .toObservable(IndexJumpAction.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(rxBusDisposables::add)
                .subscribe(new RxBusSubscriber<IndexJumpAction>() {
                    @Override
                    protected void onEvent(IndexJumpAction indexJumpAction) {
                        if (indexJumpAction == null) return;

                        // The static helper maps the action to a tab index; index 1 is the task
                        // page in B_TAB_MODE and is reloaded so it picks up current login data,
                        // while in category mode reloadHomeTask does nothing.
                        int position = IndexJumpAction.getHomePageJumpIndex(indexJumpAction);
                        mBinding.viewPager.setCurrentItem(position);
                        if (position == 1) {
                            reloadHomeTask();
                        }
                    }
                });

        RxBus.getDefault()
                .toObservable(SingleEventAction.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(rxBusDisposables::add)
                .subscribe(new RxBusSubscriber<SingleEventAction>() {
                    @Override
                    protected void onEvent(SingleEventAction action) {
                        // 2: login
                        if (action.getActionId() == 2) {
                            doLogin();
                            return;
                        }

                        // 0: logout
                        if (action.getActionId() == 0) {
                            doLogout();
                            return;
                        }

                        // 1: user info changed
                        if (action.getActionId() == 1) {
                            // Only the profile page is refreshed on a user info change; when that
                            // fragment is null the event is ignored.
                            if (homeFragmentMine != null) {
                                homeFragmentMine.reloadData();
                                return;
                            }
                        }
                    }
                });

        RxBus.getDefault()
                .toObservable(ShareAppAction.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(rxBusDisposables::add)
                .subscribe(new RxBusSubscriber<ShareAppAction>() {
                    @Override
                    protected void onEvent(ShareAppAction action) {
                        // Sharing is handed to dealShareAction, already on the main thread.
                        dealShareAction(action);
                    }
                });
    }

    private void dealShareAction(ShareAppAction action) {
        Log.d(TAG, "dealShareAction: " + action);

        // 4: just open WeChat
        if (action.getShare_platform() == 4) {
            openWechat();
            return;
        }


        // Only a successful result shows a toast; start, error and cancel are ignored.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        // The shared link carries the action's URL, title and content; a thumbnail is added only
        // when an image URL is present.
        UMWeb web = new UMWeb(action.getUrl());
        web.setTitle(action.getTitle());//标题
        if (!StringUtils.isEmpty(action.getImageUrl())) {
            web.setThumb(new UMImage(this, action.getImageUrl()));
        }
        web.setDescription(action.getContent());

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        // The callback is attached before share is called so the listener receives the outcome.
        shareAction.setCallback(shareListener);
        // 2: WeChat friend, 3: WeChat moments; platform 1 is not shared
        if (action.getShare_platform() == 2) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else if (action.getShare_platform() == 3) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        }
    }

    private void openWechat() {
        PackageManager packageManager = getPackageManager();
        // A null launch intent means no launcher activity exists for the WeChat package, which is
        // treated as not installed.
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("打开微信失败，您的手机可能没有安装微信");
        } else {
            // A fresh MAIN/LAUNCHER intent aimed at the same component starts WeChat as if from
            // the home screen, and NEW_TASK opens it in its own task.
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cmp = intent.getComponent();
            intent1.setComponent(cmp);
            startActivity(intent1);
        }
    }

    private void checkVersionUpdate() {
        // The request appends a fixed channel and the current version name as query parameters to
        // the server base URL; CustomUpdateParser turns the response into XUpdate's update data.
        String url = APPSpUtils.getServerUrl() + "system/api/appUpdate" +
                "?" + "channel" + "=" + "yingshdaquanandroid" + //渠道
                "&" + "version" + "=" + AppUtils.getAppVersionName();//版本号
        XUpdate.newBuild(HomeActivityNew.this)
                .updateUrl(url)
                .updateParser(new CustomUpdateParser())
                .update();
    }

    @Override
    protected void initOtherObseravable() {
        // The ViewModel posts to adsDialogEvent after chechAds; a null value is ignored so only
        // real ad data opens the dialog.
        mViewModel.adsDialogEvent.observe(this, new Observer<AdsBean>() {
            @Override
            public void onChanged(AdsBean adsBean) {
                if (adsBean == null) return;
                showAdsDialog(adsBean);
            }
        });
    }

    private void showAdsDialog(AdsBean adsBean) {
        AdsDialog dialog = new AdsDialog(adsBean, this);
        // On ad click an empty URL does nothing; otherwise one trailing slash is dropped and app
        // query parameters are appended, so "…/promo/" becomes
        // "…/promo?ifrom=android&channel=…&version=…&packageName=…&idfa=…".
        dialog.setAdsClickListerner(() -> {
            String url = adsBean.getUrl();
            if (StringUtils.isEmpty(url)) return;

            StringBuilder urlBuilder = new StringBuilder(url);
            if (url.endsWith("/")) {
                urlBuilder.deleteCharAt(url.length() - 1);
            }
            urlBuilder.append("?ifrom=android")
                    .append("&").append("channel=").append(CommonApplication.getChannel())
                    .append("&").append("version").append("=").append(AppUtils.getAppVersionName())
                    .append("&").append("packageName=").append(AppUtils.getAppPackageName())
                    .append("&").append("idfa=").append(APPSpUtils.getIdfa());
            // startActivity throws when no app handles the VIEW intent, and the catch swallows
            // that so the click simply does nothing.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(urlBuilder.toString());
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                //可能没有浏览器
            }
        });
        dialog.show();
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows fragmentList, so tabTitles and tabIconUnSelected need at least
                // that many entries.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own icon-and-text layout; selection toggles the text's
                // activated state, while entering and leaving toggle the icon's, so the selector
                // drawables switch their look.
                View inflate = LayoutInflater.from(context).inflate(R.layout.include_home_tab_new, null);
                ImageView titleImg = inflate.findViewById(R.id.tab_icon);
                TextView titleText = inflate.findViewById(R.id.tab_text);
                titleImg.setImageResource(tabIconUnSelected[index]);
                titleText.setText(tabTitles.get(index));
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setActivated(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setActivated(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        titleImg.setActivated(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleImg.setActivated(true);
                    }
                });
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guests can open only the first tab; tapping any other sends them to
                        // login instead of switching pages.
                        if (index != 0 && !UserInfoManager.getInstance().hasUser()) {
                            jumpToLoginActivity();
                        } else {
                            mBinding.viewPager.setCurrentItem(index);
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the bar without an indicator line.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab bar in step with swipes and with page changes made in code.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // Paging starts disabled for guests. doLogin enables it again, and doLogout disables it.
        mBinding.viewPager.setPagingEnabled(UserInfoManager.getInstance().hasUser());
        // The limit equals the page count, so every fragment stays alive once created instead of
        // being rebuilt when swiped away.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean isFirstLoad = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isFirstLoad) return;

                if (tabTitles.size() == 0) return;
                TCAgent.onEvent(HomeActivityNew.this, tabTitles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starting on page 0 matches the guest rule, since it is the one tab guests may see.
        mBinding.viewPager.setCurrentItem(0);
        mBinding.magicIndicator.setVerticalScrollBarEnabled(false);
    }

    private void jumpToLoginActivity() {
        // Opens the login screen through the shared router helper with a value of 0.
        ARouterNavigator.navigateLoginActivity(HomeActivityNew.this, 0);
    }

    private void navigateUserPrivacy() {
        // Looking up an existing dialog by its class-name tag reuses it rather than adding a
        // second copy; a new one is made non-cancelable so it must be answered.
        UserPrivacyDialog userPrivacyDialog = (UserPrivacyDialog) getSupportFragmentManager().findFragmentByTag(UserPrivacyDialog.class.getName());
        if (userPrivacyDialog == null) {
            userPrivacyDialog = new UserPrivacyDialog();
            userPrivacyDialog.setCancelable(false);
        }

        userPrivacyDialog.show(getSupportFragmentManager(), UserPrivacyDialog.class.getName());
    }

    private BackPressedToastHelper getBackPressedHelper() {
        // Created on first use and cached in the field for later back presses.
        BackPressedToastHelper mBackPressedHelper = this.mBackPressedHelper;
        if (mBackPressedHelper == null) {
            mBackPressedHelper = new BackPressedToastHelper(this);
            this.mBackPressedHelper = mBackPressedHelper;
        }
        return mBackPressedHelper;
    }

    @Override
    public void onBackPressed() {
        // When fragments are on the back stack or the helper's exit returns true, the user is sent
        // to the launcher home screen instead of the activity finishing, so the app stays in the
        // background; otherwise the press does nothing else, since super is not called.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || getBackPressedHelper().exit()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    private void doLogin() {
        // After login the task page reloads with the new token, the profile page refreshes, paging
        // is unlocked and InitVideoTaskLimitService is started.
        reloadHomeTask();
        if (homeFragmentMine != null) {
            homeFragmentMine.reloadData();
        }

        mBinding.viewPager.setPagingEnabled(true);
        ServiceUtils.startService(InitVideoTaskLimitService.class);
    }

    private void reloadHomeTask() {
        // homeTaskFragment exists only in B_TAB_MODE, so in category mode this returns at once.
        if (homeTaskFragment == null) return;

        Bundle extras = new Bundle();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String tokenStr = UserInfoManager.getInstance().getAuthToken();
        String userId = UserInfoManager.getInstance().getUserId();

        // Same params map as in initDataBeforeSetView: filled only when a token exists, otherwise
        // passed empty.
        if (!TextUtils.isEmpty(tokenStr)) {
            params.put("token", tokenStr);
            params.put("userId", userId);
            params.put("invokeDomain", APPSpUtils.getServerDomian());
            params.put("ifrom", "android");
            params.put("channel", CommonApplication.getChannel());
            params.put("version", AppUtils.getAppVersionName());
            params.put("idfa", APPSpUtils.getIdfa());
        }
        extras.putSerializable("key_h5_extra_data_params", params);
        // The fragment gets freshly built arguments through reloadData rather than the ones set
        // when it was created, so a new token reaches the H5 page.
        homeTaskFragment.reloadData(HomeTaskNewFragment.createArguments(APPSpUtils.getServerUrl() + "Vtask/task.html", extras));
    }

    /**
     * Logout returns to the first tab, the only tab guests can open, and disables paging.
     */
    void doLogout() {
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.setPagingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every bus subscription so no handler touches the binding after destroy.
        rxBusDisposables.clear();
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which needs them to finish share flows that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
