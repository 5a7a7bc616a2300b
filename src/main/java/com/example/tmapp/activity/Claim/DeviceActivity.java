/*
 * Lists alarm devices of a chosen market page by page and lets the user view or record how an
 * alarm was handled. Startup loads the market list (MARKETLIST); its answer fills the spinner, and
 * the selected market's id drives device-list requests (ALARMDEVICELIST) built by initData from
 * the shared fields pageNum, pageSize, query_type and marketId. success merges each page into
 * list, which the adapter displays directly. Tapping a row either opens an editable remark dialog
 * that saves through SAVE_DEVICE_INFO, or fetches the saved remark (QURY_DEVICE_INFO) and shows it
 * read-only. The camera scan flow matches the one in ClaimActivity.
 */
package com.example.tmapp.activity.Claim;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.DeviceAdapter;
import com.example.tmapp.bean.DeviceBean;
import com.example.tmapp.bean.DeviceInfoBean;
import com.example.tmapp.bean.DeviceInfoSaveBean;
import com.example.tmapp.bean.MarketBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.ScreenUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceActivity extends BaseActivity implements OnRequestListener  {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.spinner_view)
    Spinner spinnerView;
    @BindView(R.id.device_all)
    RadioButton deviceAll;
    @BindView(R.id.device_ok)
    RadioButton deviceOk;
    @BindView(R.id.device_none)
    RadioButton deviceNone;

    /**
     * The RecyclerView and refresh layout are looked up in initView with findViewById rather than
     * bound.
     */
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DeviceAdapter deviceAdapter;
    private final String TAG =DeviceActivity.class.getSimpleName();
    private int SCAN_RESULT_OK = 666;
    /**
     * The same list instance is handed to DeviceAdapter, so success only mutates it and calls
     * notifyDataSetChanged; replacing the reference would leave the adapter showing the old list.
     */
    private List<DeviceBean.ListBean.RowsBean> list = new ArrayList<>();
    /**
     * 1-based page index; reset to 1 for every fresh query and advanced by loadFruits, and success
     * treats page 1 as "replace" and later pages as "append".
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Filter sent as query_type: "" from device_all, "1" from device_ok, "0" from device_none.
     */
    private String query_type="";
    /**
     * Stays empty until the market list has filled the spinner; RefreshFruits and initSpinner skip
     * the device request while it is empty.
     */
    private String marketId = "";
    /**
     * Set in onDestroy so that network callbacks arriving after the screen is gone return without
     * touching views.
     */
    private boolean isDestory  = false ;
    /**
     * Holds the most recently shown dialog; SAVE_DEVICE_INFO dismisses whichever dialog this field
     * points to at that moment.
     */
    private AlertDialog  alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_device);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.scan);
        initView();
        // The device list is not requested here; it waits for the market list, which supplies
        // marketId.
        postMerchantCode();
    }

    /**
     * Numbers are sent as strings and keywords is always empty; the JSON is passed through
     * DESAllUtils.DESAll before posting, and the reply arrives in success under ALARMDEVICELIST.
     */
    private void initData() {
        Log.e(TAG,"marketId:"+marketId);
        JSONObject  jsonObject1 = new JSONObject();
        jsonObject1.put("pageNum",pageNum+"");
        jsonObject1.put("pageSize",pageSize+"");
        jsonObject1.put("query_type",query_type);
        jsonObject1.put("keywords","");
        jsonObject1.put("market_id",marketId);
        httpUtils.post("merchant/selectAlarmDeviceList", DESAllUtils.DESAll(jsonObject1),new Events<>(RequestMeth.ALARMDEVICELIST),1,this,DeviceBean.class);
    }
    private void postMerchantCode() {
        JSONObject jsonObject = new JSONObject();

        // The progress dialog opened here is closed in success either when the market list is
        // empty or when the first device-list reply arrives, or in fail.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("merchant/selectMarketList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.MARKETLIST), 1, this, MarketBean.class);
    }
    /**
     * Builds the spinner from the market array, selects the first entry and loads its devices,
     * then reloads from page 1 whenever the user picks another market.
     */
    public void initSpinner(JSONArray jsonArray) {
        //适配器
        List spinnerList = SpinnerUtils.getSpinnerList(jsonArray);
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item_white, spinnerList);
        spinnerView.setAdapter(spinnerAdapter);
        spinnerView.setSelection(0,true);
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view is cast to TextView so its text can be left-aligned.
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
                Log.e(TAG,"marketId22222:"+marketId);
                // A new market always restarts at page 1, so success clears the old market's rows
                // instead of appending to them.
                pageNum = 1;
                if (!marketId.isEmpty()){
                    initData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Read after the listener is set so the first market's devices load even if no selection
        // event fires; for example a first entry with id "12" triggers initData with market_id
        // "12" and pageNum 1.
        marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
        Log.e(TAG,"marketId11111:"+marketId);
        if (!marketId.isEmpty()){
            initData();
        }

    }

    private void initView() {
        recyclerView =findViewById(R.id.recycler_view);
        refreshLayout =findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        deviceAdapter= new DeviceAdapter(this,list);
        recyclerView.setAdapter(deviceAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e(TAG,"onRefresh");
                // finishRefresh and finishLoadMore run right after the request is issued, not from
                // success, so the indicator closes before the new rows arrive.
                RefreshFruits();
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e(TAG,"onLoadMore");
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
        deviceAdapter.setOnItemsClickListener(new DeviceAdapter.onItemsListener() {
            @Override
            public void onItemClick(boolean isSure, int pos) {
                // A row whose state is "0" opens an editable dialog to enter a remark for that
                // info_id; any other state fetches the saved remark and shows it read-only.
                if (isSure){
                    if (!list.get(pos).getState().equals("0")){
                        quryEditInfo(list.get(pos).getInfo_id()+"");
                    }else {
                        showAlertDialog(false,list.get(pos).getInfo_id()+"","");

                    }

                }

            }
        });

    }



    /**
     * Asks for the next page; on success the rows are appended, for example pageSize 10 with 23
     * rows total gives 10, 20, then 23 rows after two load-mores, and a failure steps pageNum back
     * in fail.
     */
    private void loadFruits() {
           pageNum = pageNum + 1;
                initData();

    }

    /**
     * Restarts at page 1 so success replaces the list instead of appending; used by
     * pull-to-refresh, the filter buttons and after a save.
     */
    private void RefreshFruits() {
        pageNum = 1;
        if (!marketId.isEmpty()){
            initData();
        }

    }
    @OnClick({R.id.back_img,R.id.scan_img,R.id.device_all,R.id.device_ok,R.id.device_none})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);

                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent, SCAN_RESULT_OK);
                }
                break;
            case R.id.device_all:
                // Each filter button changes query_type and then reloads from page 1 of the
                // current market.
                query_type = "";
                RefreshFruits();
                break;
            case R.id.device_ok:
                query_type = "1";
                RefreshFruits();
                break;
            case R.id.device_none:
                query_type = "0";

                RefreshFruits();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; success and fail check it before using any views.
        isDestory = true;
    }

    @Override
    public void success(Events<Enum<?>> eventsType, String result) {
        if(isDestory){
            return;
        }
        // eventsType.type is cast to RequestMeth because every request here is posted with a
        // RequestMeth constant.
        switch ((RequestMeth) eventsType.type) {
            case ALARMDEVICELIST:
                dismissProgressDialog();
                Log.e(TAG,"设备列表:"+result);
                DeviceBean.ListBean listBean = JsonUtils.getBean(result,DeviceBean.ListBean.class);
               // On page 1 the list is emptied first; an empty first page shows a toast, refreshes
               // the adapter and sets the title to "(0)", then returns.
               if (pageNum == 1){
                   list.clear();
                   if (listBean.getRows().size() == 0){
                       ToastManager.show(this,"设备列表为空");
                       deviceAdapter.notifyDataSetChanged();
                       contentText.setText("("+0+")");
                       return;
                   }
               }
                for (int i = 0 ; i <listBean.getRows().size() ;i++){
                    list.add(listBean.getRows().get(i));
                }
                // The title shows the server's total count, not the number of rows loaded so far:
                // for example "(23)" while only 10 rows are listed.
                contentText.setText("("+ listBean.getTotal()+")");
                deviceAdapter.notifyDataSetChanged();
                break;
            case MARKETLIST:
                MarketBean.ListBean bean = JsonUtils.getBean(result, MarketBean.ListBean.class);
                // With no markets the spinner is never filled, so marketId stays empty and no
                // device request is made.
                if (bean.getArray().size() == 0) {
                    dismissProgressDialog();
                    ToastManager.show(this, "市场列表为空");
                    return;
                }
                // Rows are copied into a JSONArray because that is the type
                // SpinnerUtils.getSpinnerList takes.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < bean.getArray().size(); i++) {
                    jsonArray.add(bean.getArray().get(i));
                }
                initSpinner(jsonArray);
                break;
            case QURY_DEVICE_INFO:
                DeviceInfoBean.ListBean deviceInfoBean = JsonUtils.getBean(result,DeviceInfoBean.ListBean.class);
                showAlertDialog(true,"",deviceInfoBean.getRemark());
                break;
            case SAVE_DEVICE_INFO:
                // Closes the remark dialog only once the save has succeeded, then reloads page 1
                // so the row's new state is shown.
                alertDialog.dismiss();
                RefreshFruits();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> eventsType, Object msg) {
        dismissProgressDialog();
        // Rolling back the page makes the next load-more ask for the same page again: a failed
        // request for page 3 leaves pageNum at 2.
        if (eventsType.type == RequestMeth.ALARMDEVICELIST && pageNum > 1) {
            pageNum--;
        }
        // The dialog is dismissed and the page is rolled back before this check, so both happen
        // even after the screen is destroyed.
        if(isDestory){
            return;
        }
        // msg is cast to Error, so fail expects every failure to be reported with an Error object.
        Error  error = (Error) msg;
        showMsg(error.getMsg());
        toLogin(error);
    }

    /**
     * Builds a new dialog on each call: with isSee true the remark is shown read-only and the
     * button only closes the dialog; otherwise the button posts the trimmed text for id.
     */
    private void showAlertDialog(boolean isSee ,String id,String remark) {
        View layout = LayoutInflater.from(this).inflate(R.layout.device_dialog, null, false);
        alertDialog = new AlertDialog.Builder(this).setView(layout).create();
        EditText  remarkEdit =layout.findViewById(R.id.device_info_edit);
        Button  button =layout.findViewById(R.id.device_btn);
        if (isSee){
            button.setText("确定");
            remarkEdit.setEnabled(false);
            remarkEdit.setFocusable(false);
            remarkEdit.setText(remark);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSee){
                    alertDialog.dismiss();
                }else {
                    postEditInfo(id,remarkEdit.getText().toString().trim());
                }

            }
        });
        // The background, width and gravity are set on the dialog window after show(); the result
        // is a full-width dialog pinned to the bottom of the screen.
        alertDialog.show();
        //设置图层背景透明

        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));

        Window window = alertDialog.getWindow();

        alertDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        params.gravity = Gravity.BOTTOM;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * The reply is handled in success under QURY_DEVICE_INFO, which opens the read-only dialog
     * with the remark it returns.
     */
    private void quryEditInfo(String id) {
        JSONObject  jsonObject1 = new JSONObject();
        jsonObject1.put("info_id",id);
        httpUtils.post("merchant/queryDeviceAlarmHandleInfo", DESAllUtils.DESAll(jsonObject1),new Events<>(RequestMeth.QURY_DEVICE_INFO),1,this,DeviceInfoBean.class);

    }

    /**
     * The dialog stays open until SAVE_DEVICE_INFO succeeds; if the save fails it remains open and
     * fail shows the message.
     */
    private void postEditInfo(String id,String remark) {
        JSONObject  jsonObject1 = new JSONObject();
        jsonObject1.put("info_id",id);
        jsonObject1.put("handle_remark",remark);
        httpUtils.post("merchant/saveDeviceAlarmHandleInfo", DESAllUtils.DESAll(jsonObject1),new Events<>(RequestMeth.SAVE_DEVICE_INFO),1,this,DeviceInfoSaveBean.class);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Unlike ClaimActivity, an empty grantResults array falls into the denied branch and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this,  CaptureActivity.class);
                startActivityForResult(intent, SCAN_RESULT_OK);
            } else {
                ToastManager.show(this,"相机权限已被禁止,请在设置中打开");

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; a null data, as when the scanner closes without a
        // result, is ignored.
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
    public void onBackPressed() {
        super.onBackPressed();
        // finishActivity is called after the default back handling.
        finishActivity();
    }
}
