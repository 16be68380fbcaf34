/*
 * Lets the user pick one of three bitcoin fee tiers before paying and checks that the chosen fee
 * still fits the balance. initView parses the PayTransactionModel from the "key_data" intent
 * extra. initData reads the base fee and the FeeBen tiers and fills each tier's time and total.
 * setFeeState then stores the chosen tier rate in feeRate and calls calculateFee, which shows the
 * fee, its legal-currency value and either the confirm button or the shortfall tips. Confirming
 * writes the fee into the model and passes it on as JSON; backing out posts a BACK
 * TransactionEvent.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.DateUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ViewUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PayBtcFeeActivity extends BasePayAnimActivity {


    @BindView(R.id.v_top_seat)
    View vTopSeat;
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
    @BindView(R.id.tv_fee_option)
    AppCompatButton tvFeeOption;
    @BindView(R.id.ll_button_margin)
    LinearLayout llButtonMargin;

    /**
     * Set in initView and read by every later method, so initView has to run before initData.
     */
    private PayTransactionModel payTransactionModel;
    /**
     * Rate of the currently selected tier. Only setFeeState sets it; calculateFee, showTipsBalance
     * and the confirm click read it.
     */
    private String feeRate;
    private FeeBen txFee;
    /**
     * The bitcoin transaction data's fee as it arrived, and each tier total is its rate times this
     * value. It is not overwritten when a tier is picked, so the model's own fee changes only on
     * confirm.
     */
    private String feeSac;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_pay_estimate_fee;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        tvFeeOption.setVisibility(View.GONE);
        ViewUtils.setTopSeat(mContext, vTopSeat);
    }

    @Override
    protected void initData() {
        feeSac = payTransactionModel.getPayTransactionData().getBitcoinTransationData().getFee();
        txFee = payTransactionModel.getTxFee();
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        // Timer rows map to tiers by position: the low row shows the standard time, the normal row
        // the fast time and the fast row the rapid time. These match the rates setFeeState picks
        // for SLOW, NORMAL and FAST.
        tvLowTimer.setText(DateUtils.timeConversion(txFee.getStandardTime()));
        tvNormalTimer.setText(DateUtils.timeConversion(txFee.getFastTime()));
        tvFastTimer.setText(DateUtils.timeConversion(txFee.getRapidTime()));

        // Each row's total comes from getBtcFee with that tier's rate, formatted to bitcoin's
        // decimals with the symbol appended.
        tvFastGw.setText(BalanceUtils.formatDigitalBalance(Coin.BITCOIN.getDecimals(), getBtcFee(txFee.getRapid(), feeSac)) + " " + Coin.BITCOIN.getSymbol());
        tvNormalGw.setText(BalanceUtils.formatDigitalBalance(Coin.BITCOIN.getDecimals(), getBtcFee(txFee.getFast(), feeSac)) + " " + Coin.BITCOIN.getSymbol());
        tvSlowGw.setText(BalanceUtils.formatDigitalBalance(Coin.BITCOIN.getDecimals(), getBtcFee(txFee.getStandard(), feeSac)) + " " + Coin.BITCOIN.getSymbol());

        // NORMAL is the default tier. This call also sets feeRate and runs calculateFee, so the
        // fee, the legal amount and the button state are filled before any click.
        setFeeState(FeeState.NORMAL);
    }


    private void calculateFee() {

        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();
        //小费
        String fee = getBtcFee(feeRate,feeSac);
        String formatFee = BalanceUtils.formatNumber(BalanceUtils.formatDigitalBalanceNoDot(Coin.BITCOIN.getDecimals(), fee), 8);
        String amount = amountModel.getAmount();
        String total = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();

        // Equality counts as enough. With a chain amount of 1.0, an amount of 0.9 and a fee of
        // 0.0003, the total is 0.9003, which fits, so the error panel hides and confirm shows. A
        // total above the balance shows the tips and removes the button.
        if (new BigDecimal(payTransactionModel.getChainAmount()).compareTo(new BigDecimal(total)) >= 0) {
            layoutError.setVisibility(View.GONE);
            tvDigitalAmount.setText(formatFee + " " + Coin.BITCOIN.getSymbol());
            btnOk.setVisibility(View.VISIBLE);
        } else {
            showTipsBalance();
            btnOk.setVisibility(View.GONE);
        }
        // Runs in both branches, so the legal value tracks the selected fee even when the balance
        // is short.
        toLegalAmount(BalanceUtils.formatDigitalBalanceNoDot(Coin.BITCOIN.getDecimals(), fee));
        tvDigitalAmount.setText(formatFee + " " + Coin.BITCOIN.getSymbol());
    }


    private void showTipsBalance() {
        layoutError.setVisibility(View.VISIBLE);
        try {
            // Posted so the margin is computed after layoutError, just made visible, has been
            // measured. The button row's bottom margin becomes the panel height plus 40dp, which
            // lifts the row above the panel.
            layoutError.post(() -> {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llButtonMargin.getLayoutParams();
                layoutParams.bottomMargin = layoutError.getHeight() + DensityUtils.dp2px(mContext, 40);
                llButtonMargin.setLayoutParams(layoutParams);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();

        // Recomputes the same fee and total as calculateFee, here formatted for the tips. The
        // first tip line shows the total and the fee, and the second shows the available balance.
        String fee = getBtcFee(feeRate, feeSac);
        String formatFee = BalanceUtils.formatNumber(BalanceUtils.formatDigitalBalanceNoDot(Coin.BITCOIN.getDecimals(), fee), 8);
        String amount = amountModel.getAmount();
        String ethAmount = payTransactionModel.getChainAmount();
        String balance = BalanceUtils.formatDigitalBalance(Coin.BITCOIN.getDecimals(), ethAmount);
        String total = BalanceUtils.formatDigitalBalance(Coin.BITCOIN.getDecimals(), new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString());

        tvTips1.setText(String.format(getString(R.string.total_balance_1), total + " " + Coin.BITCOIN.getSymbol(), formatFee + " " + Coin.BITCOIN.getSymbol()));
        tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), balance + " " + Coin.BITCOIN.getSymbol()));
    }

    /**
     * Shows only the selected tier's check mark. The other two are set INVISIBLE rather than GONE
     * so the rows keep their size, and the fee is then recalculated with the new rate.
     */
    private void setFeeState(FeeState feeState) {
        switch (feeState) {
            case SLOW:
                ivSlow.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                feeRate = txFee.getStandard();
                break;
            case NORMAL:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.VISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                feeRate = txFee.getFast();
                break;
            case FAST:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.VISIBLE);
                feeRate = txFee.getRapid();
                break;
        }

        calculateFee();
    }


    private void toLegalAmount(String fee) {
        RateModel rateModel = User.getRate(Coin.BITCOIN.getSymbol());
        // Without a stored rate for the bitcoin symbol, the label shows the currency symbol plus
        // the null-state text instead of a number.
        if (rateModel != null) {
            BigDecimal baseRate = new BigDecimal(rateModel.getRate());
            // For example, a rate of 30000 and a fee of 0.0003 give 9.0000, which is passed to
            // setChangeText as a plain string.
            BigDecimal total = baseRate.multiply(new BigDecimal(fee));
            tvLegalAmount.setChangeText(total.toPlainString());
        } else {
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getSymbol() + " " + getString(R.string.null_state));
        }
    }


    /**
     * rage is a tier rate and fee the base fee. For instance, "1.5" times "0.0002" is 0.00030,
     * which stripTrailingZeros turns into "0.0003". A string that is not a number makes BigDecimal
     * throw NumberFormatException.
     */
    private String getBtcFee(String rage, String fee) {
        return new BigDecimal(rage).multiply(new BigDecimal(fee)).stripTrailingZeros().toPlainString();
    }

    @OnClick({R.id.layout_back, R.id.layout_slow, R.id.layout_normal, R.id.layout_fast, R.id.btn_ok, R.id.btn_cancle})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.btn_cancle:
                onBackPressed();
                break;
            case R.id.layout_slow:
                setFeeState(FeeState.SLOW);
                break;
            case R.id.layout_normal:
                setFeeState(FeeState.NORMAL);
                break;
            case R.id.layout_fast:
                setFeeState(FeeState.FAST);
                break;
            case R.id.btn_ok:
                // The chosen fee goes into both the display data and the bitcoin transaction data,
                // so the next screen receives it in the JSON under "key_data".
                String baseFee=getBtcFee(feeRate, feeSac);
                payTransactionModel.getTransactionShowData().setFee(baseFee.toString());
                payTransactionModel.getPayTransactionData().getBitcoinTransationData().setFee(baseFee.toString());
                Intent intent = new Intent(mContext, BasePayTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                // Finishes this screen once the transition has run, so it does not stay beneath
                // the payment screen.
                finishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts after the default back handling. Back, cancel and the system back key all go
        // through here, so listeners get the BACK event in each case.
        sendBack();
    }

    public void sendBack() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }


}
