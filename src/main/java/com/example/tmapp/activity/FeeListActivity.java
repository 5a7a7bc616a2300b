/*
 * Shows a list of water or electricity bills for one market and merchant, with filters in a side
 * drawer. initData reads the intent extras, sets the title and calls postOldList with empty dates.
 * postOldList sends an encrypted JSON query, and success refills the shared list that FeeAdapter
 * draws. The drawer's radio group, search box and date pickers only change state, merchantName and
 * the two date labels; no new query is sent until btn_ok checks the range and calls postOldList
 * again. Both success and fail first dismiss the progress dialog, then stop if onDestroy has
 * already run.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.tmapp.R;
import com.example.tmapp.adapter.FeeAdapter;
import com.example.tmapp.bean.WeoldlistBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FeeListActivity extends BaseActivity implements OnRequestListener {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fee_list_serch)
    EditText fee_list_serch;
    @BindView(R.id.fee_start_time)
    TextView fee_start_time;
    @BindView(R.id.fee_end_time)
    TextView fee_end_time;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;


    /**
     * Text of the "type" extra. "1" titles the screen as water bills and any other value as
     * electricity bills, and it is sent unchanged as the request's type. A missing extra becomes
     * the string "null" through String.valueOf.
     */
    private String activitytype;
    /**
     * Owned by this activity and handed to FeeAdapter. success clears and refills it in place, so
     * the adapter keeps reading the same list object.
     */
    private List<WeoldlistBean.WaterListBean> list = new ArrayList<>();
    private FeeAdapter feeAdapter;
    /**
     * Query filters. Only state starts as "", so market_id and merchantName stay null until
     * initData sets them. state is "" for no filter, or "1" or "2" from the radio group.
     */
    private String market_id, merchantName, state = "";
    private String TAG = "FeeListActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_fee_list);
        // Binding has to happen before initView and initData, since both use the bound views.
        ButterKnife.bind(this);
        initView();
        // initView runs first so that feeAdapter exists before the first request can answer.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // With no intent, the filters stay null and no request is sent.
        if (intent == null) return;
        activitytype = String.valueOf(intent.getSerializableExtra("type"));
        if (activitytype.equals("1")) {
            contentText.setText("水费账单");

        } else {
            contentText.setText("电费账单");
        }
        // Absent extras turn into the string "null" here and go into the request that way.
        market_id = String.valueOf(intent.getSerializableExtra("market_id"));
        merchantName = String.valueOf(intent.getSerializableExtra("merchantName"));
        // The first load sends empty start and end times. Later loads from btn_ok always send the
        // two date labels.
        postOldList("", "");
    }

    /**
     * Every request carries all six keys, so a filter the user never set goes out as "" or as
     * whatever initData stored. DESAll encrypts the JSON before the post. The WE_OLDLIST tag is
     * what success switches on, and this activity receives the callback.
     */
    private void postOldList(String starttime, String endtime) {
        JSONObject object = new JSONObject();
        object.put("type", activitytype);
        object.put("market_id", market_id);
        object.put("merchantName", merchantName);
        object.put("state", state);
        object.put("starttime", starttime);
        object.put("endtime", endtime);
        // This dialog is dismissed in either success or fail.
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG, "postOldList:" + object.toJSONString());
        httpUtils.post("payment/getEleAndWaterInfo", DESAllUtils.DESAll(object), new Events<>(RequestMeth.WE_OLDLIST), 1, this, WeoldlistBean.class);
    }

    private void initView() {
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setBackgroundResource(R.mipmap.select_bg);

        // Both labels start as today's date. btn_cancal restores them in the same way.
        fee_start_time.setText(AppUtils.getYMD());
        fee_end_time.setText(AppUtils.getYMD());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        feeAdapter = new FeeAdapter(this, list);
        recyclerView.setAdapter(feeAdapter);

        fee_list_serch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: each edit cancels the pending task and schedules a new one 1000 ms
                // later, so only text that stays unchanged for a second is stored. Typing "a" then
                // "b" within a second gives a single update with "ab".
                if (runnable != null) handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // This only stores the filter. The search uses it on the next postOldList
                        // from btn_ok. The Editable is read when the task runs, so the value is
                        // the text at that moment, trimmed; an empty box gives "".
                        merchantName = s.toString().trim();

                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave state unchanged. That includes the -1 that
                // clearCheck reports, which is why btn_cancal resets state itself.
                switch (checkedId) {
                    case R.id.radio_rbtn:
                        state = "1";
                        break;
                    case R.id.radio_lbtn:
                        state = "2";
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * One handler serves all six views. The binding class attaches a debouncing listener to each
     * of them that calls this method.
     */
    @OnClick({R.id.back_img, R.id.scan_img, R.id.btn_cancal, R.id.btn_ok, R.id.fee_start_time, R.id.fee_end_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;


            case R.id.scan_img:
                drawerLayout.openDrawer(GravityCompat.END);
                break;


            case R.id.fee_start_time:
                // The picker shows only year, month and day, since only the first three setType
                // flags are true. The chosen date is written into the label through
                // AppUtils.getTime.
                TimePickerView start_view = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        fee_start_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部显示
                        .build();
                // The picker always opens on today's date, not on the date currently shown in the
                // label.
                start_view.setDate(Calendar.getInstance());
                start_view.show();
                break;


            case R.id.fee_end_time:
                TimePickerView end_view = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        fee_end_time.setText(AppUtils.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部显示
                        .build();
                end_view.setDate(Calendar.getInstance());
                end_view.show();
                break;


            // Restores the default filters without sending a query. Clearing the search box also
            // fires the text watcher, which sets merchantName to "" one second later.
            case R.id.btn_cancal:
                fee_start_time.setText(AppUtils.getYMD());
                fee_end_time.setText(AppUtils.getYMD());
                radio_group.clearCheck();
                fee_list_serch.setText("");
                state = "";
                break;

            case R.id.btn_ok:

                // A result of 1 from getTimeConmpareSize stops here with a toast and leaves the
                // drawer open. Any other result closes the drawer and runs the query.
                if (AppUtils.getTimeConmpareSize(fee_start_time.getText().toString().trim(), fee_end_time.getText().toString().trim())==1){
                    ToastManager.show(this, "请选择正确的起始日期");
                    return;
                }
                drawerLayout.closeDrawer(GravityCompat.END);
                // The label texts become starttime and endtime. They are in whatever format getYMD
                // or getTime produced.
                postOldList(fee_start_time.getText().toString().trim(), fee_end_time.getText().toString().trim());

                break;

            default:
                break;
        }
    }

    @Override
    public void success(Events<Enum<?>> what, String response) {
        dismissProgressDialog();
        // The dialog is dismissed before this check, so it closes even if the activity is being
        // destroyed. Only the UI work is skipped.
        if (isDestory) {
            return;
        }
        switch ((RequestMeth)what.type) {
            case WE_OLDLIST:
                Log.e(TAG, "缴费账单:" + response);
                WeoldlistBean weoldlistBean = JsonUtils.getBean(response, WeoldlistBean.class);
                // The list is cleared before refilling, so results replace the old rows. If the
                // water list is empty or null, the list stays empty and a toast appears, and the
                // adapter is still notified so the old rows disappear.
                list.clear();
                if (weoldlistBean.getWaterList() != null && weoldlistBean.getWaterList().size() != 0) {
                    for (int i = 0; i < weoldlistBean.getWaterList().size(); i++) {
                        list.add(weoldlistBean.getWaterList().get(i));
                    }
                    feeAdapter.notifyDataSetChanged();
                } else {
                    ToastManager.show(this, "商户列表为空");
                    feeAdapter.notifyDataSetChanged();

                }

                break;


            default:
                break;
        }
    }




    @Override
    public void fail(Events<Enum<?>> what, Object obj) {
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // obj is cast to Error. Its message is shown, and the same error is passed on to toLogin.
        Error error = (Error) obj;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // success and fail read this flag to skip UI work once the activity is gone.
        isDestory = true;
    }

    private boolean isDestory = false;

    /**
     * Created with the looper of the thread that builds the activity, so the debounce task runs on
     * the UI thread.
     */
    Handler handler = new Handler();
    /**
     * The most recently scheduled debounce task, kept so that the next edit can cancel it.
     */
    Runnable runnable;


}
