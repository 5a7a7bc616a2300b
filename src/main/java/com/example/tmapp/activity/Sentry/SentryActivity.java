/*
 * Drives a gate-post screen. On start it posts a user-info request, stores the returned user code
 * under "usertopic", then queries the gate for the market and shows entry, exit or no-gate layouts
 * from the reply. A plate number reaches PostSeiviceInfo from three sources: an MQTT message
 * delivered through EventBus, a manual-identification reply, or the two edit fields. It is then
 * forwarded with the gate fields to the entry or exit screen. Every request reports back through
 * success or fail, keyed by its RequestMeth type, so a gate-info reply must arrive before any
 * plate is forwarded. Scanning a code binds a gate, and a confirmed dialog unbinds it.
 */
package com.example.tmapp.activity.Sentry;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.BindGateBean;
import com.example.tmapp.bean.GateInfoBean;
import com.example.tmapp.bean.GateUserBean;
import com.example.tmapp.bean.GoHeadBean;
import com.example.tmapp.dialog.CustomAlertDialog;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.mqtt.MQTTService;
import com.example.tmapp.mqtt.MessageEvent;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.KeyboardUtil;
import com.king.zxing.CaptureActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for HTTP replies and for touches on both edit fields and the root
 * layout.
 */
public class SentryActivity extends BaseActivity implements OnRequestListener , View.OnTouchListener {
    /**
     * 功能描述：门卫室
     */
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_text)
    TextView scanText;
    @BindView(R.id.bind_gate)
    Button bindGate;
    @BindView(R.id.gate_num)
    TextView gateNum;

    @BindView(R.id.none_layout)
    LinearLayout noneLayout;
    @BindView(R.id.gate_layout)
    LinearLayout gateLayout;


    @BindView(R.id.refesh_btn)
    Button refeshBtn;

    @BindView(R.id.manual_layout)
    LinearLayout manualLayout;
    @BindView(R.id.s_edit)
    EditText s_edit;
    @BindView(R.id.a_edit)
    EditText a_edit;
    @BindView(R.id.serntry_layout)
    RelativeLayout serntry_layout;
    @BindView(R.id.manual_btn)
    Button manual_btn;
    private String TAG= "SentryActivity";
    /**
     * Request code passed to startActivityForResult for the scanner and matched again in
     * onActivityResult.
     */
    private int SCAN_RESULT_OK=0X62;
    /**
     * Market id, first taken from the launching intent, then overwritten with the market_id of
     * each gate-info reply.
     */
    private String marketId;
    /**
     * is_auto holds the gate's is_bind_device value. brakeId is the gate record's id, used for
     * unbinding. brake_Id is the brake_id shown as the gate ID. brakeType picks entry ("1") or
     * exit in PostSeiviceInfo. All four are filled only by a QUERY_GATE_INFO reply.
     */
    private String is_auto;
    private String  brakeId;
    private String brakeType;
    private String brake_Id;
    /**
     * Custom keyboard serving s_edit and a_edit. The index passed to setTouchint is 0 for s_edit
     * and 1 for a_edit throughout this class.
     */
    private KeyboardUtil keyboardUtil;
    private LocalReceiver mReceiver;

    /**
     * Listens for the "keyboardhide" broadcast so a sender elsewhere can close the custom
     * keyboard. The receiver is unregistered in onDestroy.
     */
    private void  registerBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("keyboardhide");
        mReceiver =new LocalReceiver();
        registerReceiver(mReceiver,intentFilter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentry);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false,getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        // Registered before the intent check, so onDestroy has a receiver to unregister even when
        // onCreate returns early.
        registerBroadcast();
        Intent intent = getIntent();
        if (intent == null){
            return;
        }
        // String.valueOf turns a missing extra into the text "null", so marketId is not a Java
        // null after this line.
        marketId = String.valueOf(intent.getSerializableExtra("market_id"));
        // Starts the request chain: the user-info reply calls initView, and that reply sets up the
        // gate layouts.
        initMQInfo();
        keyboardUtil = new KeyboardUtil(this, new EditText[]{s_edit,a_edit});
        s_edit.setOnTouchListener(this);
        a_edit.setOnTouchListener(this);
        serntry_layout.setOnTouchListener(this);
        s_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the first field holds two or more characters, input moves on to a_edit and
                // the keyboard is given index 1 to match. For example, typing the second character
                // of "AB" jumps to a_edit.
                if (editable.toString().length()>=2){
                    a_edit.requestFocus();
                    keyboardUtil.setTouchint(1);

                }
            }
        });
        a_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting the last character of a_edit returns to s_edit with the cursor at its
                // end, so further deletes continue there, and the keyboard is given index 0.
                if (editable.toString().length()<=0){
                    s_edit.requestFocus();
                    s_edit.setSelection(s_edit.getText().length());
                    keyboardUtil.setTouchint(0);
                }
            }
        });


    }
    /*
     *初始MQTT信息
     */
    private void initMQInfo() {
        // An empty parameter object is still encrypted and posted. The reply is parsed as
        // GateUserBean in success under QUERY_USER_INFO.
        JSONObject param =new JSONObject();
        httpUtils.post("entrance/queryUserInfo", DESAllUtils.DESAll(param),new Events<Enum<?>>(RequestMeth.QUERY_USER_INFO),1, this, GateInfoBean.class);

    }
    private void onCreatMQTT(){
        // Starts MQTTService and subscribes this activity to EventBus so messages reach
        // showTheEventMessage. The isRegistered check avoids a second registration, which EventBus
        // rejects, when the gate query runs again.
        startService(new Intent(SentryActivity.this, MQTTService.class));
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }
    /*
    初始化
     */
    private void initView(String marketId) {
        JSONObject param =new JSONObject();
        param.put("marketId",marketId);
        // The progress dialog shown here is dismissed when the QUERY_GATE_INFO reply or a failure
        // arrives.
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG, "查询设备信息上送：" + param.toJSONString());
        httpUtils.post("entrance/queryGateInfo", DESAllUtils.DESAll(param),new Events<Enum<?>>(RequestMeth.QUERY_GATE_INFO),1, this, GateInfoBean.class);


    }
    /*
     *传递到下个界面
     */
    private void PostSeiviceInfo(String number) {
        // Relies on brakeType, brakeId and brake_Id from a gate-info reply. The dialog stays up
        // while the next screen opens and is dismissed by onStop.
        showProgressDialog(R.string.base_post_war);
        // brakeType "1" opens GoSentryActivity with comeType "1". Any other value opens
        // OutSentryActivity with comeType "2". Both screens receive the same keys: car_num,
        // market_id, brake_id, brake_id_num, comeType and is_auto.
        if (brakeType.equals("1")){
            Log.e(TAG, "1是入场:" );
            Map<String, Serializable> map =new HashMap<>();
            map.put("car_num",number);
            map.put("market_id",marketId);
            map.put("brake_id",brakeId);
            map.put("brake_id_num",brake_Id);
            map.put("comeType","1");
            map.put("is_auto",is_auto);
            toActivity(GoSentryActivity.class,map,false);
        }else{
            Log.e(TAG, "2出场:" );
            Map<String, Serializable> map =new HashMap<>();
            map.put("car_num",number);
            map.put("market_id",marketId);
            map.put("brake_id",brakeId);
            map.put("brake_id_num",brake_Id);
            map.put("comeType","2");
            map.put("is_auto",is_auto);
            toActivity(OutSentryActivity.class,map,false);
        }
    }

    @OnClick({R.id.back_img,R.id.scan_text,R.id.bind_gate,R.id.refesh_btn,R.id.manual_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case  R.id.back_img:
              finishActivity();
                break;
            case  R.id.bind_gate:
                // Without camera permission only the request is made and
                // onRequestPermissionsResult shows a toast. The scanner opens on the next tap.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//检查权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(  this, CaptureActivity.class), SCAN_RESULT_OK);
                }

              break;
            case  R.id.refesh_btn:
                toRefesh();
                break;
            case  R.id.scan_text:
                // Unbinding asks for confirmation first; only the confirm button sends
                // untieTheGate with the current brakeId.
                dialogBuilder.setTitleStr("温馨提示");
                dialogBuilder.setContentStr("您确定要解绑闸机吗？");
                dialogBuilder.setBtnClickListener(new CustomAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        dialogBuilder.dismiss();
                    }
                }, new CustomAlertDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        untieTheGate(brakeId);
                    }
                });
                dialogBuilder.show();

                break;
            case  R.id.manual_btn:
                String snum = s_edit.getText().toString();
                String anum=a_edit.getText().toString();
                // The plate is both fields joined, e.g. "AB" + "123" gives "AB123". It is rejected
                // when empty or when it contains 无, and otherwise forwarded.
                String car_num=snum+anum;
                if (car_num.equals("")||car_num.contains("无")){
                    ToastManager.show(SentryActivity.this, "请输入合法车牌");
                    return;

                }else{
                    PostSeiviceInfo(car_num);
                }

                break;
        }

    }

