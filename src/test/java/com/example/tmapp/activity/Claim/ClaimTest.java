/*
 * Exercises the 索票索证 screens against the fake backend. The tests cover merchant lists per market
 * and licence filter, licence-expiry warnings, uploading and dating a business licence, handling
 * device alarms, and scanning merchant, product and unknown codes. Each test reaches its screen
 * through open or scanCode, acts on the views, and polls with waitUntil while data loads. It then
 * asserts on displayed text, toasts and the rows stored in backend. Tests that edit backend rows,
 * such as a licence end_time or an order line price, do so before the screen opens, so the first
 * load already sees the change.
 */
package com.example.tmapp.activity.Claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import javax.imageio.ImageIO;

public class ClaimTest extends SignedInTest {

    @Test
    public void merchantsOfAMarketFilterByLicence() {
        // content_text holds the list count in brackets, so the sequence "(2)", "(1)", "(0)"
        // traces the list shrinking as each filter applies.
        MerchantActivity screen = open(R.id.clain_merchant, MerchantActivity.class);
        waitUntil(() -> "(2)".equals(text(screen, R.id.content_text)) && shown(screen, "老刘猪肉") != null);
        click(screen.findViewById(R.id.merchant_double));
        // The count must settle at "(1)" before the names are checked, because the rows refresh
        // only after the filtered request returns.
        waitUntil(() -> "(1)".equals(text(screen, R.id.content_text)));
        assertNotNull(shown(screen, "鲜丰蔬菜"));
        assertNull(shown(screen, "老刘猪肉"));
        // Switching to the market at spinner index 1 empties this filtered list, and the screen
        // reports that with the 商户列表为空 toast.
        choose(screen, 1);
        waitUntil(() -> "(0)".equals(text(screen, R.id.content_text)));
        assertEquals("商户列表为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void warningsFollowTheLicenceEndDates() {
        // Licence doc 2 is moved to end ten days from today before the screen opens, so its row on
        // the first tab shows "10天".
        backend.find("licences", "doc_id", 2).put("end_time", LocalDate.now().plusDays(10).toString());
        PoliceActivity screen = open(R.id.clain_w, PoliceActivity.class);
        waitUntil(() -> "(1)".equals(text(screen, R.id.content_text)) && shown(screen, "鲜丰蔬菜") != null);
        assertNotNull(shown(screen, "10天"));
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab shows a licence ending on 2024-01-01. ChronoUnit.DAYS.between(today,
        // 2024-01-01) is negative once that date has passed, so 60 days after it the expected
        // label is "-60天".
        waitUntil(() -> shown(screen, "老刘猪肉") != null);
        assertNull(shown(screen, "鲜丰蔬菜"));
        assertNotNull(shown(screen, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2024, 1, 1)) + "天"));
    }

    @Test
    public void uploadedLicenceIsSavedAndItsDaysShown() throws IOException {
        MerchantActivity list = open(R.id.clain_merchant, MerchantActivity.class);
        // Market index 1 is chosen, and the merchant at adapter position 1 is opened. Its detail
        // page is recognised by its info_content text.
        choose(list, 1);
        waitUntil(() -> shown(list, "绿叶菜行") != null);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        MerchantInfoActivity info = next(list, MerchantInfoActivity.class);
        waitUntil(() -> "绿叶菜行".equals(text(info, R.id.info_content)));
        // Only a start date is set, so saving is refused with the 请补充完整的营业执照信息 toast and nothing
        // is uploaded yet.
        pickDate(info.findViewById(R.id.blis_start_time), LocalDate.now().minusDays(1));
        click(info.findViewById(R.id.scan_text));
        assertEquals("请补充完整的营业执照信息", ShadowToast.getTextOfLatestToast());

        // Storage permissions are granted first, so the tap on blis_img starts the album activity
        // that pickPhoto reads with getNextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.blis_img));
        pickPhoto(info);
        // blis_doc_url is a private field read by reflection. It becomes non-null once the image
        // upload has finished, and that gates the end-date step.
        waitUntil(() -> ReflectionHelpers.getField(info, "blis_doc_url") != null);
        // The start is yesterday and the end is 100 days after today. The label counts from today,
        // so it reads 剩余100天过期.
        pickDate(info.findViewById(R.id.blis_end_time), LocalDate.now().plusDays(100));
        click(info.findViewById(R.id.scan_text));
        TextView days = info.findViewById(R.id.blis_day_time);
        waitUntil(() -> "剩余100天过期".equals(days.getText().toString()) && days.getVisibility() == View.VISIBLE);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved licence of merchant 4 points at files/1.jpg under the backend base URL, and
        // the upload store holds that file. Together these show the image was uploaded before the
        // licence was saved.
        JSONObject saved = backend.find("licences", "merchant_id", 4);
        assertEquals(backend.url() + "files/1.jpg", saved.getString("doc_url"));
        assertNotNull(backend.uploads.get("files/1.jpg"));
        assertEquals(LocalDate.now().plusDays(100).toString(), saved.getString("end_time"));
    }

