/*
 * A lazily created singleton that builds MyPopupWindow instances and shows them under their stored
 * anchor. It can dim the whole activity window while a popup is open and restores it when the
 * popup is dismissed.
 */
package com.example.tmapp.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * 弹框工具
 */
public class PopWindowHelp {
    private static PopWindowHelp singleton;

    /**
     * synchronized ensures that concurrent first calls create only one instance.
     */
    public static synchronized PopWindowHelp getSingleton() {
        if (singleton == null) {
            singleton = new PopWindowHelp();
        }
        return singleton;
    }

    /**
     * 由布局创建弹框，显示在 anchor 下方
     */
    public MyPopupWindow getMyPopWindow(Context context, int layoutRes, View anchor) {
        return new MyPopupWindow(context, layoutRes, anchor);
    }

    /**
     * 在记住的控件下方显示；dim 为 true 时显示期间背景变暗，关闭后恢复
     */
    public void showAsDropDown(MyPopupWindow pp, final Activity activity, boolean dim) {
        if (dim) {
            setAlpha(activity, 0.6f);
            // The else branch clears a listener left by an earlier dimmed show of the same window,
            // so an undimmed reuse does not reset alpha.
            pp.setOnDismissListener(() -> setAlpha(activity, 1f));
        } else {
            pp.setOnDismissListener(null);
        }
        pp.showAsDropDown(pp.getAnchor());
    }

    private void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha applies to the whole activity window; 0.6 dims it while 1 restores it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
