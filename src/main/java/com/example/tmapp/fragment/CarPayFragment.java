/*
 * Settles a vehicle's exit charge at a cashier screen. setEleId sends the card id to the
 * settlement endpoint, and the reply fills carInfoBean and the text views. The user then picks
 * cash or online payment. The pay button either saves the payment at once, or first asks the
 * server to refresh the order and saves only once the refreshed amounts are all zero. A successful
 * save opens the cash drawer by broadcast, requests ticket data by order id and clears the screen,
 * and the ticket reply is printed on a background thread through PurPayActivity's shared USB
 * printer.
 */
package com.example.tmapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.activity.Purchase.PurPayActivity;
import com.example.tmapp.bean.CarInfoBean;
import com.example.tmapp.bean.CarPayBean;
import com.example.tmapp.bean.CarPayTypeBean;
import com.example.tmapp.bean.PrintInfoBean;
import com.example.tmapp.bean.UserInfo;
import com.example.tmapp.epson.Epsonutils;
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

/**
 * @desciption: 车牌结算界面
 */

public class CarPayFragment extends BaseFragment implements OnRequestListener {
  @BindView(R.id.car_id)
  TextView carId;
  @BindView(R.id.car_intime)
  TextView carIntime;
  @BindView(R.id.car_outtime)
  TextView carOuttime;
  @BindView(R.id.car_num)
  TextView carNum;
  @BindView(R.id.car_username)
  TextView car_username;
  @BindView(R.id.car_phone)
  TextView carPhone;
  @BindView(R.id.car_name)
  TextView carName;
  @BindView(R.id.car_sweight)
  TextView carSweight;
  @BindView(R.id.car_merchantname)
  TextView car_merchantname;
  /**
   * This view shows the total, and the pay button also parses its text to choose between saving at
   * once and refreshing. A refresh that reports nothing owed sets it to "0", and a successful save
   * empties it.
   */
  @BindView(R.id.car_money)
  TextView carMoney;
  /**
   * 获取的车辆结算数据
   */
  private CarInfoBean carInfoBean;
  /**
   * 支付方式
   */
  private int radioBtn = 0;
  /**
   * Read from the fragment arguments in initViews and sent with the settlement, refresh and save
   * requests; the print request does not carry it.
   */
  private String market_id;
  private String TAG = "CarPayFragment";

  /**
   * Stores the market id under the "market_id" key, the same key initViews reads; a fragment built
   * without this factory would have no arguments for initViews to read.
   */
  public static CarPayFragment newInstance(String marketid) {
    Bundle args = new Bundle();
    args.putString("market_id", marketid);
    CarPayFragment fragment = new CarPayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_pay_car;
  }

