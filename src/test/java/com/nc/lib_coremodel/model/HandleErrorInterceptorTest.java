package com.nc.lib_coremodel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HandleErrorInterceptorTest {

    private HttpServer server;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HandleErrorInterceptor()).build();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /<code> answers an envelope with that code and msg "m<code>"
        server.createContext("/", exchange -> {
            String code = exchange.getRequestURI().getPath().substring(1);
            byte[] body = ("{\"code\":\"" + code + "\",\"msg\":\"m" + code + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Response call(String code) throws Exception {
        return client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/" + code).build()).execute();
    }

    @Test
    public void okCodePassesTheBodyOn() throws Exception {
        assertEquals("{\"code\":\"0\",\"msg\":\"m0\"}", call("0").body().string());
    }

    @Test
    public void otherCodeThrowsTheServerMessage() throws Exception {
        try {
            call("5");
            fail();
        } catch (ResponseErrorCodeException e) {
            assertEquals("m5", e.getMessage());
        }
    }

    @Test
    public void code1008611AsksForALoginAgain() throws Exception {
        try {
            call("1008611");
            fail();
        } catch (LoginException e) {
            assertEquals("m1008611", e.getMessage());
        }
    }
}
