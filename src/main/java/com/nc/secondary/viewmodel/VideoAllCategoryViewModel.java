/*
 * Fetches every video category option and hands the result to observers through
 * initedOptionsEvent. A response with no data is treated the same as an error response: each shows
 * a toast and fires the base class's finish event instead of publishing anything. Calling
 * loadOption again disposes a request still in flight first.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.base_mvvm.BaseViewModel;
import com.common.bus.event.SingleLiveEvent;
import com.nc.lib_coremodel.bean.CategoryOptionsResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.secondary.model.AllCategoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoAllCategoryViewModel extends BaseViewModel<AllCategoryModel> {
    /**
     * Receives a value only when the response carries non-null data, posted so observers get it on
     * the main thread.
     */
    public SingleLiveEvent<CategoryOptionsResponse.Data> initedOptionsEvent = new SingleLiveEvent<>();
    private Disposable initOptionsDisposable;
    public VideoAllCategoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AllCategoryModel createModel() {
        return new AllCategoryModel();
    }


    /**
     * 加载全部分类选项
     */
    public void loadOption() {
        cancelOptionsDisposable();
        ApiModel.getApiCore().getAllVideoCategoryOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<CategoryOptionsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                initOptionsDisposable = d;
            }

            @Override
            public void onResponseSuccess(CategoryOptionsResponse bean) {
                // Null data is handled like an error: a toast, then the finish event, and nothing
                // is posted.
                if (bean.getData() == null) {
                    ToastUtils.showShort("获取分类信息失败");
                    getUC().getFinishEvent().call();
                    return;
                }
                initedOptionsEvent.postValue(bean.getData());
            }

            @Override
            public void onResponseError(CategoryOptionsResponse baseBean) {
                ToastUtils.showShort("获取分类信息失败");
                // The base error handling runs between the toast and the finish event.
                super.onResponseError(baseBean);
                 getUC().getFinishEvent().call();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * Unlike a plain dispose, this always clears the field, even when the earlier request has
     * already finished.
     */
    private void cancelOptionsDisposable() {
        if (initOptionsDisposable != null && !initOptionsDisposable.isDisposed()) {
            initOptionsDisposable.dispose();
        }
        initOptionsDisposable = null;
    }


}
