/*
 * Shows a paged list of merchants for one market, filtered by the expiry state chosen in the tabs,
 * and offers a camera scan whose result is handed to ScanActivity. Startup runs in a fixed order:
 * onCreate wires the list and the tabs, then asks for the market list. The MARKETLIST response
 * fills the spinner, and initSpinner issues the first merchant request. Tabs, spinner,
 * pull-to-refresh and load-more all go through initData, which reads the shared pageNum,
 * query_type and marketId fields. The shared success and fail callbacks route each response by its
 * RequestMeth tag and ignore responses that arrive after onDestroy.
 */
package com.example.tmapp.activity.Claim;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.tmapp.adapter.PoliceWarAdapter;
import com.example.tmapp.bean.MarketBean;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.google.android.material.tabs.TabLayout;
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

public class PoliceActivity extends BaseActivity implements OnRequestListener {
    private final String TAG = "PoliceActivity";
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.spinner_view)
    Spinner spinnerView;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private RecyclerView recyclerView;
    private PoliceWarAdapter policewarAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Used as the request code for CaptureActivity, and onActivityResult matches on it to
     * recognise the scan result.
     */
    private int SCAN_RESULT_OK = 666;
    /**
     * The adapter holds this same instance, so rows are only cleared or appended in place and then
     * announced with notifyDataSetChanged. Reassigning the field would detach the adapter.
     */
    private List<MerchantBean.ListBean.RowsBean> list = new ArrayList<>();
    /**
     * pageNum 1 means the response replaces the list, and any higher page is appended. loadFruits
     * raises it and fail lowers it again.
     */
    private int pageNum = 1, pageSize = 10;//分页参数
    private String query_type = "4";//4即将过期，5:已经过期
    private String marketId = "";
    /**
     * Makes the first selection of tab 0 do nothing, because it happens during tab setup before
     * any market is known. The spinner then makes the first merchant request itself.
     */
    private boolean isFirst = true;
    //销毁标记
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.scan);
        // The adapter and list views must exist before any response arrives, so initView runs
        // before the market request.
        initView();
        addTabLayout();
        postMerchantCode();
    }

    /**
     * 请求市场列表
     */
    private void postMerchantCode() {
        JSONObject json = new JSONObject();
        // With a non-empty market list this dialog stays up until the first merchant response
        // arrives, because only the POLICELIST branch, the empty-market branch and fail dismiss
        // it.
        showProgressDialog(R.string.base_post_war);
        // The MARKETLIST tag is what sends the reply to the market branch of success.
        httpUtils.post("merchant/selectMarketList", DESAllUtils.DESAll(json), new Events<>(RequestMeth.MARKETLIST),
                1, this, MarketBean.class);
    }

    /**
     * tablayout设置
     */
    public void addTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setitem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Drops any custom view so the tab falls back to its plain text title.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab order is significant: setitem maps index 0 to query_type "4" and index 1 to "5".
        String[] titles = new String[]{"即将过期", "已过期"};
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Selecting tab 0 goes through the listener above, so isFirst absorbs it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 对点击选项进行判定
     */
    private void setitem(int position) {
        // Each real tab change restarts paging at page 1 with the new query_type.
        switch (position) {
            case 0:
                if (isFirst) {
                    isFirst = false;
                } else {
                    query_type = "4";
                    RefreshFruits();
                }
                break;
            case 1:
                query_type = "5";
                RefreshFruits();
                break;
        }
    }

    @OnClick({R.id.back_img, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                // Without camera permission the scanner is not opened yet. The request code 1000
                // is matched in onRequestPermissionsResult, which opens the scanner if the user
                // grants it.
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请相机权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_RESULT_OK);
                }
                break;
        }
    }

    /**
     * Builds the merchant query from the current paging, expiry and market fields with an empty
     * keyword. For example, after two load-mores it sends pageNum 3 with pageSize 10. The
     * POLICELIST branch of success handles the reply.
     */
    private void initData() {
        JSONObject json = new JSONObject();
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        json.put("query_type", query_type);
        json.put("keywords", "");
        json.put("market_id", marketId);
        /**查询商户列表*/
        httpUtils.post("merchant/selectMerchantList", DESAllUtils.DESAll(json), new Events<>(RequestMeth.POLICELIST),
                1, this, MerchantBean.class);
    }

    /**
     * Fills the spinner from the market array and selects the first entry before attaching the
     * listener. It then reads the selected ID directly and loads page 1 for that market.
     */
    public void initSpinner(JSONArray array) {
        List<SpinnerData> list = SpinnerUtils.getSpinnerList(array);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_white, list);
        spinnerView.setAdapter(adapter);
        spinnerView.setSelection(0, true);// 设置默认选中项，此处为默认选中第一个值
        //选择列表监听
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view is cast to TextView, so the spinner item layout's root must be
                // a TextView.
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                //选择之后更新商户列表
                marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
                Log.e(TAG, "marketId22222:" + marketId);
                // A market change restarts paging so the reply replaces the old market's rows.
                pageNum = 1;
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
        Log.e(TAG, "marketId11111:" + marketId);
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        policewarAdapter = new PoliceWarAdapter(this, list);
        recyclerView.setAdapter(policewarAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                // The refresh indicator is closed straight away rather than when the reply
                // arrives. The same applies to load-more below.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
        policewarAdapter.setOnItemClickListener(new PoliceWarAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //跳转到商户详情界面
                Map map = new HashMap<>();
                // position indexes the shared list, which is the adapter's data, so the two stay
                // aligned.
                map.put("merchant_id", list.get(position).getMerchant_id());
                toActivity(MerchantInfoActivity.class, map, false);
            }
        });
    }

    private void loadFruits() {
        // The page number is raised before the request, and fail rolls it back if the request
        // fails.
        pageNum++;
        initData();
    }

    /**
     * 刷新
     */
    private void RefreshFruits() {
        pageNum = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void success(Events<Enum<?>> events, String result) {
        // Ignores responses that arrive after onDestroy.
        if (isDestory) return;
        switch ((RequestMeth) events.type) {
            case POLICELIST:/** 商户数据*/
                dismissProgressDialog();
                Log.e(TAG, "商户列表:" + result);
                MerchantBean.ListBean data = JsonUtils.getBean(result, MerchantBean.ListBean.class);
                // On page 1 the old rows are dropped first. An empty first page shows a toast,
                // sets the count to "(0)" and returns early. An empty later page just appends
                // nothing.
                if (pageNum == 1) {
                    list.clear();
                    if (data.getRows().size() == 0) {
                        Log.e(TAG, "data.getRows().size():" + data.getRows().size());
                        ToastManager.show(this, "商户列表为空");
                        policewarAdapter.notifyDataSetChanged();
                        contentText.setText("(0)");
                        return;
                    }
                }
                for (int i = 0; i < data.getRows().size(); i++) {
                    list.add(data.getRows().get(i));
                }
                // The header shows the server total, not the loaded count. For example, a total of
                // 23 shows "(23)" while only 10 rows are loaded.
                contentText.setText("(" + data.getTotal() + ")");
                policewarAdapter.notifyDataSetChanged();
                break;
            case MARKETLIST:/** 市场列表*/
                // An empty market list stops here, so no merchant request is ever made. Otherwise
                // the entries are copied into a JSONArray for SpinnerUtils.
                MarketBean.ListBean marketlist = JsonUtils.getBean(result, MarketBean.ListBean.class);
                if (marketlist.getArray().size() == 0) {
                    dismissProgressDialog();
                    ToastManager.show(this, "市场列表为空");
                    return;
                }
                JSONArray array = new JSONArray();
                for (int i = 0; i < marketlist.getArray().size(); i++) {
                    array.add(marketlist.getArray().get(i));
                }
                initSpinner(array);
                break;
            default:
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object object) {
        dismissProgressDialog();
        // Undoing the increment from loadFruits makes the next load-more ask for the same page
        // again.
        if (events.type == RequestMeth.POLICELIST && pageNum > 1) {
            pageNum--;
        }
        if (isDestory) return;
        // The failure payload is cast to Error, so every failure delivered here must carry that
        // type.
        Error error = (Error) object;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000: {
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_RESULT_OK);
                } else {
                    ToastManager.show(this, "相机权限已被禁止,请在设置中打开");
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result;
        // Only the scanner's reply with data attached is handled; the text is read from the
        // "SCAN_RESULT" extra.
        if (requestCode == SCAN_RESULT_OK && data != null) {
            result = data.getStringExtra("SCAN_RESULT");
            // A missing or empty scan text stays on this screen with a toast. Otherwise the text
            // is passed on under the key "result".
            if (result == null || result.equals("")) {
                ToastManager.show(this, "扫描失败，扫描结果为空");
            } else {
                HashMap<String, Serializable> map = new HashMap<>();
                map.put("result", result);
                toActivity(ScanActivity.class, map, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }
}
