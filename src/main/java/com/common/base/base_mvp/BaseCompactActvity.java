/*
 * Base AppCompat activity that fixes the order of setup in onCreate and implements the BaseView
 * contract for presenters: toasts, navigation by class or route, posting runnables to the main
 * thread, and finishing with a slide animation. Subclasses supply the layout and the before-view,
 * toolbar and after-view hooks. One static main-looper Handler is shared by all instances, with
 * each activity as the message token so its pending work is dropped on destroy. Launches through
 * startActivityForResult pass a check that blocks a repeat of the same target within 500 ms, and
 * an optional one-shot callback receives the matching result.
 */
package com.common.base.base_mvp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.R;
import com.common.manager.AppManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;

import java.util.Random;

public abstract class BaseCompactActvity extends AppCompatActivity implements BaseView {

    /**
     * Simple class name, used for logging and as the page name passed to TCAgent in onResume and
     * onPause.
     */
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;

    /**
     * Static, so it is shared across activities; each post uses the posting activity as token,
     * which lets onDestroy remove only that activity's messages.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Final, so subclasses customize only through the hooks, which run in this order: hide the
     * action bar if requested, register with AppManager, before-view hook, setContentView,
     * initToolbar, saved-state hook, after-view hook.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 不开启Toolbar模式，获取ActionBar，并主动隐藏
        if (runNoToolbarMode() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mContext = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // 设置音量键控制音乐流音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Runs before the layout exists, so work here must not touch views.
        initializedBeforeSetView();

        // 设置Activity的布局
        setContentView(getContentViewResourceId());

        initToolbar();

        initializedSaveInstance(savedInstanceState);

        initializedAfaterSetView();
    }

    /**
     * 在设置View之前执行的初始化动作
     */
    protected abstract void initializedBeforeSetView();

    /**
     * 获取Activity布局文件
     *
     * @return 需要设置View的资源Id
     */
    protected abstract int getContentViewResourceId();

