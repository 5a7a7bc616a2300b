/*
 * Checks how AppManager finishes tracked activities of a class and how BaseActivity.toActivity
 * uses it. Target and Caller are plain BaseActivity subclasses created with Robolectric. Caller
 * exposes toActivity, which the test calls with isFinish false and then true.
 */
package com.example.tmapp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.tmapp.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    public static class Target extends BaseActivity {
    }

    public static class Caller extends BaseActivity {
        void go(boolean isFinish) {
            toActivity(Target.class, isFinish);
        }
    }

    @Test
    public void toActivityFinishesEarlierTargetsThenStartsOne() {
        Target first = Robolectric.buildActivity(Target.class).create().get();
        Caller caller = Robolectric.buildActivity(Caller.class).create().get();
        // While the first Target is alive, finishActivitys is expected to give false.
        assertFalse(AppManager.getAppManager().finishActivitys(Target.class));
        AppManager.getAppManager().finishActivity(Target.class);
        assertTrue(first.isFinishing());
        assertTrue(AppManager.getAppManager().finishActivitys(Target.class)); // so toActivity's loop ends after one pass
        Target second = Robolectric.buildActivity(Target.class).create().get();
        caller.go(false);
        // toActivity finishes the Target already open before starting a new one, and leaves the
        // caller running when isFinish is false.
        assertTrue(second.isFinishing());
        assertFalse(caller.isFinishing());
        // The started intent is read from the caller's shadow, because Robolectric records it
        // instead of launching Target.
        assertEquals(Target.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        caller.go(true);
        // With isFinish true, the caller finishes itself as well.
        assertTrue(caller.isFinishing());
    }
}
