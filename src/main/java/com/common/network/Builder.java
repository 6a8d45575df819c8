/*
 * Holds the settings ApiCore reads when it builds its Retrofit setup. Each create overload fills a
 * different subset of the fields and leaves the rest null, and the getters return the stored
 * references unchanged. Every overload sets the interface class and base URL. The only overload
 * that takes an OkHttpClient takes no debug flag, interceptors or cookie jar, because ApiCore
 * applies those only to a client it builds itself.
 */
package com.common.network;

import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * <p>建造者</p>
 * <p>获取方法中不设置逻辑处理，仅用于获取私有变量</p>
 */
public final class Builder<T> {

    /**
     * 调用的接口（必须）
     */
    private Class<T> requestInterface;

    /**
     * 转化器（非必须）
     */
    private List<Converter.Factory> factoryList;

    /**
     * 整体参数，全局共用（非必须）
     */
    private Map<String, String> commonParameters;

    /**
     * 基地址（必须）
     */
    private String baseUrl;

    /**
     * http客户端（非必须）
     */
    private OkHttpClient okHttpClient;

    /**
     * 拦截器（非必须）
     */
    private List<Interceptor> interceptorList;

    /**
     * 调试模式（非必须）
     */
    private Boolean isDebugMode;

    /**
     * cookie（非必须）
     */
    private CookieJar cookieJar;

    //--------------------------------------------------------入口------------------------------------

    public static <T> Builder<T> create(Class<T> api, String baseUrl,  Boolean isDebug){
        // Only the interface, URL and debug flag are set here, so ApiCore falls back to the Gson
        // converter and a client with no common parameters, extra interceptors or cookie jar.
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        return tmp;
    }

    /**
     * The common parameters reach requests through the interceptor that ApiCore adds to the client
     * it builds.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, Map<String, String> commonParameters, Boolean isDebug){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        tmp.commonParameters = commonParameters;
        return tmp;
    }

    /**
     * Factories are added in list order, and Retrofit uses the first one able to handle a type; an
     * empty list falls back to Gson.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, List<Converter.Factory> factoryList, Boolean isDebug){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        tmp.factoryList = factoryList;
        return tmp;
    }

    /**
     * Same as the cookie-jar overload below, but with no cookie jar.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList,
                                        List<Interceptor> interceptorList, Boolean isDebug){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        tmp.commonParameters = commonParameters;
        tmp.factoryList = factoryList;
        tmp.interceptorList = interceptorList;
        return tmp;
    }

    /**
     * Fills every field except okHttpClient, so ApiCore always builds its own client from these
     * settings.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList,
                                        List<Interceptor> interceptorList, CookieJar cookieJar, Boolean isDebug){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        tmp.commonParameters = commonParameters;
        tmp.factoryList = factoryList;
        tmp.interceptorList = interceptorList;
        tmp.cookieJar = cookieJar;
        return tmp;
    }

    /**
     * Like the full overloads but with no interceptors or cookie jar.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, Boolean isDebug){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.isDebugMode = isDebug;
        tmp.commonParameters = commonParameters;
        tmp.factoryList = factoryList;
        return tmp;
    }

    /**
     * isDebugMode stays null here, so no logger is added. If okHttpClient is non-null, the common
     * parameters are not applied either, because only a client ApiCore builds itself uses them.
     */
    public static <T> Builder<T> create(Class<T> api, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, OkHttpClient okHttpClient){
        Builder<T> tmp = new Builder<>();
        tmp.requestInterface = api;
        tmp.baseUrl = baseUrl;
        tmp.commonParameters = commonParameters;
        tmp.okHttpClient = okHttpClient;
        tmp.factoryList = factoryList;
        return tmp;
    }

    //------------------------------------------------------get------------------------------------------


    public Class<T> getRequestInterface() {
        return requestInterface;
    }

    public List<Converter.Factory> getFactoryList() {
        return factoryList;
    }

    public Map<String, String> getCommonParameters() {
        return commonParameters;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        // Non-null only from the overload that takes a client; ApiCore then also returns it from
        // its own getOkHttpClient.
        return okHttpClient;
    }

    public List<Interceptor> getInterceptorList() {
        return interceptorList;
    }

    public Boolean getDebugMode() {
        // Null means no logging interceptor, while false still adds one at level NONE.
        return isDebugMode;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }
}
