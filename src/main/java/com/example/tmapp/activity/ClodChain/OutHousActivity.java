/*
 * Lists outbound warehouse orders for the market_id passed in the intent, page by page, and lets
 * the user view an order's goods or release it. Every request goes to coldChain/api through
 * DESAllUtils.DESAllClod with a path inside the payload, and success() dispatches on the
 * RequestMeth carried in Events. pageNum is shared by the list request, the refresh and load-more
 * handlers and fail(), and decides whether a page replaces or extends the adapter. A scanned order
 * code opens OutHousScanInfoActivity, and a result code of 120 from it triggers a reload from page
 * 1.
 */
package com.example.tmapp.activity.ClodChain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.OutHouseInfoAda;
import com.example.tmapp.adapter.OutHouseListAda;
import com.example.tmapp.bean.DefuleBean;
import com.example.tmapp.bean.OutHouseBean;
import com.example.tmapp.bean.OutHouseInfoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.example.tmapp.view.PopWindowHelp;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 说    明：出库管理。出库单列表（分页），点行查看商品，"出库"按钮员工放行；扫订单码进入出库登记
 */
public class OutHousActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "OutHousActivity";
    private OutHouseListAda ada;
    private OutHouseInfoAda infoAda;
    private MyPopupWindow pp;//商品明细弹框
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Request codes for onActivityResult; the same number 120 as REGISTER_OK is also compared
     * there as the result code.
     */
    private int SCAN_RESULT_OK = 666;
    private int REGISTER_OK = 120;
    private String market_id;
    /**
     * Set in onDestroy so that responses arriving after the activity is gone skip UI work.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_house);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        initView();
    }

    private void initView() {
        market_id = getIntent().getStringExtra("market_id");
        findViewById(R.id.back_img).setOnClickListener(v -> finishActivity());
        findViewById(R.id.scan_btn).setOnClickListener(v -> {
            // Without camera permission the tap only requests it; the scanner starts from here
            // only when permission is already held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
            } else {
                startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_RESULT_OK);
            }
        });
        RecyclerView rcy = findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        ada = new OutHouseListAda();
        rcy.setAdapter(ada);
        // Both row callbacks share post(), and the state argument is not used here.
        ada.setOnItemClickListeners((orderId, state) -> post(orderId, "/outRepertory/detail", RequestMeth.outRepertorydetail));
        ada.setOnItemCommitClickListeners(orderId -> post(orderId, "/outRepertory/pass", RequestMeth.outRepertorypass));
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> {
            RefreshFruits();
            // The refresh indicator is closed at once, not when the response arrives.
            layout.finishRefresh(true);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is advanced before the request, and fail() steps it back: a failed load of
            // page 3 leaves pageNum at 2, so the next pull asks for page 3 again.
            pageNum++;
            initData();
            layout.finishLoadMore(true);
        });
        RefreshFruits();
    }

    /**
     * Resetting to page 1 makes the response replace the list instead of appending to it.
     */
    private void RefreshFruits() {
        pageNum = 1;
        initData();
    }

    /**
     * 出库单列表
     */
    private void initData() {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("marketId", market_id);
        showProgressDialog(R.string.base_post_war);
        // The URL is always coldChain/api and the real path travels inside the encrypted body;
        // success() parses the raw reply string itself with Gson.
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, "/outRepertory/list"), new Events<>(RequestMeth.outRepertory), 1, this, OutHouseBean.class);
    }

    /**
     * 商品明细 / 员工放行：订单id + 市场id
     */
    private void post(String orderId, String url, RequestMeth meth) {
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        object.put("marketId", market_id);
        showProgressDialog(R.string.base_post_war);
        // Detail and release send the same body; the RequestMeth alone decides which success
        // branch handles the reply.
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, url), new Events<>(meth), 1, this, DefuleBean.class);
    }

    private void showInfo(OutHouseInfoBean.DataBean data) {
        // The popup and its adapter are built on first use and then reused, so later calls only
        // swap the goods list.
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dlalog_outhouse_info, findViewById(R.id.title_layout));
            RecyclerView rcy = pp.getView().findViewById(R.id.rcy_info);
            rcy.setLayoutManager(new LinearLayoutManager(this));
            infoAda = new OutHouseInfoAda();
            rcy.setAdapter(infoAda);
        }
        pp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        infoAda.resetItems(data.getOutRepertoryGoodsList());
        PopWindowHelp.getSingleton().showAsDropDown(pp, this, true);
    }

    @Override
    public void success(Events<Enum<?>> tag, String o) {
        // After destroy the callback returns before touching the progress dialog or any view.
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) (tag.type)) {
            case outRepertory:
                Log.e(TAG, "出库单列表:" + o);
                OutHouseBean bean = getGson().fromJson(o, OutHouseBean.class);
                // A nonzero code shows the server message and leaves the list unchanged.
                if (bean.getCode() != 0) {
                    showMsg(bean.getMsg());
                } else if (pageNum == 1) {
                    ada.resetItems(bean.getData().getList());
                } else {
                    ada.addItems(bean.getData().getList());
                }
                break;
            case outRepertorydetail:
                OutHouseInfoBean info = getGson().fromJson(o, OutHouseInfoBean.class);
                if (info.getCode() == 0) {
                    showInfo(info.getData());
                } else {
                    showMsg(info.getMsg());
                }
                break;
            case outRepertorypass:
                DefuleBean defuleBean = getGson().fromJson(o, DefuleBean.class);
                if (defuleBean.getCode() == 0) {
                    showMsg(defuleBean.getData().getSuccessMsg());
                    // After a successful release the list is fetched again from page 1.
                    RefreshFruits();
                } else {
                    showMsg(defuleBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> tag, Object o) {
        dismissProgressDialog();
        // Only a failed list load rolls back the counter that load-more advanced; on page 1 it
        // stays at 1.
        if (tag.type == RequestMeth.outRepertory && pageNum > 1) {
            pageNum--;
        }
        if (isDestory) {
            return;
        }
        // The failure object must be an Error for this cast to succeed.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) o;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the scanner returns no intent, nothing happens.
        if (requestCode == SCAN_RESULT_OK && data != null) {
            // SCAN_RESULT is the extra read for the decoded text.
            String orderCode = data.getStringExtra("SCAN_RESULT");
            if (orderCode.equals("")) {
                ToastManager.show(this, "扫描失败，扫描结果为空");
            } else {
                // The order code and market id are passed on, and the registration screen's result
                // comes back under REGISTER_OK.
                startActivityForResult(new Intent(this, OutHousScanInfoActivity.class).putExtra("order_code", orderCode).putExtra("market_id", market_id), REGISTER_OK);
            }
        } else if (requestCode == REGISTER_OK && resultCode == 120) {
            //登记完成，刷新列表
            RefreshFruits();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
