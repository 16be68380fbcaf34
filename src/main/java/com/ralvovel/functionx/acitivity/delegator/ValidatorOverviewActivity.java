/*
 * Shows one staking validator's details and, when a delegating address is attached, that address's
 * delegated balance and rewards, then routes the user to delegate, redelegate, undelegate, rewards
 * or explorer screens. initData first fills the views from the ValidatorListModel passed in the
 * intent, then asks DelegatorViewModel for fresh ValidatorInfoModel data, and the LiveData
 * observer repaints every field and copies the new amount and rewards back into
 * mValidatorListModel. onResume repeats the request, so the page refreshes whenever the user comes
 * back from a follow-up screen. Click handlers read mValidatorListModel, validatorInfoModel and
 * oldValidatorListModel to decide which screen to open and which extras to pass.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.BlockLinkUtils;
import com.ralvovel.functionx.utils.DateUtils;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;
import com.rennovio.sdk.TokenAmountConvert;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValidatorOverviewActivity extends BaseActivity {

    @BindView(R.id.icon_coin)
    ImageView icon_coin;
    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.tv_fxc_reward)
    AppCompatTextView tvFxcReward;
    @BindView(R.id.tv_fxusd_reward)
    AppCompatTextView tvFxusdReward;
    @BindView(R.id.tv_total_stake)
    AppCompatTextView tvTotalStake;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_web_site)
    AppCompatTextView tvWebSite;
    @BindView(R.id.tv_self_stake)
    AppCompatTextView tvSelfStake;
    @BindView(R.id.tv_validator)
    AppCompatTextView tvValidator;
    @BindView(R.id.tv_uptime)
    AppCompatTextView tvUptime;
    @BindView(R.id.tv_current_commission_rate)
    AppCompatTextView tvCurrentCommissionRate;
    @BindView(R.id.tv_max_commission_rate)
    AppCompatTextView tvMaxCommissionRate;
    @BindView(R.id.tv_max_daily_commission_change)
    AppCompatTextView tvMaxDailyCommissionChange;
    @BindView(R.id.tv_last_commission_change)
    AppCompatTextView tvLastCommissionChange;
    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;
    @BindView(R.id.tv_delegate_more_info)
    AppCompatTextView tvDelegateMoreInfo;
    @BindView(R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(R.id.tv_validator_name_description)
    AppCompatTextView tvValidatorNameDescription;
    @BindView(R.id.img_delegate_arrow)
    ImageView imgDelegateArrow;
    @BindView(R.id.layout_delegate_details)
    LinearLayout layoutDelegateDetails;
    @BindView(R.id.btn_delegate)
    AppCompatButton btnDelegate;
    @BindView(R.id.btn_undelegate)
    AppCompatButton btnUndelegate;
    @BindView(R.id.layout_button_view)
    LinearLayout layoutButtonView;
    @BindView(R.id.layout_delegate_bottom_view)
    RelativeLayout layoutDelegateBottomView;
    @BindView(R.id.btn_nothing_delegate)
    AppCompatButton btnNothingDelegate;
    @BindView(R.id.layout_reward)
    LinearLayout layoutReward;
    @BindView(R.id.v_lien1)
    View vLien1;
    @BindView(R.id.v_lien2)
    View vLien2;
    @BindView(R.id.iv_middle_line)
    ImageView ivMiddleLine;
    @BindView(R.id.iv_middle_filling)
    ImageView ivMiddleFilling;
    @BindView(R.id.tv_fx_reward_title)
    AppCompatTextView tvFxRewardTitle;
    @BindView(R.id.tv_fxusd_reward_title)
    AppCompatTextView tvFxusdRewardTitle;
    @BindView(R.id.layout_rewards)
    LinearLayout layoutRewards;
    @BindView(R.id.tv_rewards)
    AppCompatTextView tvRewards;
    @BindView(R.id.iv_rewards_icon)
    ImageView ivRewardsIcon;
    @BindView(R.id.tv_voting_power)
    AppCompatTextView tvVotingPower;
    /**
     * Coin read from the "key_data2" extra; its symbol and decimals drive every balance and reward
     * label.
     */
    private Coin coin;
    /**
     * Stays empty unless the incoming model carries an address model; empty means "not
     * delegating", which hides the reward rows and shows the single delegate button.
     */
    private String mDelegateAddress = "";

    /**
     * Required "key_data" extra; it is dereferenced without a null check and is updated in place
     * with each fresh delegate amount and reward list.
     */
    private ValidatorListModel mValidatorListModel;
    private DelegatorViewModel mDelegatorViewModel;
    /**
     * Null until the first LiveData value arrives, so the delegate click paths check it before
     * reading the voting power.
     */
    private ValidatorInfoModel validatorInfoModel;
    /**
     * Optional "key_data3" extra; when present the single button reads "redelegate" and
     * startAddress reuses this model's address and coin models.
     */
    private ValidatorListModel oldValidatorListModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_validator_overview;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.validator_overview_title));
        TextPaint paint = tvValidatorAddress.getPaint();
        // setFlags replaces every paint flag with only the underline flag, so anti-aliasing has to
        // be switched back on in the next call.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
        // Selects the name view, which a TextView using marquee ellipsizing needs before it will
        // scroll long names.
        tvValidatorName.setSelected(true);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        mValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("key_data");
        oldValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("key_data3");
        coin = (Coin) getIntent().getSerializableExtra("key_data2");
        // Reward titles are built from the coin symbol and the paired symbol from
        // Constant.getFxusd, matching the two reward rows filled below.
        tvFxRewardTitle.setText(coin.getSymbol() + " " + getString(R.string.fx_delegator_rewards) + ":");
        tvFxusdRewardTitle.setText(Constant.getFxusd(coin) + " " + getString(R.string.fx_delegator_rewards) + ":");
        if (mValidatorListModel.getAddressModel() != null) {
            mDelegateAddress = mValidatorListModel.getAddressModel().getAddress();
        }
        if (oldValidatorListModel != null) {
            btnNothingDelegate.setText(R.string.redelegate);
        }
        // Chooses between the two layouts: with no delegating address only the single delegate
        // button shows, otherwise the delegate and undelegate buttons and the reward rows show.
        if (TextUtils.isEmpty(mDelegateAddress)) {
            delegateStatus(false);
            layoutReward.setVisibility(View.GONE);
        } else {

            delegateStatus(true);
            layoutReward.setVisibility(View.VISIBLE);
            // Renders the cached values straight away so the page is not blank while the network
            // request runs; showDelegateBalanceAndRewards repaints these same views with fresh
            // data later.
            tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), mValidatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
            RewardAmountModel rewardFxModel = null;
            RewardAmountModel rewardFxusdModel = null;
            // Scans every reward entry and maps its unit through getRealSymbol before a
            // case-insensitive comparison; if two entries match the same symbol the later one
            // wins.
            for (RewardAmountModel rewardAmountModel : mValidatorListModel.getDelegateRewards()) {
                if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                    rewardFxModel = rewardAmountModel;
                }
                if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(Constant.getFxusd(coin))) {
                    rewardFxusdModel = rewardAmountModel;
                }
            }
            if (rewardFxModel != null) {
                tvFxcReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), rewardFxModel.getAmount()) + " " + coin.getSymbol());
            } else {
                tvFxcReward.setText("0 " + coin.getSymbol());
            }
            if (rewardFxusdModel != null) {
                tvFxusdReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), rewardFxusdModel.getAmount()) + " " + Constant.getFxusd(coin));
            } else {
                tvFxusdReward.setText("0 " + Constant.getFxusd(coin));
            }
        }
        validatorStatus(mValidatorListModel.getStatus());

        tvValidatorName.setText(mValidatorListModel.getValidatorName());
        tvValidatorAddress.setText(mValidatorListModel.getValidatorAddress());
        // The rewards percentage is filled in only for Coin.FX_COIN; for other coins tvRewards
        // keeps whatever the layout sets.
        if (coin == Coin.FX_COIN) {
            tvRewards.setText(splicingPercent(mValidatorListModel.getRewards()));
        }
        GlideUtils.loadValidatorICon(mContext, mValidatorListModel.getValidatorAddress(), icon_coin);


        DelegatorViewModelFactory delegatorViewModelFactory = new DelegatorViewModelFactory();
        // The ViewModel is scoped to this activity, so it survives configuration changes and
        // onResume can reuse it.
        mDelegatorViewModel = ViewModelProviders.of(this, delegatorViewModelFactory).get(DelegatorViewModel.class);

        // Shows the loading dialog while progress is true and closes it when progress turns false.
        mDelegatorViewModel.progress().observe(this, aBoolean -> {
            if (aBoolean) {
                showDialog();
            } else {
                cancelDialog();
            }

        });
        // The request is sent before the observer is attached; that order is fine because LiveData
        // gives its latest value to an observer once the lifecycle is started.
        mDelegatorViewModel.getValidatorInfo(coin, true, mDelegateAddress, mValidatorListModel.getValidatorAddress());
        // Each response replaces the cached validatorInfoModel and repaints every detail view, so
        // later clicks use the newest voting power.
        mDelegatorViewModel.getValidatorInfoLiveData().observe(this, validatorInfoModel -> {
            this.validatorInfoModel = validatorInfoModel;
            validatorStatus(validatorInfoModel.getStatus());
            tvValidatorName.setText(validatorInfoModel.getValidatorName());
            tvValidatorNameDescription.setText(validatorInfoModel.getValidatorName());
            tvValidatorAddress.setText(validatorInfoModel.getValidatorAddress());
            tvDescription.setText(validatorInfoModel.getDescription());
            tvWebSite.setText(validatorInfoModel.getWebSite());
            tvTotalStake.setText(conversion(validatorInfoModel.getTotalDelegate()));
            // Voting power goes through splicingPercent before it is placed into the format
            // string, so a value of "12.3456" shows as "12.34%".
            tvVotingPower.setText(String.format(getString(R.string.validator_overview_voting_power), splicingPercent(validatorInfoModel.getVotingPowerPercent())));
            if (coin == Coin.FX_COIN) {
                tvRewards.setText(splicingPercent(validatorInfoModel.getRewards()));
            }
            // Self stake is shown as the converted amount, a slash, then the percentage, for
            // example "<amount>/5.00%".
            String selfStake = conversion(validatorInfoModel.getSelfDelegate()) + "/" + splicingPercent(validatorInfoModel.getSelfDelegatePercent());
            tvSelfStake.setText(selfStake);
            tvValidator.setText(String.format(getString(R.string.validator_block),validatorInfoModel.getValidatorSince()));
            tvUptime.setText(splicingPercent(validatorInfoModel.getUptime()));
            tvCurrentCommissionRate.setText(splicingPercent(validatorInfoModel.getCurrentCommissionRate()));
            tvMaxCommissionRate.setText(splicingPercent(validatorInfoModel.getCommissionMaxRate()));
            tvMaxDailyCommissionChange.setText(splicingPercent(validatorInfoModel.getMaxDailyCommissionChange()));
            tvLastCommissionChange.setText(com.ralvovel.functionx.utils.DateUtils.timeZone(validatorInfoModel.getLastCommissionChange()));
            // Writing the fresh amount and rewards back into mValidatorListModel keeps the model
            // passed to undelegate, rewards and delegate screens in step with the screen.
            mValidatorListModel.setDelegateAmount(validatorInfoModel.getDelegateAmount());
            mValidatorListModel.setDelegateRewards(validatorInfoModel.getDelegateRewards());
            // Balance and rewards are repainted only for a delegating address; without one those
            // views stay hidden.
            if (!TextUtils.isEmpty(mDelegateAddress)) {
                showDelegateBalanceAndRewards();
            }
        });

    }

    /**
     * Renders the delegated balance and the two reward rows from mValidatorListModel, using the
     * same matching rules as the first render in initData. Both reward amounts are formatted with
     * coin.getDecimals(), including the paired-symbol reward.
     */
    private void showDelegateBalanceAndRewards() {
        tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), mValidatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
        RewardAmountModel rewardFxModel = null;
        RewardAmountModel rewardFxusdModel = null;
        for (RewardAmountModel rewardAmountModel : mValidatorListModel.getDelegateRewards()) {
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                rewardFxModel = rewardAmountModel;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(Constant.getFxusd(coin))) {
                rewardFxusdModel = rewardAmountModel;
            }
        }
        if (rewardFxModel != null) {
            tvFxcReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), rewardFxModel.getAmount()) + " " + coin.getSymbol());
        } else {
            tvFxcReward.setText("0 " + coin.getSymbol());
        }
        if (rewardFxusdModel != null) {
            tvFxusdReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), rewardFxusdModel.getAmount()) + " " + Constant.getFxusd(coin));
        } else {
            tvFxusdReward.setText("0 " + Constant.getFxusd(coin));
        }
    }

    /**
     * Cuts a decimal string to two places toward zero and appends "%": "12.3456" gives "12.34%",
     * "-1.239" gives "-1.23%" and "7" gives "7.00%". A null or non-numeric string makes the
     * BigDecimal constructor throw.
     */
    public String splicingPercent(String content) {
        return new BigDecimal(content).setScale(2, RoundingMode.DOWN).toPlainString() +
                "%";

    }

    /**
     * Passes the raw amount string to fromWei with a fixed 18 decimals, regardless of
     * coin.getDecimals(), then formats the result with formatLegalBalance for the total-stake and
     * self-stake labels.
     */
    public String conversion(String number) {
        return BalanceUtils.formatLegalBalance(TokenAmountConvert.INSTANCE.fromWei(number, 18));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the validator again each time the activity returns to the foreground, with
        // false as the second argument instead of initData's true. This relies on
        // mDelegatorViewModel having been created in initData before the first resume.
        mDelegatorViewModel.getValidatorInfo(coin, false, mDelegateAddress, mValidatorListModel.getValidatorAddress());
    }

    /**
     * true shows the delegate and undelegate buttons and the rewards entry and hides the single
     * button; false does the reverse.
     */
    public void delegateStatus(boolean isShowAllStyle) {
        if (isShowAllStyle) {
            btnNothingDelegate.setVisibility(View.GONE);
            layoutButtonView.setVisibility(View.VISIBLE);
            layoutRewards.setVisibility(View.VISIBLE);
        } else {
            btnNothingDelegate.setVisibility(View.VISIBLE);
            layoutButtonView.setVisibility(View.GONE);
            layoutRewards.setVisibility(View.GONE);
        }
    }

    public void validatorStatus(int status) {
        // The state view decides how each status code looks; this method only forwards the code.
        tvState.setState(status);
    }

    /**
     * true opens ValidatorsActivity with isAgainDelegate set, so another validator can be picked
     * for a redelegation; false opens DelegateActivity directly for this validator. Both pass the
     * coin and the current mValidatorListModel.
     */
    private void startDelegateActivity(boolean isRegalegate) {
        if (isRegalegate) {
            Intent itAgainDelegate = new Intent(this, ValidatorsActivity.class);
            itAgainDelegate.putExtra("key_data", coin);
            itAgainDelegate.putExtra("validatorListModel", mValidatorListModel);
            itAgainDelegate.putExtra("isAgainDelegate", true);
            startActivity(itAgainDelegate);
        } else {
            Intent itAgainDelegate = new Intent(this, DelegateActivity.class);
            itAgainDelegate.putExtra("key_data", coin);
            itAgainDelegate.putExtra("validatorListModel", mValidatorListModel);
            itAgainDelegate.putExtra("isAgainDelegate", false);
            startActivity(itAgainDelegate);

        }
    }

    private void startAddress() {
        // In the redelegation flow the account is already known, so no picker is shown and the old
        // model's address and coin models are reused.
        if (oldValidatorListModel != null) {
            // A Gson round trip builds a separate copy, so setting the address and coin models on
            // it leaves mValidatorListModel unchanged.
            ValidatorListModel newValidatorModel = GsonUtils.fromJson(
                    GsonUtils.toJson(mValidatorListModel), ValidatorListModel.class
            );
            newValidatorModel.setAddressModel(oldValidatorListModel.getAddressModel());
            newValidatorModel.setCoinModel(oldValidatorListModel.getCoinModel());
            Intent itDelegate = new Intent(mContext, DelegateActivity.class);
            itDelegate.putExtra("validatorListModel", newValidatorModel);
            itDelegate.putExtra("oldValidatorListModel", oldValidatorListModel);
            itDelegate.putExtra("isAgainDelegate", true);
            itDelegate.putExtra("key_data", coin);
            startActivity(itDelegate);
        } else {


            // Otherwise a picker limited to the current coin's symbol lets the user choose a coin
            // and address; choosing one calls showCrossChainTips, and backing out does nothing.
            PublicSelectCoinAndAddressDialogFragment.getInstance(new TransactionModel(), coin, new String[]{coin.getSymbol()}, new String[]{}
                    , new PublicSelectCoinAndAddressDialogFragment.AddressSelectListener() {
                        @Override
                        public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
                            showCrossChainTips(coinModel, addressModel);
                        }

                        @Override
                        public void selectBack() {

                        }
                    }).setDisableAllClickView(false).show(getSupportFragmentManager(), "address");
        }
    }

    private void showCrossChainTips(CoinModel coinModel, AddressModel addressModel) {
        // This local coin hides the field and comes from the chosen coin model, so
        // DelegateActivity receives the coin of the selected account rather than the page's coin.
        Coin coin = Coin.getCoin(coinModel.getCoinVaules());

        // Works on a Gson copy of the model, so the picked address and coin model do not leak back
        // into this page's model.
        ValidatorListModel newValidatorModel = GsonUtils.fromJson(
                GsonUtils.toJson(mValidatorListModel), ValidatorListModel.class
        );
        newValidatorModel.setAddressModel(addressModel);
        newValidatorModel.setCoinModel(coinModel);

        // Unlike startAddress's redelegation branch, no isAgainDelegate or oldValidatorListModel
        // extra is added here.
        Intent itDelegate = new Intent(mContext, DelegateActivity.class);
        itDelegate.putExtra("validatorListModel", newValidatorModel);
        itDelegate.putExtra("key_data", coin);
        startActivity(itDelegate);

    }

    @OnClick({R.id.btn_delegate, R.id.btn_nothing_delegate, R.id.layout_deleagate_more, R.id.btn_redeleagte,
            R.id.btn_undelegate, R.id.tv_delegate_more_info, R.id.layout_rewards, R.id.tv_validator_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delegate:

                // Warn before delegating to a validator holding 10% or more of the voting power
                if (validatorInfoModel != null) {
                    // compareTo(TEN) >= 0 means exactly 10 triggers the warning while "9.99" does
                    // not. Continue proceeds to a direct delegation and Back only closes the
                    // dialog.
                    if (new BigDecimal(validatorInfoModel.getVotingPowerPercent()).compareTo(BigDecimal.TEN) >= 0) {
                        PublicTipsDialogFragment.Builder().
                                isBack(false).
                                setIconBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circular_56_f5c328)).
                                setIcon(R.drawable.warning)
                                .setTitle(getString(R.string.fx_delegator_vpexceed), -1, 20)
                                .setMsg(String.format(getString(R.string.fx_delegator_vpexceed_desc), validatorInfoModel.getValidatorName()))
                                .setNeutralButton(getString(R.string.continue1), 16, false, () -> {
                                    startDelegateActivity(false);
                                })
                                .setPositiveButton(getString(R.string.ox_button_back), 18, true, () -> {

                                })
                                .setIconMargin(true, 32, 16)
                                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE).
                                setOrientation(LinearLayout.HORIZONTAL).show(getSupportFragmentManager(), "tips");
                    } else {
                        startDelegateActivity(false);

                    }
                } else {
                    // Before the first validator response arrives there is no voting power to
                    // check, so delegation starts without the warning.
                    startDelegateActivity(false);

                }

                break;
            // The single button follows the same 10% voting-power warning, but its continue path
            // goes through startAddress, which either redelegates or lets the user pick an account
            // first.
            case R.id.btn_nothing_delegate:
                if (validatorInfoModel != null) {
                    if (new BigDecimal(validatorInfoModel.getVotingPowerPercent()).compareTo(BigDecimal.TEN) >= 0) {
                        PublicTipsDialogFragment.Builder().
                                isBack(false).
                                setIconBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circular_56_f5c328)).
                                setIcon(R.drawable.warning)
                                .setTitle(getString(R.string.fx_delegator_vpexceed), -1, 20)
                                .setMsg(String.format(getString(R.string.fx_delegator_vpexceed_desc), validatorInfoModel.getValidatorName()))
                                .setNeutralButton(getString(R.string.continue1), 16, false, () -> {
                                    startAddress();
                                })
                                .setPositiveButton(getString(R.string.ox_button_back), 18, true, () -> {

                                })
                                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE).
                                setOrientation(LinearLayout.HORIZONTAL).show(getSupportFragmentManager(), "tips");
                    } else {
                        startAddress();
                    }
                } else {
                    startAddress();

                }

                break;
            case R.id.layout_deleagate_more:

                // Toggles the extra delegation details; the arrow turns -180 degrees while
                // expanded, and the label switches between "more" and "less".
                if (layoutDelegateDetails.getVisibility() == View.VISIBLE) {
                    imgDelegateArrow.setRotation(0);
                    layoutDelegateDetails.setVisibility(View.GONE);
                    tvDelegateMoreInfo.setText(R.string.validator_overview_more);
                } else {
                    imgDelegateArrow.setRotation(-180);
                    layoutDelegateDetails.setVisibility(View.VISIBLE);
                    tvDelegateMoreInfo.setText(R.string.validator_overview_less);
                }
                break;
            case R.id.btn_redeleagte:
                startDelegateActivity(true);
                break;
            // Undelegation receives mValidatorListModel, which holds the latest delegate amount
            // copied in by the observer.
            case R.id.btn_undelegate:
                Intent itUnDelegat = new Intent(this, UnDelegateActivity.class);
                itUnDelegat.putExtra("validatorListModel", mValidatorListModel);
                itUnDelegat.putExtra("key_data", coin);
                startActivity(itUnDelegat);
                break;
            case R.id.layout_rewards:
                Intent itRewards = new Intent(this, RewardsActivity.class);
                itRewards.putExtra("validatorListModel", mValidatorListModel);
                itRewards.putExtra("key_data", coin);
                startActivity(itRewards);
                break;
            case R.id.tv_validator_address:
                // Builds an explorer link for this validator's address and opens it inside the
                // in-app WebViewActivity.
                String fxBlockLinkUrl = BlockLinkUtils.getBlockLinkUrl(coin, ExplorerType.VALIDATOR, mValidatorListModel.getValidatorAddress());
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("key_url", fxBlockLinkUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
