/*
 * Shows the read-only details of one repair order. onCreate binds the views and sets the title,
 * then initView posts the order id from the intent to patrol/repairsOrderDetail behind a progress
 * dialog. The reply comes back through success, which parses a RepairsInfoBean and fills the text
 * views, picking the solved or unsolved layout from isSolve. fail shows the error message and
 * hands the error to toLogin. Once onDestroy has set isDestory, success returns at once and fail
 * returns right after dismissing the dialog.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.RepairsInfoBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

/**
 * 功能描述:报修详情
 */
public class PropertyInfoActivity extends BaseActivity implements OnRequestListener {

    private boolean isDestory = false;


    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.merchant_ads)
    TextView merchantAds;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.j_time)
    TextView jTime;

    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.d_time)
    TextView dTime;
    @BindView(R.id.o_time)
    TextView oTime;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.no_info)
    TextView noInfo;

    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.no_layout)
    LinearLayout no_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_info);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("报修详情");
        initView();
    }


    /***************************界面初始化***********************************************/
    private void initView() {
        // The order id comes from the "id" extra of the starting intent; nothing checks for a
        // missing value.
        String id = getIntent().getStringExtra("id");
        getInfo(id);
    }

    //报修详情
    private void getInfo(String itsID) {
        JSONObject object = new JSONObject();
        object.put("id", itsID);
        showProgressDialog(R.string.base_post_war);
        // The body is the JSON passed through DESAll, and the Events tag carries
        // RequestMeth.repairsOrderDetail, which success switches on; success parses the raw
        // response string into RepairsInfoBean itself.
        httpUtils.post("patrol/repairsOrderDetail", DESAllUtils.DESAll(object), new Events(RequestMeth.repairsOrderDetail), 1, this, ContractInfoBean.class);
    }

    /***************************点击事件***********************************************/
    @OnClick({R.id.back_img, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finishActivity();
                break;
            case R.id.back_img:
                finishActivity();
                break;
        }
    }


    /***************************网络请求回调***********************************************/
    @Override
    public void success(Events<Enum<?>> events, String response) {
        if (isDestory) return;
        dismissProgressDialog();
        // Only repairsOrderDetail is handled; a reply with any other tag only dismisses the
        // dialog.
        switch ((RequestMeth) events.type) {
            case repairsOrderDetail:  //报修订单详情
                RepairsInfoBean infoBean;
                Log.e("Service", "查询报修订单详情:" + response);
                infoBean = JsonUtils.getBean(response, RepairsInfoBean.class);
                merchantName.setText(infoBean.getMerchantName());
                merchantAds.setText(infoBean.getStallNumber());
                type.setText(infoBean.getRepairsType());
                time.setText(infoBean.getCTime());
                jTime.setText(infoBean.getOTime());
                user.setText(infoBean.getUserName());
                dTime.setText(infoBean.getaTime());
                oTime.setText(infoBean.getsTime());
                // isSolve 0 shows 未解决 in red with the reason row visible; any other value shows
                // 已解决 in blue, hides that row and fills the fee. For example isSolve 1 with isFree
                // "0" and money "50" shows 50, while isFree "1" shows 免费维修. On the unsolved branch
                // fee keeps the text it has in the layout.
                if (infoBean.getIsSolve()==0){
                    tvWx.setText("未解决");
                    tvWx.setTextColor(getResources().getColor(R.color.is_uncheck_redcolor));
                    no_layout.setVisibility(View.VISIBLE);
                    noInfo.setText(infoBean.getNoSolveDesc());
                }else{
                    tvWx.setText("已解决");
                    tvWx.setTextColor(getResources().getColor(R.color.blue));
                    no_layout.setVisibility(View.GONE);
                    if (infoBean.getIsFree().equals("0")){
                        fee.setText(infoBean.getMoney());
                    }else{
                        fee.setText("免费维修");
                    }
                }
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object data) {
        dismissProgressDialog();
        if (isDestory) return;
        // data must be an Error here; its message is shown and the same object goes to toLogin.
        Error error = (Error) data;
        showMsg(error.getMsg());
        toLogin(error);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
