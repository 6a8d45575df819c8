/*
 * Holds the observable state for the password login screen. Navigation requests go to
 * mUserNavigator: the SMS login screen and the service and privacy agreement pages. Each
 * navigation method does nothing when no navigator is set. onCreate enables the login button, and
 * onDestroy disposes any tracked request before the base teardown.
 */
package com.nc.user.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.nc.lib_coremodel.bean.login.LoginResultBean;

import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseLoginViewModel {
    /**
     * Fixed addresses of the agreement pages, each passed to navigateProtocol together with a
     * title.
     */
    private static final String H5_LINK_SERVICE_PROTOCOL="http://terms.example/userAgreement.html";
    private static final String H5_LINK_PRIVACY_PROTOCOL="http://docs.example/agreement/user2.html";

    private Context mContext;

    public final ObservableField<String> message = new ObservableField<>();

    public final ObservableBoolean isShowCode = new ObservableBoolean();

    public final ObservableBoolean isLoading = new ObservableBoolean();

    public final ObservableBoolean isLoginBtnEnabled = new ObservableBoolean();
    /**
     * Disposed in onDestroy if it is still active.
     */
    private Disposable mDisposable;

    public LoginViewModel(Context context){
        mContext=context;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button starts enabled, before any input is given.
        isLoginBtnEnabled.set(true);
    }

    @Override
    protected void onDestroy() {
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable=null;
        }
        super.onDestroy();
    }

    public void doLogin() {
    }

    /**
     * Passes the entered phone, the password and the server result on to the navigator.
     */
    private void loginSuccess(String phone, String password, LoginResultBean loginResultBean) {
        if (mUserNavigator != null) {
            mUserNavigator.onLoginSuccess(phone,password,loginResultBean);
        }
    }

    public void navigateLoginYzm(){
        if(mUserNavigator!=null){
            mUserNavigator.navigateLoginYzm();
        }
    }

    /**
     * 查看用户协议
     */
    public void navigateServiceProtocol(){
        if(mUserNavigator!=null){
            mUserNavigator.navigateProtocol("用户协议",H5_LINK_SERVICE_PROTOCOL);
        }
    }

    /**
     * 查看隐私政策
     */
    public void navigatePrivacyProtocol(){
        if(mUserNavigator!=null){
            mUserNavigator.navigateProtocol("隐私政策",H5_LINK_PRIVACY_PROTOCOL);
        }
    }
}
