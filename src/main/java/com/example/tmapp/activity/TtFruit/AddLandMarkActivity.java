/*
 * Lets the user create or edit a landmark for a market, and pick, add or delete landmark types
 * from a drop-down popup. Every server call goes through httpUtils.post with a JSON body passed
 * through DESAllUtils.DESAll and tagged with a RequestMeth value. Every reply comes back to
 * success or fail, which switch on that tag. Type selection is chained: tapping the type field
 * requests the type list, and only the reply fills list and opens the popup. Fields such as
 * TypeNameID, TypeName and positionA carry state from the popup callbacks to those replies.
 */
package com.example.tmapp.activity.TtFruit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.BaseActivity;
import com.example.tmapp.adapter.LMAdapter;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.bean.LandMarkBean;
import com.example.tmapp.bean.LandMarkTypeBean;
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
import java.util.List;

public class AddLandMarkActivity extends BaseActivity implements OnRequestListener {

    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.add_type)
    TextView addType;
    @BindView(R.id.lm_name)
    EditText lmName;
    @BindView(R.id.lm_num)
    EditText lmNum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * Set in onDestroy so that replies arriving after the screen is gone are ignored in success
     * and fail.
     */
    private boolean isDestory = false;
    private MyPopupWindow pp;
    private String marketId;
    private String type;
    private LMAdapter adapter;
    private String landmarkId;
    /**
     * Index of the row whose delete was tapped; the delLandmarkType reply reads it to remove that
     * row from list.
     */
    private int positionA = -1;
    /**
     * Name typed into the popup, kept until the saveLandmarkType reply arrives so it can be shown
     * in addType.
     */
    private String TypeName = "";
    /**
     * Type id sent as landmarkType on save; it comes from the edited landmark, a picked row, or
     * the reply for a newly created type.
     */
    private String TypeNameID = "";
    /**
     * Record id that saveLM sends as "id", only when type is "2".
     */
    private String needId = "";

    /**
     * Backing data handed to LMAdapter; replaced on each landmarkTypeList reply and shrunk when a
     * type is deleted.
     */
    private List<LandMarkTypeBean.ArrayBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_landmark);
        ButterKnife.bind(this);
        //沉浸式
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));
        contentText.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        // The "type" extra picks the mode: "1" creates, and any other value edits the landmark
        // passed as the serializable "data" extra.
        marketId = getIntent().getStringExtra("market_id");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            contentText.setText("创建地标");
            tvCommit.setText("确认创建");
        } else {
            contentText.setText("修改地标");
            tvCommit.setText("确认修改");
            tvDel.setVisibility(View.VISIBLE);

            // In edit mode the fields are prefilled from the passed row; lmNum shows the landmark
            // id, which saveLM later sends back as landmarkId.
            LandMarkBean.RowsBean bean = (LandMarkBean.RowsBean) getIntent().getSerializableExtra("data");
            landmarkId = "" + bean.getLandmarkId();
            TypeNameID = "" + bean.getLandmarkTypeId();
            addType.setText(bean.getTypeName());
            lmName.setText(bean.getLandmarkName());
            lmNum.setText("" + bean.getLandmarkId());
            needId = bean.getId();
        }
    }

    /**
     * 点击事件处理
     *
     * @param v 视图
     */
    @OnClick({R.id.back_img, R.id.tv_del, R.id.tv_commit, R.id.add_type})
    public void OnClick(View v) {
        // All four views listed in @OnClick are routed to this one handler.
        switch (v.getId()) {
            case R.id.add_type:
                getLMSelection();
                return;
            case R.id.back_img:

                finishActivity();

                return;
            case R.id.tv_commit:
                // Only name and number are checked for being non-empty; the selected type is not
                // checked here.
                if (lmName.getText().toString().isEmpty() || lmNum.getText().toString().isEmpty()) {
                    showMsg("请补充地表信息");
                    return;
                }
                saveLM();

                return;
            case R.id.tv_del:
                delLM();

                return;
            default:
                return;
        }
    }

    /**
     * Deletes by the landmarkId loaded in edit mode; the success reply closes the screen.
     */
    private void delLM() {
        JSONObject json = new JSONObject();
        json.put("landmarkId", landmarkId);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("landmark/delLandmark", DESAllUtils.DESAll(json), new Events<>(RequestMeth.delLandmark), 1, this, ContractInfoBean.class);
    }

    /**
     * Removes a type on the server; unlike the other posts it opens no progress dialog, though the
     * replies still dismiss one.
     */
    private void delLMType(String str) {
        JSONObject json = new JSONObject();
        json.put("typeId", str);
        httpUtils.post("landmark/delLandmarkType", DESAllUtils.DESAll(json), new Events<>(RequestMeth.delLandmarkType), 1, this, ContractInfoBean.class);
    }

    /**
     * One endpoint serves both create and update; "type" tells the server which, and "id" is added
     * only when type is "2".
     */
    private void saveLM() {
        JSONObject json = new JSONObject();
        json.put("marketId", marketId);
        json.put("landmarkId", lmNum.getText().toString());
        json.put("landmarkName", lmName.getText().toString());
        json.put("landmarkType", TypeNameID);
        if (type.equals("2"))
            json.put("id", needId);
        json.put("type", type);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("landmark/saveOrUpdateLandmark", DESAllUtils.DESAll(json), new Events<>(RequestMeth.saveOrUpdateLandmark), 1, this, ContractInfoBean.class);
    }

    /**
     * Asks for this market's types with tag "0"; the popup is opened from the landmarkTypeList
     * reply, not here.
     */
    private void getLMSelection() {
        JSONObject json = new JSONObject();
        json.put("marketId", marketId);
        json.put("tag", "0");
        httpUtils.post("landmark/landmarkTypeList", DESAllUtils.DESAll(json), new Events<>(RequestMeth.landmarkTypeList), 1, this, ContractInfoBean.class);
    }

    /**
     * The popup is built once and reused, but its RecyclerView setup, adapter and listeners are
     * rebuilt on each call against the refreshed list.
     */
    private void showLMSelection() {
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dlalog_add_lm, addType);
        }
        pp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        PopWindowHelp.getSingleton().showAsDropDown(pp, this, true);

        RecyclerView recyclerView = pp.getView().findViewById(R.id.text1);
        EditText etAdd = pp.getView().findViewById(R.id.et_add);
        ImageView ivAdd = pp.getView().findViewById(R.id.iv_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new LMAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListeners(new LMAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(LandMarkTypeBean.ArrayBean bean) {
                // Picking a row closes the popup and makes that type's id the one saveLM will
                // send.
                pp.dismiss();
                addType.setText(bean.getTypeName());
                TypeNameID = bean.getTypeId();
            }
        });
        adapter.setOnItemDelClickListeners(new LMAdapter.OnItemDelClickListeners() {
            @Override
            public void setOnItemDelClickListeners(LandMarkTypeBean.ArrayBean bean, int p) {
                // The index is saved before the request because the delete reply does not carry a
                // position.
                positionA = p;
                delLMType(bean.getTypeId());
            }
        });
        // Empty input is ignored; the field is cleared right after sending, so the text is first
        // copied to TypeName for display when the reply arrives.
        ivAdd.setOnClickListener((v) -> {
            if (!etAdd.getText().toString().isEmpty()) {
                TypeName = etAdd.getText().toString();
                saveLMType(etAdd.getText().toString());
                etAdd.setText("");
            }
        });
    }

    private void saveLMType(String name) {
        JSONObject json = new JSONObject();
        json.put("marketId", marketId);
        json.put("landmarkTypeName", name);
        httpUtils.post("landmark/saveLandmarkType", DESAllUtils.DESAll(json), new Events<>(RequestMeth.saveLandmarkType), 1, this, ContractInfoBean.class);
    }

    @Override
    public void success(Events<Enum<?>> events, String result) {
        // Dismissed before the destroyed check, so the dialog is closed even when the reply itself
        // is ignored.
        dismissProgressDialog();
        if (isDestory) {
            //如果页面已经销毁
            return;
        }
        switch ((RequestMeth) events.type) {
            case saveOrUpdateLandmark:
                finishActivity();
                break;
            case delLandmark:
                finishActivity();
                break;
            case delLandmarkType:
                // This clears the shown type whichever row was deleted. TypeNameID is cleared
                // with it.
                addType.setText("");
                TypeNameID = "";
                // Removes the row at the saved positionA; LMAdapter was given this same list, so
                // notifyDataSetChanged redraws from it.
                list.remove(positionA);
                adapter.notifyDataSetChanged();
                break;
            case landmarkTypeList:
                // Parses the reply and copies its array into the shared list, then opens the popup
                // over the fresh data.
                LandMarkTypeBean bean = JsonUtils.getBean(result, LandMarkTypeBean.class);
                list.clear();
                list.addAll(bean.getArray());
                showLMSelection();
                break;
            case saveLandmarkType:
                // The raw reply text is taken as the new type's id and shown by name via TypeName.
                TypeNameID = result;
                addType.setText(TypeName);
                pp.dismiss();
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object object) {
        dismissProgressDialog();
        if (isDestory) {
            //如果页面已经销毁
            return;
        }
        // The failure object is cast to Error; its message is shown, and toLogin receives it too.
        Error error = (Error) object;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //标记页面已经销毁
        isDestory = true;
    }
}
