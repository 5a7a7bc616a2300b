/*
 * Shows one merchant's details and lets the user edit the business-licence (blis) and permit (cfs)
 * image and date fields, then save them. initData posts the merchant id, and success fills the
 * views and copies the two document URLs into fields. Tapping an image checks storage permissions,
 * opens the EasyPhotos album, and onActivityResult previews the pick and uploads it, which
 * replaces the matching URL field. SaveMerchantInfo checks that each document's image and both
 * dates are set or unset together, then posts them with the document ids held in postlistBean.
 * After a successful save, initData runs again to refresh the screen.
 */
package com.example.tmapp.activity.Claim;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.MDeviceAdapter;
import com.example.tmapp.bean.ImagePostBean;
import com.example.tmapp.bean.MInfoEditBean;
import com.example.tmapp.bean.MerchantInfoBean;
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
import com.example.tmapp.utils.ScreenUtils;
import com.example.tmapp.utils.ZoomImageView;
import com.example.tmapp.view.RoundedImageView;
import com.huantansheng.easyphotos.EasyPhotos;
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
 * Receives both network results through the OnRequestListener callbacks success and fail, and
 * tells them apart by the RequestMeth type carried in the Events object.
 */
public class MerchantInfoActivity extends BaseActivity implements OnRequestListener {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.device_info)
    RecyclerView deviceInfo;
    @BindView(R.id.none_device_info)
    TextView noneDeviceInfo;
    @BindView(R.id.blis_img)
    ImageView blisImg;
    @BindView(R.id.blis_start_time)
    TextView blisStartTime;
    @BindView(R.id.blis_end_time)
    TextView blisEndTime;
    @BindView(R.id.blis_day_time)
    TextView blis_day_time;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.cfs_img)
    ImageView cfsImg;
    @BindView(R.id.cfs_start_time)
    TextView cfsStartTime;
    @BindView(R.id.cfs_end_time)
    TextView cfsEndTime;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_content)
    TextView infoContent;
    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.cfs_day_time)
    TextView cfs_day_time;
    @BindView(R.id.info_address)
    TextView infoAddress;
    @BindView(R.id.info_add_role)
    TextView info_add_role;
    @BindView(R.id.lei_info_text)
    TextView leiInfoText;
    @BindView(R.id.fulei_info_text)
    TextView fuleiInfoText;
    @BindView(R.id.look_blis_img)
    LinearLayout look_blis_img;
    @BindView(R.id.look_cfs_img)
    LinearLayout look_cfs_img;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_text)
    TextView scanText;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    /**
     * Set in onDestroy; success and fail check it so that late network replies do not touch views
     * after the activity is gone.
     */
    private boolean isDestory = false;
    private String TAG = "MerchantInfoActivity";
    private MDeviceAdapter mDeviceAdapter;
    /**
     * Replaced wholesale by the server's device list when the merchant info loads; the adapter is
     * rebuilt around the new list rather than updated in place.
     */
    private List<MerchantInfoBean.ListBean.DeviceListBean> mdlistBeans = new ArrayList<>();
    /**
     * Each of these two codes is both the album request code and the key onActivityResult uses to
     * choose the image slot, so the two values must stay distinct.
     */
    private int BLIS_CHOST_IMG_PATH = 101;
    private int CFS_CHOST_IMG_PATH = 102;
    /**
     * Start as empty strings and are overwritten by the loaded merchant data and by each
     * successful upload; SaveMerchantInfo and the preview clicks test them against null, so an
     * empty string counts as present.
     */
    private String blis_doc_url = "", cfs_doc_url = "", merchant_id;
    /**
     * Remembers which slot was tapped, so that when the album opens later from
     * onRequestPermissionsResult it still reports back under the right request code.
     */
    private int mPendingImgPath;
    /**
     * Stays null until the MERCHANT_INFO reply arrives; the save path refuses to post before then
     * because it needs the document ids stored here.
     */
    MerchantInfoBean.ListBean postlistBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info);
        // Must come after setContentView and before initView, because every @BindView field is
        // null until the binding runs.
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(R.string.merchant_info_text);
        scanText.setVisibility(View.VISIBLE);
        // The header's right-hand text view doubles as the save button; its click reaches
        // SaveMerchantInfo through the scan_text case in OnClick.
        scanText.setText("保存");
        initView();
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        deviceInfo.setLayoutManager(mLinearLayoutManager);
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null", so the request is still sent,
        // just with that text as the id.
        merchant_id = String.valueOf(intent.getSerializableExtra("merchant_id"));
        initData();
    }

    /**
     * The reply is handled in success under MERCHANT_INFO, which also dismisses the progress
     * dialog shown here. The same call reloads the screen after a save.
     */
    private void initData() {
        JSONObject object = new JSONObject();
        object.put("merchant_id", merchant_id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("merchant/selectMerchantInfo", DESAllUtils.DESAll(object),
                new Events<>(RequestMeth.MERCHANT_INFO), 1, this, MerchantInfoBean.class);
    }

    @OnClick({R.id.back_img, R.id.blis_start_time, R.id.blis_end_time, R.id.blis_img, R.id.cfs_img, R.id.cfs_start_time
            , R.id.cfs_end_time, R.id.scan_text, R.id.look_blis_img, R.id.look_cfs_img})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            // The pending slot is set before the permission check. If both permissions are already
            // granted, init_permission sets the flag and the album opens at once. Otherwise the
            // system dialog appears, and onRequestPermissionsResult opens the album using
            // mPendingImgPath.
            case R.id.blis_img:
                mPendingImgPath = BLIS_CHOST_IMG_PATH;
                init_permission();
                if (mShowRequestPermission)
                    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.example.tmapp.fileprovider")
                            .start(BLIS_CHOST_IMG_PATH);
                break;
            case R.id.cfs_img:
                mPendingImgPath = CFS_CHOST_IMG_PATH;
                init_permission();
                if (mShowRequestPermission)
                    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.example.tmapp.fileprovider")
                            .start(CFS_CHOST_IMG_PATH);
                break;
            // The four date cases differ only in the TextView they write. Each picker shows year,
            // month and day columns only, and the chosen date is formatted by AppUtils.getTime
            // into text that SaveMerchantInfo later reads back.
            case R.id.blis_start_time://营业执照开始
                TimePickerView pvTime0 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        blisStartTime.setText(AppUtils.getTime(date));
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
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                Calendar calendar0 = Calendar.getInstance();
                pvTime0.setDate(calendar0);
                pvTime0.show();
                break;
            case R.id.blis_end_time://营业执照结束时间
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        blisEndTime.setText(AppUtils.getTime(date));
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
                Calendar calendar1 = Calendar.getInstance();
                pvTime1.setDate(calendar1);
                pvTime1.show();
                break;
            case R.id.cfs_start_time://许可证开始
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        cfsStartTime.setText(AppUtils.getTime(date));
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
                Calendar calendar2 = Calendar.getInstance();
                pvTime2.setDate(calendar2);
                pvTime2.show();
                break;
            case R.id.cfs_end_time://许可证结束
                TimePickerView pvTime3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        cfsEndTime.setText(AppUtils.getTime(date));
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
                Calendar calendar3 = Calendar.getInstance();
                pvTime3.setDate(calendar3);
                pvTime3.show();
                break;
            case R.id.scan_text://保存
                SaveMerchantInfo();
                break;
            // Only null is excluded here, so an empty URL still opens the dialog and hands Glide
            // an empty string.
            case R.id.look_blis_img://查看营业执照
                if (blis_doc_url != null)
                    showImageView(blis_doc_url);
                break;
            case R.id.look_cfs_img://查看许可证
                if (cfs_doc_url != null)
                    showImageView(cfs_doc_url);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a zoomable preview of a remote image in a transparent dialog that covers 80% of the
     * screen width and 70% of its height, and closes on an outside tap.
     */
    private void showImageView(String url) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(inflate).create();
        ZoomImageView imgView = inflate.findViewById(R.id.img_view);
        Glide.with(this).load(url).into(imgView);
        alertDialog.show();
        // The background and size are applied after show(), on the dialog's own window.
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));//使dialog背景透明
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The division happens before the multiplication, so the width is rounded down to a
        // multiple of 8. For example, 1085 px becomes 1085/10 = 108, then 108*8 = 864.
        lp.width = ScreenUtils.getScreenWidth(this) / 10 * 8;
        lp.height = ScreenUtils.getScreenHeight(this) / 10 * 7;
        lp.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * Each document must be all-or-nothing: either no URL and both dates still showing the
     * placeholder, or a URL and both dates chosen. For example, a licence image with only a start
     * date fails the first test and shows the licence toast. The licence is checked before the
     * permit, and the first failure returns without posting.
     */
    private void SaveMerchantInfo() {
        if ((blis_doc_url == null && stringOrimpt(blisStartTime.getText().toString().trim()).equals("") && stringOrimpt(blisEndTime.getText().toString().trim()).equals("")) ||
                (blis_doc_url != null && !stringOrimpt(blisStartTime.getText().toString().trim()).equals("") && !stringOrimpt(blisEndTime.getText().toString().trim()).equals(""))) {
            // Both dates go through stringOrimpt first, so an unset date arrives as "". A result
            // of 1 is the only one that rejects the licence range.
            int infoT = AppUtils.getTimeConmpareSize(stringOrimpt(blisStartTime.getText().toString().trim()), stringOrimpt(blisEndTime.getText().toString().trim()));
            if (infoT == 1) {
                ToastManager.show(this, "请选择正确的营业执照起始日期");
                return;
            }
            if ((cfs_doc_url == null && stringOrimpt(cfsStartTime.getText().toString().trim()).equals("") && stringOrimpt(cfsEndTime.getText().toString().trim()).equals("")) ||
                    (cfs_doc_url != null && !stringOrimpt(cfsStartTime.getText().toString().trim()).equals("") && !stringOrimpt(cfsEndTime.getText().toString().trim()).equals(""))) {
                // The permit range is stricter than the licence range: only a result of 3 or 0
                // passes.
                int licenseT = AppUtils.getTimeConmpareSize(stringOrimpt(cfsStartTime.getText().toString().trim()), stringOrimpt(cfsEndTime.getText().toString().trim()));
                if (licenseT != 3 && licenseT != 0) {
                    ToastManager.show(this, "请选择正确的安全许可证起始日期");
                    return;
                }
                if (postlistBean == null) {
                    ToastManager.show(this, "商户信息未加载");
                    return;
                }
                // Every document field is sent on each save, whether or not it changed. Dates are
                // sent as "" when unset, and the reply comes back to success as
                // SAVE_MERCHANT_INFO.
                JSONObject object = new JSONObject();
                object.put("merchant_id", merchant_id);
                object.put("doc_type", "");
                object.put("blis_doc_url", blis_doc_url);  //证件图片
                object.put("blis_doc_id", postlistBean.getBlis_doc_id());
                object.put("blis_start_time", stringOrimpt(blisStartTime.getText().toString().trim()));  //证件开始时间
                object.put("blis_end_time", stringOrimpt(blisEndTime.getText().toString().trim()));  //证件结束时间
                object.put("cfs_doc_url", cfs_doc_url);  //证件图片
                object.put("cfs_doc_id", postlistBean.getCfs_doc_id());
                object.put("cfs_start_time", stringOrimpt(cfsStartTime.getText().toString().trim()));  //证件开始时间
                object.put("cfs_end_time", stringOrimpt(cfsEndTime.getText().toString().trim()));  //证件结束时间
                httpUtils.post("merchant/saveMerchantInfo", DESAllUtils.DESAll(object),
                        new Events<>(RequestMeth.SAVE_MERCHANT_INFO), 1, this, MInfoEditBean.class);
            } else {
                ToastManager.show(this, "请补充完整的安全许可证信息");
                return;
            }
        } else {
            ToastManager.show(this, "请补充完整的营业执照信息");
            return;
        }
    }

    /**
     * Turns the placeholder label that imptOrstring puts into empty date fields back into "", so
     * the emptiness tests and the request payload never carry the label itself.
     */
    private String stringOrimpt(String s) {
        return s.equals("选择日期") ? "" : s;
    }

    /**
     * The RequestMeth cast assumes every Events passed to this listener was built with a
     * RequestMeth type, as both posts in this class do.
     */
    @Override
    public void success(Events<Enum<?>> mEvents, String s) {
        if (isDestory) {
            return;
        }
        switch ((RequestMeth) mEvents.type) {
            case MERCHANT_INFO://商户信息
                dismissProgressDialog();
                Log.e(TAG, "商户详情:" + s);
                // The reply string is parsed straight into ListBean, even though the post was
                // registered with MerchantInfoBean.class.
                postlistBean = JsonUtils.getBean(s, MerchantInfoBean.ListBean.class);
                Glide.with(this).load(postlistBean.getHeadimgurl()).placeholder(R.mipmap.defult_head_bg).into(headImg);
                infoName.setText(postlistBean.getLinkman_name());
                infoContent.setText(postlistBean.getMerchant_name());
                infoAddress.setText(postlistBean.getMarket_name());
                info_add_role.setText(postlistBean.getStall_number());
                leiInfoText.setText(postlistBean.getLarge_name());
                fuleiInfoText.setText(postlistBean.getSub_name());
                // With no devices, the list is hidden and the empty-state text is shown instead.
                // The adapter is only created when there is at least one device.
                if (postlistBean.getDeviceList().size() > 0) {
                    mdlistBeans = postlistBean.getDeviceList();
                    mDeviceAdapter = new MDeviceAdapter(this, mdlistBeans);
                    deviceInfo.setAdapter(mDeviceAdapter);
                    mDeviceAdapter.notifyDataSetChanged();
                } else {
                    deviceInfo.setVisibility(View.GONE);
                    noneDeviceInfo.setVisibility(View.VISIBLE);
                }
                // The remaining-days label is shown by default, then set by the sign of the day
                // count. For example, 15 gives a "15 days left" text, 0 hides the label, and -3
                // gives the expired text. The permit label below follows the same rule.
                blis_day_time.setVisibility(View.VISIBLE);
                if (postlistBean.getBlis_tip_day() > 0) {
                    blis_day_time.setText("剩余" + postlistBean.getBlis_tip_day() + "天过期");
                } else if (postlistBean.getBlis_tip_day() == 0) {
                    blis_day_time.setVisibility(View.GONE);
                } else
                    blis_day_time.setText("已过期");
                cfs_day_time.setVisibility(View.VISIBLE);
                if (postlistBean.getCfs_tip_day() > 0) {
                    cfs_day_time.setText("剩余" + postlistBean.getCfs_tip_day() + "天过期");
                } else if (postlistBean.getCfs_tip_day() == 0) {
                    cfs_day_time.setVisibility(View.GONE);
                } else
                    cfs_day_time.setText("已过期");
                // Copying the URLs into fields lets the save check and the preview clicks work
                // without touching postlistBean. A later upload overwrites them.
                blis_doc_url = postlistBean.getBlis_doc_url();
                cfs_doc_url = postlistBean.getCfs_doc_url();
                // A missing date is shown as the placeholder label, which stringOrimpt maps back
                // to "" when saving.
                blisStartTime.setText(imptOrstring(postlistBean.getBlis_start_time()));
                blisEndTime.setText(imptOrstring(postlistBean.getBlis_end_time()));
                cfsStartTime.setText(imptOrstring(postlistBean.getCfs_start_time()));
                cfsEndTime.setText(imptOrstring(postlistBean.getCfs_end_time()));
                Glide.with(this).load(postlistBean.getBlis_doc_url()).placeholder(R.mipmap.defult_img_bg).into(blisImg);
                Glide.with(this).load(postlistBean.getCfs_doc_url()).placeholder(R.mipmap.defult_img_bg).into(cfsImg);
                break;
            // After a save, the data is reloaded from the server, any running fling is stopped,
            // and the page scrolls smoothly back to the top.
            case SAVE_MERCHANT_INFO://保存
                ToastManager.show(this, "保存成功");
                initData();
                scroll_view.fling(0);
                scroll_view.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * The dialog is dismissed before the isDestory check, so it is closed even if the activity is
     * already gone. The failure object is cast to the app's Error type and passed to toLogin as
     * well as to the message display.
     */
    @Override
    public void fail(Events<Enum<?>> mEvents, Object o) {
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) o;
        showMsg(error.getMsg());
        toLogin(error);
    }

    /**
     * Uploads one picked image and stores the returned URL. A flag of true means the licence slot
     * and false means the permit slot. An empty path returns before any request. The request body
     * is an empty JSON object passed through DESAllUtils.DESAll, and the file goes under the
     * "file" key.
     */
    private void postImgUpload(final String s, boolean flag) {
        if (s.equals("")) {
            return;
        }
        JSONObject object = new JSONObject();
        Map<String, File> fileMap = new HashMap<>();
        File file = AppUtils.getFile(MerchantInfoActivity.this, s);
        fileMap.put("file", file);
        final boolean finalFlag = flag;
        HttpUtil.getInstance().uploadFiles("merchant/uploadFile", DESAllUtils.DESAll(object), fileMap, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply body is Base64-decoded into JSON. Its "data" member is then decoded by
                // DesUtil with the key stored under Constants.SI_KEY before being parsed into an
                // ImagePostBean.ListBean.
                String jsonString = new String(Base64.decode(result.getBytes(), Base64.DEFAULT));
                Log.e(TAG, "aa:" + jsonString);
                JSONObject json = JSONObject.parseObject(jsonString);
                // Only state "0000" with a data member updates a URL. Any other state shows the
                // server's msg. Either way, the local preview set in onActivityResult stays on
                // screen.
                if (json.getString("state").equals("0000")) {
                    if (json.containsKey("data")) {
                        String dataJson = DesUtil.decode(ShareManager.getString(Constants.SI_KEY), json.getString("data"));
                        Log.e(TAG, "data:" + dataJson);
                        ImagePostBean.ListBean postbean = JsonUtils.getBean(dataJson, ImagePostBean.ListBean.class);
                        if (finalFlag) {
                            blis_doc_url = postbean.getUrl();
                        } else {
                            cfs_doc_url = postbean.getUrl();
                        }
                    }
                } else {
                    ToastManager.show(MerchantInfoActivity.this, json.getString("msg"));
                }

            }

            // A failed upload leaves the URL field as it was, while the preview still shows the
            // locally picked image.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastManager.show(MerchantInfoActivity.this, ex.getMessage());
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


    /**
     * A result code of -1 is Activity.RESULT_OK. Only the first returned photo is used, and the
     * request code decides whether it fills the licence or the permit slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode && requestCode == BLIS_CHOST_IMG_PATH) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Log.e(TAG, "Blis_img path:" + resultPhotos.get(0).path);
            // The local file is decoded and shown right away, before the upload finishes, so the
            // preview does not wait on the network.
            Bitmap bm = BitmapFactory.decodeFile(resultPhotos.get(0).path);
            Glide.with(this).load(bm).into(blisImg);//本地图片
            postImgUpload(resultPhotos.get(0).path, true);
        } else if (-1 == resultCode && requestCode == CFS_CHOST_IMG_PATH) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Log.e(TAG, "Cfs_img path:" + resultPhotos.get(0).path);
            Bitmap bm = BitmapFactory.decodeFile(resultPhotos.get(0).path);
            Glide.with(this).load(bm).into(cfsImg);//本地图片
            postImgUpload(resultPhotos.get(0).path, false);
        }
    }

    /**
     * Setting isDestory lets callbacks still in flight return early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Only a full set of storage grants makes this true. OnClick reads it right after
     * init_permission, and onRequestPermissionsResult recalculates it.
     */
    boolean mShowRequestPermission = false; //所需权限是否都已授予

    /**
     * Collects the storage permissions not yet granted. If none are missing, it sets the flag to
     * true at once; otherwise it asks for only the missing ones under request code 1000 and leaves
     * the flag as it was.
     */
    private void init_permission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        List<String> mPermissionList = new ArrayList<>();
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            mShowRequestPermission = true;
        } else {//请求权限方法
            String[] str = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, str, 1000);
        }
    }

    //系统授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断是否勾选禁止后不再询问
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag starts true only if results came back; an empty array, as when the request is
        // interrupted, gives false. Any denied entry sets it to false. When a rationale could be
        // shown, the loop stops at once, and in every other case it keeps looping, but either way
        // the album stays closed. For example, a grant followed by a denial gives false.
        if (requestCode == 1000) {
            mShowRequestPermission = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        mShowRequestPermission = false;
                        return;
                    } else {
                        mShowRequestPermission = false;
                    }
                }
            }
            // The album opens here with the slot remembered in mPendingImgPath, so the user does
            // not have to tap the image again after granting access.
            if (mShowRequestPermission)
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.example.tmapp.fileprovider")
                        .start(mPendingImgPath);
        }
    }

    /**
     * Null dates from the server become the placeholder label that the date fields show while
     * unset.
     */
    private String imptOrstring(String s) {
        return s == null ? "选择日期" : s;
    }
}
