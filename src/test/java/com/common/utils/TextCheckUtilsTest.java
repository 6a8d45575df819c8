package com.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextCheckUtilsTest {

    @Test
    public void phonePasswordAndCodeRules() {
        assertTrue(TextCheckUtils.isPhoneNum("13800138000"));
        assertFalse(TextCheckUtils.isPhoneNum("1380013800"));
        assertFalse(TextCheckUtils.isPhoneNum("23800138000"));

        assertTrue(TextCheckUtils.isPassword("abc123"));
        assertFalse(TextCheckUtils.isPassword("abc12"));
        assertFalse(TextCheckUtils.isPassword("abc 123"));

        assertTrue(TextCheckUtils.isCode("1234"));
        assertTrue(TextCheckUtils.isCode("123456"));
        assertFalse(TextCheckUtils.isCode("12a4"));
        assertFalse(TextCheckUtils.isCode(null));
    }
}
