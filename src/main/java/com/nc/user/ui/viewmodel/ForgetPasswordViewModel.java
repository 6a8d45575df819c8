/*
 * Backs the forget-password screen. It holds the phone, SMS code and two new-password fields,
 * enables confirm once all are filled, and on confirm validates them in order before calling
 * updatePassword. Sending the SMS code goes through ImageCodeViewModel after a phone check here,
 * tagged with the forget-password code type. The request toggles isLoading around itself, and its
 * Disposable is released in onDestroy.
 */
package com.nc.user.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.nc.lib_coremodel.bean.login.LoginOperateResultBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.APIInterface;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.user.utils.StringChecker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 忘记密码界面的ViewModel
 */
public class ForgetPasswordViewModel extends ImageCodeViewModel {
    public final ObservableField<String> smsCode = new ObservableField<>();
    public final ObservableField<String> password1 = new ObservableField<>();
    public final ObservableField<String> password2 = new ObservableField<>();
    public final ObservableBoolean isConfirmBtnEnabled = new ObservableBoolean();
    public final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * Both flags start false and flip on each call to changePassword1State or
     * changePassword2State.
     */
    public final ObservableBoolean isShowCode1 = new ObservableBoolean();
    public final ObservableBoolean isShowCode2 = new ObservableBoolean();
    private Disposable mDisposable;

    public ForgetPasswordViewModel(Context context) {
        super(context, null);
    }

    /**
     * 输入框文字变化时的回调: confirm is enabled once all four fields are filled.
     */
    public void onInputChanged() {
        // TextUtils.isEmpty treats null and empty alike, so an untouched field keeps confirm
        // disabled. For example, phone, code and password1 filled with password2 still null gives
        // false.
        isConfirmBtnEnabled.set(!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(smsCode.get())
                && !TextUtils.isEmpty(password1.get()) && !TextUtils.isEmpty(password2.get()));
    }

    public void changePassword1State() {
        isShowCode1.set(!isShowCode1.get());
    }

    public void changePassword2State() {
        isShowCode2.set(!isShowCode2.get());
    }

    /**
     * 显示或隐藏密码
     */
    public void openCloseCode(EditText editText, boolean isShow) {
        editText.setTransformationMethod(isShow
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the transformation is swapped.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 请求获取验证码: the phone is checked before the image code is asked.
     */
    @Override
    public void requestCode() {
        // A non-null result is the error text: it is shown, and the image-code step is not
        // started.
        String errPhone = StringChecker.checkPhone(phone.get(), mContext);
        if (errPhone != null) {
            setMessage(errPhone);
            return;
        }
        super.requestCode();
    }

    @Override
    String getSendVerCodeType() {
        return APIInterface.VER_CODE_TYPE_FORGET_PASSWORD;
    }

    /**
     * 确认修改密码
     */
    public void confirmUpdatePassword() {
        // Checks run in order and the first error wins: for example, a valid phone with an empty
        // code stops at checkCode, and the password checks are skipped.
        String err = StringChecker.checkPhone(phone.get(), mContext);
        if (err == null) {
            err = StringChecker.checkCode(smsCode.get(), mContext);
        }
        if (err == null) {
            err = StringChecker.checkPassword(password1.get(), mContext);
        }
        if (err == null) {
            err = StringChecker.checkPassword2(password2.get(), mContext);
        }
        // Reached only when all four checks passed; both fields must hold equal text, otherwise
        // the mismatch message is shown.
        if (err == null && !password1.get().equals(password2.get())) {
            err = "两次输入的密码不一致";
        }
        if (err != null) {
            setMessage(err);
            return;
        }
        // The call runs on Schedulers.io and its callbacks on the main thread, so the flag and
        // message updates happen on the UI thread.
        ApiModel.getApiCore().updatePassword(phone.get(), password1.get(), smsCode.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<LoginOperateResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel an unfinished request; each new
                        // confirm replaces the stored handle.
                        mDisposable = d;
                        isLoading.set(true);
                    }

                    @Override
                    public void onResponseSuccess(LoginOperateResultBean loginOperateResultBean) {
                        setMessage(loginOperateResultBean.msg);
                        // mUserNavigator may be unset, or cleared by BaseLoginViewModel.onDestroy;
                        // in that case only the message is shown.
                        if (mUserNavigator != null) {
                            mUserNavigator.onResetPasswordSuccess();
                        }
                    }

                    @Override
                    public void onResponseError(LoginOperateResultBean loginOperateResultBean) {
                        setMessage(loginOperateResultBean.msg);
                    }

                    @Override
                    public void onFinished() {
                        isLoading.set(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy clears the navigator, so the pending request stops
        // delivering results once the screen is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
