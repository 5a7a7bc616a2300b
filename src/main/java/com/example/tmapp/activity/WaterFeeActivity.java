/*
 * Screen for prepaying a merchant's water fee within one market, identified by the market_id
 * passed in the launching intent. When the name field loses focus, the typed name is sent to the
 * merchant search, which dispatchTouchEvent triggers on a tap outside the field. The matches
 * appear in a bottom dialog, and picking one stores openid and merchant_id and requests that
 * merchant's fee details. Those details fill the name, contact, unit price and wael_id. A
 * debounced watcher on the volume field computes the total, and the pay button validates the
 * fields before posting the payment. The fields must be filled in that order, since pay is refused
 * until wael_id has been set by the fee-details response.
 */
package com.example.tmapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class WaterFeeActivity extends BaseActivity implements OnRequestListener {

    private String TAG = "WaterFeeActivity";
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.money_text)
    TextView money_text;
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



    /**
     * Main-thread handler used only to delay and cancel the total calculation in the volume
     * watcher.
     */
    Handler handler = new Handler();
    /**
     * Latest pending calculation, kept so the next keystroke can cancel it.
     */
    Runnable runnable;

    /**
     * openid and merchant_id come from the merchant picked in the dialog, and wael_id comes from
     * the fee-details response; all three start empty.
     */
    private String openid = "";
    private String merchant_id = "";
    private String wael_id = "" ;
    private String market_id = "" ;

    private boolean istoPay = true;

    /**
     * Set in onDestroy so the activity's own request callbacks stop touching views after
     * destruction.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_water_fee);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("水费预缴");

        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.old_list_bg);

        Intent intent = getIntent();
        // Returning here also skips attaching the focus and text listeners below, so the screen
        // would never search or compute totals.
        if (intent == null){
            return;
        }
        // String.valueOf turns a missing extra into the text "null", which is then sent as
        // market_id.
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));

        serch_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a non-blank name triggers the search, and only when focus leaves the field.
                if (!hasFocus && !serch_name.getText().toString().trim().equals("")) {
                    postMerchantInfo(serch_name.getText().toString().trim());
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
                // Each edit cancels the previous pending run, so the total is computed once, 1s
                // after the last keystroke.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the field leaves the previous total on screen.
                        if (s.toString().trim().equals("")){
                            return;
                        } else if (waterMoney.getText().toString().equals("")) {
                            ToastManager.show(WaterFeeActivity.this, "请查询商铺水费单价");
                        } else {
                            try {
                                // Total is unit price times volume, given to AppUtils.getDouble
                                // with 2; e.g. price 3.5 and volume 10 give 35.0, shown as "￥"
                                // plus the result.
                                money_text.setText("￥" + AppUtils.getDouble(Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(s.toString().trim()), 2));
                            } catch (NumberFormatException e) {
                                // Unparseable input leaves the displayed total unchanged.
                                return;
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 1000); //每调用1次 延迟1s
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
                // Checks run in order, so the first missing step is the one reported: name, then
                // loaded merchant (wael_id), then volume.
                if (serch_name.getText().toString().trim().equals("")) {
                    ToastManager.show(WaterFeeActivity.this, "请输入商户名称");
                    return;
                }
                if (wael_id.equals("")){
                    ToastManager.show(WaterFeeActivity.this, "请搜索商铺信息");
                    return;
                }
                // A lone "." is rejected here because it would not parse as a number.
                if (waterWeight.getText().toString().trim().equals("") || waterWeight.getText().toString().trim().equals(".")){
                    ToastManager.show(WaterFeeActivity.this, "请输入缴纳量");
                    return;
                }

                // If the debounced total has not appeared yet, it is computed now and the user
                // must tap pay again.
                if (money_text.getText().toString().trim().equals("")) {
                    ToastManager.show(WaterFeeActivity.this, "重新计算费用");
                    money_text.setText("￥" + AppUtils.getDouble(Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(waterWeight.getText().toString().trim()), 2));
                    return;
                } else {
                    istoPay = false;
                    // The amount sent is recomputed from the price and volume fields rather than
                    // read back from money_text.
                    pay("" + AppUtils.getDouble(Double.parseDouble(waterMoney.getText().toString()) * Double.parseDouble(waterWeight.getText().toString().trim()), 2));
                }

                break;
            case R.id.scan_img:
                // Opens FeeListActivity with type "1", the market and the currently shown merchant
                // name, which may be empty.
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                map.put("type", "1");
                map.put("market_id", market_id);
                map.put("merchantName", merchantName.getText().toString().trim());
                toActivity(FeeListActivity.class, map, false);
                break;
        }
    }

    /**
     * 支付
     *
     * @param money 支付总额
     */
    private void pay(String money) {
        // Payload keys are what the payment/sendMessage endpoint reads; type is always "3" here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ele_total", money);
        jsonObject.put("market_id", market_id);
        jsonObject.put("merchantId", merchant_id);
        jsonObject.put("openid", openid);
        jsonObject.put("type", "3");
        jsonObject.put("wa_el_id", wael_id);
        jsonObject.put("water_charge_volume", waterWeight.getText().toString().trim());
        jsonObject.put("water_ele_id", "654321");

        // Logs the payload before it is passed through DESAllUtils.DESAll.
        Log.e(TAG, "sendMessage:" + jsonObject.toJSONString());

        showProgressDialog(R.string.fee_post);
        // Uses its own listener instead of this, so payment results never reach the activity's
        // success/fail switch or its isDestory check.
        httpUtils.post("payment/sendMessage", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.PAY_MENT), 1, new OnRequestListener() {
            @Override
            public void success(Events<Enum<?>> link, String readTree) {
                // Both callbacks dismiss the progress dialog opened just before the request.
                dismissProgressDialog();
                istoPay = true;
                Map<String, Serializable> maps = new HashMap<String, Serializable>();
                maps.put("type", "0");
                maps.put("fee_type", "0");
                maps.put("name", merchantName.getText().toString());
                maps.put("username", merchantUserName.getText().toString());
                // On success FeeTypeActivity gets fee_type "0"; error id "5000" opens the same
                // screen with fee_type "1".
                toActivity(FeeTypeActivity.class, maps, false);
            }

            @Override
            public void fail(Events<Enum<?>> link, Object error) {
                dismissProgressDialog();
                istoPay = true;
                com.example.tmapp.http.Error bean = (com.example.tmapp.http.Error) error;
                if (bean.getId().equals("5000")) {
                    Map<String, Serializable> map = new HashMap<String, Serializable>();
                    map.put("type", "0");
                    map.put("fee_type", "1");
                    map.put("name", merchantName.getText().toString());
                    map.put("username", merchantUserName.getText().toString());
                    toActivity(FeeTypeActivity.class, map, false);
                } else if (bean.getId().equals("5001")) {
                    showMsg(bean.getMsg());
                } else if (bean.getId().equals("4000")) {
                    showMsg(bean.getMsg());
                    toLogin(bean);
                }
            }
        }, MerInfoBean.class);
    }


    /**
     * 查询商户信息
     *
     * @param name 商户名称
     */
    private void postMerchantInfo(String name) {
        // Result arrives in success under MerChantInfo, which lists the matches in a dialog.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("market_id", market_id);
        jsonObject.put("merchantName", name);
        httpUtils.post("payment/getMerChantInfo", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.MerChantInfo), 1, this, MerInfoBean.class);
    }

    /**
     * 查询商户和水费信息
     *
     * @param chatId 商户id
     */
    private void postFeeInfo(String chatId) {
        // Result arrives in success under WaterInfo; type "1" is sent with the merchant id chosen
        // in the dialog.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("market_id", market_id);
        jsonObject.put("merchantId", chatId);
        jsonObject.put("type", "1");
        httpUtils.post("payment/getMerChantAndWaterInfo", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.WaterInfo), 1, this, MerInfoBean.class);
    }

    @Override
    public void success(Events<Enum<?>> link, String readTree) {
        if (isDestory) {
            return;
        }
        // The request type carried by the Events object selects how the response text is parsed.
        switch ((RequestMeth) link.type) {
            case MerChantInfo:
                Log.e(TAG, "查询商铺信息:" + readTree);
                MerInfoBean merInfoBean = JsonUtils.getBean(readTree, MerInfoBean.class);
                List<FeeNameBean> namelist = new ArrayList<>();
                // A null list shows no dialog, while an empty list still opens an empty one.
                if (merInfoBean.getArray() == null){
                    return;
                }
                for (int i = 0; i < merInfoBean.getArray().size(); i++) {
                    // Each match becomes a FeeNameBean of id, openid and name for the dialog's
                    // adapter.
                    namelist.add(new FeeNameBean(merInfoBean.getArray().get(i).getId(), merInfoBean.getArray().get(i).getOpenid(), merInfoBean.getArray().get(i).getMerchantName()));
                }
                showMarketDialog(namelist);
                break;
            case WaterInfo:
                WaterBean waterBean = JsonUtils.getBean(readTree, WaterBean.class);
                merchantName.setText(waterBean.getBsMerchant().getMerchantName());
                merchantUserName.setText(waterBean.getBsMerchant().getLinkmanName());
                // Parsing and re-joining normalises the price text, e.g. "3.50" becomes "3.5", and
                // makes it parseable for the total.
                waterMoney.setText(""+Double.parseDouble(waterBean.getWa_el_fee()));
                // Setting wael_id is what lets the pay button pass its merchant check.
                wael_id = "" + waterBean.getWa_el_id();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> link, Object error) {
        if (isDestory) {
            return;
        }
        com.example.tmapp.http.Error bean = (com.example.tmapp.http.Error) error;
        // Every error shows its message and is passed to toLogin, with no branching on the error
        // id.
        showMsg(bean.getMsg());
        toLogin(bean);
    }

    /**
     * 显示商户名称dialog
     *
     * @param namelist 商户名称list
     */
    private void showMarketDialog(final List<FeeNameBean> namelist) {
        View view = LayoutInflater.from(this).inflate(R.layout.merchant_name_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        ListView listView = view.findViewById(R.id.listname_view);
        FeeMerchantListAdapter adapter = new FeeMerchantListAdapter(this, namelist);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Closing with this button also clears the typed name, so the search must be run again.
        ImageView ofBtn = view.findViewById(R.id.of_btn);
        ofBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serch_name.setText("");
                alertDialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is filled while it has no focus, so this text change does not start
                // another search.
                serch_name.setText(namelist.get(position).getMerchantName());
                openid = namelist.get(position).getOpenid();
                merchant_id = "" + namelist.get(position).getId();
                // Requests that merchant's price and wael_id; the fields above are set before the
                // response arrives.
                postFeeInfo("" + namelist.get(position).getId());

                alertDialog.dismiss();
            }
        });
        // Window attributes are applied after show(), where the dialog window is used to set a
        // transparent background, full screen width and bottom placement.
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        alertDialog.getWindow();
        // Touches outside do not close the dialog; picking an item or the close button does.
        alertDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        params.gravity = Gravity.BOTTOM;

        alertDialog.getWindow().setAttributes(params);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText, serch_name loses focus, which fires its focus
        // listener and runs the merchant search.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                serch_name.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its on-window
     * bounds; null or non-EditText views return false.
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
        return false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so late callbacks from the activity's own requests return
        // early.
        isDestory = true;
    }

}
