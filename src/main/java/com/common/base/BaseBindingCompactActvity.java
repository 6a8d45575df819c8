/*
 * Base activity that drives a fixed set-up order and adds shared screen services. onCreate hides
 * the action bar in no-toolbar mode and registers the activity with AppManager. It then calls
 * initializedBeforeSetView, binds the layout from getContentViewResourceId, and calls initToolbar,
 * initializedSaveInstance and initializedAfaterSetView in that order; onDestroy unregisters the
 * activity. Subclasses also get status-bar styling through ImmersionBar, toolbar setup, toasts,
 * navigation by class or ARouter path, runnables posted on one main-thread handler shared by all
 * instances, and start-for-result with a callback, where a repeat launch to the same target within
 * 500 ms is dropped.
 */
package com.common.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.R;
import com.common.base.base_mvp.BaseView;
import com.common.manager.AppManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;

import java.util.Random;

/**
 * Describe:
 * 1、统一处理Activity状态栏
 * 2、统一处理Back键
 * 3、整合ARouter的使用
 */
public abstract class BaseBindingCompactActvity<BD extends ViewDataBinding> extends AppCompatActivity implements BaseView {
    /**
     * Also the page name sent to TCAgent in onResume and onPause.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected BD mBinding;
    /**
     * 主线程Handler，按当前Activity标记消息
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Target and uptime of the last launch request, read and overwritten by
     * startActivitySelfCheck.
     */
    private String mStartActivityTag;
    private long mStartActivityTime;

    /**
     * 在setContentView之前初始化
     */
    protected abstract void initializedBeforeSetView();

    /**
     * ToolBar初始化
     */
    protected abstract void initToolbar();

    /**
     * 在setContentView之后、initializedAfaterSetView之前初始化（可处理保存的状态）
     */
    protected void initializedSaveInstance(Bundle savedInstanceState) {
    }

    /**
     * 在setContentView之后初始化（在此实现自己特有的逻辑功能）
     */
    protected abstract void initializedAfaterSetView();

    /**
     * 运行无ToolBar模式
     */
    protected boolean runNoToolbarMode() {
        // When true, onCreate hides the support action bar and setToolbar does nothing.
        return false;
    }

