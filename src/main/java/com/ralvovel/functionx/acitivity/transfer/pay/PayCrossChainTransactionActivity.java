/*
 * Shows the confirmation sheet for sending a coin from one chain to another. Everything comes from
 * a PayTransactionModel passed as JSON under "key_data". initView decodes the model and fills in
 * the titles, chain badges, network fee with its fiat value, the optional bridge fee, the
 * addresses and the amount. initData then chooses between the confirm button and a balance error.
 * Confirm and both fee-setting icons pass the same model, re-encoded under the same key, to the
 * next screen and close this one. Back, cancel, close and any non-landscape configuration change
 * post a BACK TransactionEvent on the default EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.BasePayAnimActivity;
import com.ralvovel.functionx.acitivity.transfer.PayFxBridgeFeeActivity;
import com.ralvovel.functionx.acitivity.transfer.PayFxFeeActivity;
import com.ralvovel.functionx.acitivity.transfer.PayPassActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.TipsPopupView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayCrossChainTransactionActivity extends BasePayAnimActivity {


    @BindView(com.ralvovel.functionxBeta.R.id.btn_confirm)
    AppCompatButton btnConfirm;

    @BindView(R.id.tv_from_address)
    AppCompatTextView tvFromAddress;
    @BindView(R.id.tv_to_address)
    AppCompatTextView tvToAddress;
    @BindView(R.id.img_fee_setting)
    ImageView imgFeeSetting;
    @BindView(R.id.tv_from_fee)
    AppCompatTextView tvFromFee;
    @BindView(R.id.tv_cross_chain_fee_legal_balance)
    AppCompatTextView tvCrossChainFeeLegalBalance;
    @BindView(R.id.layout_bottom_button)
    LinearLayout layoutBottomButton;
    @BindView(R.id.layout_bottom_error)
    LinearLayout layoutBottomError;
    @BindView(R.id.tv_title_center)
    AppCompatTextView tvTitleCenter;
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;
    @BindView(R.id.layout_bridge_fee)
    LinearLayout layoutBridgeFee;
    @BindView(R.id.view_chain_coin_eth)
    FunctionxCoinChainView viewChainCoinEth;
    @BindView(R.id.view_coin_chain_fx)
    FunctionxCoinChainView coinChainViewFx;
    @BindView(R.id.tv_bridge_fee)
    AppCompatTextView tvBridgeFee;
    @BindView(R.id.img_brdige_fee)
    ImageView imgBrdigeFee;
    @BindView(R.id.tv_cross_chain_from_title)
    AppCompatTextView tvCrossChainFromTitle;
    @BindView(R.id.tv_cross_chain_to_title)
    AppCompatTextView tvCrossChainToTitle;
    @BindView(R.id.tv_amount)
    FuncitonXAlignTextView tvAmount;
    @BindView(R.id.view_bridge_fee_line)
    View viewBridgeFeeLine;
    @BindView(com.ralvovel.functionxBeta.R.id.layout_head)
    AppCompatImageButton linearLayout;

    /**
     * The chain name placed in the bridge fee tip. It is set at the end of initView by
     * getCoinDescribe.
     */
    private String mCoinDescribe;
    /**
     * Decoded in initView and read by every later method, so initView must run before initData and
     * the click handlers.
     */
    private PayTransactionModel payTransactionModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cross_chain_transaction;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        Coin fromCoin = payTransactionModel.getCoin();
        // The source chain is the model's own coin. The target chain comes from the show data's
        // service chain type.
        Coin toCoin = payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin();
        tvCrossChainFromTitle.setText(getString(R.string.from) + " " + fromCoin.getDescribe());
        tvCrossChainToTitle.setText(getString(R.string.to) + " " + toCoin.getDescribe());

        coinChainViewFx.setChainType(false, true, FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(fromCoin), "", "");
        viewChainCoinEth.setChainType(false, true, FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(toCoin), "", "");

        // The bridge fee info icon is hidden when the target's parent is FX_COIN and the source is
        // an FX-parented coin, an Ethereum-parented coin or TRON itself. TRON is compared
        // directly, not through its parent. All other pairs keep the icon.
        if (fromCoin.getParentCoin() == Coin.FX_COIN && toCoin.getParentCoin() == Coin.FX_COIN) {
            imgBrdigeFee.setVisibility(View.GONE);//不显示桥费
        } else if (fromCoin.getParentCoin() == Coin.ETHEREUM && toCoin.getParentCoin() == Coin.FX_COIN) {
            imgBrdigeFee.setVisibility(View.GONE);//不显示桥费
        } else if (fromCoin == Coin.TRON && toCoin.getParentCoin() == Coin.FX_COIN) {
            imgBrdigeFee.setVisibility(View.GONE);//不显示桥费
        }

        if (fromCoin.getParentCoin() == Coin.TRON || fromCoin.getParentCoin() == Coin.ETHEREUM) {
            imgFeeSetting.setVisibility(View.GONE);//从链是eth/tron 单笔交易gas不可微调
        }

        // Uses the plain fee string when it is set. When it is empty, it falls back to the FX fee
        // amount.
        String fee;
        if (TextUtils.isEmpty(payTransactionModel.getTransactionShowData().getFee())) {
            fee = payTransactionModel.getTransactionShowData().getFxFee().getAmount();
        } else {
            fee = payTransactionModel.getTransactionShowData().getFee();
        }

        tvFromFee.setText(BalanceUtils.formatDigitalBalance(fromCoin.getDecimals(), fee) + " " + fromCoin.getSymbol());
        // This second formatting of the fee is parsed as a BigDecimal and multiplied by the fiat
        // rate. For example, a fee of 0.002 at rate 1500 gives 3.000, which formatLegalBalance
        // then formats.
        String result = BalanceUtils.formatDigitalBalanceNoDot(fromCoin.getDecimals(), fee);
        RateModel rateModel = User.getRate(fromCoin.getSymbol());
        // With no rate for this symbol, the fiat line is hidden instead of showing a value.
        if (rateModel != null) {
            String fiat = new BigDecimal(result).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
            String balance = BalanceUtils.formatLegalBalance(fiat);
            tvCrossChainFeeLegalBalance.setText(RateSymbolUtils.getInstance().getSymbol() + " " + balance);
        } else {
            tvCrossChainFeeLegalBalance.setVisibility(View.GONE);
        }
        // Since && binds tighter than ||, these are two separate cases. One is onto an
        // Ethereum-parented chain from a chain with another parent. The other is onto TRON from
        // any other coin. Only these cases show the bridge fee row and its divider.
        if (fromCoin.getParentCoin() != Coin.ETHEREUM && toCoin.getParentCoin() == Coin.ETHEREUM
                || fromCoin != Coin.TRON && toCoin == Coin.TRON) {
            // The bridge fee is first converted using its own decimals. The line below then
            // formats it again with 0 decimals and appends its display denom.
            String bridgeString = BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getDecimals(), payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getAmount());
            tvBridgeFee.setText(BalanceUtils.formatDigitalBalance(0, bridgeString) + " " + payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getShowDenom());
        } else {
            layoutBridgeFee.setVisibility(View.GONE);
            viewBridgeFeeLine.setVisibility(View.GONE);
        }

        tvFromAddress.setText(payTransactionModel.getTransactionShowData().getFromAddress());
        tvToAddress.setText(payTransactionModel.getTransactionShowData().getToAddress());
        // The amount uses its own decimals and denom, which may differ from the source coin's when
        // a token is sent.
        tvAmount.setAutoSplitText(BalanceUtils.formatDigitalBalance(payTransactionModel.getTransactionShowData().getAmount().getDecimals(), payTransactionModel.getTransactionShowData().getAmount().getAmount()) + " " + payTransactionModel.getTransactionShowData().getAmount().getDenom());
        mCoinDescribe = getCoinDescribe(fromCoin, toCoin);
        tvTitleCenter.setText(String.format(getString(R.string.cross_chain_e2f_send), fromCoin.getDescribe(), toCoin.getDescribe()));
    }

    @Override
    protected void initData() {
        checkAmount();
    }


    /**
     * Chooses between the confirm button and the insufficient-balance error. The amount and fee
     * are compared with the chain balance as they are, with no decimal scaling, so all three must
     * be in the same units.
     */
    public void checkAmount() {
        // Coins whose parent is FX_COIN or BITCOIN always get the confirm button, and no balance
        // comparison happens here.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN || payTransactionModel.getCoin().getParentCoin() == Coin.BITCOIN) {
            layoutBottomError.setVisibility(View.GONE);
            layoutBottomButton.setVisibility(View.VISIBLE);
        } else {
            AmountModel mAmountData = payTransactionModel.getTransactionShowData().getAmount();
            String fee = payTransactionModel.getTransactionShowData().getFee();
            String payAmount = payTransactionModel.getChainAmount();
            BigDecimal realSendAmount = BigDecimal.ZERO;
            // The amount counts only when its denom matches the selected coin's symbol. Otherwise
            // only the fee is charged against this coin's balance.
            if (mAmountData.getDenom().equals(payTransactionModel.getCoin().getSymbol())) {
                //转账的币种是否和选中的币种一致
                realSendAmount = realSendAmount.add(new BigDecimal(mAmountData.getAmount()));
            }
            realSendAmount = realSendAmount.add(new BigDecimal(fee));
            // For example, amount 1 plus fee 0.01 against a balance of 1.005 gives 1.01 > 1.005,
            // so the error shows. Being exactly equal to the balance still allows confirming.
            if (realSendAmount.compareTo(new BigDecimal(payAmount)) > 0) {
                // The message shows the available balance, formatted with the coin's decimals for
                // preview.
                tvErrorTips.setText(String.format(getString(R.string.broadcast_tx_balance), BalanceUtils.formatPreviewDigitalBalance(payTransactionModel.getCoin().getDecimals(), payTransactionModel.getChainAmount()) + " " + payTransactionModel.getCoin().getSymbol()));
                layoutBottomError.setVisibility(View.VISIBLE);
                layoutBottomButton.setVisibility(View.GONE);
            } else {
                layoutBottomError.setVisibility(View.GONE);
                layoutBottomButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the description of the first of ETHEREUM, TRON, POLYGON and BINANCE_SMART_CHAIN, in
     * that order, that matches either end of the transfer. An Ethereum-to-TRON transfer therefore
     * yields Ethereum's description. If neither coin is in the list, the target coin's description
     * is returned.
     */
    public String getCoinDescribe(Coin fromCoin, Coin toCoin) {
        List<Coin> mCoinList = new ArrayList<>();
        mCoinList.add(Coin.ETHEREUM);
        mCoinList.add(Coin.TRON);
        mCoinList.add(Coin.POLYGON);
        mCoinList.add(Coin.BINANCE_SMART_CHAIN);
        for (int i = 0; i < mCoinList.size(); i++) {
            if (fromCoin == mCoinList.get(i) || toCoin == mCoinList.get(i)) {
                return mCoinList.get(i).getDescribe();
            }
        }
        return toCoin.getDescribe();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    /**
     * Cancel and close go through onBackPressed, so they also post the BACK event. The other three
     * actions leave without posting it.
     */
    @OnClick({R.id.btn_cancel,R.id.btn_close, com.ralvovel.functionxBeta.R.id.btn_confirm, R.id.img_brdige_fee, R.id.img_bridge_fee_setting, R.id.img_fee_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_close:
                onBackPressed();
                break;
            case com.ralvovel.functionxBeta.R.id.btn_confirm:
                // Confirm passes the model to the password screen. This screen finishes after the
                // shared-element transition instead of staying behind it.
                Intent passIntent = new Intent(mContext, PayPassActivity.class);
                passIntent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(passIntent,
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
            case R.id.img_brdige_fee:
                // The bubble layout is inflated with no parent, and TipsPopupView then shows it
                // above the bridge fee icon.
                View contentView = LayoutInflater.from(this).inflate(R.layout.bubble_bridge_fee_tips, null);
                AppCompatTextView tvTips = contentView.findViewById(R.id.tv_context);
                tvTips.setText(String.format(getString(R.string.cross_chain_bridge_fee_tip), mCoinDescribe));
                TipsPopupView tipsPopupViewBig = new TipsPopupView(this);
                tipsPopupViewBig.setContentView(contentView);
                tipsPopupViewBig.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                        .showPopupWindow(imgBrdigeFee);
                break;
            case R.id.img_bridge_fee_setting:
                // Both fee-setting screens get the current model and replace this one. Any fee
                // changes they make travel on in their own copy of the model.
                Intent bridgeIntent = new Intent(mContext, PayFxBridgeFeeActivity.class);
                bridgeIntent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(bridgeIntent,
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
            case R.id.img_fee_setting:
                Intent feeIntent = new Intent(mContext, PayFxFeeActivity.class);
                payTransactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
                feeIntent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(feeIntent,
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
        }
    }

    /**
     * Links the head button and toolbar to how far the app bar has collapsed. scale runs from 0
     * when expanded to 1 when fully collapsed. For example, offset -50 with range 200 gives scale
     * 0.25, head alpha 1 - 4 × 0.25 = 0, and toolbar alpha 0.25.
     */
    private AppBarStateChangeListener addOnOffsetChangedListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            switch (state) {
                case EXPANDED:
                    // INVISIBLE hides the toolbar but keeps its layout space, so the content does
                    // not shift when it reappears.
                    toolbar.setVisibility(View.INVISIBLE);
                    break;
                case COLLAPSED:
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onOffsetChanged(int i, AppBarLayout appBarLayout) {
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            super.onOffsetChanged(appBarLayout, offset);
            int range = appBarLayout.getTotalScrollRange();
            float scale = -offset / (float) range;

            // The head button fades four times faster than the toolbar fades in. It is fully
            // transparent once a quarter of the range has been scrolled.
            linearLayout.setAlpha(1 - 4 * scale);
            if (scale > 0) {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setAlpha(scale);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Standard back handling runs first, and then the BACK event is posted.
        super.onBackPressed();
        sendBack();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 屏幕处于横屏状态
            Log.e("TAG", "onConfigurationChanged: 横屏");
        } else {
            // 屏幕处于竖屏状态
            Log.e("TAG", "onConfigurationChanged: 竖屏");
            // Any configuration whose orientation is not landscape reaches this branch. It posts
            // BACK and closes the screen, while landscape only logs.
            TransactionEvent taEvent = new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK);
            EventBus.getDefault().post(taEvent);
            finish();
        }
    }

    /**
     * Used by onBackPressed. The same event is built inline in onConfigurationChanged.
     */
    public void sendBack() {
        TransactionEvent taEvent = new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK);
        EventBus.getDefault().post(taEvent);
    }

}
