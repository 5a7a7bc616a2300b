/*
 * Shows one contract image full screen. The title is fixed, and the "imgurl" extra is loaded by
 * Glide into a ZoomImageView. The back button finishes the activity.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.ZoomImageView;

public class ImgViewActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.img_view)
    ZoomImageView imgView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgview);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("合同详情");
        Intent intent = getIntent();
        // With no intent, only the title is shown and no image is loaded.
        if (intent == null) return;
        // A missing extra becomes the string "null" and is still handed to Glide. Glide.with(this)
        // ties the load to this activity's lifecycle.
        String imgurl = String.valueOf(intent.getSerializableExtra("imgurl"));
        Glide.with(this).load(imgurl).into(imgView);


    }


    @OnClick({R.id.back_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;


            default:
                break;
        }
    }


}