    /**
     * 运行全屏模式
     */
    protected boolean runFullScreenMode() {
        // When true, initImmersionBar hides the system bars and ignores the title-bar view.
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Subclasses that override it call super first; mBinding is only valid from initToolbar onward.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (runNoToolbarMode()) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        mContext = this;
        // Registered here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // Volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initializedBeforeSetView();
        // The layout from getContentViewResourceId becomes the content view, and DataBindingUtil
        // returns its binding.
        mBinding = DataBindingUtil.setContentView(this, getContentViewResourceId());
        initToolbar();
        initializedSaveInstance(savedInstanceState);
        initializedAfaterSetView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG.
        TCAgent.onPageStart(this, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        HANDLER.removeCallbacksAndMessages(this); // 清空消息
    }

    /**
     * 完全沉浸式
     */
    protected void initImmersionBar() {
        // Dark status-bar text, the binding root as the title bar, and no status-bar color.
        initImmersionBar(true, null, null);
    }

    /**
     * 沉浸式状态栏设置
     *
     * @param itemViewTitleBar 根据Activity内的ToolBar最外层容器View设置
     */
    protected final void initImmersionBar(View itemViewTitleBar) {
        initImmersionBar(true, itemViewTitleBar, null);
    }

    /**
     * 沉浸式状态栏设置
     *
     * @param statusBarFontDarkColor 状态字体颜色驱动颜色（true:黑色字体，false:白色字体）
     * @param itemViewTitleBar       根据Activity布局设置对应的状态栏ToolBar容器
     */
    protected final void initImmersionBar(boolean statusBarFontDarkColor, View itemViewTitleBar) {
        initImmersionBar(statusBarFontDarkColor, itemViewTitleBar, null);
    }

    /**
     * 沉浸式状态栏设置
     *
     * @param statusBarFontDarkColor 状态字体颜色驱动颜色（true:黑色字体，false:白色字体）
     * @param itemViewTitleBar       根据Activity布局设置对应的状态栏ToolBar容器
     */
    protected final void initImmersionBar(boolean statusBarFontDarkColor, View itemViewTitleBar, String
            backgroundColorStr) {
        // Only a title bar passed by the caller turns on fitsSystemWindows. With null, the binding
        // root stands in as the title bar, so this must run after onCreate has bound the layout.
        boolean isFitsSystemWindows = !(itemViewTitleBar == null);
        View titleBar = itemViewTitleBar == null ? mBinding.getRoot() : itemViewTitleBar;

        // This first call resets both bars to shown before the mode-specific call below configures
        // them.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR) // 显示状态栏和导航栏
                .removeSupportAllView()
                .init();
        // Full-screen mode makes the status bar transparent, hides the bars and skips
        // system-window fitting; titleBar and isFitsSystemWindows are unused here.
        if (runFullScreenMode()) {
            // StringUtils.isEmpty is true for both null and "", and either one leaves the
            // status-bar color unset.
            if (StringUtils.isEmpty(backgroundColorStr)) {
                ImmersionBar.with(this)
                        .transparentStatusBar() //透明状态栏，不写默认透明色
                        .fitsSystemWindows(false)   //不使用SystemWindow
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .autoDarkModeEnable(false)
                        .statusBarDarkFont(statusBarFontDarkColor)   //状态栏字体是深色,不写默认为亮色
                        .init();  //必须调用方可沉浸式
            } else {
                ImmersionBar.with(this)
                        .transparentStatusBar() //透明状态栏，不写默认透明色
                        .fitsSystemWindows(false)   //不使用SystemWindow
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .autoDarkModeEnable(false)
                        .statusBarColor(backgroundColorStr)
                        .statusBarDarkFont(statusBarFontDarkColor)   //状态栏字体是深色,不写默认为亮色
                        .init();  //必须调用方可沉浸式
            }
        } else {
            // Normal mode hands titleBar to ImmersionBar, with fitsSystemWindows as computed
            // above.
            if (StringUtils.isEmpty(backgroundColorStr)) {
                ImmersionBar.with(this)
                        .titleBar(titleBar)
                        .statusBarDarkFont(statusBarFontDarkColor)   //状态栏字体是深色,不写默认为亮色
                        .autoDarkModeEnable(false)
                        .fitsSystemWindows(isFitsSystemWindows)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .titleBar(titleBar)
                        .statusBarDarkFont(statusBarFontDarkColor)   //状态栏字体是深色,不写默认为亮色
                        .autoDarkModeEnable(false)
                        .statusBarColor(backgroundColorStr)    //设置初始状态标题栏背景色
                        .fitsSystemWindows(isFitsSystemWindows)
                        .init();
            }
        }
    }

    @Override
    public View getContentView() {
        // Returns the window's decor view, not the bound layout root.
        return getWindow().getDecorView();
    }

    /**
     * ToolBar初始化
     */
    protected final void setToolbar(Toolbar toolbar) {
        this.setToolbar(toolbar, null, false);
    }

    /**
     * ToolBar初始化
     */
    protected final void setToolbar(Toolbar toolbar, String title, Boolean isDisplayHomeAsUpEnabled) {
        // Returns without changes in no-toolbar mode or when the toolbar is null.
        if (runNoToolbarMode() || toolbar == null)
            return;//运行无Toolbar模式
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException with a message if no action bar comes back after
        // setSupportActionBar.
        if (actionBar == null) {
            throw new NullPointerException("错误的Toolbar/ActionBar状态");
        }
        actionBar.setTitle(title);
        // Up is enabled whatever the flag says; the flag only reaches setDisplayShowHomeEnabled.
        // setToolbar(toolbar) passes a null title and false.
        actionBar.setDisplayHomeAsUpEnabled(true);    //设置返回键可用
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_back);
        actionBar.setDisplayShowHomeEnabled(isDisplayHomeAsUpEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so items other than home are consumed here without any
        // action.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void t(String text) {
        t(text, false);
    }

    @Override
    public final void t(String text, boolean isLongDisplay) {
        // isLongDisplay picks ToastUtils' long or short duration.
        if (isLongDisplay) {
            ToastUtils.showLong(text);
        } else {
            ToastUtils.showShort(text);
        }
    }

    @Override
    public final void showProgressDialog(String text) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmptyData() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void startActivityTo(Class someClass) {
        startActivityTo(someClass, false);
    }

    @Override
    public final void startActivityTo(Class someClass, Boolean isFinish) {
        // Started from this activity. With isFinish set, this activity then finishes with the
        // slide animations.
        ActivityUtils.startActivity(new Intent(this, someClass));
        if (isFinish) {
            finishCurrentActivity();
        }
    }

    @Override
    public void startActivityTo(String activityPath) {
        // Path launches finish this activity by default, unlike startActivityTo(Class), which
        // keeps it open.
        this.startActivityTo(activityPath, true);
    }

    @Override
    public void startActivityTo(String activityPath, Boolean isFinish) {
        // ARouter resolves the path to its registered target and starts it.
        ARouter.getInstance().build(activityPath).navigation();
        if (isFinish) {
            finishCurrentActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finishCurrentActivity also runs and applies the slide
        // animations.
        super.onBackPressed();
        finishCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the launching
        // intent.
        this.setIntent(intent);
    }

    /**
     * ___________________Handler Tool
     */
    @Override
    public final boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    @Override
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0, so those runnables run as soon as possible.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    @Override
    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        // Posted with this activity as the token so onDestroy can remove it; it runs on the main
        // thread.
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        // Needs a focused view for its window token; with nothing focused, the keyboard is left as
        // it is.
        final View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * finish当前Activity
     */
    @Override
    public void finish() {
        // The keyboard is hidden first, while the focused view still has a window token.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * finish当前Activity
     */
    @Override
    public final void finishCurrentActivity() {
        // Finishes through ActivityUtils with the left-in and right-out animations.
        ActivityUtils.finishActivity(this, R.anim.action_in_left, R.anim.action_out_right);
    }

    /**
     * 设置布局资源Id
     */
    protected abstract int getContentViewResourceId();

    /**
     * 获取Context
     *
     * @return Context上下文对象
     */
    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * _______________________ ActivityForResult
     */
    public void finishResult() {
        // Sets RESULT_OK with no data, then finishes.
        this.finishResult(RESULT_OK, null);
    }

    public void finishResult(int resultCode) {
        this.finishResult(resultCode, null);
    }

    public void finishResult(int resultCode, Intent resultData) {
        setResult(resultCode, resultData);
        finish();
    }

    /**
     * Request code and callback of the single pending start-for-result; the callback is null when
     * none is pending.
     */
    private int mActivityRequestCode;
    private ActivityCallback mActivityCallback;

    public void startActivityForResult(Class<? extends Activity> clazz, ActivityCallback activityCallback) {
        startActivityForResult(new Intent(this, clazz), null, activityCallback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback activityCallback) {
        startActivityForResult(intent, null, activityCallback);
    }

    public void startActivityForResult(Intent intent, Bundle options, ActivityCallback activityCallback) {
        // Only one launch with a callback may be pending; a second call before its result arrives
        // throws.
        if (mActivityCallback != null) {
            throw new IllegalArgumentException("Error, The callback is not over yet");
        }

        this.mActivityCallback = activityCallback;

        // A random code from 0 to 254, for example 137, which onActivityResult matches to find the
        // callback.
        mActivityRequestCode = new Random().nextInt(255);
        startActivityForResult(intent, mActivityRequestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching code runs the callback once and then clears it. Any other result, or a result
        // with no callback pending, goes to super.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every startActivityForResult overload ends here, so duplicate launches are filtered for
        // all of them. A dropped launch drops its pending callback too.
        if (this.startActivitySelfCheck(intent)) {
            // The keyboard is hidden before the new activity opens.
            hideSoftKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        } else if (requestCode == mActivityRequestCode) {
            mActivityCallback = null;
        }
    }

    protected boolean startActivitySelfCheck(Intent intent) {
        // 500毫秒内重复请求启动同一目标时作废本次请求，避免重复创建
        String tag;
        // The target is identified by its component class name, or else by its action. An intent
        // with neither is never filtered and leaves the stored record unchanged.
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            return true;
        }

        // 检查请求的标记和上一次是否相同
        boolean check = !tag.equals(mStartActivityTag) || mStartActivityTime < SystemClock.uptimeMillis() - 500;
        mStartActivityTag = tag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return check;
    }

    /**
     * Receives the result code and data for a launch made with a callback, at most once per
     * launch.
     */
    public interface ActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
