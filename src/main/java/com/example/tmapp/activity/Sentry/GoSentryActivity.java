/*
 * Handles vehicle entry at a gate. The plate, market, gate and source values come from the
 * launching intent, and the activity asks the server for the pending declaration and fills the
 * form from it. The user picks a vehicle category and model, which chains three requests:
 * category, then the model list, then that model's weight. The gross weight is recomputed as goods
 * weight plus car weight converted to the declared unit, and submitting posts everything for
 * release. Every reply arrives in success or fail, keyed by RequestMeth, and updates shared fields
 * such as carweight, carwei, carID and isjz that later steps read.
 */
package com.example.tmapp.activity.Sentry;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.CarTypeBean;
import com.example.tmapp.bean.GateInfoBean;
import com.example.tmapp.bean.GoHeadBean;
import com.example.tmapp.bean.GoSentryBean;
import com.example.tmapp.bean.ReviewBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.example.tmapp.view.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoSentryActivity extends BaseActivity implements OnRequestListener {
    private String TAG = "GoSentryActivity";
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.sen_head_img)
    RoundedImageView sen_head_img;
    @BindView(R.id.break_id_text)
    TextView breakIdText;
    @BindView(R.id.go_m_name)
    TextView go_m_name;
    @BindView(R.id.go_user_name)
    TextView go_user_name;
    @BindView(R.id.go_address)
    TextView go_address;
    @BindView(R.id.go_jytype_text)
    TextView go_jytype_text;
    @BindView(R.id.go_stype_text)
    TextView go_stype_text;
    @BindView(R.id.going_time)
    TextView going_time;
    @BindView(R.id.comm_type_s)
    TextView comm_type_s;
    @BindView(R.id.comm_type)
    TextView comm_type;
    @BindView(R.id.comm_add)
    TextView comm_add;
    @BindView(R.id.goods_num)
    EditText goods_num;
    @BindView(R.id.goods_text)
    TextView goods_text;
    @BindView(R.id.goods_weight)
    TextView goods_weight;
    @BindView(R.id.unit_weight)
    TextView unit_weight;
    @BindView(R.id.car_type)
    Spinner car_type;
    @BindView(R.id.car_model)
    Spinner car_model;
    @BindView(R.id.car_num)
    TextView car_num;
    @BindView(R.id.car_weight)
    TextView car_weight;
    @BindView(R.id.comm_weight)
    EditText comm_weight;
    @BindView(R.id.change_weight)
    TextView change_weight;
    @BindView(R.id.wt_weight)
    TextView wt_weight;
    @BindView(R.id.spzz_danw)
    TextView spzz_danw;
    @BindView(R.id.sbzl_danw)
    TextView sbzl_danw;
    @BindView(R.id.sbzz_danw)
    TextView sbzz_danw;
    @BindView(R.id.dbzz_name)
    TextView dbzz_name;
    @BindView(R.id.sjzl_layout)
    LinearLayout sjzl_layout;
    @BindView(R.id.jiz_layout)
    RelativeLayout jiz_layout;
    @BindView(R.id.jij_layout)
    LinearLayout jij_layout;
    @BindView(R.id.billing_standard)
    TextView billing_standard;               //计费标准
    /**
     * Request code passed to startActivityForResult for the goods picker and matched again in
     * onActivityResult.
     */
    private int REQUEST_GOODS_LIST = 111;
    //申报种类
    private String declarationType = "";
    //申报个数
    private String goodsNumber = "";
    //单件重量
    private BigDecimal unitWeight;
    //申报总重
    private BigDecimal changeWeight;
    //闸机ID
    private String brakId = "";
    /**
     * Gate number as passed in the intent; it is only shown in breakIdText, while brakId is the
     * value sent in requests.
     */
    private String brake_Id = "";
    //车辆来源
    private String comeType = "";
    //车牌
    private String number_plate = "";
    //商户ID
    private String merchantId = "";
    //车型
    private String carMoudle = "";
    //车ID
    private String carID = "";
    //车型ID
    private String carMoudleType = "";
    //申报分类ID
    private String subId;
    //市场ID
    private String market_id;
    //车重
    private String carweight = "";
    //按申报单位换算后的车重
    BigDecimal carwei;
    /**
     * When "1", comm_weight cannot take focus and the total label reads as a weighbridge total;
     * any other value makes it an editable total.
     */
    private String is_auto = "";
    //判断是否可以选择商品
    private boolean istoChoose = false;
    //判断计重
    private boolean isjz = false;

    /**
     * Vehicle categories in the order built by initSpinner; chectCartype maps a category value to
     * its position here.
     */
    private List<SpinnerData> cartyprlist = new ArrayList<>();
    /**
     * Replaced with each model list received, so chectCarMoudletype always searches the models of
     * the latest category query.
     */
    private List<SpinnerData> carMoudlelist = new ArrayList<>();
    /**
     * Set in onDestroy so that late network callbacks leave a destroyed activity's views alone.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_sentry);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setText("入场");
        contentText.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.sentry_reflsh_bg);
        scanImg.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent == null) return;
        // String.valueOf turns a missing extra into the text "null", so a missing extra is sent to
        // the server as that word rather than as an empty field.
        number_plate = String.valueOf(intent.getSerializableExtra("car_num"));
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));
        brakId = String.valueOf(intent.getSerializableExtra("brake_id"));
        brake_Id = String.valueOf(intent.getSerializableExtra("brake_id_num"));
        comeType = String.valueOf(intent.getSerializableExtra("comeType"));
        is_auto = String.valueOf(intent.getSerializableExtra("is_auto"));
        // initSpinner must run first: it fills cartyprlist, which chectCartype searches once the
        // admission info returns.
        initSpinner();
        initView();
    }

    @OnClick({R.id.back_img, R.id.comm_type_s, R.id.going_btn, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img: {
                JSONObject object = new JSONObject();
                // Asks the server to identify the vehicle again with an empty body; a flagged
                // reply swaps in the new plate and reloads the form.
                httpUtils.post("entrance/manualIdentification", DESAllUtils.DESAll(object), new Events(RequestMeth.MANUAL_IDENTI_FICATION), 1, this, GateInfoBean.class);
            }
            break;
            case R.id.comm_type_s:
                //选择商品
                if (istoChoose)
                    startActivityForResult(new Intent(this, AreaSelectActivity.class), REQUEST_GOODS_LIST);
                break;
            case R.id.going_btn:
                //入场
                if (wt_weight.getText().toString().trim().equals("")) {
                    ToastManager.show(this, "请输入正确的地磅总重");
                    break;
                }
                JSONObject object = new JSONObject();
                object.put("merchant_id", merchantId);
                object.put("number_plate", number_plate);
                object.put("market_id", market_id);
                object.put("brake_id", brakId);
                object.put("comeType", comeType);
                object.put("car_id", carID);
                object.put("car_type", carMoudleType);
                object.put("goods_number", goodsNumber);
                object.put("declaration_type", declarationType);
                object.put("sub_id", subId);
                // The entered goods weight goes out together with its unit label and is converted
                // by AppUtils.weightConversion.
                object.put("goods_weight", AppUtils.weightConversion(comm_weight.getText().toString().trim(), sbzl_danw.getText().toString()));
                // When counting pieces, the declared weight is the computed text in goods_weight
                // (count times unit weight); when weighing, it is the server's declared weight
                // kept in changeWeight.
                if (!isjz)
                    object.put("declaration_weight", goods_weight.getText().toString().trim());
                else
                    object.put("declaration_weight", changeWeight);
                object.put("is_auto", is_auto);
                Log.e(TAG, "审核通过jsonObject:" + object.toJSONString());
                // The dialog stays up until REVIEW_AND_RELEASE succeeds or fails.
                showProgressDialog(R.string.go_sentry_post);
                httpUtils.post("entrance/reviewAndRelease", DESAllUtils.DESAll(object), new Events(RequestMeth.REVIEW_AND_RELEASE), 1, this, ReviewBean.class);
                break;
        }
    }

    private void initView() {
        // The admission query is sent before the watchers are attached, but its reply arrives
        // later, so the setText calls made in success still trigger both watchers.
        postGoingInfo();
        if (is_auto.equals("1"))
            comm_weight.setFocusable(false);
        //计件
        goods_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // goodsNumber follows the text exactly, including empty, and is sent as
                // goods_number on entry.
                goodsNumber = s.toString();
                // Example: count "12" with unitWeight 2.5 gives 30.000, which stripTrailingZeros
                // makes 3E+1 and toPlainString prints as "30". An empty count leaves the previous
                // goods_weight shown.
                if (!s.toString().isEmpty())
                    goods_weight.setText(new BigDecimal(s.toString())
                            .multiply(unitWeight).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            }
        });

        comm_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." cannot be parsed as a BigDecimal, so the user is
                // prompted and wt_weight keeps its previous value.
                if (s.toString().isEmpty() || s.toString().equals(".")) {
                    ToastManager.show(GoSentryActivity.this, "请输入正确的商品重量");
                    return;
                }
                // carweight stays empty until the admission info or a weight reply supplies it.
                if (carweight.equals("")) {
                    ToastManager.show(GoSentryActivity.this, "请选择车型");
                    return;
                }
                // Car weight is always stored in kilograms and is converted to the declared unit:
                // times 2 for 斤, unchanged for 公斤, and divided by 1000 for 吨.
                if (sbzl_danw.getText().toString().equals("斤")) {
                    carwei = new BigDecimal(carweight).multiply(new BigDecimal("2"));

                } else if (sbzl_danw.getText().toString().equals("公斤")) {
                    carwei = new BigDecimal(carweight);
                } else if (sbzl_danw.getText().toString().equals("吨")) {
                    // Example: 1505 kg becomes 1.505, which HALF_EVEN rounds at two places to
                    // 1.50; 1515 kg becomes 1.52.
                    carwei = new BigDecimal(carweight).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_EVEN);
                }
                // Example in 吨 with goods "2.25" and car 1.50: the sum is 3.75, setScale(3) makes
                // it 3.750, and the printed result is "3.75".
                String wtwei = new BigDecimal(s.toString()).add(carwei).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wt_weight.setText(wtwei + sbzl_danw.getText().toString());
                    }
                });
            }
        });
    }

    //显示基础信息
    private void postGoingInfo() {
        // Looks up the declaration by plate, market, gate, source and auto flag; the reply is
        // handled under NOTIFICATION_MESSAGE.
        JSONObject object = new JSONObject();
        object.put("number_plate", number_plate);
        object.put("market_id", market_id);
        object.put("brake_id", brakId);
        object.put("comeType", comeType);
        object.put("is_auto", is_auto);
        // Closed in the NOTIFICATION_MESSAGE branch of success, or in fail.
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG, "查询车牌信息jsonObject:" + object.toJSONString());
        httpUtils.post("entrance/queryAdmissionInformation", DESAllUtils.DESAll(object), new Events(RequestMeth.NOTIFICATION_MESSAGE), 1, this, GateInfoBean.class);

    }

    @Override
    public void success(Events<Enum<?>> events, String resultJson) {
        // Replies that arrive after onDestroy are dropped.
        if (isDestory) return;
        switch ((RequestMeth) events.type) {
            case MANUAL_IDENTI_FICATION://手动刷新
                Log.e(TAG, "手动刷新:" + resultJson);
                GoHeadBean goHeadBean = JsonUtils.getBean(resultJson, GoHeadBean.class);
                // Only a flagged reply replaces the plate, and the whole form is then reloaded for
                // it.
                if (goHeadBean.isFlag()) {
                    number_plate = goHeadBean.getCar_no();
                    postGoingInfo();

                }
                break;
            case NOTIFICATION_MESSAGE:
                dismissProgressDialog();
                Log.e(TAG, "入场信息:" + resultJson);
                GoSentryBean bean = JsonUtils.getBean(resultJson, GoSentryBean.class);
                // Without declaration info nothing is filled in, and merchantId, carweight and the
                // other fields keep their previous values.
                if (bean.getDeclarationInfo() == null) {
                    Log.e(TAG, "入场信息getDeclarationInfo为空");
                    ToastManager.show(GoSentryActivity.this, "入场信息为空");
                    return;
                }
                Glide.with(this).load(bean.getDeclarationInfo().getDoc_url()).placeholder(R.mipmap.defult_head_bg).into(sen_head_img);
                breakIdText.setText("闸机ID：" + brake_Id);
                // merchantId comes from the declaration's id and is sent as merchant_id on entry.
                merchantId = "" + bean.getDeclarationInfo().getId();
                go_m_name.setText(bean.getDeclarationInfo().getMerchant_name());
                go_user_name.setText("(" + bean.getDeclarationInfo().getLinkman_name() + ")");
                go_address.setText(bean.getDeclarationInfo().getStall_number() + "　" + bean.getDeclarationInfo().getMarket_name());
                go_jytype_text.setText(bean.getTransactionFeeType());
                go_stype_text.setText(bean.getDeclarationInfo().getDeclaration_type());
                going_time.setText(bean.getDeclarationInfo().getDeclaration_time());
                comm_type_s.setText(bean.getDeclarationInfo().getSub_category());
                if (bean.getDeclarationInfo().getDeclaration_id().equals("1"))
                    istoChoose = true;
                else
                    istoChoose = false;
                comm_type.setText(bean.getDeclarationInfo().getCategory());
                // A calculate_standard of 1 means counting by piece; any other value means
                // weighing.
                billing_standard.setText(bean.getDeclarationInfo().getCalculate_standard() == 1 ? "按件" : "计重");
                comm_add.setText(bean.getDeclarationInfo().getProvince() + bean.getDeclarationInfo().getCity() + bean.getDeclarationInfo().getDistrict_county() + bean.getDeclarationInfo().getStreet_details());
                //判断计重或者计件
                if (bean.getDeclarationInfo().getCalculate_standard() == 1) {
                    isjz = false;
                    jij_layout.setVisibility(View.VISIBLE);
                    sjzl_layout.setVisibility(View.GONE);
                    goods_text.setText("申报总重：");
                    unit_weight.setText(bean.getDeclarationInfo().getUnit_weight() + bean.getHeadInfo().getGoodsWeightUnit());
                    // unitWeight has to be assigned before goods_num.setText, because the count
                    // watcher multiplies by it as soon as the text changes.
                    unitWeight = AppUtils.getWeights(bean.getDeclarationInfo().getUnit_weight());
                    goods_num.setText("" + bean.getDeclarationInfo().getGoods_number());
                    goods_weight.setText(new BigDecimal(bean.getDeclarationInfo().getGoods_number())
                            .multiply(AppUtils.getWeights(bean.getDeclarationInfo().getUnit_weight())).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                } else {
                    isjz = true;
                    goods_text.setText("申报总重：");
                    jiz_layout.setVisibility(View.VISIBLE);
                    sjzl_layout.setVisibility(View.VISIBLE);
                    // Weight mode shows the server's declared total, and changeWeight keeps it for
                    // the entry request.
                    change_weight.setText(bean.getDeclarationInfo().getDeclaration_weight() + "");
                    changeWeight = AppUtils.getWeights(bean.getDeclarationInfo().getDeclaration_weight());
                }
                sbzz_danw.setText(bean.getHeadInfo().getGoodsWeightUnit());
                // The unit label must be set before comm_weight is filled below, because the
                // comm_weight watcher reads it to convert the car weight.
                sbzl_danw.setText(bean.getHeadInfo().getGoodsWeightUnit());
                //附加参数
                subId = bean.getDeclarationInfo().getSub_id();
                declarationType = bean.getDeclarationInfo().getDeclaration_id();
                // Overwrites goodsNumber with the server count in both modes; in count mode the
                // goods_num watcher has already set the same text.
                goodsNumber = bean.getDeclarationInfo().getGoods_number() + "";
                spzz_danw.setText(bean.getHeadInfo().getGoodsWeightUnit());
                if (is_auto.equals("1"))
                    dbzz_name.setText("地磅总重：");
                else
                    dbzz_name.setText("　总重量：");
                // The server's total is shown first; the comm_weight.setText below fires the
                // watcher, which replaces it with goods weight plus the converted car weight.
                wt_weight.setText(bean.getWeighbridgeTotalWeight() + bean.getHeadInfo().getGoodsWeightUnit());
                // The car weight is shown in kilograms whatever the declared unit is; only the sum
                // uses the declared unit.
                car_weight.setText(bean.getDeclarationInfo().getCar_weight() + "公斤");
                // carweight is assigned before comm_weight is filled, so the watcher finds a car
                // weight and does not prompt for a model.
                carweight = bean.getDeclarationInfo().getCar_weight();
                // A goods weight of "0" is treated as not entered, and the declared weight is
                // shown in its place.
                if (bean.getDeclarationInfo().getGoods_weight().equals("0"))
                    comm_weight.setText(bean.getDeclarationInfo().getDeclaration_weight() + "");
                else
                    comm_weight.setText(bean.getDeclarationInfo().getGoods_weight());
                // Kept until the model list arrives, so the declared model can be preselected
                // there.
                carMoudle = bean.getDeclarationInfo().getCar_type();
                // Selecting the category fires its listener, which queries the models for that
                // category; a category already selected fires nothing, so its models are queried
                // here. The model spinner stays unclickable until the user picks a category.
                int typePos = chectCartype(bean.getDeclarationInfo().getJctcategory());
                if (typePos >= 0 && typePos == car_type.getSelectedItemPosition())
                    postCarMoudle(((SpinnerData) car_type.getSelectedItem()).GetID());
                else
                    car_type.setSelection(typePos, true);
                car_num.setText(bean.getDeclarationInfo().getCar_nopre() + bean.getDeclarationInfo().getCar_noend());
                car_model.setClickable(false);
                break;
            case QUREY_VEHICLE_CATEGORY://查询车型
                Log.e(TAG, "车型:" + resultJson);
                CarTypeBean carTypeBean = JsonUtils.getBean(resultJson, CarTypeBean.class);
                // The model objects are copied into a JSONArray because that is the form
                // SpinnerUtils takes.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < carTypeBean.getArray().size(); i++) {
                    jsonArray.add(carTypeBean.getArray().get(i));
                }
                initCarMoudleSpinner(jsonArray);
                Log.e(TAG, "carMoudle:" + carMoudle);
                // carMoudle is empty until admission info has loaded, so the query sent from
                // initSpinner leaves the first model selected.
                if (!carMoudle.equals(""))
                    car_model.setSelection(chectCarMoudletype(carMoudle), true);
                break;
            case REVIEW_AND_RELEASE://入场
                dismissProgressDialog();
                // The success toast shows its image, and it closes the activity when it
                // disappears.
                ToastMessage("入场成功", true);
                break;
            case CHECK_VEHICLE_WEIGHT:
                Log.e(TAG, "车重:" + resultJson);
                // The response is parsed again at each use; a reply without car_weight changes
                // nothing.
                if (com.alibaba.fastjson.JSONObject.parseObject(resultJson).containsKey("car_weight")) {
                    car_weight.setText(com.alibaba.fastjson.JSONObject.parseObject(resultJson).getString("car_weight") + "公斤");
                    carweight = com.alibaba.fastjson.JSONObject.parseObject(resultJson).getString("car_weight");
                    if (sbzl_danw.getText().toString().equals("斤")) {
                        Log.e(TAG, "aaaaa:");
                        carwei = new BigDecimal(com.alibaba.fastjson.JSONObject.parseObject(resultJson).getString("car_weight")).multiply(new BigDecimal("2"));

                    } else if (sbzl_danw.getText().toString().equals("公斤")) {
                        Log.e(TAG, "bbbbbb:");
                        carwei = new BigDecimal(com.alibaba.fastjson.JSONObject.parseObject(resultJson).getString("car_weight"));
                    } else if (sbzl_danw.getText().toString().equals("吨")) {
                        Log.e(TAG, "cccccc:");
                        carwei = new BigDecimal(com.alibaba.fastjson.JSONObject.parseObject(resultJson).getString("car_weight")).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    // Without a goods weight no sum can be formed; the car weight is still
                    // updated, and this return ends the whole callback.
                    if (comm_weight.getText().toString().trim().equals("") || comm_weight.getText().toString().trim().equals("."))
                        return;
                    // Same sum as the comm_weight watcher, but the goods text is parsed through
                    // AppUtils.getWeights.
                    final String wtwei = AppUtils.getWeights(comm_weight.getText().toString().trim()).add(carwei).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    Log.e(TAG, "eeeeee:");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wt_weight.setText(wtwei + sbzl_danw.getText().toString());
                        }
                    });

                }

                break;
        }

    }

    //车型下拉框赋值
    public void initCarMoudleSpinner(JSONArray jsonArray) {
        // Used after every model query; it rebuilds the adapter and moves the selection to the
        // first model.
        List<SpinnerData> data = SpinnerUtils.getCartypeSpinnerList(jsonArray);
        carMoudlelist.clear();
        carMoudlelist = data;
        ArrayAdapter<SpinnerData> sp = new ArrayAdapter<SpinnerData>(this, R.layout.simple_spinner_item_black_sim, data);
        car_model.setAdapter(sp);
        car_model.setSelection(0, true);
        // Each model selection stores its id and type for the entry request and then fetches that
        // model's weight, which leads to CHECK_VEHICLE_WEIGHT.
        car_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView selectView = (TextView) view;
                carID = ((SpinnerData) car_model.getSelectedItem()).GetID();
                carMoudleType = ((SpinnerData) car_model.getSelectedItem()).GetValue();
                postCarWeight(carID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The first model becomes the default id and type even if no selection event fires; an
        // empty list leaves both empty.
        SpinnerData firstModel = (SpinnerData) car_model.getSelectedItem();
        carID = firstModel == null ? "" : firstModel.GetID();
        carMoudleType = firstModel == null ? "" : firstModel.GetValue();
    }

    //根据车型获取车重
    private void postCarWeight(String typeID) {
        // Asks for the weight of one model in this market; the reply is read under
        // CHECK_VEHICLE_WEIGHT.
        JSONObject object = new JSONObject();
        object.put("car_id", typeID);
        object.put("market_id", market_id);
        httpUtils.post("entrance/checkVehicleWeight", DESAllUtils.DESAll(object), new Events(RequestMeth.CHECK_VEHICLE_WEIGHT), 1, this, CarTypeBean.class);

    }

    //车辆类别下拉列表
    public void initSpinner() {
        // Two fixed categories, listed with id "2" first and id "1" second; list order decides the
        // starting position.
        JSONObject object1 = new JSONObject();
        object1.put("id", "2");
        object1.put("name", "三轮车");
        JSONObject object = new JSONObject();
        object.put("id", "1");
        object.put("name", "机动车");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(object1);
        jsonArray.add(object);
        List<SpinnerData> data = SpinnerUtils.getRoleSpinnerList(jsonArray);
        cartyprlist.clear();
        cartyprlist = data;
        ArrayAdapter<SpinnerData> sp = new ArrayAdapter<SpinnerData>(this, R.layout.simple_spinner_item_black_sim, data);
        car_type.setAdapter(sp);
        // Picking a category makes the model spinner clickable again and requests that category's
        // models.
        car_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView selectView = (TextView) view;
                car_model.setClickable(true);
                String id = ((SpinnerData) car_type.getSelectedItem()).GetID();
                postCarMoudle(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Queries the models for whichever category is selected at start, so the model spinner is
        // filled before any admission info arrives.
        String id = ((SpinnerData) car_type.getSelectedItem()).GetID();
        postCarMoudle(id);
    }

    //获取车型
    public void postCarMoudle(String id) {
        // Requests the models of one category; the reply is handled as QUREY_VEHICLE_CATEGORY.
        JSONObject object = new JSONObject();
        object.put("vehicleCategory", id);
        object.put("market_id", market_id);
        httpUtils.post("entrance/queryVehicleCategory", DESAllUtils.DESAll(object), new Events(RequestMeth.QUREY_VEHICLE_CATEGORY), 1, this, CarTypeBean.class);
    }

    //下拉列表赋值check
    private int chectCartype(String id) {
        // Linear search on GetValue that returns the first match, or -1 when the value is absent
        // or the list is empty.
        for (int i = 0; i < cartyprlist.size(); i++) {
            if (cartyprlist.get(i).GetValue().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over the current model list, so the result depends on which category's models
     * were loaded last.
     */
    private int chectCarMoudletype(String id) {
        for (int i = 0; i < carMoudlelist.size(); i++) {
            if (carMoudlelist.get(i).GetValue().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void fail(Events<Enum<?>> events, Object error) {
        // Unlike success, the dialog is dismissed before the destroyed check, so it closes even
        // after onDestroy.
        dismissProgressDialog();
        if (isDestory) return;
        switch ((RequestMeth) events.type) {
            // A failed entry shows the red toast without its image, which keeps the activity open;
            // other failures go to showMsg. Both pass the error on to toLogin.
            case REVIEW_AND_RELEASE:
                com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
                ToastMessage(error1.getMsg(), false);
                toLogin(error1);
                break;
            default:
                com.example.tmapp.http.Error error2 = (com.example.tmapp.http.Error) error;
                showMsg(error2.getMsg());
                toLogin(error2);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data changes the goods; its id replaces subId, which is sent
        // as sub_id on entry.
        if (requestCode == REQUEST_GOODS_LIST) {
            if (resultCode != RESULT_OK)
                return;
            if (data == null)
                return;
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            Log.e(TAG, "name:" + name);
            Log.e(TAG, "good_id:" + id);
            comm_type_s.setText(name);
            subId = id;
        }

    }

    @Override
    public void onBackPressed() {
        // finishActivity runs after the default back handling, as it does for the back button.
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, and read by both network callbacks.
        isDestory = true;
    }

    /**
     * Builds a custom centered long toast: white text with the image for success, red text without
     * the image for failure.
     */
    private void ToastMessage(String msg, boolean isshowimg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.toast_style, null);
        RelativeLayout toast_view = (RelativeLayout) v.findViewById(R.id.toast_view);
        toast_view.setPadding(100, 100, 100, 100);
        ImageView toast_img_view = (ImageView) v.findViewById(R.id.toast_img_view);
        TextView toast_text = (TextView) v.findViewById(R.id.toast_text);
        toast_text.setText(msg);
        if (isshowimg) {
            toast_img_view.setVisibility(View.VISIBLE);
            toast_text.setTextColor(getResources().getColor(R.color.white));
        } else {
            toast_img_view.setVisibility(View.GONE);
            toast_text.setTextColor(getResources().getColor(R.color.toast_red));
        }

        final Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        // When isshowimg is true, the activity finishes once the toast view leaves the window,
        // which is after the message has been visible for its full duration.
        toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (isshowimg)
                    finishActivity();
            }
        });
        toast.show();
    }
}
