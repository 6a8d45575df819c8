/*
 * Feeds a faked server answer through HandleErrorInterceptor and delivers the call's result to an
 * HttpErrorMsgObserver, as the app's Observable calls do. The observer records its hooks and shows
 * its toast, and the tests then check the toast text, the hooks that ran and, for one code, the
 * activity that was started.
 */
package com.nc.lib_coremodel.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A server answer with an error code, through HandleErrorInterceptor, reaches the observer as the
 * app's calls do (the call's exception is the Observable's error).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorMsgObserverTest {

    /**
     * Observer hooks in the order they fired. JUnit makes a new instance for each test method, so
     * the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    private void answer(String code) {
        // Code "5" gives {"code":"5","msg":"m5"}, so each message can be traced back to its code.
        String json = "{\"code\":\"" + code + "\",\"msg\":\"m" + code + "\"}";
        // HandleErrorInterceptor is added first, so it wraps the second interceptor and inspects
        // the canned 200 answer, which is returned without any network access.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HandleErrorInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(json, MediaType.get("application/json"))).build())
                .build();
        // No scheduler is set, so the call and its delivery run on the test thread. A failure
        // thrown in the callable becomes the Observable's error.
        Observable.fromCallable(() -> client.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute())
                .subscribe(new HttpErrorMsgObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        calls.add("next");
                    }

                    @Override
                    public void onFinished() {
                        calls.add("finished");
                    }
                });
        // Runs whatever the observer posted to the main looper, such as the toast or an activity
        // start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // blankj's ToastUtils shows its text in its own view's android:id/message
    private static String toastText() {
        // The text is read from the toast's own view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void otherCodeShowsTheServerMessage() {
        answer("5");
        assertEquals("m5", toastText());
        // Only onFinished ran: the error code turned the call into an error, so onNext was never
        // called.
        assertEquals(Collections.singletonList("finished"), calls);
    }

    @Test
    public void code1008611ShowsTheMessageAndOpensHomeForLogin() {
        answer("1008611");
        assertEquals("m1008611", toastText());
        assertEquals(Collections.singletonList("finished"), calls);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started home Intent carries the login launch type under the launch-type key; 0 is
        // the fallback if the extra is absent.
        assertEquals(ARouterPath.VALUE_LAUNCH_LOGIN, home.getIntExtra(ARouterPath.KEY_HOME_LAUNCH_TYPE, 0));
    }
}
