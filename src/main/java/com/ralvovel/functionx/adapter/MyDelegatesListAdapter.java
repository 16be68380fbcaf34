/*
 * Fills one validator row with its icon, name, delegated amount, APY for FX_COIN, and two reward
 * lines: one in the coin's own symbol and one in the symbol that Constant.getFxusd gives for that
 * coin. Each RewardAmountModel is matched by mapping its unit through
 * WalletDaoManager.getRealSymbol and comparing the result with both symbols, ignoring case. A
 * reward line with no matching entry shows zero. All amounts are formatted with the decimals of
 * the row's coin model.
 */
package com.ralvovel.functionx.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.List;

public class MyDelegatesListAdapter extends BaseQuickAdapter<ValidatorListModel, BaseViewHolder> {

    private Coin coin;

    public MyDelegatesListAdapter(Coin coin, List<ValidatorListModel> data) {
        super(R.layout.item_my_all_validator, data);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ValidatorListModel dataBean) {
        ImageView icon = baseViewHolder.getView(R.id.iv_validator);
        GlideUtils.loadValidatorICon(getContext(), dataBean.getValidatorAddress(), icon);
        AppCompatTextView tvValidatorName = baseViewHolder.getView(R.id.tv_validator_name);
        AppCompatTextView tvDelegateBalance = baseViewHolder.getView(R.id.tv_delegate_balance);
        AppCompatTextView tvApy = baseViewHolder.getView(R.id.tv_apy);
        AppCompatTextView tvFxcReward = baseViewHolder.getView(R.id.tv_fxc_reward);
        AppCompatTextView tvFxusdReward = baseViewHolder.getView(R.id.tv_fxusd_reward);
        AppCompatTextView tvFxRewardTitle = baseViewHolder.getView(R.id.tv_fx_reward_title);
        AppCompatTextView tvFxusdRewardTitle = baseViewHolder.getView(R.id.tv_fxusd_reward_title);
        // Both titles are rebuilt on every bind from a symbol, the localized reward label and a
        // trailing colon.
        tvFxRewardTitle.setText(coin.getSymbol() + " " + getContext().getString(R.string.fx_delegator_rewards) + ":");
        tvFxusdRewardTitle.setText(Constant.getFxusd(coin) + " " + getContext().getString(R.string.fx_delegator_rewards) + ":");
        tvValidatorName.setText(dataBean.getValidatorName());
        tvDelegateBalance.setText(BalanceUtils.formatPreviewDigitalBalance(dataBean.getCoinModel().getDecimals(), dataBean.getDelegateAmount()) + " " + coin.getSymbol());
        // The APY view is written only for FX_COIN, where the model's rewards value is shown with
        // a trailing percent sign.
        if (coin == Coin.FX_COIN) {
            tvApy.setText(dataBean.getRewards() + " %");
        }
        List<RewardAmountModel> delegateRewards = dataBean.getDelegateRewards();
        RewardAmountModel rewardFxModel = null;
        RewardAmountModel rewardFxusdModel = null;
        // Every entry is checked against both symbols, so when several entries map to the same
        // symbol the last one wins.
        for (RewardAmountModel rewardAmountModel : delegateRewards) {
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                rewardFxModel = rewardAmountModel;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(Constant.getFxusd(coin))) {
                rewardFxusdModel = rewardAmountModel;
            }
        }
        if (rewardFxModel != null) {
            tvFxcReward.setText("+" + BalanceUtils.formatPreviewDigitalBalance(dataBean.getCoinModel().getDecimals(), rewardFxModel.getAmount()) + " " + coin.getSymbol());
        } else {
            // With no matching entry the line reads "+0" and the symbol, so a coin with symbol ABC
            // shows "+0 ABC".
            tvFxcReward.setText("+" + "0" + " " + coin.getSymbol());
        }
        if (rewardFxusdModel != null) {
            // The second reward is also scaled by the row coin model's decimals, not by any value
            // kept for the second symbol.
            tvFxusdReward.setText("+" + BalanceUtils.formatPreviewDigitalBalance(dataBean.getCoinModel().getDecimals(), rewardFxusdModel.getAmount()) + " " + Constant.getFxusd(coin));
        } else {
            tvFxusdReward.setText("+" + "0" + " " + Constant.getFxusd(coin));
        }
    }
}
