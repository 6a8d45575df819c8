/*
 * Covers the home activity's bottom tabs and the dialogs and routes reached from them, with each
 * test starting from run.home() on a fresh AppRun. Tabs are found by the text of their tab_text
 * view and clicked through its parent, and fragments are looked up by class in the activity's
 * fragment manager. Routes are checked in two ways: runTo waits for a real activity, while with
 * run.follow off, run.next() returns the Intent that a click started. Dialogs come from
 * Robolectric's shadow lists, and a runUntil whose condition never holds serves as a fixed wait.
 */
package com.nc.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nc.home.AppRun;
import com.nc.home.R;
import com.nc.home.fragment.HomeCategoryFragment;
import com.nc.home.fragment.HomeFragmentMine;
import com.nc.home.fragment.HomeTaskNewFragment;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.h5.newinterface.TaskJavaInterface;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.utils.APPSpUtils;
import com.nc.lib_coremodel.utils.AdsUtils;
import com.nc.player.ui.PlayVideoActivity;
import com.nc.secondary.h5.H5Activity;
import com.nc.secondary.ui.EditPersonalProfileActivity;
import com.nc.secondary.ui.FavoriteActivity;
import com.nc.secondary.ui.MyMessageActivity;
import com.nc.secondary.ui.OfflineCacheActivity;
import com.nc.secondary.ui.SettingsActivity;
import com.nc.secondary.ui.VideoCategoryDetailsActivity;
import com.nc.secondary.ui.WatchHistoryActivity;
import com.nc.secondary.ui.h5LoadingActivity;
import com.nc.user.ui.LoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

