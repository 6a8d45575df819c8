/*
 * Opens the target of an ad item. Items without a URL go to the in-app video player or video
 * category through ARouterNavigator; items with a URL get query parameters for platform, channel,
 * version name, package name and idfa appended, then open either in the in-app H5 page or through
 * an external viewer.
 */
package com.nc.lib_coremodel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.base.CommonApplication;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.manage.UserInfoManager;

public class AdsUtils {

    public static void jumpAds(AdsBean item, Context context) {
        if (item == null) {
            return;
        }
        if (StringUtils.isEmpty(item.getUrl())) {
            // A video id that is missing or not a number leaves videoId at 0, so "abc" or "0"
            // falls through to the jump-location branch; if the jump location is empty too,
            // nothing happens.
            int videoId = 0;
            try {
                videoId = Integer.parseInt(item.getVideoId());
            } catch (Exception ex) {
            }
            if (!StringUtils.isEmpty(item.getVideoId()) && videoId > 0) {
                ARouterNavigator.navigateVideoPlayerActivity(context, item.getVideoId());
            } else if (!StringUtils.isEmpty(item.getJumpLocation())) {
                ARouterNavigator.navigateVideoCategoryActivity(context, item.getJumpLocation());
            }

        } else {
            String url = item.getUrl();
            if (StringUtils.isEmpty(url)) {
                return;
            }
            StringBuilder builder = new StringBuilder(url);
            // One trailing slash is dropped before the query is added, so "host/page/" becomes
            // "host/page?ifrom=android&channel=…&version=…&packageName=…&idfa=…".
            if (url.endsWith("/")) {
                builder.deleteCharAt(url.length() - 1);
            }
            builder.append("?ifrom=");
            builder.append("android");
            builder.append("&");
            builder.append("channel");
            builder.append("=");
            builder.append(CommonApplication.getChannel());
            builder.append("&");
            builder.append("version");
            builder.append("=");
            builder.append(AppUtils.getAppVersionName());
            builder.append("&");
            builder.append("packageName");
            builder.append("=");
            builder.append(AppUtils.getAppPackageName());
            builder.append("&");
            builder.append("idfa");
            builder.append("=");
            builder.append(APPSpUtils.getIdfa());
            String buildUrl = builder.toString();
            // An isNative value matching "1" case-insensitively keeps the page in the app and
            // passes the current auth token and item id; any other value, including null, uses an
            // ACTION_VIEW intent.
            if (StringUtils.equalsIgnoreCase(item.getIsNative(), "1")) {
                ARouterNavigator.navigateBannerH5(context, buildUrl, item.getTitle(), UserInfoManager.getInstance().getAuthToken(), item.getId());
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(buildUrl);
                    intent.setData(content_url);
                    // Failures here, such as no installed app able to handle the URI, are caught
                    // and ignored, so the call just returns.
                    context.startActivity(intent);
                } catch (Exception exception) {
                }
            }
        }
    }

}
