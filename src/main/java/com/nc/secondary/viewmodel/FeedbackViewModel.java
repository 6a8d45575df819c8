/*
 * Sends the text held in content as feedback for the logged-in user, with a caller-given type. On
 * a successful response, it shows a thank-you toast and clears the text. A second submit disposes
 * an unfinished earlier request before starting.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.base_mvvm.BaseViewModel;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.model.FeedbackModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackViewModel extends BaseViewModel<FeedbackModel>{

    /**
     * Bound to the feedback input, and set to null after a successful submit so the bound field
     * empties.
     */
    public ObservableField<String> content = new ObservableField<>();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    private Disposable feedbackDisposable = null;

    /**
     * Reads the user id and token on every call, so a login made after this view model was created
     * is picked up. If either is empty, it shows a toast and sends nothing.
     */
    public void submitContent(int type) {
        String userId = UserInfoManager.getInstance().getUserId();
        String user_token = UserInfoManager.getInstance().getAuthToken();
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(user_token)) {
            Log.d(TAG, "feedback: 用户还没有登录，或者登录后Token没有保存到本地。没有获取到token");
            ToastUtils.showShort("请您先登录");
            return;
        }
        cancelFeedback();


        ApiModel.getApiCore().sendFeedbackInfo(user_token, userId, type, content.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        feedbackDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(BaseBean bean) {
                        Log.d(FeedbackViewModel.this.TAG, "onResponseSuccess: " + bean.msg);
                        // A response counts as accepted when its code is "0" or when its message
                        // contains "成功", whichever holds first.
                        if (StringUtils.equals(bean.code, "0") || bean.msg.contains("成功")) {
                            ToastUtils.showLong("我们已经收到您的宝贵意见，感谢您的反馈。");
                            content.set(null);
                        }
                        super.onResponseSuccess(bean);
                    }

                    @Override
                    public void onFinished() {
                        // Disposes once the request ends but leaves the field non-null.
                        // cancelFeedback then skips it, because it reports disposed.
                        feedbackDisposable.dispose();
                        super.onFinished();
                    }
                });


    }

    @Override
    protected FeedbackModel createModel() {
        return new FeedbackModel();
    }

    /**
     * Disposes only a live request and clears the field. A null or already-disposed one is left as
     * is.
     */
    private void cancelFeedback() {
        if (feedbackDisposable != null && !feedbackDisposable.isDisposed()) {
            feedbackDisposable.dispose();
            feedbackDisposable = null;
        }
    }

}
