package com.example.tmapp.fragment;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.Purchase.PurActivity;
import com.example.tmapp.epson.USBPrinter;
import com.kongqw.serialportlibrary.SerialPortManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.time.Duration;

import javax.crypto.Cipher;

import backend.Backend;

/** Purchasing (menu tile 订货管理): the card reader and the scale on serial ports, the receipt printer on USB. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchasingTest extends SignedInTest {
    private OutputStream reader, scale;

    /** Plugs the card reader and the scale in before the app starts, which opens the reader's port. */
    @Before
    public void plugDevices() throws IOException {
        reader = plug("/dev/ttyUSBE1");
        scale = plug("/dev/ttyUSBL3");
        RuntimeEnvironment.getApplication();
    }

    @After
    public void unplug() throws IOException {
        reader.close();
        scale.close();
        SerialPortManager.ATTACHED.clear();
        USBPrinter.getInstance().close();
    }

    @Test
    public void farmerEntrySavesCardWeightAndProduce() {
        PurActivity pur = openPurchasing();
        waitUntil(() -> shown(pur, "小白菜") != null);
        swipe("Z3A7F0002");
        weigh("00000125");
        waitUntil(() -> "3A7F0002".equals(text(pur, R.id.cnr_id)) && "12.5kg".equals(text(pur, R.id.cnr_weight)));
        settle();
        click(shown(pur, "小白菜"));
        assertEquals("小白菜(叶菜类)", text(pur, R.id.cnr_name));
        click(pur.findViewById(R.id.cnr_btn));
        waitToast("入场成功");
        JSONObject saved = last("pur_goods");
        assertEquals("3A7F0002 12.5 102 S01 1", saved.get("ele_id") + " " + saved.get("entry_weight") + " "
                + saved.get("category_id") + " " + saved.get("subject_id") + " " + saved.get("market_id"));
        assertEquals("", text(pur, R.id.cnr_id));
    }

    @Test
    public void entryRefusesAZeroWeightAndCardsOfTheOtherKind() {
        PurActivity pur = openPurchasing();
        swipe("Z3A7F0002");
        weigh("00000000");
        waitUntil(() -> "3A7F0002".equals(text(pur, R.id.cnr_id)) && "0.0kg".equals(text(pur, R.id.cnr_weight)));
        click(pur.findViewById(R.id.cnr_btn));
        assertEquals("入场重量异常!", ShadowToast.getTextOfLatestToast());
        swipe("L45E80C26");
        waitToast("请切换至车辆出入场");
        click(pur.findViewById(R.id.pur_clr));
        swipe("Z3A7F0002");
        waitToast("请切换至菜农出入场");
        assertEquals(5, backend.list("pur_goods").size());
    }

    @Test
    public void farmerExitSellsToTheCardsBuyerAndPrintsTheReceipt() throws Exception {
        InputStream printer = plugPrinter();
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_cnc));
        weigh("00000400");
        waitUntil(() -> "40.0".equals(text(pur, R.id.cnc_null_weight)));
        swipe("Z3A7F0001");
        waitUntil(() -> "385".equals(text(pur, R.id.cnc_money)));
        assertEquals("菠菜 150 鲜丰蔬菜 110.000 3~4元/kg", text(pur, R.id.cnc_name) + " " + text(pur, R.id.cnc_weight) + " "
                + text(pur, R.id.cnc_sname) + " " + text(pur, R.id.cnc_s_weight) + " " + text(pur, R.id.cnc_fw));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        click(pur.findViewById(R.id.cnc_btn));
        waitUntil(() -> "出场成功！".equals(ShadowToast.getTextOfLatestToast()) && available(printer));
        JSONObject sold = backend.find("pur_goods", "id", 4);
        assertEquals("110 385 1", sold.get("weight") + " " + sold.get("order_amount") + " " + sold.get("merchant_id"));
        String receipt = print(printer);
        assertTrue(receipt, receipt.contains("菜品收购单"));
        // 张丰(13900000011) is 17 bytes in GBK: the column of 31 bytes pads it with 14 spaces
        assertTrue(receipt, receipt.matches("(?s).*商户:张丰\\(13900000011\\) {14}\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n.*"));
        assertTrue(receipt, receipt.contains("\n菠菜" + " ".repeat(19) + "3.5" + " ".repeat(19) + "110   \n") && receipt.contains("￥:385"));
        assertEquals("", text(pur, R.id.cnc_id));
    }

    @Test
    public void farmerExitWithoutABuyerTakesThePhoneAndThePriceTyped() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_cnc));
        weigh("00000300");
        waitUntil(() -> "30.0".equals(text(pur, R.id.cnc_null_weight)));
        swipe("Z3A7F0004");
        waitUntil(() -> "手动录入".equals(text(pur, R.id.scan_type)) && "144".equals(text(pur, R.id.cnc_money)));
        ((EditText) pur.findViewById(R.id.cnc_phone)).setText("13900000012");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "老刘猪肉".equals(text(pur, R.id.cnc_sname)));
        ((EditText) pur.findViewById(R.id.cnc_selfprice)).setText("1.725");
        assertEquals("1.72 154.8", text(pur, R.id.cnc_price) + " " + text(pur, R.id.cnc_money));
        ((EditText) pur.findViewById(R.id.cnc_selfprice)).setText("1.7");
        assertEquals("1.7 153", text(pur, R.id.cnc_price) + " " + text(pur, R.id.cnc_money));
        click(pur.findViewById(R.id.cnc_btn));
        waitToast("出场成功！");
        JSONObject sold = backend.find("pur_goods", "id", 5);
        assertEquals("2 1 1.7 153", sold.get("merchant_id") + " " + sold.get("transaction_write_card_type") + " "
                + sold.get("price_deal") + " " + sold.get("order_amount"));
    }

    @Test
    public void farmerExitChecksPriceAndWeight() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_cnc));
        swipe("Z3A7F0001");
        waitUntil(() -> "3.5".equals(text(pur, R.id.cnc_price)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        click(pur.findViewById(R.id.cnc_btn));
        assertEquals("价格不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) pur.findViewById(R.id.cnc_selfprice)).setText("3.5");
        click(pur.findViewById(R.id.cnc_btn));
        assertEquals("出场重量不能为空!", ShadowToast.getTextOfLatestToast());
        weigh("00000000");
        waitUntil(() -> "0.0".equals(text(pur, R.id.cnc_null_weight)));
        click(pur.findViewById(R.id.cnc_btn));
        assertEquals("出场重量异常!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("pur_goods", "id", 4).get("exit_time"));
    }

    @Test
    public void vehicleEntryTakesPlateCardEmptyWeightAndThePlateTyped() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_clr));
        swipe("L45E80C26");
        weigh("00015000");
        waitUntil(() -> "45E80C26".equals(text(pur, R.id.clr_id)) && "1500.0kg".equals(text(pur, R.id.clr_weight)));
        touch(pur.findViewById(R.id.clr_carnum_s));
        KeyboardView keyboard = pur.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        type(keyboard, "苏A12345");
        assertEquals("苏A 12345", text(pur, R.id.clr_carnum_s) + " " + text(pur, R.id.clr_carnum_a));
        click(pur.findViewById(R.id.clr_btn));
        waitToast("车辆入场成功");
        JSONObject car = last("pur_cars");
        assertEquals("45E80C26 苏A12345 1500 2", car.get("ele_id") + " " + car.get("car_no") + " " + car.get("empty_weight") + " " + car.get("merchant_id"));
    }

    @Test
    public void vehicleExitWeighsTheLoadAgainstWhatTheBuyerBought() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_clc));
        weigh("00014820");
        waitUntil(() -> "1482.0".equals(text(pur, R.id.clc_allcar)));
        swipe("L45E80C24");
        waitUntil(() -> !text(pur, R.id.clc_hp).isEmpty());
        assertEquals("小白菜 1400 80 82.000 2kg -3% ±5%", text(pur, R.id.clc_subject) + " " + text(pur, R.id.clc_nullcar) + " "
                + text(pur, R.id.clc_yingz) + " " + text(pur, R.id.clc_sz) + " " + text(pur, R.id.clc_c) + " "
                + text(pur, R.id.clc_hp) + " " + text(pur, R.id.clc_b));
        click(pur.findViewById(R.id.clc_btn));
        waitToast("出场成功！");
        JSONObject car = backend.find("pur_cars", "id", 3);
        assertEquals("82 2 3 224 20", car.get("reality_weight") + " " + car.get("diff_weight") + " " + car.get("calc_diff_val") + " "
                + car.get("goods_amount") + " " + car.get("other_amount"));
        assertEquals(3, backend.find("pur_goods", "id", 3).get("car_id"));
    }

    @Test
    public void vehicleExitNeedsGoodsToCarryAndAWeight() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.pur_clc));
        weigh("00014820");
        waitUntil(() -> "1482.0".equals(text(pur, R.id.clc_allcar)));
        backend.find("pur_goods", "id", 3).put("car_id", 2);
        swipe("L45E80C24");
        waitToast("请联系管理员！");
        backend.find("pur_goods", "id", 3).remove("car_id");
        swipe("L45E80C24");
        waitUntil(() -> "80".equals(text(pur, R.id.clc_yingz)));
        weigh("00000000");
        waitUntil(() -> "0.0".equals(text(pur, R.id.clc_allcar)));
        click(pur.findViewById(R.id.clc_btn));
        assertEquals("满载重量异常!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("pur_cars", "id", 3).get("audit_time"));
    }

    @Test
    public void recordsFollowTheTabAndTheSearch() {
        PurActivity pur = openPurchasing();
        click(pur.findViewById(R.id.right_layout));
        waitUntil(() -> shown(pur, "G000005") != null);
        assertEquals(5, ((RecyclerView) pur.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(pur.findViewById(R.id.frag_right_img));
        ((EditText) pur.findViewById(R.id.serch_name)).setText("小白菜");
        click(pur.findViewById(R.id.btn_ok));
        waitUntil(() -> shown(pur, "G000005") == null);
        assertNotNull(shown(pur, "小白菜(叶菜类)"));
        assertEquals(1, ((RecyclerView) pur.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(pur.findViewById(R.id.frag_left_btn));
        click(pur.findViewById(R.id.pur_clc));
        click(pur.findViewById(R.id.right_layout));
        waitUntil(() -> shown(pur, "C000002") != null && shown(pur, "C000001") != null);
        assertEquals("车辆出场记录", text(pur, R.id.frag_content_text));
        click(pur.findViewById(R.id.frag_right_img));
        ((EditText) pur.findViewById(R.id.serch_name)).setText("苏B");
        click(pur.findViewById(R.id.btn_ok));
        waitToast("列表为空");
        click(pur.findViewById(R.id.frag_left_btn));
        click(pur.findViewById(R.id.pur_clr));
        click(pur.findViewById(R.id.right_layout));
        waitUntil(() -> shown(pur, "C000003") != null);
        click(pur.findViewById(R.id.frag_right_img));
        ((EditText) pur.findViewById(R.id.serch_name)).setText("苏B");
        click(pur.findViewById(R.id.btn_ok));
        waitUntil(() -> shown(pur, "C000003") == null);
    }

    private PurActivity openPurchasing() {
        PurActivity pur = openTile("admin", "订货管理", PurActivity.class);
        waitUntil(() -> "王经理".equals(text(pur, R.id.pur_name)));
        return pur;
    }

    /** Waits until the requests in flight have been answered (the screen's progress dialog closes). */
    private static void settle() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private JSONObject last(String table) {
        JSONArray rows = backend.list(table);
        return rows.getJSONObject(rows.size() - 1);
    }

    private static OutputStream plug(String device) throws IOException {
        PipedInputStream in = new PipedInputStream();
        SerialPortManager.ATTACHED.put(device, in);
        return new PipedOutputStream(in);
    }

    /** A card on the reader: its type letter and id, DES-encrypted with the device's lock, in Base64. */
    private void swipe(String card) {
        try {
            reader.write(Backend.des(backend.data().getJSONArray("devices").getJSONObject(0).getString("lock"), Cipher.ENCRYPT_MODE, card).getBytes(US_ASCII));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A scale frame: STX, the weight in tenths of a kilogram as 8 ASCII digits, two check characters, ETX. */
    private void weigh(String digits) {
        int check = 0;
        for (char c : digits.toCharArray()) check ^= c;
        try {
            scale.write(("\u0002" + digits + String.format("%02X", check) + "\u0003").getBytes(US_ASCII));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A USB receipt printer (interface class 7, one bulk OUT endpoint) the app may use; returns what it is sent. */
    static InputStream plugPrinter() {
        UsbInterface printer = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "default", 0, 50);
        config.setInterfaces(new UsbInterface[]{printer});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x04b8, 0x0202, 0, 0, 0, "EPSON", "TM-T82", "1.0",
                new UsbConfiguration[]{config}, "P1", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return new InputStream() {
            private InputStream sent() {
                UsbDeviceConnection c = ReflectionHelpers.getField(USBPrinter.getInstance(), "mConnection");
                return shadowOf(c).getOutgoingDataStream();
            }

            @Override
            public int read() throws IOException {
                return sent().read();
            }

            @Override
            public int available() throws IOException {
                return sent().available();
            }
        };
    }

    static boolean available(InputStream printer) {
        try {
            return printer.available() > 0;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads what the printer was sent up to the paper cut (GS V 66 0), as GBK text. */
    static String print(InputStream printer) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b;
        do {
            out.write(printer.read());
            b = out.toByteArray();
        } while (b.length < 4 || b[b.length - 4] != 0x1D || b[b.length - 3] != 0x56 || b[b.length - 2] != 0x42 || b[b.length - 1] != 0);
        return new String(b, Charset.forName("GBK"));
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the keys of the on-screen plate keyboard, one by one. */
    private static void type(KeyboardView keyboard, String text) {
        for (char ch : text.toCharArray()) {
            Keyboard.Key key = keyboard.getKeyboard().getKeys().stream().filter(k -> k.codes[0] == ch).findFirst().get();
            long t = SystemClock.uptimeMillis();
            keyboard.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f, 0));
            keyboard.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
