package com.common.utils;

import java.util.regex.Pattern;

/**
 * Input rules of the login forms: a mainland mobile number (11 digits starting with 1), a
 * password of 6 to 16 letters or digits, a verification code of 4 to 6 digits.
 */
public class TextCheckUtils {

    /**
     * The patterns are anchored and run with matches(), so any extra character around an otherwise
     * valid value fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    private TextCheckUtils() {
    }

    public static boolean isPhoneNum(String text) {
        // Null is rejected before matching, so these checks never throw.
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isCode(String text) {
        return text != null && CODE.matcher(text).matches();
    }
}
