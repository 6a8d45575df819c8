/*
 * Checks that StringChecker returns the message for the first rule an input breaks, or null when
 * the input is valid. It also checks the countdown and initial labels of the SMS-code and
 * forgot-password view models.
 */
package com.nc.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.nc.user.R;
import com.nc.user.ui.viewmodel.ForgetPasswordViewModel;
import com.nc.user.ui.viewmodel.InputSmsCodeViewModel;
import com.nc.user.utils.StringChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void stringCheckerNamesTheFirstFault() {
        assertEquals(c.getString(R.string.login_empty_password), StringChecker.checkPassword("", c));
        assertEquals(c.getString(R.string.login_empty_password2), StringChecker.checkPassword2("", c));
        // A space makes an otherwise non-empty password invalid for checkPassword2.
        assertEquals(c.getString(R.string.login_invalid_password), StringChecker.checkPassword2("abc 123", c));
        assertNull(StringChecker.checkPassword("abc123", c));
        assertEquals(c.getString(R.string.login_empty_code), StringChecker.checkCode("", c));
        // A code containing a non-digit is rejected as invalid, not as empty.
        assertEquals(c.getString(R.string.login_invalid_code), StringChecker.checkCode("12a4", c));
        assertNull(StringChecker.checkCode("123456", c));
    }

    @Test
    public void countdownTexts() {
        InputSmsCodeViewModel input = new InputSmsCodeViewModel(c);
        // The two screens label time differently: 60000 ms and 1249 ms give 59 s and 0 s here,
        // while 59999 ms gives 59 s on the forgot-password screen.
        assertEquals("重新发送(59s)", input.generateSendCodeText(60000));
        assertEquals("重新发送(0s)", input.generateSendCodeText(1249));
        assertEquals("重新发送", input.getInitText());
        ForgetPasswordViewModel forget = new ForgetPasswordViewModel(c);
        assertEquals("59s后重新获取", forget.generateSendCodeText(59999));
        assertEquals("获取验证码", forget.getInitText());
    }
}
