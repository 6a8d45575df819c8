/*
 * Presenter base holding the view, its Context and a model. onAttch binds the view and builds a
 * fresh model through createNewModelObject; onStop drops the model and onDetachView drops the
 * view, so both fields stay null until the next onAttch.
 */
package com.common.base.base_mvp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public abstract class BasePresenter<T extends BaseView, E extends BaseModel> {

    /**
     * 获取Presenter标记
     */
    protected final String TAG = this.getClass().getName();

    /*
     * 获取View对象引用，由实现View的类操作
     * */
    protected T mView;

    protected Context mContext;

    /**
     * Model
     */
    protected E mModel;

    /**
     * 将View和Presenter进行绑定操作
     * 调用createNewModelObject()创建新的Model
     */
    public final void onAttch(T view) {
        this.mView = view;
        // The Context comes from the view, so for a fragment it is the one stored at attach.
        this.mContext = view.getContext();
        this.mModel = createNewModelObject();
    }

    /**
     * Presenter创建时的回调
     */
    public abstract void onCreate();

    /**
     * 回调存储数据
     */
    public abstract void onSaveInstanceState(Bundle outState);

    /**
     * @return 创建新的Model对象
     */
    protected abstract E createNewModelObject();

    /**
     * 结束Presenter的操作
     * 释放Model的引用
     */
    public void onStop() {
        mModel = null;
        Log.d(TAG, "Model引用已经释放 ");
    }

    public void onDetachView() {
        mView = null;
        Log.d(TAG, "View 已经解除绑定");
    }
}
