/*
 * Tests of the inspection screens run as signed-in users against the in-memory backend. They cover
 * the task list, scanning a task's landmark, recording normal or abnormal results, the record list
 * and its filters, resolving abnormal records, and creating and editing tasks. openTasks stores
 * whether the account is an admin, opens the task tile and waits for its first rows; scanTask,
 * fromDialog and openRecords build on it to reach the other screens. Views are found by their
 * shown text, and row climbs from such a view to its RecyclerView item so that buttons on that row
 * can be clicked. Several steps sleep 300 ms because the app drops a tap that comes too soon after
 * the last one.
 */
package com.example.tmapp.activity.TtFruit;

import static com.example.tmapp.activity.TtFruit.LandMarkTest.find;
import static com.example.tmapp.activity.TtFruit.LandMarkTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.AppUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

public class InSpectionTest extends SignedInTest {

    @Test
    public void filtersFollowTheRole() throws Exception {
        InSpectionTaskActivity admin = openTasks("admin");
        // Admins get the task_clist filter bar, and the draft 配电箱 task shows its edit button.
        assertEquals(View.VISIBLE, admin.findViewById(R.id.task_clist).getVisibility());
        assertEquals(View.VISIBLE, row(admin, "配电箱").findViewById(R.id.tv_change).getVisibility());
        // The task_list filter swaps the draft for the 消防栓 task, whose users are listed joined by
        // a comma and whose row offers a scan button.
        click(admin.findViewById(R.id.task_list));
        waitUntil(() -> shown(admin, "消防栓") != null && shown(admin, "配电箱") == null);
        assertTrue(shown(admin, "赵巡检,钱保安") != null);
        assertEquals(View.VISIBLE, row(admin, "消防栓").findViewById(R.id.tv_scan).getVisibility());
        admin.finish();

        // Adds module 15 to role 2 so that the clerk's menu offers the task tile.
        backend.find("roles", "id", 2).getJSONArray("modules").add(15);
        Thread.sleep(300);  // ClickUtil drops a tile tap within 300 ms of the last one
        InSpectionTaskActivity clerk = openTasks("clerk");
        // Non-admins get no filter bar, and the clerk sees only their own task.
        assertEquals(View.GONE, clerk.findViewById(R.id.task_clist).getVisibility());
        assertTrue(shown(clerk, "孙巡检") != null);
        click(clerk.findViewById(R.id.task_no));
        // The unfinished filter leaves the clerk's list empty.
        waitUntil(() -> ((RecyclerView) clerk.findViewById(R.id.rcy)).getAdapter().getItemCount() == 0);
        click(clerk.findViewById(R.id.scan_img));
        // For the clerk, scan_img opens the record list for market 2 directly rather than the
        // admin's choice dialog.
        assertEquals("2", next(clerk, InSpectionListActivity.class).getIntent().getStringExtra("market_id"));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        InSpectionTaskActivity tasks = openTasks("admin");
        // Waits out the app's quick-tap guard before tapping the row button.
        Thread.sleep(300);
        // Deleting first asks in a dialog; only after confirming does the list empty and patrol 2
        // leave the backend.
        click(row(tasks, "配电箱").findViewById(R.id.iv_close));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您确定要删除吗？") != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        waitUntil(() -> ((RecyclerView) tasks.findViewById(R.id.rcy)).getAdapter().getItemCount() == 0);
        assertNull(backend.find("patrols", "id", 2));
    }

