/*
 * Both menu entries run through one helper that opens the self page, taps the entry, checks the
 * dialog wording, confirms, and expects sign-out both on screen and in the backend's device
 * record.
 */
package com.example.tmapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 and 9: "退出登录" and "注销账户" both confirm, then sign out through login/loginOut. */
public class LogOutTest extends SignedInTest {

    /**
     * The entry is the row's view id, and the question must match the dialog message exactly.
     */
    private void confirmSignsOut(int entry, String question) {
        MenuActivity menu = openSelf("admin");
        click(menu.findViewById(entry));
        // The click shows the dialog at once, so the latest dialog is the confirmation just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString());
        click(dialog.findViewById(R.id.dialogConfirm));
        assertSignedOut(menu);
        // This confirms the sign-out reached the backend: the first device record no longer
        // carries a user_id.
        assertFalse(backend.data().getJSONArray("devices").getJSONObject(0).containsKey("user_id"));
    }

    @Test
    public void logOutReturnsToSignIn() {
        confirmSignsOut(R.id.exit_layout, "您确定要退出应用吗？");
    }

    @Test
    public void deleteAccountDoesTheSame() {
        confirmSignsOut(R.id.usr_del_layout, "删除账户后，所有信息将会被删除。您确定要执行吗？");
    }
}
