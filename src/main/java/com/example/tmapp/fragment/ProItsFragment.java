/*
 * Lists the open repair orders of one market page by page, with pull-to-refresh and load-more, and
 * offers two actions on each order. The first action checks camera permission, opens a QR scanner
 * and reports the scanned text for the tapped order through reach. The second action requests the
 * order's detail and then opens ServiceActivity. The adapter shares the list field, which is
 * filled in place from repairsOrderList responses. The fields pageNum and itsID carry the paging
 * position and the tapped order between the click, the network callbacks and the activity results.
 */
package com.example.tmapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.TtFruit.ServiceActivity;
import com.example.tmapp.adapter.ProItsAdapter;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.ProNoBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProItsFragment extends BaseFragment implements OnRequestListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProItsAdapter ada;
    /**
     * Starts at 1, is raised by load-more and reset by refresh. success reads it to decide between
     * replacing and appending, and fail rolls it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String market_id = "";
    /**
     * Stays -1 until an item is tapped, and each later tap replaces it. reach and the
     * ServiceActivity launch both read it.
     */
    private int itsID = -1;
    /**
     * The same instance is given to the adapter, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<ProNoBean.RowsBean> list = new ArrayList<>();

    /**
     * Request code for the scanner activity, matched in onActivityResult.
     */
    private int SCAN_RESULT_OK = 666;

    public static ProItsFragment newInstance(String market_id) {
        Bundle args = new Bundle();
        args.putString("market_id", market_id);
        ProItsFragment fragment = new ProItsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pro_its;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);

        market_id = getArguments().getString("market_id");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        ada = new ProItsAdapter(getActivity(), list);
        recyclerView.setAdapter(ada);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshFruits();
                // The refresh indicator is stopped as soon as the request is sent, not when the
                // data arrives; load-more below works the same way.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });

        ada.setonItemClickListener(new ProItsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, int id) {
                itsID = id;
                switch (pos) {
                    case 1:
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // The scanner is opened from onRequestPermissionsResult once code 1000
                            // comes back granted.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                        } else {
                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), SCAN_RESULT_OK);
                        }
                        break;
                    case 2:
                        getInfo(itsID + "");
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        getData();
    }

    private void loadFruits() {
        pageNum++;
        getData();
    }

    private void RefreshFruits() {
        pageNum = 1;
        getData();
    }

    private void getData() {
        JSONObject paramObject = new JSONObject();
        paramObject.put("pageNum", pageNum);
        paramObject.put("pageSize", pageSize);
        paramObject.put("marketId", market_id);
        // Only orders with orderState "1" are requested.
        paramObject.put("orderState", "1");
        httpUtils.post("patrol/repairsOrderList", DESAllUtils.DESAll(paramObject), new Events<>(RequestMeth.repairsOrderList), 1, this, ContractlisBean.class);
    }

    private void getInfo(String id) {
        JSONObject paramObject = new JSONObject();
        paramObject.put("id", id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/repairsOrderDetail", DESAllUtils.DESAll(paramObject), new Events<>(RequestMeth.repairsOrderDetail), 1, this, ContractInfoBean.class);
    }

    @Override
    public void success(Events<Enum<?>> event, String responseText) {
        dismissProgressDialog();
        switch ((RequestMeth) event.type) {
            case repairsOrderList:
                Log.e("ProItsFragment", "查询报修订单列表1:" + responseText);
                ProNoBean bean = JsonUtils.getBean(responseText, ProNoBean.class);
                // Page 1 replaces the list and later pages append. For example, a refresh followed
                // by one load-more asks for page 2 and adds up to 10 more rows.
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getRows());
                ada.notifyDataSetChanged();
                break;
            // A successful reach reloads the list from page 1.
            case reach:
                RefreshFruits();
                break;
            case repairsOrderDetail:
                // The detail response body is not read here, and a successful reply only opens
                // ServiceActivity with the tapped id as a string.
                startActivityForResult(new Intent(getContext(), ServiceActivity.class).putExtra("itsID", itsID + ""), 111);
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> event, Object errorObj) {
        dismissProgressDialog();
        // A failed load-more undoes its page step. For example, if page 3 fails, pageNum goes back
        // to 2, so the next load-more asks for page 3 again.
        if (event.type == RequestMeth.repairsOrderList && pageNum > 1) {
            pageNum--;
        }
        Error error = (Error) errorObj;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // grantResults can be empty when the permission request is interrupted, which is why
            // the length is checked first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), SCAN_RESULT_OK);
            } else {
                showMsg("相机权限已被禁止,请在设置中打开");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked for the scanner, and only a missing result intent skips the
        // handling.
        if (requestCode == SCAN_RESULT_OK && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            Log.e("ProItsFragment", "result:" + result);
            // An empty scan result shows a message and sends no reach request.
            if (result.equals("")) {
                showMsg("扫描失败，扫描结果为空");
            } else {
                reach(result);
            }
        }
        // ServiceActivity returning code 120 to request 111 reloads the list from page 1.
        if (requestCode==111&&resultCode==120){
            RefreshFruits();
        }
    }

    private void reach(String merchantId) {
        JSONObject paramObject = new JSONObject();
        // The order id is the last tapped item, and the scanned text is sent as merchantId.
        paramObject.put("id", itsID);
        paramObject.put("merchantId", merchantId);
        paramObject.put("marketId", market_id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/reach", DESAllUtils.DESAll(paramObject), new Events<>(RequestMeth.reach), 1, this, ContractlisBean.class);
    }
}
