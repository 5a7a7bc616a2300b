/*
 * Makes the root-view constructor public, so keyboard_view is looked up in a given fragment view
 * instead of the activity's decor view.
 */
package com.example.tmapp.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * 碎片中使用的车牌键盘：在碎片根布局中查找 keyboard_view
 */
public class KeyboardFragmentUtil extends KeyboardUtil {

    public KeyboardFragmentUtil(Context context, View root, EditText[] editTexts) {
        super(context, root, editTexts);
    }
}
