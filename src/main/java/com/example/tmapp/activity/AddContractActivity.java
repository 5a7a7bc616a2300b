/*
 * Drives a form that creates a new market contract or edits an existing one. It collects a
 * contract number, a tenant name chosen from a server lookup, an ID card number, three dates, an
 * agreement type and uploaded image URLs. onCreate binds the views, wires the listeners, reads the
 * launch extras and requests the agreement types, and edit mode also fetches the stored contract;
 * each reply comes back through success, which switches on the request's RequestMeth tag. Every
 * request is a JSON object passed through DESAllUtils.DESAll before posting, and the image list
 * keeps an empty placeholder at index 0 that is never sent.
 */
package com.example.tmapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.adapter.AddContraAdapter;
import com.example.tmapp.adapter.NameListAdapter;
import com.example.tmapp.bean.AgrementTypeBean;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.ContractlisBean;
import com.example.tmapp.bean.ImagePostBean;
import com.example.tmapp.bean.MerNameListBean;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.HttpUtil;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.DesUtil;
import com.example.tmapp.utils.GlideEngine;
import com.example.tmapp.utils.IDCard;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;
import com.example.tmapp.view.MyGridView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * Acts as the OnRequestListener for every httpUtils.post call it makes, so success and fail
 * receive all replies; the isDestory flag lets replies that arrive after the screen is destroyed
 * be dropped.
 */
