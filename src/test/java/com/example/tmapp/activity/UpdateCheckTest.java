/*
 * Checks the update check that runs when MainActivity starts, against the test backend. With no
 * newer version listed, the check only writes an XUpdate log line: no dialog, no toast, and
 * nothing under the TmApplication tag. Once a version record is added, a second launch shows a
 * prompt whose title and message come from that record's version_name and content.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class UpdateCheckTest extends BackendTest {

    @Test
    public void newerVersionPromptsAndNoneStaysQuiet() {
        registerDevice();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check finishes asynchronously, so the code waits for its log line first; otherwise
        // the null dialog and toast assertions would pass before the check had even run.
        waitUntil(() -> !ShadowLog.getLogsForTag("XUpdate").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("XUpdate").get(0).msg.startsWith("2004"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowLog.getLogsForTag("TmApplication").isEmpty());

        // The second launch reads this record: its version_name appears in the dialog title after
        // the fixed prefix, and its content becomes the message.
        backend.list("versions").add(new JSONObject().fluentPut("app_category", 1).fluentPut("version_code", 2)
                .fluentPut("version_name", "1.1").fluentPut("content", "修复已知问题")
                .fluentPut("apk_url", backend.url() + "tmapp.apk"));
        // A new activity is built so the check runs again from scratch; the first activity is not
        // reused.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(prompt).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(prompt).getMessage().toString());
    }
}
