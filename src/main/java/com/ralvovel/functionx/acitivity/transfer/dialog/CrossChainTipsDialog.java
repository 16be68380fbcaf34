/*
 * Shows a blurred dialog that explains a cross-chain transfer between two coins. It fills a tip
 * from both coins' descriptions and the source symbol, and shows a bridge contract address picked
 * from the coins involved. Callers create it with getInstance, passing both coins and a
 * confirmation callback. initView underlines the "more" link, and initData fills the texts or
 * dismisses at once if a coin is missing. In clickView, the link opens a help page in a web view,
 * OK dismisses and then calls the callback, and close only dismisses.
 */
package com.ralvovel.functionx.acitivity.transfer.dialog;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;

public class CrossChainTipsDialog extends BaseBlurDialogFragment {
    @BindView(R.id.tv_cross_chain_more)
    AppCompatTextView tvCrossChainMore;
    @BindView(R.id.tv_cross_chain_address)
    AppCompatTextView tvCrossChainAddress;
    @BindView(R.id.tv_to_cross_chain_tips)
    AppCompatTextView tvToCrossChainTips;
    @BindView(R.id.layout_cs_contract)
    RelativeLayout layoutContract;
    /**
     * Both coins and the callback are held in plain fields, not in fragment arguments. An instance
     * made with the empty constructor has both coins null, so initData dismisses it.
     */
    private Coin toCoin;
    private Coin fromCoin;
    private CrossChainDialogClick crossChainDialogClick;

    public static CrossChainTipsDialog getInstance(Coin fromCoin, Coin toCoin, CrossChainDialogClick crossChainDialogClick) {
        return new CrossChainTipsDialog(fromCoin, toCoin, crossChainDialogClick);
    }

    public CrossChainTipsDialog() {

    }

    public CrossChainTipsDialog(Coin fromCoin, Coin toCoin, CrossChainDialogClick crossChainDialogClick) {
        this.crossChainDialogClick = crossChainDialogClick;
        this.toCoin = toCoin;
        this.fromCoin = fromCoin;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_tips;
    }

    @Override
    public void initView(View view) {
        // setFlags replaces the whole paint flag set, which also clears anti-aliasing. The next
        // line turns anti-aliasing back on.
        tvCrossChainMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCrossChainMore.getPaint().setAntiAlias(true);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void initData() {
        // The tip text and the contract lookup both need both coins, so the dialog closes instead
        // of showing partial content.
        if (fromCoin == null || toCoin == null) {
            dismiss();
            return;
        }
        // Format arguments in order: the source chain's description, the target chain's
        // description, then the source symbol.
        tvToCrossChainTips.setText(String.format(getString(R.string.cross_chain_transfer_tip), fromCoin.getDescribe(),toCoin.getDescribe(), fromCoin.getSymbol()));
        // Chains are tested in a fixed order, and the first one matching either side wins. For
        // example, POLYGON to ETHEREUM shows the Ethereum contract, not Polygon's. A pair
        // involving none of the four chains hides the contract row.
        if (fromCoin == Coin.ETHEREUM || toCoin == Coin.ETHEREUM) {
            tvCrossChainAddress.setText(FuncitonxBridgeContract.getManagerBridgeContract(Coin.ETHEREUM));
        } else if (fromCoin == Coin.BINANCE_SMART_CHAIN || toCoin == Coin.BINANCE_SMART_CHAIN) {
            tvCrossChainAddress.setText(FuncitonxBridgeContract.getManagerBridgeContract(Coin.BINANCE_SMART_CHAIN));
        } else if (fromCoin == Coin.POLYGON || toCoin == Coin.POLYGON) {
            tvCrossChainAddress.setText(FuncitonxBridgeContract.getManagerBridgeContract(Coin.POLYGON));
        } else if (fromCoin == Coin.TRON || toCoin == Coin.TRON) {
            tvCrossChainAddress.setText(FuncitonxBridgeContract.getManagerBridgeContract(Coin.TRON));
        } else {
            layoutContract.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cross_chain_more,R.id.btn_cross_chain_ok,R.id.iv_close})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cross_chain_more:
                AgreementWebViewUtils.open(mContext,"https://support.functionx.io/hc/en-us/articles/900005363203");
                break;
            case R.id.btn_cross_chain_ok:
                dismiss();
                // Dismisses before running the callback, so the dialog is already closing when the
                // caller's code runs.
                crossChainDialogClick.clickOk();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Receives the OK confirmation. It is invoked only from the OK button, after dismiss.
     */
    public interface  CrossChainDialogClick{
        void clickOk();
    }
}
