/*
 * Robolectric tests for the account screen (DebtActivity) reached from the self menu, and for
 * AddUserActivity used to add or edit users. The helpers open the screen and wait for the 收费员
 * group, expand a group by clicking its header row, and tap a button in a user's row. Others fill
 * the form, pick a role, and sign in again through MainActivity after clearing the stored user
 * name. Results are confirmed by signing in as the changed account or by reading the backend's
 * users and roles tables.
 */
package com.example.tmapp.activity.SelfInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MainActivity;
import com.example.tmapp.activity.MenuActivity;
import com.example.tmapp.manager.ShareManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 11–16: "我的" → 账户 (DebtActivity) and AddUserActivity. */
public class AccountsTest extends SignedInTest {

    private DebtActivity openAccounts() {
        MenuActivity menu = openSelf("admin");
        click(menu.findViewById(R.id.account_layout));
        DebtActivity debt = next(menu, DebtActivity.class);
        // Waiting for the 收费员 header means the groups have loaded.
        waitUntil(() -> shown(debt, "收费员") != null);
        return debt;
    }

    /** Taps a collapsed group and waits for the given user among its children. */
    private static void openGroup(DebtActivity debt, String group, String user) {
        ExpandableListView list = debt.findViewById(R.id.expand_listview);
        // shown returns the text view; its parent is taken as the group's row.
        View row = (View) shown(debt, group).getParent();
        // An ExpandableListView expands or collapses a group on an item click at that group's flat
        // position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitUntil(() -> shown(debt, user) != null);
    }

    /** Taps a button in the shown row of the given user. */
    private static void tapInRow(DebtActivity debt, String user, int button) {
        // The button is looked up inside the same row as the user's name.
        click(((View) shown(debt, user).getParent()).findViewById(button));
    }

