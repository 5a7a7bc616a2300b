/*
 * Adds no behaviour to EditText and offers only the constructor used when inflating from layout
 * XML.
 */
package com.example.tmapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 姓名输入框
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
