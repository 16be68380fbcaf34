/*
 * Asks the user to confirm a send: it shows an amount and an address, and the pay button dismisses
 * the dialog and calls OnLastSendListener.toSend, while the back image only dismisses it. The
 * values and the listener live only in fields set by the three-argument constructor, which
 * getInstance uses, so an instance built any other way has no listener.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseNewBlurDialogFragment;
import com.ralvovel.functionx.R;

public class CrossChainLastTransferDialog extends BaseNewBlurDialogFragment {
    @BindView(R.id.tv_send_amount)
    AppCompatTextView tvSendAmount;
    @BindView(R.id.tv_send_address)
    AppCompatTextView tvSendAddress;
    /**
     * Set only by the constructor; initData writes them into the two text views.
     */
    private String amount;
    private String address;
    private OnLastSendListener onClickListener;

    public static CrossChainLastTransferDialog getInstance(String amount, String address, OnLastSendListener onClickListener) {
        return new CrossChainLastTransferDialog(amount, address, onClickListener);
    }

    public CrossChainLastTransferDialog(String amount, String address, OnLastSendListener onClickListener) {
        this.amount = amount;
        this.address = address;
        this.onClickListener = onClickListener;
    }

    /**
     * For the system's re-creation, which loses the listener: such a dialog is dismissed in
     * onCreate.
     */
    public CrossChainLastTransferDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks an instance the system re-created; dismissing it here keeps
        // btn_pay from reaching the missing listener.
        if (onClickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_cross_chain_last;
    }

    @OnClick({R.id.img_back, R.id.btn_pay})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The dialog is dismissed before toSend runs, so the listener acts with the dialog
                // already closing.
                dismiss();
                onClickListener.toSend();
                break;
            case R.id.img_back:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        tvSendAddress.setText(address);
        tvSendAmount.setText(amount);
    }


    /**
     * The caller implements this to carry out the send once the user confirms.
     */
    public interface OnLastSendListener {
        void toSend();
    }
}
