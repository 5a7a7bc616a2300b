/*
 * Shows a paged list of merchants for one market, filtered by four radio buttons, with
 * pull-to-refresh, load-more and a camera scan entry. On create it asks for the market list, and
 * that response fills the spinner. The selected market's ID then drives the merchant-list requests
 * built in initData. Each answer comes back through success or fail and is dispatched by its event
 * type. pageNum, query_type and marketId are shared state that every request reads; a page-1
 * response replaces the list and later pages append to it. Opening a merchant records its page and
 * row, so that coming back reloads pages up to that one and scrolls to the row.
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.tmapp.adapter.MerchantAdapter;
import com.example.tmapp.bean.MarketBean;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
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

public class MerchantActivity extends BaseActivity implements OnRequestListener {
    private final String TAG = "MerchantActivity";
    //商户列表
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;//扫码图
    @BindView(R.id.type_layout)
            LinearLayout typeLayout;
    @BindView(R.id.spinner_view)
    Spinner spinnerView;
    @BindView(R.id.merchant_all)
    RadioButton merchantAll;
    @BindView(R.id.merchant_license)
    RadioButton merchantLicense;
    @BindView(R.id.merchant_ok)
    RadioButton merchantOk;
    @BindView(R.id.merchant_double)
    RadioButton merchantDouble;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MerchantAdapter merchantAdapter;

    @BindView(R.id.back_img)
    LinearLayout backImg;
    /**
     * Request code for the scanner activity; onActivityResult only reacts to results carrying this
     * code.
     */
    private int SCAN_RESULT_OK = 666;//扫码
    /**
     * The same list instance is handed to MerchantAdapter, so success mutates it in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    private List<MerchantBean.ListBean.RowsBean> list = new ArrayList<>();


    /**
     * 1-based page of the last request; it is reset to 1 by refresh and by a market change, raised
     * by loadFruits and lowered again by fail.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Filter sent with each merchant request: "" for all, or "1", "2", "3" from the other radio
     * buttons.
     */
    private String query_type = "";
    //市场 ID
    private String marketId = "";
    /**
     * activity_position and activity_pageNum record the row and page of the merchant last opened.
     * When they are nonzero, a page-1 reload keeps loading pages and then scrolls back to that
     * row. Refresh and load-more reset both to 0.
     */
    private int activity_position = 0;
    private int activity_pageNum = 0;
    private boolean isRestart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(MerchantActivity.this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.scan);
        // initView must run first, because the market response leads to merchant responses that
        // use merchantAdapter and recyclerView.
        initView();
        postMerchantCode();
    }

    private void initData() {
        Log.e(TAG, "marketId:" + marketId);
        JSONObject postData = new JSONObject();
        // Paging numbers are sent as strings. keywords is always empty here, and the payload is
        // passed through DESAllUtils.DESAll before posting.
        postData.put("pageNum", "" + pageNum);
        postData.put("pageSize", "" + pageSize);
        postData.put("query_type", query_type);
        postData.put("keywords", "");
        postData.put("market_id", marketId);
        // The MERCHANTLIST event type is what routes the reply to the merchant branch of success
        // or fail.
        httpUtils.post("merchant/selectMerchantList",
                DESAllUtils.DESAll(postData), new Events<Enum<?>>(RequestMeth.MERCHANTLIST), 1, this,
                MerchantBean.class);
    }

    @OnClick({R.id.back_img, R.id.merchant_all, R.id.merchant_license, R.id.merchant_ok, R.id.merchant_double, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img://扫码
                // Without camera permission it only asks, with request code 1000.
                // onRequestPermissionsResult starts the scanner once the permission is granted.
                if (ContextCompat.checkSelfPermission(MerchantActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(MerchantActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivityForResult(new Intent(MerchantActivity.this, CaptureActivity.class), SCAN_RESULT_OK);
                }
                break;
            case R.id.merchant_all:
                // Each filter button sets query_type and reloads from page 1. With no market
                // chosen yet, RefreshFruits sends nothing.
                query_type = "";
                RefreshFruits();
                break;
            case R.id.merchant_license:
                query_type = "1";
                RefreshFruits();
                break;
            case R.id.merchant_ok:
                query_type = "2";
                RefreshFruits();
                break;
            case R.id.merchant_double:
                query_type = "3";
                RefreshFruits();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化 view
     * 初始化 RecylerView
     **/
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        //初始化刷新控件
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);//商户列表

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        merchantAdapter = new MerchantAdapter(this, list);
        recyclerView.setAdapter(merchantAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新数据
                activity_pageNum = 0;
                activity_position = 0;
                Log.e(TAG, "onRefresh");
                RefreshFruits();
                // The indicator is finished at once with success, without waiting for the response
                // that RefreshFruits triggers.
                refreshlayout.finishRefresh(true);//传入false表示刷新失败
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Clearing the saved page and row stops success from chaining extra pages or
                // scrolling after a manual load-more.
                activity_pageNum = 0;
                activity_position = 0;
                Log.e(TAG, "onLoadMore");
                loadFruits();
                refreshlayout.finishLoadMore(true);//传入false表示加载失败
            }
        });

        merchantAdapter.setonItemClickListener(new MerchantAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                activity_position = position;
                // The current pageNum is saved as the target page. For example, opening row 23
                // while page 3 is loaded saves 23 and 3 for the reload that onRestart starts.
                activity_pageNum = pageNum;
                Map<String, Serializable> map = new HashMap<>();
                map.put("merchant_id", list.get(position).getMerchant_id());
                toActivity(MerchantInfoActivity.class, map, false);
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();//后退返回
        // Reloads from page 1 on each return. success then reloads pages up to activity_pageNum so
        // that the saved row exists again.
        RefreshFruits();
    }

    public void initSpinner(JSONArray jsonArray) {
        List<SpinnerData> spinnerList = SpinnerUtils.getSpinnerList(jsonArray);
        ArrayAdapter<SpinnerData> arrayAdapter = new ArrayAdapter<SpinnerData>(this, R.layout.simple_spinner_item_white, spinnerList);
        spinnerView.setAdapter(arrayAdapter);
        //设定 起始状态
        spinnerView.setSelection(0, true);
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, long id) {
                //文字靠左、垂直居中
                TextView selectView = (TextView) view2;
                selectView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // A new market restarts at page 1, and the page-1 response clears the old
                // merchants. An empty ID sends no request.
                marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
                pageNum = 1;
                Log.e(TAG, "marketId22222:" + marketId);
                if (!marketId.isEmpty()) {
                    initData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the first market right away instead of waiting for a selection event.
        marketId = ((SpinnerData) spinnerView.getSelectedItem()).GetID();
        Log.e(TAG, "marketId11111:" + marketId);
        if (!marketId.isEmpty()) {
            initData();
        }
    }


    private void loadFruits() {
        // pageNum is raised before the request. If the request fails, fail lowers it again so the
        // next load-more asks for the same page.
        pageNum++;
        initData();
    }

    private void RefreshFruits() {
        pageNum = 1;
        // Every merchant request needs a market, so nothing is sent until the spinner yields a
        // non-empty ID.
        if (!marketId.isEmpty()) {
            initData();
        }
    }

    //获取市场列表
    private void postMerchantCode() {
        JSONObject postData = new JSONObject();
        // Dismissed by the merchant-list response, by an empty market list, or by fail.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("merchant/selectMarketList", DESAllUtils.DESAll(postData), new Events<Enum<?>>(RequestMeth.MARKETLIST), 1, this,
                MarketBean.class);
    }

    private boolean isDestory = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void success(Events<Enum<?>> event, String response) {
        // Responses that arrive after onDestroy are dropped before they touch any view.
        if (isDestory) {
            return;
        }
        RequestMeth requestMeth = (RequestMeth) event.type;
        switch (requestMeth) {
            case MERCHANTLIST:
                dismissProgressDialog();
                Log.e(TAG, "商户列表:" + response);
                MerchantBean.ListBean bean = JsonUtils.getBean(response, MerchantBean.ListBean.class);

                // Only page 1 clears the list; an empty first page shows "(0)" and returns. An
                // empty later page appends nothing, but the total is still updated.
                if (pageNum == 1) {
                    list.clear();
                    if (bean.getRows().size() == 0) {
                        ToastManager.show(MerchantActivity.this, "商户列表为空");
                        merchantAdapter.notifyDataSetChanged();
                        contentText.setText("(0)");
                        return;
                    }
                }

                for (int i = 0; i < bean.getRows().size(); i++) {
                    list.add(bean.getRows().get(i));
                }
                // The count shows the server's total, not the number of rows loaded so far.
                contentText.setText("(" + bean.getTotal() + ")");

                merchantAdapter.notifyDataSetChanged();

                // Loads page after page until the saved one is reached. For a saved page 3: page 1
                // leads to page 2, page 2 leads to page 3, and page 3 stops the chain.
                if (pageNum < activity_pageNum) {
                    loadFruits();
                }

                // The scroll runs only once the list is long enough. With row 23 and pages of 10,
                // pages 1 and 2 (10 and 20 rows) skip it, and page 3 (30 rows) scrolls.
                if (activity_position > 0 && activity_position <= list.size()) {
                    recyclerView.smoothScrollToPosition(activity_position);
                }

                break;
            case MARKETLIST:
                // 获取得到 listBean
                MarketBean.ListBean mbean = JsonUtils.getBean(response, MarketBean.ListBean.class);
                // An empty market list ends the flow here, so no spinner is built and no merchant
                // request is sent.
                if (mbean.getArray().size() == 0) {
                    ToastManager.show(MerchantActivity.this, "市场列表为空");
                    dismissProgressDialog();
                    return;
                }
                // The market entries are copied into a JSONArray, because
                // SpinnerUtils.getSpinnerList builds the spinner items from one.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < mbean.getArray().size(); i++) {
                    jsonArray.add(mbean.getArray().get(i));
                }

                initSpinner(jsonArray);
                break;

        }
    }

    @Override
    public void fail(Events<Enum<?>> event, Object object) {
        // The progress dialog is dismissed before the destroyed check, so a late failure still
        // removes it.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // Undoes the increment from loadFruits so the failed page is asked for again; page 1 is
        // never lowered.
        if (event.type == RequestMeth.MERCHANTLIST && pageNum > 1) {
            pageNum--;
        }
        // The failure object is treated as the app's Error type. Its message is shown, and it is
        // then passed to toLogin.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) object;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(MerchantActivity.this, CaptureActivity.class), SCAN_RESULT_OK);
            } else {
                ToastManager.show(MerchantActivity.this,
                        "相机权限已被禁止,请在设置中打开");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored. The scanned text is read from the "SCAN_RESULT"
        // extra and sent on to ScanActivity under the key "result".
        if (requestCode == SCAN_RESULT_OK && data != null) {
            String content = data.getStringExtra("SCAN_RESULT");
            if (content.equals("")) {
                ToastManager.show(MerchantActivity.this, "扫描失败，扫描结果为空");
            } else {
                HashMap<String, Serializable> map = new HashMap<>();
                map.put("result", content);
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
