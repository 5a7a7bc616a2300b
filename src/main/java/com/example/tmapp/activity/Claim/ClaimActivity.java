/*
 * Serves as the entry menu of the claim screens: onCreate sets the layout, status bar colour and
 * title, and OnClick sends each menu entry to its own activity. The scan entry first checks the
 * camera permission; if it is missing, it asks for it with request code 1000, and
 * onRequestPermissionsResult starts the scanner once the user grants it. The scanner reports back
 * through onActivityResult under request code SCAN_RESULT_OK. A non-empty scan text is passed to
 * ScanActivity under the key "result".
 */
package com.example.tmapp.activity.Claim;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ClaimActivity  extends BaseActivity {
    private String TAG = ClaimActivity.class.getSimpleName();
    /**
     * Used as the request code for startActivityForResult and matched against requestCode in
     * onActivityResult; it is never compared with a result code.
     */
    private int SCAN_RESULT_OK = 666;
    @BindView(R.id.content_text)
    TextView contentText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        // Must follow setContentView, because binding looks the views up in the window content
        // that setContentView has just created.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("索票索证");
    }








    /**
     * A single handler covers all five views; ClaimActivity_ViewBinding forwards every one of
     * their clicks here, and the view id picks the branch.
     */
    @OnClick({R.id.back_img,R.id.clain_s,R.id.clain_merchant,R.id.clain_d,R.id.clain_w})
    public void OnClick(View v){
      switch (v.getId()){
          case R.id.back_img:
              finishActivity();
              break;
          case R.id.clain_d:
              toActivity(DeviceActivity.class);
              break;
          case R.id.clain_w:
              toActivity(PoliceActivity.class);
              break;
          case R.id.clain_merchant:
              toActivity(MerchantActivity.class);
              break;
          case R.id.clain_s:
              // The scanner is only started directly when the permission is already held;
              // otherwise the flow continues in onRequestPermissionsResult with the same request
              // code 1000.
              if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                      != PackageManager.PERMISSION_GRANTED) {
                  //获取权限
                  ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);

              } else {
                  Intent intent = new Intent(this, CaptureActivity.class);
                  startActivityForResult(intent, SCAN_RESULT_OK);
              }
              break;
      }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a scan left without a result reaches here too; it
        // is dropped when data is null.
        if (requestCode == SCAN_RESULT_OK) {//二维码结果
            if (data != null) {

                String result = data.getStringExtra("SCAN_RESULT");
                //result为扫描结果
                if (result.equals("")){
                    ToastManager.show(this,"扫描失败，扫描结果为空");
                }else {
                    Map<String, Serializable> intentBundle = new HashMap<>();
                    intentBundle.put("result",result);
                    toActivity(ScanActivity.class,intentBundle,false);
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which is what an interrupted request returns, is ignored
        // here with no toast.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this,  CaptureActivity.class);
                startActivityForResult(intent, SCAN_RESULT_OK);
            } else {
                ToastManager.show(this,"相机权限已被禁止,请在设置中打开");

            }
        }
    }




    @Override
    public void onBackPressed() {
        // finishActivity is called after the default back handling.
        super.onBackPressed();
        finishActivity();
    }
}
