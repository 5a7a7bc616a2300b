// Stand-in for ZXingLite (com.king.zxing), written for this project.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** 没有相机：手动输入码值，确定后以 "SCAN_RESULT" 返回 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setHint("请输入扫码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // Whatever is typed, even empty text, comes back with RESULT_OK, whereas the library's
            // capture screen returns a result only after the camera decodes a code.
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", input.getText().toString()));
            finish();
        });
        layout.addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(ok, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(layout);
    }
}
