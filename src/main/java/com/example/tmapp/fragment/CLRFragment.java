/*
 * Vehicle entry screen: it collects an ID and a weight pushed in through setEleId and setWeight,
 * plus a plate number typed in two parts on a custom keyboard, and posts them as one entry record.
 * initViews binds the views and registers a receiver for the "keyboardhide" action. It also reads
 * market_id and wires the keyboard helper to both plate fields. The button handler checks all
 * inputs, then posts DESAllUtils.DESAll of the JSON to car/entry/saveEntryRecord. success clears
 * the form and resets Weighbridge, fail shows the error, and both do nothing once the fragment is
 * destroyed.
 */
package com.example.tmapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.KeyboardFragmentUtil;

/**
 * 车辆入场
 */


public class CLRFragment extends BaseFragment implements OnRequestListener, View.OnTouchListener {

    private String TAG = "CLRFragment";
    /**
     * Set in onDestroy so that network replies arriving later are ignored by success and fail.
     */
    private boolean isDestory = false;

    /**
     * Read from the arguments in initViews and sent in each entry record.
     */
    private String market_id;

    @BindView(R.id.clr_id)
    TextView clrId;
    @BindView(R.id.clr_weight)
    TextView clrWeight;
    @BindView(R.id.clr_carnum_s)
    EditText clr_carnum_s;
    @BindView(R.id.clr_carnum_a)
    EditText clr_carnum_a;
    @BindView(R.id.clr_layout)
    RelativeLayout clr_layout;

    /**
     * Custom keyboard over the two plate fields; in every call here index 0 goes with clr_carnum_s
     * and index 1 with clr_carnum_a.
     */
    private KeyboardFragmentUtil keyboardUtil;

    /**
     * Kept so onDestroyView can unregister it; it is set to null afterwards so a second
     * onDestroyView skips the unregister.
     */
    private LocalReceiver mReceiver;

