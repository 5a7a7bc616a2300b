/*
 * Shows a market's patrol records as a paged list and lets the user filter them from a side drawer
 * by date range, landmark id and landmark type. initView reads market_id from the intent, wires
 * the list, pull-to-refresh and load-more, then starts two requests: the first record page and the
 * landmark type list for the popup. Each request goes through initData or getLMSelection, is
 * encrypted with DESAllUtils.DESAll and is answered in success or fail, which branch on the
 * event's RequestMeth. pageNum, filterStart, filterEnd and landmarkTypeId are shared by refresh,
 * load-more and the drawer's OK button, so they must be set before initData reads them.
 */
package com.example.tmapp.activity.TtFruit;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.InSOldListAda;
import com.example.tmapp.adapter.LMChooseAdapter2;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.InSOldListBean;
import com.example.tmapp.bean.LandMarkTypeBean;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.example.tmapp.view.PopWindowHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives every HTTP result through the OnRequestListener callbacks success and fail, since each
 * request passes this as its listener.
 */
public class InSpectionListActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.choose_lmtypename)
    TextView choose_lmtypename;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Set in onDestroy and checked in success and fail, so late responses do not touch the views
     * of a finished activity.
     */
    private boolean isDestory = false;
    /**
     * pageNum is 1-based: when a response arrives with pageNum 1 the list is replaced, and with a
     * higher value it is appended to. Both values are sent with each record request.
     */
    private int pageNum = 1, pageSize = 10;
    private InSOldListAda ada;
    /**
     * The same instance is held by ada, so it is cleared and refilled in place and never
     * reassigned; otherwise notifyDataSetChanged would not show the new rows.
     */
    private List<InSOldListBean.RowsBean> list = new ArrayList<>();
    /**
     * Shared with lmtypeadapter in the same way, so it is only changed in place.
     */
    private List<LandMarkTypeBean.ArrayBean> lmtypelist = new ArrayList<>();
    private String market_id;
    private MyPopupWindow adspp;//自定义弹出框
    private LMChooseAdapter2 lmtypeadapter;
    /**
     * Type id picked in the popup. It is an empty string when none is picked, and it is sent that
     * way in every record request.
     */
    private String landmarkTypeId = "";
    /**
     * Dates of the last filter applied with OK, reused by load-more. Refresh resets them to empty,
     * so a refreshed page is requested without a date range.
     */
    private String filterStart = "", filterEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_list);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setImageResource(R.mipmap.icon_serch_white);
        contentText.setText("巡检记录");
        initView();
    }

    private void initView() {
        // Read once here; every later request sends this value as marketId.
        market_id = getIntent().getStringExtra("market_id");
        lmtypeadapter = new LMChooseAdapter2(InSpectionListActivity.this, lmtypelist);
        // Both date labels start at today's date. They only hold the drawer input; the dates
        // actually sent come from filterStart and filterEnd.
        start_time.setText(AppUtils.getYMD());
        end_time.setText(AppUtils.getYMD());
        rcy.setLayoutManager(new LinearLayoutManager(this));
        ada = new InSOldListAda(this, list);
        rcy.setAdapter(ada);
        // finishRefresh runs right after the request is sent, so the header stops before the data
        // arrives and the list updates later in success.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshFruits();
                refreshLayout.finishRefresh(true);/*传入false表示刷新失败*/
            }
        });
        // finishLoadMore(true) is also called without waiting for the response; a failed page is
        // undone in fail.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFruits();
                refreshLayout.finishLoadMore(true);/*传入false表示加载失败*/
            }
        });
        // Opens InSErrorActivity with the tapped row bean passed as a Serializable under the key
        // "data".
        ada.setOnItemClickListeners(new InSOldListAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(InSOldListBean.RowsBean onItem) {
                Map<String, java.io.Serializable> map = new HashMap<>();
                map.put("data", onItem);
                toActivity(InSErrorActivity.class, map, false);
            }
        });
        // Both requests start together, each showing the progress dialog, and each callback
        // dismisses it.
        RefreshFruits();
        getLMSelection();
    }

    //其他界面跳转过来时刷新
    @Override
    protected void onRestart() {
        super.onRestart();
        // The refresh also drops any drawer filter, because RefreshFruits resets it.
        RefreshFruits();
    }

    /**
     * Sends the dates of the last applied filter and keeps whatever landmark id and type are
     * currently set. pageNum advances before the response and is stepped back in fail.
     */
    private void loadFruits() {
        pageNum = pageNum + 1;
        initData(filterStart, filterEnd);
    }

    /**
     * Restarts from page 1 with no filter. The applied dates and the drawer inputs are cleared
     * first, so initData sends empty startTime, endTime, landmarkId and landmarkTypeId.
     */
    private void RefreshFruits() {
        pageNum = 1;
        filterStart = "";
        filterEnd = "";
        // Must run before initData, which reads et_num and landmarkTypeId at call time.
        clear();
        initData("","");
    }

    @OnClick({R.id.back_img, R.id.start_time, R.id.end_time, R.id.choose_lmtypename, R.id.btn_cancal, R.id.btn_ok,R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.scan_img:
                drawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.start_time:
                // Year-month-day picker that opens on the current date whatever the label shows.
                // The chosen date only goes into start_time; nothing is requested until OK.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        start_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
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
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.end_time:
                // Same picker, writing to end_time.
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        end_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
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
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                Calendar calendar2 = Calendar.getInstance();
                pvTime2.setDate(calendar2);
                pvTime2.show();
                break;
            case R.id.choose_lmtypename:
                showInsAdsSelection();
                break;
            case R.id.btn_cancal:
                // Resets the drawer inputs only. No request is sent, and filterStart and filterEnd
                // keep the last applied dates, so a later load-more uses those dates together with
                // the cleared landmark fields.
                clear();
                break;
            case R.id.btn_ok:
                // A result of 1 from AppUtils.getTimeConmpareSize rejects the range and leaves the
                // drawer open; any other result applies the filter.
                if (AppUtils.getTimeConmpareSize(start_time.getText().toString().trim(), end_time.getText().toString().trim()) == 1) {
                    ToastManager.show(this, "请选择正确的起始日期");
                    return;
                }
                // Resetting pageNum to 1 makes success replace the list rather than append to it.
                pageNum = 1;
                // Stored so that later load-more pages keep the same date range.
                filterStart = start_time.getText().toString().trim();
                filterEnd = end_time.getText().toString().trim();
                initData(filterStart, filterEnd);
                drawer.closeDrawer(Gravity.END);
                break;
        }
    }

    private void clear() {
        landmarkTypeId = "";
        et_num.setText("");
        choose_lmtypename.setText("");
        start_time.setText(AppUtils.getYMD());
        end_time.setText(AppUtils.getYMD());
    }

    /**
     * Builds the popup once and keeps it in adspp. Each call re-attaches the layout manager,
     * adapter and click listener to its R.id.text1 list, so the list shows whatever lmtypelist
     * holds at that moment.
     */
    private void showInsAdsSelection() {
        if (adspp == null) {//初始化弹出框
            adspp = PopWindowHelp.getSingleton().getMyPopWindow(InSpectionListActivity.this, R.layout.dlalog_addtask2, choose_lmtypename);
        }
        //设置弹框宽度
        adspp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        PopWindowHelp.getSingleton().showAsDropDown(adspp, this, true);

        RecyclerView cate = adspp.getView().findViewById(R.id.text1);
        cate.setLayoutManager(new LinearLayoutManager(this));
        cate.setItemAnimator(new DefaultItemAnimator());
        cate.setAdapter(lmtypeadapter);
        lmtypeadapter.setOnItemClickListeners(new LMChooseAdapter2.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(LandMarkTypeBean.ArrayBean onItem) {
                // Picking a type closes the popup and records both the shown name and the id; the
                // id only takes effect on the next request.
                adspp.dismiss();
                choose_lmtypename.setText(onItem.getTypeName());
                landmarkTypeId = onItem.getTypeId();
            }
        });
    }

    /**
     * Builds the record query from pageNum, pageSize, the current et_num text, landmarkTypeId and
     * the given dates, so the caller must set pageNum first. The et_num text is sent untrimmed.
     */
    private void initData(String start, String end) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("landmarkId", et_num.getText().toString());
        jsonObject.put("landmarkTypeId", landmarkTypeId);
        jsonObject.put("marketId", market_id);
        jsonObject.put("startTime", start);
        jsonObject.put("endTime", end);

        showProgressDialog(R.string.base_post_war);
        // The result arrives in success or fail tagged RequestMeth.recordList, and success parses
        // the raw json itself as InSOldListBean.
        httpUtils.post("patrol/recordList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.recordList),
                1, this, UserRoleBean.class);
    }

    //获取地标类型下拉框
    private void getLMSelection() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("marketId", market_id);
        jsonObject.put("tag", "1");
        showProgressDialog(R.string.base_post_war);
        // Answered in success under RequestMeth.landmarkTypeList.
        httpUtils.post("landmark/landmarkTypeList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.landmarkTypeList),
                1, this, ContractInfoBean.class);
    }

    @Override
    public void success(Events<Enum<?>> event, String json) {
        // Once the activity is destroyed, this returns before the progress dialog is even
        // dismissed.
        if(isDestory){
            return;
        }
        dismissProgressDialog();
        RequestMeth meth = (RequestMeth) event.type;
        switch (meth) {
            case recordList:
                Log.e("InSpectionTaskActivity", "获取巡检记录列表:" + json);
                InSOldListBean timeKBean = JsonUtils.getBean(json, InSOldListBean.class);
                // After OK, pageNum is 1, so the old rows go. A load-more to page 2 keeps them and
                // adds the new rows below.
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(timeKBean.getRows());
                ada.notifyDataSetChanged();
                break;
            case landmarkTypeList:
                LandMarkTypeBean timeK3Bean = JsonUtils.getBean(json, LandMarkTypeBean.class);
                // An empty type array leaves the previous types in place instead of clearing them.
                if (timeK3Bean.getArray().size() > 0) {
                    lmtypelist.clear();
                    lmtypelist.addAll(timeK3Bean.getArray());
                    lmtypeadapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> event, Object error) {
        dismissProgressDialog();
        // Undoes the increment from loadFruits, so the next load-more asks for the same page
        // again; for example, a failed page 3 sets pageNum back to 2. Page 1 is never lowered, and
        // this runs before the isDestory check.
        if (event.type == RequestMeth.recordList && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        if(isDestory){
            return;
        }
        // The error is cast to the app's Error type; its message is shown and it is passed to
        // toLogin.
        com.example.tmapp.http.Error err = (com.example.tmapp.http.Error) error;
        showMsg(err.getMsg());
        toLogin(err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set here so that responses still in flight are dropped by success and fail.
        isDestory = true;
    }
}
