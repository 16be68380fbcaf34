/*
 * An Android fragment where the user edits the gas settings of a pending pay transaction: max fee
 * and priority fee in gwei, and gas limit. It shows the resulting fee in the coin and in legal
 * currency, and enables the confirm button only when the inputs pass validation and the chain
 * balance covers the cost. initData copies the transaction's gas values into a working GasModel
 * and fills the three edits. Every edit then runs onTextChanged, which validates all fields,
 * updates gasModel and calls calculateFee, and calculateFee sets the button state. On confirm,
 * clickView writes the edited values back into the shared PayTransactionModel before notifying the
 * listener.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ViewUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

/**
 * The fragment is the TextWatcher for all three edits, so a change in any one field re-reads and
 * re-validates all of them.
 */
public class PayFeeOptionsFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;
    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.sv_fee)
    ScrollView scrollView;
    @BindView(R.id.edit_max)
    FuncitonxEditText editMax;
    @BindView(R.id.edit_gas_limit)
    FuncitonxEditText editGasLimit;
    @BindView(R.id.edit_max_priority)
    FuncitonxEditText editMaxPriority;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;
    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;
    /**
     * Delays the focus restore after the soft keyboard appears.
     */
    private Handler handler = new Handler();
    /**
     * Filled in initData with three presets built from the fee levels in FeeBen; the entries stay
     * null when FeeBen is null.
     */
    public GasModel[] gasModels;
    /**
     * Focus flags for editMaxPriority, editMax and editGasLimit in that order, kept current by the
     * focus listeners added in initData.
     */
    private boolean isFouse1, isFouse2, isFouse3;
    /**
     * Snapshots of the focus flags taken when the keyboard opens, so the delayed restore uses the
     * focus from that moment rather than focus changes during relayout.
     */
    private boolean tempIsFouse1, tempIsFouse2, tempIsFouse3;
    /**
     * Gas limit read from the transaction in initData; onTextChanged rejects any entry below it.
     */
    private String currentGasLimit;

    /**
     * Working gas values: onTextChanged updates price and limit here, calculateFee derives the fee
     * from it, and clickView copies it into the transaction.
     */
    private GasModel gasModel;
    /**
     * Kept so onDestroyView can detach the same layout listener that attach registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    /**
     * Mutated in place by the setGas* and setShowfee helpers, and saved under "key_data" for
     * recreation.
     */
    private PayTransactionModel payTransactionModel;

    /**
     * Button states applied by setButtonState.
     */
    enum STATE {
        INSUFFICIENT,
        INVAILD,
        SUCCESS,
    }

    public static PayFeeOptionsFragment getInstance(PayTransactionModel payTransactionModel, OnFeeOptionClickListener listener) {
        PayFeeOptionsFragment payFeeOptionsFragment = new PayFeeOptionsFragment(payTransactionModel, listener);
        return payFeeOptionsFragment;
    }

    /**
     * Used when the fragment is recreated; the model then comes from the saved bundle in initView
     * and the listener from onAttach.
     */
    public PayFeeOptionsFragment() {
    }

    public PayFeeOptionsFragment(PayTransactionModel payTransactionModel, OnFeeOptionClickListener listener) {
        this.payTransactionModel = payTransactionModel;
        this.onFeeOptionClickListener = listener;
    }

    /**
     * After recreation, the no-argument constructor leaves the listener null, so it is taken from
     * the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (onFeeOptionClickListener == null && context instanceof OnFeeOptionClickListener) {
            onFeeOptionClickListener = (OnFeeOptionClickListener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_fee_options;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read back in initView.
        outState.putSerializable("key_data", payTransactionModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Restores from the bundle only when no model was passed in, so a model given to the
        // constructor wins.
        if (savedInstanceState != null && payTransactionModel == null) {
            payTransactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
        }
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        // Shrinks the panel above the keyboard while typing and restores the bottom-aligned layout
        // when the keyboard hides.
        mAttach = SoftKeyboardListener.attach(mActivity, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                tempIsFouse1 = isFouse1;
                tempIsFouse2 = isFouse2;
                tempIsFouse3 = isFouse3;
                // Panel height is the screen height minus the keyboard height, e.g. 2000 px screen
                // and 800 px keyboard gives 1200 px; the fee bar and amounts are hidden to save
                // room.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mContext.getResources().getDisplayMetrics().heightPixels - height);
                baseLayout.setLayoutParams(lp);
                feeBarView.setVisibility(View.GONE);
                tvLegalAmount.setVisibility(View.GONE);
                tvDigitalAmount.setVisibility(View.GONE);
                // The priority field is scrolled to from the top and the gas limit field from the
                // bottom, matching their places in the scroll view.
                if (tempIsFouse1) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                if (tempIsFouse3) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                // After 200 ms, the relayout and scroll are done, and focus goes back to whichever
                // edit had it when the keyboard opened.
                handler.postDelayed(() -> {
                    if (tempIsFouse1) {
                        editMaxPriority.setFocusable(true);
                        editMaxPriority.setFocusableInTouchMode(true);
                        editMaxPriority.requestFocus();
                    }
                    if (tempIsFouse2) {
                        editMax.setFocusable(true);
                        editMax.setFocusableInTouchMode(true);
                        editMax.requestFocus();
                    }
                    if (tempIsFouse3) {
                        editGasLimit.setFocusable(true);
                        editGasLimit.setFocusableInTouchMode(true);
                        editGasLimit.requestFocus();
                    }
                }, 200);
            }

            @Override
            public void keyBoardHide(int height) {
                // Bottom-aligned, wrap-content panel restores the default layout and shows the
                // views hidden in keyBoardShow.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                baseLayout.setLayoutParams(lp);
                vTopSeat.setVisibility(View.VISIBLE);
                feeBarView.setVisibility(View.VISIBLE);
                tvLegalAmount.setVisibility(View.VISIBLE);
                tvDigitalAmount.setVisibility(View.VISIBLE);
            }
        });
        layoutError.setVisibility(View.GONE);
        ViewUtils.setTopSeat(mContext, vTopSeat);
    }

    @Override
    protected void initData() {
        // May be null; initData then stops before the edits are filled and before calculateFee
        // runs.
        FeeBen feeBen = payTransactionModel.getTxFee();

        // Each getter prefers the Ethereum transaction data, falls back to the other transaction
        // data, and returns "0" when neither exists.
        gasModel = new GasModel();
        gasModel.setGasLimit(getGasLimit());
        gasModel.setGasPrice(getGasPrice());
        gasModel.setGasPriorityPrice(getGasPriority());
        currentGasLimit = gasModel.getGasLimit();

        gasModels = new GasModel[3];

        // Stops if the views are not bound.
        if (tvLegalAmount == null) {
            return;
        }

        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        if (feeBen == null) {
            return;
        }
        // Restricts the gas limit to digits, so whole numbers without a sign or decimal point are
        // the expected input.
        editGasLimit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

        // All three presets share the current gas limit; their prices come from the standard, fast
        // and rapid levels, tagged SLOW, NORMAL and FAST.
        GasModel gasModel1 = new GasModel();
        gasModel1.setGasLimit(gasModel.getGasLimit());
        gasModel1.setGasPrice(feeBen.getStandard());
        gasModel1.setGasState(FeeState.SLOW);
        gasModels[0] = gasModel1;

        GasModel gasModel2 = new GasModel();
        gasModel2.setGasLimit(gasModel.getGasLimit());
        gasModel2.setGasPrice(feeBen.getFast());
        gasModel2.setGasState(FeeState.NORMAL);
        gasModels[1] = gasModel2;

        GasModel gasModel3 = new GasModel();
        gasModel3.setGasLimit(gasModel.getGasLimit());
        gasModel3.setGasPrice(feeBen.getRapid());
        gasModel3.setGasState(FeeState.FAST);
        gasModels[2] = gasModel3;

        feeBarView.setFeeData(payTransactionModel.getCoin(), feeBen, null, 0);

        // The listener is removed during setText so that filling the fields one by one does not
        // run onTextChanged validation against half-filled values. The wei value is converted to
        // gwei, e.g. 2500000000 becomes 2.5, before formatting.
        editMaxPriority.removeTextChangedListener(this);
        editMaxPriority.setText(BalanceUtils.formatNumber(Convert.fromWei(gasModel.getGasPriorityPrice(), Convert.Unit.GWEI).stripTrailingZeros().toPlainString(),2));
        editMaxPriority.addTextChangedListener(this);
        // Records focus for the keyboard listener's scroll and focus restore.
        editMaxPriority.addOnFocusChangeListener(hasFocus -> isFouse1 = hasFocus);

        editMax.removeTextChangedListener(this);
        editMax.setText(BalanceUtils.formatNumber(Convert.fromWei(gasModel.getGasPrice(), Convert.Unit.GWEI).stripTrailingZeros().toPlainString(),2));
        editMax.addTextChangedListener(this);
        editMax.addOnFocusChangeListener(hasFocus -> isFouse2 = hasFocus);

        editGasLimit.removeTextChangedListener(this);
        editGasLimit.setText(gasModel.getGasLimit());
        editGasLimit.addTextChangedListener(this);
        editGasLimit.addOnFocusChangeListener(hasFocus -> isFouse3 = hasFocus);

        // Clears leftover error marks before the first fee calculation.
        editMaxPriority.setError(false);
        editMax.setError(false);

        // Shows the initial fee and button state without waiting for input.
        calculateFee();
    }

    private String getGasLimit() {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return payTransactionModel.getPayTransactionData().getEthereumTransationData().getGasLimit();
        } else if (payTransactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
        }
        return "0";
    }

    /**
     * Only the Ethereum transaction data carries a priority fee; otherwise "0" is used.
     */
    private String getGasPriority() {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return payTransactionModel.getPayTransactionData().getEthereumTransationData().getPriorityFee();
        }
        return "0";
    }

    private String getGasPrice() {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return payTransactionModel.getPayTransactionData().getEthereumTransationData().getGasPrice();
        } else if (payTransactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return payTransactionModel.getPayTransactionData().getNoneTransationData().getGasPrice();
        }
        return "0";
    }

    /**
     * Unlike the getters, the setters write to every transaction data object that is present.
     */
    private void setGasPrice(String gasPrice) {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            payTransactionModel.getPayTransactionData().getEthereumTransationData().setGasPrice(gasPrice);
        }
        if (payTransactionModel.getPayTransactionData().getNoneTransationData() != null) {
            payTransactionModel.getPayTransactionData().getNoneTransationData().setGasPrice(gasPrice);
        }
    }

    /**
     * Only the Ethereum transaction data receives a priority fee.
     */
    private void setGasPriority(String gasPriority) {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            payTransactionModel.getPayTransactionData().getEthereumTransationData().setPriorityFee(gasPriority);
        }
    }

    private void setGasLimit(String gasLimit) {
        if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            payTransactionModel.getPayTransactionData().getEthereumTransationData().setGasLimit(gasLimit);
        }
        if (payTransactionModel.getPayTransactionData().getNoneTransationData() != null) {
            payTransactionModel.getPayTransactionData().getNoneTransationData().setGasLimit(gasLimit);
        }
    }

    /**
     * Writes to the fx fee amount when that object exists, otherwise to the plain fee field.
     */
    private void setShowfee(String fee) {
        if (payTransactionModel.getTransactionShowData().getFxFee() != null) {
            payTransactionModel.getTransactionShowData().getFxFee().setAmount(fee);
        } else {
            payTransactionModel.getTransactionShowData().setFee(fee);
        }
    }

    /**
     * Checks whether the chain balance covers the cost. For a token transfer the cost is the fee
     * alone; otherwise it is amount plus fee, both as raw BigDecimal strings. Example: amount
     * 1000, fee 21 and chain amount 1010 give a total of 1021, which exceeds 1010, so the error
     * layout is shown and the button becomes INSUFFICIENT.
     */
    private void calculateFee() {
        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();

        String formatedFee = null;
        String fee = getEthFee();
        formatedFee = BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee);
        formatedFee = BalanceUtils.formatNumber(formatedFee, 8);
        String amount = amountModel.getAmount();
        // Each insufficient branch returns early so that the SUCCESS state below is not applied
        // over it.
        if (isTransationErc20()) {
            if (new BigDecimal(payTransactionModel.getChainAmount()).compareTo(new BigDecimal(fee)) >= 0) {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(formatedFee + " " + payTransactionModel.getCoin().getSymbol());
            } else {
                showTipsBalance();
                setButtonState(STATE.INSUFFICIENT);
                toLegalAmount(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee));
                tvDigitalAmount.setText(formatedFee + " " + payTransactionModel.getCoin().getSymbol());
                return;
            }
        } else {
            String feeAmount = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();
            if (new BigDecimal(payTransactionModel.getChainAmount()).compareTo(new BigDecimal(feeAmount)) >= 0) {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(formatedFee + " " + payTransactionModel.getCoin().getSymbol());
            } else {
                showTipsBalance();
                setButtonState(STATE.INSUFFICIENT);
                toLegalAmount(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee));
                tvDigitalAmount.setText(formatedFee + " " + payTransactionModel.getCoin().getSymbol());
                return;
            }
        }
        // Reached only when the balance check passed.
        setButtonState(STATE.SUCCESS);
        toLegalAmount(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee));
        tvDigitalAmount.setText(formatedFee + " " + payTransactionModel.getCoin().getSymbol());
    }

    /**
     * Reflects edits only after onTextChanged has stored them in gasModel.
     */
    private String getEthFee() {
        return gasModel.toFee();
    }

    /**
     * True when the amount's denomination differs from the coin symbol, so the transferred asset
     * is not the coin the fee is paid in.
     */
    private boolean isTransationErc20() {
        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();
        return !amountModel.getDenom().equals(payTransactionModel.getCoin().getSymbol());
    }

    /**
     * Fills the error tips. Cross-chain transfers show only the balance line; other transfers also
     * show the required total next to the fee.
     */
    private void showTipsBalance() {
        layoutError.setVisibility(View.VISIBLE);
        switch (payTransactionModel.getTransferAction()) {
            case CROSS_CHAIN_TRANSANSFER:
                tvTips1.setVisibility(View.GONE);
                String feeFormatedString = String.format(getString(R.string.broadcast_tx_balance),
                        BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), payTransactionModel.getChainAmount()));
                tvTips2.setText(feeFormatedString + " " + payTransactionModel.getCoin().getSymbol());
                break;
            default:
                AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();
                String fee = getEthFee();
                String feeFormated = BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), fee);
                feeFormated = BalanceUtils.formatNumber(feeFormated, 8);
                String amount = amountModel.getAmount();
                String ethAmount = payTransactionModel.getChainAmount();
                String ethAmountFormated = BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), ethAmount);
                // For a token, the total names the token amount with its own decimals and denom
                // beside the fee in the coin; otherwise amount and fee are summed into one coin
                // figure.
                if (isTransationErc20()) {
                    String balance = BalanceUtils.formatDigitalBalance(amountModel.getDecimals(), amount);
                    String totalString = String.format(getString(R.string.total_balance_1), balance + " " + amountModel.getDenom(), feeFormated + " " + payTransactionModel.getCoin().getSymbol());
                    tvTips1.setText(totalString);
                } else {
                    String feeAmount = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();
                    String feeAmountFormated = BalanceUtils.formatDigitalBalance(payTransactionModel.getCoin().getDecimals(), feeAmount);
                    String totalString = String.format(getString(R.string.total_balance_1), feeAmountFormated + " " + payTransactionModel.getCoin().getSymbol(), feeFormated + " " + payTransactionModel.getCoin().getSymbol());
                    tvTips1.setText(totalString);
                }
                String balanceString = String.format(getString(R.string.broadcast_tx_balance), ethAmountFormated + " " + payTransactionModel.getCoin().getSymbol());
                tvTips2.setText(balanceString);
                break;
        }
        // Sets the same state calculateFee sets right after it.
        setButtonState(STATE.INSUFFICIENT);
    }

    /**
     * Multiplies the rate by the formatted fee, e.g. rate 2 and fee "0.5" give "1.0"; without a
     * rate, the placeholder text from RateSymbolUtils is shown.
     */
    private void toLegalAmount(String fee) {
        RateModel rateModel = User.getRate(payTransactionModel.getCoin().getSymbol());
        if (rateModel != null) {
            BigDecimal lAmount = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(fee));
            tvLegalAmount.setChangeText(lAmount.toPlainString());
        } else {
            tvLegalAmount.setText(RateSymbolUtils.getInstance().getNullState());
        }
    }

    /**
     * Next is called after the edited values are written to the transaction; close is called from
     * the back control.
     */
    public interface OnFeeOptionClickListener {
        void onActionFeeOptionNext();
        void onActionFeeOptionClose();
    }

    /**
     * Set by the constructor, or by onAttach from the host activity.
     */
    private OnFeeOptionClickListener onFeeOptionClickListener;

    /**
     * Converts a wei price string to gwei without trailing zeros, e.g. "1500000000" gives "1.5".
     */
    private String getGwei(GasModel gasModel) {
        String eth = gasModel.getGasPrice();
        BigDecimal gWei = Convert.fromWei(new BigDecimal(eth), Convert.Unit.GWEI);
        return gWei.stripTrailingZeros().toPlainString();
    }

    /**
     * Any open keyboard on the three edits is closed first, so the keyboard-hide layout is
     * restored before the listener acts.
     */
    @OnClick({R.id.layout_back, R.id.btn_ok})
    public void clickView(View view) {
        if (KeyboardUtils.KeyBoard(editMax)) {
            KeyboardUtils.closeKeybord(editMax, mContext);
        }
        if (KeyboardUtils.KeyBoard(editGasLimit)) {
            KeyboardUtils.closeKeybord(editGasLimit, mContext);
        }
        if (KeyboardUtils.KeyBoard(editMaxPriority)) {
            KeyboardUtils.closeKeybord(editMaxPriority, mContext);
        }
        switch (view.getId()) {
            case R.id.layout_back:
                onFeeOptionClickListener.onActionFeeOptionClose();
                break;
            case R.id.btn_ok:
                // Converts the gwei texts back to wei, e.g. "2.5" becomes 2500000000. The gas
                // limit goes through Double.intValue, which drops any fraction and clamps values
                // above Integer.MAX_VALUE.
                gasModel.setGasPrice(Convert.toWei(editMax.getText().toString(), Convert.Unit.GWEI).stripTrailingZeros().toPlainString());
                gasModel.setGasPriorityPrice(Convert.toWei(editMaxPriority.getText().toString(), Convert.Unit.GWEI).stripTrailingZeros().toPlainString());
                gasModel.setGasLimit(String.valueOf(Double.valueOf(editGasLimit.getText().toString()).intValue()));
                // Copies the confirmed values into the shared transaction data before the listener
                // is called.
                setGasPriority(gasModel.getGasPriorityPrice());
                setGasPrice(gasModel.getGasPrice());
                setGasLimit(gasModel.getGasLimit());
                // Display fee is price times limit in wei, e.g. 2500000000 × 21000 =
                // 52500000000000.
                String fee = new BigDecimal(gasModel.getGasPrice()).multiply(new BigDecimal(gasModel.getGasLimit())).toPlainString();
                setShowfee(fee);
                onFeeOptionClickListener.onActionFeeOptionNext();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * INVAILD and INSUFFICIENT both make the button unclickable; only SUCCESS re-enables it and
     * clears the error tips.
     */
    private void setButtonState(STATE state) {
        switch (state) {
            case INVAILD:
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
                btnOk.setText(R.string.next);
                btnOk.setClickable(false);
                layoutError.setVisibility(View.GONE);
                tvErrorTips.setVisibility(View.VISIBLE);
                break;
            case INSUFFICIENT:
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
                btnOk.setText(R.string.send_token_insufficient_balance);
                btnOk.setClickable(false);
                layoutError.setVisibility(View.VISIBLE);
                tvErrorTips.setVisibility(View.GONE);
                break;
            case SUCCESS:
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
                btnOk.setText(R.string.next);
                btnOk.setClickable(true);
                layoutError.setVisibility(View.GONE);
                tvErrorTips.setText("");
                tvErrorTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Marks the max fee field and shows the too-low message under a disabled button.
     */
    private void showMaxFeeError() {
        setButtonState(STATE.INVAILD);
        editMax.setError(true);
        tvErrorTips.setText(R.string.send_token_m_fee_too_low);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the priority field and shows the too-low message under a disabled button.
     */
    private void showPriorityFeeError() {
        setButtonState(STATE.INVAILD);
        editMaxPriority.setError(true);
        tvErrorTips.setText(R.string.send_token_p_fee_too_low);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order: max fee present, priority present, priority at least 1 gwei, max fee
     * not negative, max fee at least suggest plus priority, then gas limit. Only when all pass are
     * gasModel and the fee updated.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String gas = editMax.getText().toString();
        String gasLimt = editGasLimit.getText().toString();
        String prioriyGas = editMaxPriority.getText().toString();
        if (TextUtils.isEmpty(gas)) {
            showMaxFeeError();
            return;
        }
        if (TextUtils.isEmpty(prioriyGas)) {
            showPriorityFeeError();
            return;
        }
        // Text that does not parse leaves 0 here, which the check below then rejects.
        double priorityGasDouble = 0;
        try {
            priorityGasDouble = Double.parseDouble(prioriyGas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (priorityGasDouble < 1) {
            showPriorityFeeError();
            return;
        }
        // Unparsable text leaves 0; it passes the negative check but fails the suggest comparison,
        // since priority is already at least 1 gwei.
        double gasDouble = 0;
        try {
            gasDouble = Double.parseDouble(gas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gasDouble < 0) {
            showMaxFeeError();
            return;
        }
        BigDecimal gasBigDecimal = Convert.toWei("" + gasDouble, Convert.Unit.GWEI);
        // Suggest is compared in wei. Example: suggest 20000000000 and priority 2 need at least 22
        // gwei, so a max of 21 is rejected.
        if (gasBigDecimal.compareTo(new BigDecimal(payTransactionModel.getTxFee().getSuggest()).add(Convert.toWei("" + priorityGasDouble, Convert.Unit.GWEI))) < 0) {
            showMaxFeeError();
            return;
        }
        // Clears fee errors before the gas limit check, which may set its own message.
        editMax.setError(false);
        editMaxPriority.setError(false);
        tvErrorTips.setVisibility(View.GONE);
        tvErrorTips.setText("");
        // Example: with currentGasLimit "21000", an entry of "20000" is rejected and the message
        // shows 21000 as the minimum.
        try {
            double gasLimitDouble = Double.parseDouble(gasLimt);
            if (gasLimitDouble <= 0) {
                tvErrorTips.setText(String.format(mContext.getResources().getString(R.string.send_token_fee_minimal_gas_limit), currentGasLimit));
                setButtonState(STATE.INVAILD);
                editGasLimit.setError(true);
                return;
            }
            if (!(gasLimitDouble >= Double.parseDouble(currentGasLimit))) {
                tvErrorTips.setText(String.format(mContext.getResources().getString(R.string.send_token_fee_minimal_gas_limit), currentGasLimit));
                setButtonState(STATE.INVAILD);
                editGasLimit.setError(true);
                return;
            }
            tvErrorTips.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            tvErrorTips.setText(String.format(mContext.getResources().getString(R.string.send_token_fee_minimal_gas_limit), currentGasLimit));
            calculateFee();
            setButtonState(STATE.INVAILD);
            editGasLimit.setError(true);
            return;
        }
        // Stores the price from the raw text and the limit as typed; the priority reaches gasModel
        // only in clickView.
        editGasLimit.setError(false);
        BigDecimal bigDecimalGas = Convert.toWei(gas, Convert.Unit.GWEI);
        gasModel.setGasPrice(bigDecimalGas.toPlainString());
        gasModel.setGasLimit(gasLimt);
        calculateFee();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Detaches the keyboard listener registered in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAttach != null) {
            SoftKeyboardListener.detach(mActivity, mAttach);
        }
    }
}
