/*
 * Shows a modal loading dialog with a tip text and an image that spins continuously while the
 * dialog is visible. Every show rebuilds the rotation and starts it before the window appears, and
 * dismiss and cancel stop it first. An integer flag is stored with each show so the caller can
 * later tell which request opened the dialog.
 */
package com.example.tmapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tmapp.R;

/**
 * 自定义加载进度框
 */

public class CustomProgressDialog extends Dialog{
    private RotateAnimation animation;
    private ImageView progressBar;
    private View rootView;
    private TextView contentTv;
    /**
     * Caller-defined tag; the no-argument show() resets it to 0.
     */
    private int mFlag;

    public CustomProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public CustomProgressDialog(Context context) {
        this(context, R.style.AppDialog);
    }

    /**
     * Runs from every constructor, so the content view and the animation exist before any show or
     * setContent call.
     */
    private void init() {
        //加载进度框动画
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_progress, null);
        contentTv = rootView.findViewById(R.id.loading_tip);
        progressBar = rootView.findViewById(R.id.progressBar);
        // One full turn around the image centre (0.5 of its own width and height), taking 1000 ms
        // per turn at a constant speed with no end.
        animation = new RotateAnimation(0, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());

        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        progressBar.setAnimation(animation);

        // Touches outside do not close the dialog; whether the back key cancels it still depends
        // on the cancelable setting.
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
    }

    public void show(int flag) {
        this.mFlag = flag;
        // A new animation is built on each show, so the rotation starts fresh rather than reusing
        // the one stopped by dismiss or cancel.
        inintAnimat();
        animation.startNow();
        super.show();
    }

    private void inintAnimat() {

        animation = new RotateAnimation(0, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());

        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        progressBar.setAnimation(animation);


    }

    @Override
    public void dismiss() {
        // Stops the rotation before the window closes; the next show() builds a new one.
        animation.cancel();
        super.dismiss();
    }

    @Override
    public void show() {
        show(0);
    }

    @Override
    public void cancel() {
        animation.cancel();
        super.cancel();
    }

    /**
     * Works at any time after construction, because init has already found the text view.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        this.mFlag = flag;
    }
}
