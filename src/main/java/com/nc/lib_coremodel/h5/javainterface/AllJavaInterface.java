/*
 * Exposes a fixed set of methods to page JavaScript through @JavascriptInterface and forwards
 * every one, with its arguments unchanged, to a single TaskJavaInterface built from the same
 * fragment. The four lifecycle overrides are passed on the same way. Whatever drives these
 * callbacks on this object therefore reaches the delegate too.
 */
package com.nc.lib_coremodel.h5.javainterface;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.nc.lib_coremodel.base.BaseJavaInterface;
import com.nc.lib_coremodel.base.BaseWebViewFragment;

/**
 * 所有h5的与java交互方法
 */
public class AllJavaInterface extends BaseJavaInterface {

    /**
     * The delegate that does the real work. It is created once in the constructor and shared by
     * every bridge and lifecycle method, so the page calls and the lifecycle calls reach the same
     * object.
     */
    final TaskJavaInterface taskJavaInterface;

    public AllJavaInterface(BaseWebViewFragment fragment) {
        super(fragment);
        // Built with the same fragment that is passed to the superclass, so both objects act on
        // one page.
        taskJavaInterface = new TaskJavaInterface(fragment);
    }

    /**
     * 前往视频首页
     */
    @JavascriptInterface
    public void jumpToVideoHomePage() {
        taskJavaInterface.goHomePageIndex();
    }

    /**
     * 跳转至绑定微信页面
     */
    @JavascriptInterface
    public void jumpToBindWeChatPage() {
        taskJavaInterface.jumpToBindWeChatPage();
    }

    /*
     * 分享微信
     */
    @JavascriptInterface
    public void shareToWechat(String title, String content, String url, String iconUrl) {
        // Arguments are handed over in the same title, content, url, iconUrl order that the
        // delegate declares.
        taskJavaInterface.shareToWechat(title, content, url, iconUrl);
    }

    /**
     * 分享QQ好友
     */
    @JavascriptInterface
    public void shareToQq(String title, String content, String url, String iconUrl) {
        taskJavaInterface.shareToQq(title, content, url, iconUrl);
    }

    /*
     * 分享微信朋友圈
     */
    @JavascriptInterface
    public void shareToWechatMoments(String title, String content, String url, String iconUrl) {
        taskJavaInterface.shareToWechatMoments(title, content, url, iconUrl);
    }
    /*
     * 打开微信应用
     */
    @JavascriptInterface
    public void openWechatApp(String data) {
        taskJavaInterface.openWechatApp(data);
    }

    /**
     * 跳转至登录控制
     */
    @JavascriptInterface
    public void jumpToLoginPage() {
        taskJavaInterface.jumpToLoginPage();
    }

    /**
     * These overrides only forward the call. This class reads and writes nothing in the Bundle
     * itself, so any saved state is handled by the delegate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        taskJavaInterface.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        taskJavaInterface.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        taskJavaInterface.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        taskJavaInterface.onActivityResult(requestCode, resultCode, data);
    }
}
