/*
 * Builds one shared ApiCore for APIInterface and keeps it in a static field. init puts together
 * the common parameter map, an error-handling interceptor and a cookie jar stored in
 * SharedPreferences. It passes them, with the stored server URL, to Builder.create. getApiCore
 * runs init on first use and then hands out the API.
 */
package com.nc.lib_coremodel.manage;

import com.blankj.utilcode.util.AppUtils;
import com.common.base.CommonApplication;
import com.common.helper.ParameterHelper;
import com.common.network.ApiCore;
import com.common.network.Builder;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.nc.lib_coremodel.CoreModelApplication;
import com.nc.lib_coremodel.model.APIInterface;
import com.nc.lib_coremodel.model.HandleErrorInterceptor;
import com.nc.lib_coremodel.utils.APPSpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 给业务提供APIInterface
 */

public final class ApiModel {
    /**
     * Keys for the common values that init puts into the parameter map given to the builder.
     */
    public static final String COMMON_PARAMS_NAME_FROM = "ifrom";
    public static final String COMMON_PARAMS_NAME_APP_VERSION = "version";
    public static final String COMMON_PARAMS_NAME_APIPKG = "packageName";
    public static final String COMMON_PARAMS_NAME_CHANNEL = "channel";


    /**
     * Throwing here makes even reflective construction fail, so the class is only used through its
     * static members.
     */
    private ApiModel() {
        throw new RuntimeException("U can't instantiate me .... ~ _ ~");
    }

    /**
     * Null until init runs; each call to init replaces it with a newly built core.
     */
    private static ApiCore<APIInterface> apiCore;


    // 初始化
    public static void init() {
        // These values are read when init runs, so the map holds the channel and app version of
        // that moment.
        Map<String, String> mInfoMap = ParameterHelper.build()
                .add(COMMON_PARAMS_NAME_FROM, "android")
                .add(COMMON_PARAMS_NAME_CHANNEL, CommonApplication.getChannel())
                .add(COMMON_PARAMS_NAME_APP_VERSION, AppUtils.getAppVersionName())
                .add(COMMON_PARAMS_NAME_APIPKG, AppUtils.getAppPackageName())
                .getMap();

        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new HandleErrorInterceptor());
        // The cookies are kept in SharedPreferences of the module context, so they outlive the
        // process.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CoreModelApplication.getContext()));

        // The server URL is read from APPSpUtils here, so a later change to the stored URL only
        // takes effect after init is called again.
        apiCore = ApiCore.inint(Builder.create(APIInterface.class, APPSpUtils.getServerUrl(), mInfoMap, null, interceptors, cookieJar, Boolean.valueOf(false)));
    }

    public static APIInterface getApiCore() {
        // The first call builds the client if init was never called; this check is not
        // synchronized.
        if (apiCore == null) {
            init();
        }
        return apiCore.getApi();
    }

}
