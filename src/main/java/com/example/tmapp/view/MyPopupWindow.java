/*
 * A focusable popup sized to content inflated from a layout. It stores the anchor view it drops
 * down from, so callers only pass the window along.
 */
package com.example.tmapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹框：内容由布局生成，并记住要显示在其下方的控件
 */
public class MyPopupWindow extends PopupWindow {
    private View view;
    private View anchor;

    public MyPopupWindow(Context context, int layoutRes, View anchor) {
        // The layout is inflated without a parent, and the last argument makes the window
        // focusable.
        super(LayoutInflater.from(context).inflate(layoutRes, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.view = getContentView();
        this.anchor = anchor;
        // Because the window is outside-touchable, a tap outside it dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public View getView() {
        return view;
    }

    public View getAnchor() {
        return anchor;
    }
}