/**
 *手动刷新
 */
private void  toRefesh(){
    // Posts an empty, encrypted body. The MANUAL_IDENTI_FICATION reply forwards car_no only when
    // its flag is true.
    JSONObject param =new JSONObject();
    httpUtils.post("entrance/manualIdentification", DESAllUtils.DESAll(param),new Events<Enum<?>>(RequestMeth.MANUAL_IDENTI_FICATION),1, this, GateInfoBean.class);

}
    /**
     *绑定闸机
     */
    private void  bindingGate(String barkeId){
        // Sends the scanned text as brake_code. The BIND_GATE reply then reruns the gate query
        // with the market id that reply carries.
        JSONObject param =new JSONObject();
        param.put("brake_code",barkeId);
        httpUtils.post("entrance/bindingGate", DESAllUtils.DESAll(param),new Events<Enum<?>>(RequestMeth.BIND_GATE),1, this, BindGateBean.class);

    }
    /**
     * 解绑闸机
     */
    private void  untieTheGate(String brade_id){
        // Called from the confirm button with brakeId, the gate record id taken from the last
        // gate-info reply.
        JSONObject param =new JSONObject();
        param.put("brake_id",brade_id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("entrance/untieTheGate", DESAllUtils.DESAll(param),new Events<Enum<?>>(RequestMeth.UNTIE_THE_GATE),1, this, GateInfoBean.class);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTheEventMessage(MessageEvent message) {
// Every message except "close" is read as comma-separated fields whose first is the plate.
// "A12345,1" forwards "A12345", and a message without commas is forwarded whole.
if (!message.getMessage().equals("close")){
        Log.e(TAG, "result:" + message.getMessage());
    String[] str = message.getMessage().split(",");
    PostSeiviceInfo(str[0]);
}
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-subscribes after onStop dropped the subscription, so EventBus messages are handled
        // only while the activity is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        // Clears any dialog left by PostSeiviceInfo once the next screen covers this one, and
        // unsubscribes so plates are not forwarded in the background.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Set in onDestroy; success and fail check it so replies arriving later do not update released
     * views.
     */
    private boolean isDestory=false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory=true;
        unregisterReceiver(mReceiver);

    }

    @Override
    public void success(Events<Enum<?>> actionMeth, String response) {
        if (isDestory){return;}
        // Each case matches the RequestMeth the request was posted with.
        switch ((RequestMeth) actionMeth.type) {
            case BIND_GATE:
                Log.e(TAG, "绑定设备:" + response);
                BindGateBean bindGateBean = JsonUtils.getBean(response, BindGateBean.class);
                // This local marketId shadows the field; the field itself is updated from the
                // gate-info reply that initView triggers.
                String marketId = bindGateBean.getJcBrake().getMarketId() + "";
                initView(marketId);
                break;
            case QUERY_GATE_INFO:
                dismissProgressDialog();
                Log.e(TAG, "查询闸机信息:" + response);
                GateInfoBean gateInfoBean = JsonUtils.getBean(response, GateInfoBean.class);
                // The + "" conversions turn null getter results into the text "null" rather than a
                // Java null.
                brakeId = gateInfoBean.getId() + "";
                brake_Id = gateInfoBean.getBrake_id()+"";
                brakeType=gateInfoBean.getBrake_type();
                this.marketId = gateInfoBean.getMarket_id() + "";
                is_auto = gateInfoBean.getIs_bind_device() + "";
                // gate_type "1" is handled as a bound gate: brakeType picks the entry or exit
                // labels, and is_bind_device "1" shows the device layout and starts MQTT, while
                // "0" shows manual entry. Any other gate_type shows only the no-gate layout.
                if (gateInfoBean.getGate_type().equals("1")) {
                if (brakeType.equals("1")){
                    contentText.setText("入场");
                    manual_btn.setText("预入场查询");
                }else if (brakeType.equals("2")){
                    contentText.setText("出场");
                    manual_btn.setText("待出场查询");
                }
                noneLayout.setVisibility(View.GONE);
                scanText.setVisibility(View.VISIBLE);
                    scanText.setText("解绑");
                gateNum.setText("闸机ID：" + gateInfoBean.getBrake_id());
                    if (gateInfoBean.getIs_bind_device().equals("1")){
                        manualLayout.setVisibility(View.GONE);
                        gateLayout.setVisibility(View.VISIBLE);
                        onCreatMQTT();
                    }else if (gateInfoBean.getIs_bind_device().equals("0")){
                        gateLayout.setVisibility(View.GONE);
                        manualLayout.setVisibility(View.VISIBLE);
                    }

                }else {
                    gateLayout.setVisibility(View.GONE);
                    manualLayout.setVisibility(View.GONE);
                    noneLayout.setVisibility(View.VISIBLE);
                }
                break;
            case  MANUAL_IDENTI_FICATION:
                Log.e(TAG, "手动刷新:" + response);
                GoHeadBean goHeadBean = JsonUtils.getBean(response, GoHeadBean.class);
                if (goHeadBean .isFlag()){
                    PostSeiviceInfo(goHeadBean.getCar_no());
                }
                break;
            case QUERY_USER_INFO:
                GateUserBean gateUserBean = JsonUtils.getBean(response, GateUserBean.class);
                // The user code is saved under "usertopic" before the gate query starts, so it is
                // stored before onCreatMQTT can run.
                String userCode = gateUserBean.getUserCode();
                Log.e(TAG, "usertopic:" + userCode);
                ShareManager.put("usertopic",userCode);
                initView(this.marketId);
                break;
            case UNTIE_THE_GATE:
                // Resets the screen to the no-gate state and hides the unbind link.
                dismissProgressDialog();
                dialogBuilder.dismiss();
                contentText.setText("");
                gateNum.setText("");
                gateLayout.setVisibility(View.GONE);
                manualLayout.setVisibility(View.GONE);
                noneLayout.setVisibility(View.VISIBLE);
                scanText.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void fail(Events<Enum<?>> actionMeth, Object error) {
        // The dialog is dismissed even after destroy. error must be an Error, whose message is
        // shown before toLogin receives it.
        dismissProgressDialog();
        if (isDestory){return;}
        showMsg(((Error) error).getMsg());
        toLogin((Error) error);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored. An empty SCAN_RESULT gives a toast instead of a bind
        // request.
        if (requestCode==SCAN_RESULT_OK){
            if (data!=null){
                String retContent = data.getStringExtra("SCAN_RESULT");
                if(!retContent.equals("")){
                    Log.e(TAG, "result:"+retContent );
                    bindingGate(retContent);
                }else{
                    ToastManager.show(this,"扫描失败，扫描结果为空");
                }
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 matches the request code used for the camera permission in OnClick.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastManager.show(this,"相机权限已申请");
            } else {
                ToastManager.show(this,"相机权限已被禁止,请在设置中打开");
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes the custom keyboard if it is showing, and only finishes the screen
            // when it is hidden. Returning true stops the default back handling from also running.
            if (KeyEvent.KEYCODE_BACK == keyCode) // 表示按返回键 时的操作
            {
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                } else {
                    finishActivity();
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touching an edit field gives the keyboard that field's index, hides the system input
        // method and shows the custom keyboard. Touching the root layout hides it. Returning false
        // lets the view still handle the touch, e.g. placing the cursor.
        switch (view.getId()) {
            case R.id.s_edit:
                keyboardUtil.setTouchint(0);
                keyboardUtil.hideSoftInputMethod();
                if (keyboardUtil == null) {
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }

                break;
            case R.id.a_edit:
                keyboardUtil.setTouchint(1);
                keyboardUtil.hideSoftInputMethod();
                if (keyboardUtil == null) {
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                break;
            default:
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                break;
        }
        return false;
    }
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the "keyboardhide" broadcast registered in registerBroadcast by closing the
            // custom keyboard.
            keyboardUtil.hideKeyboard();
        }
    }
}
