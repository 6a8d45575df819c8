/*
 * Observer that splits each reply by its code field. A code of "0" goes to onResponseSuccess,
 * which does nothing unless a subclass overrides it. Any other code goes to onResponseError, which
 * by default shows the server's msg in a short toast.
 */
package com.nc.lib_coremodel.model;

import com.blankj.utilcode.util.ToastUtils;
import com.nc.lib_coremodel.bean.BaseBean;

public abstract class HttpResponseErrorMsgObserver<T extends BaseBean> extends HttpErrorMsgObserver<T> {

    public HttpResponseErrorMsgObserver() {
        super();
    }

    public HttpResponseErrorMsgObserver(boolean onCompleteLogoutIfNeed) {
        super(onCompleteLogoutIfNeed);
    }

    @Override
    public void onNext(T t) {
        // The comparison is written as "0".equals, so a null code counts as an error instead of
        // throwing.
        if ("0".equals(t.code)){
            onResponseSuccess(t);
        } else {
            onResponseError(t);
        }
    }

    public void onResponseSuccess(T t) {

    }

    public void onResponseError(T t){
        ToastUtils.showShort(t.msg);
    }
}
