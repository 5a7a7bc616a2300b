/*
 * Opens the feedback screen from the self menu, sends a text, and checks the success toast and
 * that the input was emptied.
 */
package com.example.tmapp.activity.SelfInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FeedbackTest extends SignedInTest {

    @Test
    public void sentFeedbackIsConfirmedAndCleared() {
        MenuActivity menu = openSelf("admin");
        click(menu.findViewById(R.id.back_layout));
        FkActivity screen = next(menu, FkActivity.class);
        EditText edit = screen.findViewById(R.id.edit);
        edit.setText("称重台秤不准");
        click(screen.findViewById(R.id.ok_btn));
        // No waitToast here; the two seconds of looper time must cover the backend reply before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());
    }
}
