/*
 * Lets one wallet address deposit a coin into an Ethereum lending pool contract. initView reads
 * the coin, address and earn data from the intent, and getAllowance checks whether the pool may
 * already spend the token. If not, approve sends an unlimited ERC-20 approval and
 * getTransactionReceipt waits for it to confirm. The isApprove and isFirlstApprove flags, set by
 * those callbacks, decide whether typed amounts reach checkEditBalance, which sets the send button
 * state against the balance. clickedDeposit resolves the pool address, and deposit builds the
 * transaction, hands it to TransactionManager and records a history entry once payment succeeds.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PaySuccessDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.TransferAction;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionx.viewmodel.DepositViewModel;
import com.ralvovel.functionx.viewmodel.DepositViewModelFactory;
import com.ralvovel.functionxBeta.R;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Registered as the amount field's listener in initData, so every edit reaches buttonStyle.
 */
public class DepositActivity extends BaseActivity implements EditTextInputPercentageView.TextChangedListener {
    @BindView(com.ralvovel.functionx.R.id.tv_deposit_title)
    AppCompatTextView tvDepositTitle;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(com.ralvovel.functionx.R.id.v_lien)
    View vLien;
    @BindView(R.id.ed_percentage_view_edit_text)
    EditTextInputPercentageView edPercentageViewEditText;
    @BindView(com.ralvovel.functionx.R.id.layout_deposit_info)
    ConstraintLayout layoutDepositInfo;
    @BindView(com.ralvovel.functionx.R.id.csv_send_view)
    FunctionxChainSendVIew csvSendView;
    @BindView(com.ralvovel.functionx.R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.tv_tips1)
    AppCompatTextView tvTips1;
    /**
     * Coin from the "key_coin" extra; whether its symbol equals Ethereum's picks the native-value
     * path over the token path in getAllowance and deposit.
     */
    private CoinModel mCoinModel;
    /**
     * Sending address from the "key_to_address" extra; getBalance overwrites its digital balance,
     * and checkEditBalance reads that balance as the upper limit.
     */
    private AddressModel addressModel;
    private DepositViewModel mDepositViewModel;
    /**
     * Created anew on each deposit call and stored only from onPaySuccess, after the hash is set.
     */
    private TransactionHistoryModel mTransactionHistoryModel;
    /**
     * From the "key_data" extra; it supplies the rate and liquidity rate and the decimals used for
     * the history entry and the maximum balance.
     */
    private EarnDefiModel earnDefiModel;
    /**
     * Set only in getTransactionReceipt, after an approval made on this screen is confirmed;
     * checkEditBalance then shows RIGHT_CLICK rather than RIGHT_SINGLE_CLICK.
     */
    private boolean isFirlstApprove;
    /**
     * True once spending is allowed: native Ethereum, a positive allowance or a confirmed
     * approval. Until then buttonStyle ignores edits, so typing cannot replace the approve button
     * state.
     */
    private boolean isApprove;

    @Override
    protected int getContentViewId() {
        return com.ralvovel.functionx.R.layout.activity_deposit_or_withdraw;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        earnDefiModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        setToolBarCenterTitle(getResources().getString(com.ralvovel.functionx.R.string.crypto_bank_deposit));
        addressModel = (AddressModel) getIntent().getSerializableExtra("key_to_address");
        mCoinModel = (CoinModel) getIntent().getSerializableExtra("key_coin");
        tvAddress.setText(addressModel.getAddress());
        tvDepositTitle.setText(String.format(getString(com.ralvovel.functionx.R.string.crypto_bank_deposit_deposits), mCoinModel.getSymbol()));
        DepositViewModelFactory depositViewModelFactory = new DepositViewModelFactory();
        mDepositViewModel = ViewModelProviders.of(this, depositViewModelFactory).get(DepositViewModel.class);
        // The view model's progress LiveData drives the shared loading dialog for its requests.
        mDepositViewModel.progress().observe(this, aBoolean -> {
            if (aBoolean) {
                showDialog();
            } else {
                cancelDialog();
            }
        });
        // The left button shows loading until getAllowance settles the state.
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        getAllowance();
        // Left button sends the approval and right button starts the deposit; checkEditBalance and
        // getAllowance decide which of them the current state exposes.
        csvSendView.setOnClickButtonListener(new FunctionxChainSendVIew.onClickButtonListener() {
            @Override
            public void clickLeftButton() {
                edPercentageViewEditText.closeKeybord();
                approve();
            }

            @Override
            public void clickRightButton() {
                clickedDeposit();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts with the cached balance, scaled by the coin's decimals; getBalance at the end
        // replaces it with a fresh value.
        edPercentageViewEditText.setStyleData(mCoinModel.getImg(), mCoinModel.getSymbol(), BalanceUtils.formatDigitalBalanceNoDot(mCoinModel.getDecimals(), addressModel.getDigitalBalance()), mCoinModel.getDecimals());
        edPercentageViewEditText.setTextChangedListener(this);
        String replaceStr = getString(com.ralvovel.functionx.R.string.terms);
        String sourceStr = getString(com.ralvovel.functionx.R.string.agree_to_terms);
        // Only the last occurrence of the terms text inside the agreement sentence is coloured.
        int replaceIndex = sourceStr.lastIndexOf(replaceStr);
        int replaceLength = replaceStr.length();
        SpannableString spannable = new SpannableString(sourceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.ralvovel.functionx.R.color.color_0552DC)), replaceIndex, replaceIndex + replaceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannable);
        getBalance();
    }

    public void getBalance() {
        // Disposes the previous balance request first, because this is called again after each
        // successful deposit.
        mDepositViewModel.disposeBalance();
        mDepositViewModel.getBalance(mCoinModel.getSymbol(), mCoinModel.getContract(), addressModel.getAddress()).observe(this, balance -> {
            // An empty result is ignored, so the previous balance and maximum stay in place.
            if (TextUtils.isEmpty(balance)) {
                return;
            }
            addressModel.setDigitalBalance(balance);
            edPercentageViewEditText.setMaxBalanceText(BalanceUtils.formatDigitalBalanceNoDot(mCoinModel.getDecimals(), balance));
        });
    }


    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        edPercentageViewEditText.closeKeybord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (edPercentageViewEditText != null) {
            edPercentageViewEditText.onDestroy();
        }
    }

