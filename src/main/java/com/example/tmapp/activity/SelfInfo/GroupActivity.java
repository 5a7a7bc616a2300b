/*
 * An Android screen that lists groups from the server page by page, filters them by a keyword,
 * creates new groups, and edits which modules a chosen group may use. Each request goes through
 * initData, SaveRole, saveUserMarket, saveUserMarket2 or the row-button handler. These build a
 * JSONObject, pass it through DESAllUtils.DESAll and post it with a RequestMeth tag. The reply
 * comes back to success() or fail(), which switch on that tag. pageNum is shared: search, refresh
 * and create set it to 1, load-more adds one, and a failed list request takes the added page back.
 * choose_id holds the group picked from a row button and must be set before either module dialog's
 * confirm button sends its save.
 */
package com.example.tmapp.activity.SelfInfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.tmapp.adapter.GroupAdapter;
import com.example.tmapp.adapter.GroupMoudleAdapter;
import com.example.tmapp.adapter.GroupMoudleAdapter2;
import com.example.tmapp.bean.GroupBean;
import com.example.tmapp.bean.GroupMouldBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.AppUtils;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;
import com.example.tmapp.utils.ListItemClickHelp;
import com.example.tmapp.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements OnRequestListener so that every httpUtils.post issued here reports back through
 * success() or fail(), and ListItemClickHelp so that GroupAdapter rows can report their button
 * taps through onClick(position, flag).
 */
public class GroupActivity extends BaseActivity implements OnRequestListener, ListItemClickHelp {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    EditText contentText;
    @BindView(R.id.scan_img)
    ImageView scanImage;

    private RecyclerView recyclerView;
    /**
     * Rows shown by groupAdapter, which is built over this list; success() clears or appends to it
     * in place and then calls notifyDataSetChanged.
     */
    private List<GroupBean.ListBean.RowsBean> grouplist = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page 1 means the ROLE_LISTA reply replaces the list, and any higher page means it is
     * appended; both paging fields are sent as strings.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String TAG = "GroupActivity";

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit or a character in
     * U+4E00–U+9FA5, then trims. For example, "Team A!" becomes "TeamA". The create dialog
     * compares its input with this result, so any removed character, spaces included, makes the
     * two differ.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";   // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        // Binding has to come before the header views below are touched, since they are injected
        // fields.
        ButterKnife.bind(this);
        //设置状态栏
        StatusBarUtil.setStutatusBar(GroupActivity.this, true, false, getResources().getColor(R.color.blue));
        // The shared header's search box and right-hand image are shown here; the image gets the
        // group_bg background and acts as the add-group button.
        contentText.setVisibility(View.VISIBLE);
        scanImage.setVisibility(View.VISIBLE);
        scanImage.setBackgroundResource(R.mipmap.group_bg);
        // Loads page 1 with no keyword as soon as the screen opens.
        initData("");

