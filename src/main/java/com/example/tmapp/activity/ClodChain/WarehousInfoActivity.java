/*
 * Shows one stock-in batch, chosen by the msrNum extra, and lets the user approve it while it is
 * still pending. initView reads the intent extras and uses type to pick one of two detail
 * requests. The reply comes back to success, which switches on the RequestMeth tag to fill the
 * header views and the list. In pending mode the commit button posts the approval through check(),
 * and a successful reply closes the screen. onDestroy sets isDestory so that late replies stop
 * touching the views.
 */
package com.example.tmapp.activity.ClodChain;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.WareHouseInfoAda;
import com.example.tmapp.bean.DefuleBean;
import com.example.tmapp.bean.MerchantBean;
import com.example.tmapp.bean.WarehouseBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;

/**
 * 说    明：入库详情
 */
public class WarehousInfoActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_whinState)
    TextView tv_whinState;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_msrNum)
    TextView tvMsrNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_subCategory)
    TextView tvSubCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    private static final String TAG = "WarehousInfoActivity";
    /**
     * Set only in onDestroy. success and fail read it so a reply that arrives after the screen is
     * gone is ignored.
     */
    private boolean isDestory = false;
    /**
     * Copied from the intent in initView. A type of "1" selects the pending flow and any other
     * value the history flow, and market_id is read only by check().
     */
    private String msrNum, type, market_id;
    private WareHouseInfoAda ada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_info);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        initView();
    }

    private void initView() {
        msrNum = getIntent().getStringExtra("msrNum");
        type = getIntent().getStringExtra("type");//1 待入库 2 历史详情
        market_id = getIntent().getStringExtra("market_id");
        contentText.setVisibility(View.VISIBLE);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        ada = new WareHouseInfoAda();
        rcy.setAdapter(ada);
        // The intent must carry type, because equals on a null type throws. Only "1" relabels the
        // commit button; any other value keeps the text the layout gave it.
        if (type.equals("1")) {
            tvCommit.setText("审核通过");
            contentText.setText("待入库");
            warehouse("1");
        } else {
            contentText.setText("历史已入库");
            warehouse("2");
        }
    }

    /**
     * 入库
     */
    private void warehouse(String check) {
        JSONObject object = new JSONObject();
        object.put("msrNum", msrNum);
        // The dialog opened here is closed in success or fail, except when success runs after
        // onDestroy.
        showProgressDialog(R.string.base_post_war);
        // Both requests send the same msrNum body and are parsed in success, so the RequestMeth
        // tag chosen here is what routes the reply.
        if (check.equals("1")) {
            httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, "/repertoryCheck/checkGoods"), new Events<>(RequestMeth.checkGoods), 1, this, MerchantBean.class);
        } else {
            httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, "/repertoryCheck/historyDetails"), new Events<>(RequestMeth.warehouse), 1, this, MerchantBean.class);
        }
    }

    @OnClick({R.id.back_img, R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.tv_commit:
                // In pending mode the button submits the approval; in history mode it only closes
                // the screen, as the back arrow does.
                if (type.equals("1")) {
                    check();
                } else {
                    finishActivity();
                }
                break;
        }
    }


    /**
     * 入库确认审核
     */
    private void check() {
        JSONObject object = new JSONObject();
        // Unlike the detail requests, the approval also sends marketId, taking whatever market_id
        // the intent carried.
        object.put("marketId", market_id);
        object.put("msrNum", msrNum);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("coldChain/api", DESAllUtils.DESAllClod(object, "/repertoryCheck/check"), new Events<>(RequestMeth.repertoryCheck), 1, this, MerchantBean.class);
    }

    @Override
    public void success(Events<Enum<?>> tag, String o) {
        // This returns before dismissProgressDialog, so a reply after onDestroy leaves the dialog
        // as it is.
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        // The cast holds because every request in this class is sent with a RequestMeth tag; any
        // constant not listed here falls through with no effect.
        switch ((RequestMeth) (tag.type)) {
            case warehouse:
                Log.e(TAG, "历史详情:" + o);
                WarehouseBean bean = getGson().fromJson(o, WarehouseBean.class);
                if (bean.getCode() == 0) {
                    ada.resetItems(bean.getData().getToAuditSpecsList());
                    if (bean.getData().getToAuditSpecsList().size() > 0) {
                        // Only the first spec's unit is checked. "0" hides the count column and
                        // renames the weight header, and nothing in this class makes tvNum visible
                        // again.
                        if (bean.getData().getToAuditSpecsList().get(0).getUnit().equals("0")) {
                            tvNum.setVisibility(View.GONE);
                            tvWeight.setText("重量");
                        }
                    }
                    // History mode hides the state label only when whinState is empty; any
                    // non-empty value leaves the label as the layout set it.
                    if (bean.getData().getWhinState().isEmpty()) {
                        tv_whinState.setVisibility(View.GONE);
                    }
                    tvName.setText(bean.getData().getMerchantName());
                    tvMsrNum.setText("批次号:" + bean.getData().getMsrNum());
                    tvCategory.setText(bean.getData().getCategory());
                    tvSubCategory.setText(bean.getData().getSubCategory());
                    tvOrigin.setText(bean.getData().getOrigin());
                } else {
                    showMsg(bean.getMsg());
                }
                break;
            case checkGoods:
                Log.e(TAG, "入库详情:" + o);
                WarehouseBean bean1 = getGson().fromJson(o, WarehouseBean.class);
                if (bean1.getCode() == 0) {
                    ada.resetItems(bean1.getData().getToAuditSpecsList());
                    if (bean1.getData().getToAuditSpecsList().size() > 0) {
                        if (bean1.getData().getToAuditSpecsList().get(0).getUnit().equals("0")) {
                            tvNum.setVisibility(View.GONE);
                            tvWeight.setText("重量");
                        }
                    }
                    // Pending mode shows the state label only when whinState is exactly "1", and
                    // hides it for every other value.
                    if (bean1.getData().getWhinState().equals("1")) {
                        tv_whinState.setVisibility(View.VISIBLE);
                    } else {
                        tv_whinState.setVisibility(View.GONE);
                    }
                    tvName.setText(bean1.getData().getMerchantName());
                    tvMsrNum.setText("批次号:" + bean1.getData().getMsrNum());
                    tvCategory.setText(bean1.getData().getCategory());
                    tvSubCategory.setText(bean1.getData().getSubCategory());
                    tvOrigin.setText(bean1.getData().getOrigin());
                } else {
                    showMsg(bean1.getMsg());
                }
                break;
            case repertoryCheck:
                Log.e(TAG, "入库审核:" + o);
                DefuleBean bean2 = getGson().fromJson(o, DefuleBean.class);
                // On code 0 the server's success text is shown and the screen closes; any other
                // code shows the message and keeps the screen open.
                if (bean2.getCode() == 0) {
                    showMsg(bean2.getData().getSuccessMsg());
                    finishActivity();
                } else {
                    showMsg(bean2.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> tag, Object o) {
        // Unlike success, this dismisses the dialog before checking isDestory.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // The cast assumes fail always receives an http Error. toLogin gets the same error after
        // its message is shown.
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
