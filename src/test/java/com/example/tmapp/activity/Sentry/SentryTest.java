/*
 * Robolectric tests of the gate station screen, opened from the menu as a signed-in user, run
 * against the in-memory backend. Each test edits that backend's gates, gate_declarations and
 * gate_plates rows before acting, or checks them afterwards. Most tests call open(), which waits
 * until the screen has stored the account's MQTT topic and hidden its loading dialog. They then
 * press views and assert on view text, started intents, toasts and backend rows. One test starts a
 * Moquette broker, points MQTTService.HOST at it and publishes as a gate camera would; stopBroker
 * shuts that broker down after the test.
 */
package com.example.tmapp.activity.Sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.bean.AreaBean;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.mqtt.MQTTService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

public class SentryTest extends SignedInTest {
    private Server broker;

    @After
    public void stopBroker() {
        if (broker != null) broker.stopServer();
    }

    /** Menu tile 门岗管理 (market 1, the first in the spinner) → the gate station, once its gate is known. */
    private SentryActivity open() {
        SentryActivity s = openTile("admin", "门岗管理", SentryActivity.class);
        // The stored topic and the hidden dialog together mark the screen as loaded; reading gate
        // views before both hold would race the backend reply.
        waitUntil(() -> !ShareManager.getString("usertopic").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return s;
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Text of the screen's own large toast (GoSentry/OutSentry ToastMessage). */
    private static String bigToast() {
        // Null when no toast was shown, or when the last toast was plain text without a custom
        // view; otherwise the text of its R.id.toast_text view. Plain toasts are read with
        // ShadowToast.getTextOfLatestToast instead.
        return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private void bindAdminTo(int gateId) {
        // Clears the gate that user 1 owns first, so the admin ends up bound to exactly gateId;
        // bindAdminTo(3), for example, moves the admin from seeded gate 1 to gate 3.
        backend.find("gates", "user_id", 1).remove("user_id");
        backend.find("gates", "id", gateId).put("user_id", 1);
    }

    /** Presses the keys with these labels on the screen's plate keyboard. */
    private static void type(Activity a, String... labels) {
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        // KeyboardView does not make this getter public, so it is called by reflection; keys are
        // then fed to the listener the same way the view feeds them on a tap.
        KeyboardView.OnKeyboardActionListener l = ReflectionHelpers.callInstanceMethod(kv, "getOnKeyboardActionListener");
        for (String label : labels) {
            // Matches on the key's visible label, and the first match wins; a label that the
            // current keyboard lacks makes get() throw NoSuchElementException.
            Keyboard.Key key = kv.getKeyboard().getKeys().stream().filter(k -> label.equals(String.valueOf(k.label))).findFirst().get();
            // Passes the key's primary code and its full code array, the two arguments that onKey
            // receives from a real press.
            l.onKey(key.codes[0], key.codes);
        }
    }

    private static void touch(View v) {
        // Sends only a press at point (1,1), with no release; the plate test relies on that press
        // alone to bring up the keyboard.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void stationShowsTheBoundGateAndStartsListening() {
        // Seeded data binds the admin to gate 1, number RK-01, an entry gate, so gate_layout shows
        // and scan_text offers unbinding.
        SentryActivity s = open();
        assertEquals("闸机ID：RK-01", text(s, R.id.gate_num));
        assertEquals("入场", text(s, R.id.content_text));
        assertEquals("解绑", text(s, R.id.scan_text));
        assertTrue(visible(s, R.id.gate_layout));
        assertFalse(visible(s, R.id.manual_layout) || visible(s, R.id.none_layout));
        // The topic is gate/ followed by the account name, and the screen asks for MQTTService so
        // it can listen on that topic.
        assertEquals("gate/admin", ShareManager.getString("usertopic"));
        assertEquals(MQTTService.class.getName(), shadowOf(s).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void everyAccountGetsItsOwnTopic() {
        // Signs in as another account; only the topic is checked, so the wait is for the topic
        // alone and not for the dialog.
        openTile("guard", "门岗管理", SentryActivity.class);
        waitUntil(() -> !ShareManager.getString("usertopic").isEmpty());
        assertEquals("gate/guard", ShareManager.getString("usertopic"));
    }

    @Test
    public void scannedGateIsBound() {
        // With no gate bound, the screen shows none_layout and offers binding by scanning a code.
        backend.find("gates", "user_id", 1).remove("user_id");
        SentryActivity s = open();
        assertTrue(visible(s, R.id.none_layout));
        // Camera permission is granted beforehand so the bind button goes straight to scanning
        // rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(s.findViewById(R.id.bind_gate));
        // The scanned code names gate number RK-02, which is gate id 3 in the backend, as the last
        // assertion checks.
        scan(s, "BRAKE-RK-02");
        waitUntil(() -> "闸机ID：RK-02".equals(text(s, R.id.gate_num)));
        // Gate 3 brings up the manual layout with its query button, not gate_layout.
        assertTrue(visible(s, R.id.manual_layout));
        assertFalse(visible(s, R.id.none_layout) || visible(s, R.id.gate_layout));
        assertEquals("预入场查询", text(s, R.id.manual_btn));
        assertEquals(1, backend.find("gates", "id", 3).getIntValue("user_id"));
    }

    @Test
    public void confirmedUnbindFreesTheGate() {
        SentryActivity s = open();
        // The unbind button only asks for confirmation; the gate is freed by the dialog's confirm
        // button.
        click(s.findViewById(R.id.scan_text));
        assertEquals("您确定要解绑闸机吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        // After confirming, the screen falls back to none_layout and the backend row loses its
        // user_id.
        waitUntil(() -> visible(s, R.id.none_layout));
        assertFalse(visible(s, R.id.gate_layout));
        assertNull(backend.find("gates", "id", 1).get("user_id"));
    }

    @Test
    public void plateFromTheGateCameraOpensTheEntryReview() throws Exception {
        broker = new Server();
        Properties p = new Properties();
        p.put("host", "127.0.0.1");
        // Port 0 lets the OS choose a free port, which is read back later through getPort.
        p.put("port", "0");
        // Websockets, persistence and telemetry are switched off so the broker needs only one TCP
        // socket and memory.
        p.put("websocket_port", "disabled");
        p.put("persistence_enabled", "false");
        p.put("telemetry_enabled", "false");
        // Anonymous access lets both the service and the test's camera client connect without
        // credentials.
        p.put("allow_anonymous", "true");
        // Released when the broker sees a subscription to the admin's topic; the camera publishes
        // only after that, because a non-retained message sent before the subscription reaches no
        // subscriber.
        CountDownLatch subscribed = new CountDownLatch(1);
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage m) {
                if (m.getTopicFilter().equals("gate/admin")) subscribed.countDown();
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        waitUntil(() -> broker.getPort() > 0);  // the broker learns its port just after binding
        // HOST is set before open() so that the service the screen starts connects to this broker.
        MQTTService.HOST = "tcp://127.0.0.1:" + broker.getPort();
        SentryActivity s = open();
        // Android starts the service the screen asked for
        ServiceController<MQTTService> service = Robolectric.buildService(MQTTService.class, shadowOf(s).getNextStartedService()).create().startCommand(0, 1);
        // Fifteen seconds bounds the wait for the service to connect and subscribe; if the wait
        // times out, await returns false and the test fails.
        assertTrue(subscribed.await(15, TimeUnit.SECONDS));
        MqttClient camera = new MqttClient(MQTTService.HOST, "camera", new MemoryPersistence());
        camera.connect();
        // The payload is a plate and a time separated by a comma, sent at QoS 1 without retain.
        // The screen is expected to open the entry review with the text before the comma as
        // car_num and gate 1 as brake_id.
        camera.publish("gate/admin", "京A12345,2026-12-15 07:58:10".getBytes("UTF-8"), 1, false);
        camera.disconnect();
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent go = shadowOf(s).getNextStartedActivity();
        assertEquals(GoSentryActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("京A12345", go.getSerializableExtra("car_num"));
        assertEquals("1", go.getSerializableExtra("brake_id"));
        service.destroy();
    }

    @Test
    public void plateTypedOnTheKeyboardOpensTheReview() {
        // Gate 3 is the gate whose manual layout holds the plate fields and manual_btn that this
        // test uses.
        bindAdminTo(3);
        SentryActivity s = open();
        touch(s.findViewById(R.id.s_edit));
        assertTrue(visible(s, R.id.keyboard_view));
        // The first two key presses land in s_edit and the other five in a_edit, giving 京A and
        // 12345; the started intent joins them into 京A12345.
        type(s, "京", "A", "1", "2", "3", "4", "5");
        assertEquals("京A", text(s, R.id.s_edit));
        assertEquals("12345", text(s, R.id.a_edit));
        click(s.findViewById(R.id.manual_btn));
        Intent go = shadowOf(s).getNextStartedActivity();
        assertEquals(GoSentryActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("京A12345", go.getSerializableExtra("car_num"));
    }

    @Test
    public void invalidPlateIsRefused() {
        bindAdminTo(3);
        SentryActivity s = open();
        // With both plate fields empty, the button shows only the invalid-plate toast.
        click(s.findViewById(R.id.manual_btn));
        assertEquals("请输入合法车牌", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.s_edit)).setText("京A");
        ((EditText) s.findViewById(R.id.a_edit)).setText("无");
        // The text 无 in the number field does not form a valid plate, so no review screen is
        // started.
        click(s.findViewById(R.id.manual_btn));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void reviewedVehicleIsAdmitted() {
        SentryActivity s = open();
        // The refresh button loads the pending vehicle for the admin's entry gate and opens
        // GoSentryActivity for it.
        click(s.findViewById(R.id.refesh_btn));
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        GoSentryActivity go = next(s, GoSentryActivity.class);
        // Waits for the merchant name, the vehicle weight and the selected model, all of which are
        // filled in by backend replies.
        waitUntil(() -> "鲜丰蔬菜".equals(text(go, R.id.go_m_name)) && "1500公斤".equals(text(go, R.id.car_weight))
                && "轻型货车".equals(String.valueOf(((Spinner) go.findViewById(R.id.car_model)).getSelectedItem())));
        assertEquals("机动车", ((Spinner) go.findViewById(R.id.car_type)).getSelectedItem().toString());
        // The total is vehicle weight plus goods weight, so 2000 means the seeded goods weigh 500
        // on the 1500 kg vehicle.
        assertEquals("2000公斤", text(go, R.id.wt_weight));
        assertEquals("白菜", text(go, R.id.comm_type_s));
        ((EditText) go.findViewById(R.id.comm_weight)).setText("520");
        // Typing 520 recomputes the total at once, with no reload: 1500 + 520 = 2020.
        assertEquals("2020公斤", text(go, R.id.wt_weight));

        click(go.findViewById(R.id.comm_type_s));
        AreaSelectActivity area = next(go, AreaSelectActivity.class);
        ListView list = area.findViewById(R.id.area_list_view);
        // The subcategory list fills asynchronously and ends with six rows.
        waitUntil(() -> list.getCount() == 6);
        assertEquals("白菜", ((AreaBean.ArrayBean) list.getItemAtPosition(0)).getSub_category());
        assertEquals("猪肉", ((AreaBean.ArrayBean) list.getItemAtPosition(5)).getSub_category());
        View bar = area.findViewById(R.id.sb_index);
        shown(area, "商品小类");  // lays the screen out: the letter bar gets its height
        // The touch lands at 19.5/27 of the bar's height, the middle of the 20th of 27 equal
        // slots; the test expects that touch to select row 2.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 19.5f / 27, 0));
        assertEquals(2, list.getSelectedItemPosition());  // T: 土豆
        ((EditText) area.findViewById(R.id.serch_text)).setText("x");
        // Advances the main looper by one second so that the search text takes effect before the
        // count is read; the search for x leaves two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getCount());
        // Picks position 1 of the filtered list; the screen puts that row's name in its result
        // intent.
        list.performItemClick(null, 1, 1);
        Intent picked = shadowOf(area).getResultIntent();
        assertEquals("香蕉", picked.getStringExtra("name"));
        // Hands that result to the review screen as if AreaSelectActivity had finished, since
        // Robolectric does not pass results between activities by itself.
        shadowOf(go).receiveResult(area.getIntent(), Activity.RESULT_OK, picked);
        assertEquals("香蕉", text(go, R.id.comm_type_s));
        // another model: 三轮车's 电动三轮, which every answer for that category lists alone
        ((Spinner) go.findViewById(R.id.car_type)).setSelection(0);
        Spinner model = go.findViewById(R.id.car_model);
        // Changing the vehicle type reloads the model spinner from the backend, so the test waits
        // for the first model of the new list.
        waitUntil(() -> "电动三轮".equals(String.valueOf(model.getItemAtPosition(0))));
        model.setSelection(0);
        // The chosen model weighs 300, so 530 kg of goods gives a total of 300 + 530 = 830.
        waitUntil(() -> "300公斤".equals(text(go, R.id.car_weight)));
        ((EditText) go.findViewById(R.id.comm_weight)).setText("530");
        assertEquals("830公斤", text(go, R.id.wt_weight));

        // Submitting records the entry: declaration 1 becomes entered with the picked subcategory
        // id 5, goods weight 530 and car id 1, and the plate row for 京A12345 is removed.
        click(go.findViewById(R.id.going_btn));
        waitUntil(() -> "入场成功".equals(bigToast()));
        JSONObject d = backend.find("gate_declarations", "id", 1);
        assertEquals("entered", d.getString("state"));
        assertEquals("5", d.getString("sub_id"));
        assertEquals("530", d.getString("goods_weight"));
        assertEquals("1", d.getString("car_id"));
        assertNull(backend.find("gate_plates", "car_no", "京A12345"));
    }

    @Test
    public void exitWaitsForPaymentThenReleases() {
        // Gate 2 is an exit gate, so content_text reads 出场 and the refresh button opens
        // OutSentryActivity.
        bindAdminTo(2);
        SentryActivity s = open();
        assertEquals("出场", text(s, R.id.content_text));
        click(s.findViewById(R.id.refesh_btn));
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        OutSentryActivity out = next(s, OutSentryActivity.class);
        waitUntil(() -> "未支付".equals(text(out, R.id.out_pay_type)));
        // Until the payment flag is set, the vehicle shows as unpaid; releasing it is refused with
        // a toast, and the declaration stays entered.
        assertEquals("￥9.60", text(out, R.id.out_jysxf_text));
        assertEquals("￥24.60", text(out, R.id.all_fee));
        click(out.findViewById(R.id.out_btn));
        assertEquals("请前去支付", ShadowToast.getTextOfLatestToast());
        assertEquals("entered", backend.find("gate_declarations", "id", 2).getString("state"));

        // Marks the fee as paid in the backend; scan_img fetches the record again so that the
        // screen sees the new flag.
        backend.find("gate_declarations", "id", 2).put("pay_fee_sign", "1");
        click(out.findViewById(R.id.scan_img));
        waitUntil(() -> "已支付".equals(text(out, R.id.out_pay_type)));
        click(out.findViewById(R.id.out_btn));
        // A paid release sets the declaration to left and removes its plate row.
        waitUntil(() -> "出场成功".equals(bigToast()));
        assertEquals("left", backend.find("gate_declarations", "id", 2).getString("state"));
        assertNull(backend.find("gate_plates", "car_no", "冀F66688"));
    }

    @Test
    public void aPaidVehicleThatLeftElsewhereIsNotReleasedAgain() {
        bindAdminTo(2);
        SentryActivity s = open();
        click(s.findViewById(R.id.refesh_btn));
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        OutSentryActivity out = next(s, OutSentryActivity.class);
        waitUntil(() -> "未支付".equals(text(out, R.id.out_pay_type)));
        backend.find("gate_declarations", "id", 2).put("pay_fee_sign", "1");
        click(out.findViewById(R.id.scan_img));
        waitUntil(() -> "已支付".equals(text(out, R.id.out_pay_type)));
        // The vehicle is marked as gone after it showed as paid. The refetch then finds no exit
        // record, and the release button is expected to treat the vehicle as unpaid rather than
        // reuse the earlier paid state.
        backend.find("gate_declarations", "id", 2).put("state", "left");
        click(out.findViewById(R.id.scan_img));
        waitToast("出场信息为空");
        click(out.findViewById(R.id.out_btn));
        assertEquals("请前去支付", ShadowToast.getTextOfLatestToast());
    }
}
