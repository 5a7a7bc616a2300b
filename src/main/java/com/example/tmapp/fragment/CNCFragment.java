package com.example.tmapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.Purchase.PurActivity;
import com.example.tmapp.bean.CNCMerchantBean;
import com.example.tmapp.bean.CNPrintInfoBean;
import com.example.tmapp.bean.CncInfoBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.epson.Epsonutils;
import com.example.tmapp.http.Events;
import com.example.tmapp.http.OnRequestListener;
import com.example.tmapp.http.RequestMeth;
import com.example.tmapp.utils.DESAllUtils;
import com.example.tmapp.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.StringUtils;

/**
 * Screen for checking out a produce card at exit. An external caller passes a card id to setEleId,
 * which loads the card's merchant, goods and entry weight, and passes weighbridge readings to
 * setWeight. The button submits the exit, and a successful save triggers a receipt query, a print
 * and a full reset of the screen. Server replies come back through success and fail, which switch
 * on the RequestMeth type that the matching post call tagged.
 */
public class CNCFragment extends BaseFragment implements OnRequestListener {
    private String TAG="CNCFragment";
    @BindView(R.id.cnc_phone)
    EditText cncPhone;
    @BindView(R.id.cnc_id)
    TextView cncId;
    @BindView(R.id.cnc_sname)
    TextView cncSname;
    @BindView(R.id.cnc_username)
    TextView cncUsername;
    @BindView(R.id.cnc_weight)
    TextView cncWeight;
    @BindView(R.id.cnc_name)
    TextView cncName;
    @BindView(R.id.cnc_null_weight)
    TextView cncNullWeight;
    @BindView(R.id.cnc_fw)
    TextView cncFw;
    @BindView(R.id.cnc_selfprice)
    EditText cncSelfprice;
    @BindView(R.id.cnc_price)
    TextView cncPrice;
    @BindView(R.id.cnc_s_weight)
    TextView cncSWeight;
    @BindView(R.id.cnc_money)
    TextView cncMoney;
    @BindView(R.id.scan_type)
    TextView scan_type;
    /**
     * Merchant looked up by phone number. The submit button refuses to run while this is null.
     * Setting cncPhone from card data also fires the phone watcher, so this is filled in both card
     * modes once the phone text is at least 11 characters.
     */
    private CNCMerchantBean cncMerchantBean;
    /**
     * Card mode as a string flag: "0" means the card carried a phone (automatic), "1" means it had
     * none and the operator types it. The flag is sent to the server as
     * transaction_write_card_type and chooses where merchant_id and price come from on submit.
     */
    private String isRun="0";

    /**
     * Market id read from the fragment arguments in initViews and sent with the phone and card
     * lookups.
     */
    private String market_id;


