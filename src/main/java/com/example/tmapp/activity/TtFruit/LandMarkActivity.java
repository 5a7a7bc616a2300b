/*
 * Shows a paged, filterable list of landmarks for one market, whose id comes from the launching
 * intent, and opens the detail, add and edit screens. initView wires the list adapter and
 * pull-to-refresh, then requests the first page and the landmark-type options. Each list request
 * is built by initData from the shared pageNum, the typed landmark id and the chosen type id, and
 * is posted with this activity as listener. success routes each answer by its RequestMeth tag to
 * the list or to the type popup. RefreshFruits resets the page and filters, loadFruits moves one
 * page on, and fail rolls a failed page back.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.LMChooseAdapter;
import com.example.tmapp.adapter.LandMarkListAda;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.LandMarkBean;
import com.example.tmapp.bean.LandMarkTypeBean;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.example.tmapp.view.PopWindowHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe: 地标管理
 */
public class LandMarkActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.ins_ads)
    TextView insAds;
    @BindView(R.id.landmark_num)
    EditText landmarkNum;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LandMarkListAda ada;//地标列表
    private LMChooseAdapter lmadapter;//地标类型选择
    /**
     * 1-based page index sent as pageNum. Refresh and search reset it to 1, load-more raises it,
     * and fail lowers it again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; nothing here changes it.
     */
    private int pageSize = 10;
    /**
     * Set in onDestroy so that network callbacks arriving later skip their UI work.
     */
    private boolean isDestory = false;
    /**
     * Read from the intent in initView; it is sent with every request and passed on to the add and
     * edit screens.
     */
    private String market_id;
    /**
     * Shared by reference with ada, so it is cleared and refilled in place rather than replaced.
     */
    private List<LandMarkBean.RowsBean> list = new ArrayList<>();//地标列表
    /**
     * Type-choice popup, created on first open and reused after that.
     */
    private MyPopupWindow pp;//弹框
    /**
     * Type filter sent with each list request; an empty string means no type filter, and refresh
     * sets it back to that.
     */
    private String landmarkTypeID = "";
    /**
     * Shared by reference with lmadapter and refilled in place when the type list arrives.
     */
    private List<LandMarkTypeBean.ArrayBean> lmtypelist = new ArrayList<>();//地标类型列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landmark);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout and initView uses them at once.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("地标管理");
        scanImg.setVisibility(View.VISIBLE);
        // The scan icon is reused as the add button; its click opens AddLandMarkActivity in add
        // mode.
        scanImg.setImageResource(R.mipmap.add_icon);
        initView();
    }

    private void initView() {
        // Read before any request, since both initData and getLMSelection send it.
        market_id = getIntent().getStringExtra("market_id");
        rcy.setLayoutManager(new LinearLayoutManager(LandMarkActivity.this));
        // This adapter is attached to a RecyclerView only inside the popup; getLMSelection fills
        // its list later.
        lmadapter = new LMChooseAdapter(LandMarkActivity.this,lmtypelist);
        ada = new LandMarkListAda(LandMarkActivity.this, list);
        rcy.setAdapter(ada);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                // The indicator is closed as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadFruits raises pageNum before requesting, so this asks for the next page with
                // the current filters.
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
        //地标 click   1、跳转地标详情页；2、跳转编辑地标页
        ada.setOnItemClickListeners(new LandMarkListAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String type, LandMarkBean.RowsBean data) {
                // Type "1" opens the detail screen; any other value opens the edit screen.
                if (type.equals("1")) {//跳转地标详情页
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("data", data);
                    toActivity(LandMarkInfoActivity.class, map, false);
                } else {//跳转编辑地标页
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("market_id", market_id);
                    map.put("data", data);
                    map.put("type", "2");//1新增   2编辑
                    toActivity(AddLandMarkActivity.class, map, false);
                }
            }
        });
        // Two requests go out here: the first list page and the options for the type filter popup.
        RefreshFruits();
        getLMSelection();
    }

    /**
     * 刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from the detail, add or edit screen, so page 1 is reloaded
        // to show changes; filters are cleared as well.
        RefreshFruits();
    }

    /**
     * 下一页
     */
    private void loadFruits() {
        // If this page fails, fail lowers pageNum again, so the next load-more asks for the same
        // page.
        pageNum++;
        initData();
    }

    /**
     * 刷新加载
     */
    private void RefreshFruits() {
        // Clearing the id box and type label makes initData send empty landmarkId and
        // landmarkType, which gives an unfiltered first page.
        pageNum = 1;
        landmarkTypeID = "";
        landmarkNum.setText("");
        insAds.setText("");
        initData();
    }

    @OnClick({R.id.back_img, R.id.scan_img, R.id.iv_serch, R.id.ins_ads})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                Map<String, Serializable> map = new HashMap<>();
                map.put("market_id", market_id);
                map.put("type", "1");//1新增   2编辑
                toActivity(AddLandMarkActivity.class, map, false);
                break;
            case R.id.ins_ads://地标类型
                showLMSelection();
                break;
            case R.id.iv_serch:
                // Search keeps the typed id and chosen type but restarts at page 1, so success
                // replaces the list instead of appending to it.
                pageNum = 1;
                initData();
                break;
        }
    }

    /**
     * 地标种类筛选框
     */
    private void showLMSelection() {
        // The popup is anchored to insAds when it is first created.
        if (pp == null) {
            pp = PopWindowHelp.getSingleton()
                    .getMyPopWindow(this, R.layout.dlalog_choose_lm, insAds);
        }
        pp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        PopWindowHelp.getSingleton().showAsDropDown(pp, this, true);
        // This local rcy hides the field of the same name; it is the list inside the popup.
        RecyclerView rcy = (RecyclerView) pp.getView().findViewById(R.id.text1);
        rcy.setLayoutManager(new LinearLayoutManager(LandMarkActivity.this));
        rcy.setItemAnimator(new DefaultItemAnimator());
        rcy.setAdapter(lmadapter);
        //地标类型 item 点击监听
        lmadapter.setOnItemClickListeners(new LMChooseAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(LandMarkTypeBean.ArrayBean data) {
                pp.dismiss();
                // Picking a type only stores the filter and its label; the list reloads when
                // search is tapped.
                landmarkTypeID = data.getTypeId();
                insAds.setText(data.getTypeName());
            }
        });
    }

    /**
     * 获取 地标种类 列表
     */
    private void getLMSelection() {
        JSONObject jsond = new JSONObject();
        jsond.put("marketId", market_id);
        jsond.put("tag", "0");
        // DESAllUtils.DESAll turns the JSON into the string map that httpUtils posts; initData
        // does the same.
        HashMap<String, String> s = DESAllUtils.DESAll(jsond);
        showProgressDialog(R.string.base_post_war);
        // The RequestMeth.landmarkTypeList tag lets success and fail tell this reply from a list
        // reply.
        httpUtils.post("landmark/landmarkTypeList", s, new Events<>(RequestMeth.landmarkTypeList), 1, LandMarkActivity.this, ContractInfoBean.class);
    }

    /**
     * 获取列表
     */
    private void initData() {
        JSONObject jsond = new JSONObject();
        jsond.put("pageNum", pageNum);
        jsond.put("pageSize", pageSize);
        // Raw text of the search box; empty when the box is blank.
        jsond.put("landmarkId", landmarkNum.getText().toString());
        jsond.put("landmarkType", landmarkTypeID);
        jsond.put("marketId", market_id);
        HashMap<String, String> s = DESAllUtils.DESAll(jsond);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("landmark/landmarkList", s, new Events<>(RequestMeth.landmarkList), 1, LandMarkActivity.this, UserRoleBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String result) {
        // Once the screen is destroyed the response is dropped, including the dialog dismissal.
        if (isDestory)
            return;
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case landmarkList:
                // Filters stay after a list response, so load-more asks for the next page of the same
                // search; refresh clears them.
                LandMarkBean bean = JsonUtils.getBean(result, LandMarkBean.class);
                // Page 1 replaces the rows and later pages append. Example: search sets pageNum to
                // 1, so the list is cleared and gets rows 1 to 10; load-more sets pageNum to 2 and
                // appends rows 11 to 20.
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getRows());
                ada.notifyDataSetChanged();
                break;
            case landmarkTypeList:
                LandMarkTypeBean re = JsonUtils.getBean(result, LandMarkTypeBean.class);
                // An empty type array leaves the earlier options in place.
                if(re.getArray().size()>0){
                    lmtypelist.clear();
                    lmtypelist.addAll(re.getArray());
                    lmadapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object o) {
        dismissProgressDialog();
        // The rollback runs before the isDestory check. Example: page 3 fails, pageNum goes back
        // to 2, and the next load-more asks for page 3 again.
        if (events.type == RequestMeth.landmarkList && pageNum > 1)
            pageNum--;
        if (isDestory)
            return;
        // The failure object is cast to Error; its message is shown and the same error is handed
        // to toLogin.
        Error e = (Error) o;
        showMsg(e.getMsg());
        toLogin(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // success and fail read this flag.
        isDestory = true;
    }
}