public class AddContractActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.scan_text)
    TextView scanText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.contract_name)
    EditText contract_name;
    @BindView(R.id.contract_num)
    EditText contract_num;
    @BindView(R.id.contract_type_spinner)
    Spinner contract_type_spinner;
    @BindView(R.id.contract_start_time_text)
    TextView contract_start_time_text;
    @BindView(R.id.contract_end_time_text)
    TextView contract_end_time_text;
    @BindView(R.id.contract_time_text)
    TextView contract_time_text;
    @BindView(R.id.contract_time)
    LinearLayout contract_time;
    @BindView(R.id.contract_start_time)
    LinearLayout contract_start_time;
    @BindView(R.id.contract_end_time)
    LinearLayout contract_end_time;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    /**
     * Uploaded image URLs shown in the grid; index 0 holds an empty placeholder added in initView
     * that the grid treats as the add-photo tile, so saveContract sends only the entries from
     * index 1 on.
     */
    private List<String> imglist = new ArrayList<>();
    private AddContraAdapter addContraAdapter;

    @BindView(R.id.contract_layout)
    LinearLayout contract_layout;
    /**
     * Request code checked in onActivityResult for a photo result; the album opened from the grid
     * reports through its SelectCallback instead.
     */
    private int SCAN_RESULT_OK = 789;
    private String TAG = "AddContractActivity";
    /**
     * Copied from the "type" extra; "0" means a new contract, and any other value, including the
     * text "null" that String.valueOf gives for a missing extra, means edit mode.
     */
    private String activitytype;
    private String contract_id;
    /**
     * Filled by initSpinner from the agreement-type reply; checttype searches it, so before that
     * reply arrives every lookup returns -1.
     */
    private List<SpinnerData> typelist = new ArrayList<>();
    /**
     * Value of the chosen agreement type sent when saving; set from the contract details in edit
     * mode, then overwritten by the spinner when the types load or the user picks one.
     */
    private String agreementType;

    @BindView(R.id.contract_numid)
    EditText contract_numid;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * True only when the tenant name came from the lookup list or from the stored contract; the
     * TextWatcher resets it on every change, and saving is refused while it is false.
     */
    private boolean isChoseName = false;
    @BindView(R.id.serch_name_btn)
    ImageView serch_name_btn;
    @BindView(R.id.select_name_list_view)
    ListView listname_view;
    private NameListAdapter nameListAdapter;
    /**
     * Names shown in the lookup ListView; replaced on each non-empty lookup reply and indexed by
     * position when a row is tapped.
     */
    private List<String> nameLists = new ArrayList<>();
    /**
     * Sent as market_id or marketId with requests; read from the "marketId" extra in initData,
     * which must run before postRoleList.
     */
    private String market_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_add_contract);
        ButterKnife.bind(this);
        // initView runs first so the listeners exist before initData fills fields; postRoleList
        // comes after initData because it reads market_id, which initData sets.
        initView();
        initData();
        postRoleList();

    }

    /**
     * The title-bar save text (made visible in edit mode) and the bottom button run the same
     * checks in this order: contract number filled, name picked from the list, name filled, ID
     * card valid, all three dates set, and the start/end comparison not 1. The first failure shows
     * a toast and stops; if all pass, saveContract posts.
     */
    @OnClick({R.id.scan_text, R.id.back_img, R.id.contract_end_time, R.id.contract_time, R.id.contract_start_time, R.id.add_btn, R.id.serch_name_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.scan_text:
            case R.id.add_btn:
                Log.e(TAG, "===========");
                if (contract_numid.getText().toString().trim().equals("")) {
                    ToastManager.show(this, "请输入合同编号");
                    return;
                } else if (!isChoseName) {
                    ToastManager.show(this, "请重新选择乙方姓名");
                    return;
                } else if (contract_name.getText().toString().trim().equals("")) {
                    ToastManager.show(this, "请输入乙方姓名");
                    return;
                } else if (!IDCard.IDCardValidate(contract_num.getText().toString().trim())) {
                    ToastManager.show(this, "请输入合法身份证号");
                    return;
                } else if (contract_start_time_text.getText().toString().trim().equals("") || contract_end_time_text.getText().toString().trim().equals("") || contract_time_text.getText().toString().trim().equals("")) {
                    ToastManager.show(this, "请选择正确的合同日期");
                    return;
                } else if (AppUtils.getTimeConmpareSize(contract_start_time_text.getText().toString().trim(), contract_end_time_text.getText().toString().trim()) == 1) {
                    ToastManager.show(this, "请选择正确的合同日期");
                    return;
                } else {
                    saveContract();
                }
                break;
            case R.id.back_img:
                finishActivity();
                break;
            // Each of the three date rows builds a year-month-day picker opened at today; on
            // confirm, AppUtils.getTime formats the chosen date into that row's own text view and
            // focus is cleared from the form layout.
            case R.id.contract_end_time: {
                TimePickerView pvTime = new TimePickerBuilder(AddContractActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        contract_end_time_text.setText(AppUtils.getTime(date));
                        contract_layout.clearFocus();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentTextSize(18)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(Color.parseColor("#5387EC"))
                        .setSubmitColor(Color.parseColor("#5387EC"))
                        .setCancelColor(Color.parseColor("#5387EC"))
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setBgColor(Color.parseColor("#FFFFFF"))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());//设置选中当前时间
                pvTime.show();
            }
            break;
            // Same picker as the end date, writing into contract_time_text, which the save check
            // requires to be non-empty.
            case R.id.contract_time: {
                TimePickerView pvTime = new TimePickerBuilder(AddContractActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        contract_time_text.setText(AppUtils.getTime(date));
                        contract_layout.clearFocus();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentTextSize(18)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(Color.parseColor("#5387EC"))
                        .setSubmitColor(Color.parseColor("#5387EC"))
                        .setCancelColor(Color.parseColor("#5387EC"))
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setBgColor(Color.parseColor("#FFFFFF"))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());//设置选中当前时间
                pvTime.show();
            }
            break;
            // Same picker again, writing into the start text that the save check compares against
            // the end text.
            case R.id.contract_start_time: {
                TimePickerView pvTime = new TimePickerBuilder(AddContractActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        contract_start_time_text.setText(AppUtils.getTime(date));
                        contract_layout.clearFocus();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentTextSize(18)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(Color.parseColor("#5387EC"))
                        .setSubmitColor(Color.parseColor("#5387EC"))
                        .setCancelColor(Color.parseColor("#5387EC"))
                        .setTitleBgColor(Color.parseColor("#FFFFFF"))
                        .setBgColor(Color.parseColor("#FFFFFF"))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());//设置选中当前时间
                pvTime.show();
            }
            break;
            // A blank name is ignored; otherwise the trimmed name is posted and the reply fills
            // and shows the name list.
            case R.id.serch_name_btn:
                if (!contract_name.getText().toString().trim().equals("")) {
                    postNameList(contract_name.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    private void initView() {

        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        // imglist is handed to the adapter and then gets an empty placeholder at index 0; grid
        // position 0 opens the album, and saveContract skips that index.
        addContraAdapter = new AddContraAdapter(this, imglist);
        gridView.setAdapter(addContraAdapter);
        imglist.add(0, "");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping position 0 first checks storage permissions; if they were not already
                // granted, init_permission requests them, and the album opens later from
                // onRequestPermissionsResult, which re-clicks position 0.
                if (position == 0) {
                    init_permission();
                    if (mShowRequestPermission) {
                        EasyPhotos.createAlbum(AddContractActivity.this, true, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.example.tmapp.fileprovider")
                                .setCount(22)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        for (Photo mPhoto : resultPhotos) {
                                            postImgUpload(mPhoto.path);
                                        }
                                    }
                                });
                    }
                }
            }
        });
        addContraAdapter.setOnItemsDelClickListener(new AddContraAdapter.onItemsDelListener() {
            @Override
            public void onItemDelClick(int position) {
                // Removes by grid position, which equals the list index because the placeholder
                // occupies index 0 in both.
                imglist.remove(position);
                addContraAdapter.notifyDataSetChanged();
            }
        });
        //设置输入文本框的类型(data数据类型包括ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_-)
        contract_numid.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] data = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_-".toCharArray();
                return data;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        listname_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the TextWatcher, which clears isChoseName, so the flag must be set
                // true after the text, not before.
                contract_name.setText(nameLists.get(position));
                isChoseName = true;
                listname_view.setVisibility(View.GONE);
            }
        });
        contract_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the name text, typed or set in code, marks the name as not chosen.
                isChoseName = false;
            }
        });


    }


    /**
     * Posts the market id and the partial name to the merchant-name lookup; the reply arrives in
     * success under MECHANT_NAME_LIST.
     */
    private void postNameList(String name) {
        JSONObject request = new JSONObject();
        request.put("market_id", market_id);
        request.put("mechantName", name);
        Log.e(TAG, "名称列表:" + request.toJSONString());
        httpUtils.post("contract/selectMechantName", DESAllUtils.DESAll(request), new Events<>(RequestMeth.MECHANT_NAME_LIST), 1, this, MerNameListBean.class);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // getSerializableExtra returns null for a missing key, and String.valueOf turns that into
        // the text "null", so these fields are not null after this point.
        activitytype = String.valueOf(intent.getSerializableExtra("type"));
        market_id = String.valueOf(intent.getSerializableExtra("marketId"));
        // A new contract starts unchosen; edit mode starts chosen, shows the extra save text in
        // the title bar and loads the stored record.
        if (activitytype.equals("0")) {
            contentText.setText("新增合同");
            add_btn.setText("确认");
            isChoseName = false;
        } else {
            scanText.setVisibility(View.VISIBLE);
            scanText.setText("保存");
            contentText.setText("编辑合同");
            add_btn.setText("保存");
            isChoseName = true;
            // Must be set before postContractInfo, which sends it as the request id.
            contract_id = String.valueOf(intent.getSerializableExtra("id"));
            postContractInfo();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the SCAN_RESULT_OK code is handled, and only the first
        // returned photo is uploaded.
        if (RESULT_OK == resultCode) {
            if (requestCode == SCAN_RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                postImgUpload(resultPhotos.get(0).path);
            }
        }
    }

    /**
     * Set by init_permission or onRequestPermissionsResult; the grid tap reads it to decide
     * whether the album may open.
     */
    boolean mShowRequestPermission = false;

    /**
     * 获取权限
     */
    private void init_permission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写内存权限
        };


        // Collects only the permissions still missing; if none are missing, the album can open at
        // once, otherwise they are requested under code 1000 and the flag keeps its previous
        // value.
        ArrayList<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            mShowRequestPermission = true;
        } else {
            //请求权限方法
            String[] mRequestPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(this, mRequestPermissions, 1000);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty results array, as when the request is interrupted, leaves the flag false;
            // any denied permission clears it, and a denial for which the system still suggests a
            // rationale also shows a toast and stops the loop.
            mShowRequestPermission = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        ToastManager.show(this, "请授予存储权限");
                        mShowRequestPermission = false;
                        return;
                    }
                    mShowRequestPermission = false;//拒绝授权，
                }
            }
            // When everything was granted, the simulated tap on position 0 reruns the grid click,
            // which now finds the permissions granted and opens the album.
            if (mShowRequestPermission)
                gridView.performItemClick(null, 0, 0);
        }
    }

    private void saveContract() {
        JSONObject requst = new JSONObject();
        // An empty id asks the server for a new record; in edit mode the loaded contract id is
        // sent so that record is updated.
        if (activitytype.equals("0")) {
            requst.put("id", "");
        } else {
            requst.put("id", contract_id);
        }
        Log.e(TAG, "imglist.size:" + imglist.size());
        requst.put("marketId", market_id);
        requst.put("tenant", contract_name.getText().toString().trim());
        requst.put("agreementId", contract_numid.getText().toString().trim());
        requst.put("tenantIdCard", contract_num.getText().toString().trim());
        requst.put("startTime", contract_start_time_text.getText().toString().trim());
        requst.put("endTime", contract_end_time_text.getText().toString().trim());
        requst.put("contractTime", contract_time_text.getText().toString().trim());
        requst.put("agreementType", agreementType);
        // Skips the placeholder at index 0; with no uploads, imglist is [""] and subList(1, 1)
        // sends an empty list.
        requst.put("urls", imglist.subList(1, imglist.size()));
        Log.e(TAG, "新增:" + requst.toJSONString());
        // The dialog is closed in success under SAVE_AGREEMENT or in fail; a successful save shows
        // a toast and closes the screen.
        showProgressDialog(R.string.contract_save_post);
        httpUtils.post("contract/saveAgreement", DESAllUtils.DESAll(requst), new Events<>(RequestMeth.SAVE_AGREEMENT), 1, this, ContractlisBean.class);

    }

    /**
     * Requests the agreement types for the market; the reply builds the spinner through
     * initSpinner.
     */
    private void postRoleList() {
        JSONObject requst = new JSONObject();
        requst.put("market_id", market_id);
        httpUtils.post("contract/selectAgreementType", DESAllUtils.DESAll(requst), new Events<>(RequestMeth.SELECT_AGREEMENTTYPE), 1, this, AgrementTypeBean.class);
    }

    /**
     * Loads the stored contract for edit mode under a progress dialog that success or fail closes.
     */
    private void postContractInfo() {
        JSONObject requst = new JSONObject();
        requst.put("id", contract_id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("contract/getContractInfo", DESAllUtils.DESAll(requst), new Events<>(RequestMeth.CONTRACT_INFO), 1, this, ContractInfoBean.class);
    }


    @Override
    public void success(Events<Enum<?>> aDatas, String response) {
        // Replies that arrive after onDestroy are ignored, so no views of a destroyed screen are
        // touched.
        if (isDestory) {
            return;
        }
        switch ((RequestMeth) aDatas.type) {
            case SAVE_AGREEMENT:
                dismissProgressDialog();
                Log.e(TAG, "新增编辑合同:" + response);
                ToastManager.show(this, "保存成功");
                finishActivity();
                break;
            case SELECT_AGREEMENTTYPE:
                Log.e(TAG, "合同类型:" + response);
                AgrementTypeBean agrementTypeBean = JsonUtils.getBean(response, AgrementTypeBean.class);
                // A missing or empty type array stops here, so the spinner gets no adapter and
                // agreementType keeps its prior value.
                if (agrementTypeBean.getArray() == null || agrementTypeBean.getArray().size() == 0) {
                    ToastManager.show(this, "查询分组信息为空");
                    return;
                }
                // Copies the bean's items into a fastjson JSONArray, the form that
                // SpinnerUtils.getContractTypeSpinnerList takes.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < agrementTypeBean.getArray().size(); i++) {
                    jsonArray.add(agrementTypeBean.getArray().get(i));
                }
                initSpinner(jsonArray);
                break;
            case CONTRACT_INFO:
                dismissProgressDialog();
                Log.e(TAG, "合同詳情:" + response);
                ContractInfoBean contractInfoBean = JsonUtils.getBean(response, ContractInfoBean.class);
                // This reply and the type list can arrive in either order. If the types are
                // already loaded, checttype finds the stored type's index here; if not, it returns
                // -1 here, and initSpinner later selects the stored agreementType itself.
                agreementType = contractInfoBean.getAgreementType();
                contract_numid.setText(contractInfoBean.getAgreementId());
                contract_type_spinner.setSelection(checttype(contractInfoBean.getAgreementType()), true);
                // setText clears isChoseName through the TextWatcher, so the flag is set true
                // again right after.
                contract_name.setText(contractInfoBean.getTenant());
                isChoseName = true;
                contract_num.setText(contractInfoBean.getTenant_id_card());
                contract_time_text.setText(contractInfoBean.getContracttime());
                contract_start_time_text.setText(contractInfoBean.getStarttime());
                contract_end_time_text.setText(contractInfoBean.getEndtime());
                // Stored URLs are appended after the placeholder at index 0, so the grid shows the
                // add tile followed by them.
                if (contractInfoBean.getUrls() != null && contractInfoBean.getUrls().size() > 0) {
                    for (int i = 0; i < contractInfoBean.getUrls().size(); i++) {
                        imglist.add(contractInfoBean.getUrls().get(i).getUrl());
                    }
                }
                addContraAdapter.notifyDataSetChanged();
                break;
            case MECHANT_NAME_LIST:
                Log.e(TAG, "姓名列表:" + response);
                MerNameListBean merNameListBean = JsonUtils.getBean(response, MerNameListBean.class);
                List<String> list = new ArrayList<>();
                // An empty lookup reply leaves the previous names and the list's visibility as
                // they were.
                if (merNameListBean.getArray() == null || merNameListBean.getArray().size() <= 0) {
                    return;
                }
                listname_view.setVisibility(View.VISIBLE);
                for (int i = 0; i < merNameListBean.getArray().size(); i++) {
                    list.add(merNameListBean.getArray().get(i).getLinkManName());
                }
                // The old list is cleared and replaced, and a new adapter is bound to the new
                // list, so the row click listener indexes the same names the view shows.
                nameLists.clear();
                nameLists = list;
                nameListAdapter = new NameListAdapter(this, nameLists);
                listname_view.setAdapter(nameListAdapter);
                nameListAdapter.notifyDataSetChanged();

                break;
        }
    }


    @Override
    public void fail(Events<Enum<?>> aDatas, Object msg) {
        // Closes any progress dialog even after destruction; past the guard, msg is cast to the
        // app's Error type, its message is shown, and the error is passed to toLogin.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }

        dismissProgressDialog();
        com.example.tmapp.http.Error mError = (com.example.tmapp.http.Error) msg;
        showMsg(mError.getMsg());
        toLogin(mError);
    }

    /**
     * Linear search of typelist by value that returns the first matching index, or -1 when nothing
     * matches or the list is still empty; with values ["1","2"], type "2" gives 1 and a null type
     * gives -1.
     */
    private int checttype(String agreementType) {
        for (int i = 0; i < typelist.size(); i++) {
            if (typelist.get(i).GetValue().equals(agreementType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds SpinnerData items from the reply and selects the entry matching agreementType,
     * falling back to index 0 when checttype returns -1, as in new mode where agreementType is
     * still null.
     */
    public void initSpinner(JSONArray finddtypelist) {
        typelist = SpinnerUtils.getContractTypeSpinnerList(finddtypelist);
        ArrayAdapter<SpinnerData> arr_adapter = new ArrayAdapter<SpinnerData>(this, R.layout.simple_spinner_item_black_sim, typelist);
        //给List赋值,并监听选中时函数
        contract_type_spinner.setAdapter(arr_adapter);
        contract_type_spinner.setSelection(Math.max(0, checttype(agreementType)), true);
        contract_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tm = (TextView) view;
                agreementType = ((SpinnerData) contract_type_spinner.getSelectedItem()).GetValue();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reads the selection at once, so agreementType holds a value from the list even if the
        // user never touches the spinner; a stored type missing from the list is replaced here by
        // the first entry's value.
        agreementType = ((SpinnerData) contract_type_spinner.getSelectedItem()).GetValue();
    }


    /**
     * Set in onDestroy and checked by success and fail before they touch views.
     */
    private boolean isDestory = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    /**
     * Uploads one image file under the form field "file" with an encrypted empty JSON body; an
     * empty path returns before any request is made.
     */
    private void postImgUpload(String path) {
        Log.e(TAG, "path:" + path);
        if (path.equals("")) {
            return;
        }
        JSONObject requst = new JSONObject();
        //file 代表上传文件列表的参数名
        Map<String, File> files = new HashMap<>();
        files.put("file", AppUtils.getFile(this, path));
        HttpUtil.getInstance().uploadFiles("merchant/uploadFile", DESAllUtils.DESAll(requst), files, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply body is Base64 text of a JSON object, and only state "0000" is handled
                // as success; its data field is decoded by DesUtil with the key stored under
                // Constants.SI_KEY and then parsed into ImagePostBean.ListBean.
                JSONObject mResult = JSONObject.parseObject(new String(Base64.decode(result.getBytes(), Base64.DEFAULT)));
                if (mResult.getString("state").equals("0000")) {
                    if (mResult.containsKey("data")) {
                        String descode = DesUtil.decode(ShareManager.getString(Constants.SI_KEY), mResult.getString("data"));
                        Log.e(TAG, "data:" + descode);
                        ImagePostBean.ListBean mListBean = JsonUtils.getBean(descode, ImagePostBean.ListBean.class);
                        // Appended after the existing entries, so the placeholder stays at index
                        // 0, and the grid then refreshes to show the new URL.
                        imglist.add(mListBean.getUrl());
                        Log.e(TAG, "imglist:" + imglist.size());
                        addContraAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other state shows the server's msg text; a success reply without a data
                    // field adds nothing.
                    ToastManager.show(AddContractActivity.this, mResult.getString("msg"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload shows the exception's message as a toast.
                ToastManager.show(AddContractActivity.this, ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e(TAG, "onCancelled:" + cex);
            }

            @Override
            public void onFinished() {
                Log.e(TAG, "onFinished:");
            }
        });
    }

}
