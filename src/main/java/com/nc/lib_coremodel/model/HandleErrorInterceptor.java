/*
 * Turns JSON error codes in a response body into exceptions. A body that is not JSON, or that has
 * no "msg" key, passes through unchanged. Code "0" passes. Code "1008611" throws LoginException.
 * Any other code, including a missing one (optString returns ""), throws
 * ResponseErrorCodeException carrying the msg text.
 */
package com.nc.lib_coremodel.model;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 响应错误码拦截器。
 * 用于拦截响应错误。
 */
public class HandleErrorInterceptor extends ResponseBodyInterceptor {
    @Override
    Response intercept(Response response, String url, String responseString) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null){
            return response;
        }
        if (shouldIntercept(jsonObject)) {
            throw new ResponseErrorCodeException(jsonObject.optString("msg"));
        } else {
            return response;
        }
    }

    private boolean shouldIntercept(JSONObject response) {
        if (!response.has("msg")) {
            return false;
        }
        // Codes are compared as strings, so a numeric JSON code such as 0 is read through
        // optString as "0" and still matches.
        switch (response.optString("code")) {
            // 需要重新登录
            case "1008611":
                throw new LoginException(response.optString("msg"));
            case "0":
                return false;
            default:
                return true;
        }
    }
}
