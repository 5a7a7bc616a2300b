/*
 * Builds the form for creating a patrol task, or for editing one passed as "data" when the type
 * extra is "2", and saves it through patrol/saveOrUpdatePatrol. onCreate fires two requests at
 * once, for landmark types and patrol users, and success() fills the shared lists that the
 * adapters show. save() reads back the chosen type id, the period text and the checked users, and
 * posts them with isPublish "0" or "1". In edit mode the earlier type and users are matched by
 * name once their lists arrive.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.InsAdsAdapter;
import com.example.tmapp.adapter.LMChooseAdapter2;
import com.example.tmapp.adapter.PatrolUsersAda;
import com.example.tmapp.bean.InSpectionBean;
import com.example.tmapp.bean.LandMarkTypeBean;
import com.example.tmapp.bean.PatrolUserBean;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.view.MyPopupWindow;
import com.example.tmapp.view.PopWindowHelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新建（type "1"）或修改（type "2"，data 为任务）巡检任务：地标类型、巡检周期、巡检人员；暂存或发布后关闭
 */
public class AddTaskActivity extends BaseActivity implements OnRequestListener {
    /**
     * Choices offered in the period popup; the chosen text itself is sent as periodType.
     */
    private static final String[] PERIODS = {"每天", "每周", "每月"};
    private TextView taskType, taskPeriod;
    /**
     * Holds the popup currently shown; the adapters' click handlers dismiss it through this field.
     */
    private MyPopupWindow pp;
    private LMChooseAdapter2 typeAdapter;
    private InsAdsAdapter periodAdapter;
    private PatrolUsersAda userAdapter;
    /**
     * Both lists are filled in place by success() and handed to their adapters once, so a response
     * needs only notifyDataSetChanged.
     */
    private List<LandMarkTypeBean.ArrayBean> typeList = new ArrayList<>();
    private List<PatrolUserBean.ArrayBean> userList = new ArrayList<>();
    private InSpectionBean.RowsBean bean;//修改时的任务
    /**
     * typeId starts empty, and save() refuses to send until a type has been picked or matched by
     * name.
     */
    private String marketId, type, typeId = "";
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        marketId = getIntent().getStringExtra("market_id");
        type = getIntent().getStringExtra("type");
        taskType = findViewById(R.id.task_type);
        taskPeriod = findViewById(R.id.task_period);
        // The type extra is required here, and in edit mode the data extra must hold the task
        // whose values fill the fields.
        if (type.equals("2")) {
            ((TextView) findViewById(R.id.content_text)).setText("修改任务");
            bean = (InSpectionBean.RowsBean) getIntent().getSerializableExtra("data");
            taskType.setText(bean.getType_name());
            // typeId is not set here; it is recovered later by name from the type list.
            taskPeriod.setText(bean.getPeriodType());
        }
        RecyclerView rcy = findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new PatrolUsersAda(this, userList);
        rcy.setAdapter(userAdapter);
        typeAdapter = new LMChooseAdapter2(this, typeList);
        typeAdapter.setOnItemClickListeners(b -> {
            pp.dismiss();
            taskType.setText(b.getTypeName());
            // save() sends the picked type's id; the text only displays it.
            typeId = b.getTypeId();
        });
        periodAdapter = new InsAdsAdapter(this, PERIODS);
        periodAdapter.setOnItemClickListeners(s -> {
            pp.dismiss();
            taskPeriod.setText(s);
        });
        findViewById(R.id.back_img).setOnClickListener(v -> finishActivity());
        taskType.setOnClickListener(v -> showPop(taskType, typeAdapter));
        taskPeriod.setOnClickListener(v -> showPop(taskPeriod, periodAdapter));
        findViewById(R.id.tv_save).setOnClickListener(v -> save("0"));
        findViewById(R.id.tv_commit).setOnClickListener(v -> save("1"));
        // The type and user requests run in parallel, and their replies may arrive in either order
        // because each branch touches only its own list.
        post("landmark/landmarkTypeList", RequestMeth.landmarkTypeList, "tag", "1");
        post("patrol/patrolUsers", RequestMeth.patrolUsers, null, null);
    }

    private void showPop(TextView anchor, RecyclerView.Adapter<?> adapter) {
        // Each call builds a new popup and overwrites pp, while the two adapters are reused across
        // popups.
        pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dlalog_addtask, anchor);
        pp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = pp.getView().findViewById(R.id.text1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        PopWindowHelp.getSingleton().showAsDropDown(pp, this, true);
    }

    private void post(String url, RequestMeth meth, String key, String value) {
        JSONObject json = new JSONObject();
        json.put("marketId", marketId);
        // patrolUsers passes null and sends only marketId, while the type list also sends tag "1".
        if (key != null)
            json.put(key, value);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post(url, DESAllUtils.DESAll(json), new Events<>(meth), 1, this, UserRoleBean.class);
    }

    /**
     * isPublish "0" 暂存，"1" 发布
     */
    private void save(String isPublish) {
        StringBuilder userIds = new StringBuilder();
        // Checked user ids are joined with commas: with ids 4 and 9 checked this gives "4,9", and
        // with none checked the builder stays empty.
        for (PatrolUserBean.ArrayBean u : userList) {
            if (u.isChecked)
                userIds.append(userIds.length() > 0 ? "," : "").append(u.getId());
        }
        // Any missing piece stops save() before a request is built.
        if (typeId.isEmpty() || taskPeriod.getText().toString().isEmpty() || userIds.length() == 0) {
            showMsg("请补充任务信息");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("marketId", marketId);
        json.put("landmarkTypeId", typeId);
        json.put("periodType", taskPeriod.getText().toString());
        json.put("userIds", userIds.toString());
        json.put("isPublish", isPublish);
        // Only edits send the existing task id; type is sent in both modes.
        if (type.equals("2"))
            json.put("id", bean.getId() + "");
        json.put("type", type);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("patrol/saveOrUpdatePatrol", DESAllUtils.DESAll(json), new Events<>(RequestMeth.saveOrUpdatePatrol), 1, this, UserRoleBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String result) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) events.type) {
            case landmarkTypeList:
                // Clearing before addAll keeps a repeated reply from doubling the list.
                typeList.clear();
                typeList.addAll(JsonUtils.getBean(result, LandMarkTypeBean.class).getArray());
                // 修改时按名称找回原任务的地标类型id
                for (LandMarkTypeBean.ArrayBean b : typeList) {
                    // The loop does not break, so if several types share the name, the last
                    // match's id wins.
                    if (bean != null && b.getTypeName().equals(bean.getType_name()))
                        typeId = b.getTypeId();
                }
                typeAdapter.notifyDataSetChanged();
                break;
            case patrolUsers:
                userList.clear();
                userList.addAll(JsonUtils.getBean(result, PatrolUserBean.class).getArray());
                // 修改时勾选原任务的人员（userNames 以逗号分隔）
                if (bean != null) {
                    // For example, userNames "A,B" checks the users named A and B and unchecks
                    // every other user; names are compared whole and case-sensitively.
                    List<String> names = Arrays.asList(bean.getUserNames().split(","));
                    for (PatrolUserBean.ArrayBean u : userList) {
                        u.isChecked = names.contains(u.getName());
                    }
                }
                userAdapter.notifyDataSetChanged();
                break;
            case saveOrUpdatePatrol:
                // Any successful save, draft or publish, closes the screen.
                finishActivity();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object object) {
        dismissProgressDialog();
        // A destroyed screen shows no message and does not call toLogin.
        if (isDestory) {
            return;
        }
        Error error = (Error) object;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
