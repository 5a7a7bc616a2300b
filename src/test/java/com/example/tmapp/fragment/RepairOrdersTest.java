/*
 * Drives the repair screen PropertyActivity, opened from the admin's home tile, through its three
 * order tabs: unaccepted (ProNoFragment), in progress (ProItsFragment) and finished
 * (ProOkFragment). Each test sets up states by editing repair_orders rows in the inherited
 * backend. It then clicks a tab or a row's action button and waits for the list to reach an
 * expected size, so the asserted counts rest on the rows the backend starts with. The helpers find
 * the tab's RecyclerView among the attached fragments and lay the window out before reading rows,
 * because view holders exist only for laid-out rows.
 */
package com.example.tmapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.TtFruit.PropertyActivity;
import com.example.tmapp.activity.TtFruit.PropertyInfoActivity;
import com.example.tmapp.activity.TtFruit.ServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class RepairOrdersTest extends SignedInTest {

    @Test
    public void acceptedOrderMovesToTheNextTab() {
        PropertyActivity screen = open();
        // The list fills after a reply, so the test waits for both unaccepted orders before
        // clicking the first.
        waitUntil(() -> count(screen, ProNoFragment.class) == 2);
        click(button(screen, ProNoFragment.class, 0));
        // Accepting row 0 takes it off this tab: the count drops from 2 to 1 along with the
        // success toast.
        waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()) && count(screen, ProNoFragment.class) == 1);
        // 另一人先接了剩下的单
        backend.find("repair_orders", "id", 2).put("orderState", 1);
        // The remaining row is still on screen, so the click goes through, but the backend now
        // reports the order as taken.
        click(button(screen, ProNoFragment.class, 0));
        waitToast("该订单已被接单");
        click(screen.findViewById(R.id.pro_its));
        // Three rows are expected: the two in-progress orders the other tests start with, plus the
        // one accepted above.
        waitUntil(() -> count(screen, ProItsFragment.class) == 3);
        assertEquals("扫码抵达", button(screen, ProItsFragment.class, 0).getText().toString());
    }

    @Test
    public void arrivalIsConfirmedByScanningTheMerchant() {
        PropertyActivity screen = open();
        click(screen.findViewById(R.id.pro_its));
        waitUntil(() -> count(screen, ProItsFragment.class) == 2);
        click(button(screen, ProItsFragment.class, 0));
        // 首次扫码先要相机权限，允许后直接打开扫码
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(screen, "1");
        // Merchant 1 is not the order's merchant, so the scan is refused and the button keeps its
        // state for a second try.
        waitToast("所扫商户与报修商户不符");
        click(button(screen, ProItsFragment.class, 0));
        scan(screen, "2");
        // Scanning merchant 2 moves the row on to its repair-confirmation step.
        waitUntil(() -> "维修确认".equals(button(screen, ProItsFragment.class, 0).getText().toString()));
    }

    @Test
    public void completedRepairIsListedAsFinished() {
        PropertyActivity screen = open();
        click(screen.findViewById(R.id.pro_its));
        waitUntil(() -> count(screen, ProItsFragment.class) == 2);
        // Row 1's button opens ServiceActivity through an intent instead of the scanner, so the
        // test catches that intent.
        click(button(screen, ProItsFragment.class, 1));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Robolectric does not launch started activities, so ServiceActivity is built by hand from
        // the captured intent.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        waitUntil(() -> "鲜丰蔬菜".equals(text(service, R.id.merchant_name)));
        assertEquals("王经理", text(service, R.id.user));
        click(service.findViewById(R.id.tv_commit));
        // Submitting checks the fee choice first and the amount second, which is why each message
        // appears in turn.
        assertEquals("请选择维修费", ShadowToast.getTextOfLatestToast());
        click(service.findViewById(R.id.iv_ffcheck));
        click(service.findViewById(R.id.tv_commit));
        assertEquals("请输入维修费", ShadowToast.getTextOfLatestToast());
        ((EditText) service.findViewById(R.id.et_money)).setText("150.5");
        click(service.findViewById(R.id.tv_commit));
        waitUntil(service::isFinishing);
        // The service's result code is handed back to the screen by hand; that result is what
        // refreshes the in-progress list down to one row.
        shadowOf(screen).receiveResult(intent, shadowOf(service).getResultCode(), null);
        waitUntil(() -> count(screen, ProItsFragment.class) == 1);
        click(screen.findViewById(R.id.pro_ok));
        waitUntil(() -> count(screen, ProOkFragment.class) == 1);
        assertEquals("已解决", button(screen, ProOkFragment.class, 0).getText().toString());
        click(button(screen, ProOkFragment.class, 0));
        PropertyInfoActivity info = next(screen, PropertyInfoActivity.class);
        // The fee typed on the service screen, 150.5, comes back on the finished order's detail
        // page.
        waitUntil(() -> "150.5".equals(text(info, R.id.fee)));
    }

    @Test
    public void finishedRepairsByPeriodAndTheirDetail() {
        LocalDate today = LocalDate.now();
        // Order 6 is stamped with the current time, so it falls in the default period.
        backend.find("repair_orders", "id", 6).put("sTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Order 7 is dated 1 January of this year, so it shares the current month with order 6
        // only in January.
        backend.find("repair_orders", "id", 7).put("sTime", today.withDayOfYear(1) + " 08:00:00");
        PropertyActivity screen = open();
        click(screen.findViewById(R.id.pro_ok));
        // In January both orders are in the current month, giving 2; in any other month, for
        // example March, only order 6 counts, giving 1.
        waitUntil(() -> count(screen, ProOkFragment.class) == (today.getMonthValue() == 1 ? 2 : 1));
        click(screen.findViewById(R.id.tvChangeDate));
        // The period chooser is a popup window whose list has the id text1; it is found through
        // the application shadow.
        RecyclerView periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text1);
        // The popup's list is never laid out by the test host, so its view holders would otherwise
        // be null.
        layout(periods);
        click(periods.findViewHolderForAdapterPosition(2).itemView);
        // The third period must span both 1 January and today, since both orders are then listed.
        waitUntil(() -> count(screen, ProOkFragment.class) == 2);
        click(button(screen, ProOkFragment.class, 1));
        PropertyInfoActivity info = next(screen, PropertyInfoActivity.class);
        waitUntil(() -> "需更换防水层，已报市场统一维修".equals(text(info, R.id.no_info)));
        assertEquals("未解决", text(info, R.id.tv_wx));
    }

    private PropertyActivity open() {
        return openTile("admin", "物业报修", PropertyActivity.class);
    }

    /**
     * Searches the attached fragments for the requested tab; a tab that is not shown fails with
     * its class name instead of a NullPointerException.
     */
    private static RecyclerView list(PropertyActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static int count(PropertyActivity screen, Class<? extends Fragment> tab) {
        // Counts the adapter's items, so rows that are off screen or not yet bound are included.
        return list(screen, tab).getAdapter().getItemCount();
    }

    /** The row's action button (tv_wx), after the list is laid out. */
    private static TextView button(PropertyActivity screen, Class<? extends Fragment> tab, int row) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the whole
        // window is measured first.
        layout(screen.getWindow().getDecorView());
        return list(screen, tab).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_wx);
    }

    private static void layout(View root) {
        // An exact size of 720 by 5000 pixels is tall enough for every row these tests read to be
        // bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 5000);
    }
}