/** J4-J7, J22's task page and J24: the home screen's tabs, ad dialog, update check and sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void signedOutTabsAskForLoginSignedInTheTaskTabLoadsItsPageAndLogoutGoesBackToTheFirstTab() throws Exception {
        HomeActivityNew home = run.home();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Signed out, the task tab opens the login screen instead of its page; finishing that
        // screen and waiting lets home resume before the next tab is clicked.
        tab(home, "任务").performClick();
        assertTrue(run.runTo(LoginActivity.class, 5000));
        run.top().finish();
        run.runUntil(() -> false, 300);
        tab(home, "我的").performClick();
        assertTrue(run.runTo(LoginActivity.class, 5000));
        run.top().finish();
        assertTrue(run.runTo(HomeActivityNew.class, 5000));
        // Neither signed-out click moved the pager, so it is still on page 0.
        assertEquals(0, pager.getCurrentItem());

        run.signIn("13800138041");
        tab(home, "任务").performClick();
        run.runUntil(() -> false, 300);
        // Signed in, the same click switches the pager to page 1, the task page.
        assertEquals(1, pager.getCurrentItem());
        WebView page = fragment(home, HomeTaskNewFragment.class).getView().findViewById(R.id.webview);
        UserInfoManager user = UserInfoManager.getInstance();
        // The expected URL is the server's task page with the auth token, user id, URL-encoded
        // server domain, channel, version and idfa as query parameters in this order, so any
        // change in order or encoding breaks the match.
        assertEquals(run.server.url() + "Vtask/task.html?token=" + user.getAuthToken() + "&userId=" + user.getUserId()
                        + "&invokeDomain=" + Uri.encode(APPSpUtils.getServerDomian()) + "&ifrom=android&channel="
                        + com.common.base.CommonApplication.getChannel() + "&version=1.0.0&idfa=" + APPSpUtils.getIdfa(),
                shadowOf(page).getLastLoadedUrl());
        assertEquals("https://api.example", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        // The page's script bridge is registered under JS_NAME as a TaskJavaInterface; the sharing
        // test below calls it directly.
        assertTrue(shadowOf(page).getJavascriptInterface(HomeTaskNewFragment.JS_NAME) instanceof TaskJavaInterface);
        // a pay link whose pay app is missing leaves the home screen open
        shadowOf(run.app).checkActivities(true);
        // While activity checking is on, Robolectric throws ActivityNotFoundException for an
        // Intent that nothing resolves, so a pay scheme with no app to take it reaches the app's
        // own handling.
        fragment(home, HomeTaskNewFragment.class).doSchemeJump(run.server.url() + "pay?scheme=alipays%3A%2F%2Fplatformapi", new HashMap<>());
        shadowOf(run.app).checkActivities(false);
        assertFalse(home.isFinishing());

        // Logging out while on page 1 sends the pager back to page 0 after a short wait.
        user.logout();
        run.runUntil(() -> false, 300);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void categoryModeTabListsTheTagsAndATagOpensItsCategory() throws Exception {
        // Set before run.home() starts the app, so the first load already sees this style.
        run.server.setShowTypeStyle("normal");
        HomeActivityNew home = run.home();
        run.signIn("13800138042");
        tab(home, "分类").performClick();
        RecyclerView list = fragment(home, HomeCategoryFragment.class).getView().findViewById(R.id.rv_data);
        // Waits for at least three rows to be bound and laid out, so that child 1 exists for the
        // click.
        assertTrue(run.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 3, 10000));
        run.follow = false;
        list.getChildAt(1).performClick();
        Intent category = run.next();
        assertEquals(VideoCategoryDetailsActivity.class.getName(), category.getComponent().getClassName());
        // Row 1 is the second tag, and it carries category id 2 with show type 1.
        assertEquals("2", category.getStringExtra(ARouterPath.KEY_VIDEO_CATEGORY_ID));
        assertEquals("1", category.getStringExtra(ARouterPath.KEY_VIDEO_SHOW_TYPE));
    }

    /**
     * The profile, list and page rows of the mine tab each start their own screen; the offline
     * cache row is also opened for real once, and the test waits for it to return to home.
     */
    @Test
    public void mineTabShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        HomeActivityNew home = run.home();
        View mine = fragment(home, HomeFragmentMine.class).getView();
        TextView nickname = mine.findViewById(R.id.nickname);
        run.signIn("13800138043");
        tab(home, "我的").performClick();
        // The nickname only changes once the signed-in profile arrives, so it is polled; its
        // digits match the last four of the number signed in above.
        assertTrue(run.runUntil(() -> "用户8043".contentEquals(nickname.getText()), 10000));
        // the offline cache opens in the host and binds the download service it asks for
        mine.findViewById(R.id.ll_video_download).performClick();
        assertTrue(run.runTo(OfflineCacheActivity.class, 5000));
        run.runUntil(() -> false, 300);
        run.top().finish();
        assertTrue(run.runTo(HomeActivityNew.class, 5000));
        // Time moves past the 500 ms window so that the offline cache row, clicked again in the
        // loop below, is not dropped as a repeat start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));

        run.follow = false;
        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so the
        // two must change together.
        int[] rows = {R.id.cl_mine_root, R.id.ll_favorite, R.id.ll_settings, R.id.ll_video_download, R.id.tv_history, R.id.tv_message};
        Class<?>[] screens = {EditPersonalProfileActivity.class, FavoriteActivity.class, SettingsActivity.class,
                OfflineCacheActivity.class, WatchHistoryActivity.class, MyMessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), run.next().getComponent().getClassName());
        }
        int[] pages = {R.id.ll_service_protocol, R.id.ll_private, R.id.ll_copyright};
        String[] assets = {"service_protocol.html", "user_private_protocol.html", "copyright.html"};
        for (int i = 0; i < pages.length; i++) {
            // the base activity drops a second start of the same screen within 500 ms
            ShadowSystemClock.advanceBy(Duration.ofMillis(600));
            mine.findViewById(pages[i]).performClick();
            Intent page = run.next();
            assertEquals(h5LoadingActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("file:///android_asset/" + assets[i], page.getStringExtra(ARouterPath.KEY_H5LOADING_URL));
            // Opening the asset and closing it proves that the page exists, because open throws
            // when the asset is missing.
            run.app.getAssets().open(assets[i]).close();
        }
    }

    @Test
    public void homeAdDialogShowsAndClosesAndAdsRouteByKind() throws Exception {
        HomeActivityNew home = run.home();
        // The ad dialog is the showing dialog that holds an iv_ads view; it appears by itself
        // after home loads, so the test polls for it.
        assertTrue(run.runUntil(() -> adDialog() != null, 10000));
        Dialog ad = adDialog();
        run.follow = false;
        // Every web destination below gets this same query appended: ifrom, channel, version,
        // package name and idfa.
        String query = "?ifrom=android&channel=" + com.common.base.CommonApplication.getChannel() + "&version=1.0.0&packageName="
                + run.app.getPackageName() + "&idfa=" + APPSpUtils.getIdfa();
        ad.findViewById(R.id.iv_ads).performClick();
        // Clicking the ad image starts an Intent whose data is the task page plus the query.
        assertEquals(run.server.url() + "Vtask/task.html" + query, run.next().getDataString());
        ad.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isShowing());

        // A numeric videoId routes to the player with that id.
        AdsUtils.jumpAds(ad("{url:'', videoId:'105', jumpLocation:'动漫'}"), home);
        Intent player = run.next();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("105", player.getStringExtra(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID));
        // With videoId 'x', the same kind of ad opens the category named by jumpLocation instead.
        AdsUtils.jumpAds(ad("{url:'', videoId:'x', jumpLocation:'动漫'}"), home);
        Intent category = run.next();
        assertEquals(VideoCategoryDetailsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("动漫", category.getStringExtra(ARouterPath.KEY_VIDEO_CATEGORY_NAME));
        // With isNative 1 the ad opens the in-app H5 screen, and the trailing slash is dropped
        // before the query: the server URL plus Vtask/ becomes the server URL plus
        // Vtask?ifrom=android and the rest.
        AdsUtils.jumpAds(ad("{id:'111', title:'横幅', url:'" + run.server.url() + "Vtask/', isNative:'1'}"), home);
        Intent banner = run.next();
        assertEquals(H5Activity.class.getName(), banner.getComponent().getClassName());
        assertTrue(banner.getExtras().toString().contains(run.server.url() + "Vtask" + query));
        // With isNative 0 the ad starts an ACTION_VIEW Intent for its URL with the query added.
        AdsUtils.jumpAds(ad("{url:'https://ads.example/page', isNative:'0'}"), home);
        Intent browser = run.next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ads.example/page" + query, browser.getDataString());
    }

    @Test
    public void updatePromptDownloadsTheApk() throws Exception {
        run.home();
        // The update prompt is an AlertDialog shown after home loads, and the latest alert is
        // taken as the prompt.
        assertTrue(run.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：最新", shadowOf(prompt).getTitle().toString());
        File apk = new File(run.app.getCacheDir(), "xupdate/app.apk");
        // A file left from an earlier run is removed, so the size check below can only pass for
        // this download.
        apk.delete();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the download into the cache's xupdate folder, and the test
        // waits until the file is 4096 bytes long.
        assertTrue(run.runUntil(() -> apk.length() == 4096, 10000));
    }

    @Test
    public void theTaskPageSharesThroughHomeGoesToTheFirstTabAndOpensWechatWhenInstalled() throws Exception {
        HomeActivityNew home = run.home();
        run.signIn("13800138044");
        tab(home, "任务").performClick();
        run.runUntil(() -> false, 300);
        // The bridge is taken from the WebView's shadow and called directly, in the same way the
        // page's script would call it.
        TaskJavaInterface bridge = (TaskJavaInterface) shadowOf((WebView) fragment(home, HomeTaskNewFragment.class)
                .getView().findViewById(R.id.webview)).getJavascriptInterface(HomeTaskNewFragment.JS_NAME);
        bridge.shareToWechatMoments("看片", "好看", "https://share.example/v", "");
        // Sharing completes later, so the last shared item is polled until its title matches.
        assertTrue(run.runUntil(() -> ShareAction.getLastShared() != null
                && "看片".equals(ShareAction.getLastShared().getWeb().getTitle()), 5000));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLastShared().getPlatform());
        assertEquals("https://share.example/v", ShareAction.getLastShared().getWeb().getUrl());
        assertEquals("好看", ShareAction.getLastShared().getWeb().getDescription());
        bridge.shareToWechat("看片2", "好看", "https://share.example/w", "");
        // The title differs from the first share, so this poll waits for the second share in
        // particular.
        assertTrue(run.runUntil(() -> "看片2".equals(ShareAction.getLastShared().getWeb().getTitle()), 5000));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        // goHomePageIndex moves the pager from the task page back to page 0.
        bridge.goHomePageIndex();
        run.runUntil(() -> false, 300);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());

        run.follow = false;
        // With no matching activity installed yet, the bridge reports the failure in a toast.
        bridge.openWechatApp("");
        run.runUntil(() -> false, 300);
        assertEquals("打开微信失败，您的手机可能没有安装微信", AppRun.toast());
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering the package's launcher activity with a MAIN and LAUNCHER filter lets the
        // package manager resolve it, so the second call starts that component.
        shadowOf(run.app.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(run.app.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        bridge.openWechatApp("");
        assertEquals(wechat, run.next().getComponent());
    }

    @Test
    public void backTwiceInTimeLeavesForTheLauncher() throws Exception {
        HomeActivityNew home = run.home();
        run.follow = false;
        // The first back press only shows the press-again toast and starts nothing.
        home.onBackPressed();
        assertEquals("再点一次退出程序", AppRun.toast());
        assertNull(shadowOf(run.app).getNextStartedActivity());
        home.onBackPressed();
        // The second back press within the window starts the launcher's home Intent, while the
        // activity itself does not finish.
        assertTrue(run.next().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    /**
     * Parses an AdsBean from the lenient JSON used here, with single quotes and unquoted names,
     * which Gson's fromJson accepts.
     */
    private static AdsBean ad(String json) {
        return new Gson().fromJson(json, AdsBean.class);
    }

    /**
     * Returns the first shown dialog that is still showing and holds iv_ads, or null; a closed ad
     * dialog stays in the shown list, which is why isShowing is checked.
     */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.iv_ads) != null) return d;
        return null;
    }

    /**
     * Returns the first fragment of this type in the fragment manager; get() throws
     * NoSuchElementException when none is attached.
     */
    private static <T extends Fragment> T fragment(HomeActivityNew home, Class<T> type) {
        return type.cast(home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The bottom tab with this title: the view its click listener is on. */
    private static View tab(HomeActivityNew home, String title) {
        View text = find(home.getWindow().getDecorView(), title);
        return (View) text.getParent();
    }

    /**
     * Searches depth-first for a tab_text view whose text equals text and returns the first one in
     * child order, or null; tab() uses the result at once, so an unknown title throws
     * NullPointerException.
     */
    private static View find(View v, String text) {
        if (v.getId() == R.id.tab_text && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
