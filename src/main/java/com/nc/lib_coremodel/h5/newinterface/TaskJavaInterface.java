/*
 * Standalone page bridge with no fragment or lifecycle behind it. Most annotated methods turn a
 * page call into an action posted on the default RxBus: either a home-page jump or a share or open
 * request built by ShareAppAction. shareToQq shows a short toast instead and posts nothing.
 */
package com.nc.lib_coremodel.h5.newinterface;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.IndexJumpAction;
import com.nc.lib_coremodel.action.ShareAppAction;

public class TaskJavaInterface {

    /**
     * 返回首页
     */
    @JavascriptInterface
    public void goHomePageIndex() {
        IndexJumpAction action = IndexJumpAction.createHomePageJumper(
                "jumpIndex", 0);

        RxBus.getDefault().post(action);
    }

    /**
     * 分享微信好友
     */
    @JavascriptInterface
    public void shareToWechat(String title, String content, String url, String iconUrl) {
        // The factory takes iconUrl second and content third, unlike this method's parameter
        // order, so the arguments are reordered here. Keep that mapping if either signature
        // changes.
        RxBus.getDefault().post(ShareAppAction.createWechatFriendShare(title, iconUrl, content, url));
    }

    /**
     * 分享QQ好友
     */
    @JavascriptInterface
    public void shareToQq(String title, String content, String url, String iconUrl) {
        ToastUtils.showShort("QQ分享暂时不可用，请尝试其他方式");
    }

    /**
     * 分享微信朋友圈
     */
    @JavascriptInterface
    public void shareToWechatMoments(String title, String content, String url, String iconUrl) {
        // The same reordering as shareToWechat applies here, with the moment-share factory.
        RxBus.getDefault().post(ShareAppAction.createWechatMomentShare(title, iconUrl, content, url));
    }

    @JavascriptInterface
    public void openWechatApp(String extra) {
        // The page's extra argument is ignored, so the posted action carries no data from this
        // call.
        RxBus.getDefault().post(ShareAppAction.createOpenWechat());
    }

    @JavascriptInterface
    public void jumpToLoginPage() {
        IndexJumpAction action = IndexJumpAction.createHomePageJumper(
                "jumpIndex", 1);

        RxBus.getDefault().post(action);
    }
    @JavascriptInterface
    public void jumpToBindWeChatPage() {

    }

}
