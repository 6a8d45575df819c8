/*
 * Holds one process-wide Retrofit setup built from a Builder. inint creates the instance on the
 * first call and returns that same instance later, ignoring any later builder; getInstance throws
 * until inint has run. Under a class lock and a created flag, the private constructor runs
 * initRetrofit. That step picks the OkHttpClient, adds converter factories, sets the base URL and
 * creates the API interface proxy. The client is either the builder's own or one assembled from
 * common query parameters, extra interceptors, a logging interceptor and a cookie jar. Callers
 * reach the proxy, the Retrofit object or the client through the getters.
 */
package com.common.network;

import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @param T is an api interface
 */

//生命周期内始终唯一实例
public class ApiCore<T>
{
    private static final String TAG = ApiCore.class.getSimpleName();
    private static boolean isCreated = false;
    private Retrofit retrofit;
    private T apiInterface;
    private Builder<T> builder;
    private static ApiCore instance;

    public static <T> ApiCore<T> inint(Builder<T> builder)
    {
        if (instance != null){
            return instance;
        }
        instance = new ApiCore(builder);
        return instance;
    }

    public static ApiCore getInstance()
    {
        if (instance == null){
            throw new RuntimeException();
        }
        return instance;
    }

    private ApiCore(Builder<T> builder)
    {
        synchronized (ApiCore.class){
            // A second construction throws, so at most one ApiCore is ever built per process.
            if (isCreated){
                throw new RuntimeException();
            }
            isCreated = true;

            this.builder = builder;
            initRetrofit();
        }
    }

    private void initRetrofit()
    {
        //目的全部是建立对象的过程，参数组合的创建数组用户定制
        Retrofit.Builder builderTmp = new Retrofit.Builder();
        // The RxJava2 adapter is always added, so interface methods may return RxJava 2 types.
        builderTmp.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        //client
        if (builder.getOkHttpClient() == null) {
            // The builder's common parameters, interceptors, debug flag and cookie jar are applied
            // only here; a client supplied by the builder is used exactly as given.
            builderTmp.client(createClientAndSetParameter());
        }else {
            builderTmp.client(builder.getOkHttpClient());
        }

        //factory
        List<Converter.Factory> factoryLits = builder.getFactoryList();
        // An empty list is treated like null and gets the Gson converter.
        if (factoryLits == null || factoryLits.size() == 0){
            builderTmp.addConverterFactory(GsonConverterFactory.create());
        }else {
            for (Converter.Factory factory : factoryLits){
                builderTmp.addConverterFactory(factory);
            }
        }

        //url
        builderTmp.baseUrl(builder.getBaseUrl());

        //retrofit
        retrofit = builderTmp.build();

        //request interface
        apiInterface = retrofit.create(builder.getRequestInterface());
    }

    private OkHttpClient createClientAndSetParameter()
    {
        OkHttpClient.Builder builderTmp = new OkHttpClient.Builder();

        //common parameter
        Map<String, String> commonParameters = builder.getCommonParameters();
        if (commonParameters != null && !commonParameters.isEmpty())
        {
            // The common-parameter interceptor is added before the caller's interceptors.
            BasicParamsInterceptor interceptor = new BasicParamsInterceptor.Builder()
                    .addQueryParamsMap(commonParameters)
                    .build();
            builderTmp.addInterceptor(interceptor);
        }

        //interceptors
        List<Interceptor> interceptorList = builder.getInterceptorList();
        if (interceptorList != null && interceptorList.size() != 0){
            for (Interceptor interceptor : interceptorList){
                builderTmp.addInterceptor(interceptor);
            }
        }

        //debug
        Boolean isDebug = builder.getDebugMode();
        // Null adds no logger; false still adds one, but at level NONE, which logs nothing.
        if (isDebug != null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builderTmp.addInterceptor(httpLoggingInterceptor);
        }

        //cookie
        CookieJar cookieJar = builder.getCookieJar();
        if (cookieJar != null){
            builderTmp.cookieJar(cookieJar);
        }

        return builderTmp.build();
    }

    public T getApi()
    {
        return apiInterface;
    }

    public Retrofit getRetrofit()
    {
        return retrofit;
    }

    public OkHttpClient getOkHttpClient()
    {
        // Without a builder client, Retrofit's call factory is the client built in
        // createClientAndSetParameter, which is why the cast holds.
        return builder.getOkHttpClient() == null ? (OkHttpClient)retrofit.callFactory(): builder.getOkHttpClient();
    }
}
