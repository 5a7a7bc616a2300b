/*
 * Confirms the outcome of a repair order. initView loads the order header by id and attaches
 * judgeNumber to the amount field; success fills the header from the reply. OnClick records the
 * solved/unsolved and free/charged choices in is_solve and is_free and switches which inputs show,
 * and the commit click has commit check those choices and post them to patrol/accomplish. An
 * accomplish reply sets result 120 and closes the screen. After onDestroy sets isDestory, success
 * returns at once and fail returns right after dismissing the dialog.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.RepairsInfoBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

/**
 * 功能描述: 维修确认
 */
public class ServiceActivity extends BaseActivity implements OnRequestListener {

    private boolean isDestory = false;


    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.merchant_num)
    TextView merchantNum;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.c_time)
    TextView cTime;
    @BindView(R.id.o_time)
    TextView oTime;
    @BindView(R.id.a_time)
    TextView aTime;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.iv_Checked)
    ImageView ivChecked;
    @BindView(R.id.tv_Checked)
    TextView tvChecked;

    @BindView(R.id.iv_unChecked)
    ImageView ivUnChecked;
    @BindView(R.id.tv_unChecked)
    TextView tvUnChecked;
    @BindView(R.id.linear_ok)
    LinearLayout linearOk;
    @BindView(R.id.no_fee)
    ImageView no_fee;

    @BindView(R.id.iv_ffcheck)
    ImageView iv_ffcheck;

    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Sent as the string "1" for solved or "0" for unsolved; it starts at "1", the same value the
     * linear_Checked click sets.
     */
    private String is_solve = "1";  //1默认已解决
    /**
     * Empty until a fee choice is made, then "0" for charged or "1" for free; commit refuses a
     * solved submission while it is still empty.
     */
    private String is_free = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("维修确认");
        initView();
    }


    /***************************界面初始化***********************************************/
    private String itsID;

    private void initView() {
        // The id comes from the "itsID" extra and is kept in a field, since commit sends the same
        // id.
        itsID = getIntent().getStringExtra("itsID");
        getInfo(itsID);
        // The number type with the decimal flag lets the keyboard enter digits and a point; the
        // watcher then keeps at most 9 integer and 2 decimal digits.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeNumber(s, etMoney, 9, 2);
            }
        });
    }

    //报修详情
    private void getInfo(String itsID) {
        JSONObject object = new JSONObject();
        object.put("id", itsID);
        showProgressDialog(R.string.base_post_war);
        // Same endpoint as the detail screen; the reply arrives in success under
        // repairsOrderDetail.
        httpUtils.post("patrol/repairsOrderDetail", DESAllUtils.DESAll(object), new Events(RequestMeth.repairsOrderDetail), 1, this, ContractInfoBean.class);
    }

    /**
     * Builds the body from the current choices and returns with a message before any request if a
     * needed input is empty. For example solved and charged with 12.5 sends id, is_solve "1",
     * is_free "0" and money "12.5"; solved and free sends is_free "1" and no money; unsolved sends
     * id, is_solve "0" and no_solve_desc.
     */
    private void commit(){
        JSONObject object = new JSONObject();
        object.put("id", itsID);
        object.put("is_solve", is_solve);
        if (is_solve.equals("0")) {
            if (etInfo.getText().toString().isEmpty()){
                showMsg("请输入维修费");
                return;
            }
            object.put("no_solve_desc", etInfo.getText().toString());
        }else{
            if (is_free.isEmpty()){
                showMsg("请选择维修费");
                return;
            }
            object.put("is_free", is_free);
            if (is_free.equals("0")){
                if (etMoney.getText().toString().isEmpty()){
                    showMsg("请输入维修费");
                    return;
                }
                object.put("money", etMoney.getText().toString());
            }
        }
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/accomplish", DESAllUtils.DESAll(object), new Events(RequestMeth.accomplish), 1, this, ContractInfoBean.class);
    }
    /***************************点击事件***********************************************/
    @OnClick({R.id.back_img, R.id.linear_Checked, R.id.linear_unChecked,R.id.no_fee,R.id.iv_ffcheck,R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_img:
                finishActivity();
                break;
            // Choosing solved shows the fee block and hides the description box; is_free keeps its
            // last value.
            case R.id.linear_Checked://已解决
                is_solve = "1";
                tvChecked.setTextColor(getResources().getColor(R.color.blue));
                ivChecked.setImageResource(R.mipmap.icon_checked);
                tvUnChecked.setTextColor(getResources().getColor(R.color.is_uncheck_color));
                ivUnChecked.setImageResource(R.mipmap.icon_unchecked);
                linearOk.setVisibility(View.VISIBLE);
                etInfo.setVisibility(View.GONE);
                break;
            // Choosing unsolved hides the fee block; an is_free already chosen stays set, but
            // commit does not send it while is_solve is "0".
            case R.id.linear_unChecked://未解决
                is_solve = "0";
                tvChecked.setTextColor(getResources().getColor(R.color.is_uncheck_color));
                ivChecked.setImageResource(R.mipmap.icon_unchecked);
                tvUnChecked.setTextColor(getResources().getColor(R.color.is_uncheck_redcolor));
                ivUnChecked.setImageResource(R.mipmap.icon_redchecked);
                linearOk.setVisibility(View.GONE);
                etInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ffcheck://收费
                is_free = "0";
                no_fee.setImageResource(R.mipmap.icon_unchecked);
                iv_ffcheck.setImageResource(R.mipmap.icon_checked);
                break;
            // Choosing free clears the amount, so no old figure stays in the field.
            case R.id.no_fee://免费
                is_free = "1";
                no_fee.setImageResource(R.mipmap.icon_checked);
                iv_ffcheck.setImageResource(R.mipmap.icon_unchecked);
                etMoney.setText("");
                break;
            case R.id.tv_commit://确定
                commit();
                break;
        }
    }


    /***************************网络请求回调***********************************************/
    @Override
    public void success(Events<Enum<?>> events, String response) {
        if (isDestory) return;
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case repairsOrderDetail: //报修订单详情
                Log.e("Service", "查询报修订单详情:" + response);
                RepairsInfoBean infoBean = JsonUtils.getBean(response, RepairsInfoBean.class);
                merchantName.setText(infoBean.getMerchantName());
                merchantNum.setText(infoBean.getStallNumber());
                type.setText(infoBean.getRepairsType());
                cTime.setText(infoBean.getCTime());
                oTime.setText(infoBean.getOTime());
                aTime.setText(infoBean.getaTime());
                user.setText(infoBean.getUserName());
                break;
            case accomplish://维修完成
                Log.e("Service", "完成维 修:" + response);
                // Result code 120 goes back to the starting activity before this screen closes.
                setResult(120);
                finishActivity();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object data) {
        dismissProgressDialog();
        if (isDestory) return;
        // data must be an Error; its message is shown and the same object goes to toLogin.
        Error error = (Error) data;
        showMsg(error.getMsg());
        toLogin(error);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    //重新设置最大的长度  整数与小数位数
    public static void judgeNumber(Editable editable, EditText editText, int minterge, int fractional_number) {
        //原始文本
        String temp = editable.toString();
        //记录小数点的位置
        int posDot = temp.indexOf(".");

        //光标位置
        int selection_index = editText.getSelectionStart();

        // indexOf(".", i) equals i only when the character at i is a dot, so the loop counts the
        // dots.
        int deciCounts = 0;
        for (int i = 0; i < temp.length(); i++) {
            if (i == temp.indexOf(".", i)) {
                deciCounts++;
            }
        }
        // An extra dot is removed by deleting the character just before the cursor, where a typed
        // character lands: typing a dot at the end of 1.2 gives 1.2. with the cursor at 4, so
        // index 3 is deleted.
        if (deciCounts > 1) {
            editable.delete(selection_index - 1, selection_index);
            return;
        }

        // A leading dot is dropped, so .5 becomes 5. Changing the Editable makes Android call
        // afterTextChanged again, and that call checks the new text; the rest of this call still
        // uses the old temp.
        if (temp.toString().length() >= 1 && temp.startsWith(".")) {
            editable.replace(0, 1, "");
        }


        // 如果，不包含小数点
        if (posDot < 0) {
            // Without a dot, up to 9 digits stay; a tenth, as in 1234567890, is deleted from
            // before the cursor.
            if (temp.length() <= minterge) {
                return;
            } else {
                editable.delete(selection_index - 1, selection_index);
                return;
            }
        }
        //整数位超出限制
        if (posDot > minterge) {
            editable.delete(selection_index - 1, selection_index);
            return;
        }
        //   删除小数位输入
        if ((temp.length() - posDot - 1) > fractional_number) {
            editable.delete(selection_index - 1, selection_index);
            return;
        }

    }
}
