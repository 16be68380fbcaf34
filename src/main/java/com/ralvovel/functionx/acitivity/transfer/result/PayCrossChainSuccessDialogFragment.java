/*
 * Result dialog for a cross-chain payment, built on BasePaySuccessDialogFragment. The base calls
 * back into setLayoutState to place a cross-chain state view inside the base's state container.
 * initView then points that view at the source and destination chains and shows a bridge fee row
 * for FX coins. Later state changes pass through setCrossChainViewStyle, setTipsType and
 * setLayoutStateType, which update the state view, the tip text and the help area.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.CrossChainPendingStateView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;

public class PayCrossChainSuccessDialogFragment extends BasePaySuccessDialogFragment {
    /**
     * Assigned only in setLayoutState; initView and setCrossChainViewStyle dereference it, so
     * setLayoutState has to run before either of them.
     */
    private CrossChainPendingStateView crossChainPendingStateView;

    @BindView(R.id.tv_digital_bridge_fee)
    FuncitonXAlignTextView tvDigitalBridgeFee;
    @BindView(R.id.layout_bridge_fee)
    RelativeLayout layoutBridgeFee;

    public static PayCrossChainSuccessDialogFragment getInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new PayCrossChainSuccessDialogFragment(payTransactionModel, transationResult);
    }

    /**
     * Fragments re-created by the system need a public no-argument constructor; this one passes no
     * transaction to the base.
     */
    public PayCrossChainSuccessDialogFragment() {
    }

    public PayCrossChainSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Starts with the same pending tip that setTipsType sets for PENDING.
        tvTips.setText(R.string.broadcast_tx_result_cs_desc);
        // The first chain is the paid coin; the second is the coin of the destination service
        // chain taken from the show data.
        crossChainPendingStateView.setChain(payTransactionModel.getCoin(), payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin());
        // Initial state: the source side is pending and the destination side is waiting.
        crossChainPendingStateView.setTransferState(BlockState.PENDING, BlockState.WAIT);

        Coin coin = payTransactionModel.getCoin();
        // Only these two coins read a bridge fee; for any other coin the fee row's visibility is
        // left as it is.
        if (coin == Coin.FX_COIN || coin == Coin.FX_RALVOVEL) {
            AmountModel bridgeFeeModel = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
            // A plain string comparison, so only the exact text "0" keeps the row unchanged; any
            // other amount string shows it.
            if (!bridgeFeeModel.getAmount().equals("0")) {
                // Formatted amount, a space, then the denomination; if the formatter returns "1.5"
                // and the denom is "FX", the text is "1.5 FX".
                tvDigitalBridgeFee.setAutoSplitText(BalanceUtils.formatDigitalBalance(bridgeFeeModel.getDecimals(), bridgeFeeModel.getAmount()) + " " + bridgeFeeModel.getShowDenom());
                layoutBridgeFee.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setLayoutState(RelativeLayout layoutState) {
        // Inflated with a null parent, so addView gives it the container's default layout params
        // rather than those in its own XML root.
        RelativeLayout crosschainLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_cross_chain_success_view, null);
        layoutState.addView(crosschainLayout);
        crossChainPendingStateView = crosschainLayout.findViewById(R.id.view_cross_chain_state);
    }

    @Override
    public void setCrossChainViewStyle(BlockState blockState, BlockState designState) {
        super.setCrossChainViewStyle(blockState, designState);
        // The base styles its own views first; the cross-chain view then mirrors both states.
        crossChainPendingStateView.setTransferState(blockState, designState);
    }

    @Override
    public void setTipsType(BlockState blockState) {
        // Does not call super; states other than PENDING and SUCCESS leave the tip text unchanged.
        switch (blockState) {
            case PENDING:
                tvTips.setText(R.string.broadcast_tx_result_cs_desc);
                break;
            case SUCCESS:
                tvTips.setText(R.string.broadcast_tx_submit_success_tip);
                break;
            default:
                break;
        }
    }

    @Override
    public void clickDone() {
        super.clickDone();
    }

    @Override
    public void clickBack() {
        super.clickBack();
    }

    @Override
    public void setLayoutStateType(BlockState blockState) {
        // Does not call super; only FAIL shows the help area and hides the home button, and other
        // states change nothing.
        if (blockState == BlockState.FAIL) {
            rlLayoutHelp.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.GONE);
        }
    }
}
