/*
 * Backs the SMS login screen. It tracks whether the phone field has text and validates the number
 * before calling ImageCodeViewModel's requestCode to send a code. Navigation to password login,
 * the agreement pages or the code-entry screen goes through mUserNavigator and is skipped when no
 * navigator is set.
 */
package com.nc.user.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.nc.user.utils.StringChecker;

/**
 * 短信验证码登录界面的ViewModel
 */

public class LoginYzmViewModel extends ImageCodeViewModel {
    /**
     * Agreement page addresses, each passed to navigateProtocol together with a title.
     */
    private static final String H5_LINK_SERVICE_PROTOCOL="http://docs.example/agreement/user1.html";
    private static final String H5_LINK_PRIVACY_PROTOCOL="http://docs.example/agreement/user2.html";

    public final ObservableBoolean isLoginBtnEnabled = new ObservableBoolean();

    public LoginYzmViewModel(Context context) {
        super(context,null);
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * 输入框文字变化时的回调
     */
    public void onInputChanged() {
        String phoneNumber = phone.get();
        // Enabled for any non-empty text; the number's format is checked only in getCode.
        isLoginBtnEnabled.set(!TextUtils.isEmpty(phoneNumber));
    }

    /**
     * 请求获取验证码
     */
    public void getCode() {
        String phoneNumber = phone.get();
        // checkPhone returns null for a valid number and otherwise the error text to show.
        String errPhone=StringChecker.checkPhone(phoneNumber,mContext);
        if(errPhone!=null){
            message.set(errPhone);
            // ObservableField.set does not notify when the value is unchanged, so this call shows
            // the same error again when the user taps a second time.
            message.notifyChange();
            return;
        }
        requestCode();
    }

    /**
     * 进入密码登录界面
     */
    public void navigateLoginPwd(){
        if(mUserNavigator!=null){
            mUserNavigator.navigateLogin();
        }
    }

    /**
     * 查看服务协议
     */
    public void navigateServiceProtocol(){
        if(mUserNavigator!=null){
            mUserNavigator.navigateProtocol("服务协议",H5_LINK_SERVICE_PROTOCOL);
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

    /**
     * 进入输入短信验证码界面
     */
    public void navigateInputSmsVerCode(){
        if(mUserNavigator!=null){
            // Hands the current phone text on to the code-entry screen.
            mUserNavigator.navigateInputSmsVerCode(phone.get());
        }
    }

    @Override
    String getSendVerCodeType() {
        return "0";
    }
}
