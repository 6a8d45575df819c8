/*
 * Static helpers that open app screens through ARouter: each builds a route from ARouterPath,
 * attaches extras under ARouterPath keys and calls navigation. Methods that take an Activity and a
 * requestCode start the screen for a result; the Context versions only start it. The banner and
 * protocol helpers go through the private six-argument overload, which sends a type code, a URL, a
 * title-visibility flag derived from the title, and an optional Bundle.
 */
package com.nc.lib_coremodel.arouter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ARouterNavigator {

    /**
     * withFlags sets the launch intent flags to the caller's value, and HomeActivity receives
     * VALUE_LAUNCH_LOGIN under KEY_HOME_LAUNCH_TYPE.
     */
    public static void navigateHomeActivityIfLoginException(Context context, int flag) {
        ARouter.getInstance()
                .build(ARouterPath.HomeActivity)
                .withInt(ARouterPath.KEY_HOME_LAUNCH_TYPE, ARouterPath.VALUE_LAUNCH_LOGIN)
                .withFlags(flag)
                .navigation(context);
    }

    public static void navigateLoginActivity(Activity activity, int requestCode) {
        // navigation(activity, requestCode) starts the screen for a result, so the result returns
        // to that activity's onActivityResult with this requestCode.
        ARouter.getInstance().build(ARouterPath.LoginActivity).navigation(activity, requestCode);
    }

    /**
     * 去设置界面
     */
    public static void navigateSettingsActivity(Activity activity, int requestCode) {
        ARouter.getInstance().build(ARouterPath.SettingsActivity).navigation(activity, requestCode);
    }

    /**
     * 去视频搜索
     */
    public static void navigateSearchVideoActivity(Activity activity, int requestCode) {
        ARouter.getInstance().build(ARouterPath.SearchVideoActivity).navigation(activity, requestCode);
    }

    /**
     * 去视频搜索
     */
    public static void navigateSearchActivity(Context context) {
        // Same route as navigateSearchVideoActivity, but with no request code, so no result comes
        // back to the caller.
        ARouter.getInstance().build(ARouterPath.SearchVideoActivity).navigation(context);
    }

    public static void navigateOfflineCache(Activity activity, int requestCode) {
        ARouter.getInstance().build(ARouterPath.OfflineCacheActivity).navigation(activity, requestCode);
    }

    public static void navigateProtocol(Context context, String protocolName, String protocolUrl) {
        // Sends no extra Bundle; whether the title bar shows depends on protocolName being empty.
        navigateH5ActivityWithExtraData(context, ARouterPath.VALUE_H5_TYPE_PROTOCOL, protocolUrl, protocolName, null);
    }

    /**
     * 导航去充值页
     */
    public static void navigateRechargeActivity(Context context) {
        ARouter.getInstance().build(ARouterPath.RechargeActivity).navigation(context);
    }

    public static void navigateBannerH5(Context context, String targetUrl, String title2,String token,String bannerId) {
        Bundle bundle = new Bundle();
        // LinkedHashMap is Serializable and keeps insertion order, so token, when present, comes
        // before bannerId when the map is read back.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put(ARouterPath.KEY_H5_EXTRA_DATA_TOKEN, token);
        }

        // bannerId is put even when it is null or empty, while the token is skipped if empty.
        params.put(ARouterPath.KEY_H5_EXTRA_DATA_BANNER_ID, bannerId);

        // The map goes inside this Bundle under KEY_H5_EXTRA_DATA_PARAMS, and the Bundle itself
        // travels under KEY_H5_EXTRA_DATA.
        bundle.putSerializable(ARouterPath.KEY_H5_EXTRA_DATA_PARAMS, params);

        navigateH5ActivityWithExtraData(context, ARouterPath.VALUE_H5_TYPE_BANNER, targetUrl, title2, bundle);
    }

    /**
     * 导航去意见反馈页
     */
    public static void navigateFeedbackActivity(Context context) {
        ARouter.getInstance().build(ARouterPath.FeedbackActivity).navigation(context);
    }


    /**
     * 导航去 H5 页面
     */
    public static void navigateH5Activity(Context context, String url, String title) {
        // Targets H5LoadingActivity with only url and title extras, not the type, visibility and
        // Bundle extras sent to H5Activity.
        ARouter.getInstance().build(ARouterPath.H5LoadingActivity)
                .withString(ARouterPath.KEY_H5LOADING_URL, url)
                .withString(ARouterPath.KEY_H5LOADING_TITLE, title)
                .navigation(context);
    }

    private static void navigateH5ActivityWithExtraData(Context context,
                                                        int h5Type,
                                                        String h5Address,
                                                        String title,
                                                        Bundle extraData) {
        // TextUtils.isEmpty treats null and "" alike, e.g. a title "" gives hasTitle false while a
        // title "Terms" gives true.
        navigateH5ActivityWithExtraData(context, h5Type, h5Address, !TextUtils.isEmpty(title), title, extraData);
    }

    private static void navigateH5ActivityWithExtraData(Context context,
                                                        int h5Type,
                                                        String h5Address,
                                                        boolean hasTitle,
                                                        String title,
                                                        Bundle extraData) {
        // The receiving screen must read these exact keys; a null extraData is passed to
        // withBundle as given.
        ARouter.getInstance().build(ARouterPath.H5Activity)
                .withInt(ARouterPath.KEY_H5_TYPE, h5Type)
                .withString(ARouterPath.KEY_H5_URL, h5Address)
                .withBoolean(ARouterPath.KEY_H5_TITLE_VISIBLE, hasTitle)
                .withString(ARouterPath.KEY_H5_TITLE_TEXT, title)
                .withBundle(ARouterPath.KEY_H5_EXTRA_DATA, extraData)
                .navigation(context);
    }

    public static void navigateVideoPlayerActivity(Context context, String videoId) {
        ARouter.getInstance().build(ARouterPath.VideoPlayerActivity)
                .withString(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID, videoId)
                .navigation(context);
    }

    public static void navigateLocalVideoPlayerActivity(Context context, String videoId) {
        // Uses the same video id key as the online player, but on the local player route.
        ARouter.getInstance().build(ARouterPath.VideoLocalPlayerActivity)
                .withString(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID, videoId)
                .navigation(context);
    }

    public static void navigateByTarget(Context context, String target) {
    }

    public static void navigateVideoCategoryActivity(Context context, String categoryName) {
        ARouter.getInstance().build(ARouterPath.VideoCategoryActivity)
                .withString(ARouterPath.KEY_VIDEO_CATEGORY_NAME, categoryName)
                .navigation(context);
    }

    public static void navigateVideoCategoryByIdActivity(Context context, String categoryId, String showType) {


        // Same route as navigateVideoCategoryActivity, but it sends an id and a show type instead
        // of a category name.
        ARouter.getInstance().build(ARouterPath.VideoCategoryActivity)
                .withString(ARouterPath.KEY_VIDEO_CATEGORY_ID, categoryId)
                .withString(ARouterPath.KEY_VIDEO_SHOW_TYPE, showType)
                .navigation(context);
    }

    public static void navigateVideoAllCategoryActivity(Context context,ArrayList<String> title,ArrayList<String> categoryId) {


        // The keys "title" and "categoryId" are literal strings, not ARouterPath constants, so the
        // receiver must read these exact strings.
        ARouter.getInstance().build(ARouterPath.VideoAllCategoryActivity)
                .withStringArrayList("title", title)
                .withStringArrayList("categoryId", categoryId)

                .navigation(context);
    }


    public static void navigateMyMessageActivity(Context context) {
        ARouter.getInstance().build(ARouterPath.MyMessageActivity)
                .navigation(context);
    }

    public static void navigateFavoriteActivity(Context context) {
        ARouter.getInstance().build(ARouterPath.FavoiteActivity)
                .navigation(context);
    }

    public static void navigateWatchHistoryActivity(Context context) {
        ARouter.getInstance().build(ARouterPath.WatchHistoryActivity)
                .navigation(context);
    }

    /**
     * Takes an Activity rather than a Context because the result must return to it through
     * requestCode.
     */
    public static void navigateEditPersonalInformationActivity(Activity context, int requestCode) {
        ARouter.getInstance().build(ARouterPath.EditPersonalProfileActivity)
                .navigation(context,requestCode);
    }

    public static void navigateWechatBindActivity(Activity activity, int requestCode) {
        ARouter.getInstance().build(ARouterPath.WechatBindActivity).navigation(activity, requestCode);
    }
}
