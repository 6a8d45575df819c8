/*
 * Turns a failure from a network call into user feedback. The throwable is captured at creation,
 * and checkError picks exactly one handler by its runtime type, testing the types in a fixed
 * order. Each branch shows a short toast, and the three network-type branches also pass through
 * onNetworkException. A login failure can additionally send the user back to the home activity.
 * The logoutEnabled flag is true by default and gates that navigation, as well as the extra steps
 * in the freeze and multi-device handlers.
 */
package com.nc.lib_coremodel.helper;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.nc.lib_coremodel.CoreModelApplication;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.model.FreezeException;
import com.nc.lib_coremodel.model.LoginException;
import com.nc.lib_coremodel.model.MultiDeviceException;
import com.nc.lib_coremodel.model.ResponseErrorCodeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class HttpObserverErrorHelper {

    /**
     * Read only by the login, freeze and multi-device handlers. When it is false, those handlers
     * show their toast and go no further.
     */
    private final boolean mLogoutEnabled; // 异常错误时，是否执行登录态相关处理

    /**
     * Set once at creation, so repeated checkError calls on one instance always take the same
     * branch.
     */
    private Throwable e;


    public static HttpObserverErrorHelper create(Throwable throwable) {
        return new HttpObserverErrorHelper(true, throwable);
    }

    /**
     * Passing false keeps the three login-related handlers to their toast alone.
     */
    public static HttpObserverErrorHelper create(Throwable throwable, boolean logoutEnabled) {
        return new HttpObserverErrorHelper(logoutEnabled, throwable);
    }

    private HttpObserverErrorHelper(boolean logoutEnabled, Throwable e) {
        this.mLogoutEnabled = logoutEnabled;
        this.e = e;

    }

    public void checkError() {
        // The first matching test wins. If one of the custom exception types extended an
        // earlier-tested type, the earlier branch would take it. A null throwable fails every
        // instanceof test and therefore reaches onOtherException.
        if (e instanceof ResponseErrorCodeException) {
            onResponseErrorCodeException((ResponseErrorCodeException) e);
        } else if (e instanceof HttpException) {
            onHttpException((HttpException) e);
        } else if (e instanceof SocketTimeoutException) {
            onSocketTimeoutException((SocketTimeoutException) e);
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            // UnknownHostException and ConnectException share one handler and one message. The
            // cast to Exception holds because both are Exception subclasses.
            onNetworkConnectException((Exception) e);
        } else if (e instanceof LoginException) {
            onLoginException((LoginException) e);
        } else if (e instanceof FreezeException) {
            onFreezeException((FreezeException) e);
        } else if (e instanceof MultiDeviceException) {
            onMultiDeviceException((MultiDeviceException) e);
        } else {
            onOtherException(e);
        }
    }

    /**
     * 网络请求异常
     */
    private void onHttpException(HttpException exception) {
        ToastUtils.showShort("请求失败");
        // The toast is shown first, then the shared network hook runs. That hook is the single
        // place where handling common to the request-failure, timeout and connection branches
        // belongs.
        onNetworkException(exception);
    }


    private void onSocketTimeoutException(SocketTimeoutException exception) {
        ToastUtils.showShort("连接超时");
        onNetworkException(exception);
    }

    private void onNetworkConnectException(Exception exception) {
        ToastUtils.showShort("连接失败，请检查网络");
        onNetworkException(exception);
    }

    /**
     * 用户账号被冻结处理
     */
    private void onFreezeException(FreezeException exception) {
        ToastUtils.showShort(exception.getMessage());
        if (mLogoutEnabled) {
            CoreModelApplication.getContext();
        }
    }

    /**
     * 登录态异常处理
     */
    private void onLoginException(LoginException exception) {
        ToastUtils.showShort(exception.getMessage());
        // The null check on the application context guards only the navigation call; the toast
        // above is shown either way.
        if (mLogoutEnabled && null != CoreModelApplication.getContext()) {
            // These are standard Intent flags. NEW_TASK allows an activity to start from a
            // non-activity context, and CLEAR_TOP together with SINGLE_TOP reuse an existing
            // instance and drop the activities above it.
            ARouterNavigator.navigateHomeActivityIfLoginException(CoreModelApplication.getContext(),
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        }
    }

    /**
     * 用户多端登录异常处理
     */
    private void onMultiDeviceException(MultiDeviceException exception) {
        ToastUtils.showShort(exception.getMessage());
        if (mLogoutEnabled) {
            CoreModelApplication.getContext();
        }
    }

    /**
     * 服务端返回的错误状态码处理
     */
    private void onResponseErrorCodeException(ResponseErrorCodeException exception) {

        // Server error codes produce only the exception's message. No login handling is done here,
        // even when mLogoutEnabled is true.
        ToastUtils.showShort(exception.getMessage());
    }

    /**
     * 其他未指定异常的默认处理
     */
    private void onOtherException(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }


    /**
     * 网络异常处理
     *
     * @param e 异常
     */
    private void onNetworkException(Exception e) {
    }
}