    @Test
    public void scanOnlyTheTasksLandmarksThenRecordNormal() throws Exception {
        InSpectionTaskActivity tasks = openTasks("admin");
        click(tasks.findViewById(R.id.task_list));
        waitUntil(() -> shown(tasks, "消防栓") != null);
        Thread.sleep(300);
        click(row(tasks, "消防栓").findViewById(R.id.tv_scan));
        // Without camera permission, the scan button starts the system permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(tasks).getNextStartedActivity().getAction());
        // Answers that request as denied, using code 1000, which leads to the toast pointing to
        // the settings.
        tasks.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("相机权限已被禁止,请在设置中打开", ShadowToast.getTextOfLatestToast());

        // LM3 is not a landmark of this task, so the scan ends with a toast and nothing opens.
        scanTask(tasks, "LM3");
        waitToast("该地标不在本巡检任务内");
        assertNull(shadowOf(tasks).getNextStartedActivity());

        // LM2 belongs to the task, so the inspection screen opens with that landmark's name,
        // number and contact person.
        InSpectionInfoActivity info = scanTask(tasks, "LM2");
        waitUntil(() -> "北门消防栓".equals(text(info, R.id.ins_ads)));
        assertEquals("1002", text(info, R.id.ins_num));
        assertEquals("王经理", text(info, R.id.ins_peop));
        // Recording a normal result finishes the screen and saves a record with state 0 under
        // publish id 2.
        click(info.findViewById(R.id.ins_none));
        waitUntil(info::isFinishing);
        JSONObject record = backend.find("patrol_records", "landmark", 2);
        assertEquals(0, record.getIntValue("state"));
        assertEquals("2", record.getString("publishId"));

        // every landmark of the round is inspected: the task leaves the unfinished filter
        click(tasks.findViewById(R.id.task_no));
        waitUntil(() -> ((RecyclerView) tasks.findViewById(R.id.rcy)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void abnormalNeedsADescriptionAndKeepsThePhoto() throws Exception {
        // scanTask returns null when a scan is refused, so this line relies on LM1 belonging to
        // the task.
        InSpectionInfoActivity info = scanTask(openTasks("admin"), "LM1");
        waitUntil(() -> "东门消防栓".equals(text(info, R.id.ins_ads)));
        click(info.findViewById(R.id.ins_error));
        // Choosing abnormal shows the description section, and submitting with no description is
        // refused with a toast.
        assertEquals(View.VISIBLE, info.findViewById(R.id.linear_layout).getVisibility());
        click(info.findViewById(R.id.tv_error));
        assertEquals("请输入异常描述", ShadowToast.getTextOfLatestToast());

        // Granting storage permissions lets the image button start the photo picker without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.ins_img));
        File photo = new File(info.getCacheDir(), "leak.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x30 JPEG to the cache directory so that the screen can read the
            // picked file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(photo.getPath()));
        // Returns the file to the screen under the extra key that EasyPhotos uses for its results,
        // as the picker would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // The screen logs onFinished: when it is done with the photo, and the test waits for that
        // log line before submitting.
        waitUntil(() -> ShadowLog.getLogsForTag("InSpectionInfoActivity").stream().anyMatch(l -> l.msg.equals("onFinished:")));
        ((EditText) info.findViewById(R.id.et_ins_error)).setText("栓体锈蚀");
        click(shown(info, "已处理"));
        waitUntil(info::isFinishing);
        // The new record is the third in the table. Pressing the processed button gives it state 1
        // and disposeState 1, and its photo URL minus the backend base URL names an uploaded file.
        JSONObject record = backend.list("patrol_records").getJSONObject(2);
        assertEquals("栓体锈蚀", record.getString("abnormalDesc"));
        assertEquals(1, record.getIntValue("state"));
        assertEquals(1, record.getIntValue("disposeState"));
        assertTrue(backend.uploads.containsKey(record.getString("abnormalUrl").replace(backend.url(), "")));
    }

    @Test
    public void recordsFilterByNumberTypeAndDates() throws Exception {
        // Adds a normal record for landmark 3 stamped with today's date, so the list holds two
        // records of different days to filter.
        backend.list("patrol_records").add(new JSONObject().fluentPut("id", 3).fluentPut("market_id", 1).fluentPut("publishId", "3")
                .fluentPut("landmark", 3).fluentPut("user_id", 1).fluentPut("cTime", AppUtils.getYMD() + " 08:00:00").fluentPut("state", 0).fluentPut("disposeState", 0));
        InSpectionListActivity records = openRecords();
        RecyclerView rcy = records.findViewById(R.id.rcy);
        waitUntil(() -> rcy.getAdapter().getItemCount() == 2);
        assertTrue(shown(records, "巡检正常") != null && shown(records, "异常未解决") != null);

        click(records.findViewById(R.id.scan_img));
        // Applying the filters with their default values keeps only the record stamped today, the
        // one added above.
        click(records.findViewById(R.id.btn_ok));
        waitUntil(() -> rcy.getAdapter().getItemCount() == 1 && shown(records, "A区配电箱") != null);

        // An earlier start date together with number 1001 selects the 东门消防栓 record instead.
        pickDate(records.findViewById(R.id.start_time), LocalDate.of(2026, 11, 30));
        ((EditText) records.findViewById(R.id.et_num)).setText("1001");
        click(records.findViewById(R.id.btn_ok));
        waitUntil(() -> rcy.getAdapter().getItemCount() == 1 && shown(records, "东门消防栓") != null);

        click(records.findViewById(R.id.choose_lmtypename));
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The type popup lists two landmark types.
        assertEquals(2, ((RecyclerView) types.findViewById(R.id.text1)).getAdapter().getItemCount());

        // An end date earlier than the start date is refused with a toast at once.
        pickDate(records.findViewById(R.id.end_time), LocalDate.of(2026, 11, 29));
        click(records.findViewById(R.id.btn_ok));
        assertEquals("请选择正确的起始日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resolvedAbnormalShowsAsResolved() throws Exception {
        InSpectionListActivity records = openRecords();
        waitUntil(() -> shown(records, "异常未解决") != null);
        // Waits out the quick-tap guard so that the row's button click is accepted.
        Thread.sleep(300);
        click(shown(records, "处理异常"));
        InSErrorActivity solve = next(records, InSErrorActivity.class);
        assertEquals("阀门漏水", text(solve, R.id.ins_error));
        // Submitting without a handling note is refused.
        click(solve.findViewById(R.id.tv_commit));
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) solve.findViewById(R.id.et_dispose)).setText("已更换阀门");
        click(solve.findViewById(R.id.tv_commit));
        waitUntil(solve::isFinishing);
        // Restarting the list screen makes it reload, so the record now shows as resolved.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(records);
        waitUntil(() -> shown(records, "异常已解决") != null);
        assertEquals("已更换阀门", backend.find("patrol_records", "id", 2).getString("disposeDesc"));
    }

    @Test
    public void createdTaskIsPublishedForItsUsers() throws Exception {
        InSpectionTaskActivity tasks = openTasks("admin");
        AddTaskActivity add = (AddTaskActivity) fromDialog(tasks, R.id.tv_create, AddTaskActivity.class);
        RecyclerView users = add.findViewById(R.id.rcy);
        // The user list for the new task loads two users.
        waitUntil(() -> users.getAdapter().getItemCount() == 2);
        click(add.findViewById(R.id.task_type));
        click(find(popup(), "配电箱"));
        // With only a type chosen, the form is incomplete and a toast asks for more.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请补充任务信息", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.task_period));
        click(find(popup(), "每月"));
        click(row(add, "钱保安").findViewById(R.id.ivChecked));
        // With a period chosen and one user checked, publishing creates patrol 4, marked
        // published, with publish id 3, the checked user id 2 and landmark type 2.
        click(add.findViewById(R.id.tv_commit));
        waitUntil(add::isFinishing);
        JSONObject task = backend.find("patrols", "id", 4);
        assertEquals("1", task.getString("isPublish"));
        assertEquals("3", task.getString("publishId"));
        assertEquals("[2]", task.getString("userIds"));
        assertEquals(2, task.getIntValue("landmarkTypeId"));
        click(tasks.findViewById(R.id.task_list));
        // The new task appears under the all filter, showing its period.
        waitUntil(() -> shown(tasks, "每月") != null);
    }

    @Test
    public void editedDraftKeepsItsChoices() throws Exception {
        InSpectionTaskActivity tasks = openTasks("admin");
        Thread.sleep(300);
        click(row(tasks, "配电箱").findViewById(R.id.tv_change));
        AddTaskActivity edit = next(tasks, AddTaskActivity.class);
        waitUntil(() -> ((RecyclerView) edit.findViewById(R.id.rcy)).getAdapter().getItemCount() == 2);
        // The draft opens with its saved period.
        assertEquals("每周", text(edit, R.id.task_period));
        click(edit.findViewById(R.id.task_type));
        // Opens the type popup and leaves it without choosing anything, which must not change the
        // saved type.
        popup();
        click(edit.findViewById(R.id.task_period));
        click(find(popup(), "每天"));
        // Saving keeps the task a draft (isPublish 0), with only the period changed.
        click(edit.findViewById(R.id.tv_save));
        waitUntil(edit::isFinishing);
        JSONObject task = backend.find("patrols", "id", 2);
        assertEquals("0", task.getString("isPublish"));
        assertEquals("每天", task.getString("periodType"));
        assertEquals("[2]", task.getString("userIds"));
        assertEquals(2, task.getIntValue("landmarkTypeId"));
    }

    /** Opens the task list as the user, who signed in earlier (the sign-in stored whether they are an admin). */
    private InSpectionTaskActivity openTasks(String account) {
        // The admin flag comes from the account's parent_id, where 0 counts as an admin.
        ShareManager.put(Constants.USER_ADMIN, backend.find("users", "account", account).getIntValue("parent_id") == 0);
        InSpectionTaskActivity screen = openTile(account, "巡检任务", InSpectionTaskActivity.class);
        // Waits for the first rows so that callers can find them by their text.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rcy)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Scans the code for the task of the "all" filter; opens the inspection when the scan is accepted. */
    private static InSpectionInfoActivity scanTask(InSpectionTaskActivity tasks, String code) throws Exception {
        click(tasks.findViewById(R.id.task_list));
        waitUntil(() -> shown(tasks, "消防栓") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Waits out the quick-tap guard, since the filter tap above was just made.
        Thread.sleep(300);
        click(row(tasks, "消防栓").findViewById(R.id.tv_scan));
        // The toast count is taken before scanning, so the wait ends on either a new screen or a
        // new toast.
        int toasts = ShadowToast.shownToastCount();
        scan(tasks, code);
        waitUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        // Null when the scan ended with a toast; otherwise the inspection screen that was started.
        return shadowOf(tasks).peekNextStartedActivity() == null ? null : next(tasks, InSpectionInfoActivity.class);
    }

    private InSpectionListActivity openRecords() throws Exception {
        return (InSpectionListActivity) fromDialog(openTasks("admin"), R.id.tv_list, InSpectionListActivity.class);
    }

    /** Opens the admin's choice dialog from the task list and takes one of its two ways. */
    private static Activity fromDialog(InSpectionTaskActivity tasks, int choice, Class<? extends Activity> cls) throws Exception {
        click(tasks.findViewById(R.id.scan_img));
        // The choice dialog is a DialogFragment added under the tag dialog.
        DialogFragment dialog = (DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("dialog");
        Thread.sleep(300);
        click(dialog.getDialog().findViewById(choice));
        return next(tasks, cls);
    }

    /** The list row of the shown screen that shows the text. */
    private static View row(Activity screen, String text) {
        // Climbs from the matching text view until its parent is the RecyclerView, so the result
        // is the whole item. If the text is not shown, shown returns null and this line throws.
        View view = shown(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