    private static void fill(AddUserActivity screen, String name, String phone, String account) {
        ((EditText) screen.findViewById(R.id.name_text)).setText(name);
        ((EditText) screen.findViewById(R.id.phone_text)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_namea_text)).setText(account);
    }

    private static void pickRole(AddUserActivity screen, String role) {
        ListView roles = screen.findViewById(R.id.select_list_view);
        // The role list gets its adapter only once the roles have arrived, so the test waits
        // before opening the selector.
        waitUntil(() -> roles.getAdapter() != null);
        click(screen.findViewById(R.id.select_layout));
        // Matches items by toString; if no item matches the role name, nothing is clicked and no
        // error is raised.
        for (int i = 0; i < roles.getAdapter().getCount(); i++)
            if (roles.getAdapter().getItem(i).toString().equals(role)) roles.performItemClick(null, i, i);
    }

    private MenuActivity signIn(String account, String password) {
        // With no stored user name, MainActivity shows its sign-in form, as after signing out.
        ShareManager.put(Constants.USER_NAME, "");
        MainActivity signIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.username_edit)).setText(account);
        ((EditText) signIn.findViewById(R.id.userpassword_edit)).setText(password);
        ((CheckBox) signIn.findViewById(R.id.login_checkbox)).setChecked(true);
        click(signIn.findViewById(R.id.login_btn));
        // The next activity starts only after the backend answers; next then requires a
        // MenuActivity, which is how callers prove a password works.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return next(signIn, MenuActivity.class);
    }

    @Test
    public void groupsShowTheirCountsAndUsers() {
        DebtActivity debt = openAccounts();
        // The 门卫 group's header shows its member count, 1人.
        assertEquals("1人", ((TextView) ((View) shown(debt, "门卫").getParent()).findViewById(R.id.f_pop)).getText().toString());
        openGroup(debt, "收费员", "李收费");
        assertNotNull(shown(debt, "13800000002"));
        // 赵门卫 is in a group that is still collapsed.
        assertNull(shown(debt, "赵门卫"));
    }

    @Test
    public void searchFindsByNameOrPhoneAndCleanGoesBack() {
        DebtActivity debt = openAccounts();
        ((EditText) debt.findViewById(R.id.content_text)).setText("0003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> shown(debt, "赵门卫") != null);
        assertNull(shown(debt, "李收费"));
        // While a search is active the group headers are hidden.
        assertNull(shown(debt, "收费员"));
        click(debt.findViewById(R.id.clean_img));
        // Clearing brings the group headers back with the groups collapsed, so 赵门卫 is hidden
        // again.
        assertNotNull(shown(debt, "收费员"));
        assertNull(shown(debt, "赵门卫"));
    }

    @Test
    public void addedAccountJoinsItsGroupAndSignsIn() {
        DebtActivity debt = openAccounts();
        click(debt.findViewById(R.id.scan_img));
        AddUserActivity add = next(debt, AddUserActivity.class);
        fill(add, "孙新", "13700001234", "sunxin");
        pickRole(add, "门卫");
        click(add.findViewById(R.id.adduser_btn));
        waitUntil(add::isFinishing);
        openGroup(debt, "门卫", "孙新");
        // A new account's password is the last six digits of its phone: 13700001234 gives 001234.
        signIn("sunxin", "001234");
    }

    @Test
    public void addChecksFieldsAndShowsTheRefusedSave() {
        DebtActivity debt = openAccounts();
        click(debt.findViewById(R.id.scan_img));
        AddUserActivity add = next(debt, AddUserActivity.class);
        pickRole(add, "门卫");
        // A name of only a space is refused as empty.
        fill(add, " ", "13700001234", "sunxin");
        click(add.findViewById(R.id.adduser_btn));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "孙新", "", "sunxin");
        click(add.findViewById(R.id.adduser_btn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "孙新", "12700001234", "sunxin");
        click(add.findViewById(R.id.adduser_btn));
        // 12700001234 is refused here while 13700001234 passes.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        fill(add, "孙新", "13700001234", "clerk");
        click(add.findViewById(R.id.adduser_btn));
        waitToast("登录账号已存在");
        // The refused save keeps the screen open and the users table stays at 3.
        assertFalse(add.isFinishing());
        assertEquals(3, backend.list("users").size());
        // With no roles in the backend, opening the add screen again shows the empty-group toast.
        backend.list("roles").clear();
        click(debt.findViewById(R.id.scan_img));
        next(debt, AddUserActivity.class);
        waitToast("查询分组信息为空");
    }

    @Test
    public void editChangesLoginNameAndGroup() {
        DebtActivity debt = openAccounts();
        openGroup(debt, "收费员", "李收费");
        tapInRow(debt, "李收费", R.id.debt_edit);
        AddUserActivity edit = next(debt, AddUserActivity.class);
        TextView role = edit.findViewById(R.id.select_text_value);
        waitUntil(() -> "收费员".equals(role.getText().toString()));
        // In edit mode the name cannot be changed.
        assertFalse(edit.findViewById(R.id.name_text).isFocusable());
        ((EditText) edit.findViewById(R.id.login_namea_text)).setText("clerk2");
        pickRole(edit, "门卫");
        click(edit.findViewById(R.id.adduser_btn));
        waitUntil(edit::isFinishing);
        openGroup(debt, "门卫", "李收费");
        // User 2, 李收费, now has clerk2 as login name.
        assertEquals("clerk2", backend.find("users", "id", 2).getString("account"));
    }

    @Test
    public void resetPasswordShowsTheDefaultThatSignsIn() {
        DebtActivity debt = openAccounts();
        openGroup(debt, "收费员", "李收费");
        tapInRow(debt, "李收费", R.id.debt_psw);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The reset default follows the same rule as for new accounts: 李收费's phone 13800000002
        // ends in 000002.
        assertEquals("000002", ((TextView) dialog.findViewById(R.id.alert_text)).getText().toString());
        signIn("clerk", "000002");
    }

    @Test
    public void chosenMarketsBecomeTheAccountsMarkets() {
        DebtActivity debt = openAccounts();
        openGroup(debt, "收费员", "李收费");
        tapInRow(debt, "李收费", R.id.debt_choose);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView markets = dialog.findViewById(R.id.user_merket_listview);
        assertEquals(2, markets.getAdapter().getCount());
        View first = markets.getAdapter().getView(0, null, markets);
        // The first market starts unchecked, so clicking it adds that market.
        assertFalse(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        click(first.findViewById(R.id.checkbox));
        click(dialog.findViewById(R.id.ok_btn));
        waitUntil(() -> !dialog.isShowing());
        MenuActivity menu = signIn("clerk", "clerk123");
        Spinner spinner = menu.findViewById(R.id.spinner_view);
        waitUntil(() -> spinner.getAdapter() != null);
        // After saving, clerk's market spinner lists two markets.
        assertEquals(2, spinner.getCount());
    }
}
