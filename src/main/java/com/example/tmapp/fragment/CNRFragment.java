/*
 * Runs the farmer produce-entry screen. It shows a grid of big classes from the server, a grid of
 * small classes for the chosen big class with a delayed name search, and a form filled through
 * setEleId (card id) and setWeight (scale reading). loadData and each reshow request the big
 * classes; that reply selects the first one and requests its small classes, and that reply refills
 * the second grid. setEleId also fetches a version, which the save request must carry. Every
 * request reports to this fragment's success or fail, and both dispatch on the event's RequestMeth
 * type.
 */
package com.example.tmapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.Purchase.PurActivity;
import com.example.tmapp.adapter.CNRBAdapter;
import com.example.tmapp.adapter.CNRSAdapter;
import com.example.tmapp.bean.CNRClassBean;
import com.example.tmapp.bean.CNRClassSBean;
import com.example.tmapp.bean.CnrPrintBean;
import com.example.tmapp.bean.PurCnRVersionBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.StringUtils;

//菜农入场
public class CNRFragment extends BaseFragment implements OnRequestListener {

    @BindView(R.id.cnr_id)
    TextView cnrId;
    @BindView(R.id.cnr_weight)
    TextView cnrWeight;
    @BindView(R.id.cnr_name)
    TextView cnrName;
    @BindView(R.id.cnr_blist)
    RecyclerView cnrBlist;
    @BindView(R.id.cnr_serch)
    EditText cnrSerch;
    @BindView(R.id.cnr_slistview)
    RecyclerView cnrSlistview;
    /**
     * Read from the arguments in initViews and sent with small-class and save requests; the
     * big-class request sends an empty object.
     */
    private String market_id;
    private CNRBAdapter cnrbAdapter;
    private CNRSAdapter cnrsAdapter;
    private String TAG = "CNRFragment";
    /**
     * Both adapters hold these same list objects, so the lists are cleared and refilled in place
     * and then followed by notifyDataSetChanged, never replaced.
     */
    private List<CNRClassBean.GoodsClassifyBean> list = new ArrayList<>();
    private List<CNRClassSBean.ArrayBean> slist = new ArrayList<>();
    /**
     * Handler and runnable debounce the search box; onDestroy drops anything still pending.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Set in onDestroy; success and fail check it so replies that arrive afterwards do not touch
     * views.
     */
    private boolean isDestory = false;
    /**
     * Id of the selected small class, sent as category_id; emptied when the big class changes,
     * after a save and after a print-note reply.
     */
    private String cnrsCode;
    /**
     * Code of the selected big class, sent as subject_id and used as the parent code for searches.
     */
    private String cnrbCode;
    /**
     * Version returned by queryVersionNo for the current card id, sent as version on save.
     */
    private String vnrversion;
    /**
     * Last scale reading; -999999 means no reading yet. OnClick refuses to save while this is <=
     * 0, and setWeight compares against it to skip repeated readings.
     */
    private double Weighbridge = -999999;
    private String cnrbName;

