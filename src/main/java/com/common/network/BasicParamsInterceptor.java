/*
 * OkHttp interceptor that appends the query parameters gathered by its Builder to the URL of each
 * request before passing it on.
 */
package com.common.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common query parameters to every request's URL.
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * Insertion order is kept, so parameters are added in the order given. Putting a key again
     * replaces its value in place.
     */
    private final Map<String, String> queryParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : queryParamsMap.entrySet()) {
            // addQueryParameter appends and does not replace: a URL already carrying a=1, with a=2
            // in the map, goes out as ?a=1&a=2.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }

    public static class Builder {
        /**
         * The Builder fills this one instance, and build returns that same instance each time.
         */
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addQueryParamsMap(Map<String, String> queryParamsMap) {
            interceptor.queryParamsMap.putAll(queryParamsMap);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
