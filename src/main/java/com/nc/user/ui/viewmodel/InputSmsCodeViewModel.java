/*
 * Backs the screen where the user types an SMS code to log in with the phone number held by
 * ImageCodeViewModel. doLogin checks both values locally and sends them to phoneLoginYZM. A
 * loading dialog shows while the request runs, and a successful result goes to the navigator. The
 * request's Disposable is kept so that onDestroy can cancel a login still in flight.
 */
package com.nc.user.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.nc.lib_coremodel.bean.login.LoginYZMResultBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 短信登录输入验证码界面的ViewModel
 */

public class InputSmsCodeViewModel extends ImageCodeViewModel {
    public final ObservableField<String> smsCode = new ObservableField<>();
    public final ObservableField<String> showPhoneText = new ObservableField<>();
    /**
     * Set in onSubscribe; only the latest login request is tracked.
     */
    private Disposable mDisposable;

    public InputSmsCodeViewModel(Context context) {
        super(context,null);
    }

    /**
     * 请求登录
     */
    public void doLogin() {
        String code = smsCode.get();
        // An empty or null code stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            setMessage("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            setMessage("未获取到手机号，请稍后重试");
            return;
        }
        // The network call runs on the io scheduler and the callbacks on the main thread, because
        // they update observable UI fields.
        ApiModel.getApiCore().phoneLoginYZM(phone.get(), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<LoginYZMResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle before anything else lets onDestroy cancel the call.
                        mDisposable = d;
                        isDialogLoading.set(true);
                    }

                    @Override
                    public void onNext(LoginYZMResultBean changePhoneBaseBean) {
                        super.onNext(changePhoneBaseBean);
                        // The server's msg is shown after super has processed the result, whether
                        // or not the result is a success.
                        setMessage(changePhoneBaseBean.msg);
                    }

                    @Override
                    public void onResponseSuccess(LoginYZMResultBean postBindPhoneBean) {
                        onYzmLoginSuccess(postBindPhoneBean);
                    }

                    @Override
                    public void onResponseError(LoginYZMResultBean changePhoneBaseBean) {

                    }

                    @Override
                    public void onFinished() {
                        isDialogLoading.set(false);
                    }
                });
    }

    private void onYzmLoginSuccess(LoginYZMResultBean loginYZMResultBean) {
        // With no navigator set, a successful login does nothing here.
        if (mUserNavigator != null) {
            mUserNavigator.onLoginYzmSuccess(phone.get(), loginYZMResultBean);
        }
    }


    @Override
    public void startTimer() {
        super.startTimer();
    }

    @Override
    public String getInitText() {
        return "重新发送";
    }

    @Override
    public String generateSendCodeText(long millisUntilFinished) {
        // Subtracting 250 ms before dividing keeps a tick that lands just past a whole second from
        // reading one too high: 60000 becomes 59750/1000 = 59, so the button shows 59s.
        return "重新发送(" + (millisUntilFinished - 250) / 1000 + "s)";
    }

    @Override
    String getSendVerCodeType() {
        // The same type code that LoginYzmViewModel sends.
        return "0";
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that a late response cannot update this view model
        // after teardown.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }

}
