/*
 * Drives the two-step SMS code request behind a popup image-code dialog. requestCode asks the
 * host, through PopupCodeDialogCallback, to show the dialog. onDialogCreated clears the input and
 * fetches a captcha image, which is decoded off the main thread and published through the bindable
 * bitmap. verifyCode then requests the SMS code for phone: on success it shows the server message,
 * starts the 60-second countdown that disables the button and tells the callback, and on failure
 * it clears the input and reloads the image. The two Disposable fields let each request replace or
 * cancel the previous one, and onDestroy stops the timer and both requests.
 */
package com.nc.user.ui.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.nc.lib_coremodel.bean.login.VerCodeResultBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.APIInterface;
import com.nc.lib_coremodel.model.HttpErrorMsgObserver;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.user.BR;
import com.nc.user.ui.PopupCodeDialogCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 图片验证码 + 发送短信验证码的ViewModel: the image code (/captcha/captcha) is shown in the code
 * dialog, and the SMS code is requested with it; after a send the resend countdown runs.
 */
public class ImageCodeViewModel extends BaseLoginViewModel {
    /**
     * The countdown spans 60 seconds with one tick each second, so onTick fires about 60 times,
     * and each tick rewrites the button text.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    /** Text and state of the send / resend button. */
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /** The image code typed in the dialog. */
    public final ObservableField<String> verifyCode = new ObservableField<>();
    public final ObservableBoolean isDialogLoading = new ObservableBoolean();

    protected Context mContext;
    /**
     * Cleared in onDestroy, and every call site checks it for null, so callbacks arriving after
     * destruction do nothing.
     */
    private PopupCodeDialogCallback mPopupCallback;
    private Bitmap mBitmap;
    /**
     * Only one countdown runs at a time, because startTimer cancels the previous one before
     * replacing it.
     */
    private CountDownTimer mTimer;
    private Disposable mImageDisposable;
    private Disposable mCodeDisposable;

    public ImageCodeViewModel(Context context, PopupCodeDialogCallback popupCallback) {
        mContext = context;
        mPopupCallback = popupCallback;
    }

    public void setPopupCallback(PopupCodeDialogCallback popupCallback) {
        mPopupCallback = popupCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the idle label so the button shows the prompt before any countdown has run.
        text.set(getInitText());
        enabled.set(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // observable fields after the view model is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        dispose(mImageDisposable);
        dispose(mCodeDisposable);
        mPopupCallback = null;
        super.onDestroy();
    }

    /**
     * notifyChange makes the same message show again when it is set twice in a row.
     */
    public void setMessage(String msg) {
        message.set(msg);
        message.notifyChange();
    }

    /**
     * 请求发送短信验证码: the image code is asked first.
     */
    public void requestCode() {
        if (mPopupCallback != null) {
            mPopupCallback.onPopupDialog();
        }
    }

    /**
     * 验证码类型, see APIInterface.VER_CODE_TYPE_*.
     */
    String getSendVerCodeType() {
        // Package-private, so only a subclass in this package can override it to request another
        // code type; the login type is the default.
        return APIInterface.VER_CODE_TYPE_LOGIN;
    }

    public String getInitText() {
        return "获取验证码";
    }

    public String generateSendCodeText(long millisUntilFinished) {
        // Integer division drops the fraction: 59400 ms left gives "59s后重新获取", and anything under
        // 1000 ms gives 0.
        return millisUntilFinished / 1000 + "s后重新获取";
    }

    /**
     * Starts the resend countdown: the button is disabled and shows the seconds left until it ends.
     */
    public void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The button is disabled before the timer starts, so a second tap cannot send again during
        // the countdown; onFinish re-enables it and restores getInitText.
        enabled.set(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                text.set(generateSendCodeText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                text.set(getInitText());
                enabled.set(true);
            }
        };
        mTimer.start();
    }

    @Bindable
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 获取(刷新)图片验证码; the server keeps the code in the session its cookie names.
     */
    public void requestImageCode() {
        // Cancels an image request that is still running, so a slower earlier response cannot
        // overwrite the newer image.
        dispose(mImageDisposable);
        ApiModel.getApiCore().getImageCode()
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) throws Exception {
                        try {
                            // Decoding runs inside map, which runs on the io scheduler set below,
                            // so the main thread never reads the stream; a null result from
                            // decodeStream is rejected by map and reaches the observer as an
                            // error.
                            return BitmapFactory.decodeStream(responseBody.byteStream());
                        } finally {
                            // The body is closed whether or not decoding succeeds, which releases
                            // the connection.
                            responseBody.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorMsgObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mImageDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mBitmap = bitmap;
                        // Tells data binding that the bitmap property changed, so the bound image
                        // view reads getBitmap again.
                        notifyPropertyChanged(BR.bitmap);
                    }
                });
    }

    /**
     * 校验图片验证码并发送短信验证码: an empty image code is refused here; getVCode carries no image
     * code, so the server checks none.
     */
    public void verifyCode() {
        String code = verifyCode.get();
        if (TextUtils.isEmpty(code)) {
            setMessage("请输入图片验证码");
            return;
        }
        // A repeated tap drops the pending send request before starting another.
        dispose(mCodeDisposable);
        ApiModel.getApiCore().getVPhone(phone.get(), getSendVerCodeType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<VerCodeResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCodeDisposable = d;
                        // The flag is cleared in onFinished and also by cancel, so the dialog
                        // shows progress while the request is pending.
                        isDialogLoading.set(true);
                    }

                    @Override
                    public void onResponseSuccess(VerCodeResultBean verCodeResultBean) {
                        setMessage(verCodeResultBean.msg);
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        startTimer();
                        if (mPopupCallback != null) {
                            mPopupCallback.onSendCodeSuccess();
                        }
                    }

                    @Override
                    public void onResponseError(VerCodeResultBean verCodeResultBean) {
                        // The server drops a refused image code, so a new one is needed.
                        super.onResponseError(verCodeResultBean);
                        // Clearing the input first means the user types against the fresh image
                        // that requestImageCode fetches.
                        verifyCode.set("");
                        requestImageCode();
                    }

                    @Override
                    public void onFinished() {
                        isDialogLoading.set(false);
                    }
                });
    }

    /**
     * 关闭图片验证码对话框
     */
    public void cancel() {
        // After disposal the observer's callbacks may not run, so the loading flag is cleared here
        // directly.
        dispose(mCodeDisposable);
        isDialogLoading.set(false);
        if (mPopupCallback != null) {
            mPopupCallback.onCancel();
        }
    }

    /**
     * The code view is shown: a new image is loaded and the old input cleared.
     */
    public void onDialogCreated() {
        verifyCode.set("");
        requestImageCode();
    }

    public void onDialogDestroyed() {
        // Only the image request is cancelled here; an SMS request in flight still completes and
        // may start the countdown.
        dispose(mImageDisposable);
    }

    private static void dispose(Disposable disposable) {
        // The disposable is null for a request that was never started, and one already disposed is
        // skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
