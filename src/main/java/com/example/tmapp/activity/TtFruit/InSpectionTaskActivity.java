/*
 * Shows a paged list of inspection tasks for the market id received in the launching intent,
 * filtered by an overdue code that the radio buttons switch between, and lets the user edit,
 * delete or scan against a task. Every request builds a JSON object, passes it through
 * DESAllUtils.DESAll and posts it through the inherited httpUtils. Each reply comes back to
 * success or fail, tagged with its RequestMeth. pageNum is shared state: RefreshFruits resets it
 * to 1, loadFruits advances it, success replaces or appends rows depending on it, and fail steps
 * it back. Scanning runs as a chain: an item click stores the task ids, the camera permission is
 * checked, CaptureActivity returns a code, an examine request is sent, and InSpectionInfoActivity
 * opens.
 */
package com.example.tmapp.activity.TtFruit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.InSpectionListAda;
import com.example.tmapp.bean.InSpectionBean;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.dialog.CustomAlertDialog;
import com.example.tmapp.fragment.DialogFragment;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.InSListener;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InSpectionTaskActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.task_clist)
    RadioButton task_clist;
    @BindView(R.id.task_list)
    RadioButton task_list;
    private MyPopupWindow pp;
    private InSpectionListAda ada;
    private String market_id;//市场id
    /**
     * One-based page index sent with each list request; page 1 means the list is rebuilt rather
     * than extended.
     */
    private int pageNum = 1;
    private int pageSize = 10;//每页条数
    /**
     * Set in onDestroy so replies arriving after the screen is gone are dropped in success and
     * fail.
     */
    private boolean isDestory = false;
    private List<InSpectionBean.RowsBean> list = new ArrayList<>();//巡检任务列表
    /**
     * Request code that onActivityResult matches to recognise the scanner's reply.
     */
    private int SCAN_RESULT_OK = 666;//二维码
    private String scanResult;//二维码结果
    /**
     * Set together with publishId when the scan action is chosen, then sent with the examine
     * request and passed on to InSpectionInfoActivity.
     */
    private String patrolId = "";//巡检任务id
    private String publishId = "";//巡检任务明细id
    /**
     * Sent as the list filter and pushed to the adapter through setOverTask whenever it changes.
     */
    private String isOverdue;//是否过期    1，未过期未完成，2已过期和已完成,0获取全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_task);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImg.setVisibility(View.VISIBLE);
        // Admin users get an add icon that opens the create dialog, and they start on filter "2";
        // other users get a list icon, the task_clist button is hidden, and they start on filter
        // "0".
        if (ShareManager.getBoolean(Constants.USER_ADMIN)) {
            scanImg.setImageResource(R.mipmap.add_icon);
            task_clist.setVisibility(View.VISIBLE);
            task_clist.setChecked(true);
            isOverdue = "2";//已过期和已完成
        } else {
            scanImg.setImageResource(R.mipmap.icon_old_list);
            task_clist.setVisibility(View.GONE);//市场人员不显示过期按钮
            task_list.setChecked(true);
            isOverdue = "0";//全部
        }
        contentText.setText("巡检任务");
        // Runs after isOverdue is set, so the adapter and the first request see the chosen filter.
        initView();
    }

    private void initView() {
        // Read before any request, because every request body includes marketId.
        market_id = getIntent().getStringExtra("market_id");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps this same list instance, so success changes it in place and then
        // notifies; reassigning the field would detach it from the adapter.
        ada = new InSpectionListAda(this, list);
        ada.setOverTask(isOverdue);
        rcy.setAdapter(ada);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFruits();
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });
        ada.setOnItemClickListeners(new InSpectionListAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String flag, InSpectionBean.RowsBean bean) {
                switch (flag) {
                    case "1":
                        //编辑
                        Map<String, Serializable> map1 = new HashMap<>();
                        map1.put("market_id", market_id);
                        map1.put("data", bean);
                        map1.put("type", "2");
                        toActivity(AddTaskActivity.class, map1, false);
                        break;
                    case "2":
                        // The scan result arrives later in onActivityResult, so the old result is
                        // cleared and the ids of the tapped task are stored now.
                        scanResult = "";
                        publishId = bean.getPublishId();
                        patrolId = bean.getId() + "";
                        //申请相机权限
                        if (ContextCompat.checkSelfPermission(InSpectionTaskActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(InSpectionTaskActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    1000);
                        } else {
                            startActivityForResult(new Intent(InSpectionTaskActivity.this, CaptureActivity.class), SCAN_RESULT_OK);
                        }
                        break;
                    case "3":
                        //删除巡检任务
                        dialogBuilder.setTitleStr("温馨提示");
                        dialogBuilder.setContentStr("您确定要删除吗？");
                        dialogBuilder.setBtnClickListener(new CustomAlertDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                dialogBuilder.dismiss();
                            }
                        }, new CustomAlertDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // The dialog stays open here; it is closed in success when the
                                // delPatrol reply arrives.
                                delInSoection(bean.getId() + "");
                            }
                        });
                        dialogBuilder.show();
                        break;
                }
            }
        });
        RefreshFruits();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 on coming back, so changes made in the screens opened from here appear in
        // the list.
        RefreshFruits();
    }

    private void loadFruits() {
        // After the first page, pageNum becomes 2 and the request asks for rows 11 to 20 with
        // pageSize 10; if it fails, fail sets pageNum back to 1.
        pageNum++;
        initData(isOverdue);
    }

    private void RefreshFruits() {
        // Setting the page to 1 makes success clear the list before adding rows, so no stale rows
        // remain.
        pageNum = 1;
        initData(isOverdue);
    }

    private void delInSoection(String id) {
        JSONObject object = new JSONObject();
        object.put("patrolId", id);
        showProgressDialog(R.string.base_post_war);
        // Gives the patrolId field the task id, not a publish id; the list reloads once the reply
        // comes back.
        httpUtils.post("patrol/delPatrol", DESAllUtils.DESAll(object),
                new Events<>(RequestMeth.delPatrol), 1, this, UserRoleBean.class);
    }

    /**
     * Every caller passes isOverdue, so typeFlag matches the filter shown to the user.
     */
    private void initData(String typeFlag) {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("marketId", market_id);
        object.put("isOverdue", typeFlag);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/patrolList", DESAllUtils.DESAll(object),
                new Events<>(RequestMeth.patrolList), 1, this, UserRoleBean.class);
    }

    @OnClick({R.id.back_img, R.id.scan_img, R.id.task_clist, R.id.task_list, R.id.task_no})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                // Checks the same admin flag as onCreate, so the icon's action matches the icon
                // that was set.
                if (ShareManager.getBoolean(Constants.USER_ADMIN)) {//管理员，可new任务
                    showPP();
                } else {//市场人员，查看任务
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("market_id", market_id);
                    toActivity(InSpectionListActivity.class, map, false);
                }
                break;
            case R.id.task_clist:
                // Each filter button updates the adapter first, then reloads from page 1 so rows
                // from the previous filter are cleared.
                isOverdue = "2";
                ada.setOverTask(isOverdue);
                RefreshFruits();
                break;
            case R.id.task_list:
                isOverdue = "0";
                ada.setOverTask(isOverdue);
                RefreshFruits();
                break;
            case R.id.task_no:
                isOverdue = "1";
                ada.setOverTask(isOverdue);
                RefreshFruits();
                break;
        }
    }

    private void showPP() {
        DialogFragment d = DialogFragment.newInstance();
        d.setListener(new InSListener() {
            @Override
            public void confirm(String flag) {
                // Flag "1" opens AddTaskActivity in create mode, type "1", while editing uses type
                // "2"; any other flag opens InSpectionListActivity.
                if (flag.equals("1")) {//new
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("market_id", market_id);
                    map.put("type", "1");
                    toActivity(AddTaskActivity.class, map, false);
                } else {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("market_id", market_id);
                    toActivity(InSpectionListActivity.class, map, false);
                }
            }

            @Override
            public void cancel() {

            }
        });
        d.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * landmark_id is the scanned text, sent with the ids stored when the scan action was chosen.
     */
    private void getExamine(String landmark_id) {//扫描二维码后，获取信息
        JSONObject object = new JSONObject();
        object.put("landmarkId", landmark_id);
        object.put("marketId", market_id);
        object.put("patrolId", patrolId);
        object.put("publishId", publishId);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/examine", DESAllUtils.DESAll(object),
                new Events<>(RequestMeth.examine), 1, this, UserRoleBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String data) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        // The reply type picks the branch; each request here posts with a different RequestMeth.
        switch ((RequestMeth) events.type) {
            case patrolList://成功
                Log.e("InSpectionTaskActivity", "获取巡检任务列表:" + data);
                InSpectionBean bean = JsonUtils.getBean(data, InSpectionBean.class);
                // With pageNum 1 the rows replace the list; with pageNum 2 or more they are
                // appended after the rows already shown.
                if (pageNum == 1) {
                    list.clear();
                }
                // The list is parsed from the raw data string into InSpectionBean; it is not read
                // from the UserRoleBean type given in the request.
                list.addAll(bean.getRows());
                ada.notifyDataSetChanged();
                break;
            case delPatrol:
                // Closes the confirm dialog left open by the delete action, then reloads from page
                // 1.
                dialogBuilder.dismiss();
                RefreshFruits();
                break;
            case examine:
                // InSpectionInfoActivity opens only after the server accepts the examine request,
                // carrying the scanned text and the stored ids.
                Map<String, Serializable> map = new HashMap<>();
                map.put("result", scanResult);
                map.put("patrolId", patrolId);
                map.put("publishId", publishId);
                map.put("market_id", market_id);
                toActivity(InSpectionInfoActivity.class, map, false);
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object data) {
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // A failed load-more undoes its increment. For example, if page 3 fails, pageNum goes back
        // to 2, and the next pull asks for page 3 again; page 1 is never lowered.
        if (events.type == RequestMeth.patrolList && pageNum > 1) {
            pageNum--;
        }
        // The failure payload is cast to Error; its message is shown, and then the error is handed
        // to toLogin.
        Error error = (Error) data;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the code used when the scan action asked for the camera.
        if (requestCode == 1000) {
            // an interrupted permission request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_RESULT_OK);
            } else {
                ToastManager.show(this, "相机权限已被禁止,请在设置中打开");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled here, and a null result intent is ignored.
        if (requestCode == SCAN_RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                // An empty scan shows a toast and sends no examine request.
                if (result.equals("")) {
                    scanResult = "";
                    ToastManager.show(this, "扫描失败，扫描结果为空");
                } else {
                    scanResult = result;
                    getExamine(scanResult);
                }
            }
        }
    }
}
