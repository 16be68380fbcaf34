/*
 * Fee selector bar with three tiers, each showing a label with an estimated time and a fee amount
 * under a unit title. setFeeData fills the tiers from a FeeBen: slow takes the standard values,
 * normal the fast values and fast the rapid values. setNoFeeData shows "~" placeholders instead.
 * Ethereum fees are shown in gwei, while other coins show the raw fee formatted with the token
 * decimals and titled with the symbol.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.DateUtils;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

/**
 * @desc 费用条
 */
public class FeeBarView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_slow_gwei_title)
    AppCompatTextView tvSlowGweiTitle;
    @BindView(R.id.tv_slow)
    AppCompatTextView tvSlow;
    @BindView(R.id.tv_slow_gwei)
    AppCompatTextView tvSlowGwei;
    @BindView(R.id.tv_normal_gwei_title)
    AppCompatTextView tvNormalGweiTitle;
    @BindView(R.id.tv_normal)
    AppCompatTextView tvNormal;
    @BindView(R.id.tv_normal_gwei)
    AppCompatTextView tvNormalGwei;
    @BindView(R.id.tv_fast_gwei_title)
    AppCompatTextView tvFastGweiTitle;
    @BindView(R.id.tv_fast)
    AppCompatTextView tvFast;
    @BindView(R.id.tv_fast_gwei)
    AppCompatTextView tvFastGwei;

    public FeeBarView(Context context) {
        super(context);
        initView(context);
    }

    public FeeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeeBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates directly into this layout so ButterKnife.bind(this) finds the views; context is
     * kept for the string lookups in the setters.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_fee_bar, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    public void setFeeData(Coin coin, FeeBen feeBen, String symbol, int decimals) {
        // Each tier text is its label, a newline, then "~" followed by the converted time.
        tvSlow.setText(context.getString(R.string.send_token_fee_slow) + "\n~" + DateUtils.timeConversion(feeBen.getStandardTime()));
        tvNormal.setText(context.getString(R.string.send_token_fee_normal) + "\n~" + DateUtils.timeConversion(feeBen.getFastTime()));
        tvFast.setText(context.getString(R.string.send_token_fee_fast) + "\n~" + DateUtils.timeConversion(feeBen.getRapidTime()));
        switch (coin) {
            case ETHEREUM:
                // For ETHEREUM only the amounts change, and the three titles keep their layout
                // text; each amount is converted from wei to gwei and then formatted with 2
                // decimals.
                tvFastGwei.setText(BalanceUtils.formatNumber(getGwei(feeBen.getRapid()), 2));
                tvNormalGwei.setText(BalanceUtils.formatNumber(getGwei(feeBen.getFast()), 2));
                tvSlowGwei.setText(BalanceUtils.formatNumber(getGwei(feeBen.getStandard()), 2));
                break;
            default:
                tvFastGwei.setText(BalanceUtils.formatPreviewDigitalBalance(decimals, feeBen.getRapid()));
                tvNormalGwei.setText(BalanceUtils.formatPreviewDigitalBalance(decimals, feeBen.getFast()));
                tvSlowGwei.setText(BalanceUtils.formatPreviewDigitalBalance(decimals, feeBen.getStandard()));
                tvSlowGweiTitle.setText(symbol);
                tvNormalGweiTitle.setText(symbol);
                tvFastGweiTitle.setText(symbol);
                break;
        }
    }

    /**
     * Only FX_RALVOVEL and FX_COIN get placeholder text. Any other coin leaves the views unchanged.
     */
    public void setNoFeeData(Coin coin) {
        switch (coin) {
            case FX_RALVOVEL:
            case FX_COIN:
                tvSlow.setText(context.getString(R.string.send_token_fee_slow) + "\n~");
                tvNormal.setText(context.getString(R.string.send_token_fee_normal) + "\n~");
                tvFast.setText(context.getString(R.string.send_token_fee_fast) + "\n~");
                tvFastGwei.setText("~");
                tvNormalGwei.setText("~");
                tvSlowGwei.setText("~");
                // In placeholder state each amount is titled with the coin's own symbol, because
                // no symbol argument is passed here.
                tvSlowGweiTitle.setText(coin.getSymbol());
                tvNormalGweiTitle.setText(coin.getSymbol());
                tvFastGweiTitle.setText(coin.getSymbol());
                break;
        }
    }

    /**
     * Divides wei by 10^9 through web3j Convert, then strips trailing zeros and prints without an
     * exponent. Example: "20000000000" gives 20, which stripTrailingZeros turns into 2E+1, and
     * toPlainString prints as "20".
     */
    private String getGwei(String wei) {
        BigDecimal decimal = new BigDecimal(wei);
        BigDecimal convert = Convert.fromWei(decimal, Convert.Unit.GWEI);
        return convert.stripTrailingZeros().toPlainString();
    }
}
