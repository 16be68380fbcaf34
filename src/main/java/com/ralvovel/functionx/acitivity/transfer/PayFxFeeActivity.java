/*
 * Screen for editing the gas limit of a pending cross-chain payment before it is confirmed. It
 * decodes the whole PayTransactionModel from the "key_data" extra, copies its gas limit and price
 * into a GasModel, and recomputes the fee and the total spend from that gas model each time the
 * typed limit changes. The confirm button stays enabled only while the limit is a positive number
 * no smaller than the estimated minimum and the total fits the chain balance. Every exit
 * serializes the model and starts PayCrossChainTransactionActivity; only the confirm button first
 * writes the new limit and fee into the model.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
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
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ViewUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the TextWatcher of editGasLimit; only onTextChanged does any work.
 */
public class PayFxFeeActivity extends BasePayAnimActivity implements TextWatcher {

    /**
     * Working copy of the gas limit and price; calculateFee reads its fee, and its values reach
     * payTransactionModel only when the confirm button is pressed.
     */
    private GasModel gasModel;
    @BindView(R.id.edit_gas_limit)
    FuncitonxEditText editGasLimit;
    @BindView(R.id.edit_gas)
    AppCompatTextView tvShowGas;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;
    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.tv_gas_limit_least)
    AppCompatTextView tvGasLimitLeast;
    /**
     * Decoded in initView and handed on, re-serialized as JSON under the same key, to the next
     * screen on every exit.
     */
    private PayTransactionModel payTransactionModel;
    /**
     * This is the minimum gas limit, taken from the estimated getGasLimit. onTextChanged rejects any entry
     * below it.
     */
    private String currentGasLimit;
    @BindView(R.id.sv_fee)
    ScrollView scrollView;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;
    @BindView(R.id.tv_fee_symbol)
    AppCompatTextView tvFeeSymbol;
    /**
     * Kept so onDestroy can detach the keyboard listener registered in initView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity; used
     * only for the delayed focus request.
     */
    private Handler handler = new Handler();
    @Override
    protected int getContentViewId() {
        return R.layout.layout_pay_fx_fee;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Shrinks the card to the screen height minus the keyboard height so the form
                // stays above the keyboard, e.g. a 2000 px screen with an 800 px keyboard gives
                // 1200 px.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels - height);
                baseLayout.setLayoutParams(lp);
                // Posted so the scroll view's height is read after the new layout params have
                // taken effect.
                scrollView.post(() -> {
                    // The view is scrolled to the bottom and the top spacer hidden only when the
                    // scroll view is taller than 100 dp.
                    if (DensityUtils.dip2px(mContext, 100) < scrollView.getHeight()) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        vTopSeat.setVisibility(View.GONE);
                    }
                    // Focus is requested 200 ms later, after the scroll; the field is made
                    // focusable first so requestFocus can take effect.
                    handler.postDelayed(() -> {
                        editGasLimit.setFocusable(true);
                        editGasLimit.setFocusableInTouchMode(true);
                        editGasLimit.requestFocus();
                    },200);
                });
            }

            @Override
            public void keyBoardHide(int height) {
                // Undoes keyBoardShow: the card goes back to its content height, pinned to the
                // bottom of the parent, and the top spacer returns.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                baseLayout.setLayoutParams(lp);
                vTopSeat.setVisibility(View.VISIBLE);

            }
        });
        ViewUtils.setTopSeat(mContext,vTopSeat);

    }

    @Override
    protected void initData() {
        tvFeeSymbol.setText(payTransactionModel.getCoin().getSymbol());
        // Only the ten digits can be typed, so signs and decimal points are impossible, but "0"
        // still can be, which onTextChanged rejects.
        editGasLimit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        gasModel = new GasModel();
        gasModel.setGasLimit(getGasLimit());
        gasModel.setGasPrice(getGasPrice());
        // Reads the same value as getGasLimit, so the field opens at exactly the minimum and
        // starts out valid.
        currentGasLimit = payTransactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
        tvGasLimitLeast.setText(String.format(mContext.getResources().getString(R.string.send_token_fee_minimal_gas_limit), currentGasLimit));
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        feeBarView.setNoFeeData(payTransactionModel.getCoin());
        // The gas price is formatted with Coin.FX_COIN's decimals, whereas the fee below uses the
        // paying coin's decimals.
        tvShowGas.setText(BalanceUtils.formatDigitalBalance(Coin.FX_COIN.getDecimals(), gasModel.getGasPrice()));
        // The text is set before the watcher is attached, so this initial value does not fire
        // onTextChanged; calculateFee is then called once directly.
        editGasLimit.setText(gasModel.getGasLimit());
        editGasLimit.addTextChangedListener(this);
        calculateFee();

    }

    private String getGasLimit() {
        return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
    }

    private String getGasPrice() {
        return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasPrice();
    }

    /**
     * Derives the displayed fee and the total the payment would take, then sets the button state.
     * The transfer fee always counts toward both sums; the amount counts toward the total, and the
     * bridge fee toward both, only when its denom maps to the paying coin's symbol. Example: fee
     * 100, amount 1000 in the paying coin and bridge fee 50 in another denom give total 1100 and
     * fee 100; with a chain balance of 1050 the insufficient-balance state is shown.
     */
    private void calculateFee() {
        Coin coin = payTransactionModel.getCoin();
        FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
        String amount = fxData.getAmount().getAmount();
        String bridgeFee = fxData.getBridgeFee().getAmount();
        String transferFee = gasModel.toFee();
        BigDecimal allFee = BigDecimal.ZERO;
        BigDecimal allAmount = BigDecimal.ZERO;
        allAmount = allAmount.add(new BigDecimal(transferFee));
        allFee = allFee.add(new BigDecimal(transferFee));
        if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(coin.getSymbol())){
            allAmount = allAmount.add(new BigDecimal(amount));

        }
        if (WalletDaoManager.getInstance().getRealSymbol(fxData.getBridgeFee().getDenom()).equals(coin.getSymbol())){
            allAmount = allAmount.add(new BigDecimal(bridgeFee));
            allFee = allFee.add(new BigDecimal(bridgeFee));
        }
        // The digital and legal amounts cover only the transfer fee, not the bridge fee or the
        // amount; the raw fee is scaled by the coin's decimals and then passed to formatNumber
        // with 8.
        String noFormatTransferFee = BalanceUtils.formatDigitalBalanceNoDot(coin.getDecimals(), transferFee);
        tvDigitalAmount.setText(BalanceUtils.formatNumber(noFormatTransferFee, 8) + " " + payTransactionModel.getCoin().getSymbol());
        RateModel rate = User.getRate(payTransactionModel.getCoin().getSymbol());
        // Without a rate for the symbol, the placeholder from RateSymbolUtils is shown instead of
        // a fiat value.
        if (rate != null) {
            BigDecimal bigDecimal = new BigDecimal(rate.getRate()).multiply(new BigDecimal(noFormatTransferFee));
            tvLegalAmount.setChangeText(bigDecimal.toPlainString());
        } else {
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getNullState());

        }
        // A total equal to the chain balance is still allowed; only a strictly larger total blocks
        // sending. The tips show the total and the fee, then the available balance.
        if (allAmount.compareTo(new BigDecimal(payTransactionModel.getChainAmount())) > 0) {
            setButtonStateNoBalance();
            tvTips1.setText(String.format(getString(R.string.total_balance_1),BalanceUtils.formatDigitalBalance(coin.getDecimals(), allAmount.toPlainString()) + " " + coin.getSymbol(),BalanceUtils.formatDigitalBalance(coin.getDecimals(), allFee.toPlainString()) + " " + coin.getSymbol()));
            tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance),BalanceUtils.formatDigitalBalance(coin.getDecimals(), payTransactionModel.getChainAmount()) + " " + coin.getSymbol()));

        } else {
            // Also hides the error layout left over from an earlier insufficient result.
            setButtonState(true);
        }
    }

    @OnClick({R.id.btn_ok, R.id.layout_back})
    public void clickView(View view) {
        // Closes the soft keyboard, if showing, before either navigation.
        if (KeyboardUtils.KeyBoard(editGasLimit)){
            KeyboardUtils.closeKeybord(editGasLimit,mContext);
        }
        switch (view.getId()) {
            case R.id.btn_ok:{
                // Going through Double stores a plain integer string, e.g. "000150" becomes "150";
                // a value beyond int range saturates to Integer.MAX_VALUE.
                gasModel.setGasLimit(String.valueOf(Double.valueOf(editGasLimit.getText().toString()).intValue()));
                // Writes the edited limit and its fee into the model so the next screen shows
                // them.
                payTransactionModel.getPayTransactionData().getNoneTransationData().setGasLimit(gasModel.getGasLimit());
                payTransactionModel.getTransactionShowData().getFxFee().setAmount(gasModel.toFee());
                Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                // finishAfterTransition lets the scene transition finish before this activity
                // closes.
                finishAfterTransition();
            }
                break;
            case R.id.layout_back:{
                // The model is sent back untouched, so any limit typed here is discarded and the
                // original one returns.
                Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both states keep the save label and hide the error layout; false greys the button out and
     * makes it unclickable.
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
     * Insufficient-balance state: a disabled button with warning colour and label, and the error
     * layout shown.
     */
    private void setButtonStateNoBalance() {
        btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        btnOk.setText(R.string.send_token_insufficient_balance);
        btnOk.setClickable(false);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String gasLimt = editGasLimit.getText().toString();
        // The gas limit must be positive and not below the minimum gas limit
        try {
            // Empty or otherwise unparsable text goes to the catch block.
            double limitDouble = Double.parseDouble(gasLimt);
            // Returns early, so gasModel keeps its last valid limit and the fee is not recomputed.
            if (limitDouble <= 0) {
                tvGasLimitLeast.setVisibility(View.VISIBLE);
                editGasLimit.setError(true);
                setButtonState(false);
                return;
            }
            // E.g. with a minimum of 100000, typing 80000 shows the hint and disables the button,
            // while 150000 passes on.
            if (limitDouble >= Double.parseDouble(currentGasLimit)) {
                tvGasLimitLeast.setVisibility(View.GONE);
                editGasLimit.setError(false);
            } else {
                tvGasLimitLeast.setVisibility(View.VISIBLE);
                editGasLimit.setError(true);
                setButtonState(false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            editGasLimit.setError(true);
            calculateFee();
            setButtonState(false);
            return;
        }
        // Only a valid limit reaches the gas model; calculateFee then chooses between enabled and
        // insufficient balance.
        gasModel.setGasLimit(gasLimt);
        Log.e("TAG", "calculateFee gaslimt: " + gasLimt);
        calculateFee();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the keyboard listener so its layout callback does not outlive the activity.
        if (mAttach != null){
            SoftKeyboardListener.detach(this,mAttach);

        }
    }

    /**
     * Mirrors the back button in clickView: instead of simply finishing, it returns the unchanged
     * model to the cross-chain screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
        intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        finishAfterTransition();
    }

    /**
     * Posts a BACK TransactionEvent to the default EventBus for any subscriber.
     */
    public void sendBack() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));

    }
}
