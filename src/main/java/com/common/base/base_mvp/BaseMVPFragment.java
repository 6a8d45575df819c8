/*
 * Fragment base implementing BaseFragmentView for a presenter: it keeps a per-fragment Bundle that
 * survives state saving, creates the presenter in onCreate, and attaches and starts it in
 * onActivityCreated once the view is inflated. The presenter drops its model in onDestroyView and
 * its view in onDetach. It can also push another fragment over this one in the activity's content
 * area on the back stack, and shows toasts or starts activities through the host Context.
 */
package com.common.base.base_mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.R;

/**
 * Fragment的父类，泛型为自定义的Presenter,方便获取Presenter实例对象
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseFragmentView {

    /**
     * Set in onAttach; getContext and finishCurrentActivity read it, so they work only after
     * attach.
     */
    protected Context mContext;
    protected T mPresenter;

    /**
     * 获取Bundle
     */
    protected Bundle mBundle;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key "bundle", which onCreate reads back on recreation.
        if (mBundle != null) {
            outState.putBundle("bundle", mBundle);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("bundle");
        } else {
            // A fresh start uses the arguments Bundle itself, or an empty one if there are none.
            mBundle = getArguments() == null ? new Bundle() : getArguments();
        }

        // Created once per fragment instance; attaching waits for onActivityCreated.
        mPresenter = initPresenter();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resource = getLayoutResouceId();
        // Inflated without a parent; the container argument is not used.
        View view = inflater.inflate(resource, null);
        // The "Before" hook runs before the view is set; the "After" hook runs in onActivityCreated,
        // once the view is set and the presenter attached.
        initializeDataBeforeSetMVPFragmentView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is created, so onAttch builds a fresh model after onDestroyView's
        // onStop released the previous one.
        mPresenter.onAttch(this);
        mPresenter.onCreate();
        initializeDataAfterSetMVPFragmentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The model goes with the view; mView stays until onDetach.
        mPresenter.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.onDetachView();
    }

    /**
     * 加载页面开始
     */
    @Override
    public void onLoading() {

    }

    /**
     * 接口返回数据为空时，默认调用
     */
    @Override
    public void onEmptyData() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError() {

    }

    @Override
    public final void startFragment(Fragment fragment) {
        startFragment(fragment, null);
    }

    @Override
    public final void startFragment(Fragment fragment, String backTag) {
        FragmentManager fmg = getFragmentManager();
        FragmentTransaction transaction = fmg.beginTransaction();
        // Hides this fragment and adds the new one to the activity's root content view with
        // backTag as its tag, which may be null; the same name marks the back-stack entry, so
        // popping it shows this fragment again.
        transaction.hide(this).add(android.R.id.content, fragment, backTag);
        transaction.addToBackStack(backTag);
        // Allowing state loss lets the commit go ahead after state is saved instead of throwing,
        // at the cost that the change may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    public final void onBack() {
        FragmentManager manager = getFragmentManager();
        // Pops the top back-stack entry, such as one pushed by startFragment.
        manager.popBackStack();
    }

    @Override
    public final void t(String msg) {
        t(msg, false);
    }

    /**
     * Toast一个默认提示框，并设置持续时间
     *
     * @param msg  显示内容
     * @param time true or false
     */
    @Override
    public final void t(String msg, boolean time) {
        if (time) {
            ToastUtils.showLong(msg);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 显示一个进度框
     *
     * @param info 进度框需要显示的内容
     */
    @Override
    public final void showProgressDialog(String info) {

    }

    /**
     * 启动一个Activity，默认不具备finish功能
     *
     * @param dest Activity.class
     */
    @Override
    public final void startActivityTo(Class dest) {
        startActivityTo(dest, false);
    }

    /**
     * 启动一个Activity，默认不具备finish功能
     *
     * @param dest Activity.class
     * @param b    是否执行finish
     */
    @Override
    public final void startActivityTo(Class dest, Boolean b) {
        // Uses the attached Context; b is unboxed, so it must be non-null, and true finishes the
        // host activity.
        ActivityUtils.startActivity(new Intent(mContext, dest));

        if (b) {
            finishCurrentActivity();
        }
    }

    @Override
    public void startActivityTo(String routePath) {

    }

    @Override
    public void startActivityTo(String routePath, Boolean needCurrent) {

    }

    public abstract int getLayoutResouceId();

    public abstract T initPresenter();

    protected abstract void initializeDataBeforeSetMVPFragmentView();

    protected abstract void initializeDataAfterSetMVPFragmentView();

    /**
     * 带切换动画结束当前Activity
     */
    @Override
    public final void finishCurrentActivity() {
        // The cast requires mContext to be the host Activity, as it is once attached to one.
        ActivityUtils.finishActivity((Activity)mContext, R.anim.action_in_left, R.anim.action_out_right);
    }

    /**
     * 返回View
     *
     * @return 当前Fragment的View
     */
    @Override
    public View getContentView() {
        // Null before onCreateView and after onDestroyView.
        return getView();
    }

    @Override
    public final Context getContext() {
        return mContext;
    }

    @Override
    public boolean post(Runnable r) {
        return false;
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return false;
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return false;
    }
}
