/*
 * Formats a byte count as text in the largest fitting binary unit, always with three decimals.
 */
package com.common.utils;

import java.util.Locale;

/**
 * 文件大小转换工具类
 */

public class FileSizeConvertUtils {

    /**
     * 字节转换为最合适的单位
     *
     * @param decimalpoint 转换字节为不同单位
     * @return 文件大小
     */
    public static String byte2FitMemorySize(final long decimalpoint) {
        // Negative input returns a message string instead of a size, so callers get no exception
        // and must not parse the result blindly.
        if (decimalpoint < 0) {
            return "shouldn't be less than zero!";
        } else if (decimalpoint < 1024) {
            return String.format(Locale.getDefault(), "%.3fB", (double) decimalpoint);
        } else if (decimalpoint < 1048576) {
            // Example: 1536 is at least 1024 but below 1048576, so it prints 1536/1024 as 1.500KB,
            // with the decimal separator taken from the default locale.
            return String.format(Locale.getDefault(), "%.3fKB", (double) decimalpoint / 1024);
        } else if (decimalpoint < 1073741824) {
            return String.format(Locale.getDefault(), "%.3fMB", (double) decimalpoint / 1048576);
        } else {
            // Any count from 1073741824 up stays in GB, however large.
            return String.format(Locale.getDefault(), "%.3fGB", (double) decimalpoint / 1073741824);
        }

    }

    private static boolean isSpace(final String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
