/*
 * Shows a screen for delegating coin to a validator, or, when the intent flag isAgainDelegate is
 * true, for moving part of an existing delegation from an old validator to a new one. initView
 * reads the coin and validator models from the intent and sets the title and the highlighted terms
 * text. initData fills the validator and balance views, sets the input's maximum, and subscribes
 * to balance updates from DelegatorViewModel. Each edit of the percentage input runs buttonStyle,
 * which enables the next button only for an amount in range. Next, once the terms box is ticked,
 * calls delegate, which builds the transaction and passes it to TransactionManager; a success
 * triggers a balance refresh that flows back through the observer.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.delegator.dialog.ReDelegateTipsDialog;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PayDelegateSuccessDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.NewEditTextInputPercentageView;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;

import java.math.BigDecimal;
import java.util.List;

/**
 * 抵押
 */
public class DelegateActivity extends BaseActivity implements NewEditTextInputPercentageView.TextChangedListener {

    @BindView(com.ralvovel.core.R.id.scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text)
    NewEditTextInputPercentageView editTextInputPercentageView;
    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(R.id.layout_validator_info)
    RelativeLayout layoutValidatorInfo;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(com.ralvovel.functionxBeta.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.iv_coin)
    ImageView iconCoin;
    @BindView(R.id.tv_term_service)
    AppCompatTextView tvTermService;

    @BindView(R.id.tv_available_balance)
    AppCompatTextView tvAvailableBalance;
    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;
    @BindView(R.id.tv_rewards_balance)
    AppCompatTextView tvRewardsBalance;

    @BindView(R.id.tv_delegate_balance_title)
    AppCompatTextView tvDelegateBalanceTitle;
    @BindView(R.id.tv_rewards_balance_title)
    AppCompatTextView tvRewardsBalanceTitle;
    @BindView(R.id.tv_available_balance_title)
    AppCompatTextView tvAvailableBalanceTitle;

    /**
     * Created in initData and never before, so any use earlier than initData would hit null; its
     * balance LiveData drives the maximum amount after each refresh.
     */
    private DelegatorViewModel mDelegatorViewModel;


    /**
     * Both chain models come from mValidatorListModel in initData; chainAddressModel's digital
     * balance is overwritten by every balance update, so later maximum checks see the refreshed
     * value.
     */
    private AddressModel chainAddressModel;
    private CoinModel chainCoinModel;
    /**
     * Read from the "key_data" extra; its decimals and symbol format the displayed balances, and
     * it selects the fee symbol and the TransactionManager coin.
     */
    private Coin coin;

