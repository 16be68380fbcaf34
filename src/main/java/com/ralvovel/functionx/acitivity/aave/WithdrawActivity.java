/*
 * Withdraws a deposited token from a lending pool for one address, behind an ERC20 allowance
 * check. initView reads the two models from the intent, ties the view model's progress flag to a
 * dialog and queries the allowance: zero offers the approve button, and a positive value opens the
 * withdraw path. approve sends an approve transaction through TransactionManager, and a finished
 * receipt then enables withdrawing. withdrawal builds the call data, sends it, and on success
 * stores a history record and reloads the balance. isApprove and isFirlstApprove, together with
 * text-change callbacks, choose which send-button state matches the typed amount.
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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.TransferAction;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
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

public class WithdrawActivity extends BaseActivity implements EditTextInputPercentageView.TextChangedListener {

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
     * Both models come from the extras "key_data" and "key_data2", and initView reads from them at
     * once, so the launching screen must supply both.
     */
    private EarnDefiModel earnDefiModel;
    private EarnDefiAddressModel earnDefiAddressModel;
    private AddressModel addressModel;
    /**
     * Coin model of the tagged token; approve swaps its contract field for a short time.
     */
    private CoinModel mCoinModel;

    private DepositViewModel mDepositViewModel;
    /**
     * Built in withdrawal, but saved with its hash only in the success callback, so it holds the
     * latest attempt.
     */
    private TransactionHistoryModel mTransactionHistoryModel;
    /**
     * Set only after an approve made on this screen has a finished receipt; checkEditBalance then
     * picks RIGHT_CLICK instead of RIGHT_SINGLE_CLICK for a valid amount.
     */
    private boolean isFirlstApprove;
    /**
     * Becomes true once an allowance is known, either from getAllowance or after approve
     * completes; until then buttonStyle ignores text changes.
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
        setToolBarCenterTitle( getResources().getString(com.ralvovel.functionx.R.string.crypto_bank_withdraw));
        // A missing extra yields null, and the dereference a few lines below would then throw a
        // NullPointerException.
        earnDefiModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        earnDefiAddressModel = (EarnDefiAddressModel) getIntent().getSerializableExtra("key_data2");
        mCoinModel = earnDefiModel.getTagCoinModel();
        addressModel = earnDefiAddressModel.getAddressModel();
        tvAddress.setText(addressModel.getAddress());
        tvDepositTitle.setText(String.format(getString(com.ralvovel.functionx.R.string.crypto_bank_withdraw_withdraw), earnDefiModel.getTagCoinModel().getShowSymbol()));

        DepositViewModelFactory depositViewModelFactory = new DepositViewModelFactory();
        mDepositViewModel = ViewModelProviders.of(this, depositViewModelFactory).get(DepositViewModel.class);
        // A true progress flag shows the blocking dialog and false cancels it.
        mDepositViewModel.progress().observe(WithdrawActivity.this, aBoolean -> {
            if (aBoolean) {
                showDialog();
            } else {
                cancelDialog();
            }
        });
        // The loading state stays until getAllowance answers and picks either LEFT_CLICK or a
        // right-hand state.
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        getAllowance();
        // The left button is the approve step and the right button is the withdraw step.
        csvSendView.setOnClickButtonListener(new FunctionxChainSendVIew.onClickButtonListener() {
            @Override
            public void clickLeftButton() {
                edPercentageViewEditText.closeKeybord();
                approve();
            }

            @Override
            public void clickRightButton() {
                clickedWithdrawal();
            }

        });


    }

    public void getBalance() {
        // Any earlier balance request is disposed before a new one starts, because this runs at
        // start and again after each successful withdrawal.
        mDepositViewModel.disposeBalance();
        mDepositViewModel.getBalance(earnDefiModel.getUnit(), earnDefiModel.getContractAddress(),
                addressModel.getAddress()).observe(this, balance -> {
            // An empty result is skipped, so the last known balance and max text stay in place.
            if (TextUtils.isEmpty(balance)) {
                return;
            }
            // The raw balance is stored on addressModel because checkEditBalance compares the
            // typed amount against it.
            addressModel.setDigitalBalance(balance);
            edPercentageViewEditText.setMaxBalanceText(BalanceUtils.formatDigitalBalanceNoDot(mCoinModel.getDecimals(), balance));

        });
    }

    private void getTransactionReceipt(String hash) {
        // Only a finished receipt sets both flags and shows the terms checkbox. The current input
        // is then rechecked, so an amount that is empty or too large still leaves the button in
        // RIGHT_SINGLE_NORMAL.
        mDepositViewModel.getTransactionReceipt(hash).observe(this, isFinish -> {
            if (isFinish) {
                isApprove = true;
                isFirlstApprove = true;
                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                withdrawalView();
                checkEditBalance(edPercentageViewEditText.getText());

            }
        });
    }


    @Override
    protected void initData() {
        // The input starts with the aToken balance as its max, formatted with the token decimals;
        // getBalance later replaces the max with the fetched balance.
        edPercentageViewEditText.setStyleData(earnDefiModel.getTagCoinModel().getImg(),
                earnDefiModel.getUnit(), BalanceUtils.formatDigitalBalanceNoDot(earnDefiModel.getTagCoinModel().getDecimals(),
                        earnDefiAddressModel.getaTokenBalance()), earnDefiModel.getTagCoinModel().getDecimals());
        edPercentageViewEditText.setMaxTipsRes(com.ralvovel.functionx.R.string.crypto_bank_withdraw_max);
        edPercentageViewEditText.setTextChangedListener(this);
        String replaceStr = getString(com.ralvovel.functionx.R.string.terms);
        String sourceStr = getString(com.ralvovel.functionx.R.string.agree_to_terms);
        // The terms phrase must appear inside agree_to_terms, or the index is -1 and setSpan
        // rejects the range. For example, a 30-character sentence ending in a 5-character phrase
        // gives a colored span from 25 to 30.
        int replaceIndex = sourceStr.lastIndexOf(replaceStr);
        int replaceLength = replaceStr.length();
        SpannableString spannable = new SpannableString(sourceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.ralvovel.functionx.R.color.color_0552DC)), replaceIndex, replaceIndex + replaceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannable);

        getBalance();

    }

    public void clickedWithdrawal() {
        // Withdrawing goes ahead only once the terms box is ticked; the lending pool address is
        // fetched first and then passed to withdrawal.
        if (cbTerm.isChecked()) {
            edPercentageViewEditText.closeKeybord();
            mDepositViewModel.getLendingPool(addressModel.getAddress(), false).observe(this, this::withdrawal);
        } else {
            ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.check_user_agreement));
        }
    }


    @OnClick({R.id.tv_tips1})
    public void onViewClicked(View view) {
        // Only tv_tips1 is bound to this handler, so a tap on the terms sentence opens the
        // agreement page.
        switch (view.getId()) {
            case R.id.tv_tips1:
                AgreementWebViewUtils.open(mContext, "https://agreement.wallet.example/en/termOfService.html");
                break;
        }
    }

    /**
     * Replaces the general tip with the terms sentence and the checkbox that clickedWithdrawal
     * requires.
     */
    public void withdrawalView() {
        cbTerm.setVisibility(View.VISIBLE);
        tvTips1.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
    }

    private void withdrawal(String lendingPool) {

        // getAbiAmount receives the tagged coin's decimals so the typed text can become the
        // integer the call data needs.
        BigInteger depositAmount = edPercentageViewEditText.getAbiAmount(earnDefiModel.getTagCoinModel().getDecimals());
        Log.e("TAG", "withdrawal: " + depositAmount.toString());
        String data;
        String toAddress = lendingPool;
        // ETH takes its own route: the call data carries the lending pool as a parameter and the
        // transaction goes to getLendingPoolEth. Tokens go straight to the lending pool, with the
        // token contract inside the data.
        if (mCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            data = AaveContract.withdrawEthToAbi(lendingPool, depositAmount, addressModel.getAddress());
            toAddress = AaveContract.getLendingPoolEth();
        } else {
            data = AaveContract.withdrawToAbi(mCoinModel.getContract(), depositAmount, addressModel.getAddress());
        }

        // The record is filled in before sending but saved only in the success callback, so a
        // failed or cancelled send leaves no history entry; the legal balance shows "--".
        mTransactionHistoryModel = new TransactionHistoryModel();
        mTransactionHistoryModel.setAddress(addressModel.getAddress());
        mTransactionHistoryModel.setDate(System.currentTimeMillis());
        mTransactionHistoryModel.setDigitalBalance(edPercentageViewEditText.getText());
        mTransactionHistoryModel.setLegalBalance("--");
        mTransactionHistoryModel.setType(TranscationType.TRANSCATION_TYPE_WITHDRAWAL);
        mTransactionHistoryModel.setSymbol(earnDefiModel.getUnit());
        mTransactionHistoryModel.setRate(earnDefiModel.getRate());
        mTransactionHistoryModel.setDecimals(earnDefiModel.getTagCoinModel().getDecimals());

        TransactionModel payModel = new TransactionModel();
        payModel.setCoinModel(mCoinModel);
        payModel.setAddressModel(addressModel);
        payModel.setData(data);
        payModel.setToAddress(toAddress);
        int tokenDecimals = earnDefiModel.getTagCoinModel().getDecimals();

        TransactionShowData payShowData = new TransactionShowData();
        // The typed text is turned back into a raw amount with the token decimals for the
        // confirmation display.
        payShowData.setAmount(new AmountModel(BalanceUtils.restoreDigitalBalance(tokenDecimals, edPercentageViewEditText.getText()), earnDefiModel.getUnit(), tokenDecimals));
        payShowData.setToAddress(toAddress);
        payShowData.setFromAddress(addressModel.getAddress());
        payShowData.setLiquidityRate(earnDefiModel.getLiquidityRate());
        // The transaction is submitted on Coin.ETHEREUM with the AAVE_WITHDRAW_TRANSACTION action,
        // whichever token is being withdrawn.
        TransactionManager.getInstance(this).addPayTransactionCoin(Coin.ETHEREUM)
                .addPayTransactionAction(NTransferAction.AAVE_WITHDRAW_TRANSACTION)
                .addTransactionShowData(payShowData)
                .addTransactionData(ConvterUntils.CoinModelToTransationData(false, payModel))
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel transactionModel, TransationResult transationResult) {
                        // The input is cleared and the balance fetched again so the max reflects
                        // the smaller deposit, and the record gets the returned hash before it is
                        // stored.
                        super.onPaySuccess(transactionModel, transationResult);
                        edPercentageViewEditText.clear();
                        getBalance();
                        mTransactionHistoryModel.setHash(transationResult.getHash());
                        WalletDaoManager.getInstance().addTransactionHistoryData(mTransactionHistoryModel);
                    }
                })
                .start();
    }

    private void getAllowance() {
        // Queries the allowance that the wallet address has granted to the ETH lending pool for
        // the tagged contract; this is the same spender that approve authorises.
        EthereumTransationData ethereumTransationData = new EthereumTransationData();
        ethereumTransationData.setFromAddress(addressModel.getAddress());
        ethereumTransationData.setToAddress(AaveContract.getLendingPoolEth());
        EthereumService.getInstance(Coin.ETHEREUM).allowance(ethereumTransationData, earnDefiModel.getContractAddress(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The allowance arrives as a decimal string, and any value above zero counts as
                // approved: "1" opens withdrawing, while "0" offers approve.
                BigDecimal allowanceDecimal = new BigDecimal(s);
                if (allowanceDecimal.compareTo(new BigDecimal(0)) > 0) {
                    isApprove = true;
                    withdrawalView();

                    // With an allowance already in place, the withdraw state is shown, the
                    // keyboard opens, and the amount already typed is checked.
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                    edPercentageViewEditText.openKeybord();
                    checkEditBalance(edPercentageViewEditText.getText());
                } else {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query offers approve, so the user is not left without an action.
                csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check guards against a field that unbind has already set to null.
        if (edPercentageViewEditText != null) {
            edPercentageViewEditText.onDestroy();
        }
    }

    private void approve() {
        Log.e("TAG", "approve: \u5f00\u59cb\u6388\u6743...wait..");
        TransactionModel payModel = new TransactionModel();
        // The contract on mCoinModel is swapped only while the approve data is built and restored
        // after, because withdrawal reads the same field for the token branch.
        String tokenContract = mCoinModel.getContract();
        mCoinModel.setContract(earnDefiModel.getContractAddress());
        payModel.setCoinModel(mCoinModel);
        payModel.setAddressModel(addressModel);
        // The approve call goes to the contract address that was just set on mCoinModel.
        payModel.setToAddress(mCoinModel.getContract());
        // Unlimited allowance (2^256 - 1) for the lending pool
        String data = ERC20Contract.approveToAbi(AaveContract.getLendingPoolEth(), new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935"));
        payModel.setData(data);
        // Sent as a plain transfer carrying the approve data, with the fee setting switched on.
        payModel.setTransferAction(TransferAction.TRANSANSFER);
        payModel.setSettingFee(true);

        TransactionShowData payShowData = new TransactionShowData();
        // The confirmation shows 0 ETH because approve moves no value; what it grants is carried
        // in the call data.
        payShowData.setAmount(new AmountModel("0", Coin.ETHEREUM.getSymbol(), Coin.ETHEREUM.getDecimals()));
        payShowData.setToAddress(mCoinModel.getContract());
        payShowData.setFromAddress(payModel.getAddressModel().getAddress());
        TransactionManager.getInstance(this).addPayTransactionCoin(Coin.ETHEREUM)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(ConvterUntils.CoinModelToTransationData(false, payModel))
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel transactionModel, TransationResult transationResult) {
                        super.onPaySuccess(transactionModel, transationResult);
                        // Only the hash is known at this point, so getTransactionReceipt waits for
                        // the receipt before enabling withdrawal.
                        getTransactionReceipt(transationResult.getHash());

                    }
                }).start();
        mCoinModel.setContract(tokenContract);
    }

    /**
     * Both the typed amount and the stored balance, formatted with the token decimals, are parsed
     * as doubles. With a balance of 2.5, "2.5" enables sending, while "0" or "3" gives
     * RIGHT_SINGLE_NORMAL. Empty or non-numeric text, or a balance not yet loaded, lands in the
     * catch block and gives the same state.
     */
    private void checkEditBalance(String input) {
        try {
            double editBalance = Double.parseDouble(input);
            double balance = Double.parseDouble(BalanceUtils.formatDigitalBalanceNoDot(earnDefiModel.getTagCoinModel().getDecimals(), addressModel.getDigitalBalance()));
            if (editBalance > 0 && editBalance <= balance) {
                // A fresh approve on this screen leads to RIGHT_CLICK, while an allowance found at
                // startup leads to RIGHT_SINGLE_CLICK.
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

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        // The toolbar's back action also closes the percentage input's keyboard.
        edPercentageViewEditText.closeKeybord();
    }

    public void buttonStyle(String input) {
        Logs.e("1111111111----->>>" + input+ " -----" +isApprove);
        // Typing before an allowance exists never moves the button out of its approve state.
        if (!isApprove) {
            return;
        }
        checkEditBalance(input);
    }

    @Override
    public void percentageTextChanged(Editable editable) {
        Log.d("TAG", "1111111111111111percentageTextChanged: ");
        buttonStyle(editable.toString());
    }
}
