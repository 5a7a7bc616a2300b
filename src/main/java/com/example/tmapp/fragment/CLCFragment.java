/*
 * Screen for a vehicle exit: it looks up an entry record by id, compares the loaded weight against
 * the expected outbound weight, and submits the exit. Callers use setEleId to send
 * queryEntryRecord and setWeight to push a scale reading into the full-load field. success then
 * fills the form from the returned ClcInfoBean, derives the net weight and the deviation
 * percentage stored in weight_czb, and colours the result against the allowed difference. The
 * button posts updateEntryRecord with those values, and its success clears every field and resets
 * the shared state. Both callbacks return early once isDestory is set in onDestroy.
 */
package com.example.tmapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.bean.ClcInfoBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CLCFragment extends BaseFragment implements OnRequestListener {


    @BindView(R.id.clc_id)
    TextView clcId;
    @BindView(R.id.clc_subject)
    TextView clcSubject;
    @BindView(R.id.clc_nullcar)
    TextView clcNullcar;
    @BindView(R.id.clc_allcar)
    TextView clcAllcar;
    @BindView(R.id.clc_phone)
    TextView clcPhone;
    @BindView(R.id.clc_sname)
    TextView clcSname;
    @BindView(R.id.clc_username)
    TextView clcUsername;
    @BindView(R.id.clc_yingz)
    TextView clcYingz;
    @BindView(R.id.clc_sz)
    TextView clcSz;
    @BindView(R.id.clc_c)
    TextView clcC;
    @BindView(R.id.clc_b)
    TextView clcB;
    @BindView(R.id.clc_hp)
    TextView clcHp;


    /**
     * Record from the last query; it is null until a query succeeds and again after a successful
     * exit, which blocks the button.
     */
    private ClcInfoBean clcInfoBean;
    private String TAG = "CLCFragment";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e(TAG, "车辆出场界面隐藏了界面");
        } else {
            Log.e(TAG, "车辆出场界面重新显示了");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_clc;
    }

    @Override
    public void initViews(View _contentView) {
        ButterKnife.bind(this, _contentView);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @OnClick(R.id.clc_btn)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clc_btn:
                // The exit is sent only after a query has loaded a record, a deviation percentage
                // has been computed, and the scale reading is positive; the last check also
                // rejects the -999999 starting value.
                if (clcInfoBean == null) {
                    return;
                }
                if (weight_czb.isEmpty()) {
                    return;
                }
                if (clcAllcar.getText().toString().trim().isEmpty()) {
                    showMsg("满载重量不能为空!");
                    return;
                }
                if (Weighbridge <= 0) {
                    showMsg("满载重量异常!");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ele_id", clcInfoBean.getEle_id());
                jsonObject.put("legal_weight", clcAllcar.getText().toString().trim());
                jsonObject.put("standard_diff_val", clcInfoBean.getDiff_val());
                jsonObject.put("calc_diff_val", weight_czb);
                jsonObject.put("order_id", clcInfoBean.getOrder_id());
                jsonObject.put("version", clcInfoBean.getVersion());
                Log.e(TAG, "车辆出场请求：" + jsonObject.toJSONString());
                showProgressDialog(R.string.base_post_war);
                // The JSON body is passed through DESAllUtils.DESAll before posting, and the reply
                // comes back to success tagged updateEntryRecord.
                httpUtils.post("car/entry/updateEntryRecord", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.updateEntryRecord), 1, this, UserInfo.class);
                break;
        }
    }

    /**
     * Sends the lookup for one record id; the reply arrives in success tagged queryEntryRecord.
     */
    private void postClcInfo(String ele_id) {
        Log.e(TAG, "车辆出场请求：" + ele_id);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ele_id", ele_id);
        Log.e(TAG, "车辆出场请求：" + jsonObject.toJSONString());
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("car/entry/queryEntryRecord", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.queryEntryRecord), 1, this, UserInfo.class);
    }


    /**
     * Set in onDestroy; success and fail return at once when it is true, so late responses leave
     * the views and the dialog untouched.
     */
    private boolean isDestory = false;

    @Override
    public void success(Events<Enum<?>> type, String result) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        // Stays empty unless the full-load field holds a positive number, which is how the checks
        // below detect a missing scale reading.
        String shishi = "";
        switch ((RequestMeth) type.type) {
            case queryEntryRecord:
                Log.e(TAG, "车辆出场信息：" + result);
                clcInfoBean = JsonUtils.getBean(result, ClcInfoBean.class);
                clcId.setText(clcInfoBean.getEle_id());
                clcSubject.setText(clcInfoBean.getCategory());
                clcNullcar.setText(clcInfoBean.getEmtry_weight());

                clcPhone.setText(clcInfoBean.getLinkman_phone_mobile());
                clcSname.setText(clcInfoBean.getMerchant_name());
                clcUsername.setText(clcInfoBean.getLinkman_name());
                clcYingz.setText(clcInfoBean.getOut_stock_weight());

                // Net weight is the full-load text minus the empty weight, rounded half-up to
                // three decimals; for example 30 minus 10 gives "20.000". The full-load text is
                // read when the reply arrives, so a scale reading set afterwards does not change
                // the net weight until the next query.
                if (!clcAllcar.getText().toString().trim().isEmpty() && Double.parseDouble(clcAllcar.getText().toString().trim()) > 0) {
                    shishi = new BigDecimal(clcAllcar.getText().toString().trim()).subtract(new BigDecimal(clcInfoBean.getEmtry_weight())).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
                    clcSz.setText(shishi);
                }
                Log.e(TAG, "实重:" + shishi);
                if (clcInfoBean.getOut_stock_weight().isEmpty()) {
                    showMsg("请联系管理员！");
                    return;
                }
                if (shishi.isEmpty()) {
                    showMsg("满载重量异常!");
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal(shishi);
                // Deviation is net minus expected weight with trailing zeros removed, so 20.000
                // minus 18 gives "2"; the signed value is kept for display, and its absolute value
                // is used for the ratio.
                String Weight_deviation = bigDecimal.subtract(new BigDecimal(clcInfoBean.getOut_stock_weight())).stripTrailingZeros().toPlainString();
                Log.e(TAG, "重量差值:" + Weight_deviation);
                double Weight_deviation_parse_b_jd = Math.abs(Double.parseDouble(Weight_deviation));
                Log.e(TAG, "重量差值绝对值:" + Weight_deviation_parse_b_jd);
                // A zero or negative expected weight is replaced by 1 before dividing, which
                // avoids division by zero; the expected weight already shown on screen keeps its
                // original value.
                if (Double.parseDouble(clcInfoBean.getOut_stock_weight()) <= 0) {
                    clcInfoBean.setOut_stock_weight("1");
                }
                BigDecimal ying_weight_bigdecimal = new BigDecimal(Weight_deviation_parse_b_jd);
                // The ratio is rounded half-up to two decimals before scaling to percent, so
                // continuing the example, 2 / 18 gives 0.11 and weight_czb becomes "11".
                BigDecimal se = ying_weight_bigdecimal.divide(new BigDecimal(clcInfoBean.getOut_stock_weight()), 2, RoundingMode.HALF_UP);
                Log.e(TAG, "重量差值 / 应重:" + se);
                weight_czb = se.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
                Log.e(TAG, "重量差值比:" + weight_czb);
                if (clcInfoBean.getDiff_val().isEmpty()) {
                    showMsg("请联系管理员！");
                    return;
                }
                Log.e(TAG, "负的:" + -Double.parseDouble(clcInfoBean.getDiff_val()));
                Log.e(TAG, "正的:" + Double.parseDouble(clcInfoBean.getDiff_val()));
                Log.e(TAG, "算的:" + Double.parseDouble(weight_czb));
                // A percentage at or below the allowed difference is shown with a minus sign in
                // czb_ok, otherwise with a plus sign in czb_off; with an allowed "5", the "11"
                // above falls in the second branch. The sign comes from this comparison, not from
                // whether the load is heavy or light.
                if (Double.parseDouble(weight_czb) <= Double.parseDouble(clcInfoBean.getDiff_val())) {
                    clcC.setText(Weight_deviation + "kg");
                    clcHp.setText("-" + weight_czb + "%");
                    clcHp.setTextColor(this.getResources().getColor(R.color.czb_ok));
                    clcC.setTextColor(this.getResources().getColor(R.color.czb_ok));
                    clcB.setText("±" + clcInfoBean.getDiff_val() + "%");
                    clcB.setTextColor(this.getResources().getColor(R.color.czb_ok));
                } else {
                    clcC.setText(Weight_deviation + "kg");
                    clcHp.setText("+" + weight_czb + "%");
                    clcHp.setTextColor(this.getResources().getColor(R.color.czb_off));
                    clcC.setTextColor(this.getResources().getColor(R.color.czb_off));
                    clcB.setText("±" + clcInfoBean.getDiff_val() + "%");
                    clcB.setTextColor(this.getResources().getColor(R.color.czb_off));
                }
                break;
            case updateEntryRecord:
                Log.e(TAG, "车辆出场：" + result);
                showMsg("出场成功！");
                // Clears the form and resets the record, the percentage and the scale reading to
                // their starting values, so the button is blocked until the next query and any
                // real reading passed to setWeight is written again.
                clcId.setText("");
                clcSubject.setText("");
                clcNullcar.setText("");
                clcAllcar.setText("");
                clcPhone.setText("");
                clcSname.setText("");
                clcUsername.setText("");
                clcYingz.setText("");
                clcSz.setText("");
                clcC.setText("");
                clcB.setText("");
                clcHp.setText("");
                clcInfoBean = null;
                weight_czb = "";
                Weighbridge = -999999;
                break;
        }
    }


    /**
     * Deviation percentage from the last query as a plain decimal string; empty means none has
     * been computed yet, and it is sent as calc_diff_val.
     */
    private String weight_czb = "";

    @Override
    public void fail(Events<Enum<?>> type, Object error) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        // The error object is cast to the app's Error type, and toLogin then returns to
        // MainActivity if its id is the one that method checks.
        com.example.tmapp.http.Error err = (com.example.tmapp.http.Error) error;
        showMsg(err.getMsg());
        toLogin(err);
    }

    public void setEleId(String eleId) {
        postClcInfo(eleId);
    }

    /**
     * Last scale reading; -999999 marks that none has arrived since start or since the last exit.
     */
    private double Weighbridge = -999999;

    public void setWeight(double weight) {
        // Only a changed reading rewrites the full-load field, so repeated identical readings do
        // not reset its text.
        if (weight != Weighbridge) {
            clcAllcar.setText(weight + "");
            Weighbridge = weight;
        }
    }
}
