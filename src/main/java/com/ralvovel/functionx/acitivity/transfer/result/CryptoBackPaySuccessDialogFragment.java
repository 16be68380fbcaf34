/*
 * Dialog shown after an Aave-style deposit or withdraw is broadcast. It shows the recipient, the
 * amount with its denom, the liquidity rate, a confirmed status and a chain badge. Its buttons can
 * pop the deposit-flow activities and close the dialog, open the transaction history, or open an
 * explorer page for the transaction hash. The model and result come in through the constructor,
 * are written to the saved state, and are read back in onCreate when the system rebuilds the
 * fragment through the empty constructor. initView reads the model without a null check, so it
 * must be set before the views are built.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.aave.AssetsOverviewActivity;
import com.ralvovel.functionx.acitivity.aave.DepositActivity;
import com.ralvovel.functionx.acitivity.aave.DepositAllAssetsActivity;
import com.ralvovel.functionx.acitivity.aave.MyDepositsActivity;
import com.ralvovel.functionx.acitivity.aave.TransactionHistoryActivity;
import com.ralvovel.functionx.acitivity.aave.WithdrawActivity;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.BlockLinkUtils;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class CryptoBackPaySuccessDialogFragment extends BaseDialogFragment {

    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;
    @BindView(R.id.tv_success_title)
    AppCompatTextView tvSuccessTitle;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_digital_balance)
    FuncitonXAlignTextView tvDigitalBalance;
    @BindView(com.ralvovel.functionxBeta.R.id.layout_amount)
    RelativeLayout layoutAmount;
    @BindView(R.id.tv_send_title)
    TextView tvSendTitle;
    @BindView(R.id.tv_send)
    AppCompatTextView tvSend;
    @BindView(R.id.tv_apy_title)
    TextView tvApyTitle;
    @BindView(R.id.tv_apy)
    AppCompatTextView tvApy;
    @BindView(R.id.rl_layout_pay)
    RelativeLayout rlLayoutPay;
    @BindView(R.id.tv_tx_status_title)
    TextView tvTxStatusTitle;
    @BindView(R.id.tv_tx_status)
    AppCompatTextView tvTxStatus;
    @BindView(R.id.btn_my_deposits)
    AppCompatButton btnMyDeposits;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.btn_home)
    AppCompatButton btnHome;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;

    /**
     * Supplies the display data, transfer action, coin and raw pay data; after a system
     * re-creation it is null until onCreate restores it.
     */
    private PayTransactionModel mPayTransactionModel;
    /**
     * Read only when the link is tapped, to get the transaction hash for the explorer URL.
     */
    private TransationResult transationResult;

    public static CryptoBackPaySuccessDialogFragment getInstance(PayTransactionModel payTransactionModel,
                                                                 TransationResult transationResult) {
        return new CryptoBackPaySuccessDialogFragment(payTransactionModel, transationResult);
    }

    public CryptoBackPaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        this.mPayTransactionModel = payTransactionModel;
        this.transationResult = transationResult;
    }

    /**
     * For the system's re-creation: onCreate then restores both from the saved state.
     */
    public CryptoBackPaySuccessDialogFragment() {
    }

    /**
     * Both objects are stored as Serializable under the same keys onCreate reads, so those keys
     * must stay in step.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_data1", mPayTransactionModel);
        outState.putSerializable("key_data2", transationResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the field is still null, so an instance made through the factory
        // keeps its constructor values even if a bundle is present.
        if (mPayTransactionModel == null && savedInstanceState != null) {
            mPayTransactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
            transationResult = (TransationResult) savedInstanceState.getSerializable("key_data2");
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_pay_deposited_success;
    }

    @Override
    public void initView(View parentView) {
        // Fails with a NullPointerException if neither the constructor nor the saved state
        // supplied the model.
        TransactionShowData showPayData = mPayTransactionModel.getTransactionShowData();
        tvSend.setText(showPayData.getToAddress());
        AmountModel amountModel = showPayData.getAmount();
        // The text is the balance formatted with the amount's decimals, then a space, then the
        // denom.
        tvDigitalBalance.setAutoSplitText(BalanceUtils.formatDigitalBalance(amountModel.getDecimals(), amountModel.getAmount())
                +" "+amountModel.getDenom());
        // Only a withdraw hides the pay row and swaps the title; every other action keeps the
        // layout's default title and row.
        if (mPayTransactionModel.getTransferAction() == NTransferAction.AAVE_WITHDRAW_TRANSACTION){
            rlLayoutPay.setVisibility(View.GONE);
            tvSuccessTitle.setText(R.string.broadcast_tx_withdraw_success);
        }
        tvApy.setText(showPayData.getLiquidityRate());
        // The status is set to confirmed without reading transationResult.
        tvTxStatus.setText(R.string.confirmed);

        // For Ethereum, a data field that is neither empty nor "0x" (for example "0x12ab") means a
        // contract call and gets the "other" tag; "0x", an empty value and all other coins pass
        // "".
        if (mPayTransactionModel.getCoin()==Coin.ETHEREUM){
            EthereumTransationData ethereumTransationData = mPayTransactionModel.getPayTransactionData().getEthereumTransationData();
            if (!TextUtils.isEmpty(ethereumTransationData.getData()) && !ethereumTransationData.getData().equals("0x")){
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE,
                        FunctionxNodeConfig.getInstance().getNodeChainType(mPayTransactionModel.getCoin()),"other");
            }else {
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE,
                        FunctionxNodeConfig.getInstance().getNodeChainType(mPayTransactionModel.getCoin()),"");
            }
        }else {
            coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE,
                    FunctionxNodeConfig.getInstance().getNodeChainType(mPayTransactionModel.getCoin()),"");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The same handler serves all three views and branches on the clicked id.
     */
    @OnClick({R.id.btn_home, R.id.btn_my_deposits,R.id.tv_link})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                // Pops each flow activity class from the app's ActivityManager stack before
                // dismissing, so the user returns to the screen below the deposit flow.
                ActivityManager.getInstance().popActivity(DepositActivity.class);
                ActivityManager.getInstance().popActivity(AssetsOverviewActivity.class);
                ActivityManager.getInstance().popActivity(DepositAllAssetsActivity.class);
                ActivityManager.getInstance().popActivity(MyDepositsActivity.class);
                ActivityManager.getInstance().popActivity(WithdrawActivity.class);
                dismiss();
                break;
            case R.id.btn_my_deposits:
                // Opens the history screen on top and leaves this dialog showing.
                startActivity(new Intent(mContext, TransactionHistoryActivity.class));
                break;
            case R.id.tv_link:
                // The explorer URL is always built for Ethereum with the hash from
                // transationResult; if the result is empty, the tap does nothing.
                String blockLinkUrl = BlockLinkUtils.getBlockLinkUrl(Coin.ETHEREUM, ExplorerType.HASH, transationResult.getHash());
                if (!TextUtils.isEmpty(blockLinkUrl)){
                    startWebActivity(blockLinkUrl);
                }
                break;
        }
    }

    /**
     * Logs the URL and opens it in WebViewActivity, which receives it under the "key_url" extra.
     */
    private void startWebActivity(String url) {
        Log.e("TAG","clickView: "+url);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }
}
