package com.common.base.base_mvp;

import android.content.Context;
import android.view.View;

/**
 * Contract a presenter uses to drive its screen without depending on Activity or Fragment.
 */
public interface BaseView {

    /**
     * 返回View
     *
     * @return 当前Activity的View
     */
    View getContentView();

    /**
     * 加载页面开始
     */
    void onLoading();

    /**
     * 接口返回数据为空时，默认调用
     */
    void onEmptyData();

    void onComplete();

    void onError();

    Context getContext();

    /**
     * Toast一个默认提示框，并设置持续时间
     *
     * @param msg  显示内容
     * @param time true or false
     */
    void t(String msg, boolean time);

    void t(String msg);

    /**
     * Posts the Runnable for immediate execution on the main thread. Returns false if it could not
     * be queued.
     */
    boolean post(Runnable r);

    /**
     * 延时毫秒数后发送的消息，执行在主线程完成
     * 在默认的MessageQueue会按照顺序执行，非线程安全可使用
     * @param r     Runnable
     * @param delayMillis 延时毫秒数
     * @return      Flase，将Runnable添加到消息队列的线程正在退出 或者 delayMillis 是负数
     */
    boolean postDelayed(Runnable r, long delayMillis);

    /**
     * 执行一个已经迭代的消息队列
     *
     * @param r             Runnable
     * @param uptimeMillis  sentTime + delay
     * @return              成功将Runnable加入队列
     */
    boolean postAtTime(Runnable r, long uptimeMillis);

    /**
     * 显示一个进度框
     *
     * @param info 进度框需要显示的内容
     */
    void showProgressDialog(String info);

    /**
     * 启动一个Activity，默认不具备finish功能
     *
     * @param dest Activity.class
     */
    void startActivityTo(Class dest);

    /**
     * 启动一个Activity，默认不具备finish功能
     *
     * @param dest        destClass
     * @param needCurrent 是否执行进行
     */
    void startActivityTo(Class dest, Boolean needCurrent);

    void startActivityTo(String routePath);

    void startActivityTo(String routePath, Boolean needCurrent);

    /**
     * 带切换动画结束当前Activity
     */
    void finishCurrentActivity();
}
