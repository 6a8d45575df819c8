package com.nc.lib_coremodel.model;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each response with its url and body text to intercept(Response, String, String); the body
 * is peeked, so the response still carries it.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response without a body skips the abstract hook and is returned as is.
        if (response.body() == null) {
            return response;
        }
        // With Long.MAX_VALUE the whole body is buffered in memory; the original stream stays
        // unread for later readers.
        String body = response.peekBody(Long.MAX_VALUE).string();
        return intercept(response, chain.request().url().toString(), body);
    }

    abstract Response intercept(Response response, String url, String body);
}
