/*
 * Tests the change-password screen reached from the self menu, where submit fills the old, new and
 * repeated password and taps submit. One test saves, checks the stored hash, and signs in again
 * with the new password. The other checks that empty, wrong-old and mismatched input are refused
 * on the screen, and that the backend's stored password remains admin123.
 */
package com.example.tmapp.activity.SelfInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MainActivity;
import com.example.tmapp.activity.MenuActivity;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends SignedInTest {

    private ChangPswActivity openScreen() {
        MenuActivity menu = openSelf("admin");
        click(menu.findViewById(R.id.password_layout));
        return next(menu, ChangPswActivity.class);
    }

    private static void submit(ChangPswActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.old_psd)).setText(old);
        ((EditText) screen.findViewById(R.id.new_psd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.new_psd_too)).setText(again);
        click(screen.findViewById(R.id.submit_btn));
    }

    @Test
    public void savedPasswordSignsInNextTime() {
        ChangPswActivity screen = openScreen();
        // "new 456" and "new456 " are both accepted as new456: spaces are removed before
        // comparing, as the stored hash and the later sign-in show.
        submit(screen, "admin123", "new 456", "new456 ");
        waitToast("保存成功");
        // The stored value is the hash of user name and new password, not the plain text.
        assertEquals(AppUtils.passwordHash("admin", "new456"), ShareManager.getString(Constants.USER_PASSWORD));
        assertTrue(screen.isFinishing());
        ShareManager.put(Constants.USER_NAME, "");  // next time: the sign-in screen, as after signing out
        MainActivity signIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.username_edit)).setText("admin");
        ((EditText) signIn.findViewById(R.id.userpassword_edit)).setText("new456");
        ((CheckBox) signIn.findViewById(R.id.login_checkbox)).setChecked(true);
        click(signIn.findViewById(R.id.login_btn));
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        next(signIn, MenuActivity.class);
    }

    @Test
    public void screenChecksStopTheSave() {
        ChangPswActivity screen = openScreen();
        submit(screen, "admin123", "", "new456");
        // Read without waiting: these checks run on the screen, and an empty new password is
        // caught before the old one is checked.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit(screen, "wrong", "new456", "new456");
        assertEquals("输入原密码不正确", ShadowToast.getTextOfLatestToast());
        submit(screen, "admin123", "new456", "new789");
        assertEquals("两次输入新密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
        // No refused submit reached the backend, so the stored password is unchanged.
        assertEquals("admin123", backend.find("users", "account", "admin").getString("password"));
    }
}
