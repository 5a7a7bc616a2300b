/*
 * Lets the user browse and search user accounts. Role groups load into an expandable list whose
 * open group shows that role's users, and typing in the search box swaps in a flat list of
 * matching users. Every request goes through httpUtils.post with this activity as listener, and
 * success dispatches on the RequestMeth tag to refill mGrouplist, userlist or usetMarketArr and
 * refresh the matching view. The search adapter and setChildData are both given userlist, and
 * onClick indexes userlist, so a row position refers to whichever request filled it last. Row
 * actions open the edit screen, reset a password, or load and save the markets bound to one user.
 */
package com.example.tmapp.activity.SelfInfo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.DebtAdapter;
import com.example.tmapp.adapter.ExPandAdapter;
import com.example.tmapp.adapter.UserMarketAdapter;
import com.example.tmapp.bean.GroupBean;
import com.example.tmapp.bean.ResetPwdBean;
import com.example.tmapp.bean.UserListBean;
import com.example.tmapp.bean.UserMarketBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.ListItemClickHelp;
import com.example.tmapp.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebtActivity extends BaseActivity implements ListItemClickHelp , OnRequestListener {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    EditText contentText;
    @BindView(R.id.scan_img)
    ImageView scanImage;
    @BindView(R.id.clean_img)
    ImageView cleanImg;
    @BindView(R.id.expand_listview)
    ExpandableListView expandListview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shared by the search list and the group children; CHILD_LISTA and USER_LISTA each clear it
     * and refill it from their reply.
     */
    private List<UserListBean.ListBean.RowsBean> userlist = new ArrayList<>();
    private DebtAdapter debtAdapter;
    private String TAG = "DebtActivity";
    /**
     * Id of the user whose markets were last requested; saveUserMarket sends it, so the
     * debt_choose action must set it before the market dialog's OK is tapped.
     */
    private String choose_id = "";
    /**
     * Markets of the chosen user; the OK button reads each item's is_check flag to build the saved
     * selection.
     */
    private List<UserMarketBean.ArrayBean> usetMarketArr = new ArrayList<>();
    /**
     * Holds only the market dialog, because showAlertDialog uses a local dialog; the
     * SAVE_USER_MARKET reply dismisses this one.
     */
    private AlertDialog alertDialog;
    Handler handler = new Handler();
    /**
     * The pending debounced search, kept so the next keystroke can cancel it.
     */
    Runnable runnable;
    /**
     * Set in onDestroy so that late network replies are ignored.
     */
    private boolean isDestory = false;

    private ExPandAdapter exPandAdapter;
    private List<GroupBean.ListBean.RowsBean> mGrouplist = new ArrayList<>();
    /**
     * Group whose members were last requested; the CHILD_LISTA reply expands this position, and
     * the clean button refetches it.
     */
    private int groupPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debt);
        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this,true,false,getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        scanImage.setVisibility(View.VISIBLE);
        // The scan icon is reused as an add-user button; OnClick opens AddUserActivity with type
        // "0".
        scanImage.setBackgroundResource(R.mipmap.add_user);
        initView();

    }
    private void initView() {
        contentText.setHint("请输入姓名或手机号");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads userlist and reports taps inside a row back to onClick(position,
        // type).
        debtAdapter = new DebtAdapter(this, userlist, this);

        recyclerView.setAdapter(debtAdapter);

        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: search only after typing has paused for one second
                if (runnable != null) {
                    // Cancelling the previous runnable means only the last edit within one second
                    // searches, e.g. typing "abc" quickly posts three runnables but only the one
                    // from "c" runs. It reads s when it runs, so it searches "abc".
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // When the text is emptied this runnable does nothing, so the grouped list
                        // stays hidden until cleanImg is tapped.
                        if (s.toString().length() > 0) {
                            cleanImg.setVisibility(View.VISIBLE);
                        }
                        if (!s.toString().isEmpty()) {
                            // initData shows no progress dialog, and its reply arrives as
                            // USER_LISTA.
                            initData(s.toString());
                            expandListview.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });

        cleanImg.setOnClickListener(view -> {
            // This also fires afterTextChanged, whose runnable does nothing for empty text.
            contentText.setText("");
            expandListview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The search filled the list that the open group shows, so its members are fetched again.
            if (expandListview.isGroupExpanded(groupPos)) {
                initChildList(mGrouplist.get(groupPos).getId() + "");
            }
        });

        //控制只实现点击不显示展开图标
        expandListview.setGroupIndicator(null);
        exPandAdapter = new ExPandAdapter(this, mGrouplist, this);
        expandListview.setAdapter(exPandAdapter);

        expandListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                Log.e("aaa", "点击一级:" + groupPosition);
                // Returning true for a collapsed group consumes the click, so the group opens only
                // after the CHILD_LISTA reply calls expandGroup. Returning false for an open group
                // lets the list collapse it as usual.
                boolean isExpanded = expandableListView.isGroupExpanded(groupPosition);
                if (!isExpanded) {
                    groupPos = groupPosition;
                    initChildList(mGrouplist.get(groupPosition).getId() + "");

                    return true;
                } else {
                    return false;
                }
            }
        });

        expandListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open, since groupPos and the shared child data describe
                // one group at a time.
                int len = expandListview.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < len; i++) {
                    if (groupPosition != i) {
                        expandListview.collapseGroup(i);
                    }
                }
            }
        });
        // onResume calls initRoleList again, so a fresh start posts this request twice.
        initRoleList();
    }

    /**
     * Requests the first page of 50 roles with no keyword; the ROLE_LISTA reply replaces
     * mGrouplist.
     */
    private void initRoleList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "50");
        jsonObject.put("keywords", "");
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/selectRoleList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.ROLE_LISTA), 1, this, GroupBean.class);
    }


    /**
     * Requests the first 50 members of group id; the reply is parsed as UserListBean.ListBean
     * under CHILD_LISTA.
     */
    private void initChildList(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "50");
        jsonObject.put("keywords", "");
        jsonObject.put("groupId", id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/queryUserListByGroupId", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.CHILD_LISTA), 1, this, GroupBean.class);
    }

    @OnClick({R.id.back_img, R.id.scan_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:

                HashMap<String, Serializable> map = new HashMap<>();
                // Type "0" opens an empty form, while onClick's edit path sends "1" together with
                // the user's fields.
                map.put("type", "0");
                toActivity(AddUserActivity.class, map, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Groups are fetched again each time the screen returns to the foreground, for example
        // after AddUserActivity finishes.
        initRoleList();
    }

    /**
     * Keyword search over users, first page of 50; the result replaces userlist and is shown in
     * recyclerView.
     */
    private void initData(String s) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "50");
        jsonObject.put("keywords", s);
        httpUtils.post("mtuser/selectUserList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.USER_LISTA), 1, this, UserListBean.class);
    }

    @Override
    public void onClick(int position, int type) {
        switch (type) {
            case R.id.debt_edit:
                HashMap<String, Serializable> map1 = new HashMap<>();
                map1.put("type", "1");
                map1.put("id", userlist.get(position).getId());
                map1.put("roleid", userlist.get(position).getRoles_id());
                map1.put("nameText", userlist.get(position).getName());
                map1.put("phoneText", userlist.get(position).getMobile());
                map1.put("loginNameaText", userlist.get(position).getAccount());
                map1.put("loginNamebText", userlist.get(position).getAccount2());
                toActivity(AddUserActivity.class, map1, false);

                break;
            case R.id.debt_choose:
                // Stored as a string for saveUserMarket; the request itself sends the raw id.
                choose_id = userlist.get(position).getId() + "";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", userlist.get(position).getId());
                httpUtils.post("mtuser/selectUserMarketList", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.USER_MARKET_LIST), 1, this, UserMarketBean.class);

                break;
            case R.id.debt_psw:
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("id", userlist.get(position).getId());
                // Dismissed by the RESET_PWD branch of success, or by fail.
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("mtuser/resetPwd", DESAllUtils.DESAll(jsonObject2), new Events<>(RequestMeth.RESET_PWD), 1, this, ResetPwdBean.class);

                break;
        }
    }

    private void showAlertDialog(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog, null, false);
        // A local dialog that shadows the field, so the field keeps pointing at the market dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();

        TextView alertText = (TextView) view.findViewById(R.id.alert_text);
        Button alertBtn = (Button) view.findViewById(R.id.alert_btn);
        alertText.setText(name);

        alertBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The window attributes are changed after show(), once the dialog's window exists.
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowManagerParams = alertDialog.getWindow().getAttributes();
        // Integer division runs before the multiply: a 1080 px screen gives 108 * 9 = 972 px, and
        // a 1075 px screen gives 107 * 9 = 963 px.
        windowManagerParams.width = ScreenUtils.getScreenWidth(this) / 10 * 9;
        windowManagerParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(windowManagerParams);


    }

    @Override
    public void success(Events<Enum<?>> params, String result) {
        // Replies that arrive after onDestroy would touch released views, so they are dropped.
        if (isDestory) {
            return;
        }

        switch ((RequestMeth) params.type) {
            case ROLE_LISTA:
                dismissProgressDialog();
                Log.e(TAG, "Role一级列表：" + result);
                GroupBean.ListBean roleListBean = JsonUtils.getBean(result, GroupBean.ListBean.class);
                // Replaces rather than appends, so the repeated calls from onCreate and onResume
                // don't duplicate groups.
                mGrouplist.clear();
                for (int i = 0; i < roleListBean.getRows().size(); i++) {
                    mGrouplist.add(roleListBean.getRows().get(i));
                }
                exPandAdapter.notifyDataSetChanged();
                break;

            case CHILD_LISTA:
                dismissProgressDialog();
                Log.e(TAG, "child二级列表：" + result);
                UserListBean.ListBean childListBean = JsonUtils.getBean(result, UserListBean.ListBean.class);
                userlist.clear();
                for (int i = 0; i < childListBean.getRows().size(); i++) {
                    userlist.add(childListBean.getRows().get(i));
                }
                // The children are set before expandGroup so the group opens with this reply's
                // rows; expanding also triggers onGroupExpand, which collapses the others.
                exPandAdapter.setChildData(userlist);
                expandListview.expandGroup(groupPos);

                break;

            case USER_LISTA:
                // No dismissProgressDialog here, because initData never showed one.
                Log.e(TAG, "USER_LISTA列表：" + result);
                UserListBean.ListBean syBean = JsonUtils.getBean(result, UserListBean.ListBean.class);
                userlist.clear();
                for (int i = 0; i < syBean.getRows().size(); i++) {
                    userlist.add(syBean.getRows().get(i));
                }
                debtAdapter.notifyDataSetChanged();
                break;

            case RESET_PWD:
                dismissProgressDialog();
                ResetPwdBean.ListBean resetPwdBean = JsonUtils.getBean(result, ResetPwdBean.ListBean.class);
                // Shows the default_pwd value from the reply in the centred dialog.
                showAlertDialog(resetPwdBean.getDefault_pwd());
                break;

            case USER_MARKET_LIST:
                Log.e(TAG, "市场列表：" + result);
                // Unlike the other branches, this parses the whole UserMarketBean, and its rows
                // come from getArray.
                UserMarketBean marketBean = JsonUtils.getBean(result, UserMarketBean.class);
                usetMarketArr.clear();
                for (int i = 0; i < marketBean.getArray().size(); i++) {
                    usetMarketArr.add(marketBean.getArray().get(i));
                }
                // A new dialog is built for every reply, and the alertDialog field is reassigned
                // to it.
                showMarketDialog(usetMarketArr);
                break;

            case SAVE_USER_MARKET:

                // Relies on showMarketDialog having set the field; the reply body itself is not
                // read.
                alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> params, Object error) {
        // The progress dialog is dismissed even after destroy, before the isDestory check.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // The error is cast to Error; toLogin receives it after its message is shown.
        Error mError = (Error) error;
        showMsg(mError.getMsg());
        toLogin(mError);
    }

    /**
     * Builds a bottom sheet-style dialog that lists the markets, where OK posts the checked ones
     * for choose_id and the close icon dismisses without saving.
     */
    private void showMarketDialog(List<UserMarketBean.ArrayBean> usetMarketArr) {
        View view = LayoutInflater.from(DebtActivity.this).inflate(R.layout.user_market_dialog, null);
        alertDialog = new AlertDialog.Builder(DebtActivity.this).setView(view).create();

        ListView user_merket_listview = view.findViewById(R.id.user_merket_listview);
        UserMarketAdapter userMarketAdapter = new UserMarketAdapter(this, usetMarketArr);
        user_merket_listview.setAdapter(userMarketAdapter);

        Button ok_btn = view.findViewById(R.id.ok_btn);
        ImageView of_btn = view.findViewById(R.id.of_btn);

        of_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        userMarketAdapter.setOnItemsClickListener(new UserMarketAdapter.onItemsListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only redraws the rows; the OK button later reads each item's is_check.
                userMarketAdapter.notifyDataSetChanged();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray arr = new JSONArray();
                Log.e(TAG, "arra Arr:" + usetMarketArr.toString());
                // Collects the market_id of every checked item, e.g. items 3 and 7 checked gives
                // [3,7].
                for (int i = 0; i < usetMarketArr.size(); i++) {
                    if (usetMarketArr.get(i).getIs_check()) {
                        arr.add(usetMarketArr.get(i).getMarket_id());
                    }
                }
                Log.e(TAG, "arra2222:" + arr.toString());

                saveUserMarket(arr);
            }
        });

        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowManagerParams = alertDialog.getWindow().getAttributes();
        // Full screen width, anchored to the bottom edge.
        windowManagerParams.width = ScreenUtils.getScreenWidth(DebtActivity.this);
        windowManagerParams.gravity = Gravity.BOTTOM;
        alertDialog.getWindow().setAttributes(windowManagerParams);

    }

    private void saveUserMarket(JSONArray arr) {
        Log.e(TAG, "arr:" + arr.toString());
        String market = "";
        // Joins the ids with a trailing comma: [3,7] becomes "3,7,", and an empty selection sends
        // "".
        for (int i = 0; i < arr.size(); i++) {
            market += arr.get(i) + ",";
        }
        Log.e(TAG, "market:" + market);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", choose_id);
        jsonObject.put("market_id", market);
        httpUtils.post("mtuser/saveUserMarket", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.SAVE_USER_MARKET), 1, this, UserMarketBean.class);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishActivity runs after the default back handling.
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        // Drops a pending debounced search so it can't fire after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
