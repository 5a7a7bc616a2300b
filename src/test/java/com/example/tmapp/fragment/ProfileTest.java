/*
 * Checks the self page for each account kind. The main account sees its name, the account and
 * group entries, and an info screen with role, name, phone and login. The sub-account has those
 * entries hidden. When the backend ends a session, the next request signs the user out with a
 * toast.
 */
package com.example.tmapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MenuActivity;
import com.example.tmapp.activity.SelfInfo.SelfInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends SignedInTest {

    @Test
    public void mainAccountSeesAccountEntriesAndOpensInfo() {
        MenuActivity menu = openSelf("admin");
        // The name arrives from an asynchronous request, so the code waits for it before checking
        // the visibility of the entries.
        waitUntil(() -> text(menu, R.id.self_right_text).equals("王经理"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.account_layout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.group_layout).getVisibility());
        click(menu.findViewById(R.id.self_layout));
        SelfInfoActivity info = next(menu, SelfInfoActivity.class);
        assertEquals("管理员", text(info, R.id.acc_text));
        assertEquals("王经理", text(info, R.id.name_text));
        assertEquals("13800000001", text(info, R.id.phone_text));
        // The login field shows the account name used to sign in.
        assertEquals("admin", text(info, R.id.login_namea_text));
    }

    @Test
    public void subAccountHasNoAccountEntries() {
        MenuActivity menu = openSelf("clerk");
        waitUntil(() -> text(menu, R.id.self_right_text).equals("李收费"));
        // GONE rather than INVISIBLE: the sub-account's entries take no space in the layout.
        assertEquals(View.GONE, menu.findViewById(R.id.account_layout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.group_layout).getVisibility());
    }

    @Test
    public void endedSessionGoesBackToSignInWithKeysAndUserCleared() {
        MenuActivity menu = openMenu("admin");
        waitUntil(() -> shown(menu, "合同管理") != null);
        // Removing user_id from the first device record ends the session on the backend; the
        // screen does not know until its next request.
        backend.data().getJSONArray("devices").getJSONObject(0).remove("user_id");
        // This tap sends a request, which finds the session gone and triggers the sign-out checked
        // below.
        click(menu.findViewById(R.id.merchant_right));
        assertSignedOut(menu);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
