/*
 * Shows the result of sending a water or electricity bill. The title and the bracketed contract
 * name come from intent extras, and the icon, colour and message are chosen from the "fee_type"
 * and "type" extras. The only action is the back button, which finishes the activity.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tmapp.R;
import com.example.tmapp.statusbar.StatusBarUtil;

public class FeeTypeActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.contract_name)
    TextView contract_name;
    @BindView(R.id.fee_type_img)
    ImageView feeTypeImg;
    @BindView(R.id.fee_type_text)
    TextView feeTypeText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_fee_type);
        ButterKnife.bind(this);
        initView();

    }



    @OnClick({R.id.back_img })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;

            default:
                break;
        }
    }

    private void initView() {
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        Intent intent = getIntent();
        if (intent == null) return;
        // Extras pass through String.valueOf, so a missing one becomes "null". That falls into the
        // else branches below, showing failure and electricity.
        String type = String.valueOf(intent.getSerializableExtra("type"));
        String fee_type = String.valueOf(intent.getSerializableExtra("fee_type"));
        contentText.setText(String.valueOf(intent.getSerializableExtra("name")));
        // The extra is joined into the text directly, so a missing username shows as "(null)".
        contract_name.setText("("+intent.getSerializableExtra("username")+")");

        // fee_type "0" selects the success icon and blue text, and any other value selects
        // failure. type "0" picks the water wording. For example, type "0" with fee_type "1" shows
        // fee_type_off_bg, the fee_type_off colour and the water-bill failure message.
        if (fee_type.equals("0")) {
            feeTypeImg.setBackgroundResource(R.mipmap.fee_type_ok_bg);
            feeTypeText.setTextColor(getResources().getColor(R.color.blue));
            if (type.equals("0")) {
                feeTypeText.setText("水费账单发送成功");
            } else {
                feeTypeText.setText("电费账单发送成功");
            }
        } else {
            feeTypeImg.setBackgroundResource(R.mipmap.fee_type_off_bg);
            feeTypeText.setTextColor(getResources().getColor(R.color.fee_type_off));
            if (type.equals("0")) {
                feeTypeText.setText("水费账单发送失败");
            } else {
                feeTypeText.setText("电费账单发送失败");
            }
        }

    }

}
