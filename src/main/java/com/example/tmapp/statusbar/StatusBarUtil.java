/*
 * Sets an activity's status bar colour, whether its root layout is inset below the bar, and
 * whether bar icons are dark.
 */
package com.example.tmapp.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtil {

    /**
     * @param fitSystemWindows 内容根布局是否让出状态栏
     * @param isDark           状态栏图标是否为深色
     * @param color            状态栏颜色
     */
    public static void setStutatusBar(Activity activity, boolean fitSystemWindows, boolean isDark, int color) {
        Window window = activity.getWindow();
        // The colour set below only shows with translucent status off and the window drawing
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Call after setContentView; with no child yet, the fits flag is skipped.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
        setStatusBarDarkTheme(activity, isDark);
    }

    /**
     * 深色（黑色）状态栏图标，API 23 以下不支持返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is changed; the other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
