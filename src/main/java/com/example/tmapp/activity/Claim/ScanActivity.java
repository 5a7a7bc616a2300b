/*
 * Shows the merchant behind a scanned code, plus that merchant's orders. onCreate binds the views
 * and wires the adapters. initResultType then posts the scanned text to the bind endpoint. Every
 * reply comes back through success, which chains the next request: a bind reply leads to the
 * merchant-info request. The merchant reply leads either to a paged, date-filtered order list
 * (bind type 0) or to a detail list for the bound id (any other type). BindDevicelistBean and
 * slistbean hold these replies and must be set before list requests, clicks and picker callbacks
 * use them, while pageNum is shared by the refresh, load-more and fail paths.
 */
package com.example.tmapp.activity.Claim;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.OrderinfoAdapter;
import com.example.tmapp.adapter.ScanOrderAdapter;
import com.example.tmapp.bean.BindDeviceBean;
import com.example.tmapp.bean.OrderListBean;
import com.example.tmapp.bean.OrderinfoBean;
import com.example.tmapp.bean.ScanMerchantInfo;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the listener to every httpUtils.post call, so all replies land in success or
 * fail, and events.type tells which request answered.
 */
public class ScanActivity extends BaseActivity implements OnRequestListener {
    private String TAG = "ScanActivity";
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_head)
    RoundedImageView scanHead;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.merchan_name)
    TextView merchanName;
    @BindView(R.id.merchant_add)
    TextView merchantAdd;
    @BindView(R.id.merchan_merket)
    TextView merchanMerket;
    @BindView(R.id.market_id)
    TextView market_id;

    @BindView(R.id.scan_list_view)
    ListView scan_list_view;

    @BindView(R.id.time_layout)
    LinearLayout time_layout;

    private ScanOrderAdapter scanOrderAdapter;
    private OrderinfoAdapter orderinfoAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Reply of the bind request and null until it arrives; its type picks the order-list or
     * detail-list branch, and its id is sent to the merchant-info and detail requests.
     */
    private BindDeviceBean.ListBean BindDevicelistBean;//绑定设备返回bean
    /**
     * Merchant reply, null until MERCHANT_SCAN_INFO succeeds, so loadFruits, RefreshFruits and the
     * two web buttons return early while it is null.
     */
    private ScanMerchantInfo.ListBean slistbean;
    /**
     * Rows for scan_list_view, replaced whole on each ORDER_DTINFO reply.
     */
    private List<OrderinfoBean.ListBean.ArrayBean> oinfoBean=new ArrayList<>();
    /**
     * Rows handed to scanOrderAdapter; success clears them on page 1 and appends on later pages,
     * then notifies the adapter.
     */
    private List<OrderListBean.ListBean.RowsBean> listBeans = new ArrayList<>();

    /**
     * Page number starting at 1 and sent as pageNum; loadFruits raises it before a request and
     * fail lowers it again if that request fails.
     */
    private int pageNum = 1;//当前第几页
    private int pageSize = 10;//页面大小

    /**
     * Set in onDestroy so that replies arriving after the screen is gone skip their view updates.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        // initView must run first, because it creates the adapters and listeners that the replies
        // started by initResultType will use.
        initView();
        initResultType();
    }

    private void initResultType() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // String.valueOf turns a missing result extra into the text null, and that text is still
        // sent as binUrl.
        String resultType = String.valueOf(intent.getSerializableExtra("result"));
        Log.e(TAG, "result:" + resultType);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("binUrl", resultType);
        // The dialog stays up through the bind and merchant-info replies. It is dismissed on a
        // list reply, on a false bind flag, or on any failure.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("device/bindingDevice", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.BIND_DEVICE), 1, this, BindDeviceBean.class);
    }

    private void initView() {
        // Both ends of the date filter start with the same text, which initListData sends
        // unchanged as start_time and end_time.
        startTime.setText(AppUtils.getYMD());
        endTime.setText(AppUtils.getYMD());
        // These two views are looked up here rather than bound by ButterKnife, so the binding
        // class never sets or clears them.
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        scanOrderAdapter = new ScanOrderAdapter(this, listBeans);
        orderinfoAdapter=new OrderinfoAdapter(this,oinfoBean);
        scan_list_view.setAdapter(orderinfoAdapter);
        recyclerView.setAdapter(scanOrderAdapter);
        //页面刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e(TAG, "onRefresh");
                // RefreshFruits only starts the request, and the indicator is closed at once. The
                // rows arrive later in success, which notifies the adapter again.
                RefreshFruits();
                scanOrderAdapter.notifyDataSetChanged();
                refreshlayout.finishRefresh(true);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e(TAG, "onLoadMore");
                // As with refresh, the next page is appended later in success, not before
                // finishLoadMore runs.
                loadFruits();
                scanOrderAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadMore(true);
            }
        });

        // Tapping an order row opens the order screen with that row's id and the merchant type
        // taken from slistbean.
        scanOrderAdapter.setonItemClickListener(new ScanOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "Merchant_type" + slistbean.getMerchant_type());
                Map<String, Serializable> map = new HashMap<>();
                map.put("order_id", listBeans.get(position).getId());
                map.put("merchant_type", slistbean.getMerchant_type());

                toActivity(OrderInfoActivity.class, map, false);
            }
        });

        // Tapping a detail row opens the web screen with type 2, which builds a page path from the
        // row id and merchant_type.
        orderinfoAdapter.setOnItemsClickListener(new OrderinfoAdapter.onItemsListener() {
            @Override
            public void onItemClick(int item) {
                Log.e(TAG, "追溯详情");
                Map<String, Serializable> map = new HashMap<>();
                map.put("id", oinfoBean.get(item).getId());
                map.put("type", "2");
                map.put("merchant_type", slistbean.getMerchant_type());
                toActivity(WebViewActivity.class, map, false);
            }
        });
    }

    private void loadFruits() {
        if (slistbean == null) {
            return;
        }
        // Incremented before sending, and fail rolls it back. For example, from page 2 a failing
        // load asks for page 3; fail returns pageNum to 2, so the next pull asks for 3 again.
        pageNum++;
        initListData("" + slistbean.getMerchant_id());
    }

    private void RefreshFruits() {
        if (slistbean == null) {
            return;
        }
        // Reset so the ORDER_LIST reply clears listBeans instead of appending to it.
        pageNum = 1;
        initListData("" + slistbean.getMerchant_id());
    }

    /**
     * Sends the merchant id, the two date texts as shown on screen, and the current page. The
     * reply is handled under ORDER_LIST using pageNum as it stands when the reply arrives.
     */
    private void initListData(String merchantId) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("merchant_id", merchantId);
        jsonObject.put("start_time", startTime.getText());
        jsonObject.put("end_time", endTime.getText());

        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        Log.e(TAG, jsonObject.toJSONString());
        httpUtils.post("order/selectOrderList", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.ORDER_LIST), 1, this, OrderListBean.class);
    }

    /**
     * Asks for merchant info on the bound id; type is the bind type as text, and the reply is
     * handled under MERCHANT_SCAN_INFO.
     */
    private void initData(String id, String type) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("type", type);
        httpUtils.post("order/selectMerchantInfo", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.MERCHANT_SCAN_INFO), 1, this, ScanMerchantInfo.class);

    }

    //商户订单详情
    private void initScanInfo(String orderid) {
        // orderid is the bind reply id, and the reply fills scan_list_view under ORDER_DTINFO.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderid);
        httpUtils.post("order/selectOrderDtList", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.ORDER_DTINFO), 1, this, OrderinfoBean.class);
    }

    /**
     * Single handler for the five clickable views; the binding class forwards each click here.
     */
    @OnClick({R.id.back_img, R.id.start_time, R.id.cj_btn, R.id.end_time, R.id.zz_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finishActivity();
                break;
            case R.id.cj_btn://抽检
                // Both web buttons need the merchant id, so they do nothing until the merchant
                // reply has arrived.
                if (slistbean == null) {
                    break;
                }
                Map<String, Serializable> intent2 = new HashMap<>();
                intent2.put("id", slistbean.getMerchant_id());
                // Type 1 makes WebViewActivity load the page keyed by merchant_id, while type 0
                // below loads the one keyed by mid.
                intent2.put("type", "1");
                toActivity(WebViewActivity.class, intent2, false);
                break;
            case R.id.zz_btn:
                if (slistbean == null) {
                    break;
                }
                Map<String, Serializable> intent = new HashMap<>();
                intent.put("id", slistbean.getMerchant_id());
                intent.put("type", "0");
                toActivity(WebViewActivity.class, intent, false);
                break;
            case R.id.start_time://开始时间
                TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen day replaces the start text and the list reloads from page 1;
                        // before the merchant is known, RefreshFruits does nothing.
                        startTime.setText(getTime(date));
                        RefreshFruits();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间的label   Whether to show only the label in the middle
                        .build();
                // The picker opens on the current date, not on the date already shown in the
                // field.
                timePickerView.setDate(Calendar.getInstance());//默认设置为当前时间
                timePickerView.show();
                break;
            case R.id.end_time://结束时间
                TimePickerView timePickerView1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Same as the start picker, but for the end of the range.
                        endTime.setText(getTime(date));
                        RefreshFruits();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间的label   Whether to show only the label in the middle
                        .build();

                timePickerView1.setDate(Calendar.getInstance());//默认设置为当前时间
                timePickerView1.show();
                break;


        }
    }

    /**
     * Formats to a zero-padded year-month-day text, which the picker callbacks write into the date
     * fields.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void success(Events<Enum<?>> events, String result) {
        // Replies that arrive after onDestroy change nothing.
        if (isDestory) {
            return;
        }
        switch ((RequestMeth) events.type) {
            case BIND_DEVICE:
                Log.e(TAG, "扫一扫 绑定设备信息:" + result);
                BindDevicelistBean = JsonUtils.getBean(result, BindDeviceBean.ListBean.class);
                // A false flag ends the chain here with a toast. Otherwise the bind type decides
                // which list is shown, and the merchant request follows.
                if (!BindDevicelistBean.isFlag()) {
                    dismissProgressDialog();
                    ToastManager.show(this, "二维码有误，请重新扫描");
                } else {
                    // Type 0 shows the date filter and the paged order list, while any other type
                    // shows the detail list instead.
                    if (BindDevicelistBean.getType() == 0) {
                        time_layout.setVisibility(View.VISIBLE);//区分商户抽码或是农品抽码
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        scan_list_view.setVisibility(View.VISIBLE);
                    }

                    initData("" + BindDevicelistBean.getId(), "" + BindDevicelistBean.getType());
                }
                break;
            case MERCHANT_SCAN_INFO:
                Log.e(TAG, "扫一扫 商户信息:" + result);
                slistbean = JsonUtils.getBean(result, ScanMerchantInfo.ListBean.class);
                Glide.with(this).load(slistbean.getHeadimg_url()).placeholder(R.mipmap.defult_head_bg).into(scanHead);
                merchanName.setText(slistbean.getLinkman_name());//联系人
                merchanMerket.setText(slistbean.getMerchant_name());//商户名称
                market_id.setText(slistbean.getStall_number());//市场摊位号
                merchantAdd.setText(slistbean.getMarket_name());//市场名称
                // Reads the bind reply stored earlier, so this case relies on BIND_DEVICE having
                // succeeded first.
                if (BindDevicelistBean.getType() == 0) {
                    initListData("" + slistbean.getMerchant_id());
                } else {
                    initScanInfo(""+BindDevicelistBean.getId());
                }

                break;
            case ORDER_LIST:
                dismissProgressDialog();
                Log.e(TAG, "扫一扫 订单列表:" + result);
                OrderListBean.ListBean listBean = JsonUtils.getBean(result, OrderListBean.ListBean.class);
                // Page 1 replaces the rows and later pages append them. For example, two pages of
                // 10 give 20 rows, and a refresh brings the list back to the first 10.
                if (pageNum == 1) {
                    listBeans.clear();
                    for (int i = 0; i < listBean.getRows().size(); i++) {
                        listBeans.add(listBean.getRows().get(i));
                    }
                    scanOrderAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < listBean.getRows().size(); i++) {
                        listBeans.add(listBean.getRows().get(i));
                    }
                    scanOrderAdapter.notifyDataSetChanged();
                }
                break;
            case ORDER_DTINFO:
                dismissProgressDialog();
                Log.e(TAG, "扫一扫 订单详情列表:" + result);
                OrderinfoBean.ListBean listBean1 = JsonUtils.getBean(result, OrderinfoBean.ListBean.class);
                // Each detail reply replaces the whole list, since this list has no paging.
                oinfoBean.clear();
                for (int i = 0; i < listBean1.getArray().size(); i++) {
                    oinfoBean.add(listBean1.getArray().get(i));

                }
                orderinfoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object obj) {
        // The dialog is dismissed even after onDestroy, because this runs before the isDestory
        // check.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // Undoes the increment from loadFruits so the same page is asked for next time; page 1 is
        // never lowered.
        if (events.type == RequestMeth.ORDER_LIST && pageNum > 1) {
            pageNum--;
        }
        // obj is cast to the app's Error type; its message is shown and toLogin receives the same
        // error.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) obj;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();//返回上一界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by success and fail to drop late replies.
        isDestory = true;
    }
}
