/*
 * Starts MainActivity on a fresh BackendTest setup with no signed-in user. It checks that a
 * "Forbidden" refusal is shown as a toast both when the screen opens and when signing in with
 * saved-login checked. Afterwards no user number may be stored, the sign-in screen must stay open,
 * and no other activity may have been started.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tmapp.BackendTest;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.manager.ShareManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class KeyExchangeTest extends BackendTest {

    @Test
    public void freshInstallShowsRefusalOnOpenAndOnSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly one toast: the refusal that comes on opening, before any sign-in.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Forbidden", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.username_edit)).setText("admin");
        ((EditText) activity.findViewById(R.id.userpassword_edit)).setText("admin123");
        ((CheckBox) activity.findViewById(R.id.login_checkbox)).setChecked(true);
        activity.findViewById(R.id.login_btn).performClick();
        // The second toast comes from the sign-in attempt.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Forbidden", ShadowToast.getTextOfLatestToast());
        // U_NO is still empty, so the refused sign-in stored nothing.
        assertEquals("", ShareManager.getString(Constants.U_NO));
        assertFalse(activity.isFinishing());
        // No activity was started, so the menu never opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
