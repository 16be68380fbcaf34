/*
 * Amount input widget made of an AmountEditText, 25/50/75/max buttons that fill it with a fraction
 * of a maximum balance, and a label that shows that maximum in one of two layouts. setStyleData
 * sets the balance, symbol and decimals that the buttons, the max label and the clamping in the
 * text callbacks all read, so it should run before them. A button press writes the formatted
 * amount into the field, highlights its button and keeps the unformatted amount in mSelectAmount.
 * A later edit that no longer matches that amount clears the pick. getText, getAmount and
 * getAbiAmount use the picked amount ahead of the typed text.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

@Deprecated
public class EditTextInputPercentageView extends RelativeLayout implements AmountEditText.TextChangedListener {
    /**
     * Fractions that are multiplied with the maximum balance; each string is also the key
     * setPercentStyle uses to choose which button to highlight.
     */
    private static final String PERCENTAGE_25 = "0.25";
    private static final String PERCENTAGE_50 = "0.50";
    private static final String PERCENTAGE_75 = "0.75";
    /**
     * Used only as a highlight key: the max button copies mMaxAmount directly instead of
     * multiplying it.
     */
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
    @BindView(R.id.tv_max_balance)
    AppCompatTextView tvMaxBalance;
    @BindView(R.id.layout_max_balance)
    LinearLayout layoutMaxBalance;
    @BindView(R.id.tv_vertical_title)
    AppCompatTextView tvVerticalTitle;
    @BindView(R.id.tv_vertical_balance)
    AppCompatTextView tvVerticalBalance;
    /**
     * Maximum balance as decimal text; setStyleData and setMaxBalanceText turn an empty value into
     * "0" because the buttons and the clamping parse it with new BigDecimal.
     */
    private String mMaxAmount = "0";
    private String mSymbol;
    /**
     * Unformatted amount from the last button press; empty or null means the value comes from the
     * typed text.
     */
    private String mSelectAmount;
    /**
     * mDecimal is the token's decimals and is used to truncate button amounts; maxScale is the
     * same value capped at 8 and is used for display formatting.
     */
    private int mDecimal;
    private int maxScale;
    /**
     * Set only by the max button and cleared when the text moves away from the pick; it makes
     * getAbiAmount return its fixed constant.
     */
    private boolean isSelectMax = false;
    /**
     * String resource for the max label; it may hold a %1$s placeholder for the amount or be a
     * plain prefix.
     */
    private int maxTipsRes = R.string.crypto_bank_deposit_max;
    private TextChangedListener mTextChangedListener;
    /**
     * Set through setMaxBalanceVisibility; it decides which views setMaxBalanceText writes and
     * which title getMaxBalanceTitle returns.
     */
    private TYPE type = TYPE.ONE_LINE;

    public enum TYPE {
        ONE_LINE, TWO_LINE
    }

    public EditTextInputPercentageView(Context context) {
        super(context);
        initView();
    }

    public EditTextInputPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextInputPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates without attaching so ButterKnife binds against the inflated tree, then adds it;
     * registering this as the field's listener sends every edit through onTextChanged and
     * afterTextChanged.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_input_percentage, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        edNumber.setTextChangedListener(this);
    }

    public AmountEditText getEditText() {
        return edNumber;
    }

    public void setHihtText(String resInput) {
        edNumber.setHihtText(resInput);
    }

    public void openKeybord() {
        edNumber.openKeybord();
    }

    public void closeKeybord() {
        edNumber.closeKeybord();
    }

    public void setMaxTipsRes(int maxTipsRes) {
        this.maxTipsRes = maxTipsRes;
    }

    /**
     * Example: decimal 18 gives maxScale 8, while decimal 6 keeps 6. It always writes
     * tvMaxBalance, whatever type is set.
     */
    public void setStyleData(String imageUrl, String symbol, String maxAmount, int decimal) {
        this.mMaxAmount = maxAmount;
        if (TextUtils.isEmpty(maxAmount)) {
            mMaxAmount = "0";
        }
        this.mSymbol = symbol;
        this.mDecimal = decimal;
        if (decimal > 8) {
            maxScale = 8;
        } else {
            maxScale = decimal;
        }
        // With a placeholder, the formatted amount is substituted into it; without one, the amount
        // is appended after the text. The symbol is appended in both cases.
        if (getContext().getString(maxTipsRes).contains("%1$s")) {
            tvMaxBalance.setText(String.format(getContext().getString(maxTipsRes),
                    BalanceUtils.formatNumber(this.mMaxAmount, maxScale)) + " " + symbol);
        } else {
            tvMaxBalance.setText(getContext().getString(maxTipsRes) +
                    BalanceUtils.formatNumber(this.mMaxAmount, maxScale) + " " + symbol);
        }
        edNumber.setStyleData(imageUrl, symbol, decimal);
    }

    /**
     * Reuses maxScale and mSymbol from setStyleData; before that call maxScale is 0 and mSymbol is
     * null, which string concatenation prints as "null".
     */
    public void setMaxBalanceText(String maxAmount) {
        this.mMaxAmount = maxAmount;
        if (TextUtils.isEmpty(maxAmount)) {
            mMaxAmount = "0";
        }
        switch (type) {
            case ONE_LINE:
                if (getContext().getString(maxTipsRes).contains("%1$s")) {
                    tvMaxBalance.setText(String.format(getContext().getString(maxTipsRes),
                            BalanceUtils.formatNumber(this.mMaxAmount, maxScale)) + " " + mSymbol);
                } else {
                    tvMaxBalance.setText(getContext().getString(maxTipsRes) +
                            BalanceUtils.formatNumber(this.mMaxAmount, maxScale) + " " + mSymbol);
                }
                break;
            case TWO_LINE:
                // Two-line mode removes the placeholder from the title and puts the amount with
                // its symbol in tvVerticalBalance instead.
                String title = getContext().getString(maxTipsRes);
                if (title.contains("%1$s")) {
                    title = title.replace("%1$s", "");
                }
                tvVerticalTitle.setText(title);
                tvVerticalBalance.setText(BalanceUtils.formatNumber(this.mMaxAmount, maxScale) + " " + mSymbol);
                break;
        }
    }

    public AppCompatTextView getMaxBalanceTitle() {
        if (type == TYPE.ONE_LINE) {
            return tvMaxBalance;
        } else {
            return tvVerticalTitle;
        }
    }

    /**
     * Stores the type for later calls and shows one of the two label forms: the view matching type
     * gets visibility, and the other gets its reverse.
     */
    public void setMaxBalanceVisibility(int visibility, TYPE type) {
        this.type = type;
        switch (type) {
            case ONE_LINE:
                tvMaxBalance.setVisibility(visibility);
                layoutMaxBalance.setVisibility(getReversedVisibility(visibility));
                break;
            case TWO_LINE:
                tvMaxBalance.setVisibility(getReversedVisibility(visibility));
                layoutMaxBalance.setVisibility(visibility);
                break;
        }
    }

    /**
     * Applies the value as left padding of layoutMaxBalance and sets the other three paddings to
     * 0.
     */
    public void setTextMarginStart(int startMargin) {
        layoutMaxBalance.setPadding(startMargin, 0, 0, 0);
    }

    /**
     * Only GONE maps to VISIBLE; VISIBLE and INVISIBLE both map to GONE.
     */
    private int getReversedVisibility(int visibility) {
        return visibility == GONE ? VISIBLE : GONE;
    }

    public void setPercentLayoutVisibility(int visibility) {
        layoutPercent.setVisibility(visibility);
    }

    @OnClick({R.id.tv_percent25, R.id.tv_percent50, R.id.tv_percent75, R.id.tv_percent_max})
    public void onViewClicked(View view) {
        // A button amount is mMaxAmount times the fraction, truncated toward zero to mDecimal
        // places. Example: max 10.5 with mDecimal 2 at 25% gives 2.625, cut to 2.62. The field
        // shows that amount formatted with maxScale, while mSelectAmount keeps the result from
        // before that formatting. mMaxAmount must parse as a BigDecimal, or the constructor throws
        // NumberFormatException.
        switch (view.getId()) {
            case R.id.tv_percent25:
                String percent25Amount = BalanceUtils.formatDigitalBalanceNoDot(0,
                        new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_25))
                                .setScale(mDecimal, RoundingMode.DOWN)
                                .toPlainString());
                String showAmount25 = BalanceUtils.formatNumberNoDot(percent25Amount, maxScale);
                edNumber.setText(showAmount25);
                tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                edNumber.setSelection(showAmount25.length());
                // Highlight and pick are set after setText. If setText reports the change through
                // onTextChanged, the reset done there is then overwritten by this pick.
                setPercentStyle(PERCENTAGE_25);
                mSelectAmount = percent25Amount;
                isSelectMax = false;
                break;
            case R.id.tv_percent50:
                String percent50Amount = BalanceUtils.formatDigitalBalanceNoDot(0,
                        new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_50))
                                .setScale(mDecimal, RoundingMode.DOWN)
                                .toPlainString());
                String showAmount50 = BalanceUtils.formatNumberNoDot(percent50Amount, maxScale);
                edNumber.setText(showAmount50);
                edNumber.setSelection(showAmount50.length());
                setPercentStyle(PERCENTAGE_50);
                mSelectAmount = percent50Amount;
                isSelectMax = false;
                break;
            case R.id.tv_percent75:
                String percent75Amount = BalanceUtils.formatDigitalBalanceNoDot(0,
                        new BigDecimal(mMaxAmount).multiply(new BigDecimal(PERCENTAGE_75))
                                .setScale(mDecimal, RoundingMode.DOWN)
                                .toPlainString());
                String showAmount75 = BalanceUtils.formatNumberNoDot(percent75Amount, maxScale);
                edNumber.setText(showAmount75);
                edNumber.setSelection(showAmount75.length());
                setPercentStyle(PERCENTAGE_75);
                mSelectAmount = percent75Amount;
                isSelectMax = false;
                break;
            // Max copies mMaxAmount without multiplying or truncating, and sets isSelectMax so
            // getAbiAmount takes its special branch.
            case R.id.tv_percent_max:
                String max = BalanceUtils.formatNumberNoDot(mMaxAmount, maxScale);
                String select = mMaxAmount;
                edNumber.setText(max);
                edNumber.setSelection(max.length());
                setPercentStyle(PERCENTAGE_100);
                mSelectAmount = select;
                isSelectMax = true;
                break;
        }
    }

    /**
     * Returns the picked amount rather than the shown text, so callers get the value from before
     * display formatting with maxScale.
     */
    public String getText() {
        if (TextUtils.isEmpty(mSelectAmount)) {
            return edNumber.getText();
        }
        return mSelectAmount;
    }

    /**
     * Empty text gives zero. A max pick returns this fixed constant instead of the scaled balance.
     * Otherwise the picked amount, or the typed text, is converted using the given decimals.
     */
    public BigInteger getAbiAmount(int decimal) {
        // The empty check reads the field itself, so an empty field gives zero even while
        // mSelectAmount is still set.
        if (TextUtils.isEmpty(edNumber.getText())) {
            return BigInteger.ZERO;
        } else if (isSelectMax) {
            return new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935");
        } else {
            return new BigInteger(BalanceUtils.restoreDigitalBalance(decimal, getText()));
        }
    }

    /**
     * Uses the same preference as getText, converted by BalanceUtils.restoreDigitalBalance for the
     * given decimal. Unlike getAbiAmount it ignores isSelectMax and has no empty-text branch.
     */
    public BigInteger getAmount(int decimal) {
        if (TextUtils.isEmpty(mSelectAmount)) {
            return new BigInteger(BalanceUtils.restoreDigitalBalance(decimal, edNumber.getText()));
        }
        return new BigInteger(BalanceUtils.restoreDigitalBalance(decimal, mSelectAmount));
    }

    public void clear() {
        edNumber.clear();
    }

    public void onDestroy() {
        edNumber.onDestroy();
    }

    /**
     * Highlights the button whose key equals percentText and gives the other three the light
     * style; any other string, such as "", un-highlights all four.
     */
    public void setPercentStyle(String percentText) {
        if (percentText.equals(PERCENTAGE_25)) {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if (percentText.equals(PERCENTAGE_50)) {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if (percentText.equals(PERCENTAGE_75)) {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if (percentText.equals(PERCENTAGE_100)) {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
    }

    @Override
    public void onTextChanged(Editable s) {
        String inputAmount = s.toString();
        if (!TextUtils.isEmpty(inputAmount)) {
            BigDecimal inputAmountBigDecimal = new BigDecimal(inputAmount);
            BigDecimal maxAmountBigDecimal = new BigDecimal(mMaxAmount);
            if (inputAmountBigDecimal.compareTo(maxAmountBigDecimal) > 0) {
                edNumber.setText(mMaxAmount);
                edNumber.setSelection(mMaxAmount.length());

                setPercentStyle("");
                mSelectAmount = "";
                isSelectMax = false;
                // Returns early because the clamp already cleared the pick; the match check below
                // would compare the text from before the clamp.
                return;
            }
        }
        if (!inputAmount.equals(mSelectAmount)) {
            setPercentStyle("");
            mSelectAmount = "";
            isSelectMax = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mTextChangedListener != null) {
            if (!TextUtils.isEmpty(s.toString())) {
                BigDecimal inputAmountBigDecimal = new BigDecimal(s.toString());
                BigDecimal maxAmountBigDecimal = new BigDecimal(mMaxAmount);
                if (inputAmountBigDecimal.compareTo(maxAmountBigDecimal) > 0) {
                    s.clear();
                    s.append(mMaxAmount);
                }
            }
            mTextChangedListener.percentageTextChanged(s);
        }
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.mTextChangedListener = textChangedListener;
    }

    /**
     * Callback for the host; it receives the text after the clamping in afterTextChanged.
     */
    public interface TextChangedListener {
        void percentageTextChanged(Editable s);
    }
}
