/*
 * Looks up a billing record for one ele_id, shows it, and posts a card or cash payment for it.
 * setEleId starts the lookup through postGreenPayuInfo, and the pay button sends the payment
 * through postPayGreen. Both requests are DES-encoded with DESAllUtils.DESAll and answered in
 * success or fail, which dispatch on the RequestMeth carried by the Events object. The loaded
 * greenPayBean is the state the two steps share. A lookup must succeed before paying does
 * anything, and a successful payment clears the record and every field.
 */
package com.example.tmapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.bean.GreenPayBean;
import com.example.tmapp.bean.OKBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

public class GreenPayFragment extends BaseFragment implements OnRequestListener {
    @BindView(R.id.ele_id)
    TextView eleId;
    @BindView(R.id.in_time)
    TextView inTime;
    @BindView(R.id.out_time)
    TextView outTime;
    @BindView(R.id.green_marketname)
    TextView greenMarketname;
    @BindView(R.id.green_merchantname)
    TextView greenMerchantname;
    @BindView(R.id.green_phone)
    TextView greenPhone;
    @BindView(R.id.green_name)
    TextView greenName;
    @BindView(R.id.green_price)
    TextView greenPrice;
    @BindView(R.id.green_weight)
    TextView greenWeight;
    @BindView(R.id.green_money)
    TextView greenMoney;
    @BindView(R.id.green_card)
    EditText greenCard;
    @BindView(R.id.green_card_name)
    EditText greenCardName;
    @BindView(R.id.zxzf_layout)
    LinearLayout zxzfLayout;

    /**
     * Read from the arguments in initViews and sent as market_id with every payment.
     */
    private String market_id;
    // 0 = card payment (needs card number and holder name), 1 = cash payment
    private int radioBtn = 0;
    /**
     * Replaced by every getVegeTableInfo response with code "200" and set back to null after a successful payment.
     * The pay button does nothing while it is null.
     */
    private GreenPayBean greenPayBean;

    private String TAG = "GreenPayFragment";

    /**
     * initViews reads market_id back with getArguments(), which is null for a fragment built with
     * the plain constructor, so create this fragment through this factory.
     */
    public static GreenPayFragment newInstance(String market_id) {
        Bundle args = new Bundle();
        args.putString("market_id", market_id);
        GreenPayFragment fragment = new GreenPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e(TAG, "菜农入场界面隐藏了界面");
        } else {
            Log.e(TAG, "菜农入场界面重新显示了");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pay_green;
    }

    @Override
    public void initViews(View view) {
        // Fills the @BindView fields and wires the three click ids to OnClick through
        // GreenPayFragment_ViewBinding, so no view field may be used before this runs.
        ButterKnife.bind(this, view);
        market_id = getArguments().getString("market_id");
    }

    @Override
    public void loadData() {

    }

