/*
 * Shows the details of one scanned inspection point and records the patrol result for it. On
 * creation the activity reads four ids from the launching intent and posts them, DES-wrapped, to
 * patrol/examine. The success callback then fills the detail views from the returned ExamineBean.
 * The user either reports nothing found, or opens the abnormal panel, writes a description and may
 * pick a photo. That photo is uploaded at once and its returned URL is held in abnormalUrl. save
 * posts the result to patrol/savePatrol and closes the screen on success, refusing while an upload
 * is still running; both requests report back through success and fail, keyed by the RequestMeth
 * carried in Events.
 */
package com.example.tmapp.activity.TtFruit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.ExamineBean;
import com.example.tmapp.bean.ImagePostBean;
import com.example.tmapp.bean.UserRoleBean;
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
import com.example.tmapp.utils.JsonUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class InSpectionInfoActivity extends BaseActivity implements OnRequestListener{
    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.ins_name)
    TextView insName;
    @BindView(R.id.ins_num)
    TextView insNum;
    @BindView(R.id.ins_type)
    TextView insType;
    @BindView(R.id.ins_ads)
    TextView insAds;
    @BindView(R.id.ins_peop)
    TextView insPeop;
    @BindView(R.id.ins_time)
    TextView insTime;
    @BindView(R.id.ins_error)
    TextView insError;
    @BindView(R.id.ins_none)
    TextView insNone;
    @BindView(R.id.linear_btn)
    LinearLayout linearBtn;
    @BindView(R.id.et_ins_error)
    EditText etInsError;
    @BindView(R.id.ins_img)
    ImageView insImg;
    @BindView(R.id.tv_noerror)
    TextView tvNoerror;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * Set in onDestroy so late network callbacks stop touching the views of a finished screen;
     * success checks it before anything else.
     */
    private boolean isDestory = false;
    /**
     * Request code given to the album picker and matched in onActivityResult; both album launches
     * use it.
     */
    private int IMG_PATH = 133;
    private String abnormalUrl = "";//异常上传图片
    /**
     * Raised in postImgUpload before the upload starts and lowered in onFinished, which runs after
     * success, error or cancel alike, so save can tell an upload is still pending.
     */
    private int uploadingCount = 0;//正在上传的图片数
    /**
     * All four are read from the launching intent in initView and may be null if an extra is
     * absent; getExamine and save send them with every request.
     */
    private String publishId, scanResult, market_id, patrolId;
    private static final String TAG = "InSpectionInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ins_info);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("巡检详情");
        initView();
    }

    /**
     * Must run before any request, because getExamine and save read these fields.
     */
    private void initView() {
        scanResult = getIntent().getStringExtra("result");
        patrolId = getIntent().getStringExtra("patrolId");
        publishId = getIntent().getStringExtra("publishId");
        market_id = getIntent().getStringExtra("market_id");
        getExamine();
    }


    /**
     * ins_error only swaps the button row for the description panel; the actual save comes from
     * tv_noerror or tv_error inside that panel.
     */
    @OnClick({R.id.back_img, R.id.ins_error, R.id.tv_noerror, R.id.tv_error, R.id.ins_none, R.id.ins_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.ins_error:
                linearBtn.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ins_img:
                // When storage is already granted this sets the flag and the album opens right
                // here; otherwise the permission request is asynchronous and the album is opened
                // from onRequestPermissionsResult instead.
                init_permission();
                if (mShowRequestPermission) {
                    EasyPhotos.createAlbum(InSpectionInfoActivity.this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.example.tmapp.fileprovider")
                            .start(IMG_PATH);
                }
                break;
            case R.id.ins_none:
                // Reporting nothing found skips the description check and sends an empty
                // disposeState, but save still includes any text or photo URL already entered.
                save("0", "");
                break;
            case R.id.tv_noerror:
                // Both abnormal choices need a description; they differ only in the disposeState
                // sent, "0" for tv_noerror and "1" for tv_error.
                if (etInsError.getText().toString().isEmpty()) {
                    showMsg("请输入异常描述");
                    return;
                }
                save("1", "0");
                break;
            case R.id.tv_error:
                if (etInsError.getText().toString().isEmpty()) {
                    showMsg("请输入异常描述");
                    return;
                }
                save("1", "1");
                break;
        }
    }

    /**
     * Builds the patrol record from the intent ids, the typed description and the last uploaded
     * image URL, then posts it encrypted; the reply arrives in success under savePatrol, which
     * closes the screen.
     */
    private void save(String patrolState, String disposeState) {
        // Saving mid-upload would send a stale or empty abnormalUrl, so the click is rejected
        // until every pending upload has finished.
        if (uploadingCount > 0) {
            showMsg("图片上传中，请稍候");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("landmarkId",scanResult);
        jsonObject.put("marketId",market_id);
        jsonObject.put("publishId",publishId);
        jsonObject.put("patrolState",patrolState);
        jsonObject.put("disposeState",disposeState);
        jsonObject.put("abnormalDesc",etInsError.getText().toString());
        jsonObject.put("abnormalUrl",abnormalUrl);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/savePatrol", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.savePatrol), 1, this, UserRoleBean.class);
    }

    /**
     * Loads the inspection point details; the reply is parsed in success under examine.
     */
    private void getExamine() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("landmarkId",scanResult);
        jsonObject.put("marketId",market_id);
        jsonObject.put("patrolId",patrolId);
        jsonObject.put("publishId",publishId);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/examine", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.examine), 1, this, UserRoleBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String msg) {
        // A reply that arrives after the screen is gone returns before touching the dialog or any
        // view.
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case examine:
                Log.e(TAG, "扫码巡检:"+msg);
                ExamineBean examineBean = JsonUtils.getBean(msg, ExamineBean.class);
                insName.setText(examineBean.getMarketName());
                // Appending an empty string turns the id into text whatever its type, so setText
                // receives a String.
                insNum.setText(examineBean.getLandmarkId()+"");
                insType.setText(examineBean.getTypeName());
                insAds.setText(examineBean.getLandmarkName());
                insPeop.setText(examineBean.getUserName());
                insTime.setText(examineBean.getCTime());
                break;
            case savePatrol:
                finishActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void fail(Events<Enum<?>> events, Object msg) {
        // Unlike success, the dialog is dismissed even after destruction; only the error display
        // is skipped.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // The cast expects the http layer to pass its Error type here; any other object would
        // throw ClassCastException.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error)msg;
        showMsg(error.getMsg());
        toLogin(error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and are ignored. Only the first chosen photo
        // is used: it is shown in insImg and uploaded at once, so picking again replaces the
        // preview and, once that upload succeeds, abnormalUrl.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == IMG_PATH) {
                List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                Bitmap bitmap = BitmapFactory.decodeFile(resultPhotos.get(0).path);
                Glide.with(this).load(bitmap).into(insImg);
                postImgUpload(resultPhotos.get(0).path, true);
            }
        }


    }

    /**
     * 上传图片
     *
     * @param url
     * @param isPush
     */
    private void postImgUpload(String url, boolean isPush) {
        // An empty path means there is nothing to upload, so the counter is left unchanged.
        if (url.equals("")) {
            return;
        }
        JSONObject requestParams = new JSONObject();
        Map<String, File> map = new HashMap<>();
        map.put("file", AppUtils.getFile(this, url));
        // Counted before the request starts, so save is blocked from this point on; onFinished
        // balances it.
        uploadingCount++;
        HttpUtil.getInstance()
                .uploadFiles("merchant/uploadFile", DESAllUtils.DESAll(requestParams), map, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The upload reply is Base64 text wrapping JSON. Only state "0000" reads
                        // data, which is itself DES-decoded with the key stored under
                        // Constants.SI_KEY and then parsed into ImagePostBean.ListBean.
                        byte[] bt = Base64.decode(result.getBytes(), Base64.DEFAULT);
                        String message = new String(bt);
                        Log.e(TAG, "aa:" + message);
                        JSONObject js = JSONObject.parseObject(message);
                        if (js.getString("state").equals("0000")) {
                            if (js.containsKey("data")) {
                                String data = DesUtil.decode(ShareManager.getString(Constants.SI_KEY),
                                        js.getString("data"));
                                Log.e(TAG, "data:" + data);
                                ImagePostBean.ListBean imagePostBean = JsonUtils.getBean(data, ImagePostBean.ListBean.class);
                                // Overwrites any earlier URL, so only the latest successful upload
                                // is saved with the patrol record.
                                abnormalUrl=imagePostBean.getUrl();
                            }

                        } else {
                            ToastManager.show(InSpectionInfoActivity.this, js.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastManager.show(InSpectionInfoActivity.this, ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.e(TAG, "onCancelled:" + cex);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after onSuccess, onError and onCancelled alike, keeping
                        // uploadingCount balanced whatever the outcome.
                        uploadingCount--;
                        Log.e(TAG, "onFinished:");
                    }
                });
    }

    /**
     * True once both storage permissions are known to be granted; OnClick reads it right after
     * init_permission to decide whether to open the album.
     */
    boolean mShowRequestPermission = false;

    /**
     * Collects only the storage permissions not yet granted, so the system dialog asks just for
     * those.
     */
    private void init_permission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            mShowRequestPermission = true;
        } else {//请求权限方法
            String[] strings = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // 1000 is the request code matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, strings, 1000);
        }

    }

    /** 响应授权：全部授予时打开相册，被拒绝但仍可提示时提示授予存储权限 */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Starts true only when results arrived, so an empty array leaves it false. Example:
            // read granted and write denied with a rationale available gives a toast and returns;
            // write denied without a rationale just clears the flag without a message.
            mShowRequestPermission = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        ToastManager.show(this, "请授予存储权限");
                        mShowRequestPermission = false;
                        return;
                    }
                    mShowRequestPermission = false;
                }
            }
            if (mShowRequestPermission)
                EasyPhotos.createAlbum(InSpectionInfoActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.example.tmapp.fileprovider")
                        .start(IMG_PATH);
        }
    }
}
