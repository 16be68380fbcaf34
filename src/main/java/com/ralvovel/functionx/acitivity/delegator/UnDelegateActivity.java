/*
 * Screen for withdrawing staked coin from one validator. initView styles the terms sentence and
 * hides the available-balance rows. initData reads the validator model from the intent, shows its
 * details, and asks the view model for the current delegated amount; each LiveData result
 * refreshes the delegated and reward rows and the input's maximum. Every edit of the amount input
 * re-runs buttonStyle, which enables the next button only for a positive amount no larger than the
 * delegated amount. Confirming the tips dialog builds an undelegate message and passes it to
 * TransactionManager; on success the input is cleared and the delegated amount is requested again,
 * and the same observer shows the result.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import java.util.List;

/**
 * Implements the input view's TextChangedListener so that initData can register this activity and
 * receive every edit in percentageTextChanged.
 */
public class UnDelegateActivity extends BaseActivity implements NewEditTextInputPercentageView.TextChangedListener {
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
    @BindView(R.id.tv_available_balance_title)
    AppCompatTextView tvAvailableBalanceTitle;
    @BindView(R.id.tv_available_balance)
    AppCompatTextView tvAvailableBalance;
    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;
    @BindView(R.id.tv_rewards_balance)
    AppCompatTextView tvRewardsBalance;

    /**
     * Listener returned by SoftKeyboardListener.attach in initData, kept as a field.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    private static final int MARGINS_TOP_PX = 8;
    private DelegatorViewModel mDelegatorViewModel;
    private ValidatorListModel mValidatorListModel;
    /**
     * Read from the key_data extra; its decimals and symbol format the delegated and reward rows,
     * and it is the coin handed to the transaction.
     */
    private Coin coin;
    /**
     * Taken from the validator model; its decimals govern the input maximum, the amount check in
     * buttonStyle and the conversion of the typed amount in unDelegate.
     */
    private CoinModel chainCoinModel;
    /**
     * Supplies the delegator address used for the amount query and as the sender of the undelegate
     * message.
     */
    private AddressModel chainAddressModel;

