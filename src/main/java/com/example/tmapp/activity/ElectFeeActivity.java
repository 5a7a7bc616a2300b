/*
 * Runs an electricity fee prepayment screen where the user finds a merchant, gets that merchant's
 * unit price, enters a quantity and pays. When the name field loses focus, postMerchantInfo sends
 * a lookup, and its reply in success feeds showMarketDialog. Picking a row there stores openid and
 * merchant_id and calls postFeeInfo. Its reply sets the price text and wael_id. Edits to the
 * quantity recompute the shown total once typing pauses for a second. The pay button checks these
 * steps in order, and pay posts the order with its own listener, opening FeeTypeActivity on
 * success or on failure id "5000".
 */
package com.example.tmapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.adapter.FeeMerchantListAdapter;
import com.example.tmapp.bean.FeeNameBean;
import com.example.tmapp.bean.MerInfoBean;
import com.example.tmapp.bean.WaterBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectFeeActivity extends BaseActivity implements OnRequestListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, so each id must exist in the layout or
     * binding fails.
     */
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;

    @BindView(R.id.serch_name)
    EditText serch_name;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.merchant_user_name)
    TextView merchantUserName;
    @BindView(R.id.water_money)
    TextView waterMoney;
    @BindView(R.id.water_weight)
    EditText waterWeight;
    @BindView(R.id.money_text)
    TextView money_text;

    /**
     * If the launching intent lacks this extra, String.valueOf gives the text "null" rather than a
     * null reference, and that text is sent in every request.
     */
    private String market_id;
    /**
     * openid and merchant_id come from the row picked in showMarketDialog and are sent only by
     * pay.
     */
    private String openid;
    /**
     * This is set only by the WaterInfo reply. The pay button refuses to continue while it is null
     * or empty, so it records that the price lookup finished.
     */
    private String wael_id;
    private String merchant_id;

    /**
     * This is the pending total calculation. It is kept so the next edit can cancel it.
     */
    Runnable runnable;
    private String TAG = "ElectFeeActivity";
    Handler handler = new Handler();
    private boolean istoPay = true;
    /**
     * onDestroy sets this flag. success and fail check it so a late reply does not touch views or
     * open a dialog on a destroyed activity.
     */
    private boolean isDestory = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.avtivity_elect_fee);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("电费预缴");
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.old_list_bg);
        Intent intent = getIntent();
        // Without an intent, neither listener below is attached, so the merchant lookup and the
        // total calculation never start.
        if (intent == null) {
            return;
        }
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));
        // The lookup runs when the field loses focus, not on each keystroke. dispatchTouchEvent
        // clears that focus on taps outside the field. A blank name sends no request.
        serch_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!serch_name.getText().toString().trim().equals("")) {
                        postMerchantInfo(serch_name.getText().toString().trim());
                    }
                }
            }
        });
        waterWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling the previous runnable means typing 1, 2, 5 quickly leaves only the
                // last one, which runs 1000 ms after the final key.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Blank input keeps the previous total. With no unit price yet, the user
                        // is told to look one up first. For example, price 0.5 and quantity 12
                        // give 6.0, which is passed with 2 to AppUtils.getDouble and shown after
                        // the ￥ sign.
                        if (s.toString().trim().equals("")) {
                            return;
                        } else {
                            if (waterMoney.getText().toString().equals("")) {
                                ToastManager.show(ElectFeeActivity.this, "请查询商铺电费单价");
                                return;
                            }
                            try {
                                money_text.setText("￥" + AppUtils.getDouble(Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(s.toString().trim()), 2));
                            } catch (NumberFormatException e) {
                                return;
                            }
                        }

                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    @OnClick({R.id.back_img, R.id.pay_btn, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.pay_btn:
                // The checks follow the order the screen is filled: name, selected merchant
                // (wael_id), quantity, then computed total. The first one missing shows its
                // message and stops.
                if (serch_name.getText().toString().trim().equals("")) {
                    ToastManager.show(ElectFeeActivity.this, "请输入商户名称");
                    return;
                }
                if (wael_id == null || wael_id.equals("")) {
                    ToastManager.show(ElectFeeActivity.this, "请搜索商铺信息");
                    return;
                }
                if (waterWeight.getText().toString().trim().equals("") || waterWeight.getText().toString().trim().equals(".")) {
                    ToastManager.show(ElectFeeActivity.this, "请输入缴纳量");
                    return;
                }
                // An empty total means the delayed calculation has not run yet. It is computed
                // here, and the user must tap pay again.
                if (money_text.getText().toString().trim().equals("")) {
                    ToastManager.show(ElectFeeActivity.this, "重新计算费用");
                    money_text.setText("￥" + AppUtils.getDouble(Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(waterWeight.getText().toString().trim()), 2));
                    return;
                }
                // The amount sent is recomputed from price and quantity rather than read from
                // money_text. So a quantity edited within the last second is charged at its
                // current value.
                istoPay = false;
                pay(AppUtils.getDouble((Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(waterWeight.getText().toString().trim())), 2) + "");
                break;
            case R.id.scan_img:
                // The list screen gets type "2" with the market and the merchant name shown on
                // this screen.
                Map<String, Serializable> map2 = new HashMap<>();
                map2.put("type", "2");
                map2.put("market_id", market_id);
                map2.put("merchantName", merchantName.getText().toString().trim());
                toActivity(FeeListActivity.class, map2, false);
                break;
        }
    }

    /**
     * pay uses its own anonymous listener rather than this activity, so PAY_MENT replies are
     * handled here and never reach the shared success method.
     */
    private void pay(String money) {
        JSONObject json = new JSONObject();
        json.put("ele_total", money);
        json.put("market_id", market_id);
        json.put("merchantId", merchant_id);
        json.put("openid", openid);
        json.put("type", "4");
        json.put("wa_el_id", wael_id);
        json.put("water_charge_volume", waterWeight.getText().toString().trim());
        json.put("water_ele_id", "654321");
        showProgressDialog(R.string.fee_post);
        // The JSON goes through DESAllUtils.DESAll before posting. The progress dialog shown just
        // above is dismissed in both callbacks.
        httpUtils.post("payment/sendMessage", DESAllUtils.DESAll(json), new Events(RequestMeth.PAY_MENT), 1, new OnRequestListener() {
            @Override
            public void success(Events<Enum<?>> type, String result) {
                dismissProgressDialog();
                istoPay = true;
                Map<String, Serializable> map = new HashMap<>();
                map.put("type", "1");
                map.put("fee_type", "0");
                map.put("name", merchantName.getText().toString());
                map.put("username", merchantUserName.getText().toString());
                toActivity(FeeTypeActivity.class, map, false);

            }

            @Override
            public void fail(Events<Enum<?>> type, Object result) {
                dismissProgressDialog();
                istoPay = true;
                com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) result;
                if (error.getId().equals("5000")) {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("fee_type", "1");
                    map.put("name", merchantName.getText().toString());
                    map.put("username", merchantUserName.getText().toString());
                    toActivity(FeeTypeActivity.class, map, false);
                } else if (error.getId().equals("5001")) {
                    showMsg(error.getMsg());
                } else if (error.getId().equals("4000")) {
                    showMsg(error.getMsg());
                    toLogin(error);
                }
            }
        }, MerInfoBean.class);
    }

    /**
     * 根据商户名称获取商户信息
     */
    private void postMerchantInfo(String name) {
        // The MerChantInfo reply arrives in this activity's success, which builds the choice list
        // for showMarketDialog.
        JSONObject json = new JSONObject();
        json.put("market_id", market_id);
        json.put("merchantName", name);
        httpUtils.post("payment/getMerChantInfo", DESAllUtils.DESAll(json), new Events(RequestMeth.MerChantInfo), 1, this, MerInfoBean.class);
    }

    /**
     * 根据商户id获取商户信息
     */

    private void postFeeInfo(String merchantId) {
        // The WaterInfo reply, handled in success, fills the merchant name, contact name, unit
        // price and wael_id.
        JSONObject json = new JSONObject();
        json.put("market_id", market_id);
        json.put("merchantId", merchantId);
        json.put("type", "2");
        httpUtils.post("payment/getMerChantAndWaterInfo", DESAllUtils.DESAll(json), new Events(RequestMeth.WaterInfo), 1, this, MerInfoBean.class);
    }


    /**
     * This handles only the requests that pass this activity as listener, namely WaterInfo and
     * MerChantInfo.
     */
    @Override
    public void success(Events<Enum<?>> type, String result) {
        if (isDestory) {
            return;
        }
        switch ((RequestMeth) type.type) {
            case WaterInfo:
                WaterBean meterBean = JsonUtils.getBean(result, WaterBean.class);
                merchantName.setText(meterBean.getBsMerchant().getMerchantName());
                merchantUserName.setText(meterBean.getBsMerchant().getLinkmanName());

                // Parsing and re-rendering the fee gives "1" as 1.0 and "0.5" as 0.5, so
                // waterMoney always holds text that parses back as a double.
                waterMoney.setText(Double.parseDouble(meterBean.getWa_el_fee()) + "");
                wael_id = meterBean.getWa_el_id() + "";
                break;
            case MerChantInfo:
                MerInfoBean merbean = JsonUtils.getBean(result, MerInfoBean.class);

                List<FeeNameBean> namelist = new ArrayList<>();
                // A reply with no array ends here without a dialog. An empty array still opens an
                // empty dialog.
                if (merbean.getArray() == null) {
                    return;
                }
                for (int i = 0; i < merbean.getArray().size(); i++) {
                    FeeNameBean bean = new FeeNameBean(merbean.getArray().get(i).getId(), merbean.getArray().get(i).getOpenid(), merbean.getArray().get(i).getMerchantName());
                    namelist.add(bean);
                }
                showMarketDialog(namelist);
                break;
            case PAY_MENT:

                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> type, Object result) {
        if (isDestory) {
            return;
        }
        // Any failure from the two lookups shows the server message and passes the error to
        // toLogin.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) result;
        showMsg(error.getMsg());
        toLogin(error);
    }


    /**
     * Shows the matches in a full-width dialog at the bottom of the screen. Tapping outside does
     * not close it. of_btn closes it and clears the name field; picking a row closes it too.
     */
    private void showMarketDialog(List<FeeNameBean> namelist) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.merchant_name_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(v).create();
        ListView listView = v.findViewById(R.id.listname_view);
        FeeMerchantListAdapter listAdapter = new FeeMerchantListAdapter(this, namelist);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        v.findViewById(R.id.of_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serch_name.setText("");
                alertDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the name here does not start a new lookup, since lookups run only on
                // focus loss. The chosen row's openid and id are stored for pay before the fee
                // lookup is sent.
                serch_name.setText(namelist.get(position).getMerchantName());
                openid = namelist.get(position).getOpenid();
                merchant_id = namelist.get(position).getId() + "";
                postFeeInfo(namelist.get(position).getId() + "");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        alertDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        params.gravity = Gravity.BOTTOM;
        alertDialog.getWindow().setAttributes(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, a touch outside the focused EditText clears focus from serch_name. That
        // fires its focus listener and the merchant lookup.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                serch_name.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when v is an EditText and the touch falls outside its window rectangle,
     * with the edges counting as outside. For example, a field at left 0, top 100, 720 wide and 96
     * high gives true for a tap at y 250 and false for a tap at x 300, y 150.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // A null focus, or focus on a view that is not an EditText, always gives false.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory=true;
    }
}
