package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.base.BaseWebViewFragment;
import com.nc.lib_coremodel.h5.javainterface.AllJavaInterface;
import com.nc.secondary.h5.H5Activity;
import com.nc.secondary.ui.h5LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: H5Activity type 1 (banner page with AllJavaInterface as androidJs), type 2 (protocol page), h5LoadingActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Waits for the fragment placed in R.id.container. Its root view is the WebView itself, hence
     * the cast.
     */
    private static WebView page(FragmentActivity activity) {
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void webPagesLoadTheirUrlsAndBridges() throws Exception {
        // Checks that each H5 route loads its URL into the right page and registers the JavaScript
        // bridge only where expected. The task page is a file the local server serves at
        // "Vtask/task.html".
        String task = discovered().url() + "Vtask/task.html";
        H5Activity banner = open(() -> ARouterNavigator.navigateBannerH5(RuntimeEnvironment.getApplication(), task, "活动", "tk", "7"), H5Activity.class);
        WebView bannerView = page(banner);
        // The banner route appends the token and banner id as query parameters: "tk" and "7" give
        // "?token=tk&bannerId=7".
        assertEquals(task + "?token=tk&bannerId=7", shadowOf(bannerView).getLastLoadedUrl());
        // The banner page registers AllJavaInterface under JS_NAME, while the protocol page (419)
        // registers nothing under that name.
        assertTrue(shadowOf(bannerView).getJavascriptInterface(BaseWebViewFragment.JS_NAME) instanceof AllJavaInterface);
        // a page opened with a title shows it in its bar
        assertEquals("活动", ((TextView) banner.findViewById(R.id.tv_title_center)).getText().toString());

        String protocol = "file:///android_asset/service_protocol.html";
        WebView protocolView = page(open(() -> ARouterNavigator.navigateProtocol(RuntimeEnvironment.getApplication(), "服务协议", protocol), H5Activity.class));
        assertEquals(protocol, shadowOf(protocolView).getLastLoadedUrl());
        assertNull(shadowOf(protocolView).getJavascriptInterface(BaseWebViewFragment.JS_NAME));

        // h5LoadingActivity holds its WebView directly at R.id.web_view rather than inside a
        // fragment.
        h5LoadingActivity loading = open(() -> ARouterNavigator.navigateH5Activity(RuntimeEnvironment.getApplication(), task, "任务"), h5LoadingActivity.class);
        assertEquals(task, shadowOf((WebView) loading.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
