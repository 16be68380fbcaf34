/*
 * Shows a cross-chain transfer as a pair of CrossChainStateView panels, one for the source chain
 * and one for the destination, with a process arrow image between them. Each public method
 * forwards to both panels, and setTransferState also translates BlockState into the panels' own
 * TransferState. Because a panel reads its style only when its state is set, setStyleRoute has to
 * come before setTransferState for the colours to match the chosen style.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;

public class CrossChainPendingStateView extends RelativeLayout {

    private Context context;
    @BindView(R.id.cross_chain_state_from)
    CrossChainStateView crossChainStateViewForm;
    @BindView(R.id.cross_chain_state_to)
    CrossChainStateView crossChainStateViewTo;
    @BindView(R.id.iv_process)
    ImageView ivProcess;

    public CrossChainPendingStateView(Context context) {
        super(context);
        initView(context);
    }

    public CrossChainPendingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainPendingStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent, then added with width MATCH_PARENT (-1) and height WRAP_CONTENT
        // (-2).
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_crosschain_state_success, null);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(-1, -2);
        this.addView(itemView, layoutParams);
        // Must follow addView, since binding searches this view's children for the ids and they
        // only exist once the inflated layout is attached.
        ButterKnife.bind(this);
    }

    public void setChain(Coin formCoin, Coin toCoin) {
        crossChainStateViewForm.setChain(formCoin);
        crossChainStateViewTo.setChain(toCoin);
    }

    public void setStyleRoute(CrossChainStateView.StyleRoute style) {
        crossChainStateViewForm.setStyleRoute(style);
        crossChainStateViewTo.setStyleRoute(style);
        // Only NOTICE_LIST swaps the arrow icon; passing PAY_SUCCESS afterwards does not restore
        // the previous one.
        if (CrossChainStateView.StyleRoute.NOTICE_LIST == style) {
            ivProcess.setImageResource(R.drawable.icon_cross_chain_b);
        }
    }

    public void cancelAnimation() {
        crossChainStateViewForm.cancelAnimation();
        crossChainStateViewTo.cancelAnimation();
    }

    public void setTransferState(BlockState formState, BlockState toState) {
        // Reset to fully opaque on every call so a dimmed arrow from an earlier pending source
        // does not persist.
        ivProcess.setImageAlpha(0xFF);
        // A null state throws NullPointerException from the enum switch; FAIL maps to the panel's
        // FAILD.
        switch (formState) {
            case PENDING:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.PENDING);
                // 0x33 is 51 of 255, about 20% opacity, applied only while the source side is
                // pending; the destination state never changes the arrow.
                ivProcess.setImageAlpha(0x33);
                break;
            case WAIT:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.WAIT);
                break;
            case SUCCESS:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.SUCCESS);
                break;
            case FAIL:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.FAILD);
                break;

        }

        switch (toState) {
            case PENDING:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.PENDING);
                break;
            case WAIT:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.WAIT);
                break;
            case SUCCESS:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.SUCCESS);
                break;
            case FAIL:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.FAILD);
                break;

        }
    }


}
