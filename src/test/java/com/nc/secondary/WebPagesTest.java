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

import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.IndexJumpAction;
import com.nc.lib_coremodel.action.ShareAppAction;

import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.base.BaseWebViewFragment;
import com.nc.lib_coremodel.h5.javainterface.AllJavaInterface;
import com.nc.lib_coremodel.h5.newinterface.TaskJavaInterface;
import com.nc.secondary.h5.H5Activity;
import com.nc.secondary.ui.h5LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J22: the task page's androidJs bridge; H5Activity type 1 (banner page with AllJavaInterface as androidJs), type 2 (protocol page), h5LoadingActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static WebView page(FragmentActivity activity) {
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void webPagesLoadTheirUrlsAndBridges() throws Exception {
        String task = discovered().url() + "Vtask/task.html";
        H5Activity banner = open(() -> ARouterNavigator.navigateBannerH5(RuntimeEnvironment.getApplication(), task, "活动", "tk", "7"), H5Activity.class);
        WebView bannerView = page(banner);
        assertEquals(task + "?token=tk&bannerId=7", shadowOf(bannerView).getLastLoadedUrl());
        assertTrue(shadowOf(bannerView).getJavascriptInterface(BaseWebViewFragment.JS_NAME) instanceof AllJavaInterface);
        // a page opened with a title shows it in its bar
        assertEquals("活动", ((TextView) banner.findViewById(R.id.tv_title_center)).getText().toString());

        String protocol = "file:///android_asset/service_protocol.html";
        WebView protocolView = page(open(() -> ARouterNavigator.navigateProtocol(RuntimeEnvironment.getApplication(), "服务协议", protocol), H5Activity.class));
        assertEquals(protocol, shadowOf(protocolView).getLastLoadedUrl());
        assertNull(shadowOf(protocolView).getJavascriptInterface(BaseWebViewFragment.JS_NAME));

        h5LoadingActivity loading = open(() -> ARouterNavigator.navigateH5Activity(RuntimeEnvironment.getApplication(), task, "任务"), h5LoadingActivity.class);
        assertEquals(task, shadowOf((WebView) loading.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void taskBridgePostsWhatItsMethodsSay() {
        List<Object> posted = new ArrayList<>();
        RxBus.getDefault().toObservable(ShareAppAction.class).subscribe(a -> posted.add(a.getShare_platform()));
        RxBus.getDefault().toObservable(IndexJumpAction.class).subscribe(a -> posted.add("tab" + IndexJumpAction.getHomePageJumpIndex(a)));
        TaskJavaInterface bridge = new TaskJavaInterface();
        bridge.goHomePageIndex();
        bridge.shareToWechat("t", "c", "u", "i");
        bridge.shareToWechatMoments("t", "c", "u", "i");
        bridge.openWechatApp("");
        bridge.jumpToLoginPage();
        assertEquals(Arrays.asList("tab0", ShareAppAction.SHARE_WEXIN, ShareAppAction.SHARE_MOMENTS, ShareAppAction.OPEN_WECHAT, "tab1"), posted);
    }
}
