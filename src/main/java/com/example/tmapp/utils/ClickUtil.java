/*
 * isFastClick reports true for any call less than 300 ms after the last accepted call, and only
 * accepted calls update the shared lastClickTime; for example, calls at 1000, 1200 and 1300 give
 * false, true, false.
 */
package com.example.tmapp.utils;

/**
 * 全局防抖工具类，用于防止快速点击导致的重复操作
 */
public class ClickUtil {
    // 上次点击时间
    private static long lastClickTime;

    // 防抖时间间隔（毫秒）
    private static final int CLICK_TIME = 300;

    /**
     * 判断是否为快速点击（在指定时间内重复点击）
     *
     * @return boolean true表示是快速点击，false表示不是快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
