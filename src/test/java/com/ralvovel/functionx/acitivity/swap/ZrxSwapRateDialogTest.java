/*
 * Shows ZrxSwapRateDialog on a bare AppCompatActivity for a price of 200 USDT with two sources,
 * and drains the main looper so the fragment's view exists before its texts are read. The first
 * check runs with no slippage saved. The second runs after a slippage preference is written, on a
 * new activity and a new dialog.
 */
package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The price detail of a swap: the least rate the order accepts follows the slippage the user set
 * (in tenths of a percent, 1 % when unset), and only the sources that fill part of it are named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZrxSwapRateDialogTest {

    /**
     * Uniswap fills the whole order (proportion 1) and Curve fills none (proportion 0), so the
     * title must name only Uniswap. The method returns the minimum-rate view for the caller to
     * check.
     */
    private TextView show(AppCompatActivity activity) {
        ZrxSwapGetSwapTokenToTokenPrice.SourcesBean used = new ZrxSwapGetSwapTokenToTokenPrice.SourcesBean();
        used.setName("Uniswap");
        used.setProportion("1");
        ZrxSwapGetSwapTokenToTokenPrice.SourcesBean unused = new ZrxSwapGetSwapTokenToTokenPrice.SourcesBean();
        unused.setName("Curve");
        unused.setProportion("0");
        ZrxSwapRateDialog dialog = ZrxSwapRateDialog.getInstance("200", "USDT", Arrays.asList(used, unused));
        dialog.show(activity.getSupportFragmentManager(), "rate");
        // show() commits the fragment transaction asynchronously; until the looper runs it,
        // getView() returns null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = dialog.getView().findViewById(R.id.atv_title);
        assertEquals(-1, title.getText().toString().indexOf("Curve"));
        assertEquals(true, title.getText().toString().contains("Uniswap"));
        return dialog.getView().findViewById(R.id.tv_Minimum_Rate);
    }

    /**
     * The theme is set before setup() because the content is inflated during create, and AppCompat
     * views need an AppCompat theme.
     */
    private AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void leastRateFollowsTheSlippageSetting() {
        AppCompatActivity activity = activity();
        // With no saved slippage, 1 % applies: 200 × 0.99 = 198.
        assertEquals("198 USDT", show(activity).getText().toString());

        // 5 % saved as 50 tenths
        PreferencesUtil.saveIntegerData(activity, "ZrxSwapAdvancedSettings_progress", 50);
        // 50 tenths is 5 %, so 200 × 0.95 = 190.
        assertEquals("190 USDT", show(activity()).getText().toString());
    }
}
