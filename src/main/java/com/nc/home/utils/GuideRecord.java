/*
 * Decides whether the guide screen should show by comparing the version name saved in private
 * shared preferences with the current app version name. recordGuideVersion saves the current one.
 */
package com.nc.home.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

public class GuideRecord {
    private static final String GUIDE_RECORD = "guide_record";
    private static final String KEY_RECORD_VERSION = "key_record_version";

    public static boolean shouldShowGuide(Context context) {
//        返回true说明版本是新的,应该显示引导页
        return !context.getSharedPreferences(GUIDE_RECORD, Context.MODE_PRIVATE).getString(KEY_RECORD_VERSION, "").equals(getVersion());
    }

    /**
     * clear() removes every key in the guide_record file before writing, so only the latest
     * version is left.
     */
    public static void recordGuideVersion(Context context) {
        context.getSharedPreferences(GUIDE_RECORD, Context.MODE_PRIVATE).edit().clear().putString(KEY_RECORD_VERSION, getVersion()).apply();
    }

    static String getVersion() {
        return AppUtils.getAppVersionName();
    }
}