  /**
   * Only logs visibility changes; showing the fragment again neither resends a request nor clears
   * any state.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      Log.e(TAG, "贷款结算界面隐藏了界面");
    } else {
      Log.e(TAG, "贷款结算界面重新显示了");
    }
  }

  @Override
  public void initViews(View view) {
    // Binding must happen before any request reply arrives, since success writes straight into the
    // bound views.
    ButterKnife.bind(this, view);
    market_id = getArguments().getString("market_id");
  }

  @OnClick({R.id.car_xj, R.id.car_zx, R.id.car_flash, R.id.car_btn})
  public void OnClick(View view) {
    // The payment mode lives in radioBtn: 0 (the default) is online and 1 is cash, and postPayCar
    // sends it unchanged as payType.
    switch (view.getId()) {
      case R.id.car_xj:
        radioBtn = 1;
        break;
      case R.id.car_zx:
        radioBtn = 0;
        break;
      // The refresh button acts only in online mode with a loaded order that has an orderId; in
      // cash mode it does nothing.
      case R.id.car_flash:
        if (carInfoBean == null) {
          return;
        }
        if (radioBtn == 0) {/*在线支付*/
          if (carInfoBean != null && carInfoBean.getOrderId() != null) {
            postrefresh();
          }
        }
        break;
      case R.id.car_btn:
        // Paying needs a settlement reply with code "200". After a successful save carInfoBean is
        // null, so a second press returns here before the emptied amount text could be parsed.
        if (carInfoBean == null) {
          return;
        }
        if (!carInfoBean.getCode().equals("200")) {
          return;
        }
        if (radioBtn == 0) {/*在线支付*/
          // Worked cases: a shown total of "0" or "-1" saves straight away, while "12.50" sends a
          // refresh and leaves the save to the refresh reply. Text that is not a number makes
          // parseDouble throw.
          if (Double.parseDouble(carMoney.getText().toString().trim()) <= 0.000d) {/*表示可以直接发送*/
            Log.e(TAG, "----------------");
            postPayCar();
          } else {
            Log.e(TAG, "=============");
            postrefresh();/*刷新车牌结算信息*/
          }
        } else {/*现金支付*/
          // Cash payment skips the refresh step and saves whatever amount is shown.
          Log.e(TAG, "++++++++++++++");
          postPayCar();
        }
        break;
    }
  }

  /**
   * 发送刷新接口
   */
  private void postrefresh() {
    // Asks the server to recompute the order's amounts; the refresh branch of success handles the
    // reply and may chain into postPayCar. Both callers check that carInfoBean is non-null before
    // calling.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("orderId", carInfoBean.getOrderId());
    jsonObject.put("merchant_id", carInfoBean.getMerchant_id());
    jsonObject.put("market_id", market_id);
    showProgressDialog(R.string.base_post_war);
    Log.e(TAG, "刷新请求：" + jsonObject.toJSONString());
    httpUtils.post("accounting/center/refresh", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.refresh),
        1, this, UserInfo.class);
  }

  /**
   * 发送车辆结算信息
   */
  private void postPayCar() {
    // The save identifies the vehicle by ele_id rather than orderId and reads radioBtn at this
    // moment, so the mode selected when the save is sent is the one recorded.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("ele_id", carInfoBean.getEle_id());
    jsonObject.put("payType", radioBtn);/*支付方式*/
    jsonObject.put("market_id", market_id);
    showProgressDialog(R.string.base_post_war);
    Log.e(TAG, "贷款结算请求：" + jsonObject.toJSONString());
    httpUtils.post("accounting/center/savePaymentInfo", DESAllUtils.DESAll(jsonObject),
        new Events(RequestMeth.accountingsavePaymentInfo),
        1, this, UserInfo.class);
  }

  /**
   * 请求车辆支付信息
   */
  private void postCarPayInfo(String eleid) {
    // Starts the settlement flow; its reply replaces carInfoBean, so a new call discards any order
    // loaded earlier.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("ele_id", eleid);
    jsonObject.put("market_id", market_id);
    showProgressDialog(R.string.base_post_war);
    httpUtils.post("accounting/center/carExitSettlement", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.carExitSettlement),
        1, this, UserInfo.class);
  }

  @Override
  public void success(Events<Enum<?>> event, String response) {
    // Each reply first closes the progress dialog opened by the matching post method, then is
    // routed by the RequestMeth tag given when the request was sent.
    dismissProgressDialog();
    switch ((RequestMeth) event.type) {
      case carExitSettlement:/*车牌结算信息--贷款结算信息*/
        Log.e(TAG, "结算中心-贷款结算：" + response);
        carInfoBean = JsonUtils.getBean(response, CarInfoBean.class);
        // On a code other than "200" the views keep their old text, but carInfoBean now holds the
        // failed reply. The pay button then refuses to save until a new settlement succeeds.
        if (carInfoBean.getCode().equals("200")) {
          carId.setText(carInfoBean.getEle_id());
          carIntime.setText(carInfoBean.getEntry_time());
          carOuttime.setText(carInfoBean.getAudit_time());
          carNum.setText(carInfoBean.getCar_no());
          car_merchantname.setText(carInfoBean.getMerchant_name());
          car_username.setText(carInfoBean.getLinkman_name());
          carPhone.setText(carInfoBean.getLinkman_phone_mobile());
          carName.setText(carInfoBean.getVegeName());
          carSweight.setText(carInfoBean.getGoodWeight() + "kg");
          carMoney.setText(carInfoBean.getTotalCost());
        } else {
          showMsg(carInfoBean.getMsg());
        }
        break;
      case refresh:/*刷新界面*/
        Log.e(TAG, "刷新信息：" + response);
        CarPayTypeBean carPayBean = JsonUtils.getBean(response, CarPayTypeBean.class);
        // All three amounts must parse to exactly zero before the save is sent. For example,
        // totalCost "0.00", goodsAmount "0" and otherAmount "0.0" trigger postPayCar. Any nonzero
        // value leaves the screen unchanged, and nothing is saved until the user presses again.
        if (Double.parseDouble(carPayBean.getTotalCost()) == 0.000d && Double.parseDouble(carPayBean.getGoodsAmount()) == 0.000d && Double.parseDouble(carPayBean.getOtherAmount()) == 0.000d) {
          carMoney.setText("0");
          postPayCar();
        }
        break;
      case accountingsavePaymentInfo:/*贷款结算返回结果*/
        Log.e(TAG, "贷款结算结果：" + response);
        CarPayBean carPayBean1 = JsonUtils.getBean(response, CarPayBean.class);
        // The order id is read for the ticket request before carInfoBean is set to null below;
        // reversing those steps would dereference null.
        if (carPayBean1.getCode().equals("200")) {
          showMsg(carPayBean1.getMsg());
          /*打开钱箱*/
          Intent intent = new Intent("android.intent.cashbox_open");
          // Sends a plain broadcast with the action string "android.intent.cashbox_open"; any
          // receiver of it lies outside this class.
          getActivity().sendBroadcast(intent);
          /*发送打印车牌结算信息*/
          postPrinterInfo(carInfoBean.getOrderId());
          /*清空数据*/
          showMsg(carPayBean1.getMsg());
          carInfoBean = null;
          carId.setText("");
          carIntime.setText("");
          carOuttime.setText("");
          carNum.setText("");
          car_merchantname.setText("");
          car_username.setText("");
          carPhone.setText("");
          carName.setText("");
          carSweight.setText("");
          carMoney.setText("");
        } else {
          showMsg(carPayBean1.getMsg());
        }
        break;
      case printTicket:/*打印数据信息*/
        Log.e(TAG, "贷款结算打印信息结果：" + response);
        PrintInfoBean printInfoBean = JsonUtils.getBean(response, PrintInfoBean.class);
        // Passes the ticket fields by position, so this order must match printSam's parameters.
        // The serial number fills the orderid slot, set_amount the money slot and opt_name the
        // username slot.
        printSam(printInfoBean.getSerial_number_set(), printInfoBean.getEntry_time(),
            printInfoBean.getAudit_time(), printInfoBean.getLinkman_name(),
            printInfoBean.getLinkman_phone_mobile(), printInfoBean.getMerchant_name(),
            printInfoBean.getVegeName(), printInfoBean.getGoodWeight(),
            printInfoBean.getSet_amount(), printInfoBean.getOpt_name(),
            printInfoBean.getCar_no(), printInfoBean.getListData(), printInfoBean.getSysDateTime());
        break;
    }
  }

  /**
   * 车牌结算信息打印
   */
  private void postPrinterInfo(String orderid) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("orderId", orderid);
    showProgressDialog(R.string.base_post_war);
    Log.e(TAG, "打印信息查询：" + jsonObject.toJSONString());
    httpUtils.post("accounting/center/printTicket", DESAllUtils.DESAll(jsonObject), new Events(RequestMeth.printTicket),
        1, this, UserInfo.class);
  }

  @Override
  public void fail(Events<Enum<?>> event, Object error) {
    dismissProgressDialog();
    // Every failure object is cast to com.example.tmapp.http.Error, so any other type makes this
    // cast throw. The error's message is shown, and the error is then handed to toLogin from the
    // base class.
    com.example.tmapp.http.Error error1 = (com.example.tmapp.http.Error) error;
    showMsg(error1.getMsg());
    toLogin(error1);
  }

  /**
   * Nothing is fetched here; the screen fills only after setEleId is called.
   */
  @Override
  public void loadData() {
    /*本地的不需要加载数据*/
  }


  /**
   * @Description 打印pos58机小票sam
   */
  private void printSam(String orderid, String starttime, String endtime, String name, String phone, String marchantname,
                        String vagname, String weight, String money, String username, String car_num, List<PrintInfoBean.ListDataBean> listData, String sysDateTime) {
    // The dialog opened here is closed at the end of the print task, not when this method returns,
    // because the printing runs on a new thread off the UI thread.
    showProgressDialog(R.string.print_text);
    final Runnable printTask = new Runnable() {
      @Override
      public void run() {
        // All printing goes through the static PurPayActivity.usbPrinter, so that activity must
        // have set it up before a ticket is printed.
        PurPayActivity.usbPrinter.printinit();/*对打印机初始化*/
        PurPayActivity.usbPrinter.printPageLength(22);/*每页打印行数*/
        PurPayActivity.usbPrinter.bold(false);/*字体加粗不加粗*/
        PurPayActivity.usbPrinter.setTextSize(3);/*字体大小*/
        PurPayActivity.usbPrinter.printTextNewLine("          结算单");
        PurPayActivity.usbPrinter.setTextSize(0);/*字体大小*/
        // The system time is cut at its last colon, which drops the final field and the colon. A
        // string without a colon gives -1, and substring then throws.
        PurPayActivity.usbPrinter.printTextNewLine("商户:" + Epsonutils.rightStr(31, name + "(" + phone + ")") + sysDateTime.substring(0, sysDateTime.lastIndexOf(":")));
        PurPayActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
        PurPayActivity.usbPrinter.printTextNewLine("车辆卡流水:" + orderid + "     商　　品:" + Epsonutils.rightStr(18, vagname));
        // Both times also lose their first two characters, so each is cut from index 2 up to the
        // last colon. The same no-colon case throws here too.
        PurPayActivity.usbPrinter.printTextNewLine("入场时间:" + starttime.substring(2, starttime.lastIndexOf(":")) + "      审核时间:" + endtime.substring(2, endtime.lastIndexOf(":")));
        PurPayActivity.usbPrinter.printTextNewLine("店　　铺:" + marchantname);
        PurPayActivity.usbPrinter.printTextNewLine("货品重量:" + Epsonutils.rightStr(20, weight + "kg") + "车 牌 号:" + car_num);
        PurPayActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
        PurPayActivity.usbPrinter.printTextNewLine("菜品卡流水        名称           重量(kg)   小计(￥)");
        // An empty list prints only the header row. Before the seventh row (index 6), printLine(5)
        // is sent once per ticket.
        for (int i = 0; i < listData.size(); i++) {
          PrintInfoBean.ListDataBean bean = listData.get(i);
          if (i == 6) {
            PurPayActivity.usbPrinter.printLine(5);
          }
          // Goods names longer than 10 characters are cut to their first 10. Those rows pass width
          // 10 instead of 8 to doubleStr for the weight column.
          if (bean.getGoodsName().length() > 10) {
            PurPayActivity.usbPrinter.printTextNewLine(bean.getId() + " " + Epsonutils.rightStr(18, bean.getGoodsName().substring(0, 10)) + " " + Epsonutils.doubleStr(10, bean.getGoodWeight()) + " " + Epsonutils.doubleStr(10, bean.getAmount()));
          } else {
            PurPayActivity.usbPrinter.printTextNewLine(bean.getId() + " " + Epsonutils.rightStr(18, bean.getGoodsName()) + " " + Epsonutils.doubleStr(8, bean.getGoodWeight()) + " " + Epsonutils.doubleStr(10, bean.getAmount()));
          }
        }
        PurPayActivity.usbPrinter.printTextNewLine("-----------------------------------------------------");
        PurPayActivity.usbPrinter.printTextNewLine("签字:                                   ￥:" + money);
        PurPayActivity.usbPrinter.printTextNewLine("操作员:" + username);
        PurPayActivity.usbPrinter.printTextNewLine(Epsonutils.centerStr("示例市场"));
        PurPayActivity.usbPrinter.cutPager();
        // Called from the print thread after the cut, so the dialog stays up for the whole print
        // job.
        dismissProgressDialog();
      }
    };
    new Thread(printTask).

        start();
  }

  /**
   * @Description 打印pos58机小票
   */
  private void printSample(String orderid, String eleid, String starttime, String endtime, String car_num, String name, String phone, String marchantname, String vagname, String weight, String payment_type, String money, String username) {
    // Builds the whole ticket as one list of byte commands and writes it through
    // PurPayActivity.myBinder only while PurPayActivity.ISCONNECT is set; otherwise it just logs.
    // The write's success or failure is only logged.
    if (PurPayActivity.ISCONNECT) {
      PurPayActivity.myBinder.WriteSendData(new TaskCallback() {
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
          // Each printed line starts with initializePrinter, which resets alignment and size.
          // Every line therefore sets its own alignment, and the enlarged title size does not
          // carry into later lines.
          List<byte[]> list = new ArrayList<byte[]>();
          //初始化
          list.add(DataForSendToPrinterPos58.initializePrinter());
          //居中对齐 左对齐 0  居中 1  右对齐 2 默认左对齐
          list.add(DataForSendToPrinterPos58.selectAlignment(1));
          //设置字符大小，前4->高度放大，后4->宽度放大
          list.add(DataForSendToPrinterPos58.selectCharacterSize(0x11));
          //输出内容
          list.add(StringUtils.strTobytes("结算单"));
          //换行
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(StringUtils.strTobytes("--------------------------------"));
          //换行
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("车辆卡流水：" + orderid));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("车辆卡卡号：" + eleid));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("　入场时间：" + starttime));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());


          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("　审核时间：" + endtime));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("　　车牌号：" + car_num));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("　商户名称：" + name + "(" + phone + ")"));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(DataForSendToPrinterPos58.selectAlignment(0));
          list.add(StringUtils.strTobytes("　店铺名称：" + marchantname));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          list.add(StringUtils.strTobytes("--------------------------------"));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());

          list.add(DataForSendToPrinterPos58.initializePrinter());
          // The header columns sit at absolute positions 50 and 250; the value row below uses 20
          // and 230, a little left of each header.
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
          // Only the exact string "0" prints as online payment; any other value prints as cash.
          if (payment_type.equals("0")) {/*在线支付*/
            list.add(StringUtils.strTobytes("在线支付：" + money));
          } else {/*现金支付*/
            list.add(StringUtils.strTobytes("现金支付：" + money));
          }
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
          list.add(StringUtils.strTobytes("示例市场"));
          list.add(DataForSendToPrinterPos58.printAndFeedLine());
          // Four line feeds follow the footer, and a final initializePrinter resets the printer
          // after the ticket.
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

  /**
   * @Description 出口查询信息
   */
  public void setEleId(String eleid) {
    // Entry point from outside the fragment: it starts the settlement request, and every later
    // step on this screen depends on that reply.
    postCarPayInfo(eleid);
  }
}
