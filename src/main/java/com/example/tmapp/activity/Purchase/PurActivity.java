/*
 * Runs the purchase screen, which swaps four entry/exit fragments and a record-list fragment
 * inside one container. It sends decrypted card ids from a broadcast, and weights read from a
 * serial-port scale, to whichever fragment the fragmenttype field selects. Menu clicks set
 * fragmenttype, and the receiver, the scale listener and the list/search controls read it; showing
 * the list leaves it unchanged, so the entry/exit type survives a trip to the list and back.
 * onCreate binds views, registers the receiver, prepares the USB printer and scale, then shows
 * fragment 0 and requests the user profile. onDestroy undoes the receiver, serial port and
 * printer.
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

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
import com.example.tmapp.fragment.CLCFragment;
import com.example.tmapp.fragment.CLRFragment;
import com.example.tmapp.fragment.CNCFragment;
import com.example.tmapp.fragment.CNRFragment;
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
import com.kongqw.serialportlibrary.Device;
import com.kongqw.serialportlibrary.SerialPortFinder;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;

/**************************
 *  采购Activity
 */

public class PurActivity extends BaseActivity implements OnRequestListener {

    /**
     * Holds the search panel on its END side: frag_right_img opens it and btn_ok closes it after a
     * search.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;//抽屉控件

    @BindView(R.id.flContent)
    FrameLayout flContent;

    private String TAG = "PurActivity";
    /**
     * Read from the launching intent's "market_id" extra through String.valueOf, so a missing
     * extra becomes the text "null"; passed to the fragment factories in setitem.
     */
    private String marketId;

    /**
     * The fragment last passed to showFragment; it is hidden when a different one is shown next.
     */
    private Fragment currentFragment;// 管理fragment

    /**
     * These four are created lazily by setitem and reused afterwards; the receiver and scale
     * listener call them by fragmenttype, relying on setitem having built the matching one when
     * that type was chosen.
     */
    CNRFragment cnrFragment;//菜农进场
    CNCFragment cncFragment;//菜农出场
    CLRFragment clrFragment;//车辆进场
    CLCFragment clcFragment;//车辆出场

    @BindView(R.id.serch_start_time)//开始时间
            TextView serchStartTime;
    @BindView(R.id.serch_end_time)//结束时间
            TextView serchEndTime;
    @BindView(R.id.radio_lbtn)//左btn
            RadioButton radioLbtn;
    @BindView(R.id.radio_rbtn)//右btn
            RadioButton radioRbtn;
    @BindView(R.id.serch_name)//模糊搜索关键值
            EditText serchName;

    @BindView(R.id.content_text)
    TextView contentText;//中间标题

    @BindView(R.id.right_text)
    TextView rightText;//右侧标题
    /**
     * Copied into the search bean as text, so an untouched choice is sent as "-1"; put back to -1
     * after each search and on reset.
     */
    private int radiobtnType = -1;//左btn为0，右btn为1，初始为-1

