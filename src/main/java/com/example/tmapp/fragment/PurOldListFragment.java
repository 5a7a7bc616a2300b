/*
 * Shows one kind of history record list, picked by an integer type given at creation, and pages
 * through it from the server. initViews picks the adapter for the type. initData builds a query
 * from the shared page counter, the market id and the current search bean, shows a progress dialog
 * and posts the query to that type's endpoint, tagged with a RequestMeth value. success matches
 * the tag, parses the reply, replaces or extends that type's list and notifies its adapter, while
 * fail undoes a page step. Replies use the adapter that initViews creates, so initViews must run
 * before any request.
 */
package com.example.tmapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.adapter.CLCDetailAdapter;
import com.example.tmapp.adapter.CLRDetailAdapter;
import com.example.tmapp.adapter.CnCDetailAdapter;
import com.example.tmapp.adapter.CnDetailAdapter;
import com.example.tmapp.adapter.PayDKDetailAdapter;
import com.example.tmapp.adapter.PayGreenDetailAdapter;
import com.example.tmapp.bean.CLCDetailBean;
import com.example.tmapp.bean.CLDetailBean;
import com.example.tmapp.bean.CNRtailBean;
import com.example.tmapp.bean.CnDetailBean;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.DAIKDetailBean;
import com.example.tmapp.bean.GreenPayDetailBean;
import com.example.tmapp.bean.PurSerchBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录Fragment
 */
public class PurOldListFragment extends BaseFragment implements OnRequestListener {

    /**
     * Filled when initViews calls ButterKnife.bind, and null until then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Hosts pull-to-refresh and load-more, and initViews sets both handlers.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /*
     * 类型
     * 0 菜农入场
     * 1 菜农出场
     * 2 车辆入场
     * 3 车辆出场
     * 5 菜品支付
     * 6 贷款结算
     */

    private String market_id = "";

    /**
     * initViews creates only the adapter that matches fragment_type, so the others stay null, and
     * type 4 gets none.
     */
    private CnDetailAdapter cnDetailAdapter;
    private CnCDetailAdapter cnCDetailAdapter;
    private CLRDetailAdapter clrDetailAdapter;
    private CLCDetailAdapter clcDetailAdapter;
    private PayGreenDetailAdapter payGreenDetailAdapter;
    private PayDKDetailAdapter payDKDetailAdapter;

    // 数据
    private int pageNum = 1; //当前页码
    /**
     * pageNum and pageSize both go into the query as strings, so this one is sent as "10".
     */
    private int pageSize = 10; //每页显示数
    private String TAG = "PurOldListFragment";
    /**
     * Picks both the adapter and the endpoint. It is read from the "fragment" argument in
     * initViews, and setdata can replace it.
     */
    private int fragment_type;

    /**
     * There is one row list per type. success clears the list when pageNum is 1 and otherwise adds
     * the new page's rows to the end.
     */
    private List<CNRtailBean.RowsBean> cnrlist = new ArrayList<CNRtailBean.RowsBean>();  //菜农入场
    private List<CnDetailBean.RowsBean> cnclist = new ArrayList<CnDetailBean.RowsBean>(); //菜农出场
    private List<CLDetailBean.RowsBean> clrlist = new ArrayList<CLDetailBean.RowsBean>(); //车辆入场
    private List<CLCDetailBean.RowsBean> clclist = new ArrayList<CLCDetailBean.RowsBean>();//车辆出场
    private List<GreenPayDetailBean.RowsBean> greenlist = new ArrayList<GreenPayDetailBean.RowsBean>();//菜品支付
    private List<DAIKDetailBean.RowsBean> dklist = new ArrayList<DAIKDetailBean.RowsBean>();//贷款结算


    /**
     * Holds the current filters. The refresh gesture blanks its fields, while setdata swaps in a
     * whole new object.
     */
    private PurSerchBean purSerchBean  = new PurSerchBean();

    /**
     * Stores the market id under "market_id" and the type under "fragment", and initViews reads
     * both back by these keys.
     */
    public static PurOldListFragment newInstance(String param1,int fragment) {
        Bundle args = new Bundle();
        args.putString("market_id",param1);
        args.putInt("fragment",fragment);
        PurOldListFragment fragment1 = new PurOldListFragment();
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //不在最前端显示 相当于调用了onPause();
            Log.e(TAG,"历史记录界面隐藏了界面");
        } else {
            //在最前端显示 相当于调用了onResume();
            Log.e(TAG,"历史记录界面重新显示了");
            // The page counter is reset when the fragment is shown again, and page 1 is requested
            // so its response replaces the rows already in the list.
            pageNum = 1;
            initData(fragment_type,purSerchBean);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_oldlist;
    }

