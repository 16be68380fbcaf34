/*
 * Shows a gas-fee picker for a pending payment with slow, normal and fast tiers. It writes the
 * chosen tier's gas price and priority fee back into the payment model, then hands control to a
 * listener. initData builds three GasModel tiers from the model's FeeBen, fills their labels and
 * selects the normal tier. Each tier change goes through setFeeState, which stores the price in
 * the transaction data; calculateFee then reads it back, checks the fee against the chain balance,
 * and shows either the OK button or the balance warning. Confirming copies the fee into the
 * display data before calling onActionFeeNext.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.DateUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ViewUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

public class PayEstimateFeeFragment extends BaseFragment {

    /**
     * Callbacks the host receives from this screen: close (back or cancel), next (after OK has
     * stored the fee) and the fee-option link.
     */
    public interface OnFeeClickListener {
        void onActionFeeClose();

        void onActionFeeNext();

        void onActionFeeOption();
    }

    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;
    @BindView(R.id.tv_fast_gw)
    AppCompatTextView tvFastGw;
    @BindView(R.id.tv_normal_gw)
    AppCompatTextView tvNormalGw;
    @BindView(R.id.tv_slow_gw)
    AppCompatTextView tvSlowGw;
    @BindView(R.id.iv_slow)
    ImageView ivSlow;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_fast)
    ImageView ivFast;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;
    @BindView(R.id.tv_fast_timer)
    TextView tvFastTimer;
    @BindView(R.id.tv_normal_timer)
    TextView tvNormalTimer;
    @BindView(R.id.tv_low_timer)
    TextView tvLowTimer;
    @BindView(R.id.layout_ethereum_details)
    ShadowLayout layoutEthereumDetails;
    @BindView(R.id.tv_ethereum_details)
    AppCompatTextView tvEthereumDetails;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.ll_button_margin)
    LinearLayout llButtonMargin;
    /**
     * Source and destination of all fee data: tier prices come from its FeeBen, and the chosen
     * price is written into its transaction data and read back from there.
     */
    private PayTransactionModel payTransactionModel;
    private OnFeeClickListener onFeeClickListener;
    /**
     * Three tiers, filled by initData: index 0 is slow, 1 normal, 2 fast. setFeeState indexes into
     * it, so it must be filled before any tier is selected.
     */
    public GasModel[] gasModels;

    public static PayEstimateFeeFragment getInstance(PayTransactionModel payTransactionModel,
                                                     OnFeeClickListener onFeeClickListener) {
        return new PayEstimateFeeFragment(payTransactionModel, onFeeClickListener);
    }

    /**
     * Used by getInstance. The no-argument constructor below is the one the framework uses when it
     * re-creates the fragment, which is why the model is saved in onSaveInstanceState and the
     * listener is recovered in onAttach.
     */
    public PayEstimateFeeFragment(PayTransactionModel payTransactionModel,
                                  OnFeeClickListener onFeeClickListener) {
        this.payTransactionModel = payTransactionModel;
        this.onFeeClickListener = onFeeClickListener;
    }

    public PayEstimateFeeFragment() {

    }

    /**
     * After recreation, the no-argument constructor leaves the listener null, so it is taken from
     * the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (onFeeClickListener == null && context instanceof OnFeeClickListener) {
            onFeeClickListener = (OnFeeClickListener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_estimate_fee;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model must be Serializable for this. initView reads it back under the same key.
        outState.putSerializable("key_data", payTransactionModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String msg1 = getString(R.string.send_token_fee_too_high);
        String msg2 = getString(R.string.details);
        if (null != savedInstanceState) {
            // A model passed to the constructor wins; the saved copy is used only when the field
            // is empty after re-creation.
            if (null == payTransactionModel) {
                payTransactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
            }
        }
        SpannableString ss = new SpannableString(msg1 + msg2);
        // Underline and bold cover only the appended details text. For example, with msg1 of
        // length 10 and msg2 of length 7, both spans run over [10, 17).
        ss.setSpan(new UnderlineSpan(), msg1.length(), msg1.length() + msg2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), msg1.length(), msg1.length() + msg2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEthereumDetails.setText(ss);
        // Sizes the top spacer through ViewUtils; how the size is chosen is not visible in this
        // code.
        ViewUtils.setTopSeat(mContext,vTopSeat);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Prefers the Ethereum transaction data, then the none-type data. It returns "0" when both are
     * null, which makes getEthFee yield a fee of 0.
     */
    private String getGasLimit() {
        if (null != payTransactionModel.getPayTransactionData().getEthereumTransationData()) {
            return payTransactionModel.getPayTransactionData().getEthereumTransationData().getGasLimit();
        } else if (null != payTransactionModel.getPayTransactionData().getNoneTransationData()) {
            return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
        }
        return "0";
    }

    private String getGasPrice() {
        if (null != payTransactionModel.getPayTransactionData().getEthereumTransationData()) {
            return payTransactionModel.getPayTransactionData().getEthereumTransationData().getGasPrice();
        } else if (null != payTransactionModel.getPayTransactionData().getNoneTransationData()) {
            return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasPrice();
        }
        return "0";
    }
    /**
     * Only the Ethereum transaction data has a priority fee. With none-type data this does
     * nothing.
     */
    private void setGasPriority(String gasPriority){
        if (null != payTransactionModel.getPayTransactionData().getEthereumTransationData()) {
            payTransactionModel.getPayTransactionData().getEthereumTransationData().setPriorityFee(gasPriority);
        }
    }

    /**
     * Writes to every transaction data object that is present. If neither is present, the price is
     * dropped and getGasPrice goes on returning "0".
     */
    private void setGasPrice(String price) {
        if (null != payTransactionModel.getPayTransactionData().getEthereumTransationData()) {
            payTransactionModel.getPayTransactionData().getEthereumTransationData().setGasPrice(price);
        }
        if (null != payTransactionModel.getPayTransactionData().getNoneTransationData()) {
            payTransactionModel.getPayTransactionData().getNoneTransationData().setGasPrice(price);
        }
    }

    /**
     * The fee goes to the FX fee amount when one exists, otherwise into the plain fee field, never
     * both.
     */
    private void setShowfee(String amount) {
        if (null != payTransactionModel.getTransactionShowData().getFxFee()) {
            payTransactionModel.getTransactionShowData().getFxFee().setAmount(amount);
        } else {
            payTransactionModel.getTransactionShowData().setFee(amount);
        }
    }

    @Override
    protected void initData() {
        // Every tier shares the same gas limit, so tiers differ only in gas price and priority
        // fee.
        String gasLimt = getGasLimit();
        FeeBen txFee = payTransactionModel.getTxFee();
        gasModels = new GasModel[3];
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        //SLOW
        GasModel gasModelLow = new GasModel();
        gasModelLow.setGasLimit(gasLimt);
        // The slow tier takes FeeBen's standard price and time. Further down, normal takes the
        // fast values and fast takes the rapid values; setFeeState pairs them with the priorities
        // the same way.
        gasModelLow.setGasPrice(txFee.getStandard());
        gasModelLow.setGasState(FeeState.SLOW);
        gasModels[0] = gasModelLow;
        tvLowTimer.setText(DateUtils.timeConversion(txFee.getStandardTime()));
        //NORMAL
        GasModel gasModelNormal = new GasModel();
        gasModelNormal.setGasLimit(gasLimt);
        gasModelNormal.setGasPrice(txFee.getFast());
        gasModelNormal.setGasState(FeeState.NORMAL);
        gasModels[1] = gasModelNormal;
        tvNormalTimer.setText(DateUtils.timeConversion(txFee.getFastTime()));
        //FAST
        GasModel gasModelFast = new GasModel();
        gasModelFast.setGasLimit(gasLimt);
        gasModelFast.setGasPrice(txFee.getRapid());
        gasModelFast.setGasState(FeeState.FAST);
        gasModels[2] = gasModelFast;
        tvFastTimer.setText(DateUtils.timeConversion(txFee.getRapidTime()));

        // Each label is the tier price converted to gwei by getGwei and rounded to 2 places, plus
        // the unit name in upper case. For example, a price of 20000000000 gives "20 GWEI".
        tvFastGw.setText(BalanceUtils.formatNumber(getGwei(gasModels[2]), 2) + " " + Convert.Unit.GWEI.toString().toUpperCase());
        tvNormalGw.setText(BalanceUtils.formatNumber(getGwei(gasModels[1]), 2) + " " + Convert.Unit.GWEI.toString().toUpperCase());
        tvSlowGw.setText(BalanceUtils.formatNumber(getGwei(gasModels[0]), 2) + " " + Convert.Unit.GWEI.toString().toUpperCase());

        //default normal
        setFeeState(FeeState.NORMAL);
    }

    private void calculateFee() {
        AmountModel amountModel=payTransactionModel.getTransactionShowData().getAmount();
        // The fee is in the same raw units as getChainAmount and the amount, so the comparisons
        // below need no scaling; only the displayed text is converted using the coin's decimals.
        String fee = getEthFee();
        String formatFee = BalanceUtils.formatNumber(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee), 8);
        String amount=amountModel.getAmount();
        // When the amount is in another token, only the fee is spent from the chain balance.
        // Otherwise the amount and the fee come out of the same balance.
        if (isTransationErc20()) {
            if (new BigDecimal(payTransactionModel.getChainAmount()).compareTo(new BigDecimal(fee)) >= 0) {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(formatFee + " " + payTransactionModel.getCoin().getSymbol());
                btnOk.setVisibility(View.VISIBLE);
            } else {
                showTipsBalance();
                btnOk.setVisibility(View.GONE);
            }
        } else {
            // Example: balance 1000, amount 600, fee 420 gives a total of 1020, which is more than
            // 1000, so the warning shows and OK is hidden.
            String total = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();
            if (new BigDecimal(payTransactionModel.getChainAmount()).compareTo(new BigDecimal(total)) >= 0) {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(formatFee + " " + payTransactionModel.getCoin().getSymbol());
                btnOk.setVisibility(View.VISIBLE);
            } else {
                showTipsBalance();
                btnOk.setVisibility(View.GONE);
            }
        }
        // Runs in both the enough-balance and short-balance branches, so the fiat fee is shown
        // either way.
        toLegalAmount(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee));
        tvDigitalAmount.setText(formatFee + " " + payTransactionModel.getCoin().getSymbol());
    }

    private String getEthFee() {
        // Fee = gas price × gas limit, using whatever is currently in the transaction data. For
        // example, 20000000000 × 21000 = 420000000000000.
        String fee = new BigDecimal(getGasPrice()).multiply(new BigDecimal(getGasLimit())).toPlainString();
        return fee;
    }

    private boolean isTransationErc20() {
        AmountModel amountModel=payTransactionModel.getTransactionShowData().getAmount();
        // True whenever the amount's denom differs from the chain coin's symbol, meaning the fee
        // is paid in a different coin from the one sent.
        return !amountModel.getDenom().equals(payTransactionModel.getCoin().getSymbol());
    }

    private void showTipsBalance() {
        layoutError.setVisibility(View.VISIBLE);
        try {
            // Posted so the error layout has been measured before its height is read. The button
            // area is then raised by that height plus 40dp, so the warning is not hidden behind
            // the buttons.
            layoutError.post(() -> {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llButtonMargin.getLayoutParams();
                layoutParams.bottomMargin =layoutError.getHeight()+ DensityUtils.dp2px(mContext, 40.0F);
                llButtonMargin.setLayoutParams(layoutParams);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        switch (payTransactionModel.getTransferAction()){
            // Cross-chain transfers show only the available-balance line. The total-cost line is
            // hidden.
            case CROSS_CHAIN_TRANSANSFER:
                tvTips1.setVisibility(View.GONE);
                tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), payTransactionModel.getChainAmount())) + " " + payTransactionModel.getCoin().getSymbol());
                break;
            default:
                AmountModel amountModel=payTransactionModel.getTransactionShowData().getAmount();
                String fee = getEthFee();
                String formatFee = BalanceUtils.formatNumber(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee), 8);
                String amount=amountModel.getAmount();
                String ethAmount = payTransactionModel.getChainAmount();
                String balance = BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), ethAmount);
                if (isTransationErc20()) {
                    // For a token transfer the total shown is only the token amount, and the fee
                    // is listed separately in the chain coin.
                    String total=  BalanceUtils.formatDigitalBalance(amountModel.getDecimals(),amount);
                    tvTips1.setText(String.format(getString(R.string.total_balance_1),
                            total + " " + amountModel.getDenom(),
                            formatFee + " " + payTransactionModel.getCoin().getSymbol()));
                } else {
                    // For a native transfer the total is amount plus fee, both in the chain coin,
                    // formatted with the coin's decimals.
                    String total = BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString());
                    tvTips1.setText(String.format(getString(R.string.total_balance_1),
                            total + " " + payTransactionModel.getCoin().getSymbol(),
                            formatFee + " " + payTransactionModel.getCoin().getSymbol()));
                }
                tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), balance + " " + payTransactionModel.getCoin().getSymbol()));
                break;
        }
    }

    private void setFeeState(FeeState state) {
        switch (state) {
            case SLOW:
                ivSlow.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                // The price must be written before calculateFee runs, because the fee is read back
                // from the transaction data and not from gasModels.
                setGasPrice(gasModels[0].getGasPrice());
                setGasPriority(payTransactionModel.getTxFee().getStandardPriority());
                break;
            case NORMAL:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.VISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                setGasPrice(gasModels[1].getGasPrice());
                setGasPriority(payTransactionModel.getTxFee().getFastPriority());
                break;
            case FAST:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.VISIBLE);
                setGasPrice(gasModels[2].getGasPrice());
                setGasPriority(payTransactionModel.getTxFee().getRapidPriority());
                break;
        }
        calculateFee();
    }

    /**
     * The fee passed in is already scaled to whole coins. It is multiplied by the user's rate for
     * the coin. For example, rate 2000 × fee 0.02 = 40, which is over 30, so the highlighted
     * details banner is made visible.
     */
    private void toLegalAmount(String fee) {
        RateModel rate = User.getRate(payTransactionModel.getCoin().getSymbol());
        if (null != rate) {
            BigDecimal bigDecimal = new BigDecimal(rate.getRate()).multiply(new BigDecimal(fee));
            tvLegalAmount.setChangeText(bigDecimal.toPlainString());
            if (bigDecimal.compareTo(new BigDecimal("30")) > 0) {
                layoutEthereumDetails.setVisibility(View.VISIBLE);
                layoutEthereumDetails.setBackGroundColor(ContextCompat.getColor(getContext(), R.color.color_DBA300));
                tvEthereumDetails.setVisibility(View.VISIBLE);
            }
        } else {
            // With no rate for the symbol, the fiat amount shows the null-state text from
            // RateSymbolUtils.
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getNullState());
        }
    }

    private String getGwei(GasModel gasModel) {
        String gasPrice = gasModel.getGasPrice();
        // The price is in wei, and Convert.fromWei divides it by 10^9 to get gwei.
        // stripTrailingZeros keeps "20.000000000" from being shown as such.
        BigDecimal bigDecimal = Convert.fromWei(new BigDecimal(gasPrice), Convert.Unit.GWEI);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    @OnClick({R.id.layout_slow,
            R.id.layout_normal,
            R.id.layout_fast,
            R.id.btn_ok,
            R.id.tv_fee_option,
            R.id.layout_back,
            R.id.tv_ethereum_details,
            R.id.btn_cancle
    })
    public void clickView(View view) {
        switch (view.getId()) {
            // Tier taps only change the selection and recompute the fee. Nothing is sent to the
            // listener until OK is pressed.
            case R.id.layout_slow:
                setFeeState(FeeState.SLOW);
                break;
            case R.id.layout_normal:
                setFeeState(FeeState.NORMAL);
                break;
            case R.id.layout_fast:
                setFeeState(FeeState.FAST);
                break;
            case R.id.btn_cancle:
            // Close and next check for a null listener: one re-created without a host that implements it has none.
            case R.id.layout_back:
                if (null != onFeeClickListener)
                    onFeeClickListener.onActionFeeClose();
                break;
            case R.id.tv_fee_option:
                if (null != onFeeClickListener)
                    onFeeClickListener.onActionFeeOption();
                break;
            case R.id.btn_ok:
                // Stores gas limit × gas price for the currently selected tier in the display data
                // before notifying the listener, so the next step sees the chosen fee.
                setShowfee(new BigDecimal(getGasLimit()).multiply(new BigDecimal(getGasPrice())).toPlainString());
                if (null != onFeeClickListener)
                    onFeeClickListener.onActionFeeNext();
                break;
            case R.id.tv_ethereum_details:
                // Opens a gas-tracker page in the in-app web view; the address is passed as the
                // "key_url" extra.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("key_url", "https://etherscan.io/gastracker");
                startActivity(intent);
                break;
        }
    }
}