    private ValidatorListModel mValidatorListModel;
    /**
     * Source validator of a redelegation; it is read only when isAgainDelegate is true, so in
     * plain delegation it may be null.
     */
    private ValidatorListModel mOldValidatorListModel;
    /**
     * Unformatted amount already delegated to the old validator, converted through BalanceUtils
     * with the coin decimals before display; in redelegate mode it is the maximum, and each
     * successful redelegation subtracts the sent amount from it.
     */
    private String mOldDelegateAmount;
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    /**
     * Mode flag from the "isAgainDelegate" extra, false when absent; it picks the title, which
     * balances are shown, the maximum, the message type and whether a confirmation dialog appears.
     */
    private boolean isAgainDelegate;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delegate;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    @Override
    protected void initView() {
        initToolbar();
        Intent itDelegate = getIntent();
        // Each extra is null when missing and a ClassCastException is thrown if it holds another
        // type; initData dereferences mValidatorListModel and coin without checks.
        coin = (Coin) itDelegate.getSerializableExtra("key_data");
        mValidatorListModel = (ValidatorListModel) itDelegate.getSerializableExtra("validatorListModel");
        mOldValidatorListModel = (ValidatorListModel) itDelegate.getSerializableExtra("oldValidatorListModel");
        isAgainDelegate = itDelegate.getBooleanExtra("isAgainDelegate", false);
        if (isAgainDelegate) {
            setToolBarCenterTitle(getResources().getString(R.string.redelegate));
        } else {
            setToolBarCenterTitle(getResources().getString(R.string.broadcasttx_delegate));
        }
        String replaceStr = getString(R.string.terms);
        String sourceStr = getString(R.string.agree_to_terms);
        // Colours the last occurrence of the terms text inside the agreement sentence; the
        // sentence must contain it, since a -1 index would give setSpan an invalid range.
        int replaceIndex = sourceStr.lastIndexOf(replaceStr);
        int replaceLength = replaceStr.length();
        SpannableString spannable = new SpannableString(sourceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), replaceIndex, replaceIndex + replaceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(spannable);
        // Starts disabled; buttonStyle is the only place that makes it clickable again.
        btnNext.setClickable(false);
    }

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        // Hides the keyboard on the back arrow; the null check covers the input view having been
        // unbound.
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.closeKeybord();
        }
    }

    @Override
    protected void initData() {
        // Registers this activity for input edits before any balance is set, so every later text
        // change reaches buttonStyle.
        editTextInputPercentageView.setTextChangedListener(this);
        editTextInputPercentageView.getEditText().setCoinVisible(View.GONE);
        tvValidatorAddress.setText(mValidatorListModel.getValidatorAddress());
        tvValidatorName.setText(mValidatorListModel.getValidatorName());
        validatorStatus(mValidatorListModel.getStatus());
        GlideUtils.loadValidatorICon(mContext, mValidatorListModel.getValidatorAddress(), iconCoin);
        chainCoinModel = mValidatorListModel.getCoinModel();
        chainAddressModel = mValidatorListModel.getAddressModel();

        // Three layouts: redelegation shows the old validator's stake and rewards and hides the
        // available balance; a new delegation to a validator that already holds stake shows that
        // stake; otherwise the stake and reward rows are hidden.
        if (isAgainDelegate) {
            mOldDelegateAmount = mOldValidatorListModel.getDelegateAmount();
            tvAvailableBalance.setVisibility(View.GONE);
            tvAvailableBalanceTitle.setVisibility(View.GONE);
            tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), mOldValidatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
            tvRewardsBalance.setText(getRewardAmount(mOldValidatorListModel.getDelegateRewards()));
        } else if (new BigDecimal(mValidatorListModel.getDelegateAmount()).compareTo(BigDecimal.ZERO) > 0) {
            tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), mValidatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
            tvRewardsBalance.setText(getRewardAmount(mValidatorListModel.getDelegateRewards()));
        } else {
            tvDelegateBalance.setVisibility(View.GONE);
            tvRewardsBalance.setVisibility(View.GONE);
            tvDelegateBalanceTitle.setVisibility(View.GONE);
            tvRewardsBalanceTitle.setVisibility(View.GONE);
        }

        // Sets an initial maximum from the stored balance, before any refreshed balance arrives.
        upDataMaxBalance(chainCoinModel, chainAddressModel);
        DelegatorViewModelFactory delegatorViewModelFactory = new DelegatorViewModelFactory();
        mDelegatorViewModel = ViewModelProviders.of(this, delegatorViewModelFactory).get(DelegatorViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed;
        // each update replaces the stored balance and then recomputes the maximum, which is why
        // the order of these two lines matters.
        mDelegatorViewModel.getDelegateBalanceLiveData().observe(this, delegateBalanceModel -> {
            chainAddressModel.setDigitalBalance(delegateBalanceModel.getBalance());
            upDataMaxBalance(chainCoinModel, chainAddressModel);

        });

        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {

                // Scrolls to the bottom edge of the terms text, measured within its parent, to
                // keep the agreement visible above the keyboard.
                nestedScrollView.scrollTo(0, tvTermService.getBottom());
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);


            }
        });
    }

    /**
     * Builds one "amount symbol" line per reward, formatted with the coin's decimals whatever the
     * unit, joined by newlines with none after the last; for two rewards a and b the result is "a
     * X\nb Y".
     */
    private String getRewardAmount(List<RewardAmountModel> delegateRewards) {
        // An empty list gets a zero entry in the coin's symbol added in place, so the caller's
        // list itself is changed and later holds that entry.
        if (delegateRewards.size() == 0) {
            RewardAmountModel rewardAmountModel = new RewardAmountModel();
            rewardAmountModel.setUnit(coin.getSymbol());
            rewardAmountModel.setAmount("0");
            delegateRewards.add(rewardAmountModel);
        }
        StringBuffer amountBuffer = new StringBuffer();
        for (int i = 0; i < delegateRewards.size(); i++) {
            amountBuffer.append(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), delegateRewards.get(i).getAmount()));
            amountBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(delegateRewards.get(i).getUnit()));
            if (delegateRewards.size() > 1 && i != delegateRewards.size() - 1) {
                amountBuffer.append("\n");
            }
        }
        return amountBuffer.toString();
    }

    /**
     * Recomputes the maximum amount and pushes it to both the available-balance text and the input
     * view; in redelegate mode the parameters are ignored for the maximum and the old stake is
     * used instead.
     */
    private void upDataMaxBalance(CoinModel coinModel, AddressModel addressModel) {
        String balanceMax;
        if (isAgainDelegate) {
            balanceMax = BalanceUtils.formatDigitalBalanceNoDot(coin.getDecimals(), mOldDelegateAmount);
            editTextInputPercentageView.setMaxBalanceText(BalanceUtils.formatDigitalBalanceNoDot(coin.getDecimals(), mOldDelegateAmount));
        } else {
            balanceMax = BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), addressModel.getDigitalBalance());
            editTextInputPercentageView.setMaxBalanceText(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), addressModel.getDigitalBalance()));
        }
        // Shows the maximum rounded through formatNumber to 8 places; the text is still set in
        // redelegate mode even though the row is hidden.
        tvAvailableBalance.setText(BalanceUtils.formatNumber(balanceMax, 8) + " " + coin.getSymbol());
        Log.e("TAG", "upDataMaxBalance: " + balanceMax);
        // Gives the input view the symbol, maximum and decimals it uses to format entries and
        // compute percentages.
        editTextInputPercentageView.setStyleData("", coin.getSymbol(), balanceMax, coinModel.getDecimals());
    }

    private void validatorStatus(int status) {
        tvState.setState(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.onDestroy();
        }
    }

    /**
     * Resets the button to its disabled style on every call and enables it only when the text
     * parses as a double with 0 < amount <= maximum; with a maximum of 10, input "10" enables it
     * while "0" or "10.5" leave it disabled.
     */
    public void buttonStyle(String balance) {
        btnNext.setClickable(false);
        btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        btnNext.setTextColor(ContextCompat.getColor(DelegateActivity.this, R.color.color_10080A32));
        try {
            double mInputSend = Double.parseDouble(balance);
            double maxAmount;
            if (isAgainDelegate) {
                // Redelegation compares against the old stake and plain delegation against the
                // wallet balance, both converted with chainCoinModel's decimals and compared as
                // doubles.
                maxAmount = Double.parseDouble(BalanceUtils.formatDigitalBalanceNoDot(chainCoinModel.getDecimals(), mOldDelegateAmount));
            } else {
                maxAmount = Double.parseDouble(BalanceUtils.formatDigitalBalanceNoDot(chainCoinModel.getDecimals(), chainAddressModel.getDigitalBalance()));
            }
            if (mInputSend > 0 && mInputSend <= maxAmount) {
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                btnNext.setTextColor(ContextCompat.getColor(DelegateActivity.this, R.color.color_FFFFFF));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts the typed amount back to unformatted units, then fills TransactionShowData for the
     * confirmation screen and FxData for the message itself, choosing the redelegate or delegate
     * message type and its addresses.
     */
    private void delegate() {
        String amount = BalanceUtils.restoreDigitalBalance(chainCoinModel.getDecimals(), editTextInputPercentageView.getText());
        TransactionShowData payShowData = new TransactionShowData();
        String showSymbol = WalletDaoManager.getInstance().getRealSymbol(chainCoinModel.getSymbol());
        payShowData.setAmount(new AmountModel(amount, showSymbol, chainCoinModel.getDecimals()));
        // The fee amount is left null here; only its symbol and decimals are known at this point.
        payShowData.setFxFee(new AmountModel(null, showSymbol, chainCoinModel.getDecimals()));
        FxData fxData = new FxData();
        if (isAgainDelegate) {
            payShowData.setToAddress(mValidatorListModel.getValidatorAddress());
            // For redelegation the source shown is the old validator rather than the wallet
            // address.
            payShowData.setFromAddress(mOldValidatorListModel.getValidatorAddress());
            fxData.setMsgType(MsgType.MSG_BEGIN_REDELEAGTE);
            payShowData.setDelegateRewards(mOldValidatorListModel.getDelegateRewards());
        } else {
            payShowData.setToAddress(mValidatorListModel.getValidatorAddress());
            payShowData.setFromAddress(chainAddressModel.getAddress());
            fxData.setMsgType(MsgType.MSG_DELEGATE);
        }


        if (isAgainDelegate) {
            fxData.setDelegatorAddress(chainAddressModel.getAddress());
            fxData.setValidatorDstAddressName(mValidatorListModel.getValidatorName());
            fxData.setValidatorDstAddress(mValidatorListModel.getValidatorAddress());
            fxData.setValidatorSrcAddress(mOldValidatorListModel.getValidatorAddress());
            fxData.setValidatorSrcAddressName(mOldValidatorListModel.getValidatorName());
        } else {
            fxData.setValidatorAddress(mValidatorListModel.getValidatorAddress());
            fxData.setDelegatorAddress(chainAddressModel.getAddress());
        }

        // The delegated amount travels only inside fxData; the outer transaction amount below is
        // fixed at "0".
        fxData.setAmount(new AmountModel(amount, chainCoinModel.getSymbol()));
        FunctionXTransationData noneTransationData = new FunctionXTransationData();
        // Fee symbol is looked up from the node chain type for the coin together with the coin's
        // symbol.
        noneTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
        noneTransationData.setFromAddress(chainAddressModel.getAddress());
        noneTransationData.setAmount(new AmountModel("0", chainCoinModel.getSymbol()));
        noneTransationData.setFxData(fxData);
        noneTransationData.setCoin(coin);
        TransactionManager.getInstance(DelegateActivity.this).addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.DELEGATE_TRANSANSFER)
                .addTransactionShowData(payShowData).addTransactionData(noneTransationData)
                .listener(new TransactionManager.PayManagerLisener(DelegateActivity.this) {
                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                    }

                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        PayDelegateSuccessDialogFragment.getInstance(payTransactionModel, transationResult).setAgainDelegate(isAgainDelegate).show(getSupportFragmentManager(), "delegare");
                        if (isAgainDelegate) {
                            // Keeps the redelegate maximum in step with the chain: an old stake of
                            // "5000000" minus a sent "2000000" leaves "3000000".
                            mOldDelegateAmount = new BigDecimal(mOldDelegateAmount).subtract(new BigDecimal(amount)).toPlainString();
                        }
                        editTextInputPercentageView.clear();
                        // Requests a fresh balance; the LiveData observer in initData then updates
                        // the maximum.
                        mDelegatorViewModel.getDelegateBalance(coin, chainAddressModel.getAddress());
                    }

                    @Override
                    public void onPayError(String message) {
                        super.onPayError(message);
                    }

                }).start();

    }

    /**
     * Next proceeds only with the terms box ticked, otherwise a toast asks for agreement;
     * redelegation first shows a confirmation dialog whose OK calls delegate.
     */
    @OnClick({R.id.btn_next, R.id.tv_term_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (cbTerm.isChecked()) {
                    editTextInputPercentageView.closeKeybord();
                    if (isAgainDelegate) {
                        ReDelegateTipsDialog.getInstance(R.string.fx_delegator_redelegate_tip, new ReDelegateTipsDialog.RedelegateDialogClick() {
                            @Override
                            public void clickOk() {
                                delegate();
                            }
                        }).show(getSupportFragmentManager(), "rede");
                    } else {
                        delegate();
                    }
                } else {
                    ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                }
                break;
            case R.id.tv_term_service:
                editTextInputPercentageView.closeKeybord();
                // Hides the keyboard and opens the terms of service page in the in-app agreement
                // web view.
                AgreementWebViewUtils.open(mContext, "https://terms.example/en/termOfService.html");
                break;
        }
    }


    /**
     * Called by the input view on every edit, including clears, so the button state follows the
     * current text.
     */
    @Override
    public void percentageTextChanged(Editable s) {
        buttonStyle(s.toString());
    }
}