    /**
     * The market id travels in the arguments Bundle so initViews can read it back.
     */
    public static CNRFragment newInstance(String market_id) {

        Bundle args = new Bundle();
        args.putString("market_id", market_id);
        CNRFragment fragment = new CNRFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {                        // 不在最前端显示 相当于调用了onPause()
            Log.e(TAG, "菜农入场界面隐藏了界面");
        } else {                                  // 重新显示到最前端  相当于调用了onResume();
            Log.e(TAG, "菜农入场界面重新显示了");
            postBigInfo();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_cnr;
    }

    @Override
    public void initViews(View parentView) {
        ButterKnife.bind(this, parentView);
        market_id = getArguments().getString("market_id");
        cnrbAdapter = new CNRBAdapter(getActivity(), list);
        cnrBlist.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cnrBlist.setAdapter(cnrbAdapter);

        cnrsAdapter = new CNRSAdapter(getActivity(), slist);
        cnrSlistview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        cnrSlistview.setAdapter(cnrsAdapter);

        // Single selection: every item is unmarked before the tapped one is marked. The label
        // becomes category plus big-class name, for example "Cabbage(Leafy)", and OnClick treats a
        // non-empty label as proof that a small class was chosen.
        cnrsAdapter.setOnItemsClickListener(new CNRSAdapter.onItemsListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < slist.size(); i++) {
                    slist.get(i).setIsselecd(false);
                }
                slist.get(position).setIsselecd(true);
                cnrsCode = slist.get(position).getId();
                cnrsAdapter.notifyDataSetChanged();
                cnrName.setText(slist.get(position).getCategory() + "(" + cnrbName + ")");

            }
        });

        // Changing the big class clears the small-class id and label, so saving is blocked until a
        // small class is picked from the newly loaded grid.
        cnrbAdapter.setOnItemsClickListener(new CNRBAdapter.onItemsListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsselecd(false);
                }
                list.get(position).setIsselecd(true);
                cnrbAdapter.notifyDataSetChanged();
                cnrbCode = list.get(position).getCode();
                cnrbName = list.get(position).getSubject();
                cnrsCode = "";
                cnrName.setText("");
                postSmallClass(list.get(position).getCode(), "");

            }
        });
        cnrSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {
                    return;
                }
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        postSmallClass(cnrbCode, editable.toString());
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });

    }

    /**
     * Posts parentCode with goodsName as the search text; the reply reaches success as
     * queryGoodsBigClassify.
     */
    private void postSmallClass(String parentCode, String goodsName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("market_id", market_id);
        jsonObject.put("code", parentCode);
        jsonObject.put("goodName", goodsName);
        showProgressDialog(R.string.base_post_war);
        // The JSON body passes through DESAll before posting, as in every request here.
        httpUtils.post("goods/entry/queryGoodsBigClassify", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryGoodsBigClassify), 1, this, UserInfo.class);

    }

    @Override
    public void loadData() {
        postBigInfo();
    }

    /**
     * Sends an empty JSON object; the reply reaches success as queryGoodsClassify.
     */
    private void postBigInfo() {
        JSONObject jsonObject = new JSONObject();

        showProgressDialog(R.string.base_post_war);
        httpUtils.post("goods/entry/queryGoodsClassify", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryGoodsClassify), 1, this, UserInfo.class);

    }
    /**
     * Called from setEleId; the reply only sets vnrversion.
     */
    private void postVersion(String ele_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ele_id", ele_id);
        Log.e(TAG, "菜农版本号：" + jsonObject.toJSONString());
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("goods/entry/queryVersionNo", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryVersionNo), 1, this, UserInfo.class);

    }

    @OnClick({R.id.cnr_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cnr_btn:
                if (cnrId.getText().toString().trim().equals("")) {
                    return;
                }
                if (cnrWeight.getText().toString().trim().equals("")) {
                    return;
                }
                if(Weighbridge<=0){
                    showMsg("入场重量异常!");
                    return;
                }
                if (cnrName.getText().toString().trim().equals("")) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("market_id", market_id);
                jsonObject.put("ele_id", cnrId.getText().toString().trim());
                jsonObject.put("entry_weight", cnrWeight.getText().toString().trim());
                jsonObject.put("category_id", cnrsCode);
                jsonObject.put("subject_id", cnrbCode);
                jsonObject.put("version", vnrversion);
                Log.e(TAG, "菜农入场请求：" + jsonObject.toJSONString());
                showProgressDialog(R.string.base_post_war);
                httpUtils.post("goods/entry/saveGoodsIn", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.saveGoodsIn), 1, this, UserInfo.class);
                break;
        }
    }

    /**
     * Requests the print-note data for a card; the reply reaches success as
     * queryGoodReceivingInNote.
     */
    private void postPrinterInfo(String ele_id){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ele_id", ele_id);
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG, "菜农入场打印信息查询：" + jsonObject.toJSONString());
        httpUtils.post("goods/entry/queryGoodReceivingInNote", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryGoodReceivingInNote), 1, this, UserInfo.class);
    }

    @Override
    public void success(Events<Enum<?>> event, String jsonResult) {
        if (isDestory) {
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) event.type) {
            case queryGoodsClassify:
                Log.e(TAG, "大类：" + jsonResult);
                // If the list comes back empty, nothing is selected and cnrbCode keeps its
                // previous value.
                CNRClassBean cnrClassBean = JsonUtils.getBean(jsonResult, CNRClassBean.class);
                list.clear();

                list.addAll(cnrClassBean.getGoodsClassify());
                if (!list.isEmpty()) {
                    list.get(0).setIsselecd(true);
                    // Requesting the first big class's small classes right away means the second
                    // grid fills without any tap.
                    postSmallClass(list.get(0).getCode(), "");
                    cnrbCode = list.get(0).getCode();
                    cnrbName = list.get(0).getSubject();
                }

                cnrbAdapter.notifyDataSetChanged();

                break;
            case queryGoodsBigClassify:
                Log.e(TAG, "小类：" + jsonResult);
                CNRClassSBean cnrClassSBean = JsonUtils.getBean(jsonResult, CNRClassSBean.class);
                slist.clear();
                slist.addAll(cnrClassSBean.getArray());
                cnrsAdapter.notifyDataSetChanged();
                // Clearing the search box hits the empty-text early return in afterTextChanged, so
                // it does not start another search.
                cnrSerch.setText("");
                break;
            case saveGoodsIn:
                // The form and Weighbridge are cleared, but cnrbCode is kept. The next reading, even
                // an identical one, refills the weight text.
                showMsg("入场成功");
                cnrId.setText("");
                cnrWeight.setText("");
                cnrName.setText("");
                cnrsCode = "";
                vnrversion = "";
                Weighbridge = -999999;

                break;
            case queryVersionNo:
                Log.e(TAG,"版本号："+jsonResult);
                PurCnRVersionBean purCnRVersionBean = JsonUtils.getBean(jsonResult, PurCnRVersionBean.class);
                // Kept until a save or print-note reply clears it; a save sent before this reply
                // arrives carries whatever vnrversion held then.
                vnrversion = purCnRVersionBean.getVersion();
                break;
            case queryGoodReceivingInNote:
                Log.e(TAG,"菜农入场打印信息查询结果："+jsonResult);
                // Clears the form like a save but leaves Weighbridge, so a next reading equal to
                // the last one is not written back into the weight text.
                CnrPrintBean printBean = JsonUtils.getBean(jsonResult, CnrPrintBean.class);
                cnrId.setText("");
                cnrWeight.setText("");
                cnrName.setText("");
                cnrsCode = "";
                vnrversion = "";
                break;
        }
    }


    @Override
    public void fail(Events<Enum<?>> event, Object objResult) {
        dismissProgressDialog();
        if (isDestory) {
            return;
        }
        com.example.tmapp.http.Error error = (com.example.tmapp.http.Error) objResult;
        showMsg(error.getMsg());
        toLogin(error);

    }

    /**
     * Fills the card id and starts the version request for that id.
     */
    public void setEleId(String eleId) {
        cnrId.setText(eleId);
        postVersion(eleId);
    }

    /**
     * Exact double comparison: readings 12.5 then 12.5 write the text once; 12.5 then 12.6 write
     * it twice.
     */
    public void setWeight(double weight) {
        if (weight != Weighbridge) {
            cnrWeight.setText(weight + "kg");
            Weighbridge = weight;

        }
    }


    /**
     * Works only while PurActivity.ISCONNECT is true. The byte commands are built inside
     * processDataBeforeSend, and both callbacks only log. Each block begins with
     * initializePrinter, so the size or alignment set in one block does not carry into the next.
     */
    private void printSample(final  String orderid, final  String eleid, final  String starttime,
                             final  String vagname,final  String weight, final  String username) {
        if (PurActivity.ISCONNECT) {
            PurActivity.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    Log.e(TAG, "打印成功");

                }

                @Override
                public void OnFailed() {
                    Log.e(TAG, "打印失败");
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List<byte[]> list = new ArrayList<>();

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(1));
                    list.add(DataForSendToPrinterPos58.selectCharacterSize(17));
                    list.add(StringUtils.strTobytes("菜品入场单"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("菜品卡流水：" + orderid));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("菜品卡卡号：" + eleid));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("　入场时间：" + starttime));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    // The header columns start at positions 50 and 250, and the value row at 20
                    // and 230, so name and weight sit under their headings.
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition((50), 0));
                    list.add(StringUtils.strTobytes("名称"));
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition((250), 0));
                    list.add(StringUtils.strTobytes("重量(kg)"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition((20), 0));
                    list.add(StringUtils.strTobytes(vagname));
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition((230), 0));
                    list.add(StringUtils.strTobytes(weight));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());


                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(2));
                    list.add(StringUtils.strTobytes("操作员：" + username));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(1));
                    list.add(StringUtils.strTobytes("青禾农贸中心"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    // The extra feed lines push the last printed line out past the paper exit.
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    return list;
                }
            });
        } else {
            // With no connection nothing is sent; only a log line is written.
            Log.e(TAG, "请先连接打印设备");
        }
    }
}
