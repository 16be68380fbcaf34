/*
 * Converts the token balance held at a chosen address into the token named by getNpxsSymbol(). On
 * load it shows the pair name and asks the Ethereum service for the gas price, to display an
 * estimated fee. Picking an address in PublicSelectErc20AddressDialogFragment calls back
 * selectUseAddress, which stores the coin and address and fills the balance and expected-amount
 * rows through setAddressUI. The send view's right button runs swap. swap builds a zero-value
 * transaction to the token contract, whose data hands the whole balance to the swap contract, and
 * passes it to TransactionManager. swap depends on coinModel and addressModel having been set by
 * that callback.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.core.ethereum.contract.FuncitonxSwapContract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectErc20AddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;

public class PxsSwapActivity extends BaseActivity implements FunctionxChainSendVIew.onClickButtonListener, PublicSelectErc20AddressDialogFragment.AddressSelectListener {


    @BindView(com.ralvovel.functionxBeta.R.id.iv_chain_coin)
    ImageView ivChainCoin;
    @BindView(R.id.tv_swap_name)
    AppCompatTextView tvSwapName;
    @BindView(R.id.tv_swap_rate)
    AppCompatTextView tvSwapRate;
    @BindView(R.id.view_chain_send)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_chain_address)
    AppCompatTextView tvChainAddress;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_chain_title)
    AppCompatTextView tvChainTitle;
    @BindView(R.id.tv_chain_fee)
    AppCompatTextView tvChainFee;
    @BindView(R.id.layout_swap_num)
    LinearLayout layoutSwapNum;
    @BindView(R.id.tv_swap_from)
    FuncitonXAlignTextView tvSwapFrom;
    @BindView(R.id.tv_swap_to)
    FuncitonXAlignTextView tvSwapTo;
    @BindView(R.id.tv_swap_title)
    AppCompatTextView tvSwapTitle;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    /**
     * Set together only by selectUseAddress and null before that; setAddressUI and swap both read
     * them without a check.
     */
    private AddressModel addressModel;
    private CoinModel coinModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pxs_swap;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.npxs_swap_title);
        tvSwapName.setText(FuncitonxStakingContract.getNpxsSymbol() + "/NPXS");
        GlideUtils.dispCirclelayImageView(this, R.drawable.icon_selectb_512, ivChainCoin);
        // Starts in RIGHT_SINGLE_NORMAL; only setAddressUI, with a positive balance, moves it to
        // RIGHT_SINGLE_CLICK.
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        chainSendVIew.setOnClickButtonListener(this);
        chainSendVIew.bindTermService();
    }

    @Override
    protected void initData() {
        getFee();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @OnClick(com.ralvovel.functionxBeta.R.id.rl_select_address_layout)
    public void clickView(View view) {
        switch (view.getId()) {
            case com.ralvovel.functionxBeta.R.id.rl_select_address_layout: {
                // The chosen coin, address and ETH amount come back through selectUseAddress on
                // this activity.
                PublicSelectErc20AddressDialogFragment.getInstance("NPXS",this).show(getSupportFragmentManager(), "address");
            }
            break;
        }
    }

    private void setAddressUI() {
        tvSwapTitle.setText(R.string.npxs_swap_submit_wallet_address);
        GlideUtils.dispCirclelayImageView(this, coinModel.getImg(), ivChainCoin);
        tvChainAddress.setText(addressModel.getAddress());
        // The header shows the balance formatted with the coin's own decimals, followed by its
        // symbol.
        tvChainTitle.setText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getSymbol());
        tvChainAddress.setVisibility(View.VISIBLE);
        layoutSwapNum.setVisibility(View.VISIBLE);
        // An empty balance shows 0 on both rows and leaves the button in RIGHT_SINGLE_NORMAL. A
        // non-empty balance must parse as a BigDecimal.
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            tvSwapFrom.setAutoSplitText("0" + " " + coinModel.getSymbol());
            tvSwapTo.setAutoSplitText("0" + " " + FuncitonxStakingContract.getNpxsSymbol());
        } else {
            // Example: a balance of "2500000" shows 2500000 on the from row and 2500 on the to
            // row, both formatted with the coin's decimals. Dividing by 1000 always gives a finite
            // decimal, so divide without a scale cannot throw here.
            tvSwapFrom.setAutoSplitText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getSymbol());
            // The swapped amount is the balance divided by 1000
            tvSwapTo.setAutoSplitText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), new BigDecimal(addressModel.getDigitalBalance()).divide(new BigDecimal(1000)).toPlainString()) + " " + FuncitonxStakingContract.getNpxsSymbol());
            // Only a balance strictly above zero enables the button and returns early; zero falls
            // through to RIGHT_SINGLE_NORMAL below.
            if (new BigDecimal(addressModel.getDigitalBalance()).compareTo(BigDecimal.ZERO)>0) {
                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                return;
            }
        }
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
    }

    private void getFee() {
        // The gas price is fetched on an io thread, and the fee label is written on the main
        // thread.
        Observable.fromCallable(() -> EthereumService.getInstance(Coin.ETHEREUM).getGasPrice().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // Estimated fee: gas price times a fixed gas limit
                String fee =new BigDecimal(o).multiply(new BigDecimal("172000")).toPlainString();
                // Example: a gas price of 20000000000 times 172000 gives 3440000000000000, which
                // is formatted with Coin.ETHEREUM's decimals. A failed lookup reaches the empty
                // error consumer and leaves the label as it was.
                tvChainFee.setText(BalanceUtils.formatPreviewDigitalBalance(Coin.ETHEREUM.getDecimals(),fee)+" "+Coin.ETHEREUM.getSymbol());
            }
        },throwable -> {

        });
    }

    @Override
    public void clickLeftButton() {

    }

    @Override
    public void clickRightButton() {
        swap();
    }

    /**
     * The amount shown is the full balance, and the transaction goes to the coin's contract rather
     * than the swap contract. The call data encodes the swap contract address and the balance as a
     * BigInteger, so the balance string must be a whole number. The ETH value is "0".
     */
    private void swap() {
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(addressModel.getDigitalBalance(),coinModel.getSymbol(),coinModel.getDecimals()));
        payShowData.setFromAddress(addressModel.getAddress());
        payShowData.setToAddress(coinModel.getContract());
        String data = FuncitonxSwapContract.transferAndCallToAbi(FuncitonxSwapContract.getFxSwapContract(), new BigInteger(addressModel.getDigitalBalance()));
        EthereumTransationData ethereumTransationData = new EthereumTransationData();
        ethereumTransationData.setFromAddress(addressModel.getAddress());
        ethereumTransationData.setToAddress(coinModel.getContract());
        ethereumTransationData.setData(data);
        ethereumTransationData.setValue("0");
        // TransactionManager gets Ethereum as the paying coin, the TRANSANSFER action, the display
        // data and the raw transaction, and start() runs it; on success only the base listener
        // behaviour runs.
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(Coin.ETHEREUM)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(ethereumTransationData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);

                    }
                }).start();
    }

    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel ,String ethAmount) {
        this.coinModel = coinModel;
        this.addressModel = addressModel;

        tvAmount.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(ethAmount)) {
            tvAmount.setText(mContext.getString(R.string.null_state)+" " +Coin.ETHEREUM.getSymbol());
        } else {
            tvAmount.setText(BalanceUtils.formatPreviewDigitalBalance(Coin.ETHEREUM.getDecimals(),ethAmount)+" " +Coin.ETHEREUM.getSymbol());
        }
        setAddressUI();
    }

    @Override
    public void selectBack() {

    }
}
