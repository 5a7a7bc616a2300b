/*
 * Screen for creating a user account or editing an existing one, chosen by the "type" intent
 * extra: "0" means add, and any other value means edit with fields prefilled from the intent.
 * onCreate first posts a request for all roles, then fills the form. When the role list arrives it
 * feeds a drop-down list, and the role matching allroleid is shown as selected. The save button
 * sends the form as DES-encrypted JSON to mtuser/saveUser and closes the screen on success. Both
 * request callbacks share one progress dialog and stop early once the activity has been destroyed.
 */
package com.example.tmapp.activity.SelfInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.SelectAdapter;
import com.example.tmapp.bean.SpinnerData;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.bean.UserSaveBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.CustomEditText;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.SpinnerUtils;

import java.util.ArrayList;
import java.util.List;

public class AddUserActivity extends BaseActivity implements OnRequestListener {


    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.name_text)
    CustomEditText nameText;
    @BindView(R.id.phone_text)
    EditText phoneText;
    @BindView(R.id.login_namea_text)
    EditText loginNameaText;
    @BindView(R.id.adduser_btn)
    Button adduserBtn;
    @BindView(R.id.select_list_view)
    ListView select_list_view;
    @BindView(R.id.select_text_value)
    TextView select_text_value;
    @BindView(R.id.select_layout)
    RelativeLayout select_layout;

    private String TAG = "AddUserActivity";
    /**
     * Starts empty and is replaced wholesale when the role list arrives; the item-click handler
     * indexes into it by list position, so it must stay in step with the adapter set at the same
     * time.
     */
    private List<SpinnerData> Roletyprlist = new ArrayList<>();
    private SelectAdapter selectAdapter;
    /**
     * "0" selects add mode; any other value, including the string "null", selects edit mode.
     */
    private String activitytype = "";
    private String infoid = "";
    /**
     * Role id sent on save: it comes from the intent in edit mode and is overwritten whenever the
     * user picks a list item; in add mode it stays "" until a pick.
     */
    private String allroleid = "";//新权限id
    /**
     * Set in onDestroy and checked by both request callbacks, so a response arriving after the
     * screen is gone does not touch its views.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adduser);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, this.getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        // The role request goes out before initView runs, but the preselection in success reads
        // allroleid, which initView fills in edit mode.
        postRoleList();
        initView();
    }

    private void initView() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        } else {
            // String.valueOf turns a missing extra into the text "null", so an intent without
            // "type" falls into the edit branch, and missing id or roleid extras become "null"
            // strings too.
            activitytype = String.valueOf(intent.getSerializableExtra("type"));
            if (activitytype.equals("0")) {
                contentText.setText("添加账户");
                adduserBtn.setText("添加");
            } else {
                contentText.setText("编辑账户");
                adduserBtn.setText("保存");
                infoid = String.valueOf(intent.getSerializableExtra("id"));
                allroleid = String.valueOf(intent.getSerializableExtra("roleid"));

                String nameText_ = String.valueOf(intent.getSerializableExtra("nameText"));
                String phoneText_ = String.valueOf(intent.getSerializableExtra("phoneText"));
                String loginNameaText_ = String.valueOf(intent.getSerializableExtra("loginNameaText"));
                String loginNamebText_ = String.valueOf(intent.getSerializableExtra("loginNamebText"));

                nameText.setText(nameText_);
                // In edit mode the name and phone fields stop taking focus, so only the login name
                // field stays editable.
                nameText.setFocusable(false);
                phoneText.setFocusable(false);
                phoneText.setText(phoneText_);
                loginNameaText.setText(loginNameaText_);
            }
        }

        // Picking a row copies that role's label into the selector text, stores its id as the role
        // to save and collapses the list.
        select_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select_text_value.setText(Roletyprlist.get(position).GetValue());
                allroleid = Roletyprlist.get(position).GetID();
                select_list_view.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Linear search for the first role whose id equals the given one; returns its list position,
     * or -1 when none matches. For example, id "5" with roles whose ids are "3","5" returns 1.
     */
    private int chectRoletype(String id) {
        for (int i = 0; i < Roletyprlist.size(); i++) {
            if (Roletyprlist.get(i).GetID().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 请求角色列表
     */
    private void postRoleList() {
        JSONObject jsonObject = new JSONObject();
        // The progress dialog shown here is dismissed in success or fail.
        showProgressDialog(R.string.base_post_war);
        // The Events tag ALL_ROLE_LIST is what success switches on to tell this response from the
        // save response.
        httpUtils.post("mtuser/selectAllRoleList", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.ALL_ROLE_LIST), 1, this, UserRoleBean.class);
    }

    @OnClick({R.id.back_img, R.id.adduser_btn, R.id.select_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.adduser_btn:
                // Name and phone are checked only in add mode, in that order, and the first
                // failure shows a toast and stops the save; edit mode submits without these
                // checks, and the role is not checked in either mode.
                if (this.activitytype.equals("0")) {
                    if (nameText.getText().toString().trim().isEmpty()) {
                        ToastManager.show(this, "姓名不能为空");
                        return;
                    } else if (phoneText.getText().toString().trim().isEmpty()) {
                        ToastManager.show(this, "手机号不能为空");
                        return;
                    } else if (!AppUtils.isMobileNO(phoneText.getText().toString().trim())) {
                        ToastManager.show(this, "请输入正确的手机号");
                        return;
                    }
                }
                // Add mode always sends an empty id, whatever infoid held before.
                if (this.activitytype.equals("0")) {
                    infoid = "";
                }
                submitInfo(infoid, nameText.getText().toString().trim(), allroleid, phoneText.getText().toString().trim(), loginNameaText.getText().toString().trim());
                break;
            case R.id.select_layout:
                // OnClick already runs on the UI thread, and runOnUiThread runs the Runnable at
                // once in that case; each tap flips the role list between GONE and VISIBLE.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (select_list_view.getVisibility() == View.GONE) {
                            select_list_view.setVisibility(View.VISIBLE);
                        } else {
                            select_list_view.setVisibility(View.GONE);
                        }
                    }
                });

                break;
        }
    }

    /**
     * 提交修改
     */
    private void submitInfo(String id, String userName, String roleId, String userMobile, String userAccount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("user_name", userName);
        jsonObject.put("role_id", roleId);
        jsonObject.put("user_mobile", userMobile);
        jsonObject.put("user_account", userAccount);
        // user_account2 is always sent as an empty string, whatever the form holds.
        jsonObject.put("user_account2", "");

        Log.e(TAG, jsonObject.toJSONString());

        showProgressDialog(R.string.base_post_war);
        // Tagged SAVE_USER, so success closes the screen once the save is acknowledged.
        httpUtils.post("mtuser/saveUser", DESAllUtils.DESAll(jsonObject), new Events<Enum<?>>(RequestMeth.SAVE_USER), 1, this, UserSaveBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String s) {
        // Dismissed before the destroy check, so the dialog is closed even when the rest of the
        // response is ignored.
        dismissProgressDialog();
        if (isDestory)
            return;

        switch (((RequestMeth) events.type)) {
            case SAVE_USER:
                finishActivity();
                break;
            case ALL_ROLE_LIST:
                UserRoleBean roleTypeBean = JsonUtils.getBean(s, UserRoleBean.class);
                // A null or empty role array leaves the old list and adapter in place and only
                // shows a toast.
                if (roleTypeBean.getArray() != null && roleTypeBean.getArray().size() != 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < roleTypeBean.getArray().size(); i++) {
                        jsonArray.add(roleTypeBean.getArray().get(i));
                    }
                    // The list and adapter are both replaced here, which keeps item positions in
                    // the click handler matching Roletyprlist.
                    Roletyprlist = SpinnerUtils.getRoleSpinnerList(jsonArray);
                    selectAdapter = new SelectAdapter(this, Roletyprlist);
                    select_list_view.setAdapter(selectAdapter);
                    // Shows the label of the role already held in allroleid; in add mode that id
                    // is "", so no label is set unless a role's id is "".
                    if (chectRoletype(allroleid) != -1) {
                        select_text_value.setText(Roletyprlist.get(chectRoletype(allroleid)).GetValue());
                    }
                } else {
                    ToastManager.show(this, "查询分组信息为空");
                }
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object e) {
        dismissProgressDialog();
        if (isDestory)
            return;

        // The failure object is treated as the app's own Error type; its message is shown first,
        // then it is handed to toLogin.
        com.example.tmapp.http.Error erro = (com.example.tmapp.http.Error) e;
        showMsg(erro.getMsg());
        toLogin(erro);
    }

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
}