    public void clickedDeposit() {
        // The terms checkbox must be ticked. Otherwise only a toast is shown and no pool lookup is
        // made.
        if (cbTerm.isChecked()) {
            edPercentageViewEditText.closeKeybord();
            // The pool address arrives through LiveData, and deposit runs when it is delivered.
            mDepositViewModel.getLendingPool(addressModel.getAddress(), false).observe(this, this::deposit);
        } else {
            ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.check_user_agreement));
        }
    }

    @OnClick(R.id.tv_tips1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the agreement text opens the terms of service page in a web view.
            case R.id.tv_tips1:
                AgreementWebViewUtils.open(mContext, "https://terms.wallet.example/en/app/termOfService.html");
                break;
        }
    }

    private void getTransactionReceipt(String hash) {
        // Shows loading again while the receipt is awaited; a false result leaves the button in
        // that state.
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        mDepositViewModel.getTransactionReceipt(hash).observe(this, aBoolean -> {
            if (aBoolean) {
                // A confirmed approval enables deposit immediately and re-checks any amount
                // already typed.
                isApprove = true;
                isFirlstApprove = true;
                tvTips.setVisibility(View.GONE);
                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                checkEditBalance(edPercentageViewEditText.getText());
            }
        });
    }

    private void getAllowance() {
        // Native Ethereum needs no token approval, so only token contracts query an allowance.
        if (!mCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            mDepositViewModel.getLendingPool(addressModel.getAddress(), true).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String address) {
                    final EthereumTransationData ethereumTransationData = new EthereumTransationData();
                    ethereumTransationData.setFromAddress(addressModel.getAddress());
                    // The allowance is read for the sending address as owner and the resolved pool
                    // address as spender.
                    ethereumTransationData.setToAddress(address);
                    EthereumService.getInstance(Coin.ETHEREUM).allowance(ethereumTransationData, mCoinModel.getContract(), new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            BigDecimal bigDecimal = new BigDecimal(s);
                            // Any allowance above zero counts as approved; it is not compared with
                            // the amount to be deposited.
                            if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                                isApprove = true;
                                tvTips.setVisibility(View.GONE);
                                edPercentageViewEditText.openKeybord();
                                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                                checkEditBalance(edPercentageViewEditText.getText());
                            } else {
                                csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("TAG", "accept:授权额度");
                            throwable.printStackTrace();
                            // On failure isApprove stays false, so the button stays disabled and
                            // later edits do not change it.
                            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
                        }
                    });
                }
            });

        } else {
            isApprove = true;
            tvTips.setVisibility(View.GONE);
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            edPercentageViewEditText.openKeybord();
            checkEditBalance(edPercentageViewEditText.getText());
        }
    }

    /**
     * address is the pool address from getLendingPool. For tokens it is the call target; for
     * native Ethereum it is passed inside the call data instead.
     */
    private void deposit(String address) {
        mTransactionHistoryModel = new TransactionHistoryModel();
        mTransactionHistoryModel.setAddress(addressModel.getAddress());
        mTransactionHistoryModel.setDate(System.currentTimeMillis());
        // Stores the typed text as entered, unscaled, for example "1.5".
        mTransactionHistoryModel.setDigitalBalance(edPercentageViewEditText.getText());
        mTransactionHistoryModel.setLegalBalance("--");
        mTransactionHistoryModel.setSymbol(mCoinModel.getSymbol());
        mTransactionHistoryModel.setRate(earnDefiModel.getRate());
        mTransactionHistoryModel.setDecimals(earnDefiModel.getTagCoinModel().getDecimals());
        mTransactionHistoryModel.setType(TranscationType.TRANSCATION_TYPE_DEPOSIT);
        // Scales the typed amount to base units by the coin's decimals, for example "1.5" with 6
        // decimals gives 1500000. toBigInteger drops any digits beyond those decimals.
        BigInteger amount = SwapConvert.toWei(new BigDecimal(edPercentageViewEditText.getText()), mCoinModel.getDecimals()).toBigInteger();
        String abi;
        String toAddress;
        final EthereumTransationData ethereumTransationData = new EthereumTransationData();
        if (mCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            // Native deposit: the amount travels as the transaction value, and the call goes to
            // the pool's Ethereum entry address.
            abi = AaveContract.depositEthToAbi(address, addressModel.getAddress(), new BigInteger("0"));
            ethereumTransationData.setValue(amount.toString());
            toAddress = AaveContract.getLendingPoolEth();
        } else {
            // Token deposit: the amount is encoded in the call data, no value is attached, and the
            // call goes straight to the pool address.
            abi = AaveContract.depositToAbi(mCoinModel.getContract(), amount, addressModel.getAddress(), new BigInteger("0"));
            toAddress = address;
        }
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(amount.toString(), mCoinModel.getSymbol(), mCoinModel.getDecimals()));
        payShowData.setToAddress(toAddress);
        payShowData.setFromAddress(addressModel.getAddress());
        payShowData.setLiquidityRate(earnDefiModel.getLiquidityRate());
        ethereumTransationData.setData(abi);
        ethereumTransationData.setToAddress(toAddress);
        ethereumTransationData.setFromAddress(addressModel.getAddress());
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(Coin.ETHEREUM)
                .addPayTransactionAction(NTransferAction.AAVE_DEPOSIT_TRANSACTION)
                .addTransactionShowData(payShowData)
                .addTransactionData(ethereumTransationData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                        // After success the input is cleared and the balance refreshed. The
                        // history row is saved only here, once its hash is known.
                        edPercentageViewEditText.clear();
                        getBalance();
                        mTransactionHistoryModel.setHash(transationResult.getHash());
                        WalletDaoManager.getInstance().addTransactionHistoryData(mTransactionHistoryModel);
                    }
                }).start();
    }

    private void approve() {
        Log.e("TAG", "approve: 开始授权...wait..");
        mDepositViewModel.getLendingPool(addressModel.getAddress(), false).observe(this, address1 -> {
            TransactionModel transactionModel = new TransactionModel();
            transactionModel.setCoinModel(mCoinModel);
            transactionModel.setAddressModel(addressModel);
            // The approval is a call on the token contract itself, so the destination is the
            // coin's contract address.
            transactionModel.setToAddress(mCoinModel.getContract());
            // unlimited allowance: 2^256 - 1
            String abi = ERC20Contract.approveToAbi(AaveContract.LendingPool, new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935"));
            transactionModel.setData(abi);
            transactionModel.setTransferAction(TransferAction.TRANSANSFER);
            TransactionShowData payShowData = new TransactionShowData();
            // Shown as a zero-Ethereum payment, because approving moves no funds.
            payShowData.setAmount(new AmountModel("0", Coin.ETHEREUM.getSymbol(), Coin.ETHEREUM.getDecimals()));
            payShowData.setToAddress(mCoinModel.getContract());
            payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
            TransactionManager.getInstance(this).addPayTransactionCoin(Coin.ETHEREUM).addPayTransactionAction(NTransferAction.TRANSANSFER)
                    .addTransactionShowData(payShowData)
                    .addTransactionData(ConvterUntils.CoinModelToTransationData(false, transactionModel))
                    .listener(new TransactionManager.PayManagerLisener(this) {
                        @Override
                        public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                            PaySuccessDialogFragment.getInstance(payTransactionModel, transationResult).show(getSupportFragmentManager(), "pay1");
                            // Deposit stays locked until getTransactionReceipt reports the
                            // approval confirmed.
                            getTransactionReceipt(transationResult.getHash());
                        }
                    }).start();
        });
    }


    private void checkEditBalance(String text) {
        try {
            // Empty or non-numeric text throws NumberFormatException, and the catch below turns it
            // into the disabled state.
            double edBalance = Double.parseDouble(text);
            // The limit uses the earn data's target coin decimals, while initData formats the same
            // balance with the deposit coin's decimals.
            String maxBalanceStr = BalanceUtils.formatDigitalBalanceNoDot(earnDefiModel.getTagCoinModel().getDecimals(), addressModel.getDigitalBalance());
            double maxBalnce = Double.parseDouble(maxBalanceStr);
            // Valid only when the amount is above zero and no more than the balance. With a
            // balance of "10", "10" enables the button, while "0" and "10.01" disable it.
            if (edBalance > 0 && edBalance <= maxBalnce) {
                if (isFirlstApprove) {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                } else {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                }
            } else {
                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        }
    }

    public void buttonStyle(String text) {
        // Edits made before approval are ignored, so they cannot override the approve button
        // states set by getAllowance.
        if (!isApprove) {
            return;
        }
        checkEditBalance(text);
    }

    @Override
    public void percentageTextChanged(Editable s) {
        // Runs on every change to the amount field.
        buttonStyle(s.toString());
    }

}
