/*
 * Turns the update server's JSON into the UpdateEntity the update library reads. Gson maps the
 * text onto UpdateBean, and only the update status and the APK URL come from the response. Version
 * code, name, content text, size and ignorability are fixed values. The callback form and the
 * synchronous form share one parse, and the parser reports itself as synchronous.
 */
package com.nc.home.other;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {
    /**
     * 用于对后台返回的json数据自定义解析的方法
     *
     * @param json 后台返回的json数据
     */
    @Override
    public UpdateEntity parseJson(String json) {
        UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
        // An update is flagged only when updateStatus equals 1. The version code is the installed
        // code plus one, for example 41 when 40 is installed, so the entry reads as newer than the
        // running build.
        return updateBean == null ? null : new UpdateEntity()
                .setHasUpdate(updateBean.getData().getUpdateStatus() == 1)
                .setIsIgnorable(false)
                .setVersionCode(AppUtils.getAppVersionCode() + 1)
                .setVersionName("最新")
                .setUpdateContent("优化用户体验")
                .setDownloadUrl(updateBean.getData().getApkUrl())
                .setSize(0L);
    }

    /**
     * 用于对后台返回的json数据自定义解析的方法
     * 异步解析的回调
     *
     * @param json     后台返回的json数据
     * @param callback 异步回调
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) {
        // Calls the synchronous parse on the caller's thread and passes its result, which may be
        // null, straight to the callback.
        callback.onParseResult(parseJson(json));
    }

    /**
     * 是否支持异步操作
     * 默认是false，不支持，当支持时，解析将会在子线程中执行
     *
     * @return 是否支持异步操作
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
