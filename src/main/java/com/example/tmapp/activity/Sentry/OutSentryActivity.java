/*
 * Runs the exit-gate screen for a vehicle. It reads the plate, market, gate and mode from the
 * launching intent, posts an encrypted query for the vehicle's declaration and fees, and fills the
 * views from the response. The operator can release the vehicle only after the latest query marks
 * the fees as paid. The refresh image asks the server for a manual identification, and the plate
 * it returns triggers a new query. Every reply arrives through success or fail, which branch on
 * the RequestMeth type carried by the event; isDestory stops those callbacks from touching views
 * after the screen is destroyed.
 */
package com.example.tmapp.activity.Sentry;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.GoHeadBean;
import com.example.tmapp.bean.OutSentryBean;
import com.example.tmapp.bean.ReviewBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.RoundedImageView;

/**
 * Implements OnRequestListener so that each httpUtils.post in this class reports back to success
 * or fail with the Events object it was given.
 */
public class OutSentryActivity extends BaseActivity implements OnRequestListener{
    @BindView(R.id.back_img)  LinearLayout backImg;
    @BindView(R.id.content_text)  TextView contentText;
    @BindView(R.id.edit_layout)  RelativeLayout editLayout;
    @BindView(R.id.top_head_layout)  RelativeLayout topHeadLayout;
    @BindView(R.id.break_id_text) TextView breakIdText;
    @BindView(R.id.scan_img) ImageView scanImg;
    @BindView(R.id.scan_text)  TextView scanText;
    @BindView(R.id.out_pay_type)  TextView outPayType;
    @BindView(R.id.sen_head_img)  RoundedImageView senHeadImg;
    @BindView(R.id.go_m_name)  TextView goMName;
    @BindView(R.id.go_user_name)  TextView goUserName;
    @BindView(R.id.go_address)  TextView goAddress;
    @BindView(R.id.go_jytype_text)  TextView goJytypeText;
    @BindView(R.id.go_jytype)  TextView goJytype;
    @BindView(R.id.go_stype_text)  TextView goStypeText;
    @BindView(R.id.go_stype)  TextView goStype;
    @BindView(R.id.out_jysxf_g)  TextView outJysxfG;
    @BindView(R.id.out_jysxf_text)  TextView outJysxfText;
    @BindView(R.id.out_ws_g)  TextView outWsG;
    @BindView(R.id.out_ws_text)  TextView outWsText;
    @BindView(R.id.out_tc_g)  TextView outTcG;
    @BindView(R.id.out_tc_text)  TextView outTcText;
    @BindView(R.id.out_fyzj_text)  TextView outFyzjText;
    @BindView(R.id.going_time)  TextView goingTime;
    @BindView(R.id.pay_type)  TextView payType;
    @BindView(R.id.comm_type_s)  TextView commTypeS;
    @BindView(R.id.comm_type)  TextView commType;
    @BindView(R.id.billing_standard)  TextView billingStandard;
    @BindView(R.id.comm_add)  TextView commAdd;
    @BindView(R.id.goods_text)  TextView goodsText;
    @BindView(R.id.goods_num)  TextView goodsNum;
    @BindView(R.id.unit_weight)  TextView unitWeight;
    @BindView(R.id.jij_layout)  LinearLayout jijLayout;
    @BindView(R.id.sbzl_text)  TextView sbzlText;
    @BindView(R.id.jiz_layout)  RelativeLayout jizLayout;
    @BindView(R.id.goods_weight)  TextView goodsWeight;
    @BindView(R.id.wt_weight)  TextView wtWeight;
    @BindView(R.id.car_weight)  TextView carWeight;
    @BindView(R.id.sjzl_layout)  LinearLayout sjzl_layout;
    @BindView(R.id.change_weight)  TextView changeWeight;
    @BindView(R.id.comm_weight)  TextView commWeight;
    @BindView(R.id.out_car_type)  TextView out_carType;
    @BindView(R.id.out_car_model)  TextView out_carModel;
    @BindView(R.id.car_num)  TextView carNum;
    @BindView(R.id.out_btn)  Button outBtn;
    @BindView(R.id.all_fee)  TextView allFee;


    /**
     * brakId is sent to the server as brake_id, while brake_Id is only shown in breakIdText;
     * merchantId is filled from the declaration id and is needed later by the release request.
     */
    private String number_plate,market_id,brakId,merchantId,
            brake_Id,comeType,is_auto;
    private String TAG="OutSentryActivity";
    /**
     * Gates the release button and starts false, so release stays blocked until a query reply
     * reports a pay sign of exactly "1".
     */
    private boolean ispay =false;

