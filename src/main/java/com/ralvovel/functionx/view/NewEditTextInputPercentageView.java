/*
 * A balance-amount input widget: an AmountEditText above four percentage chips (25%, 50%, 75%,
 * max). setStyleData or setMaxBalanceText sets the balance ceiling; until then it is "0". A chip
 * tap takes a share of that ceiling, rounded down to mDecimal places, writes it to the field and
 * keeps the raw value in mSelectAmount. Edits come back through onTextChanged and
 * afterTextChanged, which cap the text at the ceiling and drop the chip selection once the text no
 * longer matches. getText, getAmount and getAbiAmount read mSelectAmount first and fall back to
 * the field text.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class NewEditTextInputPercentageView extends RelativeLayout implements AmountEditText.TextChangedListener {
    /**
     * Multipliers for the chips, parsed with new BigDecimal in onViewClicked. They are also the
     * keys setPercentStyle compares against, so each string must match exactly, which is why max
     * is "1" and not "1.00".
     */
    private static final String PERCENTAGE_25 = "0.25";
    private static final String PERCENTAGE_50 = "0.50";
    private static final String PERCENTAGE_75 = "0.75";
    private static final String PERCENTAGE_100 = "1";
    @BindView(R.id.ed_number)
    AmountEditText edNumber;
    @BindView(R.id.tv_percent25)
    AppCompatTextView tvPercent25;
    @BindView(R.id.tv_percent50)
    AppCompatTextView tvPercent50;
    @BindView(R.id.tv_percent75)
    AppCompatTextView tvPercent75;
    @BindView(R.id.tv_percent_max)
    AppCompatTextView tvPercentMax;
    @BindView(R.id.layout_percent)
    ConstraintLayout layoutPercent;

    /**
     * Scale used when formatting the displayed amount; setStyleData sets it equal to mDecimal.
     */
    private int maxScale;
    private String mSymbol;
    private int mDecimal;
    /**
     * Ceiling for typed and chip amounts, as a decimal string. It is kept non-empty because
     * onViewClicked and the text callbacks parse it with new BigDecimal, which throws on an empty
     * string.
     */
    private String mMaxAmount = "0";
    /**
     * Unformatted amount from the last chip tap. Empty or null means the field text is the value;
     * it is reset to "" whenever the text stops matching it.
     */
    private String mSelectAmount;
    private TextChangedListener mTextChangedListener;
    /**
     * True only while the max chip's amount stands unedited; it makes getAbiAmount return its
     * fixed constant.
     */
    private boolean isSelectMax = false;

    public NewEditTextInputPercentageView(Context context) {
        super(context);
        initView();
    }

    public NewEditTextInputPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewEditTextInputPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates without attaching, binds the annotated fields against the inflated view, then adds
     * that view. edNumber must be bound before the listener is registered on it.
     */
    public void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_input_percentage_new, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        this.edNumber.setTextChangedListener(this);
    }

    public AmountEditText getEditText() {
        return this.edNumber;
    }

    public void setHihtText(String hihtText) {
        this.edNumber.setHihtText(hihtText);
    }

    public void openKeybord() {
        this.edNumber.openKeybord();
    }

    public void closeKeybord() {
        this.edNumber.closeKeybord();
    }

    /**
     * Call this before the chips or the cap can use a real balance. An empty or null maxBalance
     * falls back to "0".
     */
    public void setStyleData(String iconUrl, String symbol, String maxBalance, int decimal) {
        this.mMaxAmount = maxBalance;
        if (TextUtils.isEmpty(this.mMaxAmount)) {
            this.mMaxAmount = "0";
        }
        this.mSymbol = symbol;
        this.mDecimal = decimal;
        this.maxScale = decimal;
        this.edNumber.setStyleData(iconUrl, symbol, decimal);
    }

    public void setMaxBalanceText(String text) {
        this.mMaxAmount = text;
        if (TextUtils.isEmpty(this.mMaxAmount)) {
            this.mMaxAmount = "0";
        }
    }

    private int getReversedVisibility(int visibility) {
        if (visibility == View.GONE) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void setPercentLayoutVisibility(int visibility) {
        this.layoutPercent.setVisibility(visibility);
    }

    /**
     * Each fraction chip multiplies the ceiling and truncates to mDecimal places with
     * RoundingMode.DOWN, so it never exceeds the exact share. For example, max "0.07", decimal 2,
     * 25%: 0.0175 becomes 0.01. The field gets the formatted form and the caret moves to its end,
     * while mSelectAmount keeps the raw amount.
     */
    @OnClick({R.id.tv_percent25, R.id.tv_percent50, R.id.tv_percent75, R.id.tv_percent_max})
    public void onViewClicked(View view) {
        String amount;
        String displayAmount;
        switch (view.getId()) {
            case R.id.tv_percent25:
                amount = BalanceUtils.formatDigitalBalanceNoDot(0, new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_25)).setScale(mDecimal, RoundingMode.DOWN).toPlainString());
                displayAmount = BalanceUtils.formatNumberNoDot(amount, maxScale);
                this.edNumber.setText(displayAmount);
                this.tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                this.tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                this.edNumber.setSelection(displayAmount.length());
                setPercentStyle(PERCENTAGE_25);
                mSelectAmount = amount;
                isSelectMax = false;
                break;
            case R.id.tv_percent50:
                amount = BalanceUtils.formatDigitalBalanceNoDot(0, new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_50)).setScale(mDecimal, RoundingMode.DOWN).toPlainString());
                displayAmount = BalanceUtils.formatNumberNoDot(amount, maxScale);
                this.edNumber.setText(displayAmount);
                this.edNumber.setSelection(displayAmount.length());
                setPercentStyle(PERCENTAGE_50);
                mSelectAmount = amount;
                isSelectMax = false;
                break;
            case R.id.tv_percent75:
                amount = BalanceUtils.formatDigitalBalanceNoDot(0, new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_75)).setScale(mDecimal, RoundingMode.DOWN).toPlainString());
                displayAmount = BalanceUtils.formatNumberNoDot(amount, maxScale);
                this.edNumber.setText(displayAmount);
                this.edNumber.setSelection(displayAmount.length());
                setPercentStyle(PERCENTAGE_75);
                mSelectAmount = amount;
                isSelectMax = false;
                break;
            case R.id.tv_percent_max:
                // No multiplication or rounding in this branch: the field shows the whole ceiling
                // formatted at maxScale, and getText returns mMaxAmount verbatim.
                displayAmount = BalanceUtils.formatNumberNoDot(mMaxAmount, maxScale);
                amount = mMaxAmount;
                this.edNumber.setText(displayAmount);
                this.edNumber.setSelection(displayAmount.length());
                setPercentStyle(PERCENTAGE_100);
                mSelectAmount = amount;
                // Only this branch sets the flag; the other chips and any diverging edit clear it.
                isSelectMax = true;
                break;
        }
    }

    /**
     * A chip pick wins, so callers get the unformatted amount rather than the displayed text.
     */
    public String getText() {
        if (TextUtils.isEmpty(mSelectAmount)) {
            return this.edNumber.getText();
        }
        return mSelectAmount;
    }

    public BigInteger getAbiAmount(int decimals) {
        // An empty field yields zero whatever the chip state.
        if (TextUtils.isEmpty(this.edNumber.getText())) {
            return BigInteger.ZERO;
        }
        // While the max chip is still selected, a fixed constant is returned instead of converting
        // the balance.
        if (isSelectMax){
            return new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935");
        }
        // Otherwise getText() goes through restoreDigitalBalance at the given decimals; new
        // BigInteger throws NumberFormatException unless that result is a plain integer string.
        return new BigInteger(BalanceUtils.restoreDigitalBalance(decimals, getText()));
    }

    /**
     * Same source as getText but without the empty check or the max constant, so an empty field
     * text goes straight to restoreDigitalBalance.
     */
    public BigInteger getAmount(int decimals) {
        if (TextUtils.isEmpty(mSelectAmount)) {
            return new BigInteger(BalanceUtils.restoreDigitalBalance(decimals, this.edNumber.getText()));
        }
        return new BigInteger(BalanceUtils.restoreDigitalBalance(decimals, mSelectAmount));
    }

    public void clear() {
        this.edNumber.clear();
    }

    public void onDestroy() {
        this.edNumber.onDestroy();
    }

    /**
     * Highlights the chip whose key equals style and resets the other three. Any other string,
     * such as "", resets all four; style must not be null.
     */
    public void setPercentStyle(String style) {
        if (style.equals(PERCENTAGE_25)) {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent25.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent25.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_080A32));
        }
        if (style.equals(PERCENTAGE_50)) {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent50.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent50.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_080A32));
        }
        if (style.equals(PERCENTAGE_75)) {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent75.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent75.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_080A32));
        }
        if (style.equals(PERCENTAGE_100)) {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercentMax.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FFFFFF));
        } else {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercentMax.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_080A32));
        }
    }

    @Override
    public void onTextChanged(Editable s) {
        String editTextAmount = s.toString();
        try {
            // A typed value above the ceiling is replaced by it. For example, "12" with max "10"
            // shows "10" with the caret at the end, and the chip selection is dropped.
            if (!TextUtils.isEmpty(editTextAmount) && new BigDecimal(editTextAmount).compareTo(new BigDecimal(mMaxAmount)) > 0) {
                this.edNumber.setText(mMaxAmount);
                this.edNumber.setSelection(mMaxAmount.length());
                setPercentStyle("");
                mSelectAmount = "";
                isSelectMax = false;
                return;
            }
            // Text that differs from the stored chip amount means the user changed it, so the
            // highlight, mSelectAmount and the max flag are cleared.
            if (!editTextAmount.equals(mSelectAmount)) {
                setPercentStyle("");
                mSelectAmount = "";
                isSelectMax = false;
            }
        } catch (Exception e) {
            // Non-numeric text makes new BigDecimal throw; the exception is only logged and the
            // text stays as typed.
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The cap here runs only when a listener is set. It rewrites the Editable in place
            // before passing it on.
            if (mTextChangedListener != null) {
                if (!TextUtils.isEmpty(s.toString()) && (new BigDecimal(s.toString()).compareTo(new BigDecimal(mMaxAmount)) > 0)) {
                    s.clear();
                    s.append(mMaxAmount);
                }
                mTextChangedListener.percentageTextChanged(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        mTextChangedListener = textChangedListener;
    }

    /**
     * Receives the Editable after each change, already capped at the ceiling.
     */
    public interface TextChangedListener {
        void percentageTextChanged(Editable s);
    }
}
