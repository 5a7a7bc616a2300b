/*
 * Checks remembered sign-in. A first launch signs in as admin with the remember box checked, which
 * stores the user name through ShareManager. A fresh MainActivity then moves straight on to
 * MenuActivity without the form being filled.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.manager.ShareManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AutoSignInTest extends SignedInTest {

    @Test
    public void laterLaunchGoesStraightToMenu() {
        registerDevice();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.username_edit)).setText("admin");
        ((EditText) first.findViewById(R.id.userpassword_edit)).setText("admin123");
        ((CheckBox) first.findViewById(R.id.login_checkbox)).setChecked(true);
        click(first.findViewById(R.id.login_btn));
        // Sign-in finishes asynchronously, so the test waits for the next activity to be started
        // before it reads the stored name.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals("admin", ShareManager.getString(Constants.USER_NAME));

        next(Robolectric.buildActivity(MainActivity.class).setup().get(), MenuActivity.class);
    }
}