    @Override
    protected int getContentViewId() {
        // Uses the activity_delegate layout; initView hides the available-balance rows that this
        // screen does not use.
        return R.layout.activity_delegate;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.fx_delegator_undelegate));
        String replaceStr = getString(R.string.terms);
        String sourceStr = getString(R.string.agree_to_terms);
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        // Colours only the last occurrence of the terms text inside the agreement sentence.
        // agree_to_terms must contain the terms string, because a -1 index from lastIndexOf would
        // make setSpan throw.
        int replaceIndex = sourceStr.lastIndexOf(replaceStr);
        int replaceLength = replaceStr.length();
        SpannableString spannable = new SpannableString(sourceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), replaceIndex, replaceIndex + replaceLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(spannable);
        tvAvailableBalanceTitle.setVisibility(View.GONE);
        tvAvailableBalance.setVisibility(View.GONE);
        // The button starts unclickable, and buttonStyle is the only place that enables it once a
        // valid amount is typed.
        btnNext.setClickable(false);
    }

    @Override
    protected void initData() {
        editTextInputPercentageView.setTextChangedListener(this);
        editTextInputPercentageView.getEditText().setCoinVisible(View.GONE);
        // The validator extra must be present, because its fields are read at once. It also
        // carries the coin model, the address model and the delegated amount shown before any
        // query returns.
        mValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        tvValidatorAddress.setText(mValidatorListModel.getValidatorAddress());
        tvValidatorName.setText(mValidatorListModel.getValidatorName());
        validatorStatus(mValidatorListModel.getStatus());
        GlideUtils.loadValidatorICon(mContext, mValidatorListModel.getValidatorAddress(), iconCoin);
        chainCoinModel = mValidatorListModel.getCoinModel();
        chainAddressModel = mValidatorListModel.getAddressModel();
        chainCoinModel = mValidatorListModel.getCoinModel();
        chainAddressModel = mValidatorListModel.getAddressModel();
        // The first render uses the delegated amount carried in the extra. The observer below
        // redraws with the value returned by the view model.
        upDataMaxBalance(chainCoinModel, chainAddressModel);
        DelegatorViewModelFactory delegatorViewModelFactory = new DelegatorViewModelFactory();
        mDelegatorViewModel = ViewModelProviders.of(this, delegatorViewModelFactory).get(DelegatorViewModel.class);
        mDelegatorViewModel.getUnDelegateAmount(coin, chainAddressModel.getAddress(), mValidatorListModel.getValidatorAddress());
        // Each result is written into the validator model before redrawing, so buttonStyle and the
        // max text compare against the fresh amount. The same observer also handles the repeat
        // query made after a successful undelegate.
        mDelegatorViewModel.getUnDelegateAmountLiveData().observe(this, unDelegateAmountModel -> {
            mValidatorListModel.setDelegateAmount(unDelegateAmountModel.getDelegateAmount());
            upDataMaxBalance(chainCoinModel, chainAddressModel);
            mDelegatorViewModel.dispose();
        });
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the keyboard opens, scrolls to the bottom edge of the terms text so the
                // input area stays in view. When it closes, scrolls to the end of the content.
                nestedScrollView.scrollTo(0, tvTermService.getBottom());
            }

            @Override
            public void keyBoardHide(int height) {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.closeKeybord();
        }

    }

    /**
     * The input's style data gets the wallet's digital balance, but its max text gets the
     * delegated amount, which is what buttonStyle checks against. Both use chainCoinModel
     * decimals, while the delegated row is formatted with the coin's decimals.
     */
    private void upDataMaxBalance(CoinModel coinModel, AddressModel addressModel) {
        String balanceMax = BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), addressModel.getDigitalBalance());
        tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), mValidatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
        editTextInputPercentageView.setStyleData("", coin.getSymbol(), balanceMax, coinModel.getDecimals());
        editTextInputPercentageView.setMaxBalanceText(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), mValidatorListModel.getDelegateAmount()));
        tvRewardsBalance.setText(getRewardAmount());
    }

    /**
     * Builds one line per reward as formatted amount plus display symbol. Example: two rewards
     * give "1.5 A\n 0.2 B". With no rewards, the zero entry is added to the list held by the
     * validator model, so that list is not empty on later calls.
     */
    private String getRewardAmount() {
        List<RewardAmountModel> delegateRewards = mValidatorListModel.getDelegateRewards();
        // With no rewards reported, show a zero amount in the coin's own symbol
        if (mValidatorListModel.getDelegateRewards().size() == 0) {
            RewardAmountModel rewardAmountModel = new RewardAmountModel();
            rewardAmountModel.setUnit(coin.getSymbol());
            rewardAmountModel.setAmount("0");
            delegateRewards.add(rewardAmountModel);
        }
        StringBuffer amountBuffer = new StringBuffer();
        for (int i = 0; i < delegateRewards.size(); i++) {
            amountBuffer.append(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), delegateRewards.get(i).getAmount()));
            amountBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(delegateRewards.get(i).getUnit()));
            // Puts a newline between entries but not after the last one. With three rewards, i = 0
            // and 1 append a newline and i = 2 does not.
            if (delegateRewards.size() > 1 && i != delegateRewards.size() - 1)
                amountBuffer.append("\n");
        }
        return amountBuffer.toString();
    }

    private void validatorStatus(int status) {
        tvState.setState(status);
    }

    /**
     * Resets the button to its disabled look first, then re-enables it only when the amount is
     * valid. Empty or non-numeric text makes parseDouble throw, so the button stays disabled.
     * Example: with a delegated amount formatting to "10", input "10" enables it, while "0" or
     * "10.5" leave it disabled.
     */
    public void buttonStyle(String s) {
        btnNext.setClickable(false);
        btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
        try {
            double balance = Double.parseDouble(s);
            String maxBalance = BalanceUtils.formatDigitalBalanceNoDot(chainCoinModel.getDecimals(), mValidatorListModel.getDelegateAmount());
            double maxBalanceDouble = Double.parseDouble(maxBalance);
            if (balance > 0 && balance <= maxBalanceDouble) {
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_next, R.id.tv_term_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The terms checkbox must be ticked before the undelegate flow starts; otherwise
                // only a toast is shown.
                if (cbTerm.isChecked()) {
                    editTextInputPercentageView.closeKeybord();
                    unDelegate();
                } else {
                    ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                }
                break;
            case R.id.tv_term_service:
                // Closes the keyboard before opening the terms-of-service page in the agreement
                // web view.
                editTextInputPercentageView.closeKeybord();
                AgreementWebViewUtils.open(mContext, "https://agreement.example/en/fxWallet/termOfService.html");
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent until the user confirms the tips dialog. clickOk then builds display data,
     * the undelegate message and the transaction data from the current input text.
     */
    private void unDelegate() {
        ReDelegateTipsDialog.getInstance(R.string.fx_delegator_undelegate_tip, new ReDelegateTipsDialog.RedelegateDialogClick() {
            @Override
            public void clickOk() {
                // Converts the typed text with chainCoinModel decimals. This single amount string
                // feeds both the display data and the undelegate message.
                String amount = BalanceUtils.restoreDigitalBalance(chainCoinModel.getDecimals(), editTextInputPercentageView.getText());
                TransactionShowData payShowData = new TransactionShowData();
                // The display symbol is used only in the display data; the message amount keeps
                // the coin model's own symbol.
                String showSymbol = WalletDaoManager.getInstance().getRealSymbol(chainCoinModel.getSymbol());
                payShowData.setAmount(new AmountModel(amount, showSymbol, chainCoinModel.getDecimals()));
                payShowData.setFxFee(new AmountModel(null, showSymbol, chainCoinModel.getDecimals()));
                payShowData.setFromAddress(chainAddressModel.getAddress());
                payShowData.setToAddress(mValidatorListModel.getValidatorAddress());
                // The message carries the undelegate type, the validator and delegator addresses
                // and the amount being withdrawn.
                FxData fxData = new FxData();
                fxData.setMsgType(MsgType.MSG_UNDELEGATE);
                fxData.setValidatorAddress(mValidatorListModel.getValidatorAddress());
                fxData.setDelegatorAddress(chainAddressModel.getAddress());
                fxData.setAmount(new AmountModel(amount, chainCoinModel.getSymbol()));
                FunctionXTransationData noneTransationData = new FunctionXTransationData();
                noneTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
                noneTransationData.setFromAddress(chainAddressModel.getAddress());
                noneTransationData.setCoin(coin);
                // The transaction's own amount is "0"; the withdrawn amount travels inside the
                // attached message.
                noneTransationData.setAmount(new AmountModel("0", chainCoinModel.getSymbol()));
                noneTransationData.setFxData(fxData);
                TransactionManager.getInstance(UnDelegateActivity.this)
                        .addPayTransactionCoin(coin)
                        .addPayTransactionAction(NTransferAction.DELEGATE_TRANSANSFER)
                        .addTransactionShowData(payShowData)
                        .addTransactionData(noneTransationData)
                        .listener(new TransactionManager.PayManagerLisener(UnDelegateActivity.this) {

                                      @Override
                                      public void onPayCancle() {
                                          super.onPayCancle();
                                      }

                                      @Override
                                      public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                                          super.onPaySuccess(payTransactionModel, transationResult);
                                          editTextInputPercentageView.clear();
                                          mDelegatorViewModel.getUnDelegateAmount(coin, chainAddressModel.getAddress(), mValidatorListModel.getValidatorAddress());
                                      }

                                      @Override
                                      public void onPayError(String msg) {
                                          super.onPayError(msg);
                                      }
                                  }
                        )
                        .start();
            }
        }).show(getSupportFragmentManager(), "redelegate");
    }

    @Override
    public void percentageTextChanged(Editable s) {
        // Every edit goes straight to buttonStyle, so the button state follows the current text.
        buttonStyle(s.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check before releasing the input view's resources as the activity is destroyed.
        if (null != editTextInputPercentageView) {
            editTextInputPercentageView.onDestroy();
        }
    }
}