    /**
     * Registers on the host activity, so it must be paired with the unregister in onDestroyView or
     * the activity keeps a receiver that calls into this fragment.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("keyboardhide");
        mReceiver = new LocalReceiver();
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Only market_id goes into the arguments bundle, which the platform keeps across fragment
     * recreation.
     */
    public static CLRFragment newInstance(Activity activity, String market_id) {
        Bundle args = new Bundle();
        args.putString("market_id", market_id);
        CLRFragment fragment = new CLRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e(TAG, "车辆入场界面隐藏了界面");
        } else {
            Log.e(TAG, "车辆入场界面重新显示了");
        }
    }

    /**
     * Returns silently when the ID, the weight text or either plate half is blank; only a
     * non-positive Weighbridge gets a message.
     */
    @OnClick(R.id.clr_btn)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clr_btn:
                if (clrId.getText().toString().trim().equals("")) {
                    return;
                }
                if (clrWeight.getText().toString().trim().equals("")) {
                    return;
                }
                // Catches the -999999 reset value, meaning no weight has arrived since start or
                // since the last successful entry.
                if (Weighbridge <= 0) {
                    showMsg("入场重量异常!");
                    return;
                }
                String carNum = clr_carnum_s.getText().toString().trim();
                if (carNum.equals("")) {
                    return;
                }
                String carNum_a = clr_carnum_a.getText().toString().trim();
                if (carNum_a.equals("")) {
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("ele_id", clrId.getText().toString().trim());
                // Sends the label text with its unit, e.g. "1500.0kg" after setWeight(1500.0).
                object.put("empty_weight", clrWeight.getText().toString().trim());
                // The halves are joined with no separator, e.g. "AB" + "12345" gives "AB12345".
                object.put("car_no", carNum + carNum_a);
                object.put("market_id", market_id);
                Log.e(TAG, "车辆入场请求：" + object.toJSONString());
                showProgressDialog(R.string.base_post_war);
                // The Events tag carries RequestMeth.saveEntryRecord so success can route the
                // reply; this fragment receives both outcomes.
                httpUtils.post("car/entry/saveEntryRecord", DESAllUtils.DESAll(object), new Events<Enum<?>>(RequestMeth.saveEntryRecord), 1, this, UserInfo.class);
                break;
        }
    }


    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        registerBroadcast();
        // Needs the bundle set by newInstance; without arguments getArguments() is null and this
        // line throws.
        market_id = getArguments().getString("market_id");
        keyboardUtil = new KeyboardFragmentUtil(getContext(), view,
                new EditText[]{clr_carnum_s, clr_carnum_a});
        clr_carnum_s.setOnTouchListener(this);
        clr_carnum_a.setOnTouchListener(this);
        // Touches on the layout background fall to the default branch of onTouch and close the
        // custom keyboard.
        clr_layout.setOnTouchListener(this);

        // 车牌前缀输入满两位后跳到后半段
        clr_carnum_s.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit while the prefix holds two or more characters, e.g. typing a
                // third one also moves focus to the second field.
                if (s.toString().length() >= 2) {
                    clr_carnum_a.requestFocus();
                    keyboardUtil.setTouchint(1);
                }
            }
        });

        // 后半段删空后回到前缀输入框
        clr_carnum_a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when success clears this field, which returns focus to the prefix
                // field.
                if (s.toString().length() <= 0) {
                    clr_carnum_s.requestFocus();
                    // Puts the cursor at the end so further typing or deleting continues from the
                    // last character.
                    clr_carnum_s.setSelection(clr_carnum_s.getText().length());
                    keyboardUtil.setTouchint(0);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void success(Events<Enum<?>> tag, String t) {
        // Once destroyed it returns before dismissing the progress dialog or touching views.
        if (isDestory) return;
        dismissProgressDialog();
        // The cast requires every tag sent from here to hold a RequestMeth value.
        switch ((RequestMeth) tag.type) {
            case saveEntryRecord:
                Log.e(TAG, "车辆入场：" + t);
                showMsg("车辆入场成功");
                clrId.setText("");
                clrWeight.setText("");
                // Resetting to the sentinel blocks the next submit until a new reading comes in,
                // and lets an identical weight be shown again in setWeight.
                Weighbridge = -999999;
                clr_carnum_s.setText("");
                clr_carnum_a.setText("");
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> tag, Object t) {
        if (isDestory) return;
        dismissProgressDialog();
        // The payload must be the http Error type; any other object makes this cast throw.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) t;
        showMsg(error.getMsg());
        toLogin(error);
    }

    /**
     * Writes straight to the bound view, so it only works while the view is bound.
     */
    public void setEleId(String s) {
        clrId.setText(s);
    }

    /**
     * Last weight passed to setWeight, or -999999 when none is current; the submit check and
     * success both depend on it.
     */
    private double Weighbridge = -999999;

    /**
     * Ignores a value equal to the stored one, e.g. 1500.0 twice updates the label once; the label
     * shows the double's text plus "kg".
     */
    public void setWeight(double weight) {
            if (weight == Weighbridge) {
                return;
            }
            clrWeight.setText(weight + "kg");
            Weighbridge = weight;
    }


    /**
     * Returns false so the touched view still handles the event itself after the keyboard target
     * is set.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.clr_carnum_s:
                keyboardUtil.setTouchint(0);
                keyboardUtil.hideSoftInputMethod();
                if (keyboardUtil == null) {
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                break;
            case R.id.clr_carnum_a:
                keyboardUtil.setTouchint(1);
                keyboardUtil.hideSoftInputMethod();
                if (keyboardUtil == null) {
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                break;
            default:
                // Any other view, here clr_layout, closes the keyboard only if it is showing.
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                break;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_clr;
    }


    // 本地广播接收者----隐藏软键盘
    public class LocalReceiver extends BroadcastReceiver {

        /**
         * Inner class so it can reach keyboardUtil; any "keyboardhide" broadcast to the host
         * activity closes the custom keyboard.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            keyboardUtil.hideKeyboard();
        }
    }

}
