/*
 * Drives PurPayActivity with card swipes fed through a pipe that stands in for the serial reader.
 * The app must find the pipe in SerialPortManager.ATTACHED when it starts. Covered cases: paying a
 * farmer's due order by bank card, the checks on missing cards and card details, a refused swipe
 * that keeps the earlier order on screen, settling a vehicle once an online payment exists (which
 * prints a slip), and the paid-records lists of both tabs. The reader field links plugReader,
 * swipe and unplug.
 */
package com.example.tmapp.fragment;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.Purchase.PurActivity;
import com.example.tmapp.activity.Purchase.PurPayActivity;
import com.example.tmapp.epson.USBPrinter;
import com.kongqw.serialportlibrary.SerialPortManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;

import javax.crypto.Cipher;

import backend.Backend;

/** Payments (menu tile 订单支付): paying farmers for produce and settling vehicles' goods, cards read on the serial reader. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentTest extends SignedInTest {
    /**
     * This is the write end of the pipe whose read end is registered as the reader's port. It is
     * opened before each test and closed after it.
     */
    private OutputStream reader;

    /** Plugs the card reader in before the app starts; in a fresh process purchasing has not been opened. */
    @Before
    public void plugReader() throws IOException {
        PipedInputStream in = new PipedInputStream();
        SerialPortManager.ATTACHED.put("/dev/ttyUSBE1", in);
        reader = new PipedOutputStream(in);
        // With lazy loading on, the application is created only when first asked for. Asking here
        // creates it after the port is registered.
        RuntimeEnvironment.getApplication();
        PurActivity.usbPrinter = null;
    }

    @After
    public void unplug() throws IOException {
        // The pipe is closed, the static port map is cleared, and the printer singleton is shut,
        // so state held in statics does not carry into the next test.
        reader.close();
        SerialPortManager.ATTACHED.clear();
        USBPrinter.getInstance().close();
    }

    @Test
    public void farmerIsPaidByBankCardAndTheDrawerOpens() {
        PurPayActivity pay = openPayments();
        swipe("Z3A7F0003");
        // Payment is 200kg × 1.6元/kg = 320, shown as "320元". The card "Z3A7F0003" appears as
        // ele_id "3A7F0003", without its type letter.
        waitUntil(() -> "320元".equals(text(pay, R.id.green_money)));
        assertEquals("3A7F0003 土豆 200kg 1.6元/kg 老刘猪肉", text(pay, R.id.ele_id) + " " + text(pay, R.id.green_name) + " "
                + text(pay, R.id.green_weight) + " " + text(pay, R.id.green_price) + " " + text(pay, R.id.green_marketname));
        ((EditText) pay.findViewById(R.id.green_card)).setText("6222020000000001");
        ((EditText) pay.findViewById(R.id.green_card_name)).setText("赵大田");
        click(pay.findViewById(R.id.par_green_btn));
        waitToast("支付成功");
        // The last broadcast the app sent must be the cash-drawer action.
        assertEquals("android.intent.cashbox_open", lastBroadcast().getAction());
        JSONObject paid = backend.find("pur_goods", "id", 1);
        // pay_type 0 is saved together with the typed bank number and holder name.
        assertEquals("0 6222020000000001 赵大田", paid.get("pay_type") + " " + paid.get("bankNo") + " " + paid.get("card_name"));
        // The cleared amount shows the form resets after a successful payment.
        assertEquals("", text(pay, R.id.green_money));
    }

    @Test
    public void paymentsNeedADueOrderAndTheCardDetails() {
        PurPayActivity pay = openPayments();
        swipe("Z3A7F0002");
        waitToast("该卡没有待支付的菜品");
        swipe("Z3A7F0003");
        waitUntil(() -> "320元".equals(text(pay, R.id.green_money)));
        click(pay.findViewById(R.id.par_green_btn));
        // These checks run synchronously on click, so the toast is read without waiting. The card
        // number is checked before the holder name.
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.green_card)).setText("6222020000000001");
        click(pay.findViewById(R.id.par_green_btn));
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        // Switching to the vehicle tab; L-type cards are looked up as vehicles.
        click(pay.findViewById(R.id.pur_carpay));
        swipe("L45E80C24");
        waitToast("该车辆没有待结算的订单");
        // None of the refused attempts paid order 1.
        assertNull(backend.find("pur_goods", "id", 1).get("payment_time"));
    }

    @Test
    public void aRefusedCardLeavesTheShownOrderToPay() {
        PurPayActivity pay = openPayments();
        swipe("Z3A7F0003");
        waitUntil(() -> "320元".equals(text(pay, R.id.green_money)));
        // The swipe of a card with no due order is refused, and the order already on screen stays
        // the one that gets paid.
        swipe("Z3A7F0002");
        waitToast("该卡没有待支付的菜品");
        ((EditText) pay.findViewById(R.id.green_card)).setText("6222020000000001");
        ((EditText) pay.findViewById(R.id.green_card_name)).setText("赵大田");
        click(pay.findViewById(R.id.par_green_btn));
        waitToast("支付成功");
        assertEquals("6222020000000001", backend.find("pur_goods", "id", 1).get("bankNo"));
    }

    @Test
    public void vehicleIsSettledOnlineOnceTheBuyerHasPaidAndTheSlipPrinted() throws Exception {
        // The printer is plugged in before the screen opens.
        InputStream printer = PurchasingTest.plugPrinter();
        PurPayActivity pay = openPayments();
        click(pay.findViewById(R.id.pur_carpay));
        swipe("L45E80C25");
        waitUntil(() -> "340".equals(text(pay, R.id.car_money)));
        assertEquals("苏A12345 土豆 200kg 老刘猪肉", text(pay, R.id.car_num) + " " + text(pay, R.id.car_name) + " "
                + text(pay, R.id.car_sweight) + " " + text(pay, R.id.car_merchantname));
        click(pay.findViewById(R.id.car_btn));
        // The first attempt has no matching online payment: once the progress dialog closes, the
        // amount is still shown and no payment_time is saved.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("340", text(pay, R.id.car_money));
        assertNull(backend.find("pur_cars", "id", 1).get("payment_time"));
        // This adds the online payment for car 1 for the full 340, which lets the second attempt
        // settle.
        backend.list("pur_online_pays").add(new JSONObject().fluentPut("car_id", 1).fluentPut("amount", "340"));
        click(pay.findViewById(R.id.car_btn));
        // The wait covers both the toast and printer output, because printing may finish after the
        // toast.
        waitUntil(() -> "结算成功".equals(ShadowToast.getTextOfLatestToast()) && PurchasingTest.available(printer));
        assertEquals("android.intent.cashbox_open", lastBroadcast().getAction());
        assertEquals(0, backend.find("pur_cars", "id", 1).get("pay_type"));
        String slip = PurchasingTest.print(printer);
        assertTrue(slip, slip.contains("结算单") && slip.contains("车辆卡流水:C000001") && slip.contains("车 牌 号:苏A12345"));
        // The goods line holds the order number, the name padded with 14 spaces, weight 200 and
        // amount 320; the total line shows 340.
        assertTrue(slip, slip.contains("\nG000001 土豆" + " ".repeat(14) + "   200      320   \n") && slip.contains("￥:340"));
    }

    @Test
    public void recordsListPaidOrdersOfTheCurrentTab() {
        PurPayActivity pay = openPayments();
        // The records list shows paid orders only: G000002 must appear marked as cash, and G000001
        // must not.
        click(pay.findViewById(R.id.right_layout));
        waitUntil(() -> shown(pay, "G000002") != null);
        assertTrue(shown(pay, "现金支付") != null && shown(pay, "G000001") == null);
        click(pay.findViewById(R.id.frag_right_img));
        // Applying the radio filter in the search panel leaves no rows, which shows the empty-list
        // toast.
        click(pay.findViewById(R.id.radio_lbtn));
        click(pay.findViewById(R.id.btn_ok));
        waitToast("列表为空");
        click(pay.findViewById(R.id.frag_left_btn));
        click(pay.findViewById(R.id.pur_carpay));
        click(pay.findViewById(R.id.right_layout));
        // On the vehicle tab the same records view lists settlement records with their own title.
        waitUntil(() -> shown(pay, "C000002") != null);
        assertEquals("货款结算记录", text(pay, R.id.frag_content_text));
        assertTrue(shown(pay, "¥405") != null && shown(pay, "C000001") == null);
    }

    private PurPayActivity openPayments() {
        PurPayActivity pay = openTile("admin", "订单支付", PurPayActivity.class);
        // The signed-in operator's name appears once the screen's first request has returned, so
        // swipes are not sent before that.
        waitUntil(() -> "王经理".equals(text(pay, R.id.purpay_name)));
        return pay;
    }

    private static Intent lastBroadcast() {
        // If no broadcast was sent, get(-1) throws IndexOutOfBoundsException, which fails the
        // test.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** A card on the reader: its type letter and id, DES-encrypted with the device's lock, in Base64. */
    private void swipe(String card) {
        try {
            // The lock is read from the first device record at each call. The Base64 result is
            // written as ASCII bytes into the pipe.
            reader.write(Backend.des(backend.data().getJSONArray("devices").getJSONObject(0).getString("lock"), Cipher.ENCRYPT_MODE, card).getBytes(US_ASCII));
        } catch (Exception e) {
            // Checked exceptions are rethrown as an assertion failure, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
