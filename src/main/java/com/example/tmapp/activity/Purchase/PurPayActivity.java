/*
 * Runs a purchase-payment screen that swaps two payment fragments and a history list inside one
 * container. It fills the drawer header with the user's name and phone, and passes scanned card
 * ids to the current payment fragment. The int fragmenttype (5 or 6) records which payment page is
 * current. setitem uses the same numbers to pick a fragment, with 7 meaning a history list built
 * for the current type. A broadcast receiver registered in onCreate decodes scanned ids, the
 * search drawer hands a PurSerchBean to the history list, and a printer service connection stores
 * its binder statically before trying a USB connection.
 */
package com.example.tmapp.activity.Purchase;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.PurSerchBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.epson.USBPrinter;
import com.example.tmapp.fragment.CarPayFragment;
import com.example.tmapp.fragment.GreenPayFragment;
import com.example.tmapp.fragment.PurOldListFragment;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.DesUtil;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.RoundedImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;

/**
 * Also acts as the callback for its own HTTP requests: success and fail are invoked with the
 * Events tag passed to httpUtils.post, and only the user-info request is issued here.
 */
public class PurPayActivity extends BaseActivity implements OnRequestListener {

    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.frag_content_text)
    TextView fragContentText;
    @BindView(R.id.title_layout_feagment)
    RelativeLayout titleLayoutFeagment;
    @BindView(R.id.serch_name)
    EditText serchName;
    @BindView(R.id.serch_start_time)
    TextView serchStartTime;
    @BindView(R.id.serch_end_time)
    TextView serchEndTime;
    @BindView(R.id.radio_lbtn)
    RadioButton radioLbtn;
    @BindView(R.id.radio_rbtn)
    RadioButton radioRbtn;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.pur_pay_headimg)
    RoundedImageView purPayHeadimg;
    @BindView(R.id.purpay_name)
    TextView purpayName;
    @BindView(R.id.purpay_phone)
    TextView purpayPhone;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    CarPayFragment carPayFragment;
    GreenPayFragment greenPayFragment;
    PurOldListFragment purOldListFragment;
    //导航栏当前所在
    private int fragmenttype = 5;

    /**
     * Fragment currently shown in flContent; showFragment hides it before showing a different one,
     * so exactly one fragment it has shown stays visible.
     */
    private Fragment currentFragment;

    private String TAG = "PurPayActivity";

    /**
     * Radio choice in the search drawer: -1 none, 0 left button, 1 right button; sent to the
     * history list as a string such as "-1".
     */
    private int radiobtnType = -1;
    /**
     * Set to null after each confirm or cancel; btn_ok recreates it on demand.
     */
    private PurSerchBean purSerchBean = new PurSerchBean();

    /**
     * Public static so the printer state set by the TaskCallback in connerUsb can be read without
     * a reference to this activity.
     */
    public static boolean ISCONNECT;
    public static IMyBinder myBinder;
    /**
     * Binder delivery drives the printer setup: once connected, the binder is stored and the USB
     * connection is attempted immediately.
     */
    ServiceConnection mSerconnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("myBinder", "disconnect");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (IMyBinder) service;
            Log.e("myBinder", "connect");
            connerUsb();
        }
    };
    /**
     * connerUsb returns at once while this is null and only ever uses the first address in it.
     */
    private List<String> usbList;
    public static USBPrinter usbPrinter;
    private String marketId;
    private UserInfo.ListBean userbean;
    private LocalReceiver mReceiver;

    /**
     * Registered in onCreate and unregistered in onDestroy; both must stay paired, or
     * unregisterReceiver throws for a receiver that was never registered.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tuomi.action.scanner_eleid");
        mReceiver = new LocalReceiver();
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Inner, non-static class so onReceive can reach fragmenttype and the two payment fragments of
     * the enclosing activity.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String eleid = intent.getStringExtra("eleid");
            Log.e(TAG, "eleid:" + eleid);
            String decode = "";
            try {
                // Base64-decodes the extra and DES-decodes it with the key stored under
                // Constants.DES_KEY; if either step throws, decode keeps its initial empty string.
                decode = DesUtil.decode(ShareManager.getString(Constants.DES_KEY), Base64.decode(eleid, Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The id is handled on the UI thread because it is pushed into fragment views; only
            // the final copy of decode can be captured by the Runnable.
            if (decode != null) {
                final String finalDecode = decode;
                PurPayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // an empty result (e.g. after a failed decode) yields no card id
                        String card_id = finalDecode.length() > 0 ? finalDecode.substring(1) : "";
                        Log.e(TAG, "card_id:"+card_id);
                        // Substring(1) drops the first decoded character, so a decoded value
                        // "A123" yields card id "123", while a one-character result yields "" and
                        // is ignored here.
                        if(card_id.equals("")){
                            return;
                        }
                        // While the history list is showing, fragmenttype is still 5 or 6, so the
                        // id goes to the payment fragment underneath. Each branch's fragment
                        // exists, because setitem(5) runs in initView and setitem(6) runs before
                        // fragmenttype becomes 6.
                        if (fragmenttype == 5) {
                            greenPayFragment.setEleId(card_id);
                        } else if (fragmenttype == 6) {
                            carPayFragment.setEleId(card_id);
                        }

                    }
                });

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur_pay);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.black));
        registerBroadcast();
        rightText.setText("菜品支付记录");
        // usbPrinter is static and is closed in onDestroy.
        usbPrinter = USBPrinter.getInstance();
        USBPrinter.initPrinter(this);
        initView();
    }

    private void initView() {
        // String.valueOf turns a missing extra into the text "null", which is then handed to every
        // fragment's newInstance.
        marketId = String.valueOf(getIntent().getSerializableExtra("market_id"));
        rightLayout.setVisibility(View.VISIBLE);
        // Shows the green payment page first, matching the initial fragmenttype of 5.
        setitem(5);
        purPayHeadimg.setBackgroundResource(R.mipmap.head_bg);
        postUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still works because the Context stays usable until
        // the method returns.
        unregisterReceiver(mReceiver);
        usbPrinter.close();
    }

    private void postUserInfo() {
        JSONObject jsonObject = new JSONObject();
        showProgressDialog(R.string.base_post_war);
        // The empty JSON object is passed through DESAll before posting; the reply arrives in
        // success under RequestMeth.USER_INFO and is parsed as UserInfo.
        httpUtils.post("mtuser/selectMyInfo", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.USER_INFO), 1, this, UserInfo.class);
    }

    @OnClick({R.id.left_btn, R.id.pur_carpay, R.id.pur_greenpay, R.id.right_layout, R.id.radio_lbtn, R.id.radio_rbtn, R.id.frag_left_btn, R.id.frag_right_img, R.id.serch_start_time, R.id.serch_end_time, R.id.btn_ok, R.id.btn_cancal})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The bean may be null here after an earlier confirm or cancel, so it is recreated
                // before the drawer fields are copied in.
                if (purSerchBean == null) {
                    purSerchBean = new PurSerchBean();
                }
                purSerchBean.setStarttime(serchStartTime.getText().toString().trim());
                purSerchBean.setEndtime(serchEndTime.getText().toString().trim());
                purSerchBean.setRadiobtntype("" + radiobtnType);
                purSerchBean.setSerchinfo(serchName.getText().toString().trim());
                // The history list also receives the current payment type, so it can filter the
                // matching record kind.
                purOldListFragment.setdata(fragmenttype, purSerchBean);
                drawerLayout.closeDrawer(GravityCompat.END);
                // Dropping the reference instead of clearing its fields means the next search
                // builds a fresh object and leaves the one just handed over unchanged.
                purSerchBean = null;
                serchName.setText("");
                serchStartTime.setText("");
                serchEndTime.setText("");
                radiobtnType = -1;
                radioLbtn.setChecked(false);
                radioRbtn.setChecked(false);
                break;
            // Cancel resets the name field and radio choice but leaves both date fields as they
            // were.
            case R.id.btn_cancal:
                purSerchBean = null;
                serchName.setText("");
                radiobtnType = -1;
                radioLbtn.setChecked(false);
                radioRbtn.setChecked(false);
                break;
            case R.id.serch_start_time:
                // The setType flags enable only year, month and day, and the picker opens on
                // today's date; the chosen date is formatted by AppUtils.getTime.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        serchStartTime.setText(AppUtils.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                        .setSubmitText("确定").setContentTextSize(18)
                        .setOutSideCancelable(false).isCyclic(true)
                        .setTitleColor(Color.parseColor("#5387EC"))
                        .setSubmitColor(Color.parseColor("#5387EC"))
                        .setCancelColor(Color.parseColor("#5387EC"))
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setBgColor(Color.parseColor("#FFFFFF"))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.serch_end_time:
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        serchEndTime.setText(AppUtils.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                        .setSubmitText("确定").setContentTextSize(18)
                        .setOutSideCancelable(false).isCyclic(true)
                        .setTitleColor(Color.parseColor("#5387EC"))
                        .setSubmitColor(Color.parseColor("#5387EC"))
                        .setCancelColor(Color.parseColor("#5387EC"))
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setBgColor(Color.parseColor("#FFFFFF"))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false).build();
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();
                break;
            case R.id.radio_lbtn:
                // Only records the choice; it takes effect when btn_ok copies it into the search
                // bean.
                radiobtnType = 0;
                break;
            case R.id.radio_rbtn:
                radiobtnType = 1;
                break;
            case R.id.frag_right_img:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.left_btn:
                finishActivity();
                break;
            // Switching payment tabs also removes any history list and restores the normal title
            // bar, so the history view never survives a tab change.
            case R.id.pur_greenpay:
                setitem(5);
                fragmenttype = 5;
                delFragment(purOldListFragment);
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("菜品支付记录");
                break;
            case R.id.pur_carpay:
                setitem(6);
                fragmenttype = 6;
                delFragment(purOldListFragment);
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("货款结算记录");
                break;
            // The history title follows the current payment type, and setitem(7) builds a new list
            // for that type each time instead of reusing an earlier one.
            case R.id.right_layout:
                titleLayout.setVisibility(View.GONE);
                titleLayoutFeagment.setVisibility(View.VISIBLE);
                fragContentText.setVisibility(View.VISIBLE);
                if (fragmenttype == 5) {
                    fragContentText.setText("菜品支付记录");
                } else if (fragmenttype == 6) {
                    fragContentText.setText("货款结算记录");
                }
                setitem(7);
                break;
            // Returning from history re-shows the payment fragment for fragmenttype before
            // removing the list, so the container is never left showing nothing.
            case R.id.frag_left_btn:
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                Log.e(TAG, "fragmenttype:" + fragmenttype);
                setitem(fragmenttype);
                delFragment(purOldListFragment);
                break;

        }
    }


    /**
     * For 5 and 6 the payment fragment is created once and then reused, keeping its state across
     * tab switches. For 7 a new history list replaces the field on every call. Other values do
     * nothing.
     */
    private void setitem(int s) {
        switch (s) {
            case 5:
                if (greenPayFragment == null) {
                    greenPayFragment = GreenPayFragment.newInstance(marketId);
                }
                addFragment(greenPayFragment);
                showFragment(greenPayFragment);
                break;
            case 6:
                if (carPayFragment == null) {
                    carPayFragment = CarPayFragment.newInstance(marketId);
                }
                addFragment(carPayFragment);
                showFragment(carPayFragment);
                break;
            case 7:
                purOldListFragment = PurOldListFragment.newInstance(marketId, fragmenttype);
                addFragment(purOldListFragment);
                showFragment(purOldListFragment);
                break;
        }
    }

    @Override
    public void success(Events<Enum<?>> event, String json) {
        dismissProgressDialog();
        // Casts the event tag back to RequestMeth; only USER_INFO has a case, so other tags are
        // ignored after the dialog is dismissed.
        switch ((RequestMeth) event.type) {
            case USER_INFO:
                Log.e(TAG, "个人信息：" + json);
                // The header is filled from the parsed bean; getBean's result is used directly
                // without a null check.
                userbean = JsonUtils.getBean(json, UserInfo.ListBean.class);
                purpayName.setText(userbean.getName());
                purpayPhone.setText(userbean.getMobile());
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> event, Object error) {
        dismissProgressDialog();
        // Assumes every failure object is this Error type; its message is shown, and the same
        // object is passed to toLogin.
        com.example.tmapp.http.Error err = (com.example.tmapp.http.Error) error;
        showMsg(err.getMsg());
        toLogin(err);
    }

    /**
     * The isAdded check stops a fragment that is already attached from being added a second time,
     * so setitem can run repeatedly for the same page.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个事务
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    /**
     * Hide and show are committed as two separate transactions, and currentFragment is updated
     * right away so the next call hides the right fragment.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != null && fragment != currentFragment) {

            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        // Runs even when fragment is already current, which keeps a reused payment fragment
        // visible after it is re-selected.
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }

    /**
     * Only called with the history list; removing it and clearing the field lets setitem(7) build
     * a new one next time, while a null or detached fragment is left as it is.
     */
    private void delFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {

            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            // The purOldListFragment field is cleared whichever fragment was passed in.
            purOldListFragment = null;
        }
    }

    /**
     * Called only from onServiceConnected, so myBinder is already set when the USB connect is
     * requested.
     */
    private void connerUsb() {
        if (usbList == null) return;
        if (usbList.size() > 0) {
            // Connects only to the first listed device; any other addresses are never tried.
            String usbaddress = usbList.get(0);
            Log.e(TAG, "usb address：" + usbaddress);
            // An empty address skips the connect, leaving ISCONNECT unchanged; otherwise the
            // callbacks set it to true or false depending on the result.
            if (!usbaddress.equals(null) && !usbaddress.equals("")) {
                myBinder.ConnectUsbPort(this, usbaddress, new TaskCallback() {
                    @Override
                    public void OnSucceed() {
                        ISCONNECT = true;
                        Log.e(TAG, "连接打印设备成功");
                    }

                    @Override
                    public void OnFailed() {
                        ISCONNECT = false;
                        Log.e(TAG, "连接打印设备失败");
                    }
                });
            }
        }
    }
}
