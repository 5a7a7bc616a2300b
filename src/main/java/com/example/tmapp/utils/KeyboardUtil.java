/*
 * Routes keys from an on-screen KeyboardView into the EditText chosen by touch. After every key it
 * picks the keyboard again: province keys while the first box is selected and empty, letter keys
 * otherwise. showKeyboard, hideKeyboard and isShow only work on the view's visibility.
 */
package com.example.tmapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.tmapp.R;

/**
 * 车牌键盘：editTexts[0] 为省份简称+字母，editTexts[1] 为其余字母数字。
 * 键盘为界面中 id 为 keyboard_view 的 KeyboardView，“完成”键发送 keyboardhide 广播。
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {
    private final Context context;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;
    private final EditText[] editTexts;
    /**
     * Index into editTexts of the box receiving keys; it must be a valid index, and editTexts
     * needs at least one element.
     */
    private int touch;

    public KeyboardUtil(Activity activity, EditText[] editTexts) {
        this(activity, activity.getWindow().getDecorView(), editTexts);
    }

    protected KeyboardUtil(Context context, View root, EditText[] editTexts) {
        this.context = context;
        this.editTexts = editTexts;
        provinceKeyboard = new Keyboard(context, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(context, R.xml.keyboard_letter);
        // The root must contain keyboard_view, or the next line throws.
        keyboardView = root.findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        setTouchint(0);
    }

    /**
     * 选择输入框：0 第一个，1 第二个
     */
    public void setTouchint(int touch) {
        this.touch = touch;
        updateKeyboard();
    }

    // 第一个输入框为空时输入省份，否则输入字母数字
    private void updateKeyboard() {
        Keyboard keyboard = touch == 0 && editTexts[0].length() == 0 ? provinceKeyboard : letterKeyboard;
        // The identity check avoids resetting the same keyboard on every key.
        if (keyboardView.getKeyboard() != keyboard) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    /**
     * 不弹出系统输入法
     */
    public void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText editText : editTexts) {
            // Focus no longer opens the system keyboard, and one already open is hidden.
            editText.setShowSoftInputOnFocus(false);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Done does not hide the view itself; whatever receives "keyboardhide" must do so.
            context.sendBroadcast(new Intent("keyboardhide"));
            return;
        }
        EditText editText = editTexts[touch];
        Editable text = editText.getText();
        // With no cursor (-1) input goes at the end, otherwise at the selection start; a selected
        // range is not replaced.
        int start = editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                // Removes the character before the cursor and does nothing at position 0.
                text.delete(start - 1, start);
            }
        } else {
            // The key code is taken as one char: code 65 inserts "A".
            text.insert(start, String.valueOf((char) primaryCode));
        }
        // Typing the first box's first character switches to letters, and deleting it brings the
        // provinces back.
        updateKeyboard();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
