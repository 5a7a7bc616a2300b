/*
 * Tests of the sign-in screen against the in-memory backend. signIn registers the device, builds
 * MainActivity, fills in the account and password, ticks the checkbox and taps the button. Each
 * test then checks the screen that was started, the stored values or the toast.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tmapp.BackendTest;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends BackendTest {

    private MainActivity signIn(String account, String password) {
        registerDevice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_edit)).setText(account);
        ((EditText) activity.findViewById(R.id.userpassword_edit)).setText(password);
        ((CheckBox) activity.findViewById(R.id.login_checkbox)).setChecked(true);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void rightAccountOpensMenu() {
        MainActivity activity = signIn("admin", "admin123");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The stored value is AppUtils.passwordHash of the account and password, rather than the
        // typed password itself.
        assertEquals(AppUtils.passwordHash("admin", "admin123"), ShareManager.getString(Constants.USER_PASSWORD));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        MainActivity activity = signIn("admin", "wrong");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast carries the message text from the backend's reply, which arrives
        // asynchronously and so is waited for.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldAsksForBoth() {
        MainActivity activity = signIn("admin", "");
        // This toast is asserted without any wait, so an empty field is refused on the click
        // itself.
        assertEquals("请填写账号或密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
