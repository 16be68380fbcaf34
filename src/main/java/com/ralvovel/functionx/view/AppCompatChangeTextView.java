/*
 * Shows a balance that counts from the previous value to a new one over one second with a
 * decelerating curve, formatting every frame according to the TYPE chosen by setType. lastText
 * holds the last settled value and becomes the start of the next animation. setType must be called
 * before setChangeText, since setTextBalance switches on type and a null type throws. Text passed
 * in must parse as a BigDecimal.
 */
package com.ralvovel.functionx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.DoubleEvaluator;
import com.ralvovel.functionx.utils.RateSymbolUtils;

import java.math.BigDecimal;

public class AppCompatChangeTextView extends AppCompatTextView {
    private Context context;

    public enum TYPE {
        PREVIEW_LEGAL_BALANCE, PREVIEW_DIGITAL_BALANCE, PREVIEW_DIGITAL_BALANCE2, NUMBER_BALANCE, COIN_DIGITAL, SWAP_BALANCE, NEW_COINLIST
    }

    private ValueAnimator valueAnimator;
    private TYPE type;
    /**
     * Last settled value; empty is treated as "0" when the next change starts.
     */
    private String lastText = "";

    private String coinSymbol;
    /**
     * Used by the digital formats; stays 0 if a setType overload without decimals is the only one
     * called.
     */
    private int coinDecimals;

    public AppCompatChangeTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AppCompatChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AppCompatChangeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public void setType(TYPE type, CoinModel coinModel) {
        this.type = type;
        coinSymbol = coinModel.getShowSymbol();
        coinDecimals = coinModel.getDecimals();
    }

    public void setType(TYPE type, int decimals) {
        this.type = type;
        coinDecimals = decimals;
    }

    public void setType(TYPE type, int decimals, String symbol) {
        this.type = type;
        coinDecimals = decimals;
        coinSymbol = symbol;
    }

    public void setChangeText(final String text) {
        // Null or empty input animates towards zero.
        String finalText = TextUtils.isEmpty(text)?"0":text;
        if (TextUtils.isEmpty(lastText)) {
            lastText = "0";
        }
        if (valueAnimator != null) {
            // Cancelling runs the end listener, which stores the cancelled animation's target in
            // lastText and draws it.
            valueAnimator.cancel();
        }
        // Numerically equal values, such as "1.0" after "1", are redrawn at once with no animation
        // and lastText left as it was.
        if (new BigDecimal(lastText).compareTo(new BigDecimal(finalText)) == 0) {
            setTextBalance(finalText);
            return;
        }
        if (lastText.equals(finalText)) {
            return;
        }
        BigDecimal min = BigDecimal.ZERO;
        try {
            min = new BigDecimal(lastText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BigDecimal max = new BigDecimal(finalText);
        // Animates between the two BigDecimal values with DoubleEvaluator; each frame's value is
        // formatted through setTextBalance.
        valueAnimator = ValueAnimator.ofObject(new DoubleEvaluator(), min, max);
        valueAnimator.addUpdateListener(animation -> {
            String balance = animation.getAnimatedValue().toString();
            setTextBalance(balance);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Stores the unformatted target so the next call can parse it as its start value.
                lastText = finalText;
                setTextBalance(lastText);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    private void setTextBalance(String balance) {
        switch (type) {
            case PREVIEW_LEGAL_BALANCE:
                setText(RateSymbolUtils.getInstance().getSymbol() +
                        BalanceUtils.formatLegalBalance(balance));
                break;

            case PREVIEW_DIGITAL_BALANCE:
                setText(BalanceUtils.formatPreviewDigitalBalance(coinDecimals, balance)
                                + " " + coinSymbol);
                break;

            case PREVIEW_DIGITAL_BALANCE2:
                setText(BalanceUtils.formatPreviewDigitalBalance2(coinDecimals, balance));
                break;

            case NUMBER_BALANCE:
                setText(BalanceUtils.formatLegalBalance(balance));
                break;

            case COIN_DIGITAL:
                setText(BalanceUtils.formatDigitalBalance(coinDecimals, balance) + " " +
                        coinSymbol);
                break;

            case SWAP_BALANCE:
                // Inserts the formatted amount into the broadcast_tx_balance string resource as a
                // format argument.
                setText(String.format(context.getResources().getString(R.string.broadcast_tx_balance),
                        BalanceUtils.formatPreviewDigitalBalance(coinDecimals, balance)));
                break;

            case NEW_COINLIST:
                setText(BalanceUtils.formatPreviewDigitalBalance(coinDecimals, balance));
                break;
        }
    }

    public void setLastText(String lastText) {
        this.lastText = lastText;
    }

}
