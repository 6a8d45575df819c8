/*
 * Checks two screens. Settings is checked for the cache size shown before and after clearing, the
 * routes started by its entries, and a logout that finishes the screen, empties the token and
 * posts an RxBus event. Feedback is checked for refusing a signed-out user locally, relaying the
 * server's message when content is missing, highlighting the chosen option, and sending the user
 * id, type and text to the server. Each test logs in with its own phone number, so the
 * process-wide server holds a separate user for each.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.login;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.home.AppRun.toast;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.secondary.ui.EditPersonalProfileActivity;
import com.nc.secondary.ui.FeedBackActivity;
import com.nc.secondary.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.LocalServer;

/** J19 settings (cache size and clearing, links, logout) and J21 feedback (type + text; empty text and no login refused). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    @Test
    public void settingsClearCacheLinksAndLogout() throws Exception {
        discovered();
        login("13800000019");
        // 2048 bytes in the internal cache is what makes the size read "2.000KB" (2048 / 1024 =
        // 2).
        File cached = new File(PathUtils.getInternalAppCachePath(), "c.bin");
        Files.write(cached.toPath(), new byte[2048]);
        // The settings route is started from an activity, so a bare FragmentActivity is built to
        // start it from.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsActivity settings = open(() -> ARouterNavigator.navigateSettingsActivity(mine, 1), SettingsActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.000KB", size.getText().toString());
        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals("缓存清理成功", toast());
        assertFalse(cached.exists());
        // Once the file is deleted the cache reads empty, shown with the same three-decimal format
        // in bytes.
        assertEquals("0.000B", size.getText().toString());

        settings.findViewById(R.id.ll_feedback).performClick();
        // follow asserts the intent and builds the feedback screen. It also takes that intent off
        // the queue, so the read at 233 sees the profile route next.
        SecondaryHost.follow(FeedBackActivity.class);
        settings.findViewById(R.id.ll_personal_profile).performClick();
        // One looper step lets the profile click's navigation post before the started intent is
        // read.
        until(() -> true);
        assertEquals(EditPersonalProfileActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The subscription is made before logout so the event posted by the logout click is
        // recorded.
        List<Integer> events = new ArrayList<>();
        RxBus.getDefault().toObservable(SingleEventAction.class).subscribe(a -> events.add(a.getActionId()));
        settings.findViewById(R.id.btn_out_login).performClick();
        assertTrue(settings.isFinishing());
        // Logout empties the stored auth token rather than leaving it null.
        assertEquals("", UserInfoManager.getInstance().getAuthToken());
        // The test checks only that an event with action id 0 was among those posted.
        assertTrue(events.contains(0));
    }

    @Test
    public void feedbackSendsTypeAndText() throws Exception {
        // The server is kept so its stored feedback lines can be read at 265.
        LocalServer server = discovered();
        // Logging out first makes the first submit fail on the screen with the sign-in toast
        // before any request is sent.
        UserInfoManager.getInstance().logout();
        FeedBackActivity activity = open(() -> ARouterNavigator.navigateFeedbackActivity(RuntimeEnvironment.getApplication()), FeedBackActivity.class);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您先登录", toast());

        login("13800000021");
        activity.findViewById(R.id.btn_submit).performClick();
        // The toast text comes from LocalServer.need, whose Fail message for a missing "content"
        // parameter the screen shows as sent.
        until(() -> toast().equals("缺少参数 content"));
        // the chosen option is the highlighted one
        TextView screen = activity.findViewById(R.id.tv_feedback_screen_show);
        // A chosen option is shown with white text; choosing another option turns the first one
        // back to black.
        screen.performClick();
        assertEquals(Color.WHITE, screen.getCurrentTextColor());
        activity.findViewById(R.id.tv_feedback_content_error).performClick();
        assertEquals(Color.BLACK, screen.getCurrentTextColor());
        EditText text = activity.findViewById(R.id.et_input_feedback_content_details);
        text.setText("播放卡顿");
        activity.findViewById(R.id.btn_submit).performClick();
        until(() -> toast().equals("我们已经收到您的宝贵意见，感谢您的反馈。"));
        // The server stores "userId|type|content". The option chosen last, at 259, is expected as
        // type 3.
        assertEquals(UserInfoManager.getInstance().getUserId() + "|3|播放卡顿", server.feedback().get(0));
        // A successful submit empties the input box.
        assertEquals("", text.getText().toString());
    }
}
