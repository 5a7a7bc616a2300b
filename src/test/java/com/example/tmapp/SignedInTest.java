package com.example.tmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.activity.MainActivity;
import com.example.tmapp.activity.MenuActivity;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.AppUtils;
import com.king.zxing.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Starts the app as a user signed in earlier: MainActivity finds the stored user and opens the menu. */
public abstract class SignedInTest extends BackendTest {

    protected MenuActivity openMenu(String account) {
        JSONObject user = backend.find("users", "account", account);
        registerDevice().put("user_id", user.get("id"));
        ShareManager.put(Constants.USER_NAME, account);
        ShareManager.put(Constants.USER_PASSWORD, AppUtils.passwordHash(account, user.getString("password")));
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), MenuActivity.class);
    }

    /** Opens the menu and the screen behind one of its tiles, once the markets and the tiles have come. */
    protected <T extends Activity> T openTile(String account, String tile, Class<T> cls) {
        MenuActivity menu = openMenu(account);
        waitUntil(() -> ((Spinner) menu.findViewById(R.id.spinner_view)).getAdapter() != null && shown(menu, tile) != null);
        click((View) shown(menu, tile).getParent());
        return next(menu, cls);
    }

    /** Opens the menu and its "我的" tab. */
    protected MenuActivity openSelf(String account) {
        MenuActivity menu = openMenu(account);
        click(menu.findViewById(R.id.merchant_right));
        return menu;
    }

    /** Clicks and runs what the click posted (ButterKnife takes clicks again only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app asked for last, after checking it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Answers the scanner the screen opened last with the given code, as CaptureActivity does. */
    protected static void scan(Activity from, String code) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the date in the dialog that the field opens (the pickerview stand-in's), as the user does. */
    protected static void pickDate(View field, LocalDate date) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until the latest toast says the text. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of a TextView on the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the app has signed out: stored keys and user cleared, the screen closed, sign-in opened. */
    protected static void assertSignedOut(Activity from) {
        waitUntil(() -> ShareManager.getString(Constants.U_NO).isEmpty());
        for (String key : new String[]{Constants.D_NO, Constants.SI_KEY, Constants.USER_NAME, Constants.USER_PASSWORD}) {
            assertEquals("", ShareManager.getString(key));
        }
        assertTrue(from.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shown view whose text is the given one, after the window is laid out. */
    protected static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 5000);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
