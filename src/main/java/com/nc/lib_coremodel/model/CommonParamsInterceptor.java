/*
 * Signs outgoing requests by adding shared parameters, a timestamp and a sign. intercept picks the
 * path by HTTP method: GET queries are rebuilt through buildSecretHttpUrl, POST form bodies are
 * rebuilt through buildSecretHttpBody, and any other method passes through unchanged. Both
 * builders flatten the existing parameters, the static COMMON_PARAMTERS pairs and a timestamp into
 * one key/value array. That array goes to SecretUtils for the sign, and then everything, with the
 * sign last, is written back into the request. The timestamp comes from the shared TimeRecord, and
 * every response is handed back to that same record afterwards.
 */
package com.nc.lib_coremodel.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 增加<code>timestamp</code>，<code>sign</code>等参数信息.
 *
 */
class CommonParamsInterceptor implements Interceptor {
    private static final String PARAMS_KEY_NAME_CFROM = "cfrom";
    private static final String PARAMS_KEY_NAME_VERSION = "version";
    private static final String PARAMS_KEY_NAME_TIMESTAMP = "timestamp";
    private static final String PARAMS_KEY_NAME_SIGN = "sign";
    private static final String PARAMS_KEY_NAME_APP_SECRET = "appSecret";
    private static final String PARAMS_KEY_NAME_CHANNEL = "channel";
    private static final String PARAMS_KEY_NAME_PACKAGE = "package";
    /**
     * SimpleDateFormat keeps internal state while formatting, so every use goes through
     * convertTimeMillis, which locks on this instance. The pattern yields a 14-digit timestamp
     * string in the device's default time zone.
     */
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
    final Context context;
    /**
     * Supplies the time used in each request's timestamp and is updated from each response in
     * intercept.
     */
    final TimeRecord record;

