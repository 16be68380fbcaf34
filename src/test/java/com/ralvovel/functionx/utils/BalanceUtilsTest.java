/*
 * Checks that BalanceUtils turns a chain's integer amount into a decimal string with the given
 * number of places and back, and that text which does not parse restores as "0".
 */
package com.ralvovel.functionx.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BalanceUtilsTest {

    @Test
    public void chainUnitsConvertBothWays() {
        assertEquals("1.5", BalanceUtils.formatDigitalBalanceNoDot(6, "1500000"));
        assertEquals("1500000", BalanceUtils.restoreDigitalBalance(6, "1.5"));
        assertEquals("0", BalanceUtils.restoreDigitalBalance(6, "not a number"));
    }
}
