/*
 * Shows a blurred dialog with two ETH amounts: the pay amount and the amount passed as re. Its two
 * buttons are forwarded to a DialogClick callback, and the dialog dismisses itself after either
 * one.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;

public class ZrxSwapRateNoteNoughDialogFragment extends BaseBlurDialogFragment {
    String pay;
    /**
     * Filled from the constructor's re argument and shown in the view bound as mTvMinimumRate.
     */
    String balance;
    DialogClick mDialogClick;

    @BindView(R.id.tv_youpay)
    AppCompatTextView mTvYoupay;
    @BindView(R.id.tv_Minimum_Rate)
    AppCompatTextView mTvMinimumRate;

    public ZrxSwapRateNoteNoughDialogFragment() {
    }

    public ZrxSwapRateNoteNoughDialogFragment(String pay, String re, DialogClick mDialogClick) {
        this.pay = pay;
        this.balance = re;
        this.mDialogClick = mDialogClick;
    }

    public static ZrxSwapRateNoteNoughDialogFragment getInstance(String pay, String re, DialogClick mDialogClick) {
        return new ZrxSwapRateNoteNoughDialogFragment(pay, re, mDialogClick);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_deposit_tips;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        mTvYoupay.setText(SwapConvert.formatSwapAmount(pay) + " ETH");
        mTvMinimumRate.setText(SwapConvert.formatSwapAmount(balance) + " ETH");
    }

    /**
     * Either button runs its callback if one was supplied, and the dialog is dismissed afterwards
     * in every case. With a null mDialogClick, both buttons simply close the dialog.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_to_get_ETH})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_get_ETH:
                if (mDialogClick != null) {
                    mDialogClick.onClickGetETH();
                }
                break;
            case com.ralvovel.functionxBeta.R.id.btn_confirm:
                if (mDialogClick != null) {
                    mDialogClick.onClickConfirm();
                }
                break;
        }
        dismiss();
    }


    /**
     * Implemented by the host. Both methods are called before the dialog dismisses itself.
     */
    public interface DialogClick {
        void onClickGetETH();

        void onClickConfirm();
    }
}
