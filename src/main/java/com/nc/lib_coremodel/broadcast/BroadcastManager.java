/*
 * Wraps LocalBroadcastManager for in-process home and login events. One call registers a receiver
 * for the login and follow actions, two calls send those actions, and one unregisters. On Android
 * O and later, sends also set an explicit component built from the current process name and a
 * fixed receiver class name. A receiver registered here stays registered until unregisterReceiver
 * is called with the same object.
 */
package com.nc.lib_coremodel.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nc.lib_coremodel.CoreModelApplication;

/**
 * 本地广播管理工具
 */
public class BroadcastManager {

    /***********************begin HomeFragment&登录界面相关********************************************/
    public static final String ACTION_LOGIN = "broadcast_action_login";
    /**
     * This action is not added to the filter in registerHomeReceiver, so receivers registered
     * there do not get it.
     */
    public static final String ACTION_SEND_LOGIN_SUCCESS = "bradcast_action_login_success";
    public static final String ACTION_FOLLOW = "bradcast_action_follow";



    public static void registerHomeReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_LOGIN);
        intentFilter.addAction(ACTION_FOLLOW);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    /**
     * Copies the caller's intent, keeping its extras, and replaces the action with ACTION_LOGIN;
     * the caller's intent itself is left unchanged. Returns true when at least one registered
     * receiver matched.
     */
    public static boolean sendHomeLoginBroadcast(Context context, Intent intent) {
        Intent sendIntent = new Intent(intent).setAction(BroadcastManager.ACTION_LOGIN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // When the process name comes back empty, no component is set and the broadcast is
            // matched by action alone.
            String processName = CoreModelApplication.getMyProcessName(context);
            //自己进程内广播显式指定其接收者的包名和类名
            if (!TextUtils.isEmpty(processName)) {
                sendIntent.setComponent(new ComponentName(processName, "com.jfly.home.ui.base.BaseHomeFragment" +
                        ".HomeLocalBroadcast"));
            }
        }
        return LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }

    public static boolean sendHomeFollowBroadcast(Context context) {
        Intent sendIntent = new Intent(BroadcastManager.ACTION_FOLLOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String processName = CoreModelApplication.getMyProcessName(context);
            //自己进程内广播显式指定其接收者的包名和类名
            if (!TextUtils.isEmpty(processName)) {
                sendIntent.setComponent(new ComponentName(processName, "com.jfly.home.ui.base.BaseHomeFragment" +
                        ".HomeLocalBroadcast"));
            }
        }
        return LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }

    /***********************end HomeFragment&登录界面相关********************************************/
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