    CommonParamsInterceptor(Context context, TimeRecord record) {
        this.context = context;
        this.record = record;
        /*
         * 初始化参数, 渠道信息来自 AndroidManifest.xml 的 meta-data
         * */
        try {
            // Package meta-data can override the default channel value in slot 3 and the package
            // value in slot 5. An empty value leaves the default from the static block in place.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = ai.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty((String) value)) {
                // COMMON_PARAMTERS is static, so this write changes the parameters for every
                // instance and every later request, not only for this interceptor.
                COMMON_PARAMTERS[3] = (String) value;
            }
            if (!TextUtils.isEmpty(ai.packageName)) {
                COMMON_PARAMTERS[5] = ai.packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flat array of alternating keys and values: even index = key, odd index = value, giving four
     * pairs. The static block fills it before any constructor runs, and the constructor may later
     * replace the values at index 3 and 5.
     */
    private static final String[] COMMON_PARAMTERS = new String[8];

    static {
        COMMON_PARAMTERS[0] = PARAMS_KEY_NAME_CFROM;
        COMMON_PARAMTERS[1] = "android";
        COMMON_PARAMTERS[2] = PARAMS_KEY_NAME_CHANNEL;
        COMMON_PARAMTERS[3] = "jingqiutj_az";
        COMMON_PARAMTERS[4] = PARAMS_KEY_NAME_PACKAGE;
        COMMON_PARAMTERS[5] = "com.jiuyingaz.recommendation";
        COMMON_PARAMTERS[6] = PARAMS_KEY_NAME_VERSION;
        COMMON_PARAMTERS[7] = "1";
    }

    /**
     * Builds a new array laid out as query pairs, then common pairs, then the timestamp pair. With
     * 2 query parameters, qn=2, nn=4 and r=6, so the length is (6+1)*2=14. Slots 0–3 hold the
     * query pairs, 4–11 the common pairs and 12–13 the timestamp. The extra +1 pair in the size is
     * what reserves room for the timestamp.
     */
    private String[] convertAndAddCommonParams(HttpUrl url, String timestamp) {
        // query url -> params
        final int qn = url.querySize();
        final int nn = COMMON_PARAMTERS.length / 2;
        final int r = qn + nn;
        final String[] params = new String[(r + 1) * 2];
        for (int i = 0; i < qn; i++) {
            String key = url.queryParameterName(i);
            String value = url.queryParameterValue(i);
            params[i * 2] = key;
            params[i * 2 + 1] = value;
        }

        // common url -> params
        for (int i = 0; i < nn; i++) {
            String key = COMMON_PARAMTERS[i * 2];
            String value = COMMON_PARAMTERS[i * 2 + 1];
            params[(qn + i) * 2] = key;
            params[(qn + i) * 2 + 1] = value;
        }

        // timestamp -> params
        params[r * 2] = PARAMS_KEY_NAME_TIMESTAMP;
        params[r * 2 + 1] = timestamp;

        return params;
    }

    /**
     * Same layout as the URL overload, but the leading pairs come from the form body's fields. An
     * empty body gives qn=0, so the array holds only the 4 common pairs plus the timestamp, which
     * is 10 entries.
     */
    private String[] convertAndAddCommonParams(FormBody body, String timestamp) {
        // query url -> params
        final int qn = body.size();
        final int nn = COMMON_PARAMTERS.length / 2;
        final int r = qn + nn;
        final String[] params = new String[(r + 1) * 2];
        for (int i = 0; i < qn; i++) {
            String key = body.name(i);
            String value = body.value(i);
            params[i * 2] = key;
            params[i * 2 + 1] = value;
        }

        // common url -> params
        for (int i = 0; i < nn; i++) {
            String key = COMMON_PARAMTERS[i * 2];
            String value = COMMON_PARAMTERS[i * 2 + 1];
            params[(qn + i) * 2] = key;
            params[(qn + i) * 2 + 1] = value;
        }

        // timestamp -> params
        params[r * 2] = PARAMS_KEY_NAME_TIMESTAMP;
        params[r * 2 + 1] = timestamp;

        return params;
    }

    private String makeSecretVal(String[] params) {
        // The sign is computed over the whole array, including the timestamp but not the sign
        // itself, because the sign key is appended only after this call.
        return SecretUtils.jMakeSecretMd5(params);
    }

    /**
     * number: 参数index
     * key: 参数key
     * value: 参数value
     */
    private static void addParamsToArray(String[] params, int number, String key, String value) {
        // Writes pair number n into slots 2n (key) and 2n+1 (value), the same layout the convert
        // methods use.
        params[number * 2] = key;
        params[number * 2 + 1] = value;
    }

    private HttpUrl.Builder buildSecretHttpUrl(Request request) {
        // The time is read once per request, so the signed timestamp and the one sent are the same
        // value.
        String[] params = convertAndAddCommonParams(request.url(), convertTimeMillis(record.getServerTime()));
        String sign = makeSecretVal(params);
        HttpUrl.Builder requestUrl = request.url().newBuilder();
        for (int i = 0; i < (params.length / 2); i++) {
            // Every pair in params is added to a builder made from the current URL, and the sign
            // is appended after the loop so it comes last.
            requestUrl.addQueryParameter(params[i * 2], params[i * 2 + 1]);
        }
        requestUrl.addQueryParameter(PARAMS_KEY_NAME_SIGN, sign);
        return requestUrl;
    }

    private FormBody.Builder buildSecretHttpBody(Request request) {
        // The cast requires the POST body to be a FormBody. A new form is built from params rather
        // than edited in place, because FormBody cannot be changed once built.
        FormBody body = (FormBody) request.body();
        FormBody.Builder formBody = new FormBody.Builder();
        String[] params = convertAndAddCommonParams(body, convertTimeMillis(record.getServerTime()));
        String sign = makeSecretVal(params);
        for (int i = 0; i < (params.length / 2); i++) {
            formBody.add(params[i * 2], params[i * 2 + 1]);
        }
        formBody.add(PARAMS_KEY_NAME_SIGN, sign);
        return formBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response;

        if ("POST".equals(originalRequest.method())) {
            // FormBody
            FormBody.Builder formBody = buildSecretHttpBody(originalRequest);
            // post() swaps in the rebuilt form while keeping the original headers and URL.
            Request request = originalRequest.newBuilder().post(formBody.build()).build();
            response = chain.proceed(request);
        } else if ("GET".equals(originalRequest.method())) {
            // GET
            HttpUrl.Builder httpBuilder = buildSecretHttpUrl(originalRequest);
            Request request = originalRequest.newBuilder().url(httpBuilder.build()).build();
            response = chain.proceed(request);
        } else {
            // otherwise, do nothing
            response = chain.proceed(originalRequest);
        }
        try {
            // Runs for every method, including unsigned ones, so TimeRecord sees every response.
            // Parse failures and null pointers are only printed, so a problem here never stops the
            // response from being returned.
            record.set(response);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return response;
    }


    String convertTimeMillis(long timeMillis) {
        synchronized (dateFormat) {
            // Passing a long to format works because DateFormat.format(Object) accepts any Number
            // as epoch milliseconds.
            return dateFormat.format(timeMillis);
        }
    }
}
