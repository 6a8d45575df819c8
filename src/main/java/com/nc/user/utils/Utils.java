/*
 * Constant platform name and distribution channel identifier strings.
 */
package com.nc.user.utils;

public class Utils {
    public static final String OSNAME="android";
    public static final String CHANNEL="feishu_az";
}
