/*
 * Keeps a stack of Activity instances added through addActivity and finishes them singly, by
 * class, or all together. The stack holds no duplicates check, so an activity added twice appears
 * twice and one remove takes out only the first entry.
 */
package com.example.tmapp.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出并结束指定 activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束该类的全部实例
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from activityStack, which would break
        // iteration over the live stack; classes must match exactly, so subclasses are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 栈中已无该类的实例时返回 true
     */
    public boolean finishActivitys(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return false;
            }
        }
        return true;
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Clearing after the loop empties the stack regardless of what the finished activities do.
        activityStack.clear();
    }
}
