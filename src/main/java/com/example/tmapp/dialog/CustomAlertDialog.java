/*
 * Shows an alert dialog with a title, a message and two buttons, all configured through the nested
 * Builder. The Builder only records values. Its show() inflates the layout, applies the texts and
 * visibility flags, attaches the click callbacks and then displays the dialog, so no view exists
 * before show() runs. The two listener interfaces report button clicks to the caller, and
 * Builder.dismiss() closes the dialog only while it is showing.
 */
package com.example.tmapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.tmapp.R;

public class CustomAlertDialog extends Dialog {
    /**
     * Read by getInstance but never assigned in this class, so each lookup creates a new dialog.
     */
    private static CustomAlertDialog mAlertDialog;
    private View dialogSeparator;
    private TextView mTitle;
    private TextView mMessage;
    private TextView cancel;
    private TextView confirm;

    /**
     * Private, so dialogs are only made through getInstance from the Builder; the CustomDialog
     * style supplies the window look.
     */
    private CustomAlertDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private static CustomAlertDialog getInstance(Context context) {
        return mAlertDialog == null ? new CustomAlertDialog(context) : mAlertDialog;
    }

    /**
     * Must run before either initData overload or setOnClickListener, because those write to the
     * views found here; calling it again replaces the content and the stored views.
     */
    private void initView() {
        setContentView(R.layout.custom_alert_dialog);
        dialogSeparator = findViewById(R.id.dialog_separator);
        mTitle = findViewById(R.id.dialogTitle);

        mMessage = findViewById(R.id.dialogMessage);
        cancel = findViewById(R.id.dialogCancel);
        confirm = findViewById(R.id.dialogConfirm);
    }

    /**
     * A null argument leaves whatever text the layout already shows in that view.
     */
    private void initData(String title, String message, String cancelStr, String confirmStr) {
        if (title != null) {
            mTitle.setText(title);
        }
        if (message != null) {
            mMessage.setText(message);
        }
        if (cancelStr != null) {
            cancel.setText(cancelStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }

    /**
     * Repeats the text setting, then applies visibility: each true flag hides one view, so
     * singleConfirm hides the confirm button and singleCancel hides the cancel button.
     */
    private void initData(String title, String message, String cancelStr, String confirmStr, boolean singleConfirm, boolean singleCancel, boolean notTitle) {
        if (title != null) {
            mTitle.setText(title);
        }
        if (message != null) {
            mMessage.setText(message);
        }
        if (cancelStr != null) {
            cancel.setText(cancelStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
        if (singleConfirm) {
            confirm.setVisibility(View.GONE);
        }
        if (singleCancel) {
            cancel.setVisibility(View.GONE);
        }
        // Title-only mode: with the separator and message gone, the title grows to 48 (setTextSize
        // uses sp units) and gets 130 px side padding, 40 px top and 45 px bottom.
        if (notTitle) {
            dialogSeparator.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);
            mTitle.setTextSize(48f);
            mTitle.setPadding(130, 40, 130, 45);
        }
    }

    /**
     * Both listeners must be non-null, because the handlers call them without a check; a click
     * only reports the event and leaves the dialog open, so the callback has to dismiss it.
     */
    public void setOnClickListener(OnCancelClickListener cancelClickListener, OnConfirmClickListener confirmClickListener) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClickListener.onCancelClick();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClickListener.onConfirmClick();
            }
        });
    }

    /**
     * 自定义回调点击事件
     */
    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * 自定义回调点击事件
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }


    /**
     * Holds the settings in fields until show(); the boolean options default to false, so both
     * buttons, the separator and the message stay visible unless a setter changes them.
     */
    public static class Builder {
        private CustomAlertDialog mAlertDialog;
        private String titleStr;
        private String confirmStr;
        private String cancelStr;
        private String contentStr;
        private boolean singleCancel;
        private boolean singleConfirm;
        private boolean noTitle;

        /**
         * 传入上下文
         */
        public Builder(Context context) {
            // getInstance never returns null, so the null checks in show() and dismiss() do not
            // trigger for a builder made here.
            mAlertDialog = getInstance(context);
        }

        /**
         * 传入标题
         */
        public Builder setTitleStr(String titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        /**
         * 确定按钮文字
         */
        public Builder setConfirmStr(String confirmStr) {
            this.confirmStr = confirmStr;
            return this;
        }

        /**
         * 取消按钮文字
         */
        public Builder setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        /**
         * 传入内容
         */
        public Builder setContentStr(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        /**
         * 是否只显示取消按钮 boolean
         */
        public Builder setSingleCancel(boolean singleCancel) {
            this.singleCancel = singleCancel;
            return this;
        }

        /**
         * 是否只显示确定按钮 boolean
         */
        public Builder setSingleConfirm(boolean singleConfirm) {
            this.singleConfirm = singleConfirm;
            return this;
        }

        /**
         * 是否只显示标题（隐藏内容） boolean
         */
        public Builder setNoTitle(boolean noTitle) {
            this.noTitle = noTitle;
            return this;
        }

        /**
         * 初始化 AlertDialog
         */
        private void initData() {
            mAlertDialog.initView();
            mAlertDialog.initData(titleStr, contentStr, cancelStr, confirmStr);
            // The flags cross over here: setSingleCancel(true) arrives as singleConfirm and hides
            // the confirm button, leaving only cancel as the setter's comment promises, and
            // setSingleConfirm works the other way round.
            mAlertDialog.initData(titleStr, contentStr, cancelStr, confirmStr, singleCancel, singleConfirm, noTitle);
            mAlertDialog.setOnClickListener(cancelClickListener, confirmClickListener);
        }

        /**
         * 按钮点击事件处理 OnCancelClickListener OnConfirmClickListener
         */
        private OnCancelClickListener cancelClickListener;
        private OnConfirmClickListener confirmClickListener;
        /**
         * Must be called before show(), since initData hands these fields to setOnClickListener.
         */
        public Builder setBtnClickListener(OnCancelClickListener cancelClickListener, OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        /**
         * 对外公开的显示弹窗的方法
         */
        public Builder show() {
            if (mAlertDialog == null) {
                return this;
            }

            // Because initialization happens here, every call re-inflates the layout and reapplies
            // all settings to the same dialog before showing it.
            initData(); //唯一执行初始化的地方
            mAlertDialog.show();
            return this;
        }

        /**
         * 对外公开的关闭弹窗的方法
         */
        public void dismiss() {
            if (mAlertDialog == null) {
                return;
            }
            // Skips the call when the dialog is not on screen, so calling this twice or before
            // show() does nothing.
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

}