        initView();


    }

    /**
     * back_img closes the screen through finishActivity; scan_img opens the dialog for creating a
     * new group.
     */
    @OnClick({R.id.back_img, R.id.scan_img})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.scan_img:
                showAlertDialog();

                break;
        }
    }

    /**
     * Kept as a field so that the SAVE_ROLE branch of success() can close the create dialog once
     * the server has answered.
     */
    private AlertDialog addRloeDialog;

    /**
     * Builds and shows the create-group dialog; its confirm button validates the name and calls
     * SaveRole, and its close image only dismisses it.
     */
    private void showAlertDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.group_dialog, null, false);
        addRloeDialog = new AlertDialog.Builder(GroupActivity.this).setView(view).create();
        EditText group_info_edit = view.findViewById(R.id.group_info_edit);
        Button group_btn = view.findViewById(R.id.group_btn);
        ImageView of_btn = view.findViewById(R.id.of_btn);

        of_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRloeDialog.dismiss();
            }
        });

        group_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name is refused before the character check runs.
                if (group_info_edit.getText().toString().trim().equals("")) {
                    ToastManager.show(GroupActivity.this, "请输入新建组名");
                } else {
                    String all = stringFilter(group_info_edit.getText().toString());
                    // The raw, untrimmed text is compared with the filtered one, so leading or
                    // trailing spaces also fail here. "abc" passes, while " abc" and "a-b" are
                    // refused.
                    if (!group_info_edit.getText().toString().equals(all)) {
                        ToastManager.show(GroupActivity.this, "请输入合法字符");
                    } else {
                        // The name has already passed the check above, so trimming leaves it
                        // unchanged.
                        SaveRole(group_info_edit.getText().toString().trim());
                    }

                }
            }
        });


        // After showing, the window is stretched to the screen width and pinned to the bottom. The
        // transparent background lets only the inflated layout's own background show.
        addRloeDialog.show();
        addRloeDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        Window window = addRloeDialog.getWindow();
        addRloeDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = addRloeDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(GroupActivity.this);
        params.gravity = Gravity.BOTTOM;
        addRloeDialog.getWindow().setAttributes(params);

    }


    /**
     * Posts a group name with role_id set to an empty string; the SAVE_ROLE branch of success()
     * treats the reply as a newly added group.
     */
    private void SaveRole(String role_name) {
        JSONObject object = new JSONObject();
        object.put("role_name", role_name);
        object.put("role_id", "");
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/saveRole", DESAllUtils.DESAll(object),
                new Events<Enum<?>>(RequestMeth.SAVE_ROLE), 1, this, GroupMouldBean.class);
    }


    /**
     * Holds whichever module dialog was opened last, so both module-save replies in success() can
     * dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Flattened second-level module entries from the MOULD_LIST reply; the dialog toggles their
     * is_checked flags, and its confirm button reads them back.
     */
    private List<GroupMouldBean.ArrayBean.ListBean> usetMarketArr = new ArrayList<>();
    /**
     * Top-level entries from the MOULD_LIST2 reply, used the same way by the second module dialog.
     */
    private List<GroupMouldBean.ArrayBean> usetMarketArr2 = new ArrayList<>();


    /**
     * flag is the view id of the tapped row button and position indexes grouplist. role_btn opens
     * RoleActivity with the group id as the string extra "moduleId". setting_btn and prowed_btn
     * first store the id in choose_id, which the later save reads, and then fetch one of two
     * module lists for that group.
     */
    @Override
    public void onClick(int position, int flag) {
        switch (flag) {
            case R.id.role_btn:
                startActivity(new Intent(GroupActivity.this, RoleActivity.class)
                        .putExtra("moduleId", grouplist.get(position).getId() + ""));
                break;

            case R.id.setting_btn:
                choose_id = grouplist.get(position).getId()+"";
                JSONObject object = new JSONObject();
                object.put("role_id", grouplist.get(position).getId());
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("mtuser/selectModuleList", DESAllUtils.DESAll(object),
                        new Events<Enum<?>>(RequestMeth.MOULD_LIST), 1, this, GroupMouldBean.class);

                break;

            case R.id.prowed_btn:
                choose_id = grouplist.get(position).getId()+"";
                JSONObject object1 = new JSONObject();
                object1.put("role_id", grouplist.get(position).getId());
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("mtuser/selectModuleListV2", DESAllUtils.DESAll(object1),
                        new Events<Enum<?>>(RequestMeth.MOULD_LIST2), 1, this, GroupMouldBean.class);

                break;
        }
    }

    /**
     * Used with runnable to debounce search input; onDestroy clears any pending search.
     */
    Handler handler = new Handler();
    Runnable runnable;

    /**
     * Requests page pageNum of size pageSize filtered by content; callers set pageNum first, and
     * the reply is handled by the ROLE_LISTA branch of success().
     */
    private void initData(String content) {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum + "");
        object.put("pageSize", pageSize + "");
        object.put("keywords", content);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/selectRoleList", DESAllUtils.DESAll(object),
                new Events<Enum<?>>(RequestMeth.ROLE_LISTA), 1, this, GroupBean.class);


    }


    /**
     * Sets up the list, pull-to-refresh, load-more and the delayed search on the header's text
     * box.
     */
    private void initView() {
        contentText.setHint("请输入分组名称");
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        groupAdapter = new GroupAdapter(GroupActivity.this, grouplist, this);
        recyclerView.setAdapter(groupAdapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e(TAG, "onRefresh");
                RefreshFruits();
                // The indicator is closed right after the request is sent, so it does not wait for
                // the reply.
                refreshLayout.finishRefresh(true);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e(TAG, "onLoadMore");
                loadFruits();
                refreshLayout.finishLoadMore(true);
            }
        });

        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit cancels the pending search and schedules a new one 1000 ms later. Typing
            // "abc" quickly therefore sends a single request for "abc" one second after the last
            // key. pageNum is reset so the results replace the list.
            @Override
            public void afterTextChanged(Editable editable) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        initData(editable.toString());
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });


    }

    //上拉加载更多
    private void loadFruits() {
        // Moves to the next page, for example from 1 to 2, so the reply is appended; fail() moves
        // it back if the request fails.
        pageNum++;
        // Load-more sends the keyword currently in the search box.
        initData(contentText.getText().toString());
    }

    //下拉刷新
    private void RefreshFruits() {
        // Back to page 1 so the reply replaces the list, keeping the current search text.
        pageNum = 1;
        initData(contentText.getText().toString());
    }

    /**
     * Set in onDestroy; success() ignores replies that arrive after that.
     */
    private boolean isDestory = false;

    @Override
    public void success(Events<Enum<?>> event, String msg) {
        if (isDestory) return;
        dismissProgressDialog();
        // The tag given to httpUtils.post when the request was sent selects the branch below.
        RequestMeth method = (RequestMeth) event.type;
        switch (method) {
            case ROLE_LISTA:
                GroupBean.ListBean bean = JsonUtils.getBean(msg, GroupBean.ListBean.class);
                // Page 1 replaces the rows and later pages append. For example, if page 1 returns
                // 10 rows and page 2 returns 4, the list holds 14.
                if (pageNum == 1) {
                    grouplist.clear();
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        grouplist.add(bean.getRows().get(i));
                    }
                    groupAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        grouplist.add(bean.getRows().get(i));
                    }
                    groupAdapter.notifyDataSetChanged();
                }
                break;
            // Flattens the nested reply: two arrays holding 3 and 2 entries give 5 grid items, in
            // array order.
            case MOULD_LIST://获取模块
                GroupMouldBean groupMouldBean = JsonUtils.getBean(msg, GroupMouldBean.class);
                usetMarketArr.clear();
                for (int i = 0; i < groupMouldBean.getArray().size(); i++) {
                    for (int y = 0; y < groupMouldBean.getArray().get(i).getList().size(); y++) {
                        usetMarketArr.add(groupMouldBean.getArray().get(i).getList().get(y));
                    }
                }
                showGroupMoudleDialog(usetMarketArr);
                break;

            // Both module-save replies show the same message and close the module dialog that is
            // currently open.
            case SAVE_ROLE_MOUDLEV2://保存模块权限
                showMsg("设置成功");
                alertDialog.dismiss();
                break;
            case SAVE_ROLE_PERMISION://保存模块权限
                showMsg("设置成功");
                alertDialog.dismiss();
                break;
            // Closes the create dialog and reloads page 1 with the current keyword so the new
            // group shows up.
            case SAVE_ROLE://新增
                Log.e(TAG, "新增分组：" + msg);
                addRloeDialog.dismiss();
                RefreshFruits();
                break;
            // Unlike MOULD_LIST, only the top-level entries are kept, and their inner lists are
            // not flattened.
            case MOULD_LIST2://获取权限列表
                Log.e(TAG, "权限列表:" + msg);
                GroupMouldBean bean2 = JsonUtils.getBean(msg, GroupMouldBean.class);
                usetMarketArr2.clear();
                for (int i = 0; i < bean2.getArray().size(); i++) {
                    usetMarketArr2.add(bean2.getArray().get(i));
                }
                showGroupMoudleDialog2(usetMarketArr2);
                break;
        }

    }

    /**
     * Id of the group whose setting or permission button was tapped last, as a string; it stays
     * empty until one is tapped.
     */
    private String choose_id = "";


    /**
     * Shows the MOULD_LIST entries in a grid. A tap flips the entry's is_checked flag and swaps
     * the tapped cell between its off and on images, chosen by module_sign. Each sign is compared
     * with a different literal, so at most one branch runs per tap; an entry whose sign matches
     * none is not toggled. The confirm button sends the checked entries to saveUserMarket.
     */
    private void showGroupMoudleDialog(List<GroupMouldBean.ArrayBean.ListBean> usetMarketArrs) {
        View view = LayoutInflater.from(this).inflate(R.layout.group_moudle_dialog, null, false);
        alertDialog = new AlertDialog.Builder(GroupActivity.this).setView(view).create();
        TextView moudle_text = view.findViewById(R.id.moudle_text);
        GridView groud_gridview = view.findViewById(R.id.groud_gridview);
        GroupMoudleAdapter groupMoudleAdapter = new GroupMoudleAdapter(this, usetMarketArrs);
        groud_gridview.setAdapter(groupMoudleAdapter);
        moudle_text.setText("模块管理");
        groupMoudleAdapter.setOnItemsClickListener(new GroupMoudleAdapter.onItemsListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Same pattern in every branch below: if the entry is checked, uncheck it and show
                // the off image, otherwise check it and show the on image.
                if (usetMarketArrs.get(position).getModule_sign().equals("100001")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.szsp_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.szsp_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("100002")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.spcr_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.spcr_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("100003")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.rksh_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.rksh_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("100004")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.cksh_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.cksh_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("100005")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.scxj_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.scxj_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("100006")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.dbgl_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.dbgl_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("110001")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.htgl_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.htgl_open_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("110002")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.sfgl_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.sfgl_open_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("110003")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.dfgl_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.dfgl_open_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("110004")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.wybx_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.wybx_ok_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("120001")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.bfgl_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.bfgl_open_bg);
                    }
                }

                if (usetMarketArrs.get(position).getModule_sign().equals("120002")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.jszx_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.jszx_open_bg);
                    }
                }
                if (usetMarketArrs.get(position).getModule_sign().equals("310000")) {
                    if (usetMarketArrs.get(position).getIs_checked()) {
                        usetMarketArrs.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.cjrw_off_bg);
                    } else {
                        usetMarketArrs.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.cjrw_open_bg);
                    }
                }


            }
        });
        Button ok_btn = view.findViewById(R.id.ok_btn);
        ImageView of_btn = view.findViewById(R.id.of_btn);

        of_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // This dialog is only opened with usetMarketArr, so the toggles made in the grid are
        // visible here when the checked entries are collected.
        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JSONArray arr = new JSONArray();// 空数组
                arr.clear();
                for (int i = 0; i < usetMarketArr.size(); i++) {
                    if (usetMarketArr.get(i).getIs_checked()) {
                        arr.add(usetMarketArr.get(i));
                    }
                }
                saveUserMarket(arr);
            }
        });

        // Same bottom-pinned, full-width, transparent-background layout as the create dialog.
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        params.gravity = Gravity.BOTTOM;
        alertDialog.getWindow().setAttributes(params);

    }


    //显示权限弹窗
    private void showGroupMoudleDialog2(List<GroupMouldBean.ArrayBean> usetMarketArrs2) {
        // Same dialog layout as the module dialog, but over the top-level MOULD_LIST2 entries, and
        // only the entry whose sign matches "310000" can be toggled. The confirm button sends the
        // checked entries to saveUserMarket2.
        View view = LayoutInflater.from(this).inflate(R.layout.group_moudle_dialog, null, false);
        alertDialog = new AlertDialog.Builder(GroupActivity.this).setView(view).create();
        TextView moudle_text = view.findViewById(R.id.moudle_text);
        GridView groud_gridview = view.findViewById(R.id.groud_gridview);
        GroupMoudleAdapter2 groupMoudleAdapter = new GroupMoudleAdapter2(this, usetMarketArrs2);
        groud_gridview.setAdapter(groupMoudleAdapter);
        moudle_text.setText("模块管理");
        groupMoudleAdapter.setOnItemsClickListener(new GroupMoudleAdapter2.onItemsListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (usetMarketArrs2.get(position).getModule_sign().equals("310000")) {
                    if (usetMarketArrs2.get(position).getIs_checked()) {
                        usetMarketArrs2.get(position).setIs_checked(false);
                        view.setBackgroundResource(R.mipmap.cjrw_off_bg);
                    } else {
                        usetMarketArrs2.get(position).setIs_checked(true);
                        view.setBackgroundResource(R.mipmap.cjrw_open_bg);
                    }
                }
            }
        });
        Button ok_btn = view.findViewById(R.id.ok_btn);
        ImageView of_btn = view.findViewById(R.id.of_btn);

        of_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JSONArray arr = new JSONArray();// 空数组
                arr.clear();
                // Reads usetMarketArr2, which is the list this dialog was opened with, so the
                // toggles above are included.
                for (int i = 0; i < usetMarketArr2.size(); i++) {
                    if (usetMarketArr2.get(i).getIs_checked()) {
                        arr.add(usetMarketArr2.get(i));
                    }
                }
                saveUserMarket2(arr);
            }
        });

        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        params.gravity = Gravity.BOTTOM;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Collects the mid of each checked entry into a HashSet to drop repeats and joins them with
     * commas, so mids 5, 7 and 5 give "5,7". HashSet order is not defined, so the ids may not
     * follow grid order. The result is posted with choose_id.
     */
    private void saveUserMarket2(JSONArray arr) {
        Set<Object> set = new HashSet<Object>();
        for (int i = 0; i < arr.size(); i++) {
            // The cast holds because the confirm handler only adds ArrayBean entries to arr.
            GroupMouldBean.ArrayBean bean = (GroupMouldBean.ArrayBean) arr.get(i);
            set.add(bean.getMid());
        }
        String join = AppUtils.join(set.toArray(), ",");

        JSONObject object = new JSONObject();
        object.put("role_id", choose_id);
        object.put("module_id", join);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/saveRolePermission", DESAllUtils.DESAll(object),
                new Events<Enum<?>>(RequestMeth.SAVE_ROLE_PERMISION), 1, this, GroupMouldBean.class);

    }


    /**
     * For each checked entry, adds both its mid and its mparent_id, so a shared parent is sent
     * once. For example, children 11 and 12 under parent 10 give the set {10, 11, 12}, joined with
     * commas in HashSet order and posted with choose_id.
     */
    private void saveUserMarket(JSONArray arr) {
        Set<Object> set = new HashSet<Object>();
        for (int i = 0; i < arr.size(); i++) {
            GroupMouldBean.ArrayBean.ListBean bean = (GroupMouldBean.ArrayBean.ListBean) arr.get(i);
            set.add(bean.getMid());
            set.add(bean.getMparent_id());
        }
        String join = AppUtils.join(set.toArray(), ",");

        JSONObject object = new JSONObject();
        object.put("role_id", choose_id);
        object.put("module_id", join);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("mtuser/saveRoleModuleV2", DESAllUtils.DESAll(object),
                new Events<Enum<?>>(RequestMeth.SAVE_ROLE_MOUDLEV2), 1, this, GroupMouldBean.class);

    }


    @Override
    public void fail(Events<Enum<?>> event, Object object) {
        dismissProgressDialog();
        if (event.type == RequestMeth.ROLE_LISTA && pageNum > 1) {
            pageNum--;
        }
        if (isDestory) return;
        // The failure object is cast to the app's http Error type so its message can be shown.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) object;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        handler.removeCallbacksAndMessages(null);
    }
}