    @Test
    public void endBeforeStartIsRefusedForEitherLicence() {
        MerchantActivity list = open(R.id.clain_merchant, MerchantActivity.class);
        waitUntil(() -> shown(list, "鲜丰蔬菜") != null);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MerchantInfoActivity info = next(list, MerchantInfoActivity.class);
        // Waiting for cfs_end_time ensures the merchant's existing licence dates have loaded
        // before they are overwritten.
        waitUntil(() -> "2043-06-01".equals(text(info, R.id.cfs_end_time)));
        // A safety-licence end set before its start is refused with the safety-licence message. A
        // bad business-licence end then gets the business-licence message, so each licence is
        // checked on its own.
        pickDate(info.findViewById(R.id.cfs_end_time), LocalDate.of(2023, 5, 1));
        click(info.findViewById(R.id.scan_text));
        assertEquals("请选择正确的安全许可证起始日期", ShadowToast.getTextOfLatestToast());
        pickDate(info.findViewById(R.id.blis_end_time), LocalDate.of(2022, 12, 1));
        click(info.findViewById(R.id.scan_text));
        assertEquals("请选择正确的营业执照起始日期", ShadowToast.getTextOfLatestToast());
        // Licence doc 1 still ends on 2043-01-01, so neither refused save reached the backend.
        assertEquals("2043-01-01", backend.find("licences", "doc_id", 1).getString("end_time"));
    }

    @Test
    public void handledAlarmShowsItsRemark() {
        DeviceActivity screen = open(R.id.clain_d, DeviceActivity.class);
        waitUntil(() -> "(2)".equals(text(screen, R.id.content_text)) && shown(screen, "去处理") != null);
        click(shown(screen, "去处理"));
        Dialog handle = ShadowDialog.getLatestDialog();
        ((EditText) handle.findViewById(R.id.device_info_edit)).setText("已更换电池");
        // Submitting the remark must close the dialog, remove the 去处理 button and set alarm 1's
        // state to "1" in the backend.
        click(handle.findViewById(R.id.device_btn));
        waitUntil(() -> !handle.isShowing() && shown(screen, "去处理") == null);
        assertEquals("1", backend.find("device_alarms", "info_id", 1).getString("state"));

        // Tapping the handled row's type opens a second dialog. The wait compares against the
        // first dialog because getLatestDialog returns that one until the new dialog exists.
        click(((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_info_type));
        waitUntil(() -> ShadowDialog.getLatestDialog() != handle);
        EditText remark = ShadowDialog.getLatestDialog().findViewById(R.id.device_info_edit);
        assertEquals("已更换电池", remark.getText().toString());
        assertFalse(remark.isEnabled());

        // device_none switches the list to a single row, device SC-1003.
        click(screen.findViewById(R.id.device_none));
        waitUntil(() -> shown(screen, "设备:SC-1003") != null && "(1)".equals(text(screen, R.id.content_text)));
    }

    @Test
    public void merchantCodeListsItsOrdersByDate() {
        ScanActivity scan = scanMerchant();
        assertEquals("城东农贸市场", text(scan, R.id.merchant_add));
        // Starting the range on 2024-03-02 keeps the 2024-03-05 order and drops DD20240301001.
        pickDate(scan.findViewById(R.id.start_time), LocalDate.of(2024, 3, 2));
        waitUntil(() -> shown(scan, "DD20240305002") != null);
        assertNotNull(shown(scan, "2024-03-05 09:10:00"));
        assertNull(shown(scan, "DD20240301001"));
    }

    @Test
    public void productCodeListsItsLinesAndOpensTracePages() {
        backend.find("trace_order_lines", "id", "201").put("productUnitPrice", 8.2);
        ScanActivity scan = scanCode("TM-P-0002");
        waitUntil(() -> shown(scan, "生菜") != null);
        assertEquals("鲜丰蔬菜", text(scan, R.id.merchan_merket));
        assertNotNull(shown(scan, "1.25kg"));
        assertNotNull(shown(scan, "¥8.2"));
        assertNotNull(shown(scan, "¥10.25"));
        click(scan.findViewById(R.id.zz_btn));
        assertEquals(Constants.AOS_URL + "/weixin/gzh/consumer/merchantPhoneInfo.jhtml?mid=1", loaded(next(scan, WebViewActivity.class)));
        click(scan.findViewById(R.id.cj_btn));
        assertEquals(Constants.AOS_URL + "/weixin/gzh/consumer/productChoujianDetail.jhtml?merchant_id=1", loaded(next(scan, WebViewActivity.class)));
        click(((ListView) scan.findViewById(R.id.scan_list_view)).getChildAt(0).findViewById(R.id.info_btn));
        assertEquals(Constants.AOS_URL + "/weixin/gzh/consumer/zhuisuinfo/201.jhtml?m_type=1", loaded(next(scan, WebViewActivity.class)));
    }

    @Test
    public void unknownCodeAsksToScanAgain() {
        ScanActivity scan = scanCode("TM-X-9999");
        // An unknown code gives a toast, leaves no progress dialog showing, and keeps the merchant
        // field empty.
        waitToast("二维码有误，请重新扫描");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(scan, R.id.merchan_merket));
    }

