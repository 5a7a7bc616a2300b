/*
 * Shows the item list of one order. onCreate binds the views and sets the title, then initView
 * reads order_id and merchant_type from the launching intent, attaches an adapter over a shared
 * list and posts a detail request. The activity is its own OnRequestListener, so success and fail
 * receive each response and branch on the RequestMeth carried in its Events. A detail response
 * refills the list; tapping a row opens WebViewActivity, and original_note fetches a page URL that
 * is shown in a web view dialog. isDestory stops callbacks from touching views after onDestroy.
 */
package com.example.tmapp.activity.Claim;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.OrderinfoAdapter;
import com.example.tmapp.bean.OrderinfoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity implements OnRequestListener {

    @BindView(R.id.back_img)
    LinearLayout backImg;

    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.order_list_view)
    ListView orderListView;

    /**
     * Text form of the order_id extra, sent in both the detail request and the original-bill
     * request.
     */
    private String order_id;
    /**
     * The adapter holds this same instance, so the list is only cleared and refilled in place,
     * never replaced; the row click reads from it by position.
     */
    private List<OrderinfoBean.ListBean.ArrayBean> list = new ArrayList<>();
    private OrderinfoAdapter orderinfoAdapter;

    private String TAG = "OrderInfoActivity";

    /**
     * Set in onDestroy and read by success and fail, because a response can arrive after the
     * activity is gone.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));

        contentText.setText("订单详情");
        contentText.setVisibility(View.VISIBLE);

        // initView runs after ButterKnife.bind because it uses orderListView.
        initView();

    }


    /**
     * Handles back_img and original_note; back_img is also bound to onClick below, so a back tap
     * reaches both methods.
     */
    @OnClick({R.id.back_img,R.id.original_note})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.original_note:
                // This request carries only order_id and shows no progress dialog; its response is
                // handled in success under ORIGINAL_BILL_DATA.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("order_id", order_id);

                httpUtils.post("h5/traceBill", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.ORIGINAL_BILL_DATA), 1, this, OrderinfoBean.class);

                break;
            case R.id.back_img:
                finishActivity();
                break;
        }

    }


    /**
     * Inflates web_view_dialog, loads url in its WebView with JavaScript and DOM storage on, and
     * shows it in an AlertDialog sized to 80% of the screen.
     */
    private void showAlertDialog(String url) {
        View webViewDialogView = LayoutInflater.from(this).inflate(R.layout.web_view_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(webViewDialogView).create();
        WebView webView = webViewDialogView.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);

        // The window changes come after show(), once the dialog's window is set up.
        alertDialog.show();
        //去除弹窗的白色背景
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);//点击外部区域关闭
        //获取dialog布局的参数
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        // Integer division runs before the multiplication: a width of 1080 gives 1080 / 10 * 8 =
        // 864, and 1085 also gives 864 because the remainder is dropped first.
        p.width = ScreenUtils.getScreenWidth(this) / 10 * 8;
        p.height = ScreenUtils.getScreenHeight(this) / 10 * 8;
        p.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(p);
    }

    /**
     * The progress dialog shown here is dismissed in success for ORDER_DTINFO or in fail.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);

        showProgressDialog(R.string.base_post_war);
        httpUtils.post("order/selectOrderDtList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.ORDER_DTINFO), 1, this, OrderinfoBean.class);
    }


    private void initView() {

        Intent intent = getIntent();
        // With no intent, nothing is set up: no adapter, no row handler and no request.
        if (intent == null) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null", and that text is then sent as
        // the order_id.
        order_id = String.valueOf(intent.getSerializableExtra("order_id"));
        // Captured by the row click listener below and forwarded unchanged to WebViewActivity.
        String merchant_type = String.valueOf(intent.getSerializableExtra("merchant_type"));

        Log.e(TAG, "order_id:" + order_id);

        orderinfoAdapter = new OrderinfoAdapter(this, list);
        orderListView.setAdapter(orderinfoAdapter);
        orderinfoAdapter.setOnItemsClickListener(new OrderinfoAdapter.onItemsListener() {
            @Override
            public void onItemClick(int position) {

                Map<String, java.io.Serializable> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                // Each row opens WebViewActivity with the row id, a fixed type of "2" and the
                // merchant type.
                map.put("type", "2");
                map.put("merchant_type",merchant_type);

                toActivity(WebViewActivity.class, map, false);
            }
        });

        initData();

    }


    /**
     * Second handler on back_img; the binding calls OnClick first and then this method for the
     * same tap.
     */
    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void success(Events<Enum<?>> events, String data) {
        // Ignores a response that arrives after onDestroy, before any view or dialog is touched.
        if (isDestory) {
            return;
        }
        // events.type must be a RequestMeth, because the cast runs before the switch.
        switch ((RequestMeth) events.type) {
            case ORDER_DTINFO:
                dismissProgressDialog();
                Log.e(TAG, "扫一扫 订单详情列表:" + data);
                // The raw data string is parsed as OrderinfoBean.ListBean, and only its array is
                // read.
                OrderinfoBean.ListBean orderinfo = JsonUtils.getBean(data, OrderinfoBean.ListBean.class);

                // Clearing first means a repeated response replaces the rows instead of appending
                // to them; an empty array leaves the list empty.
                list.clear();
                for (int i = 0; i < orderinfo.getArray().size(); i++) {
                    list.add(orderinfo.getArray().get(i));
                }

                orderinfoAdapter.notifyDataSetChanged();

                break;
            case ORIGINAL_BILL_DATA:
                // Expects a JSON object with a url field; the url is prefixed with
                // Constants.APP_URL before it is displayed.
                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject.getString("url");
                Log.e(TAG, "url:" + url);

                showAlertDialog(Constants.APP_URL + url);
            default:
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object s) {
        // The dialog is dismissed before the isDestory check, so the progress dialog is cleared on
        // every failure.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // s is cast to the app's Error type; showMsg shows its message and toLogin receives the
        // whole error.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) s;

        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onBackPressed() {
        // Runs the inherited back handling first, then finishActivity.
        super.onBackPressed();

        finishActivity();
    }
}
