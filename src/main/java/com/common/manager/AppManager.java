package com.common.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of live activities (added in onCreate, removed in onDestroy).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // References are strong, and duplicates are allowed. Each add needs a matching remove, one
        // per add, or the activity stays referenced.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
