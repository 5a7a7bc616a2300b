/*
 * Checks IDCard.IDCardValidate on 18-digit numbers with either case of X as the check character
 * and on an old 15-digit number. It also covers rejections for a wrong check digit, an impossible
 * date, a future birth date, an unknown area and a wrong length.
 */
package com.example.tmapp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IDCardTest {

    @Test
    public void validNumbers() {
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        assertTrue(IDCard.IDCardValidate("11010519491231002x"));
        // A 15-digit number has no check digit and a two-digit year, and it is accepted.
        assertTrue(IDCard.IDCardValidate("110105491231002"));
    }

    @Test
    public void invalidNumbers() {
        assertFalse(IDCard.IDCardValidate("110105194912310021")); // check digit
        assertFalse(IDCard.IDCardValidate("110105194902300020")); // 2月30日, check digit right
        // The birth date is 31 December 2099, so it is refused even though the form is valid.
        assertFalse(IDCard.IDCardValidate("110105209912310029")); // born in the future
        assertFalse(IDCard.IDCardValidate("990105194912310023")); // no such area, check digit right
        // Seventeen digits match neither accepted length.
        assertFalse(IDCard.IDCardValidate("11010519491231002"));
    }
}
