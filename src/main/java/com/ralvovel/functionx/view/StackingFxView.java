/*
 * Fills a card with one coin's available balance plus the rewards, locked and staked amounts from
 * its stake data, each paired with a fiat value computed from the rate of the fixed FX symbol.
 * setStakeData stores the model and refreshes the text, while clean resets the amounts to
 * placeholders and drops the model. The stake, redeem and claim buttons all open a screen through
 * one helper, which attaches whatever model is current at click time plus an action type.
 * setBaseActivity must be called before the claim button is first used, because the first-time
 * claim notice is shown through that activity's fragment manager.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.account.User;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StringUtils;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.staking.StakingClaimActivity;
import com.ralvovel.functionx.acitivity.staking.StakingTransactionActivity;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.StackType;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;

import java.math.BigDecimal;

/**
 * Card that shows one staking coin's available, staked, locked and rewards amounts, with fiat
 * values. The current stakeInfoModel is the data sent to the stake, redeem and claim screens.
 */
public class StackingFxView extends LinearLayout {
    /**
     * Used only to get the fragment manager for the claim notice dialog; it stays null until
     * setBaseActivity is called.
     */
    private BaseActivity baseActivity;
    private ImageView img_stacking_fx_icon;
    private AppCompatTextView tv_stacking_fx_name;
    /**
     * Construction context, used for inflation, preferences, strings and starting the screens.
     */
    private Context context;
    private AppCompatButton btn_fx_stake, btn_fx_redeem,btn_fx_claim;
    private AppCompatTextView tv_available_blance, tv_rewards_balance, tv_available_legal_blance, tv_rewards_legal_balance,tv_staked_balance;
    private AppCompatTextView tv_staked_legal;
    private AppCompatTextView tv_locked_balance;
    private AppCompatTextView tv_locked_legal;
    /**
     * Current data for the card and for every screen launched from it; null before setStakeData
     * and after clean, and the buttons then send a null model.
     */
    private StakeInfoModel stakeInfoModel;
    private AppCompatTextView tv_stacking_fx_apy;

    public StackingFxView(Context context) {
        super(context);
        initView(context);
    }

