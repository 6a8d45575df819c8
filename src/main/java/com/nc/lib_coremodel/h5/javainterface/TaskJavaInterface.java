/*
 * Delegate behind the older bridge. The two navigation methods build a home-page jump action and
 * post it on the default RxBus, and whatever receives that action performs the switch. The share,
 * open and bind methods have empty bodies, so calling them has no effect.
 */
package com.nc.lib_coremodel.h5.javainterface;

import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.IndexJumpAction;
import com.nc.lib_coremodel.base.BaseJavaInterface;
import com.nc.lib_coremodel.base.BaseWebViewFragment;

public class TaskJavaInterface extends BaseJavaInterface {

    public TaskJavaInterface(BaseWebViewFragment fragment) {
        super(fragment);
    }

    /**
     * 分享微信好友
     */
    public void shareToWechat(String title, String content, String url, String iconUrl) {}
    /**
     * 分享QQ好友
     */
    public void shareToQq(String title, String content, String url, String iconUrl) {}
    /**
     * 分享微信朋友圈
     */
    public void shareToWechatMoments(String title, String content, String url, String iconUrl) {}

    /**
     * 跳至微信
     */
    public void openWechatApp(String data) {}

    /**
     * 跳转至登录控制
     */
    public void jumpToLoginPage() {
        // Differs from goHomePageIndex only in the index argument, which is 1 here and 0 there;
        // both use the same "jumpIndex" tag.
        IndexJumpAction action = IndexJumpAction.createHomePageJumper(
                "jumpIndex", 1);

        // The method returns right after posting, and the jump itself is carried out by whichever
        // receiver handles IndexJumpAction.
        RxBus.getDefault().post(action);
    }
    /**
     * 跳转至绑定微信页面
     */
    public void jumpToBindWeChatPage() {
    }

    /**
     * 返回首页
     */

    public void goHomePageIndex() {
        IndexJumpAction action = IndexJumpAction.createHomePageJumper(
                "jumpIndex", 0);

        RxBus.getDefault().post(action);
    }

}
