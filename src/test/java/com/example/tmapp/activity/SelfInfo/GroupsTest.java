/*
 * Tests the group screen reached from the self menu, and RoleActivity opened from a group row. The
 * helpers count adapter rows, fake a vertical drag with a DOWN and an UP event on the refresh
 * layout, and tap a button in a group's row. They also click cells of the module dialog by their
 * sign and confirm that dialog. Tests cover paging and search, creating a group, module settings
 * that shape another user's menu, a permission that stays checked, and per-market cold-chain role
 * assignment.
 */
package com.example.tmapp.activity.SelfInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MenuActivity;
import com.example.tmapp.bean.GroupMouldBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 17–21: "我的" → 分组 (GroupActivity) and RoleActivity. */
public class GroupsTest extends SignedInTest {

    private GroupActivity openGroups() {
        MenuActivity menu = openSelf("admin");
        click(menu.findViewById(R.id.group_layout));
        GroupActivity groups = next(menu, GroupActivity.class);
        // Waiting for the 收费员 row means the groups have loaded.
        waitUntil(() -> shown(groups, "收费员") != null);
        return groups;
    }

    private static int rows(GroupActivity groups) {
        return ((RecyclerView) groups.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Drags the refresh layout by dy pixels, as a finger would. */
    private static void drag(GroupActivity groups, float dy) {
        View layout = groups.findViewById(R.id.refreshLayout);
        // Only a DOWN and an UP are sent, 200 ms apart, moving y from 1000 to 1000 + dy; the
        // paging test drags by -300 to load more and by 300 to refresh.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    private static void tapInRow(GroupActivity groups, String group, int button) {
        // The group name's grandparent is taken as the row that holds its buttons.
        click(((View) shown(groups, group).getParent().getParent()).findViewById(button));
    }

    /** Waits for the module dialog and taps the cell of the given sign. */
    private static AlertDialog toggle(String sign) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = dialog.findViewById(R.id.groud_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Grid items are either top-level ArrayBean entries or nested ListBean entries; both
            // carry a module sign.
            String s = item instanceof GroupMouldBean.ArrayBean ? ((GroupMouldBean.ArrayBean) item).getModule_sign()
                    : ((GroupMouldBean.ArrayBean.ListBean) item).getModule_sign();
            // Every cell whose sign matches is clicked, through a view the adapter builds for that
            // position.
            if (s.equals(sign)) click(grid.getAdapter().getView(i, null, grid).findViewById(R.id.group_moudle_img));
        }
        // Returned so a caller can toggle further cells in the same dialog before confirming.
        return dialog;
    }

    private static void confirm(AlertDialog dialog) {
        click(dialog.findViewById(R.id.ok_btn));
        waitToast("设置成功");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pagesLoadMoreRefreshAndSearch() {
        // Adds nine groups, 组4 to 组12, to the three already seeded, twelve in all: the first page
        // shows 10, loading more gives 12, and a refresh returns to 10.
        for (int i = 4; i <= 12; i++)
            backend.list("roles").add(new JSONObject().fluentPut("id", i).fluentPut("name", "组" + i).fluentPut("modules", new Object[0]));
        GroupActivity groups = openGroups();
        waitUntil(() -> rows(groups) == 10);
        drag(groups, -300);
        waitUntil(() -> rows(groups) == 12);
        drag(groups, 300);
        waitUntil(() -> rows(groups) == 10);
        ((EditText) groups.findViewById(R.id.content_text)).setText("组1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "组1" matches 组10, 组11 and 组12, so three rows.
        waitUntil(() -> rows(groups) == 3);
        assertNotNull(shown(groups, "组10"));
        assertNull(shown(groups, "收费员"));
    }

    @Test
    public void newGroupIsCheckedThenListed() {
        GroupActivity groups = openGroups();
        click(groups.findViewById(R.id.scan_img));
        // The new-group dialog is read at once, without waiting.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.group_info_edit);
        click(dialog.findViewById(R.id.group_btn));
        assertEquals("请输入新建组名", ShadowToast.getTextOfLatestToast());
        name.setText("保 洁");
        click(dialog.findViewById(R.id.group_btn));
        // A name with a space is refused on the screen before any request.
        assertEquals("请输入合法字符", ShadowToast.getTextOfLatestToast());
        name.setText("门卫");
        click(dialog.findViewById(R.id.group_btn));
        waitToast("分组名已存在");
        // The backend refuses the existing name and the dialog stays open for another try.
        assertTrue(dialog.isShowing());
        name.setText("保洁");
        click(dialog.findViewById(R.id.group_btn));
        waitUntil(() -> shown(groups, "保洁") != null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void modulesSetForAGroupMakeItsMenu() {
        GroupActivity groups = openGroups();
        tapInRow(groups, "收费员", R.id.setting_btn);
        toggle("110001");
        // Toggles two modules, then saves them for 收费员.
        confirm(toggle("110002"));
        // clerk is in the 收费员 group, so its menu shows exactly the modules just saved.
        MenuActivity menu = openMenu("clerk");
        waitUntil(() -> shown(menu, "合同管理") != null);
        assertNotNull(shown(menu, "电费预缴"));
        assertNull(shown(menu, "水费预缴"));
    }

    @Test
    public void taskPermissionIsSwitchedOn() {
        GroupActivity groups = openGroups();
        tapInRow(groups, "收费员", R.id.prowed_btn);
        AlertDialog first = toggle("310000");
        confirm(first);
        tapInRow(groups, "收费员", R.id.prowed_btn);
        // Reopening must show a new dialog, built from the saved state.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        GridView grid = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.groud_gridview);
        // The permission switched on and saved is read back as checked in item 0.
        assertTrue(((GroupMouldBean.ArrayBean) grid.getAdapter().getItem(0)).getIs_checked());
    }

    @Test
    public void coldChainRoleIsAssignedPerMarket() {
        GroupActivity groups = openGroups();
        tapInRow(groups, "门卫", R.id.role_btn);
        RoleActivity role = next(groups, RoleActivity.class);
        waitUntil(() -> shown(role, "城西蔬果批发市场") != null);
        click((View) shown(role, "城西蔬果批发市场").getParent());
        waitUntil(() -> shown(role, "出库核检员") != null);
        // Blue marks a role already assigned in the chosen market.
        int blue = role.getResources().getColor(R.color.blue);
        assertEquals(blue, ((TextView) shown(role, "入库核检员")).getCurrentTextColor());
        assertFalse(blue == ((TextView) shown(role, "出库核检员")).getCurrentTextColor());
        click((View) shown(role, "出库核检员").getParent());
        waitToast("已分配出库核检员");
        // After assignment 出库核检员 turns blue as well.
        waitUntil(() -> blue == ((TextView) shown(role, "出库核检员")).getCurrentTextColor());
        // Removes the cold role with roleId 3 from the backend, after which tapping 入库核检员 is
        // refused with 角色不存在.
        backend.list("cold_roles").remove(backend.find("cold_roles", "roleId", 3));
        click((View) shown(role, "入库核检员").getParent());
        waitToast("角色不存在");
    }
}
