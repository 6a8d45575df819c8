/*
 * MVP activity base that creates the presenter and attaches this activity to it in the before-view
 * hook, starts it in the after-view hook, forwards saved state to it, and stops and detaches it
 * before the activity is destroyed; subclasses use their own before and after hooks, since the
 * parent's are final here.
 */
package com.common.base.base_mvp;

import android.os.Bundle;

/**
 * Activity 的父类，泛型为自定义的Presenter,方便获取Presenter实例对象
 */
public abstract class BaseMVPActitity<T extends BasePresenter> extends BaseCompactActvity {

    /**
     * 获取Activity标记
     */
    protected final String TAG = this.getClass().getName();

    protected T mPresenter;


    @Override
    protected final void initializedBeforeSetView() {
        // Must return non-null, since the presenter is used at once and in every later callback.
        mPresenter = createNewPresenterObject();
        mPresenter.onAttch(this);

        initializeDataBeforeSetMVPView();
    }

    @Override
    protected final void initializedAfaterSetView() {
        mPresenter.onCreate();
        initializeDataAfterSetMVPView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onStop();
        mPresenter.onDetachView();

        super.onDestroy();
    }


    /**
     * 初始化数据触发事件，被MVP的形式实现
     */
    protected abstract void initializeDataBeforeSetMVPView();

    /**
     * 初始化数据触发事件，被MVP的形式实现
     */
    protected abstract void initializeDataAfterSetMVPView();

    /**
     * @return 创建新的Presenter对象
     */
    protected abstract T createNewPresenterObject();
}
