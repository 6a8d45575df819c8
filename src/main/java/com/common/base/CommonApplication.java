/*
 * Stores the application in a static field when it is created, for app-wide access to it and its
 * Context. It also reads the channel meta-data once and finds the current process's name.
 */
package com.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CommonApplication extends Application {

    /**
     * Null until onCreate runs; getInstance, getContext and getChannel depend on it.
     */
    private static CommonApplication sInstance;
    private static String sChannel;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * The channel is the UMENG_CHANNEL meta-data of the manifest, read once.
     */
    public static String getChannel() {
        if (sChannel == null) {
            try {
                ApplicationInfo ai = sInstance.getPackageManager().getApplicationInfo(sInstance.getPackageName(), PackageManager.GET_META_DATA);
                // A missing meta-data bundle, a missing key or an exception all give "". That
                // value is non-null, so it is cached too and the package manager is asked only
                // once.
                sChannel = ai.metaData == null ? "" : ai.metaData.getString("UMENG_CHANNEL", "");
            } catch (PackageManager.NameNotFoundException e) {
                sChannel = "";
            }
        }
        return sChannel;
    }

    public static String getMyProcessName(Context context) {
        // Matches this process's pid against the running processes. It returns null if
        // ActivityManager or the process list is unavailable, or if no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
