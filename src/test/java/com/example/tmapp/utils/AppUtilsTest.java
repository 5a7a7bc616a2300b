/*
 * Pins the result codes and number formats of AppUtils' date, money and weight helpers with worked
 * examples.
 */
package com.example.tmapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void dateComparison() {
        // The codes are 1 when the first date is later, 2 when equal, 3 when earlier, and 0 for
        // unparsable input.
        assertEquals(1, AppUtils.getTimeConmpareSize("2024-03-02", "2024-03-01"));
        assertEquals(2, AppUtils.getTimeConmpareSize("2024-03-01", "2024-03-01"));
        assertEquals(3, AppUtils.getTimeConmpareSize("2024-02-29", "2024-03-01"));
        assertEquals(0, AppUtils.getTimeConmpareSize("", ""));
    }

    @Test
    public void moneyAndWeights() {
        assertEquals("2.68", AppUtils.getDouble(2.675, 2)); // half up on the decimal written, not on the binary double
        // 1.5 * 2 is 3.0, and it is still written with two decimals.
        assertEquals("3.00", AppUtils.getDouble(1.5 * 2, 2));
        // Weights convert to kilograms: a 斤 is half a kilogram and a 吨 is a thousand, trailing
        // zeros are dropped, and empty input gives "0".
        assertEquals("1.5", AppUtils.weightConversion("3", "斤"));
        assertEquals("1500", AppUtils.weightConversion("1.5", "吨"));
        assertEquals("2.5", AppUtils.weightConversion("2.50", "公斤"));
        assertEquals("0", AppUtils.weightConversion("", "斤"));
    }
}
