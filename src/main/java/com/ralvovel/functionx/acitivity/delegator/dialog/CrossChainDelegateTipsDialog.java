/*
 * Shows a blurred dialog that summarises a cross-chain delegation: the source and target coin
 * descriptions, the target symbol as a balance label, the amount formatted with the target coin's
 * decimals, and a description filled from a format string. The coins, amount and callback arrive
 * only through the four-argument constructor or getInstance and are kept in fields. onCreate
 * dismisses the dialog when the callback is missing, and initView then fills the views bound by
 * CrossChainDelegateTipsDialog_ViewBinding. The confirm button dismisses and then calls the
 * callback, while the close icon only dismisses.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.BalanceUtils;

@Deprecated
public class CrossChainDelegateTipsDialog extends BaseBlurDialogFragment {


    @BindView(R.id.tv_delegate_balance_tips_1)
    AppCompatTextView tv_delegate_balance_tips_1;

    @BindView(R.id.tv_delegate_balance_tips_2)
    AppCompatTextView tv_delegate_balance_tips_2;

    @BindView(R.id.tv_ethfx_balance)
    AppCompatTextView tvEthfxBalance;

    @BindView(R.id.tv_chain)
    AppCompatTextView tvChain;

    @BindView(R.id.tv_chain_from)
    AppCompatTextView tvChainFrom;

    @BindView(R.id.tv_decs)
    AppCompatTextView tvDecs;


    private CrossChainDialogClick crossChainDialogClick;
    /**
     * Both coins must be non-null by the time initView runs, since it reads describe, symbol and
     * decimals from them with no checks.
     */
    private Coin fromCoin, toCoin;
    /**
     * Passed with toCoin's decimals to BalanceUtils.formatPreviewDigitalBalance, so its scale must
     * match toCoin rather than fromCoin.
     */
    private String amount;

    /**
     * Same as calling the constructor; nothing is put in an arguments Bundle, so the values exist
     * only in fields.
     */
    public static CrossChainDelegateTipsDialog getInstance(Coin fromCoin, Coin toCoin, String amount, CrossChainDialogClick crossChainDialogClick) {
        return new CrossChainDelegateTipsDialog(fromCoin, toCoin, amount, crossChainDialogClick);
    }


    public CrossChainDelegateTipsDialog(Coin fromCoin, Coin toCoin, String amount, CrossChainDialogClick crossChainDialogClick) {
        this.crossChainDialogClick = crossChainDialogClick;
        this.fromCoin = fromCoin;
        this.toCoin = toCoin;
        this.amount = amount;
    }

    /**
     * Leaves every field null, so onCreate dismisses a dialog made this way before initView runs.
     */
    public CrossChainDelegateTipsDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the callback is checked; the coins and amount are set by the same constructor, so a
        // set callback implies they were passed too.
        if (crossChainDialogClick == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_delegate_tips;
    }

    @Override
    public void initView(View view) {
        tvChain.setText(toCoin.getDescribe());
        tvChainFrom.setText(fromCoin.getDescribe());
        // Both labels get identical text, the target symbol followed by a space and the localized
        // balance word.
        tv_delegate_balance_tips_1.setText(toCoin.getSymbol() + " " + getString(R.string.balance));
        tv_delegate_balance_tips_2.setText(toCoin.getSymbol() + " " + getString(R.string.balance));

        tvEthfxBalance.setText(BalanceUtils.formatPreviewDigitalBalance(toCoin.getDecimals(), amount));
        // The format string is given four arguments in the order symbol, describe, symbol,
        // describe; changing its placeholders means changing this call.
        tvDecs.setText(String.format(getResources().getString(R.string.smart_cs_desc2),
                toCoin.getSymbol(), toCoin.getDescribe(),
                toCoin.getSymbol(), toCoin.getDescribe()));
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_cross_chain_ok, R.id.iv_close})
    public void clickView(View view) {
        switch (view.getId()) {
            // Dismisses first, so the callback runs after the dialog has been asked to close.
            case R.id.btn_cross_chain_ok:
                dismiss();
                crossChainDialogClick.clickOk();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to act on confirmation; it is not called when the dialog is closed
     * through the icon.
     */
    public interface CrossChainDialogClick {
        void clickOk();
    }
}
