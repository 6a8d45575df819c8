/*
 * Runs a request through an OkHttp client whose first interceptor is BasicParamsInterceptor and
 * whose last one records the URL, then checks that the common query parameters were added beside
 * the request's own.
 */
package com.common.network;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class BasicParamsInterceptorTest {

    @Test
    public void addsTheCommonParametersToEveryRequest() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ifrom", "android");
        params.put("channel", "test");
        AtomicReference<HttpUrl> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor.Builder().addQueryParamsMap(params).build())
                .addInterceptor(chain -> {
                    sent.set(chain.request().url());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();

        // close releases the response body once the call completes.
        client.newCall(new Request.Builder().url("http://127.0.0.1/system/api/video/search?keyword=a").build()).execute().close();

        // The request's own keyword parameter must survive next to the added ones.
        assertEquals("a", sent.get().queryParameter("keyword"));
        assertEquals("android", sent.get().queryParameter("ifrom"));
        assertEquals("test", sent.get().queryParameter("channel"));
    }
}
