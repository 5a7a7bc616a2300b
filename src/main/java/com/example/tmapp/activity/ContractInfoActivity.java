/*
 * Shows the details of one contract. onCreate binds the views and reads the contract and market
 * ids from the launching Intent. Every onResume posts the contract id to contract/getContractInfo,
 * so the screen reloads each time it comes back into view. success parses the reply into a
 * ContractInfoBean, keeps it in contractInfodata and fills the labels; fail shows the server
 * message and passes the error to toLogin. The photo button reads its URLs from the kept bean, and
 * isDestory stops late replies from touching the views.
 */
package com.example.tmapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.bean.ContractInfoBean;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.manager.ToastManager;
import com.example.tmapp.statusbar.StatusBarUtil;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractInfoActivity extends BaseActivity implements OnRequestListener {

    private String TAG = ContractInfoActivity.class.getSimpleName();

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.scan_text)
    TextView scanText;
    @BindView(R.id.see_imgview)
    LinearLayout see_imgview;

    @BindView(R.id.contract_id)
    TextView contractId;
    @BindView(R.id.contract_type)
    TextView contractType;
    @BindView(R.id.contract_add)
    TextView contractAdd;
    @BindView(R.id.contract_name)
    TextView contractName;
    @BindView(R.id.contract_card)
    TextView contractCard;
    @BindView(R.id.contract_time)
    TextView contractTime;
    @BindView(R.id.contract_stime)
    TextView contractStime;
    @BindView(R.id.contract_etime)
    TextView contractEtime;
    @BindView(R.id.contract_dtime)
    TextView contractDtime;

    /**
     * Both ids come from the launching Intent. They are sent unchanged with the detail request and
     * passed on to the edit screen.
     */
    private String contract_id;
    private String market_id;

    /**
     * Null until the first successful reply. The photo button checks for this before reading any
     * URLs.
     */
    private ContractInfoBean contractInfodata;
    /**
     * Set in onDestroy and checked by both network callbacks, because a reply can arrive after the
     * activity has been destroyed.
     */
    private boolean isDestory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_contract);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设置状态栏
        StatusBarUtil.setStutatusBar(this, true, false, getResources().getColor(R.color.blue));

        contentText.setVisibility(View.VISIBLE);

        scanText.setVisibility(View.VISIBLE);
        scanText.setText("编辑");

        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        // String.valueOf turns a missing extra into the text "null" rather than a Java null, and
        // that text is then what gets sent as the id.
        market_id = String.valueOf(intent.getSerializableExtra("marketId"));
        contract_id = String.valueOf(intent.getSerializableExtra("id"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the details each time the screen returns
        // to the foreground, including after editing.
        contractInfo();
    }

    private void contractInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",contract_id);

        // Both success and fail close this dialog first, so each request has to end in one of
        // those callbacks.
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("contract/getContractInfo",
                DESAllUtils.DESAll(jsonObject),
                new Events<>(RequestMeth.CONTRACT_INFO),
                1,
                this, ContractInfoBean.class);
    }

    @OnClick({R.id.back_img, R.id.scan_text, R.id.see_imgview})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_img://返回键
                finishActivity();
                break;
            case R.id.scan_text://编辑
                Map<String,Serializable> map = new HashMap<>();
                map.put("id",contract_id);
                map.put("marketId",market_id);
                // Type "1" opens AddContractActivity to edit this contract; the list screen sends
                // "0" to add a new one.
                map.put("type","1");
                toActivity(AddContractActivity.class,map,false);
                break;
            case R.id.see_imgview://查看上传合同照片
                ArrayList<String> imglist = new ArrayList<>();
                // Each URL entry adds its url string. No bean, a null list or an empty list all
                // leave imglist empty, which leads to the toast below.
                if(contractInfodata != null && contractInfodata.getUrls()!=null && contractInfodata.getUrls().size()>0){
                    for(int i=0;i<contractInfodata.getUrls().size();i++){
                        imglist.add(contractInfodata.getUrls().get(i).getUrl());
                    }
                }

                Log.e(TAG,"imglist:"+imglist);
                if(imglist.size()==0){
                    ToastManager.show(this,"没有上传合同照片");
                    return;
                }
                Map<String,Serializable> map1 = new HashMap<>();
                // ArrayList is Serializable, so the whole list fits the map's value type and
                // reaches ContractActivity under "imgurls".
                map1.put("imgurls",imglist);
                toActivity(ContractActivity.class,map1,false);
                break;
        }
    }

    @Override
    public void success(Events<Enum<?>> events, String json) {
        // The dialog is dismissed before the destroyed check, so a late reply still closes it.
        dismissProgressDialog();
        if(isDestory){
            return;
        }
        RequestMeth requestMeth = (RequestMeth) events.type;
        switch (requestMeth){
            case CONTRACT_INFO:
                Log.e(TAG,"合同详情:"+json);
                contractInfodata = JsonUtils.getBean(json, ContractInfoBean.class);
                // The agreement type is shown as the title-bar text.
                contentText.setText(contractInfodata.getAgreementType());

                contractId.setText(contractInfodata.getAgreementId());
                contractType.setText(contractInfodata.getContractState());
                contractAdd.setText(contractInfodata.getName());
                contractName.setText(contractInfodata.getTenant());
                contractCard.setText(contractInfodata.getTenant_id_card());
                contractTime.setText(contractInfodata.getContracttime());
                contractStime.setText(contractInfodata.getStarttime());
                contractEtime.setText(contractInfodata.getEndtime());
                // The remaining-day count gets the 天 suffix, so for example 30 is shown as "30天".
                contractDtime.setText(contractInfodata.getDaysRemaining()+"天");
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> events, Object json) {
        dismissProgressDialog();
        if(isDestory){
            return;
        }
        // The failure payload is cast to the app's Error type, which supplies the message and is
        // then handed to toLogin.
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) json;
        showMsg(error.getMsg());
        toLogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }
}
