/*
 * Shows an inbound check screen whose main job is to start the camera scanner and pass the scanned
 * text on. A non-empty scan opens WarehousInfoActivity with the code, the market_id received from
 * the caller and type "1". The header image opens WarehousListActivity instead.
 */
package com.example.tmapp.activity.ClodChain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.king.zxing.CaptureActivity;

public class WarehousActivity extends BaseActivity {
    @BindView(R.id.content_text)
    TextView  contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    /**
     * Request code 666 is matched in onActivityResult to recognise the scanner's reply.
     */
    private int    SCAN_RESULT_OK = 666;
    private String market_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        market_id = getIntent().getStringExtra("market_id");
        // The shared header's title and right-hand image are made visible and filled in here
        // rather than by the layout.
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackground(getResources().getDrawable(R.mipmap.more_icon));
        contentText.setText("入库核检");
    }

    @OnClick({R.id.back_img, R.id.scan_img,R.id.scan_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
          case R.id.scan_btn:
                // Without camera permission this click only asks for it with code 1000 and does
                // not open the scanner.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(WarehousActivity.this, CaptureActivity.class), SCAN_RESULT_OK);
                }
                break;
            case R.id.scan_img:
                toActivity(WarehousListActivity.class, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null data intent is ignored, and an empty scan shows a
        // toast instead of opening the info screen.
        if (requestCode == SCAN_RESULT_OK) {
            if (data != null) {
                String msrNum = data.getStringExtra("SCAN_RESULT");
                if (msrNum.equals("")) {
                    ToastManager.show(this, "扫描失败，扫描结果为空");
                } else {
                    //搜索信息
                    startActivity(new Intent(WarehousActivity.this,WarehousInfoActivity.class).putExtra("msrNum",msrNum).putExtra("market_id",market_id).putExtra("type","1"));
                }
            }
        }
    }
}
