package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;

import com.ralvovel.functionx.acitivity.swap.trade.PosBalanceUtils;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The amount rules a swap order rests on: token units to and from the chain's smallest unit, and
 * how many digits an amount is shown with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwapAmountRulesTest {

    @Test
    public void orderAmountsConvertToChainUnitsAndBack() {
        assertEquals("2500000", SwapConvert.toWei("2.5", 6).toBigInteger().toString());
        // an empty field orders nothing rather than failing
        assertEquals("0", SwapConvert.toWei("", 18).toBigInteger().toString());
        assertEquals("1.5", SwapConvert.fromWei("1500000000000000000", 18).toPlainString());
    }

    @Test
    public void smallerAmountsKeepMoreDigits() {
        assertEquals("0", SwapConvert.formatSwapAmount(""));
        assertEquals("1234.56", SwapConvert.formatSwapAmount("1234.5678"));
        assertEquals("0.12345678", SwapConvert.formatSwapAmount("0.123456789"));
        assertEquals("0.000000123456", SwapConvert.formatSwapAmount("0.0000001234567"));
    }

    @Test
    public void largeLegalAmountsAreShortened() {
        assertEquals("0.00", PosBalanceUtils.formatPreviewLegalBalance("0.000"));
        assertEquals("123.45678900M", PosBalanceUtils.formatPreviewLegalBalance("123456789"));
        assertEquals("1.23456789B", PosBalanceUtils.formatPreviewLegalBalance("1234567890.5"));
        assertEquals("123.4568", PosBalanceUtils.formatPreviewLegalBalance("123.456789"));
    }
}
