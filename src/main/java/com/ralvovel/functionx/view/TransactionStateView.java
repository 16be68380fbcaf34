/*
 * Shows one transaction's status row: a status label, a spinner, a help icon, a relative time, a
 * network fee and an optional cross-chain bridge fee. initView inflates the layout and binds the
 * six child views into the annotated fields, so the fields can be used once any constructor
 * returns. setStateOrFee takes the transaction data and writes the time and builds the fee string.
 * It then shows or hides the bridge fee, styles the label for the BlockState, and last sets fee
 * visibility from the coin and method id.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.DateUtils;

public class TransactionStateView extends RelativeLayout {
    /**
     * ButterKnife.bind in initView fills these fields, and the matching unbind sets them back to
     * null.
     */
    @BindView(R.id.state)
    AppCompatTextView state;
    @BindView(com.ralvovel.core.R.id.loading_progress)
    LoadingView loadingProgress;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_timer)
    AppCompatTextView tvTimer;
    @BindView(R.id.tv_fee_value)
    AppCompatTextView tvFeeValue;
    @BindView(R.id.tv_bridge_fee_value)
    AppCompatTextView tvBridgeFeeValue;

    public TransactionStateView(Context context) {
        super(context);
        initView();
    }

    public TransactionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TransactionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The layout is inflated without attaching, then added once, so its root becomes a single
        // child of this RelativeLayout and the bind lookup searches that subtree.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_transaction_state_style, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
        // The help icon opens a fixed support article in a web view, and only the FAIL branch
        // below makes the icon visible.
        ivHelp.setOnClickListener(v -> AgreementWebViewUtils.open(getContext(), "https://support.wallet.example/hc/en-us/articles/900005360883-What-if-the-transfer-is-unsuccessful-"));
    }

    public void setStateMargin(int margin) {
        // The cast is unchecked, so this throws ClassCastException unless the label's parent is a
        // ConstraintLayout; margin is in pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) state.getLayoutParams();
        layoutParams.topMargin = margin;
        state.setLayoutParams(layoutParams);
    }

    /**
     * blockState must not be null, and on the PENDING path neither may coinId, because a switch on
     * a null enum throws NullPointerException. isCrossChainFee is a numeric amount string, and
     * empty or null means there is no bridge fee.
     */
    public void setStateOrFee(String fee, String symbol, String isCrossChainFee, String bridgeFeeToken, long stamp, BlockState blockState, Coin coinId, boolean isShowStateIcon, String methodId) {
        String newFee = fee;
        String newTime = DateUtils.timeFromNow(getContext(), true, stamp);
        tvTimer.setText(newTime);
        if (Coin.isCoin(coinId)) {
            // The explicit symbol takes precedence over the coin's own symbol; fee "0.002" with an
            // empty symbol and a coin whose getSymbol() returns "ABC" gives "0.002 ABC".
            newFee = TextUtils.isEmpty(symbol) ? fee + " " + coinId.getSymbol() : fee + " " + symbol;
        } else {
            tvFeeValue.setVisibility(GONE);
        }

        // The bridge row is hidden first so a reused view drops a bridge fee from an earlier call
        // when this call has none.
        tvBridgeFeeValue.setVisibility(GONE);
        // Non-numeric text throws NumberFormatException. Zero or negative hides the row, and a
        // positive amount shows it only if isShowStateIcon is true, so "0.5" with false stays
        // hidden.
        if (!TextUtils.isEmpty(isCrossChainFee)) {
            // Hide bridge fees as appropriate
            if (Double.parseDouble(isCrossChainFee) <= 0) {
                tvBridgeFeeValue.setVisibility(GONE);
            } else {
                tvBridgeFeeValue.setVisibility(isShowStateIcon ? VISIBLE : GONE);
            }
            // The text is set even while the row is hidden, as the amount formatted by
            // BalanceUtils followed by bridgeFeeToken.
            tvBridgeFeeValue.setText(String.format(getContext().getString(R.string.cross_chain_bridge_fee), BalanceUtils.formatDigitalBalance(0, isCrossChainFee) + " " + bridgeFeeToken));
        }

        // The default label colour is reset on every call because FAIL, CANCEL and REPLACED
        // override it; a reused view would otherwise keep an earlier state's colour.
        state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        switch (blockState) {
            case PENDING:
                loadingProgress.setVisibility(VISIBLE);
                ivHelp.setVisibility(GONE);
                // Only PENDING looks at the chain: ETHEREUM, POLYGON and BINANCE_SMART_CHAIN hide
                // the fee, and all other coins show it.
                switch (coinId) {
                    case ETHEREUM:
                        tvFeeValue.setVisibility(GONE);
                        break;
                    default:
                        tvFeeValue.setVisibility(VISIBLE);
                        tvFeeValue.setText(String.format(getContext().getString(R.string.send_token_fee_total), newFee));
                        break;
                    case POLYGON:
                    case BINANCE_SMART_CHAIN:
                        tvFeeValue.setVisibility(GONE);
                        break;
                }

                state.setText(R.string.token_history_pending);
                break;
            case WAIT:
                loadingProgress.setVisibility(GONE);
                ivHelp.setVisibility(GONE);
                tvFeeValue.setVisibility(GONE);
                state.setText(R.string.waiting);
                break;
            case SUCCESS:
                loadingProgress.setVisibility(GONE);
                ivHelp.setVisibility(GONE);
                state.setText(R.string.token_history_success);
                tvFeeValue.setVisibility(VISIBLE);
                tvFeeValue.setText(String.format(getContext().getString(R.string.send_token_fee_total), newFee));
                break;
            case FAIL:
                loadingProgress.setVisibility(GONE);
                ivHelp.setVisibility(VISIBLE);
                state.setText(R.string.token_history_failed);
                state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FA6237));
                tvFeeValue.setVisibility(VISIBLE);
                tvFeeValue.setText(String.format(getContext().getString(R.string.send_token_fee_total), newFee));
                break;
            case CANCEL:
                loadingProgress.setVisibility(GONE);
                ivHelp.setVisibility(GONE);
                state.setText(R.string.token_history_canceled);
                state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20080A32));
                tvFeeValue.setVisibility(VISIBLE);
                tvFeeValue.setText(String.format(getContext().getString(R.string.send_token_fee_total), newFee));
                break;
            case REPLACED:
                loadingProgress.setVisibility(GONE);
                ivHelp.setVisibility(GONE);
                state.setText(R.string.tx_dropped);
                state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20080A32));
                tvFeeValue.setVisibility(VISIBLE);
                tvFeeValue.setText(String.format(getContext().getString(R.string.send_token_fee_total), newFee));
                break;
        }

        // This block runs last and overrides every fee visibility set above, so the state switch
        // only decides the fee text. Undelegation and reward-withdrawal messages show the fee,
        // other coin transactions show it only when isShowStateIcon is true, and non-coin ids hide
        // it.
        if (Coin.isCoin(coinId)) {
            MsgType msgType = MsgType.getMethodId(methodId);
            switch (msgType) {
                case MSG_UNDELEGATE:
                case MSG_WITHDRAW_DELEGATION_REWARD:
                    tvFeeValue.setVisibility(VISIBLE);
                    break;
                default:
                    tvFeeValue.setVisibility(isShowStateIcon ? VISIBLE : GONE);
                    break;
            }
        } else {
            tvFeeValue.setVisibility(GONE);
        }

    }
}
