/*
 * Shows the delegation rewards one validator holds for a coin and for the coin's fxusd
 * denomination, and starts a reward-withdrawal transaction once the terms box is checked. initView
 * reads the coin from the intent, and initData uses that coin for every title, amount and request,
 * so initView must run first. initData fills the screen from the ValidatorListModel passed in the
 * intent and asks DelegatorViewModel for the current reward. The next button leads to withdraw,
 * which builds display data and FxData for a MSG_WITHDRAW_DELEGATION_REWARD message and hands both
 * to TransactionManager.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;
import com.ralvovel.functionxBeta.R;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class RewardsActivity extends BaseActivity {
    @BindView(com.ralvovel.functionx.R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(com.ralvovel.functionx.R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(com.ralvovel.functionx.R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(com.ralvovel.functionx.R.id.iv_coin)
    ImageView iconCoin;
    /**
     * This id comes from com.ralvovel.functionxBeta.R, while every other binding here uses
     * com.ralvovel.functionx.R; the binding class looks it up the same way.
     */
    @BindView(R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(com.ralvovel.functionx.R.id.tv_term_service)
    AppCompatTextView tvTermService;
    @BindView(com.ralvovel.functionx.R.id.tv_fxc_reward)
    AutofitTextView tvFxcReward;
    @BindView(com.ralvovel.functionx.R.id.tv_fxusd_reward)
    AutofitTextView tvFxusdReward;
    @BindView(com.ralvovel.functionx.R.id.tv_fxc_reward_title)
    AppCompatTextView tvFxcRewardTitle;
    @BindView(com.ralvovel.functionx.R.id.tv_fxusd_reward_title)
    AppCompatTextView tvFxusdRewardTitle;

    @BindView(com.ralvovel.functionx.R.id.view_obstacle)
    View viewObstacle;

    @BindView(com.ralvovel.functionx.R.id.layout_term_service)
    LinearLayout layoutTermService;
    /**
     * Set in initData from the "validatorListModel" extra; it supplies reward entries, addresses,
     * status and the chain coin and address models.
     */
    private ValidatorListModel mValidatorListModel;
    private DelegatorViewModel mDelegatorViewModel;
    private CoinModel chainCoinModel;
    private AddressModel chainAddressModel;
    /**
     * Read from the "key_data" extra in initView; its symbol and decimals drive every amount shown
     * and sent.
     */
    private Coin coin;

    @Override
    protected int getContentViewId() {
        return com.ralvovel.functionx.R.layout.activity_rewards;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(com.ralvovel.functionx.R.string.fx_delegator_rewards));
        String terms = getString(com.ralvovel.functionx.R.string.terms);
        String agreeToTerms = getString(com.ralvovel.functionx.R.string.agree_to_terms);
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        int index = agreeToTerms.lastIndexOf(terms);
        int length = terms.length();
        SpannableString ss = new SpannableString(agreeToTerms);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.ralvovel.functionx.R.color.color_0552DC)), index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(ss);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        mValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        tvFxcRewardTitle.setText(coin.getSymbol() + " " + getString(com.ralvovel.functionx.R.string.fx_delegator_rewards));
        tvFxusdRewardTitle.setText(Constant.getFxusd(coin) + " " + getString(com.ralvovel.functionx.R.string.fx_delegator_rewards));
        RewardAmountModel fxcRewardAmountModel = null;
        RewardAmountModel fxUsdAmountModel = null;
        // Units are compared after getRealSymbol, ignoring case. If several entries match, the
        // last one wins, and one entry can fill both slots if both symbols match it.
        for (RewardAmountModel item : mValidatorListModel.getDelegateRewards()) {
            if (WalletDaoManager.getInstance().getRealSymbol(item.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                fxcRewardAmountModel = item;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(item.getUnit()).equalsIgnoreCase(Constant.getFxusd(coin))) {
                fxUsdAmountModel = item;
            }
        }

        // If no reward entry matches, the line shows a literal "0" followed by the symbol instead
        // of a formatted balance.
        if (fxcRewardAmountModel != null) {
            tvFxcReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),
                    fxcRewardAmountModel.getAmount()) + " " + coin.getSymbol());
        } else {
            tvFxcReward.setText("0" + " " + coin.getSymbol());
        }
        if (fxUsdAmountModel != null) {
            // The fxusd amount is formatted with the main coin's decimals, not a separate
            // precision.
            tvFxusdReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),
                    fxUsdAmountModel.getAmount()) + " " + Constant.getFxusd(coin));
        } else {
            tvFxusdReward.setText("0" + " " + Constant.getFxusd(coin));
        }

        tvValidatorAddress.setText(mValidatorListModel.getValidatorAddress());
        tvValidatorName.setText(mValidatorListModel.getValidatorName());
        validatorStatus(mValidatorListModel.getStatus());
        GlideUtils.loadValidatorICon(mContext, mValidatorListModel.getValidatorAddress(), iconCoin);
        chainCoinModel = mValidatorListModel.getCoinModel();
        chainAddressModel = mValidatorListModel.getAddressModel();
        DelegatorViewModelFactory factory = new DelegatorViewModelFactory();
        mDelegatorViewModel = ViewModelProviders.of(this, factory).get(DelegatorViewModel.class);
        // The observer only stores the fetched amount on the validator model through setRewards.
        // The reward text views set above are not refreshed from it.
        mDelegatorViewModel.getDelegateReward(coin,
                        mValidatorListModel.getAddressModel().getAddress(),
                        mValidatorListModel.getValidatorAddress())
                .observe(this, delegateRewardModel ->
                        mValidatorListModel.setRewards(delegateRewardModel.getRewardAmount()));
        setObstacle();
    }


    // Fills the screen height left below the terms layout with the spacer view.
    private void setObstacle() {
        // post defers the measurement until the layout has been laid out, so getLocationOnScreen
        // returns a real position. Example: a 2000px-high display, the terms layout top at y=1500
        // and 46dp at density 3 (138px) give a spacer height of 362. The width is fixed at 100px.
        // When the result is zero or negative, the spacer keeps its layout params.
        layoutTermService.post(() -> {
            int[] loc = new int[2];
            layoutTermService.getLocationOnScreen(loc);
            int height = getResources().getDisplayMetrics().heightPixels -loc[1] - DensityUtils.dip2px(mContext, 46);
            if (height > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
                layoutParams.width = 100;
                layoutParams.height = height;
                viewObstacle.setLayoutParams(layoutParams);
            }
        });
    }

    private void validatorStatus(int status) {
        tvState.setState(status);
    }

    private void withdraw() {
        // When the list is empty, a zero entry in the coin's symbol is added to it, so the
        // confirmation data always has at least one amount line.
        List<RewardAmountModel> rewards = mValidatorListModel.getDelegateRewards();
        if (mValidatorListModel.getDelegateRewards().size() == 0) {
            RewardAmountModel amountModel = new RewardAmountModel();
            amountModel.setUnit(coin.getSymbol());
            amountModel.setAmount("0");
            rewards.add(amountModel);
        }

        StringBuffer amountStringBuffer = new StringBuffer();
        // Each entry becomes "<formatted amount> <real symbol>", formatted with the coin's
        // decimals, and entries are separated by a blank line. Example: two entries give "1.5
        // A\n\n2 B", with no separator after the last one.
        for (int i = 0; i < rewards.size(); i++) {
            amountStringBuffer.append(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), rewards.get(i).getAmount()));
            amountStringBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(rewards.get(i).getUnit()));
            if (rewards.size() > 1 && i != rewards.size() - 1) {
                amountStringBuffer.append("\n\n");
            }
        }

        TransactionShowData payTransactionShowModel = new TransactionShowData();
        payTransactionShowModel.setDelegateRewards(rewards);
        // The amount is already formatted text, so it is passed with 0 decimals. The fee keeps a
        // null value with the coin's decimals.
        payTransactionShowModel.setAmount(new AmountModel(amountStringBuffer.toString(), coin.getSymbol(), 0));
        payTransactionShowModel.setFxFee(new AmountModel(null, coin.getSymbol(), coin.getDecimals()));
        payTransactionShowModel.setFromAddress(chainAddressModel.getAddress());
        payTransactionShowModel.setToAddress(mValidatorListModel.getValidatorAddress());
        FxData fxData = new FxData();
        // The withdrawal is described by the message type plus the validator and delegator
        // addresses. The transaction amount below is a zero in the chain coin's symbol.
        fxData.setMsgType(MsgType.MSG_WITHDRAW_DELEGATION_REWARD);
        fxData.setValidatorAddress(mValidatorListModel.getValidatorAddress());
        fxData.setDelegatorAddress(chainAddressModel.getAddress());
        FunctionXTransationData transactionData = new FunctionXTransationData();
        // The fee symbol is resolved from the node's chain type for this coin together with the
        // coin's symbol.
        transactionData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
        transactionData.setFromAddress(chainAddressModel.getAddress());
        transactionData.setAmount(new AmountModel("0", chainCoinModel.getSymbol()));
        transactionData.setFxData(fxData);
        transactionData.setCoin(coin);
        transactionData.setFxData(fxData);
        // The builder collects coin, action, display data, transaction data and a listener, and
        // start begins the payment flow. Each listener override only defers to the base
        // PayManagerLisener behaviour.
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.DELEGATE_REWARD_TRANSANSFER)
                .addTransactionShowData(payTransactionShowModel)
                .addTransactionData(transactionData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                    }

                    @Override
                    public void onPaySuccess(PayTransactionModel transactionModel, TransationResult transationResult) {
                        super.onPaySuccess(transactionModel, transationResult);
                    }

                    @Override
                    public void onPayError(String errMsg) {
                        super.onPayError(errMsg);
                    }
                })
                .start();
    }

    @OnClick({com.ralvovel.functionx.R.id.btn_next, com.ralvovel.functionx.R.id.tv_term_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ralvovel.functionx.R.id.tv_term_service:
                AgreementWebViewUtils.open(mContext, "https://agreement.example/en/wallet/termOfService.html");
                break;
            case com.ralvovel.functionx.R.id.btn_next:
                if (cbTerm.isChecked()) {
                    withdraw();
                }else {
                    ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.check_user_agreement));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
