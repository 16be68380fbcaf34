/*
 * Shows a claim screen for staking rewards and submits the claim as a zero-value contract call.
 * initView reads the stake data and type from the intent, fills the header views and calls
 * checkAmountState, which sets the button state and starts the fee estimate. initData registers
 * this activity as the send view's button listener. A right-button tap checks the claim end time
 * and the terms checkbox before toPay builds the transaction and hands it to TransactionManager.
 * showFee stores its subscription in feeDisposable, and onDestroy disposes it.
 */
package com.ralvovel.functionx.acitivity.staking;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.StackType;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.repository.StakeRepository;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionxBeta.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public class StakingClaimActivity extends BaseActivity implements FunctionxChainSendVIew.onClickButtonListener {

    @BindView(com.ralvovel.functionx.R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_stacking_address)
    AppCompatTextView tvStackingAddress;
    @BindView(com.ralvovel.functionx.R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_stacking_address_symobl)
    AppCompatTextView tvStackingAddressSymobl;
    @BindView(com.ralvovel.functionx.R.id.tv_symbol)
    AppCompatTextView tvSymbol;
    @BindView(R.id.staking_send_view)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(R.id.cb_term)
    AppCompatCheckBox compatCheckBox;
    @BindView(R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(com.ralvovel.functionx.R.id.tv_chain_fee)
    AppCompatTextView tvChainFee;
    private StakeInfoModel stakeInfoModel;
    private StackType stackType;
    private Disposable feeDisposable;

    @Override
    protected int getContentViewId() {
        return com.ralvovel.functionx.R.layout.activity_staking_claim;
    }

    @Override
    protected void initView() {
        initToolbar();
        // Both extras must be present: stackType and stakeInfoModel are dereferenced later in this
        // method without null checks, so a missing extra throws there.
        stakeInfoModel = (StakeInfoModel) getIntent().getSerializableExtra("key_data");
        stackType = (StackType) getIntent().getSerializableExtra("key_type");
        String termsText = getString(com.ralvovel.functionx.R.string.terms);
        String agreeText = getString(com.ralvovel.functionx.R.string.agree_to_terms);
        SpannableString spannableString = new SpannableString(agreeText);
        // Colors from the first occurrence of the terms text to the end of the agree text, so the
        // agree string must contain the terms string; otherwise indexOf gives -1 and setSpan
        // throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(StakingClaimActivity.this, com.ralvovel.functionx.R.color.color_0552DC)), agreeText.indexOf(termsText), agreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannableString);

        // The listener is on the whole tip view, so tapping any part of the sentence opens the
        // terms page, not only the colored words.
        tvTips1.setOnClickListener(v -> AgreementWebViewUtils.open(mContext, "https://agreement.example/en/wallet/termOfService.html"));
        setToolBarCenterTitle(getString(stackType.getStrId()));

        GlideUtils.dispCirclelayImageView(mContext, stakeInfoModel.getCoinModel().getImg(), imgIcon);
        tvStackingAddressSymobl.setText(FuncitonxStakingContract.getFxSymbol() + " " + getString(stackType.getStrId()));
        tvStackingAddress.setText(stakeInfoModel.getFromAddress());
        tvSymbol.setText(FuncitonxStakingContract.getFxSymbol());
        // Runs after the extras are read because it dereferences stakeInfoModel.
        checkAmountState();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        chainSendVIew.setOnClickButtonListener(this);
    }

    /**
     * An empty or zero unlocked amount shows "0" and sets the non-clickable RIGHT_SINGLE_NORMAL
     * state; anything else is formatted with the coin's decimals and enables the button. Because
     * the check parses the amount as a double, "0.000" also counts as zero, and a non-numeric
     * string throws NumberFormatException.
     */
    private void checkAmountState() {
        if (TextUtils.isEmpty(stakeInfoModel.getStakeModel().getUnLocked()) || Double.valueOf(stakeInfoModel.getStakeModel().getUnLocked()) == 0) {
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            tvBalance.setText("0");
        } else {
            tvBalance.setText(BalanceUtils.formatDigitalBalance(stakeInfoModel.getCoinModel().getDecimals(), stakeInfoModel.getStakeModel().getUnLocked()));
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        }
        // The fee is estimated even when there is nothing to claim.
        showFee();
    }

    /**
     * Builds the same call data as toPay (getRewardToAbi, from address to stake contract, value
     * "0") so that the estimate matches the real claim. The estimate runs on the io scheduler and
     * the label is set on the main thread.
     */
    private void showFee() {
        feeDisposable = Observable.fromCallable(new Callable<Gas>() {
            @Override
            public Gas call() throws Exception {
                String data = FuncitonxStakingContract.getRewardToAbi();
                EthereumTransationData ethereumTransationData = new EthereumTransationData();
                ethereumTransationData.setFromAddress(stakeInfoModel.getFromAddress());
                ethereumTransationData.setToAddress(stakeInfoModel.getStakeContract());
                ethereumTransationData.setData(data);
                ethereumTransationData.setValue("0");
                // getFee's result is cast to Gas; any other return type fails the cast and goes to
                // the error consumer.
                Gas gas = (Gas) new EthereumTransation(Coin.ETHEREUM).getFee(ethereumTransationData);
                return gas;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Gas>() {
            @Override
            public void accept(Gas gas) throws Exception {
                // The fee is gasLimit times gasPrice in BigDecimal, so it cannot overflow. For
                // example, 21000 × 1000000000 gives "21000000000000", which is formatted with
                // Ethereum's decimals and suffixed with " ETH".
                tvChainFee.setText(BalanceUtils.formatPreviewDigitalBalance(Coin.ETHEREUM.getDecimals(), new BigDecimal(gas.getGasLimit()).multiply(new BigDecimal(gas.getGasPrice())).toPlainString())
                        + " ETH");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the stack trace is printed, and the fee label keeps whatever
                // text it had.
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late fee result from writing to views after the activity is gone.
        if (feeDisposable != null) {
            feeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void clickLeftButton() {

    }

    @Override
    public void clickRightButton() {
        // REWAR_END_TIME is compared in seconds, so the current time is divided by 1000. Once now
        // reaches or passes the end time, the claim is refused. The value must be an integer
        // string, or Long.valueOf throws.
        if (Long.valueOf(StakeRepository.REWAR_END_TIME.toString()) <= System.currentTimeMillis() / 1000) {
            ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.fx_staking_claim_is_closed));
            return;
        }
        // The checkbox is checked only after the time check, so a closed claim shows the closed
        // message even when the terms are unchecked.
        if (compatCheckBox.isChecked()) {
            toPay();
        } else {
            ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.check_user_agreement));
        }
    }

    /**
     * The amount in the show data is the unlocked balance and is used only for display; the
     * transaction itself sends value "0" with the reward call data.
     */
    private void toPay() {
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setFromAddress(stakeInfoModel.getFromAddress());
        transactionShowData.setToAddress(stakeInfoModel.getStakeContract());
        transactionShowData.setAmount(new AmountModel(stakeInfoModel.getStakeModel().getUnLocked(), FuncitonxStakingContract.getFxSymbol(), stakeInfoModel.getCoinModel().getDecimals()));
        String data = FuncitonxStakingContract.getRewardToAbi();
        EthereumTransationData ethereumTransationData = new EthereumTransationData();
        ethereumTransationData.setFromAddress(stakeInfoModel.getFromAddress());
        ethereumTransationData.setToAddress(stakeInfoModel.getStakeContract());
        ethereumTransationData.setData(data);
        ethereumTransationData.setValue("0");

        // The builder is configured with the Ethereum coin, the TRANSANSFER action, the display
        // data and the raw call data before start() is called. Each listener override only
        // delegates to the base PayManagerLisener.
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(Coin.ETHEREUM)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(transactionShowData)
                .addTransactionData(ethereumTransationData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                    }

                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                    }

                    @Override
                    public void onPayError(String error) {
                        super.onPayError(error);
                    }
                })
                .start();
    }
}
