package com.example.tmapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app under Robolectric against a fresh stand-in backend on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Constants.APP_URL = backend.url();
        Constants.APP_UPDATE_URL = Constants.APP_URL + "versionUpgrade/versionUpgradeList?app_category=1";
        // Robolectric keeps statics between tests: start ClickUtil's debounce as a new process does.
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void stopBackend() {
        // ButterKnife drops clicks until a task its last click queued has run: run it before Robolectric resets.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Stores the seed's device as the key exchange would have, before a screen starts. */
    protected JSONObject registerDevice() {
        JSONObject device = backend.data().getJSONArray("devices").getJSONObject(0);
        ShareManager.put(Constants.U_NO, device.getString("uNo"));
        ShareManager.put(Constants.D_NO, device.getString("dNo"));
        ShareManager.put(Constants.SI_KEY, device.getString("key"));
        ShareManager.put(Constants.DES_KEY, device.getString("lock"));
        return device;
    }

    /** Runs the main looper until the condition holds (the HTTP replies arrive from xUtils' threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