    /**
     * 处理SaveInstance，用户可选实现
     *
     * @param savedInstanceState Activity保存的数据
     */
    protected void initializedSaveInstance(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 实现Toolbar初始化
     */
    protected abstract void initToolbar();

    /**
     * 在设置View之后执行的初始化动作
     */
    protected abstract void initializedAfaterSetView();

    @Override
    protected void onResume() {
        super.onResume();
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
        // Drops runnables posted through post, postDelayed or postAtTime that have not run yet, so
        // none runs against a destroyed activity.
        HANDLER.removeCallbacksAndMessages(this);
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        initImmersionBar(true, null, null);
    }

    /**
     * 隐式状态栏的配置
     *
     * @param needOffsetView View 需要向下移动的View
     */
    protected final void initImmersionBar(View needOffsetView) {
        initImmersionBar(true, needOffsetView, null);
    }

    /**
     * 隐式状态栏的配置
     *
     * @param isDarkFont     状态栏字体是深色，还是浅色
     * @param needOffsetView View 需要向下移动的View
     */
    protected final void initImmersionBar(boolean isDarkFont, View needOffsetView) {
        initImmersionBar(isDarkFont, needOffsetView, null);
    }

    /**
     * 隐式状态栏的配置
     *
     * @param isDarkFont     状态栏字体是深色，还是浅色
     * @param needOffsetView View 需要向下移动的View
     * @param color          View 指定需要显示的背景色
     */
    protected final void initImmersionBar(boolean isDarkFont, View needOffsetView, String color) {
        // needFitSystem is true only when no view is given; it is inverted below, so
        // fitsSystemWindows is false for the decor view and true for a supplied view.
        boolean needFitSystem = false;
        View statusBarView;
        if (needOffsetView == null) {
            needFitSystem = true;
            statusBarView = getContentView();
            Log.d(TAG, "initImmersionBar: 得到view ：" + (statusBarView == null));
            // getContentView can be overridden, so a null view ends the setup before the bars are
            // touched.
            if (statusBarView == null) {
                return;
            }
        } else {
            statusBarView = needOffsetView;
        }

        // 先重置状态栏为显示状态
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .removeSupportAllView()
                .init();

        // Full-screen mode hides the bars over a transparent status bar; otherwise titleBar sets
        // statusBarView as the view to offset below the status bar.
        if (runFullScreenMode()) {
            // 隐藏状态栏、导航栏，
            if (StringUtils.isEmpty(color)) {
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .autoDarkModeEnable(false)
                        .statusBarDarkFont(isDarkFont)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .autoDarkModeEnable(false)
                        .statusBarColor(color)
                        .statusBarDarkFont(isDarkFont)
                        .init();
            }
        } else {
            // StringUtils.isEmpty is true for null and for an empty string, so a color is applied
            // only when a non-empty string is given.
            if (StringUtils.isEmpty(color)) {
                ImmersionBar.with(this)
                        .titleBar(statusBarView)
                        .statusBarDarkFont(isDarkFont)
                        .autoDarkModeEnable(false)
                        .fitsSystemWindows(!needFitSystem)
                        .init();   //必须调用方可生效
            } else {
                ImmersionBar.with(this)
                        .titleBar(statusBarView)
                        .statusBarDarkFont(isDarkFont)
                        .autoDarkModeEnable(false)
                        .statusBarColor(color)
                        .fitsSystemWindows(!needFitSystem)
                        .init();
            }
        }
    }


    /**
     * 返回是否以无Toolbar模式运行
     */
    protected boolean runNoToolbarMode() {
        return false;
    }

    /**
     * 返回当前是否以全屏模式运行
     */
    protected boolean runFullScreenMode() {
        return false;
    }


    /**
     * 设置Toolbar相关信息
     *
     * @param toolbar Toolbar实例对象
     */
    protected final void setToolbar(Toolbar toolbar) {
        setToolbar(toolbar, null, false);
    }

    protected final void setToolbar(Toolbar toolbar, String homeTitle, Boolean showHomeEnabled) {
        // Does nothing in no-toolbar mode or for a null toolbar; once setSupportActionBar has run,
        // a missing action bar throws.
        if (!runNoToolbarMode() && null != toolbar) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null == actionBar) {
                throw new NullPointerException("错误的Toolbar/ActionBar状态");
            }
            actionBar.setTitle(homeTitle);
            // 是否显示返回
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 设置返回图标
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_back);
            // showHomeEnabled is unboxed, so it must be non-null; it toggles only the home icon,
            // while the up arrow is enabled whenever a toolbar is set.
            actionBar.setDisplayShowHomeEnabled(showHomeEnabled);
        }
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home item acts, as a back press, but true is returned for every item, so each
        // selection counts as handled.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    @Override
    public final Context getContext() {
        return this;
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

    @Override
    public final void t(String msg) {
        t(msg, false);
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
        // Starts an explicit Intent for dest; b is unboxed, so null throws, and true finishes this
        // activity with the slide animation.
        ActivityUtils.startActivity(new Intent(this, dest));
        if (b) {
            finishCurrentActivity();
        }
    }

    @Override
    public void startActivityTo(String routePath) {
        // Unlike the class-based overload, the route-based default finishes the current activity
        // after navigating.
        startActivityTo(routePath, true);
    }

    @Override
    public void startActivityTo(String routePath, Boolean isFinish) {
        // The finish below does not depend on what navigation returns.
        ARouter.getInstance().build(routePath).navigation();
        if (isFinish) {
            finishCurrentActivity();
        }
    }


    /**
     * 返回按钮事件处理
     */
    @Override
    public void onBackPressed() {
        // The default handling pops the fragment back stack first; once it is empty, the activity is
        // finished with the slide animation.
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishCurrentActivity();
        }
    }

    @Override
    public final boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    @Override
    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        // Negative delays are clamped to zero; e.g. -100 posts at the current uptime, the same as
        // post().
        delayMillis = (delayMillis < 0) ? 0 : delayMillis;
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * uptimeMillis is on the SystemClock.uptimeMillis clock; this activity is the token that
     * onDestroy uses to cancel.
     */
    @Override
    public final boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // 发送消息到消息队列中
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    private void hideSoftKeyboard() {
        // 隐藏软键盘
        View currentFocus = getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (currentFocus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void finish() {
        // Every finish path, including finishResult, hides the keyboard first.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * 带切换动画结束当前Activity
     */
    @Override
    public final void finishCurrentActivity() {
        ActivityUtils.finishActivity(this, R.anim.action_in_left, R.anim.action_out_right);
    }

    /**
     * 用新的Intent替换当前Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls return the newest one, not the one
        // that first launched the activity.
        setIntent(intent);
    }


    /**
     * 返回View
     *
     * @return 当前Activity的View
     */
    @Override
    public View getContentView() {
        return this.getWindow().getDecorView();
    }

    /**
     * 结束Activity
     */
    public void finishResult() {
        // -1 is Activity.RESULT_OK, so this finishes with an OK result and no data.
        finishResult(-1, null);
    }

    /**
     * 结束Activity，并返回结果
     *
     * @param resultCode 返回code
     */
    public void finishResult(int resultCode) {
        finishResult(resultCode, null);
    }

    /**
     * 结束Activity，并返回带有Intent的结果
     *
     * @param intent 返回Intent
     */
    public void finishResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);

        // 必须调用finish才可以返回结果
        finish();
    }

    public void startActivityForResult(Class<? extends Activity> clazz, @Nullable ActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, @Nullable ActivityCallback callback) {
        // Only one callback may be pending; a second launch before the first result throws, and
        // the slot clears when the result is delivered or the launch is blocked.
        if (mActivityCallback != null) {
            throw new IllegalArgumentException("Error, The callback is not over yet");
        }
        mActivityCallback = callback;
        // Request code drawn from 0 to 254; onActivityResult gives the result to the callback only
        // on an exact match with this value.
        mActivityRequestCode = new Random().nextInt(255);
        // Goes through the overridden three-argument startActivityForResult, so the repeat-launch
        // check applies.
        startActivityForResult(intent, mActivityRequestCode, options);
    }

    private ActivityCallback mActivityCallback;
    private int mActivityRequestCode;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unmatched codes, and results with no pending callback, go to the default handling.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Activity结果回调
     */
    public interface ActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onActivityResult(int resultCode, Intent data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // When the check fails, the launch is silently dropped, and so is its pending callback.
        if (!startActivitySelfCheck(intent)) {
            // Clearing here keeps the next startActivityForResult from throwing over a callback
            // whose launch never happened.
            if (requestCode == mActivityRequestCode) {
                mActivityCallback = null;
            }
            return;
        }
        // 隐藏软键盘
        hideSoftKeyboard();
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 检查这个启动的 Intent 是否存在问题
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        // 检查当前启动的 Activity 和上次启动的 Activity 是不是同一个
        String activityName;
        // Launches are identified by component class name, else by action; an Intent with neither
        // passes unchecked.
        if (intent.getComponent() != null) {
            activityName = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            activityName = intent.getAction();
        } else {
            return true;
        }

        // 检查两个 Activity 的启动间隔是否少于 500 毫秒
        boolean go = !activityName.equals(mStartActivityTag) || mStartActivityTime < SystemClock.uptimeMillis() - 500;
        // E.g. same name launched at uptime 1000, then at 1300: 1000 < 800 is false, so go is
        // false and the launch is blocked; at 1600, 1000 < 1100 holds and it proceeds.
        mStartActivityTag = activityName;
        // Tag and time update even for a blocked launch, so taps under 500 ms apart keep extending
        // the block: 1000, 1300 and 1700 to one target start only the first.
        mStartActivityTime = SystemClock.uptimeMillis();
        return go;
    }

    private String mStartActivityTag;

    private long mStartActivityTime;


}
