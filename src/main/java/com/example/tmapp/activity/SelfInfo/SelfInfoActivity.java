/*
 * Shows the signed-in user's profile. It sets the title, then copies four values from the
 * launching intent into text views. Both the back arrow and the system Back key end with
 * BaseActivity's finishActivity.
 */
package com.example.tmapp.activity.SelfInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

/** 个人信息 */

public class SelfInfoActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;

    @BindView(R.id.content_text)
    TextView contentText;

    /**
     * Displays the "roles" extra, not an account value.
     */
    @BindView(R.id.acc_text)
    TextView accText;

    @BindView(R.id.name_text)
    TextView nameText;

    @BindView(R.id.phone_text)
    TextView phoneText;

    /**
     * Displays the "account" extra.
     */
    @BindView(R.id.login_namea_text)
    TextView loginNameaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfinfo);

        // Must run before contentText and the other fields are used below, because they are null
        // until bound.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true,false, this.getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("个人信息");
        initView();
    }

    private void initView(){
        Intent intent = getIntent();
        // Without an intent the four text views keep their layout defaults.
        if (intent == null) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null", so an absent value shows as
        // "null" rather than blank.
        String roles = String.valueOf(intent.getSerializableExtra("roles"));
        String name = String.valueOf(intent.getSerializableExtra("name"));
        String mobile = String.valueOf(intent.getSerializableExtra("mobile"));
        String account = String.valueOf(intent.getSerializableExtra("account"));
        String.valueOf(intent.getSerializableExtra("account2"));

        accText.setText(roles);
        nameText.setText(name);
        phoneText.setText(mobile);
        loginNameaText.setText(account);
    }

    @OnClick({R.id.back_img})
    public void OnClick(View view) {
        // Only back_img is routed to this handler by the OnClick annotation.
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finishActivity after the default Back handling.
        super.onBackPressed();
        finishActivity();
    }

}