    public StackingFxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StackingFxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the layout to this view so the lookups below find its widgets.
        LayoutInflater.from(context).inflate(R.layout.view_stacking_fx, this);
        img_stacking_fx_icon = findViewById(R.id.img_stacking_fx_icon);
        tv_stacking_fx_name = findViewById(R.id.tv_stacking_fx_name);
        btn_fx_stake = findViewById(R.id.btn_fx_stake);
        btn_fx_redeem = findViewById(R.id.btn_fx_redeem);
        tv_available_blance = findViewById(R.id.tv_available_blance);
        tv_rewards_balance = findViewById(R.id.tv_rewards_balance);
        tv_available_legal_blance = findViewById(R.id.tv_available_legal_blance);
        tv_rewards_legal_balance = findViewById(R.id.tv_rewards_legal_balance);
        tv_staked_balance = findViewById(R.id.tv_staked_balance);
        btn_fx_claim = findViewById(R.id.btn_fx_claim);
        tv_staked_legal = findViewById(R.id.tv_staked_legal);
        tv_locked_balance = findViewById(R.id.tv_locked_balance);
        tv_locked_legal = findViewById(R.id.tv_locked_legal);
        tv_stacking_fx_apy = findViewById(R.id.tv_stacking_fx_apy);
        btn_fx_stake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StakingTransactionActivity.class, StackType.STACK);
            }
        });
        btn_fx_redeem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StakingTransactionActivity.class, StackType.REDEEM);
            }
        });
        btn_fx_claim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the flag has been stored as true, the claim screen opens directly; until
                // then the notice dialog is shown first.
                if (PreferencesUtil.getBooleanData(context,"key_data_Claim")){
                    startActivity(StakingClaimActivity.class, StackType.CLAIM);
                }else {
                    PublicTipsDialogFragment.Builder()
                            .isBack(true)
                            .setMsgGravity(3)//居左显示则传入3，居中显示传入17或者不传
                            .setIcon(-1)
                            .setTitle(context.getString(R.string.fx_staking_about_claim))
                            .setMsg(context.getString(R.string.fx_staking_claim_desc))
                            .setMsgMaxLines(20)
                            .setNeutralButton(context.getString(R.string.ok), 16, false, new PublicTipsDialogFragment.PublicTipsNeutralListener() {
                                @Override
                                public void clickNeutralButton() {
                                    // The flag is saved only from the OK button. If the dialog is
                                    // dismissed without OK, the flag stays unset and the notice
                                    // appears again on the next click.
                                    PreferencesUtil.saveBooleanData(context,"key_data_Claim",true);
                                    startActivity(StakingClaimActivity.class, StackType.CLAIM);
                                }
                            })
                            .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                            .show(baseActivity.getSupportFragmentManager(), "");
                }
            }
        });
        // The APY shows the placeholder text until setApy receives a non-empty value.
        tv_stacking_fx_apy.setText(StringUtils.creatSpannableForWhite(context.getString(R.string.null_state)));
    }

    /**
     * The model is read when the button is clicked, so a later setStakeData or clean changes what
     * the next screen receives.
     */
    private void startActivity(Class<?> cls, StackType stackType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("key_data", stakeInfoModel);
        intent.putExtra("key_type", stackType);
        context.startActivity(intent);
    }

    /**
     * Refreshes only the icon, name and available row; stakeInfoModel and its coin must be
     * non-null. An empty balance leaves the previous available texts in place, and a missing rate
     * leaves the previous fiat text.
     */
    private void setAmount() {
        GlideUtils.dispCirclelayImageView(context, stakeInfoModel.getCoinModel().getImg(), img_stacking_fx_icon);
        tv_stacking_fx_name.setText(stakeInfoModel.getCoinModel().getSymbol());
        if (!TextUtils.isEmpty(stakeInfoModel.getBalance())) {
            tv_available_blance.setText(BalanceUtils.formatPreviewDigitalBalance(stakeInfoModel.getCoinModel().getDecimals(), stakeInfoModel.getBalance()) + " " + stakeInfoModel.getCoinModel().getSymbol());
            // The fiat rate is looked up by the FX symbol, not by this coin's own symbol.
            RateModel rate = User.getRate(FuncitonxStakingContract.getFxSymbol());
            if (rate != null) {
                // The fiat value is the rate times the balance string that BalanceUtils produces
                // with the coin's decimals. For example, rate 0.5 and balance 12.40 give 6.200,
                // which stripTrailingZeros turns into 6.2; toPlainString keeps a result such as
                // 100 from printing as 1E+2.
                BigDecimal multiply = new BigDecimal(rate.getRate()).multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(stakeInfoModel.getCoinModel().getDecimals(), stakeInfoModel.getBalance())));
                String s = multiply.stripTrailingZeros().toPlainString();
                tv_available_legal_blance.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(s));
            }
        }
    }

    /**
     * Stores the model first because setAmount and the button handlers read the field. With a null
     * stake model, only the icon, name and available row are updated. Each stake amount is redrawn
     * only when its string is non-empty, and its fiat text only when the rate exists; all three
     * use the coin's decimals.
     */
    public void setStakeData(StakeInfoModel stakeInfoModel) {
        this.stakeInfoModel = stakeInfoModel;
        StakeModel stakeData = stakeInfoModel.getStakeModel();
        CoinModel coinModel = stakeInfoModel.getCoinModel();
        setAmount();
        RateModel rate = User.getRate(FuncitonxStakingContract.getFxSymbol());
        if (stakeData != null) {
            if (!TextUtils.isEmpty(stakeData.getUnLocked())) {
                // The rewards row shows the unlocked amount, labelled with the FX symbol rather
                // than the coin symbol.
                tv_rewards_balance.setText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), stakeData.getUnLocked()) + " " + FuncitonxStakingContract.getFxSymbol());
                if (rate != null) {
                    String s = new BigDecimal(rate.getRate()).multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), stakeData.getUnLocked()))).stripTrailingZeros().toPlainString();
                    tv_rewards_legal_balance.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(s));
                }
            }
            if (!TextUtils.isEmpty(stakeData.getLocked())) {
                tv_locked_balance.setText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), stakeData.getLocked()) + " " + FuncitonxStakingContract.getFxSymbol());
                if (rate != null) {
                    String s = new BigDecimal(rate.getRate()).multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), stakeData.getLocked()))).stripTrailingZeros().toPlainString();
                    tv_locked_legal.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(s));
                }
            }
            if (!TextUtils.isEmpty(stakeData.getStacked())) {
                // Unlike the rewards and locked rows, the staked amount is labelled with the
                // coin's own symbol.
                tv_staked_balance.setText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), stakeData.getStacked()) + " " + coinModel.getSymbol());
                if (rate != null) {
                    String s = new BigDecimal(rate.getRate()).multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), stakeData.getStacked()))).stripTrailingZeros().toPlainString();
                    tv_staked_legal.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(s));
                }
            }
        }
    }

    public StakeInfoModel getStakeInfoModel() {
        return stakeInfoModel;
    }

    /**
     * Resets the four amounts and their fiat values to placeholders and drops the model; the icon,
     * name and APY keep their last values.
     */
    public void clean() {
        stakeInfoModel = null;
        tv_available_blance.setText(R.string.null_state);
        tv_staked_balance.setText(R.string.null_state);
        tv_rewards_balance.setText(R.string.null_state);
        tv_locked_balance.setText(R.string.null_state);
        tv_available_legal_blance.setText(RateSymbolUtils.getInstance().getNullState());
        tv_staked_legal.setText(RateSymbolUtils.getInstance().getNullState());
        tv_rewards_legal_balance.setText(RateSymbolUtils.getInstance().getNullState());
        tv_locked_legal.setText(RateSymbolUtils.getInstance().getNullState());
    }

    public void setApy(String apy) {
        // An empty value is ignored, keeping the previous APY text.
        if (!TextUtils.isEmpty(apy)) {
            tv_stacking_fx_apy.setText(StringUtils.creatSpannableForWhite(apy));
        }
    }
}
