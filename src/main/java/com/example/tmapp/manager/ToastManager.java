/*
 * Keeps the last toast in a static field and cancels it before showing the next; each toast is
 * built on the application context, so the field holds no activity.
 */
package com.example.tmapp.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示，新提示替换上一条
 */
public class ToastManager {
    private static Toast toast;

    public static void show(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