    /**
     * Rebuilt on every visit to the list and set back to null by delFragment once removed; btn_ok
     * forwards a search only while it is non-null.
     */
    PurOldListFragment purOldListFragment;//采购老列表
    @BindView(R.id.pur_head_img)
    RoundedImageView purHeadImg;
    @BindView(R.id.pur_name)
    TextView purName;
    @BindView(R.id.pur_phone)
    TextView purPhone;


    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_feagment)
    RelativeLayout titleLayoutFeagment;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.frag_content_text)
    TextView fragContentText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;


    /**
     * Filled from the USER_INFO response and used for the name and phone labels.
     */
    private UserInfo.ListBean userbean;
    //菜农进场0
    //菜农出场1
    //车辆进场2
    //车辆出场3
    //采购单列表4
    private int fragmenttype = 0;//判断fragment类型

    /**
     * connerUsb looks only at element 0 and does nothing while this is null or empty.
     */
    private List<String> usbList;

    /**
     * Static, so it keeps the last binder handed to mSerconnection across activity instances.
     */
    public static IMyBinder myBinder;//蓝牙和usb  binder
    ServiceConnection mSerconnection = new ServiceConnection() {
        //绑定服务
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (IMyBinder) service;
            Log.e("myBinder", "connect");
            // The USB connect runs only after myBinder has been stored, since connerUsb calls
            // through it.
            connerUsb();//连接usb
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Disconnect only logs; myBinder and ISCONNECT keep their previous values.
            Log.e("myBinder", "disconnect");
        }
    };
    /**
     * Static singleton taken in onCreate and closed in onDestroy.
     */
    public static USBPrinter usbPrinter;//USB打印
    /**
     * Written only by the ConnectUsbPort callbacks in connerUsb; static, so it can be read outside
     * this instance.
     */
    public static boolean ISCONNECT;//设备是否连接


    //电子秤串口
    private SerialPortManager mScalesSerialPortManager;

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        // 注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        // Only this action reaches LocalReceiver; registration happens once in onCreate and must
        // be matched by the unregister in onDestroy.
        intentFilter.addAction("com.tuomi.action.scanner_eleid");
        // Kept in a field so onDestroy can unregister the same instance.
        mReceiver = new LocalReceiver();
        registerReceiver(mReceiver, intentFilter);
    }

    private LocalReceiver mReceiver;

    /**
     * 本地广播
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra is Base64 text; it is decoded to bytes and then decrypted with the DES key
            // kept in ShareManager.
            String eleid = intent.getStringExtra("eleid");
            Log.e(TAG, "eleid:" + eleid);
            //解密
            final String rsaresult = DesUtil.decode(ShareManager.getString(Constants.DES_KEY), Base64.decode(eleid, Base64.DEFAULT));
            // A null decryption result drops the broadcast without any message.
            if (rsaresult != null) {
                //工作在主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //判断 L+45E80C24  为卡
                        String bus_type = rsaresult.substring(0, 1);
                        // First character is the type, the rest the id: "Z0012" gives bus_type "Z"
                        // and card_id "0012".
                        String card_id = rsaresult.substring(1);
                        //分为 Z+车号（车辆通行证）     L+车牌号
                        Log.e(TAG, "bus_type:" + bus_type);
                        Log.e(TAG, "card_id:" + card_id);
                        // A one-character result leaves an empty id, which is ignored.
                        if (card_id.equals("")) {
                            return;
                        }
                        // "Z" ids go only to the farmer fragments (types 0 and 1) and "L" ids only
                        // to the vehicle fragments (2 and 3); a mismatch asks the user to switch,
                        // and other prefixes do nothing. While the list is shown fragmenttype
                        // still holds its entry/exit type, so the id reaches that hidden fragment.
                        if (bus_type.equals("Z")) {
                            //车辆通行证
                            Log.e(TAG, "zzzfragmenttype:" + fragmenttype);
                            if (fragmenttype != 0 && fragmenttype != 1) {
                                showMsg("请切换至菜农出入场");
                            } else {
                                if (fragmenttype == 0) {
                                    //进
                                    cnrFragment.setEleId(card_id);
                                } else if (fragmenttype == 1) {
                                    //出
                                    cncFragment.setEleId(card_id);
                                }
                            }

                        } else if (bus_type.equals("L")) {
                            //车牌号
                            Log.e(TAG, "lllfragmenttype:" + fragmenttype);

                            if (fragmenttype != 2 && fragmenttype != 3) {
                                showMsg("请切换至车辆出入场");
                            } else {
                                if (fragmenttype == 2) {
                                    //进
                                    clrFragment.setEleId(card_id);
                                } else if (fragmenttype == 3) {
                                    //出
                                    clcFragment.setEleId(card_id);
                                }
                            }

                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur);
        // Must run before anything reads a @BindView field, including initView.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.black));
        registerBroadcast();
        usbPrinter = USBPrinter.getInstance();
        // The singleton is fetched first, then the printer is initialised with this activity as
        // context.
        USBPrinter.initPrinter(this);
        // Opens the scale port before the fragments exist; weight frames are only dispatched
        // through fragmenttype, which starts at 0 and gets its fragment from initView.
        initScales();

        initView();
    }

    ////初始化控件
    private void initView() {
        // Makes the control that opens the record list visible.
        rightLayout.setVisibility(View.VISIBLE);
        marketId = String.valueOf(getIntent().getSerializableExtra("market_id"));
        // Shows farmer entry first, matching fragmenttype's starting value of 0.
        setitem(0);
        purHeadImg.setBackgroundResource(R.mipmap.head_bg);

        //获取个人信息
        postUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mReceiver);
        // The manager is null when initScales returned before creating it because no serial
        // devices were found.
        if (mScalesSerialPortManager != null) {
            mScalesSerialPortManager.closeSerialPort();//关闭串口
        }
        usbPrinter.close();
    }

    /**
     * 个人信息
     */
    private void postUserInfo() {
        // An empty JSON body, encrypted by DESAll before sending; the reply comes back through
        // success or fail under USER_INFO.
        JSONObject reqJson = new JSONObject();
        // The dialog is dismissed in both success and fail.
        showProgressDialog(R.string.base_post_war);//显示弹框
        httpUtils.post("mtuser/selectMyInfo", DESAllUtils.DESAll(reqJson), new Events<>(RequestMeth.USER_INFO), 1, this, UserInfo.class);
    }

    @OnClick({R.id.left_btn, R.id.pur_cnr, R.id.pur_cnc, R.id.pur_clr, R.id.pur_clc, R.id.frag_right_img, R.id.frag_left_btn, R.id.right_layout, R.id.serch_start_time, R.id.serch_end_time, R.id.radio_lbtn, R.id.radio_rbtn, R.id.btn_ok, R.id.btn_cancal})
    public void OnClick(View view) {
        // One handler serves every id listed in the annotation.
        switch (view.getId()) {
            case R.id.left_btn:
                // 返回
                finishActivity();
                break;
            // Each of the four menu entries shows its fragment, removes any list fragment, records
            // its type, restores the main title bar and labels the right-hand control with the
            // matching record list.
            case R.id.pur_cnr://菜农进场
                //显示fragment
                setitem(0);
                // Removing the list here means the next visit to the list builds a fresh one for
                // the new type.
                delFragment(purOldListFragment);
                fragmenttype = 0;
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("菜农入场记录");
                break;
            case R.id.pur_cnc://菜农出场
                setitem(1);
                delFragment(purOldListFragment);
                fragmenttype = 1;
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("菜农出场记录");
                break;
            case R.id.pur_clr://车辆进场
                setitem(2);
                delFragment(purOldListFragment);
                fragmenttype = 2;
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("车辆入场记录");
                break;
            case R.id.pur_clc://车辆出场
                setitem(3);
                delFragment(purOldListFragment);
                fragmenttype = 3;
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                rightText.setText("车辆出场记录");
                break;
            // fragmenttype is not changed here; it picks the list title and is passed to the new
            // list fragment built by setitem(4).
            case R.id.right_layout://采购单列表
                //显示列表fragment
                titleLayout.setVisibility(View.GONE);
                titleLayoutFeagment.setVisibility(View.VISIBLE);
                fragContentText.setVisibility(View.VISIBLE);
                if (fragmenttype == 0) {
                    fragContentText.setText("菜农入场记录");
                } else if (fragmenttype == 1) {
                    fragContentText.setText("菜农出场记录");
                } else if (fragmenttype == 2) {
                    fragContentText.setText("车辆入场记录");
                } else if (fragmenttype == 3) {
                    fragContentText.setText("车辆出场记录");
                }
                setitem(4);
                break;
            // Returns to the entry/exit fragment of the stored type and removes the list fragment.
            case R.id.frag_left_btn:
                //上一界面，返回pur
                titleLayout.setVisibility(View.VISIBLE);
                titleLayoutFeagment.setVisibility(View.GONE);
                fragContentText.setVisibility(View.GONE);
                Log.e(TAG, "fragmenttype:" + fragmenttype);
                setitem(fragmenttype);
                delFragment(purOldListFragment);
                break;
            case R.id.frag_right_img:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // The picker shows year, month and day only (the first three setType flags); the
            // picked date is formatted by AppUtils.getTime into the start field.
            case R.id.serch_start_time:
                //开始时间
                TimePickerView pvTime = new TimePickerBuilder(PurActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        serchStartTime.setText(AppUtils.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消") // "取消"
                        .setSubmitText("确定")//确定按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色 Night mode
                        .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                // Opens the picker on today's date.
                pvTime.setDate(Calendar.getInstance());//设置日期
                pvTime.show();//弹出选择时间框
                break;
            // Same picker configuration as the start time, writing into the end field.
            case R.id.serch_end_time:
                //结束时间
                TimePickerView pvTime1 = new TimePickerBuilder(PurActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        serchEndTime.setText(AppUtils.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消") // "取消"
                        .setSubmitText("确定")//确定按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.parseColor("#5387EC"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#5387EC"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#5387EC"))//取消按钮文字颜色
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
                        .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色 Night mode
                        .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime1.setDate(Calendar.getInstance());//设置日期
                pvTime1.show();//弹出选择时间框
                break;
            case R.id.radio_lbtn:
                radiobtnType = 0;//左btn为0
                break;
            case R.id.radio_rbtn:
                radiobtnType = 1;//右btn为1
                break;
            // Builds the search bean from the drawer fields; a list fragment receives it together
            // with the current fragmenttype.
            case R.id.btn_ok:
                //确定搜索
                if (purSerchBean == null) {
                    purSerchBean = new PurSerchBean();
                }
                purSerchBean.setStarttime(serchStartTime.getText().toString().trim());
                purSerchBean.setEndtime(serchEndTime.getText().toString().trim());
                // Sent as text: the right button gives "1", no choice gives "-1".
                purSerchBean.setRadiobtntype(radiobtnType + "");
                purSerchBean.setSerchinfo(serchName.getText().toString().trim());
                Log.e(TAG, "purSerchBean:" + purSerchBean.getStarttime());
                if (purOldListFragment != null) {
                    purOldListFragment.setdata(fragmenttype, purSerchBean);
                }
                drawerLayout.closeDrawer(Gravity.END);
                // After the search is handed over, the form, the radio choice and the bean are all
                // cleared so the next search starts empty.
                serchName.setText("");
                serchStartTime.setText("");
                serchEndTime.setText("");
                radiobtnType = -1;
                radioLbtn.setChecked(false);
                radioRbtn.setChecked(false);


                purSerchBean = null;
                break;
            // Clears the keyword and radio choice only; the picked dates stay.
            case R.id.btn_cancal:
                //重置
                serchName.setText("");
                radiobtnType = -1;
                radioLbtn.setChecked(false);
                radioRbtn.setChecked(false);
                break;
        }
    }

    /**
     * Allocated up front, then nulled after every search and recreated at btn_ok.
     */
    public PurSerchBean purSerchBean = new PurSerchBean();


    // 0采购进 1 采购出 2车辆进 3车辆出 4采购列表
    private void setitem(int i) {
        // Cases 0–3 build their fragment once and reuse it; case 4 always builds a new list
        // fragment; any other value does nothing.
        switch (i) {
            case 0:
                if (cnrFragment == null) {
                    cnrFragment = CNRFragment.newInstance(marketId);
                }
                addFragment(cnrFragment);
                showFragment(cnrFragment);
                break;
            case 1:
                if (cncFragment == null) {
                    cncFragment = CNCFragment.newInstance(marketId);
                }
                addFragment(cncFragment);
                showFragment(cncFragment);
                break;
            case 2:
                if (clrFragment == null) {
                    clrFragment = CLRFragment.newInstance(this, marketId);
                }
                addFragment(clrFragment);
                showFragment(clrFragment);
                break;
            case 3:
                if (clcFragment == null) {
                    // Built with the no-argument constructor, so unlike the other three it
                    // receives no marketId.
                    clcFragment = new CLCFragment();
                }
                addFragment(clcFragment);
                showFragment(clcFragment);
                break;
            case 4:
                // Passes the current fragmenttype so the list knows which records to load.
                purOldListFragment = PurOldListFragment.newInstance(marketId, fragmenttype);
                addFragment(purOldListFragment);
                showFragment(purOldListFragment);
                break;
        }
    }

    /**
     * The isAdded guard keeps a reused fragment from being added to flContent twice.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    // 切换显示的Fragment
    private void showFragment(Fragment fragment) {
        // Hides the previous fragment unless it is the one being shown, then shows the new one in
        // a separate transaction.
        if (currentFragment != null && fragment != currentFragment) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }

    // 删除Fragment，并清空采购列表的引用
    private void delFragment(Fragment fragment) {
        // A null argument is ignored; after removing an added fragment it clears
        // purOldListFragment, and every caller here passes that field.
        if (fragment == null) {
            return;
        } else if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            purOldListFragment = null;
        }
    }


    @Override
    public void success(Events<Enum<?>> what, String str) {
        dismissProgressDialog();
        switch ((RequestMeth) what.type) {
            case USER_INFO://个人信息
                Log.e(TAG, "个人信息：" + str);
                // Parses the reply into UserInfo.ListBean and fills the name and phone labels.
                userbean = JsonUtils.getBean(str, UserInfo.ListBean.class);
                purName.setText(userbean.getName());//用户名赋值
                purPhone.setText(userbean.getMobile());//手机号码
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> what, Object error) {
        dismissProgressDialog();
        com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
        showMsg(error1.getMsg());
        toLogin(error1);
    }


    //连接usb
    private void connerUsb() {
        // Only the first address is tried; an empty address stops with a log line.
        if (usbList != null && usbList.size() > 0) {
            String address = usbList.get(0);
            if (address.equals(null) || address.equals("")) {
                //不存在USB打印设备
                Log.e(TAG, "无可连接打印设备");
                return;
            }
            // The connection result arrives through the callbacks, which set ISCONNECT to true or
            // false.
            myBinder.ConnectUsbPort(this, address, new TaskCallback() {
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

    /**
     * 连接电子秤
     */
    private void initScales() {
        //获取串口列表
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        // With no serial devices at all it returns before creating the manager, which onDestroy
        // tolerates.
        ArrayList<Device> devices = serialPortFinder.getDevices();
        if (devices.size() <= 0) {
            return;
        }
        Device device = null;
        // Looks for the device whose file path is "/dev/ttyUSBL3"; if several matched, the last
        // would win.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getFile().toString().equals("/dev/ttyUSBL3")) {
                device = devices.get(i);
            }
        }
        //进行连接
        mScalesSerialPortManager = new SerialPortManager();
        //如果电子秤连接
        if (device == null) {
            return;
        }
        //连接电子秤串口
        mScalesSerialPortManager
                .setOnOpenSerialPortListener(new OnOpenSerialPortListener() {
                    // Success and failure of opening the port at 9600 baud are only logged.
                    @Override
                    public void onSuccess(File device) {
                        Log.e(TAG, "initScales串口打开成功");
                    }

                    @Override
                    public void onFail(File device, Status status) {
                        Log.e(TAG, "initScales串口打开失败");
                    }
                })
                .setOnSerialPortDataListener(new OnSerialPortDataListener() {
                    @Override
                    public void onDataReceived(byte[] bytes) {
                        // Frames shorter than 12 bytes are dropped.
                        if (bytes.length < 12) {
                            return;
                        }
                        // 帧头0x02，第12字节0x03，中间8字节为重量
                        if (bytes[0] == 02 && bytes[11] == 03) {
                            try {
                                byte[] truBytes = new byte[bytes.length - 4];
                                System.arraycopy(bytes, 1, truBytes, 0, 8);
                                String value = new String(truBytes).trim();
                                final double newintvalue = Double.parseDouble(value) / 10;
                                Log.e(TAG, "返回地磅数据：" + newintvalue);
                                // Fragment updates are moved to the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only types 0–3 have a branch; the weight goes to the
                                        // fragment of the stored type even while the list is
                                        // shown.
                                        if (fragmenttype == 0) {
                                            //进
                                            cnrFragment.setWeight(newintvalue);
                                        } else if (fragmenttype == 1) {
                                            //出
                                            cncFragment.setWeight(newintvalue);
                                        } else if (fragmenttype == 2) {
                                            //进
                                            clrFragment.setWeight(newintvalue);
                                        } else if (fragmenttype == 3) {
                                            //出
                                            clcFragment.setWeight(newintvalue);
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                // A frame whose eight bytes do not parse as a number is logged and
                                // dropped.
                                Log.e(TAG, "e:" + e);
                            }
                        }
                    }

                    // Left empty; only incoming scale data is handled.
                    @Override
                    public void onDataSent(byte[] bytes) {
                    }
                })
                .openSerialPort(device.getFile(), 9600);
    }
}
