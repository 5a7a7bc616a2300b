/*
 * Tests 入库核检 for cold-chain batches. Scanning a batch code from the home screen opens
 * WarehousInfoActivity, whose commit approves the batch. scan_img opens the history list, which
 * can be searched and opened. scanBatch taps scan, feeds in the code and returns the info screen
 * the home screen starts. Refusals for an already approved batch, another market's batch, an
 * unknown code and an empty scan are read from toasts, from the screen staying open, and from
 * whin_state in the backend.
 */
package com.example.tmapp.activity.ClodChain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WarehousTest extends SignedInTest {

    private WarehousActivity openScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return openTile("admin", "入库核检", WarehousActivity.class);
    }

    private WarehousInfoActivity scanBatch(WarehousActivity home, String code) {
        click(home.findViewById(R.id.scan_btn));
        scan(home, code);
        return next(home, WarehousInfoActivity.class);
    }

    @Test
    public void approvedBatchShowsInHistory() {
        WarehousActivity home = openScreen();
        WarehousInfoActivity info = scanBatch(home, "RK20261201001");
        waitUntil(() -> shown(info, "西兰花") != null);
        // Before approval, the info screen keeps tv_whinState gone.
        assertEquals(View.GONE, info.findViewById(R.id.tv_whinState).getVisibility());
        assertNotNull(shown(info, "鲜丰蔬菜"));
        assertNotNull(shown(info, "5kg/箱"));
        click(info.findViewById(R.id.tv_commit));
        waitToast("批次RK20261201001审核通过");
        // Approval finishes the info screen, and the batch then shows up in the history list.
        assertTrue(info.isFinishing());
        click(home.findViewById(R.id.scan_img));
        WarehousListActivity list = next(home, WarehousListActivity.class);
        waitUntil(() -> shown(list, "批次号：RK20261201001") != null);
    }

    @Test
    public void historySearchesAndOpensABatch() throws Exception {
        WarehousActivity home = openScreen();
        click(home.findViewById(R.id.scan_img));
        WarehousListActivity list = next(home, WarehousListActivity.class);
        waitUntil(() -> shown(list, "批次号：RK20261130001") != null);
        assertNotNull(shown(list, "批次号：RK20261201002"));
        ((EditText) list.findViewById(R.id.et_serch)).setText(" 1130 ");
        // The search term " 1130 " has spaces around it. It must still keep RK20261130001 and drop
        // RK20261201002.
        click(list.findViewById(R.id.tv_serch));
        waitUntil(() -> shown(list, "批次号：RK20261201002") == null);
        Thread.sleep(300);  // ClickUtil drops a row tap within 300 ms of the last one
        click((View) shown(list, "批次号：RK20261130001").getParent());
        WarehousInfoActivity info = next(list, WarehousInfoActivity.class);
        waitUntil(() -> shown(info, "菠菜") != null);
        click(info.findViewById(R.id.tv_commit));
        // A batch opened from history can be committed, and that closes the screen just as for a
        // scanned batch.
        assertTrue(info.isFinishing());
    }

    @Test
    public void refusedCheckKeepsTheScreenAndEmptyScanOpensNothing() {
        WarehousActivity home = openScreen();
        WarehousInfoActivity approved = scanBatch(home, "RK20261201002");
        waitUntil(() -> shown(approved, "冷鲜猪肉") != null);
        click(approved.findViewById(R.id.tv_commit));
        // Committing an already approved batch is refused and the info screen stays open.
        waitToast("该批次已入库，请勿重复审核");
        assertFalse(approved.isFinishing());
        WarehousInfoActivity other = scanBatch(home, "RK20261202001");
        waitUntil(() -> shown(other, "苹果") != null);
        click(other.findViewById(R.id.tv_commit));
        waitToast("该批次不属于本市场");
        // A batch from another market is refused and its whin_state stays "0".
        assertEquals("0", backend.find("cold_batches", "msr_num", "RK20261202001").getString("whin_state"));
        // "RK0" matches no batch. An info screen is still started and reports this with a toast.
        WarehousInfoActivity unknown = scanBatch(home, "RK0");
        waitToast("未找到该批次");
        click(home.findViewById(R.id.scan_btn));
        scan(home, "");
        assertEquals("扫描失败，扫描结果为空", ShadowToast.getTextOfLatestToast());
        // An empty scan is refused with a toast and starts no activity from the home screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
