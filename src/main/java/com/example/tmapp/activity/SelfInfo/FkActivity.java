/*
 * Shows a feedback form whose shared header text is set as its title. Tapping ok_btn shows a
 * progress dialog, and two seconds later it dismisses the dialog, toasts a success message and
 * clears the input field. Back and OK clicks both reach OnClick through the view binding.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;

public class FkActivity extends BaseActivity{
    @BindView(R.id.back_img)
    LinearLayout backImg;

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.content_text)
    TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fk);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this,true,false,getResources().getColor(R.color.blue));
        // The header's content_text is hidden by default in this layout, so it must be made
        // visible before the title shows.
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("用户反馈");
    }

    @OnClick({R.id.back_img, R.id.ok_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.ok_btn:
                showProgressDialog(R.string.fee_post);
                // The handler is created on the main thread, so the delayed runnable runs there
                // and may touch the views.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastManager.show(FkActivity.this, "反馈成功");
                        edit.setText("");
                    }
                }, 2000);
                break;
        }
    }
}