    /**
     * Set in onDestroy and checked by success and fail, so replies that arrive after destruction
     * are dropped instead of updating views.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_sentry);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false,getResources().getColor(R.color.blue));
        contentText.setText("出场");
        contentText.setVisibility(View.VISIBLE);
        // The scan image is reused as a refresh button; tapping it starts manual identification in
        // OnClick.
        scanImg.setBackgroundResource(R.mipmap.sentry_reflsh_bg);
        scanImg.setVisibility(View.VISIBLE);
        // Must run after ButterKnife.bind, because the first query's reply writes into the bound
        // views.
        initView();
    }

    private void initView(){
        Intent intent = getIntent();
        // With no intent, no query is sent and every request field stays null.
        if(null == intent){
            return;
        }
        // String.valueOf on a missing extra yields the text "null", so absent extras are sent as
        // that string rather than left out.
        number_plate = String.valueOf(intent.getSerializableExtra("car_num"));
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));
        brakId = String.valueOf(intent.getSerializableExtra("brake_id"));
        brake_Id = String.valueOf(intent.getSerializableExtra("brake_id_num"));
        comeType = String.valueOf(intent.getSerializableExtra("comeType"));
        is_auto = String.valueOf(intent.getSerializableExtra("is_auto"));
        postOutingInfo();
    }

    /**
     * Encrypts the query through DESAllUtils.DESAll and tags it NOTIFICATION_MESSAGE, so the
     * OutSentryBean reply is handled by that branch of success; it is called at startup and again
     * after each manual identification.
     */
    private void postOutingInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("number_plate",number_plate);
        jsonObject.put("market_id",market_id);
        jsonObject.put("brake_id",brakId);
        jsonObject.put("comeType",comeType);
        jsonObject.put("is_auto",is_auto);
        Log.e(TAG,"jsonObject:"+jsonObject.toJSONString());
        // The dialog stays up until the NOTIFICATION_MESSAGE branch of success or the fail
        // callback dismisses it.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("entrance/queryAdmissionInformation", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.NOTIFICATION_MESSAGE), 1, OutSentryActivity.this, OutSentryBean.class);
    }

    /**
     * Routes taps on the back, refresh and release views; any other id falls through without
     * action.
     */
    @OnClick({R.id.scan_img,R.id.back_img,R.id.out_btn})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                // The identification request carries an empty JSON object, so the plate comes
                // entirely from the server's reply.
                JSONObject jsonObject = new JSONObject();
                httpUtils.post("entrance/manualIdentification", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.MANUAL_IDENTI_FICATION), 1, OutSentryActivity.this, GoHeadBean.class);
                break;
            case R.id.out_btn:
                // Blocks release unless the last query marked the fees paid; the toast tells the
                // operator to go and pay.
                if(!ispay){
                    ToastManager.show(OutSentryActivity.this,"请前去支付");
                    return;
                }
                // The release body reuses the query fields plus merchant_id from the last reply,
                // but leaves out is_auto.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("number_plate",number_plate);
                jsonObject1.put("market_id",market_id);
                jsonObject1.put("merchant_id",merchantId);
                jsonObject1.put("brake_id",brakId);
                jsonObject1.put("comeType",comeType);

                showProgressDialog(R.string.go_sentry_post);
                Log.e(TAG,"jsonObject:"+jsonObject1.toJSONString());
                httpUtils.post("entrance/reviewAndRelease", DESAllUtils.DESAll(jsonObject1), new Events<Enum<?>>(RequestMeth.REVIEW_AND_RELEASE), 1, OutSentryActivity.this, ReviewBean.class);
                break;
        }

    }

    @Override
    public void success(Events<Enum<?>> event, String result) {
        if (isDestory){
            return;
        }
        switch ((RequestMeth)event.type) {
            // Only swaps in the identified plate and re-queries; the new query shows its own
            // progress dialog.
            case MANUAL_IDENTI_FICATION:
                Log.e(TAG,"手动刷新:"+result);
                GoHeadBean goHeadBean = JsonUtils.getBean(result, GoHeadBean.class);
                number_plate = goHeadBean.getCar_no();
                postOutingInfo();
                break;
            case NOTIFICATION_MESSAGE:
                dismissProgressDialog();
                Log.e(TAG,"出场信息:"+result);
                OutSentryBean outSentryBean = JsonUtils.getBean(result, OutSentryBean.class);
                // With no declaration, the views keep whatever an earlier response left in them,
                // but release is blocked until a later query reports the fees as paid.
                if (null == outSentryBean.getDeclarationInfo()){
                    ispay = false;
                    merchantId = null;
                    ToastManager.show(OutSentryActivity.this,"出场信息为空");
                    return;
                }
                // Shows the default head image while the declaration's document image loads or if
                // it fails.
                Glide.with(OutSentryActivity.this).load(outSentryBean.getDeclarationInfo().getDoc_url())
                        .placeholder(R.mipmap.defult_head_bg).into(senHeadImg);
                breakIdText.setText("闸机ID："+brake_Id);
                // Turns the numeric declaration id into a string; the release request sends it as
                // merchant_id.
                merchantId = outSentryBean.getDeclarationInfo().getId()+"";
                goMName.setText(outSentryBean.getDeclarationInfo().getMerchant_name());
                goUserName.setText("("+outSentryBean.getDeclarationInfo().getLinkman_name()+")");
                goAddress.setText(outSentryBean.getDeclarationInfo().getStall_number()+"　"+
                        outSentryBean.getDeclarationInfo().getMarket_name());
                goJytypeText.setText(outSentryBean.getTransactionFeeType());
                goStypeText.setText(outSentryBean.getDeclarationInfo().getDeclaration_type());
                // Each fee row pairs a formula, passed through AppUtils.getFeeEmpty, with its
                // amount prefixed by ￥; the total is written to two views.
                outJysxfG.setText(AppUtils.getFeeEmpty(outSentryBean.getExpression().getTransactionFeeFormula()));
                outJysxfText.setText("￥"+outSentryBean.getExpression().getTransactionFee());
                outWsG.setText(AppUtils.getFeeEmpty(outSentryBean.getExpression().getHygieneFeeFormula()));
                outWsText.setText("￥"+outSentryBean.getExpression().getHygieneFee());
                outTcG.setText(AppUtils.getFeeEmpty(outSentryBean.getExpression().getParkingFeeFormula()));
                outTcText.setText("￥"+outSentryBean.getExpression().getParkingFee());
                outFyzjText.setText("￥"+outSentryBean.getExpression().getAllFee());
                allFee.setText("￥"+outSentryBean.getExpression().getAllFee());
                // Only the exact sign "1" enables release; "0" and any other value, such as "2",
                // show unpaid in red and keep release blocked.
                if (outSentryBean.getPay_fee_sign().equals("0")){
                    ispay = false;
                    outPayType.setText("未支付");
                    outPayType.setTextColor(getResources().getColor(R.color.red));
                    payType.setText("未支付");
                    payType.setTextColor(getResources().getColor(R.color.red));

                }else if(outSentryBean.getPay_fee_sign().equals("1")){
                    ispay = true;
                    outPayType.setText("已支付");
                    outPayType.setTextColor(getResources().getColor(R.color.self_text));
                    payType.setText("已支付");
                    payType.setTextColor(getResources().getColor(R.color.self_text));
                }else {
                    ispay = false;
                    outPayType.setText("未支付");
                    outPayType.setTextColor(getResources().getColor(R.color.red));
                    payType.setText("未支付");
                    payType.setTextColor(getResources().getColor(R.color.red));
                }
                goingTime.setText(outSentryBean.getDeclarationInfo().getEntry_time());
                commTypeS.setText(outSentryBean.getDeclarationInfo().getSub_category());
                commType.setText(outSentryBean.getDeclarationInfo().getCategory());
                // A calculate_standard of 1 means per piece, and every other value means by
                // weight; for example, 2 shows the weight label.
                billingStandard.setText(outSentryBean.getDeclarationInfo().getCalculate_standard()==1?"按件":"计重");
                // Per piece shows the piece-count layout and hides both weight layouts; by weight
                // does the reverse, so only one set of measures is visible.
                if (outSentryBean.getDeclarationInfo().getCalculate_standard()==1){
                    jijLayout.setVisibility(View.VISIBLE);
                    jizLayout.setVisibility(View.GONE);
                    goodsText.setText("货品件数：");
                    sjzl_layout.setVisibility(View.GONE);
                }else {
                    goodsText.setText("货品重量：");
                    jijLayout.setVisibility(View.GONE);
                    jizLayout.setVisibility(View.VISIBLE);
                    sjzl_layout.setVisibility(View.VISIBLE);
                }
                // The address parts are joined with no separator between them.
                commAdd.setText(outSentryBean.getDeclarationInfo().getProvince()+
                        outSentryBean.getDeclarationInfo().getCity()+
                        outSentryBean.getDeclarationInfo().getDistrict_county()+
                        outSentryBean.getDeclarationInfo().getStreet_details());
                goodsNum.setText(outSentryBean.getDeclarationInfo().getGoods_number()+"件");
                // Every weight reuses the unit from headInfo; the weighbridge total comes from the
                // top level of the reply rather than the declaration, and goodsWeight and
                // commWeight both show goods_weight.
                unitWeight.setText(outSentryBean.getDeclarationInfo().getUnit_weight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                goodsWeight.setText(outSentryBean.getDeclarationInfo().getGoods_weight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                wtWeight.setText(outSentryBean.getWeighbridgeTotalWeight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                carWeight.setText(outSentryBean.getDeclarationInfo().getCar_weight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                commWeight.setText(outSentryBean.getDeclarationInfo().getGoods_weight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                changeWeight.setText(outSentryBean.getDeclarationInfo().getDeclaration_weight()+outSentryBean.getHeadInfo().getGoodsWeightUnit());
                Log.e(TAG,"out_carType:"+outSentryBean.getDeclarationInfo().getJctcategory());
                Log.e(TAG,"out_carModel:"+outSentryBean.getDeclarationInfo().getCar_type());
                out_carType.setText(outSentryBean.getDeclarationInfo().getJctcategory());
                out_carModel.setText(outSentryBean.getDeclarationInfo().getCar_type());
                // The full plate is the declaration's prefix followed by its ending.
                carNum.setText(outSentryBean.getDeclarationInfo().getCar_nopre()+outSentryBean.getDeclarationInfo().getCar_noend());
                break;
            // The success toast shows its image, and ToastMessage then closes this activity once
            // the toast leaves the screen.
            case REVIEW_AND_RELEASE:
                dismissProgressDialog();
                ToastMessage("出场成功", true);
                break;
        }

    }

    @Override
    public void fail(Events<Enum<?>> event, Object msg) {
        dismissProgressDialog();
        if (isDestory){
            return;
        }
        switch ((RequestMeth)event.type) {
            // A failed release gets the red custom toast, which leaves the screen open so the
            // operator can retry; other failures go through showMsg. Both branches pass the Error
            // on to toLogin.
            case REVIEW_AND_RELEASE:
                // Treats msg as the http Error type in both branches.
                com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) msg;
                ToastMessage(error.getMsg(), false);
                toLogin(error);
                break;
            default:
                error = (com.example.tmapp.http.Error) msg;
                showMsg(error.getMsg());
                toLogin(error);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set only after super.onDestroy, and any later reply then returns early.
        isDestory = true;
    }

    // Shows a custom toast; on success the activity closes once the toast disappears
    private void ToastMessage(String msg, final boolean isshowimg) {
        final LayoutInflater inflater = LayoutInflater.from(OutSentryActivity.this);
        final View layout = inflater.inflate(R.layout.toast_style,
                null);
        RelativeLayout toastView = (RelativeLayout) layout.findViewById(R.id.toast_view);
        // Padding is in raw pixels, 100 on each side, whatever the screen density.
        toastView.setPadding(100, 100, 100, 100);
        ImageView toast_img_view =(ImageView) layout.findViewById(R.id.toast_img_view);
        TextView toastView1 = (TextView) layout.findViewById(R.id.toast_text);
        toastView1.setText(msg);
        // True marks success, with the image shown and white text; false marks failure, with the
        // image hidden and red text.
        if (isshowimg) {
            toast_img_view.setVisibility(View.VISIBLE);
            toastView1.setTextColor(getResources().getColor(R.color.white));
        }else{
            toast_img_view.setVisibility(View.GONE);
            toastView1.setTextColor(getResources().getColor(R.color.toast_red));
        }
        // Built on the application context so the toast does not depend on this activity's window.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        // The attach-state listener is the only signal used to learn when the toast has gone.
        toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only a success toast closes the screen when it detaches; a failure toast leaves
                // it open.
                if (isshowimg)
                    finishActivity();
            }
        });
        toast.show();

    }
}
