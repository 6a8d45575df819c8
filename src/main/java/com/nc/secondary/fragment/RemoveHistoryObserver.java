/*
 * Handles the reply to a request that deletes watch-history entries: it hands its subscription to
 * the owning WatchHistoryFragment, and on success it drops the given entries from that fragment's
 * adapter.
 */
package com.nc.secondary.fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

class RemoveHistoryObserver extends HttpResponseErrorMsgObserver<BaseBean> {
    final WatchHistoryFragment fragment;
    final List dataList;
    RemoveHistoryObserver(WatchHistoryFragment fragment, List dataList){
        this.fragment = fragment;
        this.dataList = dataList;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.removeHistoryDisposable = d;
    }

    @Override
    public void onFinished() {
        // This needs onSubscribe to have run first, because it disposes the handle stored there.
        fragment.removeHistoryDisposable.dispose();
        super.onFinished();
    }

    @Override
    public void onResponseSuccess(BaseBean baseBean) {
        // A reply counts as successful when its code is "0" or its message contains the success
        // text; only the toast depends on this check.
        if(StringUtils.equals(baseBean.code,"0") || baseBean.msg.contains("成功")){
            ToastUtils.showLong("删除观看记录成功");
        }
        // The rows are removed from the adapter after every successful response, whether or not
        // the check above passed.
        fragment.adapter.removedSelectedData(dataList);
        super.onResponseSuccess(baseBean);
    }

    @Override
    public void onResponseError(BaseBean baseBean) {
        super.onResponseError(baseBean);
    }
}
