/*
 * Shows one patrol anomaly record passed as the "data" extra and posts a handling note for it to
 * patrol/solveAbnormal. solve() checks the note and sends it with the record id, and success()
 * closes the screen; failures show the server message and go through toLogin.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.bean.InSOldListBean;
import com.example.tmapp.bean.UserRoleBean;
import com.example.tmapp.http.Error;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;

/**
 * 处理巡检异常：显示异常记录，填写处理说明后提交，成功后关闭（巡检记录页在 onRestart 刷新）
 */
public class InSErrorActivity extends BaseActivity implements OnRequestListener {
    /**
     * The record from the intent; it must be present, since onCreate reads its fields straight
     * away.
     */
    private InSOldListBean.RowsBean bean;
    private EditText etDispose;
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_error);
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        bean = (InSOldListBean.RowsBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.ins_type)).setText(bean.getTypeName());
        ((TextView) findViewById(R.id.ins_num)).setText(bean.getLandmarkId());
        ((TextView) findViewById(R.id.ins_ads)).setText(bean.getLandmarkName());
        ((TextView) findViewById(R.id.ins_peop)).setText(bean.getUserName());
        ((TextView) findViewById(R.id.ins_time)).setText(bean.getcTime());
        ((TextView) findViewById(R.id.ins_error)).setText(bean.getAbnormalDesc());
        etDispose = findViewById(R.id.et_dispose);
        findViewById(R.id.back_img).setOnClickListener(v -> finishActivity());
        findViewById(R.id.tv_commit).setOnClickListener(v -> solve());
    }

    private void solve() {
        // An empty note is rejected here and no request is made; text made only of spaces still
        // passes.
        if (etDispose.getText().toString().isEmpty()) {
            showMsg("请输入处理说明");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The id is sent as a string value.
        jsonObject.put("id", bean.getId() + "");
        jsonObject.put("disposeDesc", etDispose.getText().toString());
        showProgressDialog(R.string.base_post_war);
        // The body is encrypted by DESAll, and the request is tagged solveAbnormal for success().
        httpUtils.post("patrol/solveAbnormal", DESAllUtils.DESAll(jsonObject), new Events<>(RequestMeth.solveAbnormal), 1, this, UserRoleBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String msg) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        // Only the solveAbnormal reply closes the screen; other tags leave it open.
        if (events.type == RequestMeth.solveAbnormal) {
            finishActivity();
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object msg) {
        // The progress dialog is dismissed even after destroy, unlike in success(), which returns
        // first.
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        Error error = (Error) msg;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by both callbacks to skip UI work once the screen is gone.
        isDestory = true;
    }
}
