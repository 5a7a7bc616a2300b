/*
 * Robolectric tests for the water and electricity prepayment screens and the bill list. pick types
 * a merchant name, moves focus away, chooses the only entry in the dialog that opens, and waits
 * for the unit price. volume enters an amount and gives the main looper one second so the total
 * appears, and pay submits and returns the FeeTypeActivity result screen. The tests read toasts,
 * shown text and the fee_prices, merchants and fee_bills tables to check totals, validation
 * messages, server refusals, and list filtering by dates, a radio button and a search term.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

public class FeeTest extends SignedInTest {

    @Test
    public void waterBillIsSentAndListedWithItsTotal() {
        WaterFeeActivity screen = openTile("admin", "水费预缴", WaterFeeActivity.class);
        pick(screen, "老刘", "3.5");
        assertEquals("刘强", text(screen, R.id.merchant_user_name));
        // 12 units at a unit price of 3.5 gives 42, shown as ￥42.00.
        assertEquals("￥42.00", volume(screen, "12"));
        assertEquals("水费账单发送成功", text(pay(screen), R.id.fee_type_text));
        click(screen.findViewById(R.id.scan_img));
        FeeListActivity list = next(screen, FeeListActivity.class);
        waitUntil(() -> shown(list, "￥42.00") != null);
        assertEquals(2, count(list));
        assertEquals("未支付", text(list.findViewById(R.id.recycler_view), R.id.fee_item_pay));
    }

    @Test
    public void waterChecksAndRefusedBills() {
        WaterFeeActivity screen = openTile("admin", "水费预缴", WaterFeeActivity.class);
        click(screen.findViewById(R.id.pay_btn));
        // Read straight after the click with no wait, so this check and the two after it run
        // before any backend reply.
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.serch_name)).setText("老刘");
        click(screen.findViewById(R.id.pay_btn));
        assertEquals("请搜索商铺信息", ShadowToast.getTextOfLatestToast());
        // Without a looked-up price, entering a volume yields the price toast instead of a total.
        volume(screen, "12");
        assertEquals("请查询商铺水费单价", ShadowToast.getTextOfLatestToast());
        pick(screen, "老刘", "3.5");
        ((EditText) screen.findViewById(R.id.water_weight)).setText("");
        click(screen.findViewById(R.id.pay_btn));
        assertEquals("请输入缴纳量", ShadowToast.getTextOfLatestToast());
        // 单价在查询后调整：服务端按现价核对总额，答 5001
        backend.find("fee_prices", "wa_el_id", 3).put("wa_el_fee", "4");
        // The screen still holds 3.5, so its total of 42.00 differs from what the server gets at
        // the new price of 4 (48.00).
        volume(screen, "12");
        click(screen.findViewById(R.id.pay_btn));
        waitToast("单价已调整，请重新查询商铺单价");
        // 重新查询后按新价发送，商户没有绑定微信：答 5000，转到发送失败页
        backend.find("merchants", "merchant_id", 2).put("openid", "");
        // The second lookup must now show the adjusted price, written as 4.0.
        pick(screen, "老刘", "4.0");
        // 12 × 4.0 = 48, shown as ￥48.00.
        assertEquals("￥48.00", volume(screen, "12"));
        assertEquals("水费账单发送失败", text(pay(screen), R.id.fee_type_text));
        assertEquals(4, backend.list("fee_bills").size());
    }

    @Test
    public void electricityBillIsSent() {
        ElectFeeActivity screen = openTile("admin", "电费预缴", ElectFeeActivity.class);
        pick(screen, "老刘", "0.85");
        // 100 × 0.85 = 85, shown as ￥85.00.
        assertEquals("￥85.00", volume(screen, "100"));
        FeeTypeActivity result = pay(screen);
        assertEquals("电费账单发送成功", text(result, R.id.fee_type_text));
        assertEquals("老刘猪肉", text(result, R.id.content_text));
    }

    @Test
    public void billListFilters() {
        WaterFeeActivity water = openTile("admin", "水费预缴", WaterFeeActivity.class);
        click(water.findViewById(R.id.scan_img));
        FeeListActivity list = next(water, FeeListActivity.class);
        waitUntil(() -> shown(list, "鲜丰蔬菜") != null && shown(list, "老刘猪肉") != null);
        assertEquals(2, count(list));
        pickDate(list.findViewById(R.id.fee_start_time), LocalDate.of(2026, 12, 1));
        pickDate(list.findViewById(R.id.fee_end_time), LocalDate.of(2026, 11, 30));
        click(list.findViewById(R.id.btn_ok));
        // A start of Dec 1 after an end of Nov 30 is refused locally, so the toast is read without
        // waiting.
        assertEquals("请选择正确的起始日期", ShadowToast.getTextOfLatestToast());
        pickDate(list.findViewById(R.id.fee_start_time), LocalDate.of(2026, 11, 1));
        // With Nov 1 to Nov 30 only the 老刘猪肉 bill stays in the list.
        filter(list);
        waitUntil(() -> shown(list, "鲜丰蔬菜") == null);
        assertEquals(1, count(list));
        assertNotNull(shown(list, "老刘猪肉"));
        pickDate(list.findViewById(R.id.fee_start_time), LocalDate.of(2026, 10, 1));
        // With the start moved to Oct 1 and the radio button toggled, 老刘猪肉 drops out and the first
        // remaining row shows ￥35.00.
        click(list.findViewById(R.id.radio_rbtn));
        filter(list);
        waitUntil(() -> shown(list, "老刘猪肉") == null);
        assertEquals("￥35.00", text(list.findViewById(R.id.recycler_view), R.id.fee_item_money));
        ((EditText) list.findViewById(R.id.fee_list_serch)).setText("老刘");
        // The search text gets one second of looper time before filtering, as volume does for the
        // amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        filter(list);
        // Nothing matches the combined filter, so the empty-list toast appears and no rows remain.
        waitToast("商户列表为空");
        assertEquals(0, count(list));
    }

    /** 输入名称后离开输入框，在弹出的名单里选第一个，等单价出现 */
    private static void pick(Activity screen, String name, String price) {
        // Kept so the wait below detects a newly opened dialog rather than one left over from an
        // earlier pick.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        EditText search = screen.findViewById(R.id.serch_name);
        // The name field takes focus before typing, so moving focus to water_weight next is a real
        // focus loss.
        search.requestFocus();
        search.setText(name);
        screen.findViewById(R.id.water_weight).requestFocus();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ListView names = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listname_view);
        // Exactly one match is expected; with more, choosing index 0 would be ambiguous.
        assertEquals(1, names.getCount());
        names.performItemClick(null, 0, 0);
        // The price is compared as shown text, so callers pass it formatted as the screen prints
        // it, e.g. "3.5" or "4.0".
        waitUntil(() -> price.equals(text(screen, R.id.water_money)));
    }

    /** 输入用量，等 1 秒后算出的总额 */
    private static String volume(Activity screen, String value) {
        ((EditText) screen.findViewById(R.id.water_weight)).setText(value);
        // Moves the paused main looper clock ahead one second so that work posted after the text
        // change runs before the total is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(screen, R.id.money_text);
    }

    private static FeeTypeActivity pay(Activity screen) {
        click(screen.findViewById(R.id.pay_btn));
        // The result screen starts only after the backend answers, so the test waits for the start
        // intent.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, FeeTypeActivity.class);
    }

    /**
     * Taps OK and checks only that the date check did not refuse; callers then wait for the list
     * itself.
     */
    private static void filter(Activity list) {
        // Clears earlier toasts so the assert below sees only what this click caused.
        ShadowToast.reset();
        click(list.findViewById(R.id.btn_ok));
        // the list's own answer may already have come, with its "商户列表为空"
        assertNotEquals("请选择正确的起始日期", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the adapter count, so rows scrolled off screen count as well.
     */
    private static int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /**
     * Searches under any view, which the tests use to read the first matching row inside a
     * RecyclerView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