    /**
     * The two radio ids only switch the payment mode and the card-input panel, and only
     * par_green_btn sends a request.
     */
    @OnClick({R.id.radio_zxzf, R.id.radio_xjzf, R.id.par_green_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.radio_zxzf:
                radioBtn = 0;
                zxzfLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_xjzf:
                radioBtn = 1;
                zxzfLayout.setVisibility(View.GONE);
                break;
            case R.id.par_green_btn:
                // No record has been loaded yet, or the last one was already paid, so the click is
                // ignored.
                if (greenPayBean == null) {
                    return;
                }
                if (radioBtn == 1) {
                    // Cash payment sends empty strings for bankNo and name.
                    postPayGreen("", "");
                } else if (radioBtn == 0) {
                    // Input is trimmed before the check, so text made only of spaces counts as
                    // empty, shows a prompt and sends nothing.
                    if (greenCard.getText().toString().trim().equals("")) {
                        showMsg("请输入卡号");
                        return;
                    }
                    if (greenCardName.getText().toString().trim().equals("")) {
                        showMsg("请输入持卡人姓名");
                        return;
                    }
                    postPayGreen(greenCard.getText().toString().trim(), greenCardName.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Each call starts a new lookup. A "200" response overwrites greenPayBean and the shown fields.
     */
    public void setEleId(String eleid) {
        postGreenPayuInfo(eleid);
    }

    private void postGreenPayuInfo(String eleid) {
        Log.e(TAG, "接收eleid：" + eleid);
        JSONObject paramObject = new JSONObject();
        paramObject.put("ele_id", eleid);
        Log.e(TAG, "菜品支付查询请求：" + paramObject.toJSONString());
        showProgressDialog(R.string.base_post_war);
        // The UserInfo class passed here is not what success reads, because success parses
        // responseText itself with JsonUtils.
        httpUtils.post("center/vege/getVegeTableInfo", DESAllUtils.DESAll(paramObject),
                new Events<>(RequestMeth.getVegeTableInfo), 1, this, UserInfo.class);
    }

    private void postPayGreen(String bank_no, String customer_name) {
        JSONObject param = new JSONObject();
        // The order id, ele_id and amount all come from the last record loaded, so the payment is
        // for what the screen shows, not for what was typed.
        param.put("order_id", greenPayBean.getId());
        param.put("ele_id", greenPayBean.getEle_id());
        param.put("pay_amount", greenPayBean.getTolti());
        param.put("bankNo", bank_no);
        param.put("name", customer_name);
        param.put("market_id", market_id);
        // pay_type is the mode flag itself, 0 for card and 1 for cash.
        param.put("pay_type", radioBtn);
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG, "菜品支付请求：order_id=" + greenPayBean.getId() + ", ele_id=" + greenPayBean.getEle_id()
                + ", market_id=" + market_id + ", pay_type=" + radioBtn);
        httpUtils.post("center/vege/savePaymentInfo", DESAllUtils.DESAll(param),
                new Events<>(RequestMeth.savePaymentInfo), 1, this, UserInfo.class);
    }


    @Override
    public void success(Events<Enum<?>> event, String responseText) {
        // Runs before the switch, so the dialog closes for every response type, including
        // unexpected ones.
        dismissProgressDialog();
        switch ((RequestMeth) event.type) {
            case getVegeTableInfo:
                Log.e(TAG, "结算中心-菜品支付：" + responseText);
                GreenPayBean bean = JsonUtils.getBean(responseText, GreenPayBean.class);
                // Views are filled only for code "200". Any other code shows the server message
                // and leaves the previous text and record in place.
                if (bean.getCode().equals("200")) {
                    greenPayBean = bean;
                    eleId.setText(greenPayBean.getEle_id());
                    inTime.setText(greenPayBean.getEntry_time());
                    outTime.setText(greenPayBean.getExit_time());
                    greenMarketname.setText(greenPayBean.getMerchant_name());
                    greenMerchantname.setText(greenPayBean.getLinkman_name());
                    greenPhone.setText(greenPayBean.getLinkman_phone_mobile());

                    // Names longer than 8 characters are cut to their first 8; for example, a
                    // 10-character name shows only characters 0 to 7, and a name of 8 or fewer is
                    // shown whole.
                    if (greenPayBean.getVegeName().length() > 8) {
                        greenName.setText(greenPayBean.getVegeName().substring(0, 8));
                    } else {
                        greenName.setText(greenPayBean.getVegeName());
                    }

                    // The amounts are shown as they come, with only a unit suffix added and no
                    // rounding or formatting.
                    greenWeight.setText(greenPayBean.getGoodsWeight() + "kg");
                    greenPrice.setText(greenPayBean.getPrice() + "元/kg");
                    greenMoney.setText(greenPayBean.getTolti() + "元");
                } else {
                    showMsg(bean.getMsg());
                }
                break;
            case savePaymentInfo:
                Log.e(TAG, "结算中心-菜品支付结果：" + responseText);
                OKBean okBean = JsonUtils.getBean(responseText, OKBean.class);
                if (okBean.getCode().equals("200")) {
                    showMsg(okBean.getMsg());
                    // Ask the cash box to open after a successful payment
                    Intent intent1 = new Intent("android.intent.cashbox_open");
                    getActivity().sendBroadcast(intent1);

                    // Clearing the record makes the pay button inert again, so another click
                    // cannot resend the same order_id and amount.
                    greenPayBean = null;
                    eleId.setText("");
                    inTime.setText("");
                    outTime.setText("");
                    greenMarketname.setText("");
                    greenMerchantname.setText("");
                    greenPhone.setText("");
                    greenName.setText("");
                    greenWeight.setText("");
                    greenPrice.setText("");
                    greenMoney.setText("");
                    // The card inputs are cleared too, but radioBtn keeps its value, so the next
                    // payment uses the same mode.
                    greenCard.setText("");
                    greenCardName.setText("");
                } else {
                    showMsg(okBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> event, Object errorObj) {
        // On failure greenPayBean and the shown fields stay as they were, so the user can press
        // pay again; errorObj is cast to Error without a check.
        dismissProgressDialog();
        Error error = (Error) errorObj;
        showMsg(error.getMsg());
        toLogin(error);
    }
}
