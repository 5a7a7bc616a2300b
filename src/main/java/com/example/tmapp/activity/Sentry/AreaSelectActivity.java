/*
 * Shows a list of subcategory entries fetched from the server and returns the tapped one to the
 * caller as "name" and "id" extras with RESULT_OK. onCreate binds the views, builds the adapter
 * over areaBeanList and registers the listeners before initData posts the request; success then
 * refills and sorts that same list and refreshes the adapter. Typing in the search field schedules
 * a filter one second after the last change, using a shared Handler and runnable. The side bar
 * jumps to the first entry with a given first letter, and isDestory plus onDestroy's callback
 * removal keep late responses and pending searches off a destroyed screen.
 */
package com.example.tmapp.activity.Sentry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.AreaCodeListAdapter;
import com.example.tmapp.bean.AreaBean;
import com.example.tmapp.bean.ReviewBean;
import com.example.tmapp.dialog.DLSideBar;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AreaSelectActivity extends BaseActivity implements OnRequestListener {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.area_list_view)
    ListView areaListView;
    @BindView(R.id.sb_index)
    DLSideBar sbIndex;
    @BindView(R.id.serch_text)
    EditText serchText;

    private String TAG = "AreaSelectActivity";
    /**
     * The full, sorted list from the server. The adapter is built over this same instance, so
     * success can refresh it with notifyDataSetChanged; filtering hands the adapter a separate
     * list and never modifies this one.
     */
    private ArrayList<AreaBean.ArrayBean> areaBeanList = new ArrayList<>();
    private Context mContext = this;
    private Handler handler = new Handler();
    /**
     * Set in onDestroy; both network callbacks return early when it is true, so a response
     * arriving after destruction neither updates views nor shows messages.
     */
    private boolean isDestory = false;

    private AreaCodeListAdapter mAdapter;

    /**
     * The most recently scheduled search, kept so the next keystroke or onDestroy can cancel it
     * before it runs.
     */
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_area_select);

        ButterKnife.bind(this);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        contentText.setText("商品小类");
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView must run before initData so that mAdapter exists by the time the response
        // reaches success.
        initView();

        initData();
    }

    @OnClick({R.id.back_img})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.back_img) {
            finishActivity();
        }

    }

    private void initView() {
        areaListView.setVerticalScrollBarEnabled(false);
        areaListView.setFastScrollEnabled(false);
        mAdapter = new AreaCodeListAdapter(mContext, areaBeanList);
        areaListView.setAdapter(mAdapter);

        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The item is read through the adapter because after a search it may be showing a
                // filtered list, where position no longer matches an index in areaBeanList.
                AreaBean.ArrayBean bean = (AreaBean.ArrayBean) mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("name", bean.getSub_category());
                // The id is sent as a String by concatenation, so the caller must read it with
                // getStringExtra.
                intent.putExtra("id", bean.getId() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        sbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);

        serchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //删除上次尚未执行的搜索任务
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        //控制搜索时机
                        if (!"".equals(s.toString().trim())) {
                            filterContacts(s.toString().trim());
                            sbIndex.setVisibility(View.GONE);
                        } else {
                            sbIndex.setVisibility(View.VISIBLE);
                            mAdapter.updateListView(areaBeanList);
                        }
                    }
                };

                //设置1s自动完成
                handler.postDelayed(runnable, 1000);

            }
        });
    }


    private void initData() {
        JSONObject jsonObject = new JSONObject();
        showProgressDialog(R.string.base_post_war);
        // The request body is an empty JSON object passed through DESAll, and the reply comes back
        // to success or fail tagged COMMODITY_COLLECTION_LIST.
        httpUtils.post("entrance/commodityCollectionList", DESAllUtils.DESAll(jsonObject),
                new Events<>(RequestMeth.COMMODITY_COLLECTION_LIST), 1, this, ReviewBean.class);
    }


    @Override
    public void success(Events<Enum<?>> events, String responseBody) {
        // The dialog is dismissed before the isDestory check, so it is closed even when the result
        // is then ignored.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // Only COMMODITY_COLLECTION_LIST is handled; any other event type has no effect.
        switch ((RequestMeth) events.type) {
            case COMMODITY_COLLECTION_LIST:
                Log.e(TAG, "商品列表:" + responseBody);
                AreaBean bean = JsonUtils.getBean(responseBody, AreaBean.class);
                // Clearing first makes a repeated response replace the entries rather than append
                // duplicates.
                areaBeanList.clear();
                for (int i = 0; i < bean.getArray().size(); i++) {
                    areaBeanList.add(bean.getArray().get(i));
                }

                // The side bar selects the first entry whose first letter matches, so this
                // ordering decides where each letter jump lands.
                Collections.sort(areaBeanList, new AreaBean.ArrayBean.ComparatorPY());

                mAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object obj) {

        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        // obj is cast to the app's Error type; its message is shown, and then the same error is
        // passed to toLogin.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) obj;
        showMsg(error.getMsg());
        toLogin(error);

    }

    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {

            // Scans linearly for the first entry whose first letter equals the touched letter,
            // ignoring case. For example, touching "b" selects the first entry with "B"; if no
            // entry matches, the list does not move.
            if (areaBeanList.size() > 0) {
                for (int i = 0; i < areaBeanList.size(); i++) {
                    if (areaBeanList.get(i).getFirst_letter().compareToIgnoreCase(s) == 0) {
                        areaListView.setSelection(i);
                        break;
                    }
                }
            }
        }
    };


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterContacts(String filterStr) {
        // Builds a new list on each call and leaves areaBeanList untouched. An entry matches when
        // its first letter contains the query ignoring case, or when its sub_category contains the
        // query with case kept. For example, "a" matches first letter "A" through isStrInString,
        // but does not match a sub_category that holds only "A".
        ArrayList<AreaBean.ArrayBean> filterDataList = new ArrayList<>();
        for (int i = 0; i < areaBeanList.size(); i++) {
            if (isStrInString(areaBeanList.get(i).getFirst_letter(), filterStr)
                    || areaBeanList.get(i).getSub_category().contains(filterStr)
                    || isStrInString(areaBeanList.get(i).getFirst_letter(), filterStr)) {
                filterDataList.add(areaBeanList.get(i));
            }
        }

        mAdapter.updateListView(filterDataList);
    }
    /**
     * 判断字符串str1中是否包含字符串str2(忽略大小写)
     */
    public boolean isStrInString(String str1, String str2) {
        // Both strings are upper-cased before contains, so "ab" is found in "xAB", and an empty
        // str2 is found in any string.
        return str1.toUpperCase().contains(str2.toUpperCase());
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
        // Removing the pending search keeps it from running filterContacts against the destroyed
        // activity up to one second later.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
