/*
 * Tests 出库核检 for cold-chain orders. It covers the market's order list, registering an order by
 * scanning the order, a porter and a cold store, and releasing a registered order from the list.
 * openScreen grants the camera permission and waits for the list to load. scanOrder scans from the
 * list and returns the info screen it starts. passButton finds an order's row by its number text
 * and returns the row's 出库 button only while that button is visible. Tests read state changes from
 * the button appearing or disappearing, and from whout_state in the backend.
 */
package com.example.tmapp.activity.ClodChain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OutHousTest extends SignedInTest {

    private OutHousActivity openScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OutHousActivity list = openTile("admin", "出库核检", OutHousActivity.class);
        waitUntil(() -> shown(list, "订单号：CK20261205001") != null);
        return list;
    }

    private OutHousScanInfoActivity scanOrder(OutHousActivity list, String code) {
        click(list.findViewById(R.id.scan_btn));
        scan(list, code);
        return next(list, OutHousScanInfoActivity.class);
    }

    /** The 出库 button of the order's row, or null when it is hidden. */
    private static View passButton(OutHousActivity list, String code) {
        // The parent of the order-number text is taken as the row, so the button lookup stays
        // within that one row.
        View row = (View) shown(list, "订单号：" + code).getParent();
        View button = row.findViewById(R.id.tv_outhouse);
        return button.getVisibility() == View.VISIBLE ? button : null;
    }

    @Test
    public void registeredOrderWaitsForPassInTheList() {
        OutHousActivity list = openScreen();
        assertNull(passButton(list, "CK20261205001"));
        OutHousScanInfoActivity info = scanOrder(list, "CK20261205001");
        waitUntil(() -> shown(info, "西兰花") != null);
        // Each field is filled by tapping its layout and then scanning. P1001 fills the porter and
        // 1 fills the cold store.
        click(info.findViewById(R.id.pop_no_layout));
        scan(info, "P1001");
        waitUntil(() -> shown(info, "孙运") != null);
        click(info.findViewById(R.id.ku_no_layout));
        scan(info, "1");
        waitUntil(() -> shown(info, "东区1号冷库") != null);
        click(info.findViewById(R.id.tv_commit));
        waitToast("订单CK20261205001登记成功");
        assertTrue(info.isFinishing());
        // The finished info screen's result code is fed back to the list as the answer to its
        // intent. The list must then show the 出库 button for that order.
        shadowOf(list).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
        waitUntil(() -> passButton(list, "CK20261205001") != null);
    }

    @Test
    public void orderShowsItsGoodsAndPasses() throws Exception {
        OutHousActivity list = openScreen();
        assertNull(shown(list, "订单号：CK20261205002"));  // another market's order
        // CK20261204001 is listed without a visible pass button, so being listed does not by
        // itself make an order releasable.
        assertNull(passButton(list, "CK20261204001"));
        Thread.sleep(300);  // ClickUtil drops a row tap within 300 ms of the last one
        click((View) shown(list, "订单号：CK20261203001").getParent());
        // Tapping the row opens a PopupWindow of the order's goods. Its RecyclerView is measured
        // and laid out at 720 px by hand so that getChildAt returns a row.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView goods = pp.getContentView().findViewById(R.id.rcy_info);
        waitUntil(() -> goods.getAdapter().getItemCount() == 2);
        goods.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        goods.layout(0, 0, 720, goods.getMeasuredHeight());
        assertEquals("冻牛肉", ((TextView) goods.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
        Thread.sleep(300);
        click(passButton(list, "CK20261203001"));
        waitToast("订单CK20261203001已放行");
        waitUntil(() -> passButton(list, "CK20261203001") == null);
        // Releasing the order sets order 4's whout_state to "2" in the backend.
        assertEquals("2", backend.find("cold_orders", "order_id", 4).getString("whout_state"));
    }

    @Test
    public void registerNeedsAllThreeScans() {
        OutHousActivity list = openScreen();
        // Scanning an order that is already registered is refused with a toast, and the test goes
        // on with an unregistered order.
        scanOrder(list, "CK20261203001");
        waitToast("该订单已登记");
        OutHousScanInfoActivity info = scanOrder(list, "CK20261205001");
        waitUntil(() -> shown(info, "西兰花") != null);
        click(info.findViewById(R.id.pop_no_layout));
        scan(info, "P2001");  // another market's porter
        waitToast("未找到该人员");
        click(info.findViewById(R.id.ku_no_layout));
        scan(info, "1");
        waitUntil(() -> shown(info, "东区1号冷库") != null);
        click(info.findViewById(R.id.tv_commit));
        // With the porter lookup failed, commit is refused with 请补充信息.
        assertEquals("请补充信息", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.pop_no_layout));
        // An empty scan result gets its own toast before any lookup.
        scan(info, "");
        assertEquals("扫描失败，扫描结果为空", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // Order 1 stays at whout_state "0" and the info screen stays open, so nothing was
        // registered.
        assertEquals("0", backend.find("cold_orders", "order_id", 1).getString("whout_state"));
    }
}