    @Test
    public void orderShowsItsLinesAndWeighingBill() {
        ScanActivity scan = scanMerchant();
        // Moving the start back to 2024-01-01 brings DD20240301001 into the list. The parent of
        // its text view is the row that gets clicked.
        pickDate(scan.findViewById(R.id.start_time), LocalDate.of(2024, 1, 1));
        waitUntil(() -> shown(scan, "DD20240301001") != null);
        click((View) shown(scan, "DD20240301001").getParent());
        OrderInfoActivity order = next(scan, OrderInfoActivity.class);
        waitUntil(() -> shown(order, "芹菜") != null);
        assertNotNull(shown(order, "1.5kg"));
        // 1.5kg at ¥6.0 gives the ¥9.0 line total.
        assertNotNull(shown(order, "¥6.0"));
        assertNotNull(shown(order, "¥9.0"));
        click(order.findViewById(R.id.original_note));
        // The weighing-bill dialog is polled until its WebView exists. That WebView must have
        // loaded the backend's h5/bill page for order 1.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.web_view) != null);
        WebView bill = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals(backend.url() + "h5/bill?order_id=1", shadowOf(bill).getLastLoadedUrl());
    }

    /** Opens 索票索证 from the menu, then the screen behind one of its buttons. */
    private <T extends Activity> T open(int button, Class<T> cls) {
        ClaimActivity claim = claim();
        click(claim.findViewById(button));
        return next(claim, cls);
    }

    /**
     * Each call opens the 索票索证 tile from the admin's menu, so every test starts from a fresh
     * ClaimActivity.
     */
    private ClaimActivity claim() {
        return openTile("admin", "索票索证", ClaimActivity.class);
    }

    /**
     * CAMERA is granted before clain_s is tapped. The code is then delivered to the claim screen,
     * which must start ScanActivity.
     */
    private ScanActivity scanCode(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ClaimActivity claim = claim();
        click(claim.findViewById(R.id.clain_s));
        scan(claim, code);
        return next(claim, ScanActivity.class);
    }

    /** Chooses a market once the first one's list is in; the spinner tells the screen when it is next laid out. */
    private static void choose(Activity screen, int market) {
        waitUntil(() -> !text(screen, R.id.content_text).isEmpty());
        ((Spinner) screen.findViewById(R.id.spinner_view)).setSelection(market, false);
        // The search for an empty string is done only for its layout pass, which makes the spinner
        // report the new selection. Its result is ignored.
        shown(screen, "");
    }

    /** Scans a merchant's code and waits until its header and today's orders are in. */
    private ScanActivity scanMerchant() {
        ScanActivity scan = scanCode("TM-M-0001");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals("鲜丰蔬菜", text(scan, R.id.merchan_merket));
        return scan;
    }

    /**
     * Returns the URL last loaded by the WebView of a WebViewActivity opened from the scan screen.
     */
    private static String loaded(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** Runs the album the screen opened, choosing an image file, and hands its result back. */
    private static void pickPhoto(Activity screen) throws IOException {
        // The album intent the licence screen started is built into a real EasyPhotosActivity. Its
        // own outgoing request is answered with the file's URI. The album's result code and intent
        // are then returned to the licence screen as the answer to that album intent.
        Intent album = shadowOf(screen).getNextStartedActivity();
        EasyPhotosActivity photos = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        File file = new File(screen.getCacheDir(), "licence.jpg");
        // An 8×8 RGB JPEG is written into the cache directory so there is a readable image file to
        // hand back.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(screen).receiveResult(album, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
    }
}
