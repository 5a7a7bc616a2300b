/*
 * Expects ShareManager to give an empty string for an unstored string key and false for an
 * unstored boolean key, on each test's fresh Robolectric application.
 */
package com.example.tmapp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.tmapp.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void missingKeysAnswerEmptyAndFalse() {
        assertEquals("", ShareManager.getString(Constants.SI_KEY));
        assertFalse(ShareManager.getBoolean(Constants.USER_ADMIN));
    }
}