    @Override
    public void initViews(View view) {

        // Binding must come first, because the lines below use recyclerView and refreshLayout,
        // which stay null until they are bound.
        ButterKnife.bind(this,view);

        fragment_type = getArguments().getInt("fragment");
        market_id = getArguments().getString("market_id");

        LinearLayoutManager cnrlayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(cnrlayoutManager);
        // Each type gets its own adapter over its own list. Type 4, or any value not listed,
        // leaves the RecyclerView without an adapter.
        switch (fragment_type){
            case 0:
                cnDetailAdapter = new CnDetailAdapter(getActivity(),cnrlist);
                recyclerView.setAdapter(cnDetailAdapter);
                break;
            case 1:
                cnCDetailAdapter = new CnCDetailAdapter(getActivity(),cnclist);
                recyclerView.setAdapter(cnCDetailAdapter);
                break;
            case 2:
                clrDetailAdapter = new CLRDetailAdapter(getActivity(),clrlist);
                recyclerView.setAdapter(clrDetailAdapter);
                break;
            case 3:
                clcDetailAdapter = new CLCDetailAdapter(getActivity(),clclist);
                recyclerView.setAdapter(clcDetailAdapter);
                break;
            case 4:
                break;
            case 5:
                payGreenDetailAdapter = new PayGreenDetailAdapter(getActivity(),greenlist);
                recyclerView.setAdapter(payGreenDetailAdapter);
                break;
            case 6:
                payDKDetailAdapter = new PayDKDetailAdapter(getActivity(),dklist);
                recyclerView.setAdapter(payDKDetailAdapter);
                break;
        }

        //刷新操作
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with every filter blanked, which drops any
                // search set through setdata.
                pageNum = 1;
                purSerchBean.setSerchinfo("");
                purSerchBean.setRadiobtntype("");
                purSerchBean.setEndtime("");
                purSerchBean.setStarttime("");
                initData(fragment_type,purSerchBean);
                // The spinner is finished at once, not when the reply comes back, and the progress
                // dialog opened in initData covers the wait.
                refreshLayout.finishRefresh(true);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page and closes the spinner right away. If the request fails,
                // fail steps pageNum back.
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadFruits() {
        // For example, after page 1 shows 10 rows, pageNum becomes 2 and the query sends
        // "pageNum":"2". success then adds the rows rather than clearing the list, because pageNum
        // is not 1.
        pageNum++;
        initData(fragment_type,purSerchBean);
    }
    /**
     * 刷新数据
     */
    private void RefreshFruits() {
        // setdata uses this so that a new filter or type starts from a list that page 1 replaces.
        pageNum = 1;
        initData(fragment_type,purSerchBean);
    }

    @Override
    public void loadData() {
        // Requests with the current pageNum and filters, without resetting the page.
        initData(fragment_type,purSerchBean);
    }

    /**
     * The parameter shadows the field purSerchBean. Every caller passes the field, so both refer
     * to the same object.
     */
    private void initData(int fragment,PurSerchBean purSerchBean) {
        //菜农cnr cnc 车辆clr clc 支付pay
        JSONObject jsonObject = new JSONObject();
        // The page values go out as strings, for example "1" and "10".
        jsonObject.put("pageNum","" + pageNum);
        jsonObject.put("pageSize","" + pageSize);
        // Types 0 to 3 send start_time and end_time, plus bus_type (types 0 and 1) or bus_type_car
        // (types 2 and 3) set to "1" for entry or "2" for exit. Types 5 and 6 send stateTime,
        // endTime and payType instead. Type 4 and unlisted types send nothing and show no dialog.
        switch (fragment){
            case 0:
                // 菜农入场接口
                jsonObject.put("bus_type","1");
                jsonObject.put("start_time",purSerchBean.getStarttime());
                jsonObject.put("end_time",purSerchBean.getEndtime());
                jsonObject.put("market_id",market_id);
                jsonObject.put("condition",purSerchBean.getSerchinfo());// 搜索
                // success or fail dismisses this dialog.
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "菜农入场查询列表::" + jsonObject.toJSONString());
                // The body is the JSON after it passes through DESAllUtils.DESAll. The Events tag,
                // not the URL, decides which branch of success handles the reply, so this entry
                // endpoint's reply is handled under queryGoodOutDetailsR.
                httpUtils.post("goods/entry/queryGoodEntryRecords", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.queryGoodOutDetailsR),
                        1, this, ContractlisBean.class);
                break;
            case 1:
                // 菜农出场接口
                jsonObject.put("bus_type","2");
                jsonObject.put("start_time",purSerchBean.getStarttime());
                jsonObject.put("end_time",purSerchBean.getEndtime());
                jsonObject.put("market_id",market_id);
                jsonObject.put("condition",purSerchBean.getSerchinfo());
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "菜农出场查询列表::" + jsonObject.toJSONString());
                httpUtils.post("goods/entry/queryGoodOutDetails", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.queryGoodOutDetailsC),
                        1, this, ContractlisBean.class);
                break;
            case 2:
                // 车辆入场接口
                jsonObject.put("bus_type_car","1");
                jsonObject.put("start_time",purSerchBean.getStarttime());
                jsonObject.put("end_time",purSerchBean.getEndtime());
                jsonObject.put("market_id",market_id);
                jsonObject.put("condition",purSerchBean.getSerchinfo());// 搜索
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "车辆入场查询列表::" + jsonObject.toJSONString());
                httpUtils.post("car/entry/selectEntryRecordList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.selectEntryRecordList),
                        1, this, ContractlisBean.class);
                break;
            case 3:
                //车辆出场接口
                jsonObject.put("bus_type_car","2");
                jsonObject.put("start_time",purSerchBean.getStarttime());
                jsonObject.put("end_time",purSerchBean.getEndtime());
                jsonObject.put("market_id",market_id);
                jsonObject.put("condition",purSerchBean.getSerchinfo());// 搜索
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "车辆出场查询列表::" + jsonObject.toJSONString());
                httpUtils.post("car/entry/selectOutRecordList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.selectOutRecordList),
                        1, this, ContractlisBean.class);
                break;
            case 4:
                break;
            case 5:
                //菜品支付记录接口
                jsonObject.put("stateTime",purSerchBean.getStarttime());
                jsonObject.put("endTime",purSerchBean.getEndtime());
                // Only types 5 and 6 send the radio-button choice.
                jsonObject.put("payType",purSerchBean.getRadiobtntype());
                jsonObject.put("condition",purSerchBean.getSerchinfo());// 搜索
                jsonObject.put("market_id",market_id);
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "菜品支付结算记录查询列表::" + jsonObject.toJSONString());
                httpUtils.post("center/vege/getVegeTablePaymentRecord", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.getVegeTablePaymentRecord),
                        1, this, ContractlisBean.class);
                break;
            case 6:
                //贷款结算记录接口
                jsonObject.put("stateTime",purSerchBean.getStarttime());
                jsonObject.put("endTime",purSerchBean.getEndtime());
                jsonObject.put("payType",purSerchBean.getRadiobtntype());
                jsonObject.put("condition",purSerchBean.getSerchinfo());// 搜索
                jsonObject.put("market_id",market_id);
                showProgressDialog(R.string.base_post_war);
                Log.e(TAG, "贷款结算记录查询列表::" + jsonObject.toJSONString());
                httpUtils.post("accounting/center/paymentRecord", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.paymentRecord),
                        1, this, ContractlisBean.class);
                break;
        }
    }

    @Override
    public void success(Events<Enum<?>> events, String json) {
        // Every reply, of any type, closes the dialog opened in initData.
        dismissProgressDialog();

        // The tag set in initData picks the bean class, list and adapter. Every branch below
        // follows the same steps of parse, clear on page 1, add rows and notify.
        switch ((RequestMeth) events.type) {
            // 查询菜农入历史记录
            case queryGoodOutDetailsR:
                Log.e(TAG, "菜农入历史记录::" + json);
                // The raw json is parsed here into the type's own bean, not into the
                // ContractlisBean class given to post.
                CNRtailBean cnRtailBean = JsonUtils.getBean(json, CNRtailBean.class);
                // Page 1 replaces the old rows, and later pages add to them.
                if(pageNum == 1){
                    cnrlist.clear();
                }
                // For example, a page-1 reply with 0 rows leaves the list cleared and shows the
                // empty toast. A later page with 0 rows adds nothing and shows no toast, and
                // pageNum keeps its increased value.
                if(pageNum == 1 && cnRtailBean.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < cnRtailBean.getRows().size(); i++) {
                        cnrlist.add(cnRtailBean.getRows().get(i));
                    }
                }
                // This adapter exists only when initViews ran with type 0.
                cnDetailAdapter.notifyDataSetChanged();
                break;
            // 查询菜农出历史记录
            case queryGoodOutDetailsC:
                Log.e(TAG, "菜农出历史记录::" + json);
                CnDetailBean cncBeen = JsonUtils.getBean(json, CnDetailBean.class);
                if(pageNum == 1){
                    cnclist.clear();
                }
                if(pageNum == 1 && cncBeen.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < cncBeen.getRows().size(); i++) {
                        cnclist.add(cncBeen.getRows().get(i));
                    }
                }
                // This adapter exists only when initViews ran with type 1.
                cnCDetailAdapter.notifyDataSetChanged();
                break;
            // 车辆入
            case selectEntryRecordList:
                Log.e(TAG, "车辆入历史记录::" + json);
                CLDetailBean clrBean = JsonUtils.getBean(json,CLDetailBean.class);
                if(pageNum == 1){
                    clrlist.clear();
                }
                if(pageNum == 1 && clrBean.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < clrBean.getRows().size(); i++) {
                        clrlist.add(clrBean.getRows().get(i));
                    }
                }
                // This adapter exists only when initViews ran with type 2.
                clrDetailAdapter.notifyDataSetChanged();
                break;
            // 车辆出
            case selectOutRecordList:
                Log.e(TAG, "车辆出历史记录::" + json);
                CLCDetailBean clcPBean = JsonUtils.getBean(json,CLCDetailBean.class);
                if(pageNum == 1){
                    clclist.clear();
                }
                if(pageNum == 1 && clcPBean.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < clcPBean.getRows().size(); i++) {
                        clclist.add(clcPBean.getRows().get(i));
                    }
                }
                // This adapter exists only when initViews ran with type 3.
                clcDetailAdapter.notifyDataSetChanged();
                break;
            // 菜品支付订单记录
            case getVegeTablePaymentRecord:
                Log.e(TAG, "菜品支付结算记录::" + json);
                GreenPayDetailBean greenBean = JsonUtils.getBean(json,GreenPayDetailBean.class);
                if(pageNum == 1){
                    greenlist.clear();
                }
                if(pageNum == 1 && greenBean.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < greenBean.getRows().size(); i++) {
                        greenlist.add(greenBean.getRows().get(i));
                    }
                }
                // This adapter exists only when initViews ran with type 5.
                payGreenDetailAdapter.notifyDataSetChanged();
                break;
            // Handles the loan settlement list for type 6 with the same steps as the branches
            // above.
            case paymentRecord:
                Log.e(TAG, "贷款结算记录::" + json);
                DAIKDetailBean mDaikdlistBean = JsonUtils.getBean(json,DAIKDetailBean.class);
                if(pageNum == 1){
                    dklist.clear();
                }
                if(pageNum == 1 && mDaikdlistBean.getRows().size() == 0){
                    ToastManager.show(getActivity(),"列表为空");
                }else {
                    for (int i = 0; i < mDaikdlistBean.getRows().size(); i++) {
                        dklist.add(mDaikdlistBean.getRows().get(i));
                    }
                }
                payDKDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object o) {
        dismissProgressDialog();
        // The failure object is cast to the app's Error type so its message can be shown and
        // passed to toLogin.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) o;
        // Undoes the increment from loadFruits, so the next load-more asks for the same page
        // again, and page 1 is never lowered. For example, if page 3 fails, pageNum goes back to 2
        // and the next load-more requests 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        showMsg(error.getMsg());
        toLogin(error);
    }

    /**
     * Takes the given filter object itself rather than copying its fields, sets the type, and then
     * reloads from page 1 through RefreshFruits.
     */
    public void setdata(int Ddata,PurSerchBean Blist) {
        purSerchBean = Blist;
        fragment_type = Ddata;
        Log.e(TAG, "" + purSerchBean.getStarttime());
        RefreshFruits();
    }
}
