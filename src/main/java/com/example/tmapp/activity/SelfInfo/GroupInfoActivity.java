/*
 * Shows the group info layout under a blue status bar. On Back it runs the default handling and
 * then also calls BaseActivity's finishActivity.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

public class GroupInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_info);

        StatusBarUtil.setStutatusBar(this, true,false, this.getResources().getColor(R.color.blue));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

}
