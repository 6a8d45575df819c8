/*
 * Robolectric tests of the login flows against a LocalServer from AppRun.discovered(). They drive
 * fragments through LoginRun's shown, type, click and until helpers and read toasts through
 * AppRun. One test goes from the SMS login fragment through the image captcha and code entry to a
 * stored user and an RxBus event. The other resets a password from the forget-password fragment
 * and returns to login. The server's captchaCode and smsCode supply what a user would read off the
 * screen, and tearDown resets the API after each test.
 */
package com.nc.user.ui;

import static com.nc.user.ui.LoginRun.click;
import static com.nc.user.ui.LoginRun.shown;
import static com.nc.home.AppRun.toast;
import static com.nc.user.ui.LoginRun.type;
import static com.nc.user.ui.LoginRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.common.bus.RxBus;
import com.nc.home.AppRun;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.user.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() throws Exception {
        AppRun.resetApi();
    }

    @Test
    public void smsLoginThroughCaptchaStoresTheUserAndTellsHome() throws Exception {
        LocalServer server = AppRun.discovered();
        String phone = "13800138001";
        List<Integer> events = new ArrayList<>();
        // Every SingleEventAction posted during the test is recorded by id, and the last assertion
        // looks for id 2.
        RxBus.getDefault().toObservable(SingleEventAction.class).subscribe(a -> events.add(a.getActionId()));
        LoginActivity activity = LoginRun.openLogin();
        View root = shown(activity).getView();
        assertTrue(shown(activity) instanceof LoginYzmFragment);

        // Empty and malformed numbers: the messages, nothing sent.
        click(root, R.id.get_code);
        // The first tap, with the phone field empty, only produces the empty-phone message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty_phone), toast());
        // "2380013800" has ten digits and begins with 2, so it must be refused as invalid. The
        // fragment stays LoginYzmFragment, meaning no captcha step opens.
        type(root, R.id.phone, "2380013800");
        click(root, R.id.get_code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_invalid_phone), toast());
        assertTrue(shown(activity) instanceof LoginYzmFragment);

        // The image captcha step shows the server's image; back steps back to the number.
        type(root, R.id.phone, phone);
        click(root, R.id.get_code);
        assertTrue(shown(activity) instanceof CodeDialogFragment);
        // Back pops the captcha step. The main looper is idled so the pop runs before the shown
        // fragment and isFinishing are checked.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof LoginYzmFragment);
        click(shown(activity).getView(), R.id.get_code);
        assertTrue(shown(activity) instanceof CodeDialogFragment);
        View code = shown(activity).getView();
        // Waits for the captcha image, whose width must then be 72.
        assertTrue(until(() -> LoginRun.image(code) != null));
        assertEquals(72, LoginRun.image(code).getWidth());
        // Entering with the captcha box still empty must not make the server issue a code, so
        // smsCode for type "0" stays null.
        click(code, R.id.btn_enter);
        assertNull(server.smsCode(phone, "0"));
        type(code, R.id.et_code, server.captchaCode());
        click(code, R.id.btn_enter);
        assertTrue(until(() -> shown(activity) instanceof InputSmsCodeFragment));
        // The server's type "0" SMS code is read once the code-entry fragment is shown.
        String sms = server.smsCode(phone, "0");

        // Code entry: the countdown, a wrong code refused with the server's msg.
        View input = shown(activity).getView();
        TextView resend = input.findViewById(R.id.resend_code);
        // While the countdown runs, the resend link shows it and is disabled.
        assertTrue(until(() -> resend.getText().toString().startsWith("重新发送(")));
        assertFalse(resend.isEnabled());
        // Typing "111111" when the real code is "000000", and "000000" otherwise, makes the
        // entered code wrong in every case.
        type(input, R.id.code, sms.equals("000000") ? "111111" : "000000");
        click(input, R.id.get_code);
        assertTrue(until(() -> "验证码错误".equals(toast())));
        assertFalse(activity.isFinishing());

        // The countdown ends; resending goes through the captcha dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // idleFor with 61 seconds moves the main looper clock past the countdown. After that the
        // link reads "重新发送" and is enabled again.
        assertEquals("重新发送", resend.getText().toString());
        assertTrue(resend.isEnabled());
        click(input, R.id.resend_code);
        // Resending opens a CodeDialog as a child of the code-entry fragment, tagged with its
        // class name, instead of returning to the CodeDialogFragment step.
        CodeDialog dialog = (CodeDialog) shown(activity).getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
        View dlg = dialog.getView();
        assertTrue(until(() -> LoginRun.image(dlg) != null));
        type(dlg, R.id.et_code, server.captchaCode());
        click(dlg, R.id.btn_enter);
        // Once the captcha passes, the dialog is removed and the countdown disables the link
        // again. The new code is then read from the server.
        assertTrue(until(() -> !dialog.isAdded()));
        assertFalse(resend.isEnabled());
        sms = server.smsCode(phone, "0");

        // The right code logs in: the user is stored and home is told.
        type(input, R.id.code, sms);
        click(input, R.id.get_code);
        // Waits for the screen to close after the right code is entered.
        assertTrue(until(activity::isFinishing));
        UserInfoManager user = UserInfoManager.getInstance();
        assertTrue(user.hasUser());
        // The stored token must be 32 characters long, the user id non-empty, and the phone the
        // one typed.
        assertEquals(32, user.getAuthToken().length());
        assertFalse(user.getUserId().isEmpty());
        assertEquals(phone, user.getUserPhone());
        assertTrue(events.contains(2));
    }

    @Test
    public void forgotPasswordResetsWithTypeOneCodeAndGoesBackToLogin() throws Exception {
        LocalServer server = AppRun.discovered();
        String phone = "13800138002";
        // The number is first set up through the API directly. blockingFirst waits for the type
        // "0" code to be requested and then used for an SMS login.
        ApiModel.getApiCore().getVPhone(phone, "0").blockingFirst();
        ApiModel.getApiCore().phoneLoginYZM(phone, server.smsCode(phone, "0")).blockingFirst();
        LoginActivity activity = LoginRun.openLogin();
        // Nothing in the screens links to it: the activity's navigateForgetPwd is the way in.
        activity.navigateForgetPwd();
        // navigateForgetPwd only takes effect once the main looper runs, so it is idled before the
        // shown fragment is cast.
        shadowOf(Looper.getMainLooper()).idle();
        ForgetPwdFragment forget = (ForgetPwdFragment) shown(activity);
        View root = forget.getView();

        click(root, R.id.get_ver_code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty_phone), toast());
        type(root, R.id.phone, phone);
        click(root, R.id.get_ver_code);
        CodeDialog dialog = (CodeDialog) forget.getChildFragmentManager().findFragmentByTag(CodeDialog.class.getName());
        View dlg = dialog.getView();
        assertTrue(until(() -> LoginRun.image(dlg) != null));
        type(dlg, R.id.et_code, server.captchaCode());
        click(dlg, R.id.btn_enter);
        assertTrue(until(() -> !dialog.isAdded()));
        // The reset flow's code is fetched with type "1", which is kept separate from the login
        // code of type "0".
        String sms = server.smsCode(phone, "1");

        // The two passwords: each checked, then compared.
        type(root, R.id.ver_code, sms);
        type(root, R.id.new_password, "abc123");
        // "abc" fails the password check before the two fields are compared, so the
        // invalid-password message comes first. "abc124" then passes that check and produces the
        // mismatch message.
        type(root, R.id.new_password_repeat, "abc");
        click(root, R.id.confirm);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_invalid_password), toast());
        type(root, R.id.new_password_repeat, "abc124");
        click(root, R.id.confirm);
        assertEquals("两次输入的密码不一致", toast());
        // Both refused attempts leave the server's type "1" code in place.
        assertEquals(sms, server.smsCode(phone, "1"));

        type(root, R.id.new_password_repeat, "abc123");
        click(root, R.id.confirm);
        assertTrue(until(() -> shown(activity) instanceof LoginFragment));
        assertEquals("密码修改成功", toast());
        // After the reset succeeds, the server holds no type "1" code for the number.
        assertNull(server.smsCode(phone, "1"));

        // The password screen as far as its code goes: login does nothing, the SMS link goes back.
        View login = shown(activity).getView();
        // On the password login fragment, tapping login leaves the activity open, and the
        // yzm_login link returns to the SMS login fragment.
        click(login, R.id.login);
        assertFalse(activity.isFinishing());
        click(login, R.id.yzm_login);
        assertTrue(shown(activity) instanceof LoginYzmFragment);
    }
}
