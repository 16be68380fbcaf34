/*
 * Shows a confirmation screen for a pending transfer, decoded in initView from the JSON extra
 * "key_data" into a PayTransactionModel. initData then builds labelled rows (NFT or amount, fee,
 * total, recipient) into the top and bottom containers. It caches each row by tag in cacheView so
 * later steps, such as the TRON fee popup and the total calculation, can reach that row's child
 * views. Fiat values appear only when a rate is known for the denom and the coin's node chain type
 * is main. checkAmount compares amount plus fee against the chain balance, and when the balance is
 * short it swaps the pay button for an error text and a cancel button. Pay forwards the
 * re-serialised model to PayPassActivity, while back or cancel posts a BACK TransactionEvent.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.TronFee;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.BasePayAnimActivity;
import com.ralvovel.functionx.acitivity.transfer.PayPassActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.listener.PayTransactionInterface;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.FontUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class BasePayTransactionActivity extends BasePayAnimActivity implements PayTransactionInterface {


    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_pay)
    AppCompatButton btnPay;
    @BindView(R.id.sv_pay)
    ScrollView scrollView;
    @BindView(R.id.btn_cancle)
    AppCompatButton btnCancle;
    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.imgNft)
    ResizableImageView imgNft;
    /**
     * Decoded once in initView and read by every row builder below; it is also the object
     * serialised again when moving on to PayPassActivity.
     */
    public PayTransactionModel payTransactionModel;
    /**
     * Rows keyed by tag ("nft", "amount", "fee", "total", "to"); adding the same tag again
     * replaces the map entry, but the earlier row stays in its layout.
     */
    Map<String, LinearLayout> cacheView = new HashMap<>();
    /**
     * True when the coin's node chain type is main; every fiat conversion below is skipped when it
     * is false.
     */
    private boolean isMain = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_transaction;
    }

    @Override
    protected void initView() {
        // Must run before initData, since every builder dereferences payTransactionModel; onClick
        // uses the same "key_data" key when passing the model on.
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        isMain = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin())).isMain();
    }

    @Override
    protected void initData() {
        // NFT transfers show only the item and the fee, while fungible transfers add an amount row
        // and a total row.
        if (payTransactionModel.getTransactionShowData().getNftModel() != null) {
            setNftImageInfo();
            addTopItemView("nft", "NFT", getNftName());
            addTopItemView("fee", mContext.getString(R.string.fee), getDigitalFee(), getLegalDigitalFee());
        } else {
            addTopItemView("amount", mContext.getString(R.string.amount), getDigitalBalance(), getLegalDigitalBalance());
            addTopItemView("fee", mContext.getString(R.string.fee), getDigitalFee(), getLegalDigitalFee());
            // The total row is added with an empty value and filled in by checkDigitalTotal, which
            // finds it through cacheView, so it must be added first.
            addTopItemView("total", mContext.getString(R.string.total), "");
            checkDigitalTotal();
        }
        // By this point the fee row is cached, which setTronFeePop requires because it reads
        // cacheView.get("fee") without a null check.
        addBottomView();
        setChainView();
        setTronFeePop();
        checkAmount();


    }

    public void addBottomView() {
        addBottomItemView("to", mContext.getString(R.string.broadcast_tx_send_to), getToAddressInfo());
    }

    public void addTopItemView(String tag, String title, String text) {
        cacheView.put(tag, addItemView(layoutTop, title, text, null));
    }

    public void addTopItemView(String tag, String title, String text, String legalAmount) {
        cacheView.put(tag, addItemView(layoutTop, title, text, legalAmount));
    }


    public void addBottomItemView(String tag, String title, String text) {
        cacheView.put(tag, addItemView(layoutBottom, title, text, null));
    }

    /**
     * Builds one row with the title and an end-aligned value on the first line, and an info icon
     * (hidden here) with fiat text on the second. The fixed child ids let callers scope
     * findViewById to the returned row; every row shares these ids, so lookups must start from the
     * row, not the activity. A null legalAmount leaves the fiat line blank.
     */
    private LinearLayout addItemView(LinearLayout where, String title, String text, String legalAmount) {
        Log.e("TAG", "addItemView: " + legalAmount);
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // 16dp horizontal and 8dp vertical padding, converted to pixels for the screen density.
        linearLayout.setPadding(DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 8), DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 8));

        where.addView(linearLayout, ll);


        RelativeLayout rlTop = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout.addView(rlTop, lp);

        AppCompatTextView tvTitle = new AppCompatTextView(mContext);
        // The id is set before lp2 reads it through RIGHT_OF, so the value text is laid out to the
        // right of the title.
        tvTitle.setId(R.id.transerSubTitle);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
        rlTop.addView(tvTitle, lp1);

        FuncitonXAlignTextView tvText = new FuncitonXAlignTextView(mContext);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp2.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp2.addRule(RelativeLayout.RIGHT_OF, tvTitle.getId());
        tvText.setTextSize(16);
        tvText.setGravity(Gravity.END);
        tvText.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        tvText.setPadding(DensityUtils.dip2px(mContext, 16), 0, 0, 0);
        tvText.setId(R.id.transerDigital);
        FontUtils.setTextBold(mContext, tvText);
        rlTop.addView(tvText, lp2);


        RelativeLayout rlBottom = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout.addView(rlBottom, lp3);

        AppCompatImageView img = new AppCompatImageView(mContext);
        img.setImageResource(R.drawable.info);
        img.setId(R.id.transerImg);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlBottom.addView(img, lp4);

        AppCompatTextView tvLegal = new AppCompatTextView(mContext);

        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The icon's id was assigned above for the same reason, so the fiat text is anchored to
        // the right of the icon.
        lp5.addRule(RelativeLayout.RIGHT_OF, img.getId());
        tvLegal.setTextSize(14);
        tvLegal.setGravity(Gravity.END);
        tvLegal.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
        tvLegal.setPadding(DensityUtils.dip2px(mContext, 16), 0, 0, 0);
        FontUtils.setTextBold(mContext, tvLegal);
        tvLegal.setId(R.id.transerLegal);
        rlBottom.addView(tvLegal, lp5);

        tvTitle.setText(title);
        tvText.setAutoSplitText(text);
        img.setVisibility(View.GONE);
        tvLegal.setText(legalAmount);
        return linearLayout;
    }


    private void setNftImageInfo() {
        CoinNftModel nftModel = payTransactionModel.getTransactionShowData().getNftModel();
        imgNft.setVisibility(View.VISIBLE);
        // With no cached NFT data the loader gets no image address instead of the small image; the
        // corner value 16 is the same in both branches.
        if (nftModel.getNftCacheModel() == null) {
            GlideUtils.dispNftRoundedImageView(mContext, 16, "", imgNft);
        } else {
            GlideUtils.dispNftRoundedImageView(mContext, 16, nftModel.getNftCacheModel().getSmallImage(), imgNft);
        }
    }

    private String getNftName() {
        CoinNftModel nftModel = payTransactionModel.getTransactionShowData().getNftModel();
        // Formatted as name, hyphen, token id, e.g. name "Punk" with token id 7 gives "Punk-7".
        return nftModel.getName() + "-" + nftModel.getTokenId();
    }

    public void setChainView() {
        // Only Ethereum-family coins are inspected: a transaction whose data field is non-empty
        // and not just "0x" carries a call payload and is labelled "other", while every other case
        // passes an empty label.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
            if (TextUtils.isEmpty(ethereumTransationData.getData()) || ethereumTransationData.getData().equals("0x")) {

                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()), "");
            } else {
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()), "other");

            }
        } else {
            coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()), "");

        }
    }

    public void setTronFeePop() {
        // Only TRON gets a visible, clickable info icon on the fee row.
        if (payTransactionModel.getCoin() == Coin.TRON) {

            AppCompatImageView imgFeeInfo = cacheView.get("fee").findViewById(R.id.transerImg);
            imgFeeInfo.setVisibility(View.VISIBLE);


            imgFeeInfo.setOnClickListener(view -> {

                int contentId = 0;
                TronFee tronFee = payTransactionModel.getPayTransactionData().getTronTransationData().getTronFee();
                // A new-account fee takes priority; otherwise a TRANSFER_CONTRACT transfer gets
                // the energy bubble and any other transfer type gets the bandwidth bubble.
                if (tronFee.isNewAccount()) {
                    contentId = R.layout.bubble_tron_new_account;
                } else {
                    if (payTransactionModel.getPayTransactionData().getTronTransationData().getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
                        contentId = R.layout.bubble_tron_energy;
                    } else {
                        contentId = R.layout.bubble_tron_bandwith;
                    }
                }
                QuickPopupConfig quickPopupConfig = new QuickPopupConfig();

                // The popup is anchored to the icon, placed at the top and horizontally centred,
                // with a transparent background so only the bubble layout shows.
                QuickPopupBuilder.with(mContext)
                        .contentView(contentId)
                        .config(quickPopupConfig.gravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).backgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent)))
                        .show(imgFeeInfo);
            });


        }
    }


    public void checkAmount() {
        // FX and Bitcoin-family coins hide the error and cancel views and return without comparing
        // balances.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN || payTransactionModel.getCoin().getParentCoin() == Coin.BITCOIN) {
            tvErrorTips.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);
            return;
        }
        AmountModel amount = payTransactionModel.getTransactionShowData().getAmount();
        String fee = payTransactionModel.getTransactionShowData().getFee();
        String chainAmount = payTransactionModel.getChainAmount();
        BigDecimal allAmount = BigDecimal.ZERO;
        // The amount counts toward the total only when it is in the coin's own symbol; the fee is
        // always added. E.g. amount 100 plus fee 5 against a chain amount of 104 gives 105 > 104,
        // so the error path runs; with a chain amount of 105 they are equal and pay stays. A
        // non-numeric string makes new BigDecimal throw.
        if (amount.getDenom().equals(payTransactionModel.getCoin().getSymbol())) {
            allAmount = allAmount.add(new BigDecimal(amount.getAmount()));
        }
        allAmount = allAmount.add(new BigDecimal(fee));
        if (allAmount.compareTo(new BigDecimal(chainAmount)) > 0) {
            tvErrorTips.setVisibility(View.VISIBLE);
            btnCancle.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.GONE);
            // The spacer view is resized to 64dp while the buttons are swapped; the message shows
            // the chain balance scaled by the coin's decimals, followed by its symbol.
            viewHeight.getLayoutParams().height = DensityUtils.dip2px(mContext, 64);
            tvErrorTips.setText(String.format(getString(R.string.broadcast_tx_balance), BalanceUtils.formatPreviewDigitalBalance(payTransactionModel.getCoin().getDecimals(), chainAmount) + " " + payTransactionModel.getCoin().getSymbol()));
        } else {
            tvErrorTips.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);
            btnPay.setVisibility(View.VISIBLE);
        }
    }

    public String getFromAddressInfo() {
        return payTransactionModel.getTransactionShowData().getFromAddress();
    }


    private String getDigitalBalance() {
        //金额
        String amount = "";
        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        AmountModel amountModel = showPayData.getAmount();
        // Delegate reward transfers show the amount string exactly as stored, with no decimal
        // scaling and no denom; all others are scaled by the amount's decimals and have the denom
        // appended.
        if (payTransactionModel.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
            amount = amountModel.getAmount();
        } else {

            amount = BalanceUtils.formatDigitalBalance(amountModel.getDecimals(), amountModel.getAmount()) + " " + amountModel.getDenom();
        }
        return amount;
    }

    private String getLegalDigitalBalance() {
        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        AmountModel amountModel = showPayData.getAmount();

        // Delegate reward transfers get no fiat line; the others also need a known rate for the
        // denom and a main chain.
        if (payTransactionModel.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
        } else {
            RateModel balanceRate = User.getRate(amountModel.getDenom());

            if (balanceRate != null) {
                if (isMain) {
                    String digitalBalance = BalanceUtils.formatDigitalBalanceNoDot(amountModel.getDecimals(), amountModel.getAmount());
                    // The amount is scaled with formatDigitalBalanceNoDot so it parses as a
                    // BigDecimal, then multiplied by the rate, e.g. 2.5 units at rate 4 gives 10
                    // before legal formatting.
                    String digitalLegal = new BigDecimal(digitalBalance).multiply(new BigDecimal(balanceRate.getRate())).toPlainString();
                    return RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(digitalLegal);
                }
            }
        }
        return null;
    }

    private String getDigitalFee() {
        String fee = "";
        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        // FX-family fees come from a separate AmountModel with its own denom and decimals, while
        // other coins use the plain fee string with the coin's decimals and symbol.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN) {
            AmountModel fxFee = showPayData.getFxFee();
            String feeSymbol = fxFee.getDenom();
            fee = BalanceUtils.formatDigitalBalance(fxFee.getDecimals(), fxFee.getAmount()) + " " + feeSymbol;
        } else {
            Coin coin = payTransactionModel.getCoin();
            fee = BalanceUtils.formatDigitalBalance(coin.getDecimals(), showPayData.getFee()) + " " + coin.getSymbol();
        }
        return fee;
    }

    private String getLegalDigitalFee() {
        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        // Follows the same FX versus other split as getDigitalFee, converting with the rate of
        // whichever symbol the fee is paid in.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN) {
            AmountModel fxFee = showPayData.getFxFee();
            String feeSymbol = fxFee.getDenom();
            RateModel feeRate = User.getRate(feeSymbol);
            if (feeRate != null) {
                if (isMain) {
                    String feeBalance = BalanceUtils.formatDigitalBalanceNoDot(fxFee.getDecimals(), fxFee.getAmount());
                    String rateFee = new BigDecimal(feeBalance).multiply(new BigDecimal(feeRate.getRate())).toPlainString();
                    return RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(rateFee);
                }
            }

        } else {
            Coin coin = payTransactionModel.getCoin();
            RateModel feeRate = User.getRate(coin.getSymbol());
            if (feeRate != null) {
                if (isMain) {
                    String feeBalance = BalanceUtils.formatDigitalBalanceNoDot(coin.getDecimals(), showPayData.getFee());
                    String rateFee = new BigDecimal(feeBalance).multiply(new BigDecimal(feeRate.getRate())).toPlainString();
                    return RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(rateFee);
                }
            }

        }

        // Null when there is no rate or the chain is not main, which leaves the fee row's fiat
        // line blank.
        return null;
    }

    private void checkDigitalTotal() {
        LinearLayout layoutTotal = cacheView.get("total");
        FuncitonXAlignTextView transerDigital = layoutTotal.findViewById(R.id.transerDigital);
        AppCompatTextView transerLegal = layoutTotal.findViewById(R.id.transerLegal);

        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        AmountModel amountModel = showPayData.getAmount();
        String feeSymbol = "";
        String feeDigital = "";
        // Picks the fee's symbol and raw amount for each coin family; TRON hides the total row
        // here instead.
        if (payTransactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            feeSymbol = payTransactionModel.getCoin().getSymbol();
            feeDigital = showPayData.getFee();
        } else if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN) {
            AmountModel fxFee = showPayData.getFxFee();
            feeSymbol = fxFee.getDenom();
            feeDigital = fxFee.getAmount();
        } else if (payTransactionModel.getCoin() == Coin.TRON) {
            layoutTotal.setVisibility(View.GONE);
        } else if (payTransactionModel.getCoin() == Coin.BITCOIN) {
            feeSymbol = payTransactionModel.getCoin().getSymbol();
            feeDigital = showPayData.getFee();
        }

        // A total is shown only when the amount and fee share a denom; otherwise the row is
        // hidden. Scaling the fee with the amount's decimals relies on that match. E.g. amount 1.2
        // and fee 0.05 give 1.25, which is formatted with 0 further decimals because it is already
        // scaled.
        if (amountModel.getDenom().equals(feeSymbol)) {
            String amount = BalanceUtils.formatDigitalBalanceNoDot(amountModel.getDecimals(), amountModel.getAmount());
            String fee = BalanceUtils.formatDigitalBalanceNoDot(amountModel.getDecimals(), feeDigital);
            String total = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();
            transerDigital.setAutoSplitText(BalanceUtils.formatDigitalBalance(0, total) + " " + amountModel.getDenom());
            RateModel feeRate = User.getRate(amountModel.getDenom());
            // Without a rate, or off the main chain, only the fiat line is hidden and the row
            // stays.
            if (feeRate != null && isMain) {
                String rateTotal = new BigDecimal(total).multiply(new BigDecimal(feeRate.getRate())).toPlainString();
                transerLegal.setText(RateSymbolUtils.getInstance().getSymbol() + " " + BalanceUtils.formatLegalBalance(rateTotal));
            } else {
                transerLegal.setVisibility(View.GONE);
            }

        } else {
            layoutTotal.setVisibility(View.GONE);
        }
    }


    public String getToAddressInfo() {
        TransactionShowData showPayData = payTransactionModel.getTransactionShowData();
        // A non-empty recipient name is shown with an "@" prefix; otherwise the raw address is
        // shown.
        if (!TextUtils.isEmpty(showPayData.getToName())) {
            return "@" + showPayData.getToName();
        } else {
            return showPayData.getToAddress();
        }
    }


    @OnClick({R.id.img_back, R.id.btn_pay, R.id.btn_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.btn_cancle:
                onBackPressed();
                break;
            // The model is serialised again under the key initView reads, and this screen finishes
            // after the scene transition, so returning from PayPassActivity does not land here.
            case R.id.btn_pay:


                Intent intent = new Intent(mContext, PayPassActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();

                break;

        }
    }

    /**
     * Posts BACK after the default back handling so subscribers learn the user left without
     * paying; the back icon and the cancel button also arrive here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendBack();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void sendBack() {

        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));

    }
}
