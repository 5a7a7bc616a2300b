/*
 * Lists a market's contracts page by page, with a side drawer for filtering. onCreate reads
 * market_id, sets up the adapter and the refresh and load-more handlers, then posts the first
 * contract/getContractList page and a contract/selectAgreementType request whose types fill the
 * drawer's spinner. Every list request goes through initData, which reads the shared pageNum,
 * state and contractType fields plus the dates passed in; success replaces the rows on page 1 and
 * appends them on later pages. The drawer's radio group and spinner only update fields, and no
 * query runs until OK is pressed.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.tmapp.R;
import com.example.tmapp.adapter.ContractAdapter;
import com.example.tmapp.bean.AgrementTypeBean;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractListActivity extends BaseActivity implements OnRequestListener {

    private String TAG = ContractListActivity.class.getSimpleName();

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

//侧拉
    @BindView(R.id.contract_spinner)
    Spinner contract_spinner;

    @BindView(R.id.contract_group)
    RadioGroup contract_group;

    @BindView(R.id.contract_start_time)
    TextView contract_start_time;
    @BindView(R.id.contract_end_time)
    TextView contract_end_time;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * This list is shared with ContractAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ContractlisBean.RowsBean> list = new ArrayList<>();
    private ContractAdapter contractAdapter;

    /**
     * 1-based page index sent with every list request. success uses pageNum == 1 to decide between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String market_id;

    /**
     * Empty strings mean no filter. The radio group sets state to "1" or "2", and the spinner sets
     * contractType.
     */
    private String state = "";
    private String contractType = "";

    /**
     * The dates last confirmed with OK. Load-more reuses them so later pages match the filtered
     * first page; a refresh clears them.
     */
    private String filterStartTime = "";
    private String filterEndTime = "";

    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_contract_draw);
        ButterKnife.bind(this);
        initView();
        // Both requests go out together. Their replies are told apart by the RequestMeth carried
        // in each Events.
        initData("","");

        postRoleList();
    }

    private void initView() {
        //设置状态栏
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));

        Intent intent = getIntent();
        if(intent == null){
            return;
        }

        // This screen reads the market from the key "market_id" but passes it onward as
        // "marketId".
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));

        contentText.setVisibility(View.VISIBLE);
        contentText.setText("合同列表");
        scanImg.setVisibility(View.VISIBLE);

        scanImg.setBackgroundResource(R.mipmap.select_bg);

        contract_start_time.setText(AppUtils.getYMD());
        contract_end_time.setText(AppUtils.getYMD());

        //设置rv的布局样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        contractAdapter = new ContractAdapter(this, list);
        recyclerView.setAdapter(contractAdapter);

        contractAdapter.setonItemClickListener(new ContractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Map<String,Serializable> map = new HashMap<>();
                // pos indexes the same list the adapter shows, so the tapped row's id and marketId
                // are sent to the details screen.
                map.put("id",list.get(pos).getId());
                map.put("marketId",list.get(pos).getMarketId());
                toActivity(ContractInfoActivity.class,map,false);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                RefreshFruits();  // 刷新界面数据
                // The refresh is finished as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.finishRefresh(true);
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same as refresh: the spinner stops right after the next page is requested.
                loadFruits();// 加载更多。
                refreshlayout.finishLoadMore(true);
            }
        });

        contract_group.setOnCheckedChangeListener  (new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This only records the choice. clearCheck on reset reports -1, which matches no
                // case, so reset clears state itself.
                switch (checkedId) {
                    case R.id.contract_lbtn://已过期
                        Log.e(TAG,"已过期");
                        state = "2";
                        break;
                    case R.id.contract_rbtn://已签订
                        Log.e(TAG,"已签订");
                        state = "1";
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the details or add screen reloads page 1 without dates, while state and
        // contractType keep their current values.
        RefreshFruits();
    }

    private void  loadFruits(){//加载更多
        // With pageSize 10, the third call asks for page 3, rows 21 to 30. If that request fails,
        // fail steps pageNum back to 2.
        pageNum = pageNum + 1;//页数没次都加一就是了
        initData(filterStartTime,filterEndTime);
    }
    private void  RefreshFruits(){//刷新界面数据

        pageNum = 1;
        // The confirmed dates are cleared too, so a later load-more also runs without them.
        filterStartTime = "";
        filterEndTime = "";
        initData("","");
    }

    private void initData(String startTime,String endTime) {
        JSONObject jsonObject = new JSONObject();
        // Paging values are sent as strings, and code and sort are always empty. state and
        // contractType are read at send time, so any drawer choice already made applies to
        // whatever request goes out next.
        jsonObject.put("pageNum", ""+pageNum);
        jsonObject.put("pageSize", ""+pageSize);
        jsonObject.put("marketId",market_id);
        jsonObject.put("startTime",startTime);
        jsonObject.put("endTime",endTime);
        jsonObject.put("code","");
        jsonObject.put("type",contractType);
        jsonObject.put("state",state);
        jsonObject.put("sort","");

        showProgressDialog(R.string.base_post_war);
        Log.e(TAG,"查询合同列表::"+jsonObject.toJSONString());
        httpUtils.post("contract/getContractList",
                DESAllUtils.DESAll(jsonObject),
                new Events<>(RequestMeth.CONTRACT_LIST),
                1,
                this, ContractlisBean.class);

    }

    @OnClick({R.id.back_img, R.id.add_btn, R.id.btn_cancal, R.id.btn_ok, R.id.contract_start_time, R.id.contract_end_time, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finishActivity();
                break;
            case R.id.add_btn://添加合同
                Map<String, Serializable> addmap = new HashMap<>();
                addmap.put("type","0");
                addmap.put("marketId",market_id);
                toActivity(AddContractActivity.class, addmap, false);
                break;
            case R.id.scan_img://打开侧滑
                drawerLayout.openDrawer(Gravity.END);
                break;
            // Reset only changes the drawer controls and the state and contractType fields. The
            // labels go back to today, but filterStartTime, filterEndTime and the shown rows stay
            // as they were.
            case R.id.btn_cancal://重置
                contract_group.clearCheck();
                contract_spinner.setSelection(0, true);
                state = "";
                contractType = "";
                contract_start_time.setText(AppUtils.getYMD());
                contract_end_time.setText(AppUtils.getYMD());
                break;
            case R.id.btn_ok://确定
                //判断日期大小
                int comnpareSize = AppUtils.getTimeConmpareSize(contract_start_time.getText().toString().trim(), contract_end_time.getText().toString().trim());
                // A result of 1 from the comparison stops the query and leaves the drawer open.
                if(comnpareSize == 1){
                    ToastManager.show(this,"请选择正确的起始日期");
                    return;
                }
                drawerLayout.closeDrawer(Gravity.END);
                // A filtered query starts again at page 1, so success clears the old rows before
                // adding new ones.
                pageNum = 1;
                filterStartTime = contract_start_time.getText().toString().trim();
                filterEndTime = contract_end_time.getText().toString().trim();
                initData(filterStartTime,filterEndTime);
                break;
            case R.id.contract_start_time://起始时间
                // The picker shows year, month and day only. The chosen date is formatted by
                // AppUtils.getTime into the label, which OK later reads back as the filter date.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ContractListActivity.this.contract_start_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false,false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕之外是否可取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                // Each time the picker opens it starts at the current date, not at the date
                // already in the label.
                pvTime.setDate(Calendar.getInstance());//弹出时设为当前时间
                pvTime.show();
                break;
            case R.id.contract_end_time://结束时间
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ContractListActivity.this.contract_end_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false,false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕之外是否可取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime1.setDate(Calendar.getInstance());//弹出时设为当前时间
                pvTime1.show();
                break;
        }
    }


    private void postRoleList() {
        JSONObject jsonObject = new JSONObject();
        // This request sends the market under "market_id", while the list request uses "marketId".
        jsonObject.put("market_id",market_id);
        httpUtils.post("contract/selectAgreementType",
                DESAllUtils.DESAll(jsonObject),
                new Events<>(RequestMeth.SELECT_AGREEMENTTYPE),
                1,
                this, AgrementTypeBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String json) {

        // Replies after onDestroy are dropped. For list replies the dialog is dismissed inside the
        // CONTRACT_LIST case, after this check.
        if(isDestory){
            return;
        }

        switch ((RequestMeth) events.type) {
            case CONTRACT_LIST:
                dismissProgressDialog();
                Log.e(TAG,"合同列表:"+json);
                ContractlisBean contractlisBean = JsonUtils.getBean(json, ContractlisBean.class);
                // Page 1 replaces everything: after a refresh, rows from earlier pages are cleared
                // before the new ones are added. An empty first page shows a toast and an empty
                // list. Later pages only append, so an empty later page changes nothing.
                if (pageNum == 1){
                    list.clear();
                    if(contractlisBean.getRows().size()==0){
                        ToastManager.show(this,"商户列表为空");
                        contractAdapter.notifyDataSetChanged();
                        return;
                    }
                }

                for (int i = 0; i < contractlisBean.getRows().size(); i++) {
                    list.add(contractlisBean.getRows().get(i));
                }
                contractAdapter.notifyDataSetChanged();
                break;
            case SELECT_AGREEMENTTYPE:
                Log.e(TAG,"合同类型:"+json);
                AgrementTypeBean agrementTypeBean = JsonUtils.getBean(json, AgrementTypeBean.class);
                // The type entries are copied into a fastjson JSONArray because that is the form
                // initSpinner takes. A missing or empty array leaves the spinner unset and shows a
                // toast.
                if (agrementTypeBean.getArray() != null && agrementTypeBean.getArray().size() != 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < agrementTypeBean.getArray().size(); i++) {
                        jsonArray.add(agrementTypeBean.getArray().get(i));
                    }
                    initSpinner(jsonArray);
                } else {
                    ToastManager.show(this, "查询分组信息为空");
                    return;
                }
                break;
        }

    }

    @Override
    public void fail(Events<Enum<?>> events, Object json) {
        dismissProgressDialog();
        // Only a failed load-more page is undone, so the next pull-up asks for the same page
        // again. This rollback runs before the destroyed check.
        if (events.type == RequestMeth.CONTRACT_LIST && pageNum > 1) {
            pageNum--;
        }
        if(isDestory){
            return;
        }
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) json;
        showMsg(error.getMsg());
        toLogin(error);
    }

    //初始化
    public void initSpinner(JSONArray selectArray) {
        // SpinnerUtils turns the type array into SpinnerData items. ArrayAdapter displays each
        // item through its toString.
        final List<SpinnerData> tso = SpinnerUtils.getContractTypeSpinnerList(selectArray);
        //声明一个适配器(Adapter) 里面装的就是刚刚定义的list
        // 参数1､Content上下文 2.spinner布局样式 3.要显示的数据
        ArrayAdapter<SpinnerData> adapter = new ArrayAdapter<SpinnerData>(this, R.layout.simple_spinner_item, tso);
        contract_spinner.setAdapter(adapter);
        // The first entry is selected by default.
        contract_spinner.setSelection(0, true);//默认选中第一项
        //下来点击事件响应
        contract_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                // The selected item's value is stored and takes effect on the next list request,
                // whether that comes from OK, load-more or a refresh.
                contractType = ((SpinnerData) contract_spinner.getSelectedItem()).GetValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
