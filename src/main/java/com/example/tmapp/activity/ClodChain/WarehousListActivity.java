/*
 * Shows the paged stock-in history and opens a batch's detail when an item is tapped. Every load
 * goes through initData, which posts pageNum, pageSize and a search code to the checkHistory path.
 * success then replaces the list for page 1 or appends to it for later pages. Pull-to-refresh
 * clears the search and restarts at page 1, the search button restarts at page 1 with the typed
 * text, and load-more moves to the next page with the current search. pageNum is shared between
 * these paths and the reply handlers, and fail steps it back after a later page fails.
 */
package com.example.tmapp.activity.ClodChain;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.WareHouseListAda;
import com.example.tmapp.bean.CheckHistoryBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 说    明：入库历史记录
 */
public class WarehousListActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    private WareHouseListAda ada;
    /**
     * One-based page index. success compares it with 1 to choose between replacing and appending,
     * and fail decrements it only when it is above 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The last submitted search text. Refresh clears it and the search button sets it, so
     * load-more keeps paging the same filter.
     */
    private String searchCode = "";
    private static final String TAG = "WarehousListActivity";
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_list);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        initView();
    }

    private void initView() {
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("历史记录");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        ada = new WareHouseListAda();
        rcy.setAdapter(ada);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                // The refresh and load-more indicators finish as soon as the request is posted,
                // not when its reply arrives.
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
        ada.setOnItemClickListeners(new WareHouseListAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String item) {
                // The tapped item's string is passed as msrNum with type "2", so the detail screen
                // opens in history mode and does not need market_id.
                Map map = new HashMap();
                map.put("msrNum", item);
                map.put("type", "2");
                toActivity(WarehousInfoActivity.class, map, false);
            }
        });

        tvSerch.setOnClickListener(view -> {
            pageNum = 1;
            // Example: typing " A12 " and tapping search sets pageNum to 1 and searchCode to
            // "A12", so the reply replaces the list.
            searchCode = etSerch.getText().toString().trim();
            initData(searchCode);
        });

        // The first page loads as soon as the screen is built.
        RefreshFruits();
    }


    /**
     * 加载下一页
     */
    private void loadFruits() {
        // Moves to the next page and sends the code of the list being shown.
        pageNum++;
        initData(searchCode);
    }

    /**
     * 刷新页面
     */
    private void RefreshFruits() {
        // Resets both the page and the filter, so a refresh after a search shows the unfiltered
        // list.
        pageNum = 1;
        searchCode = "";
        initData("");
    }


    /**
     * 历史入库记录
     */
    private void initData(String code) {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        // code carries the search text. Refresh sends an empty string; load more repeats the current one.
        object.put("code", code);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, "/repertoryCheck/checkHistory"), new Events<>(RequestMeth.checkHistory), 1, this, CheckHistoryBean.class);
    }

    @OnClick({R.id.back_img, R.id.tv_serch})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.tv_serch:
                if (etSerch.getText().toString().isEmpty()) {
                    return;
                }
                break;
        }
    }

    @Override
    public void success(Events<Enum<?>> tag, String o) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) (tag.type)) {
            case checkHistory:
                Log.e(TAG, "入库历史记录:" + o);
                CheckHistoryBean bean = getGson().fromJson(o, CheckHistoryBean.class);
                if (bean.getCode() == 0) {
                    // This reads pageNum when the reply arrives. Example: after two load-mores
                    // pageNum is 3, so the reply is appended; after a search it is 1, so the list
                    // is replaced.
                    if (pageNum == 1) {
                        ada.resetItems(bean.getData().getList());
                    } else {
                        ada.addItems(bean.getData().getList());
                    }
                } else {
                    showMsg(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> tag, Object o) {
        dismissProgressDialog();
        // Example: load-more moves pageNum from 2 to 3; if that request fails it goes back to 2,
        // so the next load-more asks for page 3 again. This runs before the isDestory check.
        if (tag.type == RequestMeth.checkHistory && pageNum > 1) {
            pageNum--;
        }
        if (isDestory) {
            return;
        }
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) o;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
