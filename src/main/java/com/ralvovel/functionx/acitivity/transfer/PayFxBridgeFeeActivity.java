/*
 * Lets the user edit the bridge fee of a cross-chain payment and then returns to
 * PayCrossChainTransactionActivity. initView reads the payment model from the JSON extra
 * "key_data" and sets up keyboard handling, and initData fills the fee bar and puts the current
 * fee into editGas. Each edit is checked in turn: is it a number, is it at least the minimum fee,
 * then the shown amounts are updated, and last comes the check against the balance, which sets the
 * state of the OK button. OK writes the edited fee back into the model. OK, the back area and the
 * back key all reopen the payment screen with the model serialized again.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ViewUtils;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PayFxBridgeFeeActivity extends BasePayAnimActivity implements TextWatcher {
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;
    @BindView(R.id.sv_fee)
    ScrollView scrollView;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.tv_legal_amount)
    AppCompatTextView tvLegalAmount;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;
    @BindView(R.id.edit_gas)
    FuncitonxEditText editGas;
    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.tv_gas_limit_least)
    AppCompatTextView tvGasLimitLeast;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;

    @BindView(R.id.tv_fee_symbol)
    AppCompatTextView tvFeeSymbol;

    /**
     * Only initView assigns this field, so initData and every other method depend on initView
     * having run first. OK changes the bridge fee in place, and the model is serialized again
     * whenever the screen is left.
     */
    private PayTransactionModel payTransactionModel;
    /**
     * Kept so onDestroy can detach the same keyboard listener that initView attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so the delayed focus request runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int getContentViewId() {
        return R.layout.layout_pay_fx_bridge_fee;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The card's height becomes the screen height minus the keyboard height, so it
                // sits just above the keyboard. For example, a 2400 px screen with a 900 px
                // keyboard gives 1500 px.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels - height);
                baseLayout.setLayoutParams(lp);
                // Posting waits until the new layout params have been applied, so getHeight reads
                // the resized scroll view.
                scrollView.post(() -> {
                    // The view scrolls to the bottom and drops the top spacer only when the scroll
                    // view is taller than 100 dp. A shorter view keeps its spacer.
                    if (DensityUtils.dip2px(mContext, 100) < scrollView.getHeight()) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        vTopSeat.setVisibility(View.GONE);
                    }
                    // Focus moves to editGas 200 ms later, after the resize and the scroll.
                    handler.postDelayed(() -> {
                        editGas.setFocusable(true);
                        editGas.setFocusableInTouchMode(true);
                        editGas.requestFocus();
                    },200);
                });
            }

            @Override
            public void keyBoardHide(int height) {
                // Restores wrap-content height pinned to the bottom of the parent, undoing the
                // fixed height set in keyBoardShow.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                baseLayout.setLayoutParams(lp);
                vTopSeat.setVisibility(View.VISIBLE);
            }
        });
        ViewUtils.setTopSeat(mContext, vTopSeat);
    }

    @Override
    protected void initData() {
        FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
        tvFeeSymbol.setText(fxData.getBridgeFee().getShowDenom());
        feeBarView.setFeeData(payTransactionModel.getCoin(), payTransactionModel.getTxFee(), fxData.getBridgeFee().getShowDenom(), fxData.getBridgeFee().getDecimals());
        // The watcher is added before setText, so setting the first value already runs
        // onTextChanged and validates the fee, fills the amounts and sets the button.
        editGas.addTextChangedListener(this);
        // The edit box starts with the stored bridge fee, formatted with the fee's own decimals.
        // OK reverses this with restoreDigitalBalance.
        editGas.setText(BalanceUtils.formatDigitalBalanceNoDot(fxData.getBridgeFee().getDecimals(), fxData.getBridgeFee().getAmount()));
    }

    @OnClick({R.id.btn_ok, R.id.layout_back})
    public void clickView(View view) {
        // Both cases reopen the payment screen with the whole model as JSON, but only btn_ok first
        // stores the edited fee. The back area returns the model without that change.
        switch (view.getId()) {
            case R.id.btn_ok:
                //更新手续费
                AmountModel bridgeFee = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
                // The text is parsed without a check, so this step relies on onTextChanged having
                // made the button unclickable whenever the text is not a valid amount.
                bridgeFee.setAmount(BalanceUtils.restoreDigitalBalance(bridgeFee.getDecimals(),editGas.getText().toString()));
                Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
            case R.id.layout_back:
                Intent intentback = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intentback.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intentback, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Double.valueOf throws for empty or non-numeric text, and so does any parse in the calls that
     * follow. Both cases fall into the catch, which locks the button and shows the minimum-fee
     * hint. checkAmount must stay last: setButtonState inside setAmount re-enables the button and
     * hides layoutError, and only a later checkAmount can overwrite that with the no-balance
     * state.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            Double.valueOf(editGas.getText().toString());
            checkLeast();
            setAmount();
            checkAmount();
        } catch (Exception e) {
            e.printStackTrace();
            setButtonState(false);
            editGas.setError(true);
            AmountModel bridgeFee = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            // Repeats the hint from checkLeast so that bad text also shows the minimum the user
            // must reach.
            tvGasLimitLeast.setText(String.format(getString(R.string.send_token_fee_minimal_bridge_fee), BalanceUtils.formatDigitalBalanceNoDot(bridgeFee.getDecimals(), payTransactionModel.getTxFee().getStandard()) + " " + bridgeFee.getShowDenom()));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Shows the typed amount with the fee symbol, and then its legal-currency value, which is the
     * amount times the rate with trailing zeros removed. For example, 2.5 × 0.40 gives "1". It
     * then enables or disables the button from a fresh checkLeast.
     */
    private void setAmount() {
        String amount = editGas.getText().toString();
        String symobl = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getShowDenom();
        tvDigitalAmount.setText(amount + " " + symobl);
        RateModel rate = User.getRate(symobl);
        // With no rate for the symbol, the legal amount shows the null-state text instead of a
        // value.
        if (rate == null) {
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getNullState());
        } else {
            String legalAmount = new BigDecimal(amount).multiply(new BigDecimal(rate.getRate())).stripTrailingZeros().toPlainString();
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(legalAmount));
        }
        if (checkLeast()) {
            setButtonState(false);
            editGas.setError(true);
        } else {
            editGas.setError(false);
            setButtonState(true);
        }
    }

    /**
     * Both branches hide layoutError and keep the "save" label, so calling this clears any earlier
     * no-balance message.
     */
    private void setButtonState(boolean isClick) {
        layoutError.setVisibility(View.GONE);
        if (isClick) {
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
            btnOk.setClickable(true);
            btnOk.setText(R.string.save);
        } else {
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
            btnOk.setClickable(false);
            btnOk.setText(R.string.save);
        }
    }

    /**
     * Unlike setButtonState, this swaps the label for the insufficient-balance text and shows
     * layoutError, which holds the two tip lines.
     */
    private void setButtonStateNoBalance() {
        btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        btnOk.setText(R.string.send_token_insufficient_balance);
        btnOk.setClickable(false);
        layoutError.setVisibility(View.VISIBLE);
    }

    /**
     * 判断最小手续费
     */
    private boolean checkLeast() {
        AmountModel bridgeFee = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
        String lowAmount = BalanceUtils.formatDigitalBalanceNoDot(bridgeFee.getDecimals(), payTransactionModel.getTxFee().getStandard());
        if (new BigDecimal(editGas.getText().toString()).compareTo(new BigDecimal(lowAmount)) < 0) {
            editGas.setError(true);
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            tvGasLimitLeast.setText(String.format(getString(R.string.send_token_fee_minimal_bridge_fee), lowAmount + " " + bridgeFee.getShowDenom()));
            return true;
        } else {
            editGas.setError(false);
            tvGasLimitLeast.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Adds up what the payment would spend and compares it with the current balance. If it is
     * over, it switches to the no-balance state. If not, it changes nothing and leaves the button
     * as setAmount left it.
     */
    private void checkAmount() {
        //判断现在余额是否足够，如果足够，不够按钮锁住
        //转账的金额+Gas之和
        FunctionXTransationData noneTransationData = payTransactionModel.getPayTransactionData().getNoneTransationData();
        payTransactionModel.getCoin();
        FxData fxData = noneTransationData.getFxData();
        String bridgeFee = BalanceUtils.restoreDigitalBalance(fxData.getBridgeFee().getDecimals(), editGas.getText().toString());
        // The transfer fee is gas price times gas limit, for example 10 × 200000 = 2000000.
        String transferFee = new BigDecimal(noneTransationData.getGasPrice()).multiply(new BigDecimal(noneTransationData.getGasLimit())).stripTrailingZeros().toPlainString();
        String amount = noneTransationData.getFxData().getAmount().getAmount();
        String allFee;
        // The transfer fee counts toward the total only when the bridge fee's denom maps to the
        // symbol of the coin being sent. Otherwise only the bridge fee is added to the sent
        // amount.
        if (WalletDaoManager.getInstance().getRealSymbol(fxData.getBridgeFee().getDenom()).equals(payTransactionModel.getCoin().getSymbol())) {
            allFee = new BigDecimal(bridgeFee).add(new BigDecimal(transferFee)).stripTrailingZeros().toPlainString();
        } else {
            allFee = new BigDecimal(bridgeFee).stripTrailingZeros().toPlainString();
        }
        // For example, a bridge fee of 300 plus a transfer fee of 2000000 plus an amount of
        // 1000000 gives 3000300. Against a balance of 2500000 that triggers the no-balance state.
        String allAmount = new BigDecimal(allFee).add(new BigDecimal(amount)).stripTrailingZeros().toPlainString();
        //获取当前币的余额
        String balance = payTransactionModel.getTransactionShowData().getCurrentAmount();
        if (new BigDecimal(allAmount).compareTo(new BigDecimal(balance)) > 0) {
            setButtonStateNoBalance();
            tvTips1.setText(String.format(getString(R.string.total_balance_1),
                    BalanceUtils.formatDigitalBalance(fxData.getBridgeFee().getDecimals(), allAmount) + " " + fxData.getBridgeFee().getShowDenom(),
                    BalanceUtils.formatDigitalBalance(fxData.getBridgeFee().getDecimals(), allFee) + " " + fxData.getBridgeFee().getShowDenom()
            ));
            tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance),
                    BalanceUtils.formatDigitalBalance(fxData.getBridgeFee().getDecimals(), payTransactionModel.getTransactionShowData().getCurrentAmount()) + " " + fxData.getBridgeFee().getShowDenom()
            ));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAttach is null only if initView never ran, so the listener is detached only when it was
        // attached.
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }
    }

    /**
     * The back key does the same as the back area: it returns the model unchanged to the payment
     * screen instead of only finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intentback = new Intent(mContext, PayCrossChainTransactionActivity.class);
        intentback.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
        startActivity(intentback, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        finishAfterTransition();
    }

    /**
     * Posts a BACK TransactionEvent on the default EventBus for any subscriber listening for
     * transfer state.
     */
    public void sendBack() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }
}
