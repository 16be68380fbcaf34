/*
 * Forms the check page of the payment screen. It shows a three-step counter while the checks run,
 * then either a success state or an error state whose title depends on the failure type.
 * AllPayBlockActivity drives it through setConnectionStep, setStateSuccess and setStateError. The
 * abort and enforce buttons are reported back through PayBlockLisener.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.listener.PayBlockLisener;
import com.ralvovel.functionx.view.BlockCircularView;

public class PayBlockCheckFragment extends BaseFragment {

    @BindView(R.id.view_block)
    BlockCircularView viewBlock;
    @BindView(R.id.tv_block_title)
    AppCompatTextView tvBlockTitle;
    @BindView(R.id.btn_waiting)
    AppCompatButton btnWaiting;
    @BindView(R.id.tv_block_sub_title)
    AppCompatTextView tvBlockSubTitle;
    @BindView(R.id.tv_block_error_tips)
    AppCompatTextView tvBlockErrorTips;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.tv_connection_verifi)
    AppCompatTextView tvConnectionVerifi;
    /**
     * Set by the constructor, or in onAttach from the host when the system re-created the fragment
     * through the empty constructor.
     */
    private PayBlockLisener payBlockLisener;

    public static PayBlockCheckFragment getInstance(PayBlockLisener payBlockLisener) {
        return new PayBlockCheckFragment(payBlockLisener);
    }

    public PayBlockCheckFragment() {
    }

    public PayBlockCheckFragment(PayBlockLisener payBlockLisener) {
        this.payBlockLisener = payBlockLisener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is filled only when none was given and the host implements PayBlockLisener;
        // otherwise it stays null.
        if (payBlockLisener == null && context instanceof PayBlockLisener) {
            payBlockLisener = (PayBlockLisener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_block_check;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The counter starts at 1/3 before any step has finished.
        tvConnectionVerifi.setText(String.format(getString(R.string.broadcast_tx_security_checking_step), "1/3"));
    }

    @OnClick({R.id.btn_abort, R.id.btn_enforce})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_abort:
                payBlockLisener.onActionPayBlockClose();
                break;
            case R.id.btn_enforce:
                // Enforce asks the host to skip the rest of the check and send.
                payBlockLisener.onActionPayBlockContinue();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The step is shown out of a fixed total of 3; for example, 2 gives "2/3" in the checking-step
     * text. This also shows the counter again after either result state has hidden it.
     */
    public void setConnectionStep(int step){
        tvConnectionVerifi.setVisibility(View.VISIBLE);
        tvConnectionVerifi.setText(String.format(getString(R.string.broadcast_tx_security_checking_step), step + "/3"));

    }

    public void setStateError(BlockCircularView.TYPE type, String notice, String errorMessage) {

        // Only FAIL_UNKNOWN gets the unknown title; FAIL and every other type get the error title.
        if (BlockCircularView.TYPE.FAIL_UNKNOWN == type) {
            tvBlockTitle.setText(R.string.broadcast_tx_security_unknown);
        } else {
            tvBlockTitle.setText(R.string.broadcast_tx_security_error);
        }
        tvBlockSubTitle.setText(notice);
        tvBlockErrorTips.setText(errorMessage);
        // The error state sets the subtitle colour and setStateSuccess resets it, because both
        // states share the same views.
        tvBlockSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        tvBlockErrorTips.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.VISIBLE);
        // The error state replaces the waiting button with the error layout and hides the counter.
        btnWaiting.setVisibility(View.GONE);
        tvConnectionVerifi.setVisibility(View.GONE);
        viewBlock.setType(type);
    }

    public void setStateSuccess() {

        tvBlockTitle.setText(R.string.broadcast_tx_security_complete);
        tvBlockSubTitle.setText(R.string.broadcast_tx_security_complete_noitce);
        tvBlockSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
        tvBlockErrorTips.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        // The success state shows the waiting button and hides the error layout and the counter.
        btnWaiting.setVisibility(View.VISIBLE);
        tvConnectionVerifi.setVisibility(View.GONE);
        viewBlock.setType(BlockCircularView.TYPE.SUCCESS);
    }
}
