/*
 * Runs an outbound cold-chain registration screen. It loads an order from the order_code extra,
 * lets the user scan a person code and a warehouse code with the camera scanner, looks each code
 * up on the server, and finally posts a register request. Every request goes through httpUtils to
 * the same coldChain/api path with a DESAllClod-wrapped body. Every reply comes back to success or
 * fail, which switch on the RequestMeth tag. The order, person and warehouse replies fill orderId,
 * perNum and storeId, and commit is refused until all three are non-empty.
 */
package com.example.tmapp.activity.ClodChain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.OutHouseScanInfoAda;
import com.example.tmapp.bean.DefuleBean;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.bean.OutHousePreBean;
import com.example.tmapp.bean.OutHouseWareBean;
import com.example.tmapp.bean.OutOrderInfoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.king.zxing.CaptureActivity;

public class OutHousScanInfoActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView  contentText;
    @BindView(R.id.com_time)
    TextView  comTime;
    @BindView(R.id.com_orderid)
    TextView  comOrderid;
    @BindView(R.id.com_name)
    TextView  comName;
    @BindView(R.id.com_phone)
    TextView  comPhone;
    @BindView(R.id.rcy)
    RecyclerView  rcy;
    @BindView(R.id.pop_scan_layout)
    RelativeLayout pop_scan_layout;
    @BindView(R.id.pop_nolayout)
    LinearLayout pop_nolayout;
    @BindView(R.id.ku_nolayout)
    LinearLayout ku_nolayout;
    @BindView(R.id.ku_scan_layout)
    LinearLayout ku_scan_layout;
    @BindView(R.id.pop_name)
    TextView  popName;
    @BindView(R.id.pop_phone)
    TextView  popPhone;
    @BindView(R.id.pop_card)
    TextView  popCard;
    @BindView(R.id.ku_card)
    TextView  kuCard;
    private final static String TAG = "OutHousScanInfoActivity";
    private OutHouseScanInfoAda ada;
    /**
     * Set in onDestroy so that success and fail return early for replies that arrive after the
     * screen is gone, instead of touching its views.
     */
    private boolean isDestory = false;
    /**
     * orderId, perNum and storeId start empty and are filled only by successful order, person and
     * warehouse lookups, so a failed or skipped scan keeps the register request from being sent.
     */
    private String orderId="";
    private String perNum="";
    private String storeId="";
    /**
     * Read from the launching intent. It is sent with the warehouse, person and register requests
     * but not with the order lookup.
     */
    private String market_id;
    /**
     * Two distinct request codes let onActivityResult tell a person scan (888) from a warehouse
     * scan (889), since both launch the same CaptureActivity.
     */
    private int    SCAN_POPRESULT_OK = 888;

    private int SCAN_KURESULT_OK = 889;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outhouse_scan);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        initView();
    }
    /**
     * Each placeholder layout shares a case with its scan button, so tapping either the empty area
     * or the button starts the same scan.
     */
    @OnClick({R.id.back_img, R.id.pop_scan, R.id.ku_scan, R.id.tv_commit,R.id.pop_no_layout,R.id.ku_no_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            //人员扫描
            case R.id.pop_no_layout:
            case R.id.pop_scan:
                // Without camera permission this click only asks for it with request code 1000 and
                // does not start the scanner.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(OutHousScanInfoActivity.this, CaptureActivity.class), SCAN_POPRESULT_OK);
                }
                break;
            //仓库扫描
            case R.id.ku_no_layout:
            case R.id.ku_scan:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(OutHousScanInfoActivity.this, CaptureActivity.class), SCAN_KURESULT_OK);
                }
                break;
            case R.id.tv_commit:
                // Commit needs all three ids; with any one still empty it shows a prompt and sends
                // nothing.
                if (orderId.isEmpty()||perNum.isEmpty()||storeId.isEmpty()){
                    showMsg("请补充信息");
                }else {
                    initRegisterData();
                }
                break;
        }
    }

    /**
     * The adapter is attached before initOrderData runs, so the order reply's resetItems always
     * has a list to fill.
     */
    private void initView() {
        String order_code = getIntent().getStringExtra("order_code");
        market_id = getIntent().getStringExtra("market_id");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        ada = new OutHouseScanInfoAda();
        rcy.setAdapter(ada);
        initOrderData(order_code);
    }

    /**
     * Sends only order_code; the reply is tagged outRepertoryorder so success can route it.
     */
    private void initOrderData(String order_code) {
        JSONObject params = new JSONObject();
        params.put("order_code", order_code);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(params, "/outRepertory/order"), new Events(RequestMeth.outRepertoryorder), 1, this, MerchantBean.class);
    }

    /**
     * The parameter holds the scanned warehouse text, which is sent as store_id together with
     * market_id.
     */
    private void initWareHouseData(String order_code) {
        JSONObject params = new JSONObject();
        params.put("store_id", order_code);
        params.put("marketId", market_id);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(params, "/outRepertory/warehouse"), new Events(RequestMeth.outRepertorywarehouse), 1, this, MerchantBean.class);
    }

    /**
     * The parameter holds the scanned person text, which is sent as per_num together with
     * market_id.
     */
    private void initPerData(String order_code) {
        JSONObject params = new JSONObject();
        params.put("per_num", order_code);
        params.put("marketId", market_id);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(params, "/outRepertory/per"), new Events(RequestMeth.outRepertorypre), 1, this, MerchantBean.class);
    }
    /**
     * Called only from the commit click after the empty checks, so all three ids come from earlier
     * successful replies.
     */
    private void initRegisterData() {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("per_num", perNum);
        params.put("store_id", storeId);
        params.put("marketId", market_id);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(params, "/outRepertory/register"), new Events(RequestMeth.outRepertoryregister), 1, this, MerchantBean.class);
    }
    /**
     * Each branch parses the raw response with Gson into its own bean. Code 0 updates the views
     * and state; any other code shows the server's msg and leaves state unchanged.
     */
    @Override
    public void success(Events<Enum<?>> events, String response) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case outRepertoryorder:
                Log.e(TAG, "扫码订单详情:" + response);
                OutOrderInfoBean bean = getGson().fromJson(response, OutOrderInfoBean.class);
                if (bean.getCode() == 0) {
                   comTime.setText(bean.getData().getCreateTime());
                   comOrderid.setText("订单号"+bean.getData().getOrderCode());
                   comName.setText(bean.getData().getMerchantName());
                   comPhone.setText(bean.getData().getPhone());
                   ada.resetItems(bean.getData().getOutRepertoryGoodsList());
                   // orderId is taken from the reply's numeric orderId, not from the scanned
                   // order_code. For example, an orderId of 57 is stored as "57".
                   orderId=String.valueOf(bean.getData().getOrderId());
                } else {
                    showMsg(bean.getMsg());
                }
                break;
            case outRepertorywarehouse:
                Log.e(TAG, "仓库信息:" + response);
                OutHouseWareBean b = getGson().fromJson(response, OutHouseWareBean.class);
                if (b.getCode() == 0) {
                    kuCard.setText(b.getData().getStoreName());
                    // Hides the warehouse placeholder and shows the filled layout, so a later scan
                    // can replace the shown store without resetting.
                    ku_nolayout.setVisibility(View.GONE);
                    ku_scan_layout.setVisibility(View.VISIBLE);
                     storeId=String.valueOf(b.getData().getStoreId());
                } else {
                    showMsg(b.getMsg());
                }
                break;
            case outRepertorypre:
                Log.e(TAG, "人员信息:" + response);
                OutHousePreBean outHousePreBean = getGson().fromJson(response, OutHousePreBean.class);
                if (outHousePreBean.getCode() == 0) {
                    popName.setText(outHousePreBean.getData().getName());
                    popPhone.setText(outHousePreBean.getData().getPhone());
                    popCard.setText(outHousePreBean.getData().getIdCard());
                    pop_scan_layout.setVisibility(View.VISIBLE);
                    pop_nolayout.setVisibility(View.GONE);
                     // perNum is stored as text via String.valueOf, which passes the commit
                     // isEmpty check once a lookup succeeds.
                     perNum=String.valueOf(outHousePreBean.getData().getPerNum());
                } else {
                    showMsg(outHousePreBean.getMsg());
                }
                break;
            case outRepertoryregister:
                Log.e(TAG, "登记完成:" + response);
                DefuleBean defuleBean = getGson().fromJson(response, DefuleBean.class);
                if (defuleBean.getCode() == 0) {
                    showMsg(defuleBean.getData().getSuccessMsg());
                    // Result code 120 tells the caller that registration finished before this
                    // screen closes.
                    setResult(120);
                    finishActivity();
                } else {
                    showMsg(defuleBean.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null data intent is ignored, and an empty scan string
        // shows a toast instead of a lookup.
        if (requestCode == SCAN_POPRESULT_OK) {
            if (data != null) {
                String msrNum = data.getStringExtra("SCAN_RESULT");
                if (msrNum.equals("")) {
                    ToastManager.show(this, "扫描失败，扫描结果为空");
                } else {
                    //搜索人员信息
                    initPerData(msrNum);
                }
            }
        } else if (requestCode==SCAN_KURESULT_OK){
            if (data!=null){
                //搜索仓库信息
                String msrNum = data.getStringExtra("SCAN_RESULT");
                if (msrNum.equals("")) {
                    ToastManager.show(this, "扫描失败，扫描结果为空");
                } else {
                   initWareHouseData(msrNum);
                }
            }
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object data) {
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // The failure payload is cast to the app's Error type; its message is shown and then
        // handed to toLogin.
        com.example.tmapp.http.Error e = (com.example.tmapp.http.Error) data;
        showMsg(e.getMsg());
        toLogin(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