    /**
     * Puts market_id into the arguments Bundle rather than a field, so the value is still there
     * when the framework recreates the fragment with its no-argument constructor.
     */
    public static CNCFragment newInstance(String market_id) {
        Bundle args = new Bundle();
        args.putString("market_id",market_id);
        CNCFragment fragment = new CNCFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(final View view) {
        ButterKnife.bind(this, view);
        // getArguments() is non-null only when the fragment was built through newInstance, so
        // other construction paths would fail here.
        market_id=getArguments().getString("market_id");
        cncPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);

                }
                if (s.toString().length() < 11) {
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reads s when the runnable fires, so the lookup uses the text as it
                        // stands after the delay, not as it was when scheduled.
                        postPhoneInfo(s.toString());
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });

        cncSelfprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged s:" + s);
                String temp = s.toString();
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For example, "12.345" has 3
                    // characters after index 2, so it is cut to "12.34" and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        temp = temp.substring(0, temp.indexOf(".") + 3);
                        cncSelfprice.setText(temp);
                        cncSelfprice.setSelection(temp.length());
                    }
                } else {
                    //无小数点时最多八位
                    if (s.length() > 8) {
                        cncSelfprice.setText(s.subSequence(0, 8));
                        cncSelfprice.setSelection(8);
                    }
                }
                //判断第一位是否是小数点
                if (temp.trim().substring(0).equals(".")) {
                    temp = "0" + temp;
                    cncSelfprice.setText(temp);
                    cncSelfprice.setSelection(2);
                }
                //判断第一位是否是0
                if (temp.startsWith("0") && temp.trim().length() > 1) {
                    if (!temp.substring(1, 2).equals(".")) {
                        cncSelfprice.setText(s.subSequence(0, 1));
                        cncSelfprice.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                s = cncSelfprice.getText();
                if (s.toString().trim().substring(0).equals(".")) {
                    s.append("0", 0, 1);
                }

                Log.e(TAG, "afterTextChanged s:" + s);
                // An empty field or a value of zero or less stops here, so "0" or "0." neither
                // updates the list price nor recomputes money. A non-numeric value would make
                // parseDouble throw, but the field's own rules only shape digits and one point.
                if (s.toString().equals("") || Double.parseDouble(s.toString().trim()) <= 0) {
                    return;
                }
                Log.e(TAG, "afterTextChanged2 s:" + s);
                // In manual mode the typed deal price is mirrored into cncPrice. OnClick later
                // sends cncPrice as the list price for manual cards.
                if (isRun.equals("1")) {
                    cncPrice.setText(s.toString().trim());
                }
                if (cncSWeight.getText().toString().trim().equals("")) {
                    return;
                }
                // Money is net weight times deal price, rounded half-up to 2 places with trailing
                // zeros stripped. For example, 12.500 kg × 3.2 = 40.00, shown as "40". Nothing is
                // computed until a net weight has been filled in.
                BigDecimal a1 = new BigDecimal(cncSWeight.getText().toString().trim());
                BigDecimal b1 = new BigDecimal(s.toString().trim());
                cncMoney.setText(a1.multiply(b1).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            }
        });




    }

    /**
     * Pending phone lookup, kept so the next edit can cancel it. The handler is created on the
     * thread that builds the fragment, so posted lookups run there.
     */
    Runnable runnable;
    Handler handler = new Handler();

    private void postPhoneInfo(String phone) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("phone",phone);
        jsonObject.put("market_id",market_id);
        showProgressDialog(R.string.base_post_war);
        // Payloads go through DESAllUtils before posting. Each reply is routed to success or fail
        // and matched by the RequestMeth stored in Events.
        httpUtils.post("goods/entry/queryMerchantByPhone", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryMerchantByPhone), 1, this, UserInfo.class);
    }
    private CncInfoBean cncInfoBean;
    /**
     * Card lookup. Its reply fills cncInfoBean, which both the submit button and the post-save
     * receipt query depend on.
     */
    private void postCarInfo(String ele_id) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("ele_id",ele_id);
        jsonObject.put("market_id",market_id);
        showProgressDialog(R.string.base_post_war);
        httpUtils.post("goods/entry/queryGoodMerchantByEleId", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryGoodMerchantByEleId), 1, this, UserInfo.class);

    }

    /**
     * Uses the order id from the current card. The reply drives printSam and the screen reset.
     */
    private void postPrinterInfo(String id) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("id",id);
        showProgressDialog(R.string.base_post_war);
        Log.e(TAG,"菜农出场打印信息查询："+jsonObject.toJSONString());
        httpUtils.post("goods/entry/queryGoodReceivingNote", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.queryGoodReceivingNote), 1, this, UserInfo.class);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e(TAG, "菜农出场界面隐藏了界面");
        } else {
            Log.e(TAG, "菜农出场界面重新显示了");
        }
    }

    /**
     * Set once the fragment is destroyed, so late HTTP callbacks return before touching views that
     * no longer exist.
     */
    private boolean isDestory=false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory=true;
        // Drops any pending debounced phone lookup so it cannot fire after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void success(Events<Enum<?>> what, String result) {
        if(isDestory){
            return;
        }
        dismissProgressDialog();
        switch ((RequestMeth) what.type) {
            case saveGoodsOut:
                Log.e(TAG,"菜农出场："+result);
                showMsg("出场成功！");
                // The save reply carries nothing used here. The receipt is fetched by the order id
                // of the card still held in cncInfoBean, which is why the reset waits for the
                // receipt reply.
                postPrinterInfo(cncInfoBean.getOrderId());
                break;
            case queryMerchantByPhone:
                Log.e(TAG,"菜农出场--商户信息："+result);
                cncMerchantBean = JsonUtils.getBean(result, CNCMerchantBean.class);
                cncSname.setText(cncMerchantBean.getMerchantName());
                cncUsername.setText(cncMerchantBean.getLinkmanName());
                break;
            case queryGoodMerchantByEleId:
                Log.e(TAG,"菜品出场信息："+result);
                cncInfoBean=JsonUtils.getBean(result,CncInfoBean.class);
                cncId.setText(cncInfoBean.getGoodMerchant().getEle_id());
                cncName.setText(cncInfoBean.getGoodMerchant().getGood());
                cncWeight.setText(cncInfoBean.getGoodMerchant().getEntry_weight());
                // An empty phone on the card switches to manual mode: the phone field becomes
                // editable so the operator can type a number and trigger a merchant lookup.
                // Otherwise the field is locked and filled from the card.
                if(cncInfoBean.getGoodMerchant().getLinkman_phone_mobile().equals("")){
                    isRun="1";
                    scan_type.setText("手动录入");
                    scan_type.setTextColor(getResources().getColor(R.color.cnc_shoudong));
                    scan_type.setBackground(getResources().getDrawable(R.drawable.pur_text_bg_sd));
                    cncPhone.setFocusable(true);
                    cncPhone.setFocusableInTouchMode(true);
                }else{
                    isRun="0";
                    scan_type.setText("自动读卡");
                    scan_type.setTextColor(getResources().getColor(R.color.cnc_zd));
                    scan_type.setBackground(getResources().getDrawable(R.drawable.pur_text_bg_zid));
                    cncPhone.setFocusable(false);
                    cncPhone.setFocusableInTouchMode(false);
                }
                // setText fires the phone watcher even when the field is not focusable, so a card
                // phone of 11 or more characters also schedules a merchant lookup.
                cncPhone.setText(cncInfoBean.getGoodMerchant().getLinkman_phone_mobile());
                cncSname.setText(cncInfoBean.getGoodMerchant().getMerchant_name());
                cncUsername.setText(cncInfoBean.getGoodMerchant().getLinkman_name());
                cncPrice.setText(""+cncInfoBean.getGoodMerchant().getPrice());
                // Net weight and money are filled only if a weighbridge reading is already
                // showing. Net weight is entry weight minus that reading, at 3 decimals half-up:
                // for example, 120.5 − 20.25 = 100.250.
                if(!cncNullWeight.getText().toString().trim().equals("")){
                    cncSWeight.setText(new BigDecimal(cncInfoBean.getGoodMerchant().getEntry_weight()).subtract(new BigDecimal(cncNullWeight.getText().toString().trim())).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString());
                    if(!cncInfoBean.getGoodMerchant().getPrice().equals("")){
                        // Setting the deal price fires the price watcher, and in manual mode that
                        // mirrors it into cncPrice. The line below then sets money directly from
                        // the card's price.
                        cncSelfprice.setText(""+cncInfoBean.getGoodMerchant().getPrice());
                        cncMoney.setText(new BigDecimal(cncSWeight.getText().toString().trim()).
                                multiply(new BigDecimal(cncInfoBean.getGoodMerchant().getPrice())).
                                setScale(2, BigDecimal.ROUND_HALF_UP).
                                stripTrailingZeros().toPlainString());
                    }

                }
                // Shows the allowed price band from the card reply as "min~max元/kg". It is
                // displayed only and not checked on submit.
                cncFw.setText(cncInfoBean.getMinimum()+"~"+cncInfoBean.getMaximum()+"元/kg");
                break;
            case queryGoodReceivingNote:
                Log.e(TAG,"菜农出场打印信息结果："+result);
                CNPrintInfoBean cnPrintInfoBean=JsonUtils.getBean(result,CNPrintInfoBean.class);

                // Passes the receipt fields in printSam's positional order: the receipt's weight
                // goes in as the printed tare value and entry_weight as gross.
                printSam(cnPrintInfoBean.getTransaction_card_serial_number(),
                        cnPrintInfoBean.getEntry_time(),
                        cnPrintInfoBean.getExit_time(),
                        cnPrintInfoBean.getLinkman_name(),
                        cnPrintInfoBean.getLinkman_phone_mobile(),
                        cnPrintInfoBean.getMerchant_name(),
                        cnPrintInfoBean.getGood(),
                        cnPrintInfoBean.getWeight(),
                        cnPrintInfoBean.getOrder_amount(),
                        cnPrintInfoBean.getOperator(),
                        cnPrintInfoBean.getPrice_deal(),
                        cnPrintInfoBean.getEntry_weight(),
                        cnPrintInfoBean.getSysDateTime());

                // Clears every field and the per-card state so the next card starts from nothing.
                // Clearing cncSelfprice and cncPhone also runs their watchers, but empty text
                // stops both early.
                cncId.setText("");
                cncName.setText("");
                cncWeight.setText("");
                cncNullWeight.setText("");
                cncPhone.setText("");
                cncSname.setText("");
                cncUsername.setText("");
                cncSWeight.setText("");
                cncPrice.setText("");
                cncSelfprice.setText("");
                cncFw.setText("");
                cncMoney.setText("");
                cncInfoBean=null;
                cncMerchantBean=null;
                isRun="0";
                // Resets to the no-reading sentinel, so setWeight shows the next reading even if
                // it equals the last one.
                Weighbridge = -999999;
                break;
        }
    }

    @Override
    public void fail(Events<Enum<?>> what, Object result) {
        if(isDestory){
            return;
        }
        dismissProgressDialog();
        com.example.tmapp.http.Error error=(com.example.tmapp.http.Error) result;
        showMsg(error.getMsg());
        toLogin(error);
    }


    /**
     * Entry point for a card read, used by whatever owns this fragment. It only starts the lookup,
     * and the screen updates in success.
     */
    public void setEleId(String eleId) {
        postCarInfo(eleId);
    }

    /**
     * Last weighbridge reading shown, with -999999 meaning none yet. It is compared with the
     * incoming value so repeated identical readings skip setText.
     */
    private double Weighbridge = -999999;
    /**
     * Writes into cncNullWeight, which acts as the exit weight both for the net-weight calculation
     * and in the submitted exit_weight.
     */
    public void setWeight(double weight) {
        if(weight!=Weighbridge){
            cncNullWeight.setText(""+weight);
            Weighbridge=weight;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cnc;
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.cnc_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cnc_btn:
                if(cncInfoBean==null){
                    return;
                }
                if(cncMerchantBean==null){
                    return;
                }
                if(cncSelfprice.getText().toString().trim().equals("")){
                    showMsg("价格不能为空!");
                    return;
                }
                if(cncNullWeight.getText().toString().trim().equals("")){
                    showMsg("出场重量不能为空!");
                    return;
                }
                if(Weighbridge<=0){
                    showMsg("出场重量异常!");
                    return;
                }

                JSONObject jsonObject=new JSONObject();
                jsonObject.put("ele_id",cncInfoBean.getGoodMerchant().getEle_id());
                jsonObject.put("exit_weight",cncNullWeight.getText().toString().trim());
                jsonObject.put("id",cncInfoBean.getOrderId());
                jsonObject.put("market_id",cncInfoBean.getGoodMerchant().getMarket_id());
                jsonObject.put("category_id",cncInfoBean.getGoodMerchant().getCategory_id());
                jsonObject.put("subject_id",cncInfoBean.getGoodMerchant().getSubject_id());
                jsonObject.put("entry_weight",cncInfoBean.getGoodMerchant().getEntry_weight());
                // Automatic cards use the card's own price and merchant, while manual cards use
                // the merchant found by phone and the price mirrored into cncPrice. price_deal is
                // always the typed value.
                if(isRun.equals("0")){
                    Log.e(TAG,"isRun1111:"+isRun);
                    jsonObject.put("price",cncInfoBean.getGoodMerchant().getPrice());
                    jsonObject.put("merchant_id",cncInfoBean.getGoodMerchant().getMerchant_id());
                }else {
                    Log.e(TAG,"isRun2222:"+isRun);
                    jsonObject.put("merchant_id",cncMerchantBean.getMerchant_id());
                    jsonObject.put("price",cncPrice.getText().toString().trim());
                }
                jsonObject.put("price_deal",cncSelfprice.getText().toString().trim());
                jsonObject.put("transaction_write_card_type",isRun);
                // Sends the card record's version back with the save, alongside the order id.
                jsonObject.put("version",cncInfoBean.getVersion());

                Log.e(TAG,"菜农出场请求："+jsonObject.toJSONString());

                showProgressDialog(R.string.base_post_war);
                httpUtils.post("goods/entry/saveGoodsOut", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.saveGoodsOut), 1, this, UserInfo.class);


                break;
        }

    }

    /**
     * Prints the purchase receipt on a new thread through the static PurActivity.usbPrinter, so
     * the blocking printer calls stay off the calling thread. The progress dialog opened here is
     * closed from that thread after cutPager.
     */
    private void printSam(final String orderid, final String starttime, final String endtime, final String name,
                          final String phone, final String marchantname, final String vagname,
                          final String weight, final String money,
                          final String username, final String price, final String mweight,
                          final String time) {

        showProgressDialog(R.string.print_text);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PurActivity.usbPrinter.printinit();
                PurActivity.usbPrinter.printPageLength(22);
                PurActivity.usbPrinter.bold(false);
                PurActivity.usbPrinter.setTextSize(3);
                PurActivity.usbPrinter.printTextNewLine("         菜品收购单");
                PurActivity.usbPrinter.setTextSize(0);
                // Drops the seconds by cutting at the last ':'. Each time string passed in is
                // expected to contain a colon.
                PurActivity.usbPrinter.printTextNewLine("商户:"+Epsonutils.rightStr(31,name+"("+phone+")")+time.substring(0,time.lastIndexOf(":")));
                PurActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
                PurActivity.usbPrinter.printTextNewLine("菜品卡流水:"+orderid+"     店　　铺:"+Epsonutils.rightStr(18,marchantname));
                // Entry and exit times also skip their first two characters as well as the
                // seconds, to fit both times on one line.
                PurActivity.usbPrinter.printTextNewLine("入场时间:"+starttime.substring(2,starttime.lastIndexOf(":"))+"      出场时间:"+endtime.substring(2,endtime.lastIndexOf(":")));
                PurActivity.usbPrinter.printTextNewLine("毛　　重:"+Epsonutils.rightStr(20,mweight+"kg")+"皮　　重:"+Epsonutils.rightStr(20,weight+"kg"));
                PurActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
                PurActivity.usbPrinter.printTextNewLine(" 名称               单价(元/kg)               重量(kg)");
                // Product names longer than 11 characters are cut to 11 so the price and weight
                // columns stay aligned.
                if(vagname.length()>11){
                    PurActivity.usbPrinter.printTextNewLine(Epsonutils.rightStr(23,vagname.substring(0,11))+price+"                "+Epsonutils.doubleStr(10,weight));
                }else {
                    PurActivity.usbPrinter.printTextNewLine(Epsonutils.rightStr(23,vagname)+price+"                "+Epsonutils.doubleStr(10,weight));
                }
                PurActivity.usbPrinter.printLine(4);
                PurActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
                PurActivity.usbPrinter.printTextNewLine("签字:                                     ￥:"+money);
                PurActivity.usbPrinter.printTextNewLine("操作员:"+username);

                PurActivity.usbPrinter.printTextNewLine(Epsonutils.centerStr("示例商城"));
                PurActivity.usbPrinter.cutPager();

                dismissProgressDialog();
            }
        };
        new Thread(runnable).start();

    }

    /**
     * Alternative receipt layout for the POS-58 connection held by PurActivity.myBinder. It builds
     * an ESC/POS command list that WriteSendData sends, with success or failure only logged, and
     * it does nothing but log when PurActivity.ISCONNECT is false.
     */
    private void printSample(final String orderid, final String eleid, final String starttime, final String endtime, final String name,
                             final String phone, final String marchantname, final String vagname,
                             final String weight, final String money,
                             final String username) {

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
                    List<byte[]> list = new ArrayList<byte[]>();
                    // Each line starts with initializePrinter so the size and alignment of the
                    // previous line do not carry over, then sets its own alignment, adds the text
                    // bytes and feeds a line.
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(1));
                    list.add(DataForSendToPrinterPos58.selectCharacterSize(17));
                    list.add(StringUtils.strTobytes("菜品收购单"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("菜品卡流水："+orderid));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("菜品卡卡号："+eleid));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("　入场时间："+starttime));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("　审核时间："+endtime));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("　商户名称："+name+"("+phone+")"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(0));
                    list.add(StringUtils.strTobytes("　店铺名称："+marchantname));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    // The column headers and the value row use absolute print positions (50/250
                    // for the headers, 20/230 for the values), so the columns line up whatever the
                    // text widths are.
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(50, 0));
                    list.add(StringUtils.strTobytes("名称"));
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(250, 0));
                    list.add(StringUtils.strTobytes("重量(kg)"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(20, 0));
                    list.add(StringUtils.strTobytes(vagname));
                    list.add(DataForSendToPrinterPos58.setAbsolutePrintPosition(230, 0));
                    list.add(StringUtils.strTobytes(weight));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(2));
                    list.add(StringUtils.strTobytes("交易金额："+money));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("--------------------------------"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(2));
                    list.add(StringUtils.strTobytes("操作员："+username));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(DataForSendToPrinterPos58.selectAlignment(1));
                    list.add(StringUtils.strTobytes("示例商城"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());

                    // Three extra blank feeds push the last printed line past the tear edge before
                    // the final reset.
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    list.add(DataForSendToPrinterPos58.initializePrinter());

                    return list;
                }
            });
        } else {
            Log.e(TAG, "请先连接打印设备");
        }

    }
}
