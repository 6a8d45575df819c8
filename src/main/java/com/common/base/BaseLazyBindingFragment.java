/*
 * Fragment base that inflates its layout through DataBinding and holds back the subclass's
 * initData until the fragment is first shown. If setUserVisibleHint has been called, the fragment
 * counts as paged and loads only while visible; otherwise it loads in onActivityCreated. The
 * isLazyLoaded flag keeps initData to one run per instance, and later returns to visibility call
 * onRestart instead. It also offers shortcuts for starting an activity and finishing the host
 * activity.
 */
package com.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 懒加载 + DataBinding
 */
public abstract class BaseLazyBindingFragment<D extends ViewDataBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected D mBinding;

    // 标记是否已经完成懒加载
    private boolean isLazyLoaded;

    // A、Fragment可见状态 B、ViewPager当前页(适用于Fragment)
    private boolean isFragmentVisible;

    // Fragment替换模式(适用于ViewPager无效)
    private boolean isReplaceFragmentMode = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; mBinding stays null until here, and
        // setUserVisibleHint checks it before loading.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false);
        return mBinding.getRoot();
    }

    public View getView() {
        return super.getView();
    }

    /**
     * 根据label判断该Fragment是否已经完成懒加载
     */
    protected boolean isLazyLoad() {
        return isLazyLoaded;
    }

    /**
     * 根据label判断该Fragment是否可见
     */
    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 在这方法中，已经可以进行findViewById();
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The hint can arrive before the view exists, so in paged mode the load waits for a
        // visible hint; a fragment that never gets the hint loads right away.
        if (isReplaceFragmentMode) {
            if (isFragmentVisible) {
                initLazyLoad();
            }
        } else {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any call, even with false, switches this instance to paged mode for good, because the
        // flag is never cleared.
        isReplaceFragmentMode = true;

        isFragmentVisible = isVisibleToUser;
        // A hint that arrives before onCreateView only records visibility and leaves the load to
        // onActivityCreated.
        if (isVisibleToUser && mBinding != null) {
            // 如果尚未执行懒加载方法
            if (!isLazyLoaded) {
                initLazyLoad();
            } else {
                onRestart();
            }
        }
    }

    /**
     * 只有当Fragment可见的状态下才加载，实现真正的懒加载
     */
    private void initLazyLoad() {
        Log.d(TAG, "initLazyLoad: 实现懒加载");

        // Whichever caller gets here first runs initData; every later call is a no-op.
        if (!isLazyLoaded) {
            isLazyLoaded = true;
            initData();
        }
    }

    /**
     * 初始化布局id
     */
    @LayoutRes
    protected abstract int getLayoutResourceId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 已完成懒加载的Fragment从不可见到可见时调用
     */
    protected void onRestart() {

    }


    public void startActivity(Class<? extends Activity> clazz) {
        ActivityUtils.startActivity(clazz);
    }

    public void startActivityFinish(Class<? extends Activity> clazz) {
        ActivityUtils.startActivity(clazz);
        // The target activity is started first, then the host activity is finished.
        finish();
    }

    public void finish() {
        try {
            // requireActivity throws when the fragment is not attached; that and any other failure
            // is only logged.
            ActivityUtils.finishActivity(requireActivity());
        } catch (Exception e) {
            Log.d(TAG, "无法结束关联的Activity");
        }
    }
}
