/*
 * Shows the activity_debtinfo layout under a blue status bar, and on back runs the default
 * handling followed by finishActivity.
 */
package com.example.tmapp.activity.SelfInfo;

import android.os.Bundle;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.statusbar.StatusBarUtil;

public class DebtInfoActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debtinfo);
        StatusBarUtil.setStutatusBar(this,true,false,getResources().getColor(R.color.blue));
        
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }
}
